/*
 * Plain mutable data holder: each field starts as null, and each getter returns the field as
 * stored, with no checks or defaults.
 */
package com.zenvero.android.petknow.bean.entity;

/**
 * What SharePopup hands on to the share service: title, text, link and image.
 */
public class ShareEntity {

    private String title;
    private String content;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The link is kept as a plain String and is not parsed or checked when set.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
