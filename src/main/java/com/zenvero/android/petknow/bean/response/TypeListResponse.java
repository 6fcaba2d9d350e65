/*
 * Holds one category node: an identifier, title, icon, text counters, a path as a list of strings,
 * and a list of Children entries. Children carries each entry's identity, its parent and blog_id
 * references, flag values stored as strings, and creator details. Only Children overrides
 * toString, and neither class implements Serializable. Nothing here links a child's parent value
 * to the enclosing node's _id, so any such match depends on how the data was filled in.
 */
package com.zenvero.android.petknow.bean.response;

import java.util.List;

/*类型列表实体类*/
public class TypeListResponse {

    private String _id;
    private String title;
    /**
     * Stored by reference and null until set, so code that loops over it must tell null apart from
     * an empty list.
     */
    private List<Children> children;
    /**
     * An ordered list of strings held as given; this class neither builds it nor checks it against
     * children.
     */
    private List<String> path;
    private String icon;
    /**
     * article and article_count are separate strings, and article_count is not computed from
     * article or from the size of children.
     */
    private String article;
    private String article_count;
    /**
     * view_count is text like the other counters, so any arithmetic needs Integer.parseInt or
     * similar, which throws on null.
     */
    private String view_count;

    public String getArticle() {
        return article;
    }

    public String getArticle_count() {
        return article_count;
    }

    public List<Children> getChildren() {
        return children;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getView_count() {
        return view_count;
    }

    public String get_id() {
        return _id;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setArticle_count(String article_count) {
        this.article_count = article_count;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public static class Children {

        private String _id;
        private String blog_id;
        private String name;
        private String parent;
        /**
         * official and valid are strings, not booleans, so checks must compare text rather than
         * test a flag.
         */
        private String official;
        private String valid;
        private String create_by;
        private String create_time;
        private String icon;

        public String getBlog_id() {
            return blog_id;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getOfficial() {
            return official;
        }

        public String getParent() {
            return parent;
        }

        public String getValid() {
            return valid;
        }

        public String get_id() {
            return _id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Output starts with the label Tag and leaves out blog_id and icon, so log searches for
         * these entries should look for that label.
         */
        @Override
        public String toString() {
            return "Tag{" +
                    "_id='" + _id + '\'' +
                    ", name='" + name + '\'' +
                    ", parent='" + parent + '\'' +
                    ", official='" + official + '\'' +
                    ", valid='" + valid + '\'' +
                    ", create_by='" + create_by + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }
}
