/*
 * Mutable model that the app fills entirely through setters rather than reading it from a reply.
 * Its Children have no title and no further children, so the grouping is exactly two levels deep.
 */
package com.zenvero.android.petknow.bean.response;

import java.util.List;

/**
 * A type grouped by the app from the server's tag list: a parent with its child types.
 */
public class CustomTypeListResponse {

    private String _id;
    private String title;
    private String name;
    private String icon;
    private String article;
    /**
     * children is null until setChildren is called. getChildren returns the stored list itself, so
     * changes made through it affect this object.
     */
    private List<Children> children;

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    /**
     * An entry has the parent's fields except title and children, so it cannot hold further types.
     */
    public static class Children {

        private String _id;
        private String name;
        private String icon;
        private String article;

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }
    }
}
