/*
 * Fetches the video list and posts it on the default EventBus. Retrofit parses the body straight
 * into VideoServiceSuccessEvent, which is posted as it is, and failures become
 * VideoServiceErrorEvent.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.evtara.saptahik.models.VideoItem;
import retrofit2.Call;
import retrofit2.Response;

public class VideoService {

    public static void getVideosList() {

        ApiClient.getClient().getVideos().enqueue(new ApiCallback<VideoServiceSuccessEvent>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                EventBus.getDefault().post(new VideoServiceErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<VideoServiceSuccessEvent> call, Response<VideoServiceSuccessEvent> response) {
                EventBus.getDefault().post(response.body());
            }
        });
    }

    public static class VideoServiceSuccessEvent {

        ArrayList<VideoItem> videos;

        public VideoServiceSuccessEvent(ArrayList<VideoItem> videos) {
            this.videos = videos;
        }


        /**
         * Returns the stored list itself, so changes made by one subscriber are seen by every
         * other subscriber of the same event.
         */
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
