// Stand-in for Google Mobile Ads (not served, not rebuilt): no network; an AdLoader hands a plain
// NativeAd to its listener, posted to the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

open class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class LoadAdError(val message: String)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdLoader private constructor(private val onNativeAd: (NativeAd) -> Unit) {
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { onNativeAd(NativeAd()) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }
        /**
         * Drops the listener; unlike Google Mobile Ads, no failure or ad event ever reaches it.
         */
        fun withAdListener(listener: AdListener) = this
        fun build() = AdLoader(onNativeAd)
    }
}
