package com.evtara.saptahik.models;

/**
 * One article row of the home, entertainment, trending and related lists.
 */
public class RelatedArticleItem extends BaseArticle {
}
