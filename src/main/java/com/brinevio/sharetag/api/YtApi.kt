package com.brinevio.sharetag.api

import com.brinevio.sharetag.models.YtVideoResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/* the YouTube Data API v3: one video with its snippet */
interface YtApi {

    @GET("videos?part=snippet")
    suspend fun getVideo(@Query("id") id: String, @Query("key") key: String): YtVideoResponse

    companion object {
        /* settings: the API's base address and key */
        var baseUrl = "https://www.googleapis.com/youtube/v3/"
        var apiKey = ""

        fun create(): YtApi = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(YtApi::class.java)
    }
}
