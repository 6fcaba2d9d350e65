/*
 * Groups one user record with that user's pets: a single User and a list of Pet entries, each
 * behind plain getters and setters. User and Pet implement Serializable but the outer class does
 * not, so the pieces can be serialized on their own while the wrapper cannot. toString delegates
 * to the list and to User.toString, and together these print every field of both nested types.
 */
package com.zenvero.android.petknow.bean.response;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse {

    /**
     * Null until set, and null differs from an empty list, so loops over it need a null check
     * first.
     */
    private List<Pet> pet;
    /**
     * A single User, null until set, so getUser().getNickname() needs a null check first.
     */
    private User user;

    /**
     * Returns the stored list itself, so callers that add or remove pets change this object.
     */
    public List<Pet> getPet() {
        return pet;
    }

    public User getUser() {
        return user;
    }

    public void setPet(List<Pet> pet) {
        this.pet = pet;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "pet=" + pet +
                ", user=" + user +
                '}';
    }


    /**
     * A fuller user record than MyBlogResponse.UserInfo, with the same fields plus birthday,
     * mobile_mask, email, valid, create_time and the update details; its counters are still text.
     */
    public static class User implements Serializable{

        private String id;
        private String nickname;
        private String avatar;
        private String gender;
        private String birthday;
        private String mobile_mask;
        private String email;
        /**
         * valid is a primitive boolean here, unlike the string valid fields in the other records,
         * so it reads false when never set.
         */
        private boolean valid;
        /**
         * Counters are text, so totals need Integer.parseInt or similar, which throws on null or
         * non-digit text.
         */
        private String fans_count;
        private String follow_count;
        /**
         * create_time and update_time are unparsed strings, and nothing here orders or compares
         * them.
         */
        private String create_time;
        private String update_time;
        private String update_by;
        private String like_count;
        private String background;
        private String user_type;

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEmail() {
            return email;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getMobile_mask() {
            return mobile_mask;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_type() {
            return user_type;
        }

        /**
         * Bean naming makes this the valid property, since the getter of a boolean uses the is
         * prefix.
         */
        public boolean isValid() {
            return valid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setMobile_mask(String mobile_mask) {
            this.mobile_mask = mobile_mask;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * Prints all sixteen fields in declaration order, with only valid left unquoted.
         */
        @Override
        public String toString() {
            return "User{" +
                    "id='" + id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", gender='" + gender + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", mobile_mask='" + mobile_mask + '\'' +
                    ", email='" + email + '\'' +
                    ", valid=" + valid +
                    ", fans_count='" + fans_count + '\'' +
                    ", follow_count='" + follow_count + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", update_by='" + update_by + '\'' +
                    ", like_count='" + like_count + '\'' +
                    ", background='" + background + '\'' +
                    ", user_type='" + user_type + '\'' +
                    '}';
        }
    }

    /**
     * A pet entry that uses _id where MyBlogResponse.PetInfo uses id and that has no type field,
     * so code converting between the two must map those fields by hand.
     */
    public static class Pet implements Serializable{

        private String _id;
        private String user_id;
        private String name;
        private String avatar;
        private String birthday;
        private String create_time;
        private String sex;
        private String call_me;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<String> category;

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCall_me() {
            return call_me;
        }

        public List<String> getCategory() {
            return category;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_id() {
            return user_id;
        }

        public String get_id() {
            return _id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCall_me(String call_me) {
            this.call_me = call_me;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Prints all nine fields, but not in declaration order: category comes before create_time,
         * sex and call_me.
         */
        @Override
        public String toString() {
            return "Pet{" +
                    "_id='" + _id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", name='" + name + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", category=" + category +
                    ", create_time='" + create_time + '\'' +
                    ", sex='" + sex + '\'' +
                    ", call_me='" + call_me + '\'' +
                    '}';
        }
    }
}
