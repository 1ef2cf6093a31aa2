package com.evtara.saptahik.apiservice;

import com.evtara.saptahik.utils.MyApplication;

import okhttp3.c;
import okhttp3.x;

import unnamed.uy;
import unnamed.vb;

public class ApiClient {
    private static ApiInterface apiInterface;
    private static x client;
    private static x.a okhttpClientBuilder;

    static synchronized ApiInterface getClient() {
        if (apiInterface == null) {
            c cache = new c(MyApplication.getInstance().getCacheDir(), 1024 * 1024 * 15);

            okhttpClientBuilder = new okhttp3.x.a();

            client = okhttpClientBuilder.a(cache).a();

            uy retrofit = new uy.a()
                    .a("http://api.example/")
                    .a(vb.a())
                    .a(client)
                    .a();
            apiInterface = retrofit.a(ApiInterface.class);
        }
        return apiInterface;
    }
}
