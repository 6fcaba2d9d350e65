/*
 * Holds one user entry: id, nickname, avatar, a follow count kept as text, a user type, and an
 * is_follow flag that defaults to false because it is a primitive boolean.
 */
package com.zenvero.android.petknow.bean.response;

/*达人榜实体类*/
public class TalentListResponse {

    private String id;
    private String nickname;
    private String avatar;
    private boolean is_follow;
    private String follow_count;
    private String user_type;

    public String getAvatar() {
        return avatar;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * Bean naming makes this the is_follow property; the class has no toString override, so
     * printing an instance gives Object's default form.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
