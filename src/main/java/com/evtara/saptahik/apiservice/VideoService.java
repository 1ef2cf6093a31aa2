package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.c;

import unnamed.BaseErrorEvent;
import unnamed.VideoItem;
import unnamed.un;
import unnamed.ux;

public class VideoService {

    public static void getVideosList() {

        ApiClient.getClient().getVideos().a(new ApiCallback<VideoServiceSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                c.a().c(new VideoServiceErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(un<VideoServiceSuccessEvent> call, ux<VideoServiceSuccessEvent> response) {
                c.a().c(response.c());
            }
        });
    }

    public static class VideoServiceSuccessEvent {

        ArrayList<VideoItem> videos;

        public VideoServiceSuccessEvent(ArrayList<VideoItem> videos) {
            this.videos = videos;
        }


        public ArrayList<VideoItem> getVideosList() {
            return videos;
        }
    }

    public static class VideoServiceErrorEvent extends BaseErrorEvent {
        public VideoServiceErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
