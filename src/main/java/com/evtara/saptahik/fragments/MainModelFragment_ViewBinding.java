/*
 * Binds the fragment's progress bar and photo view from the given root by id, and clears them on
 * unbind.
 */
package com.evtara.saptahik.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import uk.co.senab.photoview.PhotoView;

import butterknife.internal.Utils;

public class MainModelFragment_ViewBinding implements Unbinder {
  private MainModelFragment target;

  public MainModelFragment_ViewBinding(MainModelFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an error naming the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.ivModel, "field 'ivModel'", PhotoView.class);
  }

  @Override
  public void unbind() {
    MainModelFragment target = this.target;
    // Because target is cleared first, a repeated unbind hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.ivModel = null;
  }

}
