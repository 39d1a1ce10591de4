/*
 * Builds Retrofit clients for the BrainUpApis interface against three base URLs that differ only
 * in host or path. Each property getter calls createApi again, so every read constructs a fresh
 * Gson, OkHttpClient and Retrofit object. Callers that need one client should read the property
 * once and keep the result.
 */
package com.telmero.ninthclass.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebService {

    private const val BASE_URL = "https://m.learning-portal.example/API/"
    private const val APPS_BASE_URL = "https://apps.learning-portal.example/api/"
    private const val LOGIN_APPS_BASE_URL = "https://apps.learning-portal.example/"


    val brainUpApi: BrainUpApis
        get() = createApi(BASE_URL)

    val appsApi: BrainUpApis
        get() = createApi(APPS_BASE_URL)

    val logIn: BrainUpApis
        get() = createApi(LOGIN_APPS_BASE_URL)


    /**
     * Retrofit rejects a base URL whose path does not end in a slash, and all three constants
     * above end in one.
     */
    private fun createApi(baseUrl: String): BrainUpApis {
        val gson = GsonBuilder().create()

        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(BrainUpApis::class.java)
    }
}
