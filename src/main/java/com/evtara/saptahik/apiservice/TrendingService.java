/*
 * Fetches the trending article list and posts it on the default EventBus. The body is parsed
 * directly into TrendingSuccessEvent, which has the same shape as EntertainmentSuccessEvent but is
 * a separate type, so subscribers can tell the two lists apart.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.RelatedArticleItem;
import retrofit2.Call;
import retrofit2.Response;

public class TrendingService {

    public static void getTrendingList() {
        ApiClient.getClient().getTrending().enqueue(new ApiCallback<TrendingSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new TrendingErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<TrendingSuccessEvent> call, Response<TrendingSuccessEvent> response) {
                // Posted as the event itself, with no null check.
                EventBus.getDefault().post(response.body());
            }
        });
    }

    public static class TrendingSuccessEvent {
        /**
         * Gson fills this from the "articles" key without calling the constructor.
         */
        ArrayList<RelatedArticleItem> articles;

        public TrendingSuccessEvent(ArrayList<RelatedArticleItem> articles) {
            this.articles = articles;
        }

        public ArrayList<RelatedArticleItem> getArticles() {
            return articles;
        }
    }

    public static class TrendingErrorEvent extends BaseErrorEvent {

        public TrendingErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
