/*
 * Shows a swipe-to-refresh list of related articles fetched by EntertainmentService. onViewCreated
 * registers with EventBus and starts the first request. The service's result comes back as a
 * success or error event handled on the main thread; each event updates the data-binding request
 * status and stops the refresh spinner, and a success also fills the adapter. Tapping an item
 * opens ArticleDetailActivity with its show id, and its share button shares its URL.
 * Swipe-to-refresh and the retry handler issue the same request again.
 */
package com.evtara.saptahik.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.adapter.EntertainmentAdapter;
import com.evtara.saptahik.apiservice.EntertainmentService;
import com.evtara.saptahik.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.databinding.EntertainmentFragmentBinding;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class EntertainmentFragment extends Fragment
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Data-binding object for the layout; it carries this fragment and the request status that the
   * layout reads.
   */
  EntertainmentFragmentBinding binding;

  /**
   * Filled by ButterKnife.bind in onViewCreated, so these are null before that call.
   */
  @BindView(R.id.rvEntertainment) RecyclerView rvEntertainment;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

  private EntertainmentAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_entertainment, container, false);
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Registered here and unregistered in onDestroyView(). Both subscriber methods run on the main
    // thread.
    EventBus.getDefault().register(this);

    // The status starts as success rather than requesting, so the first load does not show the
    // requesting state. The result events below set the final status.
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    EntertainmentService.getEntertainmentList();

    adapter = new EntertainmentAdapter();
    adapter.setShareClickListener(new OnRelatedShareListener() {
      @Override public void onShareClick(int position) {
        // Clicks are ignored while the list has no child views. Position indexes
        // adapter.getItems().
        if (adapter != null && rvEntertainment != null && rvEntertainment.getChildCount() > 0) {
          RelatedArticleItem item = adapter.getItems().get(position);
          AppUtils.shareText(getContext(),item.getShareUrl());
        }
      }
    });
    adapter.setContainerClickListener(new OnRelatedArticleClickListener() {
      @Override public void onItemClick(int position) {
        if (adapter != null && rvEntertainment != null && rvEntertainment.getChildCount() > 0) {
          RelatedArticleItem articleItem = adapter.getItems().get(position);
          openArticle(articleItem.getShowId());
        }
      }
    });

    // The spinner uses the primary colour, and each pull is routed to onRefresh below.
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(this);
    rvEntertainment.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvEntertainment.setAdapter(adapter);
  }

  /**
   * Public with a single View parameter, the shape of a click handler. The binding holds this
   * fragment, so the layout can call it. Shows the requesting state before asking again.
   */
  public void onRetryClick(View view) {
    binding.setRequestStatus(RequestStatus.STATUS_REQUESTING);
    EntertainmentService.getEntertainmentList();
  }

  /**
   * Marks failure and stops the pull-to-refresh spinner; the adapter keeps whatever items it
   * already had.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void entertainmentServiceErrorEvent(
      EntertainmentService.EntertainmentErrorEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_FAILURE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void entertainmentServiceSuccessEvent(
      EntertainmentService.EntertainmentSuccessEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    swipeRefreshLayout.setRefreshing(false);
    // A null or empty list leaves the current items in place, so a refresh that returns nothing
    // does not blank the screen.
    if (event.getArticles() != null && !event.getArticles().isEmpty()) {
      adapter.setItems(event.getArticles());
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Unregisters so no events reach this fragment after its view is gone, since both subscriber
   * methods touch binding and swipeRefreshLayout.
   */
  @Override public void onDestroyView() {
    binding.unbind();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  private void openArticle(String showId) {
    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
    intent.putExtra("show_id", showId);
    startActivity(intent);
  }

  /**
   * Unlike onRetryClick, this leaves the request status as it is. The spinner shown by the swipe
   * is stopped by either result event.
   */
  @Override public void onRefresh() {
    EntertainmentService.getEntertainmentList();
  }
}
