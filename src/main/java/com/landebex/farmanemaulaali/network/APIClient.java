/*
 * Keeps one shared Retrofit instance with a Gson converter.
 */
package com.landebex.farmanemaulaali.network;

import android.os.Handler;
import android.os.Looper;

import com.landebex.farmanemaulaali.utility.Apis;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    /** A Retrofit for Apis.BASE_URL whose callbacks run on the main thread. */
    public static Retrofit getClient() {
        // Rebuilds whenever BASE_URL no longer matches the built client's URL, so a changed server
        // applies on the next call; Retrofit needs that URL to end in a slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Apis.BASE_URL)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Apis.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
