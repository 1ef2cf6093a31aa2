package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.c;

import unnamed.ArticleDetailResponse;
import unnamed.BaseErrorEvent;
import unnamed.un;
import unnamed.ux;

public class ArticleDetailService {

    public static void getArticlesDetail(String show_id) {
        ApiClient.getClient().getArticlesDetail(show_id).a(new ApiCallback<ArticleDetailResponse>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new ArticleDetailErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<ArticleDetailResponse> call, ux<ArticleDetailResponse> response) {
                c.a().c(new ArticleDetailSuccessEvent(response.c()));
            }
        });
    }

    public static class ArticleDetailSuccessEvent {

        ArticleDetailResponse response;

        public ArticleDetailSuccessEvent(ArticleDetailResponse response) {
            this.response = response;
        }

        public ArticleDetailResponse getResponse() {
            return response;
        }
    }

    public static class ArticleDetailErrorEvent extends BaseErrorEvent {

        public ArticleDetailErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
