/*
 * Bundles two result lists from one search: posts as MyBlogResponse items and users as
 * TalentListResponse items. Each list is stored and returned by reference and is null until set.
 */
package com.zenvero.android.petknow.bean.response;

import java.util.List;

public class SearchListResponse {

    private List<MyBlogResponse> blog;
    private List<TalentListResponse> user;

    public List<MyBlogResponse> getBlog() {
        return blog;
    }

    public List<TalentListResponse> getUser() {
        return user;
    }

    public void setBlog(List<MyBlogResponse> blog) {
        this.blog = blog;
    }

    public void setUser(List<TalentListResponse> user) {
        this.user = user;
    }

    /**
     * TalentListResponse has no toString override, so the users print in Object's
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "SearchListResponse{" +
                "blog=" + blog +
                ", user=" + user +
                '}';
    }
}
