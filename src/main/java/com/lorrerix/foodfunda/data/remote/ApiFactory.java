package com.lorrerix.foodfunda.data.remote;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The system property {@value #API_SERVER} (e.g.
 * "http://127.0.0.1:8080") puts its scheme, host and port in place of the base URL's, so that the
 * app can talk to a server on this machine; without it the given base URL stays. Callbacks run on
 * the main thread, where the callers touch their views.
 */
public class ApiFactory {

    public static final String API_SERVER = "foodfunda.api.server";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getClientWithoutHeader(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty(API_SERVER);
        if (server != null) {
            HttpUrl local = HttpUrl.get(server);
            url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
