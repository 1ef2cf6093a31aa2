/*
 * Fetches one model's details by id and posts the outcome on the default EventBus. The JSON body
 * is parsed straight into ModelDetailSuccessEvent, which becomes the posted event.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.ModelDetails;
import com.google.gson.annotations.SerializedName;
import retrofit2.Call;
import retrofit2.Response;

public class ModelDetailService {

    /**
     * id fills the {id} segment of models/detail/.
     */
    public static void getModelDetail(String id) {
        ApiClient.getClient().getModelDetail(id).enqueue(new ApiCallback<ModelDetailSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new ModelDetailErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<ModelDetailSuccessEvent> call, Response<ModelDetailSuccessEvent> response) {
                EventBus.getDefault().post(response.body());
            }
        });
    }

    public static class ModelDetailSuccessEvent {

        @SerializedName("model_details")
        ModelDetails response;

        public ModelDetailSuccessEvent(ModelDetails response) {
            this.response = response;
        }

        public ModelDetails getResponse() {
            return response;
        }
    }

    public static class ModelDetailErrorEvent extends BaseErrorEvent {
        public ModelDetailErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
