/*
 * Looks up the fragment's list and refresh views by id in the given root, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.evtara.saptahik.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class EntertainmentFragment_ViewBinding implements Unbinder {
  private EntertainmentFragment target;

  public EntertainmentFragment_ViewBinding(EntertainmentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.rvEntertainment = Utils.findRequiredViewAsType(source, R.id.rvEntertainment, "field 'rvEntertainment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EntertainmentFragment target = this.target;
    // A second unbind is rejected, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEntertainment = null;
    target.swipeRefreshLayout = null;
  }

}
