package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.HomeResponse;
import unnamed.un;
import unnamed.ux;

public class HomeService {

    public static void getHome() {
        ApiClient.getClient().getHome().a(new ApiCallback<HomeResponse>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new HomeErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<HomeResponse> call, ux<HomeResponse> response) {
                c.a().c(new HomeSuccessEvent(response.c()));
            }
        });
    }

    public static class HomeSuccessEvent {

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
