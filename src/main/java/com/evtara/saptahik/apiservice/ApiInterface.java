package com.evtara.saptahik.apiservice;

import unnamed.ArticleDetailResponse;
import unnamed.HomeResponse;
import unnamed.ModelsResponse;
import unnamed.un;
import unnamed.vg;
import unnamed.vi;
import unnamed.vj;
import unnamed.vs;
import unnamed.vw;
import unnamed.wb;

interface ApiInterface {

    @vj(a = "home")
    un<HomeResponse> getHome();

    @vj(a = "videos")
    un<VideoService.VideoServiceSuccessEvent> getVideos();

    @vj(a = "models")
    un<ModelsResponse> getModels();


    @vj(a = "models/detail/{id}")
    un<ModelDetailService.ModelDetailSuccessEvent> getModelDetail(
            @vw(a = "id") String show_id
    );


    @vj(a = "trending")
    un<TrendingService.TrendingSuccessEvent> getTrending();

    @vj(a = "articles")
    un<EntertainmentService.EntertainmentSuccessEvent> getEntertainment();


    @vj(a = "articles/detail/{show_id}")
    un<ArticleDetailResponse> getArticlesDetail(
            @vw(a = "show_id") String show_id
    );

    @vj(a = "forceupdate/android")
    un<AppVersionService.VersionDetail> getVersionDetail();

    @vj(a = "ads")
    un<AdService.Ads> getAds();

    @vi
    @vs
    un<Object> postGcmTokenAndAppVersion(
            @wb String url,
            @vg(a = "app_version") int app_version,
            @vg(a = "device_token") String device_token,
            @vg(a = "action") String action,
            @vg(a = "email") String email);
}
