/*
 * Holds one Retrofit instance in a static field so every caller in the process shares it.
 */
package com.lorvivel.denis.book1.remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    /**
     * The client is made on the first call, with Gson conversion, and kept for later calls.
     */
    public static Retrofit getClient(String baseUrl) {
        // Only the first call's baseUrl takes effect; later calls get the same client whatever URL
        // they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
