/*
 * Lists models from ModelService in a swipe-to-refresh list that snaps one item at a time.
 * onViewCreated binds the views, registers with EventBus and requests the models. The success or
 * error event is handled on the main thread: it sets the binding's request status and stops the
 * spinner, and a success also replaces the adapter's items. Tapping an item opens
 * ModelDetailActivity with that model's featured-model list.
 */
package com.evtara.saptahik.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.saptahik.R;
import com.evtara.saptahik.RequestStatus;
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.evtara.saptahik.adapter.ModelListAdapter;
import com.evtara.saptahik.apiservice.ModelService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.models.ModelItem;
import com.evtara.saptahik.databinding.ModelFragmentBinding;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;

public class ModelFragment extends Fragment
    implements SwipeRefreshLayout.OnRefreshListener {

  private static String TAG = "ModelFragment";
  private ModelFragmentBinding binding;

  @BindView(R.id.rvModel) RecyclerView rvModel;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

  private ModelListAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_model, container, false);
    binding.setFragment(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Registered here and unregistered in onDestroyView(), because the subscribers below use
    // binding and swipeRefreshLayout.
    EventBus.getDefault().register(this);

    // Starts in the success state, so the first load shows no requesting state.
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    ModelService.getModels();

    adapter = new ModelListAdapter();
    rvModel.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvModel.setAdapter(adapter);

    adapter.setContainerClickListener(new OnRelatedArticleClickListener() {
      @Override public void onItemClick(int position) {
        // Ignored while the list has no child views.
        if (adapter != null && rvModel != null && rvModel.getChildCount() > 0) {
          ModelItem modelItem = adapter.getItems().get(position);

          Intent intent = new Intent(getActivity(), ModelDetailActivity.class);
          // The detail screen receives the whole featured-model list as parcelables under
          // "Featured Model", not a single id.
          intent.putParcelableArrayListExtra("Featured Model", modelItem.getFeaturedModels());
          startActivity(intent);
        }
      }
    });

    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    swipeRefreshLayout.setOnRefreshListener(this);

    // Each view creation inflates a new RecyclerView, so attaching a fresh snap helper here does
    // not collide with an earlier fling listener.
    new PagerSnapHelper().attachToRecyclerView(rvModel);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroyView() {
    binding.unbind();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void modelServiceErrorEvent(ModelService.ModelErrorEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_FAILURE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void modelServiceSuccessEvent(ModelService.ModelsSuccessEvent event) {
    binding.setRequestStatus(RequestStatus.STATUS_SUCCESS);
    swipeRefreshLayout.setRefreshing(false);
    // Expects a non-null response. A null or empty model list keeps the current items.
    if (event.getResponse().getModels() != null && !event.getResponse().getModels().isEmpty()) {
      adapter.setItems(event.getResponse().getModels());
    }
  }

  /**
   * Shows the requesting state, then asks again. The binding holds this fragment, so the layout
   * can call it as a click handler.
   */
  public void onRetryClick(View view) {
    binding.setRequestStatus(RequestStatus.STATUS_REQUESTING);
    ModelService.getModels();
  }



  /**
   * The request status is left as it is; either result event stops the spinner.
   */
  @Override public void onRefresh() {
    ModelService.getModels();
  }
}
