/*
 * Gson target for one video entry: its id, title and thumbnail url, each left null when its key is
 * missing.
 */
package com.evtara.saptahik.models;

import com.google.gson.annotations.SerializedName;

public class VideoItem {

    @SerializedName("video_id")
    String videoId;
    @SerializedName("title")
    String title;
    @SerializedName("thumbnail_url")
    String thumbnailUrl;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
