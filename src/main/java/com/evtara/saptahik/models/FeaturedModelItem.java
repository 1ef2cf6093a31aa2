/*
 * One model picture, filled by Gson from JSON and carried between screens as a Parcelable.
 * writeToParcel and CREATOR must agree on field order, because a Parcel holds values without
 * names.
 */
package com.evtara.saptahik.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the model screen: an image and the text its share button sends. Parcelable, as it
 * travels in the "Featured Model" intent extra.
 */
public class FeaturedModelItem implements Parcelable {

    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("share_text")
    String shareText;

    public FeaturedModelItem(String imageUrl, String shareText) {
        this.imageUrl = imageUrl;
        this.shareText = shareText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareText() {
        return shareText;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the image url first and the share text second; createFromParcel reads them back
        // in that order.
        dest.writeString(imageUrl);
        dest.writeString(shareText);
    }

    public static final Creator<FeaturedModelItem> CREATOR = new Creator<FeaturedModelItem>() {
        @Override
        public FeaturedModelItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the image
            // url, which was written first.
            return new FeaturedModelItem(in.readString(), in.readString());
        }

        @Override
        public FeaturedModelItem[] newArray(int size) {
            return new FeaturedModelItem[size];
        }
    };
}
