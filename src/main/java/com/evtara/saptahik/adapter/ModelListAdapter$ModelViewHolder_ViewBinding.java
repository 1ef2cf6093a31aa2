/*
 * Wires the main image, blurred background image, name and container views of a model row into a
 * ModelListAdapter.ModelViewHolder, and unbind releases them.
 */
package com.evtara.saptahik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class ModelListAdapter$ModelViewHolder_ViewBinding implements Unbinder {
  private ModelListAdapter.ModelViewHolder target;

  /**
   * Lookups throw, naming the field, if an id is missing from source or if a typed view has
   * another class.
   */
  public ModelListAdapter$ModelViewHolder_ViewBinding(ModelListAdapter.ModelViewHolder target, View source) {
    this.target = target;
    target.ivMainModel = Utils.findRequiredViewAsType(source, R.id.ivMainModel, "field 'ivMainModel'", ImageView.class);
    target.ivModelBg = Utils.findRequiredViewAsType(source, R.id.ivModelBg, "field 'ivModelBg'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tvModelName, "field 'tvModelName'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  public void unbind() {
    ModelListAdapter.ModelViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means any later unbind throws instead of clearing twice.
    this.target = null;
    target.ivMainModel = null;
    target.ivModelBg = null;
    target.tvModelName = null;
    target.container = null;
  }
}
