/*
 * Shows a pull-to-refresh list of trending articles fetched through TrendingService, whose results
 * come back as EventBus events handled on the main thread. onViewCreated binds the views,
 * subscribes to the bus, sends the first request, then builds the adapter with share and tap
 * callbacks. Success and error events set the data-binding status and stop the refresh spinner,
 * while the retry button and the pull gesture resend the same request. Tapping an item opens the
 * article detail screen for that item's show id.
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
import com.evtara.saptahik.adapter.TrendingAdapter;
import com.evtara.saptahik.apiservice.TrendingService;
import com.evtara.saptahik.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.databinding.FragmentTrendingBinding;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class TrendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Created in onViewCreated; its item list is what the click callbacks index by position and what
   * the success handler replaces.
   */
  private TrendingAdapter adapter;
  @BindView(R.id.rvTrending)
  RecyclerView rvTrending;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Data-binding object for fragment_trending; its status variable is the state the layout shows,
   * and it is released in onDestroyView.
   */
  FragmentTrendingBinding binding;

  public TrendingFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trending, container, false);
    // Hands this fragment to the layout's fragment variable, so layout expressions can call its
    // public methods such as onRetryClick.
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fills rvTrending and swipeRefreshLayout from the inflated view; every use of those fields
    // below depends on this running first.
    ButterKnife.bind(this, view);

    // Registered before the first request is sent so its success or failure event reaches the
    // handlers below. The matching unregister is in onDestroyView().
    EventBus.getDefault().register(this);

    // The first load starts from SUCCESS, unlike onRetryClick, which sets REQUESTING before
    // sending.
    binding.setStatus(RequestStatus.STATUS_SUCCESS);

    // The result does not come back here; it arrives later through trendingServiceSuccessEvent or
    // trendingServiceErrorEvent.
    TrendingService.getTrendingList();

    adapter = new TrendingAdapter();
    adapter.setShareClickListener(new OnRelatedShareListener() {
      @Override
      public void onShareClick(int position) {
        // Clicks are ignored while the list has no child views; otherwise position is used
        // directly as an index into the adapter's items.
        if (adapter != null && rvTrending != null && rvTrending.getChildCount() > 0) {
          RelatedArticleItem relatedArticle = adapter.getItems().get(position);
          // Only the item's share URL is sent, as plain text, through AppUtils.shareText.
          AppUtils.shareText(getContext(), relatedArticle.getShareUrl());
        }
      }
    });
    adapter.setContainerClickListener(new OnRelatedArticleClickListener() {
      @Override
      public void onItemClick(int position) {
        if (adapter != null && rvTrending != null && rvTrending.getChildCount() > 0) {
          RelatedArticleItem relatedArticle = adapter.getItems().get(position);
          openArticleDetail(relatedArticle.getShowId()
          );
        }
      }
    });

    // A pull gesture calls onRefresh; the spinner keeps spinning until one of the event handlers
    // turns it off.
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));


    rvTrending.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvTrending.setAdapter(adapter);

  }

  /**
   * Starts ArticleDetailActivity with the show id under the extra key "show_id".
   */
  private void openArticleDetail(String showId) {

    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
    intent.putExtra("show_id", showId);
    startActivity(intent);

  }

  /**
   * Retry path: shows REQUESTING first, then sends the same request as the first load.
   */
  public void onRetryClick(View view) {
    binding.setStatus(RequestStatus.STATUS_REQUESTING);
    TrendingService.getTrendingList();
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
  public void trendingServiceErrorEvent(TrendingService.TrendingErrorEvent event) {
    // Items already in the adapter are kept; only the status and the spinner change.
    binding.setStatus(RequestStatus.STATUS_FAILURE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void trendingServiceSuccessEvent(TrendingService.TrendingSuccessEvent event) {

    binding.setStatus(RequestStatus.STATUS_SUCCESS);
    swipeRefreshLayout.setRefreshing(false);

    // A null or empty list leaves the previous items on screen, though the status still becomes
    // SUCCESS.
    if (event.getArticles() != null && !event.getArticles().isEmpty()) {
      adapter.setItems(event.getArticles());
    }
  }

  @Override
  public void onDestroyView() {
    // Releases the binding and stops event delivery before the view goes away, so no later event
    // handler touches a destroyed view.
    binding.unbind();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public void onRefresh() {
    // Only resends the request; the status is not changed here, and the result event stops the
    // spinner.
    TrendingService.getTrendingList();
  }
}
