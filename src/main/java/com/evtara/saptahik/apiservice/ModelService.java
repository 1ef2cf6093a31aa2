/*
 * Fetches the model list and posts ModelsSuccessEvent or ModelErrorEvent on the default EventBus,
 * wrapping the whole parsed ModelsResponse.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.ModelsResponse;
import retrofit2.Call;
import retrofit2.Response;

public class ModelService {

    public static void getModels() {
        ApiClient.getClient().getModels().enqueue(new ApiCallback<ModelsResponse>() {

            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new ModelErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<ModelsResponse> call, Response<ModelsResponse> response) {
                // Wrapped without a null check; subscribers receive whatever body Retrofit
                // produced.
                EventBus.getDefault().post(new ModelsSuccessEvent(response.body()));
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

    /**
     * Carries the request URL and the message through BaseErrorEvent, so error handlers can tell
     * which request failed.
     */
    public static class ModelErrorEvent extends BaseErrorEvent {

        public ModelErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
