package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.ModelDetails;
import unnamed.qn;
import unnamed.un;
import unnamed.ux;

public class ModelDetailService {

    public static void getModelDetail(String id) {
        ApiClient.getClient().getModelDetail(id).a(new ApiCallback<ModelDetailSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new ModelDetailErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<ModelDetailSuccessEvent> call, ux<ModelDetailSuccessEvent> response) {
                c.a().c(response.c());
            }
        });
    }

    public static class ModelDetailSuccessEvent {

        @qn(a = "model_details")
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
