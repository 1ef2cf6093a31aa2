/*
 * Connects the featured model image, name and share views of a featured row to a
 * HomeAdapter.FeaturedViewHolder, and unbind clears them again.
 */
package com.evtara.saptahik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class HomeAdapter$FeaturedViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FeaturedViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or if the view is not of the expected
   * class.
   */
  public HomeAdapter$FeaturedViewHolder_ViewBinding(HomeAdapter.FeaturedViewHolder target, View source) {
    this.target = target;
    target.ivFeaturedModel = Utils.findRequiredViewAsType(source, R.id.ivFeaturedModel, "field 'ivFeaturedModel'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tvModelName, "field 'tvModelName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  public void unbind() {
    HomeAdapter.FeaturedViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this, a second unbind call finds target null and throws.
    this.target = null;
    target.ivFeaturedModel = null;
    target.tvModelName = null;
    target.tvShare = null;
  }
}
