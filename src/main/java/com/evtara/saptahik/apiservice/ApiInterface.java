/*
 * Declares each endpoint the services call as a path relative to the base URL set in ApiClient;
 * Gson turns each response body into the declared type.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.models.ArticleDetailResponse;
import com.evtara.saptahik.models.HomeResponse;
import com.evtara.saptahik.models.ModelsResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

interface ApiInterface {

    @GET("home")
    Call<HomeResponse> getHome();

    /**
     * Several endpoints parse straight into the success event the service then posts, so those
     * event fields must match the JSON.
     */
    @GET("videos")
    Call<VideoService.VideoServiceSuccessEvent> getVideos();

    @GET("models")
    Call<ModelsResponse> getModels();


    @GET("models/detail/{id}")
    Call<ModelDetailService.ModelDetailSuccessEvent> getModelDetail(
            @Path("id") String show_id
    );


    @GET("trending")
    Call<TrendingService.TrendingSuccessEvent> getTrending();

    @GET("articles")
    Call<EntertainmentService.EntertainmentSuccessEvent> getEntertainment();


    @GET("articles/detail/{show_id}")
    Call<ArticleDetailResponse> getArticlesDetail(
            @Path("show_id") String show_id
    );

    @GET("forceupdate/android")
    Call<AppVersionService.VersionDetail> getVersionDetail();

    @GET("ads")
    Call<AdService.Ads> getAds();

    @FormUrlEncoded
    @POST
    Call<Object> postGcmTokenAndAppVersion(
            @Url String url,
            @Field("app_version") int app_version,
            @Field("device_token") String device_token,
            @Field("action") String action,
            @Field("email") String email);
}
