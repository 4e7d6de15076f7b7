/*
 * Creates service interfaces for the app's HTTP APIs from Retrofit instances cached by base URL.
 * Each getter takes the class lock in getRetrofit, reuses or builds the Retrofit for its URL, and
 * asks it to create the interface. Services on one base URL therefore share one converter and
 * call-adapter setup.
 */
package com.valroto.foxfast.universal.services;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL: Gson maps the PascalCase models field by field, RxJava 2 serves the Single calls,
 * and callbacks arrive on the main thread, as Retrofit gives them on Android.
 */
public class RetrofitInstance {

    /**
     * Lenient parsing accepts some malformed JSON, such as unquoted names, instead of failing the
     * call.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();
    /**
     * A plain HashMap, touched only inside synchronized getRetrofit. Keys are exact strings, so
     * URLs that differ only by a trailing slash get separate entries.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // Retrofit's baseUrl throws if the URL path does not end in a slash, so such a URL
            // fails on every lookup and is never cached.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static FoxFastApiService getFoxFastApiService(String baseUrl) {
        // create runs on each call and returns a new proxy; only the Retrofit is reused.
        return getRetrofit(baseUrl).create(FoxFastApiService.class);
    }

    public static JwtApiService getJwtApiService(String baseUrl) {
        return getRetrofit(baseUrl).create(JwtApiService.class);
    }

    public static LanguageMapping getLanguageMapping(String baseUrl) {
        return getRetrofit(baseUrl).create(LanguageMapping.class);
    }

    public static AuthApiService getAuthApiService(String baseUrl) {
        return getRetrofit(baseUrl).create(AuthApiService.class);
    }

    public static AdobeService getAdobeService(String baseUrl) {
        return getRetrofit(baseUrl).create(AdobeService.class);
    }

    public static SnowplowService getSnowplowService(String baseUrl) {
        return getRetrofit(baseUrl).create(SnowplowService.class);
    }
}
