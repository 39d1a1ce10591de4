/*
 * Builds one Retrofit instance on the first request and returns the same one on every later call;
 * Gson turns JSON bodies into the response classes.
 */
package com.telmero.ninthclass.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Shared Retrofit client of the content API (boards, subjects, past papers). */
public class ApiClient {
    /**
     * Retrofit needs the trailing slash here so that relative endpoint paths resolve under /API/.
     */
    public static final String BASE_URL = "https://m.learning-portal.example/API/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
