/*
 * Shows one zoomable banner image, loaded with Glide into a PhotoView while a progress bar is
 * visible. newInstance packs the image and share URL into the arguments, and onCreate reads them
 * back. onCreateView inflates and binds the views, and onViewCreated starts the load. A tap on the
 * image is broadcast on EventBus as a ViewTapEvent.
 */
package com.evtara.saptahik.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.evtara.saptahik.R;
import com.evtara.saptahik.utils.ImageOptions;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import com.bumptech.glide.request.target.Target;
import com.evtara.saptahik.utils.ImageTransitions;

public class MainModelFragment extends Fragment implements PhotoViewAttacher.OnViewTapListener {

  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.ivModel) PhotoView ivModel;

  private String bannerImage;
  private String shareUrl;
  private View rootView;

  /**
   * Stores the values under "Banner Image" and "share url". onCreate(Bundle) reads these same keys,
   * so any rename must change both places.
   */
  public static Fragment newInstance(String bannerImage, String shareUrl) {
    Bundle args = new Bundle();

    args.putString("Banner Image",bannerImage);
    args.putString("share url",shareUrl);

    Fragment fragment = new MainModelFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is only set when the fragment is built through newInstance; without it these
    // calls throw a NullPointerException.
    bannerImage = getArguments().getString("Banner Image");
    shareUrl = getArguments().getString("share url");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.view_pager_item, container, false);
    ButterKnife.bind(this,rootView);
    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ivModel.setOnViewTapListener(this);
    // The bar stays visible until one of the listener callbacks hides it.
    progressBar.setVisibility(View.VISIBLE);
    Glide.with(this)
        .load(bannerImage)
        .transition(ImageTransitions.defaultTransition())
        .apply(ImageOptions.getOptions(false))
        .listener(new RequestListener<Drawable>() {
          @Override public boolean onLoadFailed(GlideException e, Object model,
              Target<Drawable> target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            // Returning false lets Glide carry on with its normal handling, such as applying an
            // error drawable or setting the loaded image into ivModel.
            return false;
          }

          @Override public boolean onResourceReady(Drawable resource, Object model,
              Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
          }
        }).into(ivModel);
  }

  /**
   * Carries no data, so a subscriber only learns that a tap happened.
   */
  public static class ViewTapEvent{}

  /**
   * Posts on every tap anywhere on the image; x and y are not passed on.
   */
  @Override public void onViewTap(View view, float x, float y) {
    EventBus.getDefault().post(new ViewTapEvent());
  }
}
