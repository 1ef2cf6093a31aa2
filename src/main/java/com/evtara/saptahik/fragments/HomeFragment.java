/*
 * Shows the home feed, a featured entry followed by articles, loaded through HomeService into a
 * swipe-to-refresh list. onViewCreated registers with EventBus, binds the views and requests the
 * feed. The success or error event is handled on the main thread: it sets the binding's request
 * status and stops the spinner, and a success also rebuilds the adapter's list. Item taps open
 * ArticleDetailActivity with the item's show id, and share taps share its URL. Retry and
 * swipe-to-refresh both request the feed again.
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
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.saptahik.R;
import com.evtara.saptahik.RequestStatus;
import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.adapter.HomeAdapter;
import com.evtara.saptahik.apiservice.HomeService;
import com.evtara.saptahik.utils.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.databinding.HomeFragmentBinding;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class HomeFragment extends Fragment
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Data-binding object holding this fragment and the request status for the layout.
   */
  HomeFragmentBinding binding;

  @BindView(R.id.homeLayout) FrameLayout layout;
  @BindView(R.id.rvHome) RecyclerView rvHome;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

  private HomeAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered here and unregistered in onDestroyView(). Subscriber methods run on the main
    // thread.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this, view);

    // Starts in the success state before the first request, so no requesting state is shown on
    // first load.
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    HomeService.getHome();

    adapter = new HomeAdapter(getActivity());
    adapter.setShareClickListener(new OnRelatedShareListener() {
      @Override public void onShareClick(int position) {
        // Ignored until the list has child views. The adapter's items are typed Object, so each
        // entry is cast to RelatedArticleItem.
        if (adapter != null && rvHome != null && rvHome.getChildCount() > 0) {
          RelatedArticleItem item = (RelatedArticleItem) adapter.getItems().get(position);
          AppUtils.shareText(getContext(),item.getShareUrl());
        }
      }
    });

    adapter.setContainerClickListener(new OnRelatedArticleClickListener() {
      @Override public void onItemClick(int position) {
        if (adapter != null && rvHome != null && rvHome.getChildCount() > 0) {
          RelatedArticleItem articleItem = ((RelatedArticleItem) adapter.getItems().get(position));
          openArticle(articleItem.getShowId());
        }
      }
    });
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(this);
    rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvHome.setAdapter(adapter);
  }

  private void openArticle(String showId) {
    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
    intent.putExtra("show_id",showId);
    startActivity(intent);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Unregistering stops events from reaching the subscribers below once the binding and views are
   * released.
   */
  @Override public void onDestroyView() {
    binding.unbind();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void homeServiceErrorEvent(HomeService.HomeErrorEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_FAILURE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void homeServiceSuccessEvent(HomeService.HomeSuccessEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    swipeRefreshLayout.setRefreshing(false);
    // Index 0 holds the featured entry and the articles follow it. With three articles the list
    // has four entries, and the articles sit at positions 1 to 3.
    ArrayList<Object> data = new ArrayList<>();
    // A null response or an empty article list leaves the previous items on screen.
    if (event.getResponse() != null && !event.getResponse().getArticles().isEmpty()) {
      data.add(event.getResponse().getFeatured());
      data.addAll(event.getResponse().getArticles());
      adapter.setItems(data);
    }
  }

  /**
   * Shows the requesting state, then asks again. The binding holds this fragment, so the layout
   * can call it as a click handler.
   */
  public void onRetryClick(View view) {
    binding.setRequestStatus(RequestStatus.STATUS_REQUESTING);
    HomeService.getHome();
  }


  /**
   * Leaves the request status unchanged; either result event stops the spinner.
   */
  @Override public void onRefresh() {
    HomeService.getHome();
  }

}
