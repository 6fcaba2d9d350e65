/*
 * Holds one search word with its identifier and a hot flag. hot is a primitive boolean, so it
 * reads false whenever it was never set.
 */
package com.zenvero.android.petknow.bean.response;

public class SearchHotListResponse {

    private String _id;
    private String word;
    private boolean hot;

    public String getWord() {
        return word;
    }

    public String get_id() {
        return _id;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints all three fields, with hot unquoted.
     */
    @Override
    public String toString() {
        return "SearchHotListResponse{" +
                "_id='" + _id + '\'' +
                ", word='" + word + '\'' +
                ", hot=" + hot +
                '}';
    }
}
