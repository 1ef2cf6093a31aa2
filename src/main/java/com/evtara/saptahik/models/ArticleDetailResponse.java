/*
 * Gson target for the article detail reply: the full article plus its related rows, each left null
 * when its JSON key is missing.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleDetailResponse {

    @SerializedName("article")
    ArticleItem article;
    @SerializedName("related_articles")
    ArrayList<RelatedArticleItem> relatedArticles;

    public ArticleItem getArticle() {
        return article;
    }

    public ArrayList<RelatedArticleItem> getRelatedArticles() {
        return relatedArticles;
    }
}
