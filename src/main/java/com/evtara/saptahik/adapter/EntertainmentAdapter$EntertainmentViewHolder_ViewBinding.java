/*
 * Attaches the views of one inflated entertainment row to the fields of an
 * EntertainmentAdapter.EntertainmentViewHolder, and detaches them again. The constructor looks up
 * each view by id inside the given source view and stores it in the holder. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.evtara.saptahik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class EntertainmentAdapter$EntertainmentViewHolder_ViewBinding implements Unbinder {
  private EntertainmentAdapter.EntertainmentViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or, for the
   * typed lookups, if the view has another class. container is kept as a plain View.
   */
  public EntertainmentAdapter$EntertainmentViewHolder_ViewBinding(EntertainmentAdapter.EntertainmentViewHolder target, View source) {
    this.target = target;
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tvPublicDate = Utils.findRequiredViewAsType(source, R.id.tvPublicDate, "field 'tvPublicDate'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvVerticalView = Utils.findRequiredViewAsType(source, R.id.tvVerticalView, "field 'tvVerticalView'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  public void unbind() {
    EntertainmentAdapter.EntertainmentViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;
    target.ivBanner = null;
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvPublicDate = null;
    target.tvCategory = null;
    target.tvShare = null;
    target.tvVerticalView = null;
    target.container = null;
  }
}
