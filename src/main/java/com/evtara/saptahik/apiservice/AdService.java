/*
 * Fetches the ad configuration through the shared API client and broadcasts the outcome on the
 * default EventBus as sticky events, so a subscriber that registers after the reply still receives
 * the latest one. Ads is the body Gson builds from the JSON, and its images field nests banner
 * sets for the home, category and detail pages. Each set exposes four image URLs through
 * ImageSize, plus its own url. Callers start with getAds and then read either AdSuccessEvent or
 * AdErrorEvent; nothing is returned.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.ApiCallback;
import com.evtara.saptahik.utils.NoopHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AdService {

    /**
     * enqueue returns at once and the callback runs later; each call sends a new request and
     * replaces the earlier sticky event of the same type.
     */
    public static void getAds() {
        ApiClient.getClient().getAds().enqueue(new ApiCallback<Ads>() {
            @Override
            public void onRequestFailure(String url, String errorMessage) {
                // Sticky so a screen that subscribes later still sees the failure; it stays until
                // it is replaced or removed.
                EventBus.getDefault().postSticky(new AdErrorEvent(url, errorMessage));
            }

            @Override
            public void onSuccess(Call<Ads> call, Response<Ads> response) {
                NoopHelper.report("Ad Service", "*************** Ad Service response **************");
                // The body is wrapped without a null check.
                EventBus.getDefault().postSticky(new AdSuccessEvent(response.body()));
            }
        });
    }

    /**
     * Lets code read any of the three page sets through one type; the suffix in each getter name
     * matches the JSON key of its field.
     */
    public interface ImageSize {
        String getImage_320x50();

        String getImage_480x75();

        String getImage_640x100();

        String getImage_960x150();
    }

    public static class Ads {

        String id;
        String tracking_id;
        String url;
        String page;
        String position;
        String desktop_image;
        String mobile_image;
        String ad_type;
        String device;
        /**
         * The dates stay raw strings; nothing here parses or compares them.
         */
        String date_from;
        String date_to;

        public AllImage getImages() {
            return images;
        }

        public void setImages(AllImage images) {
            this.images = images;
        }

        /**
         * Declared after its accessors but still filled by Gson from the "images" key.
         */
        AllImage images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTracking_id() {
            return tracking_id;
        }

        public void setTracking_id(String tracking_id) {
            this.tracking_id = tracking_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDesktop_image() {
            return desktop_image;
        }

        public void setDesktop_image(String desktop_image) {
            this.desktop_image = desktop_image;
        }

        public String getMobile_image() {
            return mobile_image;
        }

        public void setMobile_image(String mobile_image) {
            this.mobile_image = mobile_image;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }
    }

    /**
     * Holds the three page-specific banner sets, read from the keys homepage, categorypage and
     * detailpage; it has no setters, so values come from deserialization.
     */
    public static class AllImage {

        private HomePage homepage;
        private CategoryPage categorypage;
        private DetailPage detailpage;

        public HomePage getHomepage() {
            return homepage;
        }

        public CategoryPage getCategorypage() {
            return categorypage;
        }

        public DetailPage getDetailpage() {
            return detailpage;
        }

    }

    /**
     * HomePage, DetailPage and CategoryPage carry identical fields, so a change in the JSON shape
     * has to be made in all three.
     */
    public static class HomePage implements ImageSize {

        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;
        /**
         * Kept apart from the image URLs and not part of ImageSize.
         */
        String url;

        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }


        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }

    }

    /**
     * Same field layout as HomePage, filled from the "detailpage" key.
     */
    public static class DetailPage implements ImageSize {

        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;
        String url;


        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }


        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }
    }

    /**
     * Same field layout as HomePage, filled from the "categorypage" key.
     */
    public static class CategoryPage implements ImageSize {

        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;
        String url;

        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }


        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }

    }

    public static class AdSuccessEvent {

        private Ads ads;

        public AdSuccessEvent(Ads ads) {
            this.ads = ads;
        }

        public Ads getAds() {
            return ads;
        }
    }

    /**
     * Carries the failing request URL and the message through BaseErrorEvent.
     */
    public static class AdErrorEvent extends BaseErrorEvent {
        public AdErrorEvent(String url, String errorMessage) {
            super(url, errorMessage);
        }
    }
}
