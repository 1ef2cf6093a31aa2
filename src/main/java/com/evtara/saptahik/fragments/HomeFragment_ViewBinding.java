package com.evtara.saptahik.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import unnamed.ButterKnifeUtils;

/**
 * Sets rvHome, layout and swipeRefreshLayout. The field named layout is bound to R.id.homeLayout,
 * so renaming either one must keep the pair matched.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHome =ButterKnifeUtils.findRequiredView(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.layout = ButterKnifeUtils.findRequiredView(source, R.id.homeLayout, "field 'layout'", FrameLayout.class);
    target.swipeRefreshLayout = ButterKnifeUtils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

}
