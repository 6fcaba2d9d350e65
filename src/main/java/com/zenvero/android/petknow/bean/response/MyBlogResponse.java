/*
 * Holds one blog post record as plain mutable fields: identity, summary text, type, counters,
 * location, the pet and author shown with it, attachment strings, a topic tag and split date
 * parts. The nested static classes Position, PetInfo, UserInfo and Tag hold the grouped
 * sub-records, and the outer object only keeps references to them. Every field has a plain getter
 * and setter with no checks, conversion or defaults beyond Java's own: null for references and
 * false for the two booleans. The outer class and all four nested classes implement Serializable,
 * so the whole tree can go through Java serialization as long as the lists placed in it are
 * serializable too. SearchListResponse reuses this type for its blog list.
 */
package com.zenvero.android.petknow.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Each accessor reads or writes one field directly, and the setters accept null and any text, so
 * values keep whatever form the caller gave.
 */
public class MyBlogResponse implements Serializable {

    /**
     * _id is an opaque string key, and nothing here checks its format or uniqueness.
     */
    private String _id;
    private String summary;
    /**
     * type is free text, and no method here limits it to known values.
     */
    private String type;
    /**
     * Position, PetInfo and UserInfo references start null, so a read of a nested value such as
     * getPosition().getCity() must check the outer getter first or it throws a
     * NullPointerException.
     */
    private Position position;
    private String create_by;
    private String create_time;
    /**
     * Counters are stored as text, so arithmetic needs a parse first: Integer.parseInt("12") gives
     * 12, while null or "abc" throws. Adding one like means parse, add one, then set the new
     * string.
     */
    private String like_count;
    private String read_count;
    private String comm_count;
    private PetInfo pet_info;
    /**
     * Primitive booleans default to false, so a record whose values were never set reads as not
     * followed and not liked, with no separate unknown state.
     */
    private boolean is_follow;
    private boolean is_like;
    private UserInfo user_info;
    /**
     * The list reference is stored and returned as is, so edits made through getAttachment change
     * this object; it stays null until set.
     */
    private List<String> attachment;
    /**
     * year, month and day are set independently, and nothing here derives them from create_time or
     * keeps them in step when one of them changes.
     */
    private String year;
    private String month;
    private String day;
    /**
     * A single Tag object, not a list, and null until set.
     */
    private Tag tag;



    public List<String> getAttachment() {
        return attachment;
    }

    public String getComm_count() {
        return comm_count;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDay() {
        return day;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getMonth() {
        return month;
    }

    public PetInfo getPet_info() {
        return pet_info;
    }

    public Position getPosition() {
        return position;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getSummary() {
        return summary;
    }

    public Tag getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public String getYear() {
        return year;
    }

    public String get_id() {
        return _id;
    }

    /**
     * JavaBeans naming maps isIs_follow to the property is_follow, which matches the field;
     * renaming either side breaks that pairing for code that uses bean introspection.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setAttachment(List<String> attachment) {
        this.attachment = attachment;
    }

    public void setComm_count(String comm_count) {
        this.comm_count = comm_count;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPet_info(PetInfo pet_info) {
        this.pet_info = pet_info;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints fields in a different order from their declaration and leaves out year, month, day
     * and tag, so two records that differ only there print the same. Nested objects print through
     * their own toString, and attachment prints through List.toString.
     */
    @Override
    public String toString() {
        return "MyBlogResponse{" +
                "_id='" + _id + '\'' +
                ", attachment=" + attachment +
                ", summary='" + summary + '\'' +
                ", type='" + type + '\'' +
                ", position=" + position +
                ", create_by='" + create_by + '\'' +
                ", create_time='" + create_time + '\'' +
                ", like_count='" + like_count + '\'' +
                ", read_count='" + read_count + '\'' +
                ", comm_count='" + comm_count + '\'' +
                ", pet_info=" + pet_info +
                ", is_follow=" + is_follow +
                ", is_like=" + is_like +
                ", user_info=" + user_info +
                '}';
    }

    /**
     * Location sub-record whose eight values, coordinates included, are all strings. Map or
     * distance code must parse longitude and latitude, and Double.parseDouble throws on null or
     * non-numeric text.
     */
    public static class Position implements Serializable {

        private String longitude;
        private String latitude;
        private String landmark;
        private String address;
        private String province;
        private String city;
        private String region;
        /**
         * show is stored separately from address, landmark and the region fields, and nothing here
         * builds it from them.
         */
        private String show;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getShow() {
            return show;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setShow(String show) {
            this.show = show;
        }

        /**
         * Prints all eight fields in declaration order, each one quoted, so a missing value
         * appears as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "Position{" +
                    "longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", landmark='" + landmark + '\'' +
                    ", address='" + address + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", region='" + region + '\'' +
                    ", show='" + show + '\'' +
                    '}';
        }
    }

    /**
     * Pet sub-record attached to a post. birthday and create_time stay unparsed text, and category
     * holds several strings where each of the other attributes holds one.
     */
    public static class PetInfo implements Serializable {

        private String id;
        private String user_id;
        private String name;
        private String sex;
        private String avatar;
        private String birthday;
        private String call_me;
        private String type;
        /**
         * Returned by reference like attachment, and null until set.
         */
        private List<String> category;
        private String create_time;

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

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Prints all ten fields in declaration order.
         */
        @Override
        public String toString() {
            return "PetInfo{" +
                    "id='" + id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", call_me='" + call_me + '\'' +
                    ", type='" + type + '\'' +
                    ", category=" + category +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }

    /**
     * Author sub-record. Its follow, fans and like counters are text like the post's counters, and
     * its like_count is kept apart from the post's own like_count.
     */
    public static class UserInfo implements Serializable{

        private String id;
        private String nickname;
        private String avatar;
        private String background;
        private String gender;
        private String follow_count;
        private String fans_count;
        private String like_count;
        private String user_type;

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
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

        public String getNickname() {
            return nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        /**
         * Leaves out user_type and prints fans_count before follow_count, the reverse of their
         * declaration order.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "id='" + id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", background='" + background + '\'' +
                    ", gender='" + gender + '\'' +
                    ", fans_count='" + fans_count + '\'' +
                    ", follow_count='" + follow_count + '\'' +
                    ", like_count='" + like_count + '\'' +
                    '}';
        }
    }

    /**
     * Holds only a topic string and has no toString override, so printing it gives Object's
     * class-name-and-hash form.
     */
    public static class Tag implements Serializable{

        private String topic;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
