/*
 * Holds one user's profile as plain mutable fields with matching getters and setters, and has no
 * validation or logic of its own. Every value is stored exactly as handed to its setter and
 * returned unchanged by its getter. Counts for follows, fans, likes and publications are kept as
 * strings, so a caller that needs numbers must parse them and must handle null or non-numeric text
 * itself.
 */
package com.zenvero.android.petknow.bean.response;

public class UserResponse {


    private String id;

    private String nickname;

    private String avatar;

    /**
     * Stored as given; no masking is applied in this class.
     */
    private String mobile_mask;

    private String email;

    private String gender;

    /**
     * Birthday and the create and update times are free-form strings, and no date format is
     * enforced here.
     */
    private String birthday;

    private String background;

    private String user_type;

    /**
     * The counts are text, not numbers, and stay null until a setter is called.
     */
    private String follow_count;

    private String fans_count;

    private String like_count;

    private String publish_count;

    /**
     * Primitive booleans default to false when never set, so an absent value cannot be told apart
     * from false.
     */
    private boolean is_follow;

    private boolean valid;

    private String create_time;

    private String update_time;

    private String update_by;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile_mask() {
        return mobile_mask;
    }

    public void setMobile_mask(String mobile_mask) {
        this.mobile_mask = mobile_mask;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getPublish_count() {
        return publish_count;
    }

    public void setPublish_count(String publish_count) {
        this.publish_count = publish_count;
    }

    /**
     * The accessor name keeps the field name is_follow after the "is" prefix, so callers use
     * isIs_follow.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }
}
