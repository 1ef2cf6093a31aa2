package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.RelatedArticleItem;
import unnamed.un;
import unnamed.ux;

public class TrendingService {

    public static void getTrendingList() {
        ApiClient.getClient().getTrending().a(new ApiCallback<TrendingSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new TrendingErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<TrendingSuccessEvent> call, ux<TrendingSuccessEvent> response) {
                c.a().c(response.c());
            }
        });
    }

    public static class TrendingSuccessEvent {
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
