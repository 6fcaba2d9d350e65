/*
 * Comment model read from the server reply. A top-level comment carries its author in UserInfo,
 * its replies as a Children list, and its counts as strings. Only the like state has setters, so a
 * screen can flip is_like and adjust like_count in place after a like or unlike without reloading
 * the list.
 */
package com.zenvero.android.petknow.bean.response;

import java.util.List;

/**
 * A first-level comment with its first replies (children) and its reply count (cmt_count).
 */
public class BlogCommentResponse {

    private String _id;
    private String content;
    private String create_time;
    /**
     * like_count and cmt_count are strings, so arithmetic needs parsing first: a like on "4" must
     * be parsed to 4 and written back as "5".
     */
    private String like_count;
    private boolean is_like;
    private String cmt_count;
    private UserInfo user_info;
    private List<Children> children;

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getCmt_count() {
        return cmt_count;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * UserInfo is shared by comments and replies, and all of its fields are read-only.
     */
    public static class UserInfo {

        private String nickname;
        private String avatar;
        private String user_type;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_type() {
            return user_type;
        }
    }

    /**
     * A reply repeats the comment's fields but has no cmt_count and no children of its own, so
     * replies nest only one level under a comment.
     */
    public static class Children {

        private String _id;
        private String content;
        private String create_time;
        private String like_count;
        private boolean is_like;
        private UserInfo user_info;

        public String get_id() {
            return _id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }
}
