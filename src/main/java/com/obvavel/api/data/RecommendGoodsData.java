package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

/**
 * One recommended-goods entry. type "1" is a category summary whose count is the number of
 * kinds; a row with no url opens the task detail of its type.
 */
public class RecommendGoodsData {

    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private String type;
    /**
     * count is text. For type "1" it is the number of kinds, not a goods count.
     */
    @Expose
    private String count;
    /**
     * url may be null or empty. Such rows open the task detail of their type instead.
     */
    @Expose
    private String url;
    @Expose
    private String goodsType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getGoodsType() {
        return goodsType;
    }
}
