/*
 * ArticleDetailAdapter calls onShareClick only after checking that the position isn't NO_POSITION.
 */
package com.evtara.saptahik.listeners;

/**
 * Told the adapter position of the row whose share button was tapped.
 */
public interface OnRelatedShareListener {
    void onShareClick(int position);
}
