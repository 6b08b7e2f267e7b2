// Stand-in for the Clever Ads Solutions SDK (not served, not rebuilt): no network and no ads, so
// every full-screen ad fails to load or show. Callbacks are posted to the main looper.
package com.cleversolutions.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.cleversolutions.basement.CASAnalytics
import com.cleversolutions.basement.CASHandler

enum class AdType { Banner, Interstitial, Rewarded }

interface AdStatusHandler

class AdError(val message: String)

interface AdCallback {
    fun onShown(ad: AdStatusHandler) {}
    fun onShowFailed(message: String)
    fun onClosed()
}

interface LoadAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdError)
}

fun interface InitializationListener {
    fun onInitialization(success: Boolean, error: String?)
}

interface MediationManager {
    fun showInterstitial(activity: Activity, callback: AdCallback)
}

class CASAppOpen private constructor() {
    private var callback: AdCallback? = null

    fun setContentCallback(callback: AdCallback) {
        this.callback = callback
    }

    fun loadAd(context: Context, landscape: Boolean, callback: LoadAdCallback) =
        noFill("AppOpen", "load") { callback.onAdFailedToLoad(AdError(it)) }

    fun show(activity: Activity) = noFill("AppOpen", "show") { callback?.onShowFailed(it) }

    companion object {
        fun create(casId: String) = CASAppOpen()
        fun create(manager: MediationManager) = CASAppOpen()
    }
}

/** Posts the failure to the caller, after telling the analytics handler of it. */
internal fun noFill(format: String, action: String, report: (String) -> Unit) = CASHandler.main {
    val message = "No Fill"
    CASAnalytics.log("${format}_${action}_failed", Bundle().apply { putString("error", message) })
    report(message)
}
