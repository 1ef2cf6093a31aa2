/*
 * Sends the device token, app version, action and email as a form POST to a registration address
 * and reports success or failure on the default EventBus.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GcmRegistrationAndUtilsService {

    public static void postGcmTokenAndOtherDetail(int app_version, String device_token, String action, String email) {
        // The target comes from the saptahik.registration.url system property, with a default, and
        // replaces the API base URL for this one request.
        ApiClient.getClient().postGcmTokenAndAppVersion(System.getProperty("saptahik.registration.url", "http://push.example/registration_android.php"), app_version, device_token, action, email).enqueue(new ApiCallback<Object>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new ErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
                EventBus.getDefault().post(new SuccessEvent());
            }
        });
    }

    /**
     * Carries no data; its arrival alone signals success.
     */
    public static class SuccessEvent {

    }

    public static class ErrorEvent extends BaseErrorEvent {
        public ErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
