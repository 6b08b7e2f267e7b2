/*
 * Wraps each RestApi request in a LiveData that receives exactly one value. Every public method
 * builds its Call and passes it to enqueue together with a function that picks the answer out of
 * the response; network errors become null.
 */
package com.norrito.mods.survmod.rest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrito.mods.survmod.model.Mod
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Starts each RestApi call asynchronously; the returned data gets the answer, or null on failure.
 */
class RestProvider {

    /**
     * Retrofit gives a null body for non-2xx responses, so a refused page yields null as well.
     */
    fun getMods(sort: String?, page: Int): LiveData<ArrayList<Mod>?> =
        enqueue(RestApi.create().getAllAddons(sort, page)) { it.body() }

    // The client does not follow redirects, so a TDS address answers with the Location it points
    // at.
    fun checkTds(url: String): LiveData<String?> =
        enqueue(RestApi.create().checkTds(url)) {
            // Any 3xx status yields its Location header; other statuses yield the body, which
            // Retrofit leaves null for errors.
            if (it.code() in 300..399) it.headers()["Location"] else it.body()
        }

    fun downloadFile(url: String): LiveData<ResponseBody?> =
        enqueue(RestApi.create().downloadFileWithDynamicUrlSync(url)) { it.body() }

    /**
     * The LiveData is returned before the call completes, so callers observe it; onResponse runs
     * for every HTTP status and leaves the meaning to answer, while onFailure covers connection
     * and conversion errors. postValue delivers on the main thread whichever thread the callback
     * uses.
     */
    private fun <T, R> enqueue(call: Call<T>, answer: (Response<T>) -> R?): LiveData<R?> {
        val data = MutableLiveData<R?>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                data.postValue(answer(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                data.postValue(null)
            }
        })
        return data
    }
}
