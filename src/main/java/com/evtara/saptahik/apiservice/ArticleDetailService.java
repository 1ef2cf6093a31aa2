/*
 * Loads one article's details by show id and posts a success or an error event on the default
 * EventBus. The call is asynchronous and returns nothing.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.ArticleDetailResponse;
import retrofit2.Call;
import retrofit2.Response;

public class ArticleDetailService {

    /**
     * show_id fills the {show_id} path segment, which Retrofit URL-encodes. The posted events
     * carry no id, so subscribers cannot tell overlapping calls apart.
     */
    public static void getArticlesDetail(String show_id) {
        ApiClient.getClient().getArticlesDetail(show_id).enqueue(new ApiCallback<ArticleDetailResponse>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new ArticleDetailErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<ArticleDetailResponse> call, Response<ArticleDetailResponse> response) {
                EventBus.getDefault().post(new ArticleDetailSuccessEvent(response.body()));
            }
        });
    }

    public static class ArticleDetailSuccessEvent {

        /**
         * Set only by the constructor, with the parsed body as received.
         */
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
