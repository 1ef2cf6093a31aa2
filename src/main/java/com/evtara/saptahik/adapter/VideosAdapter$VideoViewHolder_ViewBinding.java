/*
 * Connects the video thumbnail and container views of a video row to a
 * VideosAdapter.VideoViewHolder. The view with id ivVideoThumbnail goes into the field ivBanner.
 */
package com.evtara.saptahik.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;

public class VideosAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoViewHolder target;

  /**
   * Both lookups throw if their id is missing from source.
   */
  public VideosAdapter$VideoViewHolder_ViewBinding(VideosAdapter.VideoViewHolder target, View source) {
    this.target = target;
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivVideoThumbnail, "field 'ivBanner'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  public void unbind() {
    VideosAdapter.VideoViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once target is null, another unbind call throws.
    this.target = null;
    target.ivBanner = null;
    target.container = null;
  }
}
