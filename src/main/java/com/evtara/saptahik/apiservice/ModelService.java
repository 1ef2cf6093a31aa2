package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.ModelsResponse;
import unnamed.un;
import unnamed.ux;

public class ModelService {

    public static void getModels() {
        ApiClient.getClient().getModels().a(new ApiCallback<ModelsResponse>() {

            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new ModelErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<ModelsResponse> call, ux<ModelsResponse> response) {
                c.a().c(new ModelsSuccessEvent(response.c()));
            }
        });
    }

    public static class ModelsSuccessEvent {

        ModelsResponse response;

        public ModelsSuccessEvent(ModelsResponse response) {
            this.response = response;
        }

        public ModelsResponse getResponse() {
            return response;
        }
    }

    public static class ModelErrorEvent extends BaseErrorEvent {

        public ModelErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
