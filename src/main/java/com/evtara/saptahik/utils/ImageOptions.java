/*
 * Builds Glide RequestOptions with automatic disk caching and the bg_placeholder colour shown
 * while loading and on error, scaled by center-crop or fit-center. defaultOptions always crops;
 * getOptions lets the caller choose.
 */
package com.evtara.saptahik.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evtara.saptahik.R;

public class ImageOptions {

  private static RequestOptions buildOptions(int loadingDrawableId, boolean centercrop) {

    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(loadingDrawableId)
            .error(R.color.bg_placeholder);

    // true gives centerCrop, which fills the view and may cut edges; false gives fitCenter, which
    // shows the whole image.
    return centercrop?options.centerCrop():options.fitCenter();
  }

  public static RequestOptions defaultOptions() {
    return buildOptions(R.color.bg_placeholder, true);
  }

  public static RequestOptions getOptions(boolean centercrop) {
    return buildOptions(R.color.bg_placeholder, centercrop);
  }


}
