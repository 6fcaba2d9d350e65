/*
 * Carries the result of a version check: whether an update exists, the target version, a download
 * URL, whether the update is forced, and the change notes one line per array entry. toString
 * expands the notes with Arrays.toString, so each line is printed instead of the array's identity.
 */
package com.zenvero.android.petknow.bean.response;

import java.util.Arrays;

public class VersionUpdateResponse {

    private boolean update;
    private String version;
    private String url;
    private boolean force;
    /**
     * The getter and setter hand out and keep the same array reference, so a caller's later
     * changes to it are seen here.
     */
    private String[] content;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String[] getContent() {
        return content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "VersionUpdateResponse{" +
                "update=" + update +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", content=" + Arrays.toString(content) +
                ", force=" + force +
                '}';
    }
}
