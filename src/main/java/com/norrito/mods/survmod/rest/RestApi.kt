/*
 * Retrofit interface for the mod server, offering a sorted, paged mod list, a file download by
 * full url, and a url fetched as raw text. create() builds one shared instance on first use. The
 * scalars converter is registered before Gson, so String replies stay raw text rather than being
 * parsed as JSON.
 */
package com.norrito.mods.survmod.rest

import com.norrito.mods.survmod.model.Mod
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    /**
     * A path starting with a slash resolves against the host of BASE_URL and drops any path that
     * BASE_URL holds.
     */
    @GET("/modsSurvival")
    fun getAllAddons(@Query("sort") sort: String?, @Query("page") page: Int): Call<ArrayList<Mod>>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    @GET
    fun checkTds(@Url url: String): Call<String>

    companion object {

        @Volatile
        private var INSTANCE: RestApi? = null

        // Read only when the first instance is built, so a later change does not affect the cached
        // instance.
        var BASE_URL = "https://modserver.example"

        fun create(): RestApi {
            if (INSTANCE == null)
                synchronized(this) {
                    val logging = HttpLoggingInterceptor()
                    logging.level = HttpLoggingInterceptor.Level.BODY
                    val httpClient = OkHttpClient.Builder()
                    // Redirects are not followed, so a 3xx reply reaches the caller unchanged.
                    httpClient.followRedirects(false)
                    httpClient.addInterceptor(logging)

                    val client = httpClient.build()

                    val retrofit = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build()
                    INSTANCE = retrofit.create(RestApi::class.java)
                }
            return INSTANCE!!
        }
    }
}
