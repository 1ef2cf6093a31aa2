package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.qn;
import unnamed.un;
import unnamed.ux;

public class AppVersionService {

    public static void getAppVersion() {
        ApiClient.getClient().getVersionDetail().a(new ApiCallback<VersionDetail>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new AppVersionErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<VersionDetail> call, ux<VersionDetail> response) {
                c.a().c(new AppVersionSuccessEvent(response.c()));

            }
        });
    }

    public static class VersionDetail {

        @qn(a = "version_name")
        String versionName;
        @qn(a = "store_app_version")
        String appStoreVersion;
        @qn(a = "min_supported_version")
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
