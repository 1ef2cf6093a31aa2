/*
 * Lazily builds a single Retrofit ApiInterface over an OkHttp client with a disk cache and hands
 * that same instance to every service.
 */
package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.MyApplication;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiInterface apiInterface;
    private static OkHttpClient client;
    private static OkHttpClient.Builder okhttpClientBuilder;

    /**
     * synchronized so that concurrent first calls create only one client;
     * MyApplication.getInstance() must already be set by then.
     */
    static synchronized ApiInterface getClient() {
        if (apiInterface == null) {
            // 1024 * 1024 * 15 gives a 15,728,640-byte response cache in the app cache directory.
            Cache cache = new Cache(MyApplication.getInstance().getCacheDir(), 1024 * 1024 * 15);

            okhttpClientBuilder = new OkHttpClient.Builder();

            client = okhttpClientBuilder.cache(cache).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("saptahik.api.url", "http://api.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }
}
