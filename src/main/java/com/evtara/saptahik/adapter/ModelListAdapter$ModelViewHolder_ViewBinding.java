package com.evtara.saptahik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import unnamed.fm;

/**
 * Fills the model holder's container, both images and the name view by id from one row.
 */
public class ModelListAdapter$ModelViewHolder_ViewBinding implements Unbinder {
  private ModelListAdapter.ModelViewHolder target;

  public ModelListAdapter$ModelViewHolder_ViewBinding(ModelListAdapter.ModelViewHolder target, View source) {
    this.target = target;
    target.ivMainModel = fm.a(source, R.id.ivMainModel, "field 'ivMainModel'", ImageView.class);
    target.ivModelBg = fm.a(source, R.id.ivModelBg, "field 'ivModelBg'", ImageView.class);
    target.tvModelName = fm.a(source, R.id.tvModelName, "field 'tvModelName'", TextView.class);
    // container is kept as a plain View, so any view type may carry this id.
    target.container = fm.a(source, R.id.container, "field 'container'");
  }

  /**
   * Works only once. A second call throws IllegalStateException because target was already nulled.
   */
  public void unbind() {
    ModelListAdapter.ModelViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.ivMainModel = null;
    target.ivModelBg = null;
    target.tvModelName = null;
    target.container = null;
  }
}
