/*
 * Gson target for the home reply: one featured model and the article rows, each left null when its
 * key is missing.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeResponse {

    @SerializedName("featured")
    ModelItem featured;
    @SerializedName("articles")
    ArrayList<RelatedArticleItem> articles;

    public ModelItem getFeatured() {
        return featured;
    }

    public ArrayList<RelatedArticleItem> getArticles() {
        return articles;
    }
}
