/*
 * Full article of the detail screen, adding the body and the featured image urls to the shared
 * article fields.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

/**
 * The whole article of the detail screen: its HTML body and the image urls of its featured models.
 */
public class ArticleItem extends BaseArticle {

    /**
     * HTML fragment that ArticleDetailAdapter places between its template and the closing tags.
     */
    @SerializedName("content")
    String content;
    @SerializedName("featured_models")
    String[] featuredModels;

    public String getContent() {
        return content;
    }

    public String[] getFeaturedModels() {
        return featuredModels;
    }
}
