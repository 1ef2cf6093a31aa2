/*
 * Fills the model fragment's list and refresh-layout fields from the given root by id, and nulls
 * them on unbind.
 */
package com.evtara.saptahik.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class ModelFragment_ViewBinding implements Unbinder {
  private ModelFragment target;

  public ModelFragment_ViewBinding(ModelFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if a view is missing or has another type.
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rvModel, "field 'rvModel'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ModelFragment target = this.target;
    // A repeated unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModel = null;
    target.swipeRefreshLayout = null;
  }
}
