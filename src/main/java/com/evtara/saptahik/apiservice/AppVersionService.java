/*
 * Requests the forced-update version details and posts the result on the default EventBus as
 * plain, non-sticky events, so only subscribers registered when the reply arrives see it. The
 * version values stay strings, and nothing here compares them.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.annotations.SerializedName;
import retrofit2.Call;
import retrofit2.Response;

public class AppVersionService {

    public static void getAppVersion() {
        ApiClient.getClient().getVersionDetail().enqueue(new ApiCallback<VersionDetail>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new AppVersionErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<VersionDetail> call, Response<VersionDetail> response) {
                // The body is wrapped without a null check, so subscribers get whatever Retrofit
                // returned.
                EventBus.getDefault().post(new AppVersionSuccessEvent(response.body()));

            }
        });
    }

    public static class VersionDetail {

        @SerializedName("version_name")
        String versionName;
        @SerializedName("store_app_version")
        String appStoreVersion;
        @SerializedName("min_supported_version")
        String minimumSupportedVersion;

        public String getVersionName() {
            return versionName;
        }

        public String getAppStoreVersion() {
            return appStoreVersion;
        }

        public String getMinimumSupportedVersion() {
            return minimumSupportedVersion;
        }
    }

    public static class AppVersionSuccessEvent {

        VersionDetail versionDetail;


        public VersionDetail getVersionDetail() {
            return versionDetail;
        }

        public AppVersionSuccessEvent(VersionDetail versionDetail) {
            this.versionDetail = versionDetail;
        }
    }

    public static class AppVersionErrorEvent extends BaseErrorEvent {

        public AppVersionErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
