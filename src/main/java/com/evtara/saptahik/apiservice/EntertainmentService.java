package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.RelatedArticleItem;
import unnamed.un;
import unnamed.ux;

public class EntertainmentService {

    public static void getEntertainmentList() {
        ApiClient.getClient().getEntertainment().a(new ApiCallback<EntertainmentSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new EntertainmentErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<EntertainmentSuccessEvent> call, ux<EntertainmentSuccessEvent> response) {
                c.a().c(response.c());
            }
        });
    }

    public static class EntertainmentSuccessEvent {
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
