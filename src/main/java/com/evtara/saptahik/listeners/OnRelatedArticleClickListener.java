/*
 * ArticleDetailAdapter calls onItemClick only after checking that the position isn't NO_POSITION.
 */
package com.evtara.saptahik.listeners;

/**
 * Told the adapter position of the row that was tapped.
 */
public interface OnRelatedArticleClickListener {
    void onItemClick(int position);
}
