/*
 * Requests the home feed, wraps the parsed HomeResponse in HomeSuccessEvent or the failure in
 * HomeErrorEvent, and posts it on the default EventBus without stickiness.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.HomeResponse;
import retrofit2.Call;
import retrofit2.Response;

public class HomeService {

    /**
     * Returns at once. A subscriber must be registered before the reply arrives, because a plain
     * post keeps nothing for later subscribers.
     */
    public static void getHome() {
        ApiClient.getClient().getHome().enqueue(new ApiCallback<HomeResponse>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new HomeErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<HomeResponse> call, Response<HomeResponse> response) {
                EventBus.getDefault().post(new HomeSuccessEvent(response.body()));
            }
        });
    }

    public static class HomeSuccessEvent {

        /**
         * The body as received, which may be null; set only by the constructor.
         */
        HomeResponse response;

        public HomeSuccessEvent(HomeResponse response) {
            this.response = response;
        }

        public HomeResponse getResponse() {
            return response;
        }
    }

    public static class HomeErrorEvent extends BaseErrorEvent {

        public HomeErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
