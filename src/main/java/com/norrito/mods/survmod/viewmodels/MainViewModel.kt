/*
 * Turns RestProvider results into UI data. checkTds and downloadMod forward each non-null result
 * into a fresh LiveData, and getMods passes a callback the mod list with one ad slot inserted.
 */
package com.norrito.mods.survmod.viewmodels

import androidx.lifecycle.MutableLiveData
import com.norrito.mods.survmod.model.Ads
import com.norrito.mods.survmod.model.BaseItem
import okhttp3.ResponseBody

class MainViewModel : BaseViewModel() {

    /**
     * Page sent by getMods; it starts at 1 and nothing here changes it.
     */
    var page: Int = 1

    fun checkTds(url: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        restProvider.checkTds(url).observeForever { res ->
            res?.let {
                // postValue works from any thread; a null result is skipped, which leaves data
                // unset.
                data.postValue(it)
            }
        }
        return data
    }


    fun getMods(listener: (ArrayList<BaseItem>) -> Unit) {
        restProvider.getMods("", page).observeForever { modlist ->
            modlist?.let { mods ->
                val items = ArrayList<BaseItem>()
                // Mods A, B, C become A, ad, B, C, while an empty list yields no ad.
                mods.forEachIndexed { position, mod ->
                    items.add(mod)
                    // an ad slot follows the first mod
                    if (position == 0) {
                        items.add(Ads())
                    }
                }
                listener(items)
            }
        }
    }

    fun downloadMod(url: String): MutableLiveData<ResponseBody> {
        val data = MutableLiveData<ResponseBody>()
        restProvider.downloadFile(url).observeForever { body ->
            body?.let {
                data.postValue(it)
            }
        }
        return data
    }
}
