/*
 * Holds one picture entry as strings behind plain getters and setters: an identifier, a position
 * and index, the picture reference, a jump URI, start and end times, a validity value and two
 * app-version values. It does not implement Serializable, so writing it through ObjectOutputStream
 * throws NotSerializableException.
 */
package com.zenvero.android.petknow.bean.response;

public class PictureResponse {

    private String _id;
    private String position;
    /**
     * index is text, so ordering entries by it needs a parse first: comparing the strings puts
     * "10" before "9".
     */
    private String index;
    private String picture;
    private String jump_uri;
    /**
     * start_time, end_time and valid are only stored; no method here compares them with the
     * current time or checks that start comes before end.
     */
    private String start_time;
    private String end_time;
    private String valid;
    private String app_version;
    private String version_index;

    public String getApp_version() {
        return app_version;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIndex() {
        return index;
    }

    public String getJump_uri() {
        return jump_uri;
    }

    public String getPicture() {
        return picture;
    }

    public String getPosition() {
        return position;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getValid() {
        return valid;
    }

    public String getVersion_index() {
        return version_index;
    }

    public String get_id() {
        return _id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setJump_uri(String jump_uri) {
        this.jump_uri = jump_uri;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setVersion_index(String version_index) {
        this.version_index = version_index;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints all ten fields in declaration order, each one quoted.
     */
    @Override
    public String toString() {
        return "PictureResponse{" +
                "_id='" + _id + '\'' +
                ", position='" + position + '\'' +
                ", index='" + index + '\'' +
                ", picture='" + picture + '\'' +
                ", jump_uri='" + jump_uri + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", valid='" + valid + '\'' +
                ", app_version='" + app_version + '\'' +
                ", version_index='" + version_index + '\'' +
                '}';
    }
}
