/*
 * Fetches the entertainment article list and posts it on the default EventBus. Retrofit parses the
 * response straight into EntertainmentSuccessEvent, which is then posted as the event.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.RelatedArticleItem;
import retrofit2.Call;
import retrofit2.Response;

public class EntertainmentService {

    public static void getEntertainmentList() {
        ApiClient.getClient().getEntertainment().enqueue(new ApiCallback<EntertainmentSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new EntertainmentErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<EntertainmentSuccessEvent> call, Response<EntertainmentSuccessEvent> response) {
                // The parsed body itself is posted as the event, with no null check.
                EventBus.getDefault().post(response.body());
            }
        });
    }

    public static class EntertainmentSuccessEvent {
        /**
         * Filled by Gson from the "articles" key; Gson does not call the constructor when it
         * parses.
         */
        ArrayList<RelatedArticleItem> articles;

        public EntertainmentSuccessEvent(ArrayList<RelatedArticleItem> articles) {
            this.articles = articles;
        }

        public ArrayList<RelatedArticleItem> getArticles() {
            return articles;
        }

    }

    public static class EntertainmentErrorEvent extends BaseErrorEvent {

        public EntertainmentErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
