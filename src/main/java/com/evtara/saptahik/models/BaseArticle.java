/*
 * Shared article fields, filled by Gson through reflection from the keys named here and left null
 * when a key is missing. Being abstract, it is only ever instantiated through its subclasses.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

/**
 * Fields that an article row and the full article share.
 */
public abstract class BaseArticle {

    @SerializedName("show_id")
    String showId;
    @SerializedName("title")
    String title;
    /**
     * May hold several comma-separated names; ArticleDetailAdapter shows only the first.
     */
    @SerializedName("author_name")
    String authorName;
    /**
     * Display text that may carry markup; the adapter renders it through AppUtils.fromHtml.
     */
    @SerializedName("published_date")
    String publishedDate;
    /**
     * Source url that ArticleDetailAdapter passes to ThumbUrls.buildThumbUrl for the list
     * thumbnail.
     */
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("share_url")
    String shareUrl;
    @SerializedName("category")
    String category;

    public String getShowId() {
        return showId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCategory() {
        return category;
    }
}
