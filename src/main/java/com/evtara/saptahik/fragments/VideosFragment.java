/*
 * Shows a pull-to-refresh list of videos fetched through VideoService, with results coming back as
 * EventBus events handled on the main thread. onViewCreated binds the views, subscribes to the
 * bus, sends the first request, then builds the adapter with a tap callback. A tap plays the
 * video: on KitKat through AppUtils.openYoutube, on every other version in VideoPlayerActivity.
 * Success and error events set the data-binding status and stop the spinner, and retry and
 * pull-to-refresh resend the request.
 */
package com.evtara.saptahik.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.saptahik.R;
import com.evtara.saptahik.RequestStatus;
import com.evtara.saptahik.activities.VideoPlayerActivity;
import com.evtara.saptahik.adapter.VideosAdapter;
import com.evtara.saptahik.apiservice.VideoService;
import com.evtara.saptahik.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.databinding.FragmentVideosBinding;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.models.VideoItem;

public class VideosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Created in onViewCreated; holds the VideoItem list that the tap callback indexes and the
   * success handler replaces.
   */
  private VideosAdapter adapter;
  @BindView(R.id.rvVideos)
  RecyclerView rvVideos;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Data-binding object for fragment_videos; its status variable drives what the layout shows.
   */
  FragmentVideosBinding binding;

  public VideosFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    binding = DataBindingUtil.inflate(inflater,R.layout.fragment_videos, container, false);
    // Gives the layout's fragment variable this fragment, so layout expressions can reach
    // onRetryClick.
    binding.setFragment(this);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fills rvVideos and swipeRefreshLayout; the code below uses both, so this must run first.
    ButterKnife.bind(this, view);

    // Registered before the first request so its result events reach the handlers below. The
    // matching unregister is in onDestroyView().
    EventBus.getDefault().register(this);
    // The first load starts from SUCCESS, whereas onRetryClick starts from REQUESTING.
    binding.setStatus(RequestStatus.STATUS_SUCCESS);
    VideoService.getVideosList();


    adapter = new VideosAdapter();
    adapter.setContainerClickListener(new OnRelatedArticleClickListener() {
      @Override
      public void onItemClick(int position) {
        // Taps are ignored while the list shows no child views; otherwise position is used
        // directly as an index into the adapter's items.
        if (adapter != null && rvVideos != null && rvVideos.getChildCount() > 0) {
          VideoItem video = adapter.getItems().get(position);
          // Items with a null or empty video id do nothing when tapped.
          if (video.getVideoId() != null && !video.getVideoId().isEmpty()) {
            // On KitKat the video is handed to YouTube instead of the in-app player
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
              AppUtils.openYoutube(getActivity(), video.getVideoId());
            } else {
              openVideoPlayer(video.getVideoId());
            }
          }
        }
      }
    });

    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    // A pull gesture calls onRefresh; the event handlers stop the spinner.
    swipeRefreshLayout.setOnRefreshListener(this);

    rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvVideos.setAdapter(adapter);
  }


  /**
   * Passes the video id under the extra key "id" and asks for no transition animation.
   */
  private void openVideoPlayer(String id) {
    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
    intent.putExtra("id", id);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);

  }

  /**
   * Retry path: shows REQUESTING, then sends the same request as the first load.
   */
  public void onRetryClick(View view) {
    binding.setStatus(RequestStatus.STATUS_REQUESTING);
    VideoService.getVideosList();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void videoServiceErrorEvent(VideoService.VideoServiceErrorEvent event) {
    // Items already shown are kept; only the status and the spinner change.
    binding.setStatus(RequestStatus.STATUS_FAILURE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void videoServiceSuccessEvent(VideoService.VideoServiceSuccessEvent event) {
    binding.setStatus(RequestStatus.STATUS_SUCCESS);
    swipeRefreshLayout.setRefreshing(false);
    // A null or empty list keeps the previous items, while the status still becomes SUCCESS.
    if (event.getVideosList() != null && !event.getVideosList().isEmpty()) {
      adapter.setItems(event.getVideosList());
    }
  }

  @Override
  public void onDestroyView() {
    // Releases the binding and unsubscribes before the view is destroyed, so no later event
    // touches the old views.
    binding.unbind();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }


  @Override
  public void onRefresh() {
    // Only resends the request; the status stays as it is until a result event arrives.
    VideoService.getVideosList();
  }
}
