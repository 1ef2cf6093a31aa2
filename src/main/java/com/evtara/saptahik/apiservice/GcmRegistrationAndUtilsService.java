package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.un;
import unnamed.ux;

public class GcmRegistrationAndUtilsService {

    public static void postGcmTokenAndOtherDetail(int app_version, String device_token, String action, String email) {
        ApiClient.getClient().postGcmTokenAndAppVersion("http://push.example/registration_android.php", app_version, device_token, action, email).a(new ApiCallback<Object>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new ErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<Object> call, ux<Object> response) {
                c.a().c(new SuccessEvent());
            }
        });
    }

    public static class SuccessEvent {

    }

    public static class ErrorEvent extends BaseErrorEvent {
        public ErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
