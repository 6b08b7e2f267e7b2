/*
 * Sets up analytics and the ad mediation manager when the process starts, and keeps shared ad
 * state in a companion object that screens read. onCreate activates Yandex Metrica, sends CAS
 * analytics events to logcat, applies CAS settings, builds the manager, stores it in manager and
 * starts loading a native ad into nativeList. loadNativ and loadNativList load a native ad with
 * the same unit id string and differ only in which field receives it. showInter depends on manager
 * having been built by onCreate.
 */
package com.norrito.mods.survmod

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.basement.CASAnalytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class Application : android.app.Application(){

    companion object{
        var native : NativeAd? = null
        var nativeList : NativeAd? = null

        var manager : MediationManager? = null
        fun loadNativ(context: Context){
            val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.nativ))
                .forNativeAd { ad : NativeAd ->
                    native = ad
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
        fun loadNativList(context: Context){
            val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.nativ))
                .forNativeAd { ad : NativeAd ->
                    nativeList = ad
                }
                .withAdListener(object : AdListener(){
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
        fun showInter(context: AppCompatActivity, listener: (Boolean) -> Unit)
        {
            // The failure and close callbacks both report true, so callers carry on the same way
            // whether or not an ad was shown; if manager is null, no callback runs at all.
            manager?.showInterstitial(context, object : AdCallback {
                override fun onShowFailed(message: String) { listener(true) }
                override fun onClosed()  { listener(true) }
            })
        }
    }

    override fun onCreate() {
        super.onCreate()

        val configuration: YandexMetricaConfig =
            YandexMetricaConfig.newConfigBuilder("YOUR_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)

        CASAnalytics.setHandler(object : CASAnalytics.Handler {
            override fun log(eventName: String, content: Bundle) {
                android.util.Log.i("tr", "Analytics log event $eventName:")
                // Each Bundle entry is logged on its own line under the tag tr.
                for (key in content.keySet()) {
                    android.util.Log.i("tr", "\t $key:${content.get(key)}")
                }
            }
        })
        CAS.getSettings().debugMode = false
        CAS.getSettings().userConsent = 1
        CAS.getSettings().taggedAudience = 2
        CAS.getSettings().isAnalyticsCollectionEnabled = true

        CAS.getSettings().allowInterstitialAdsWhenVideoCostAreLower = true

        // Only banner, interstitial and rewarded formats are requested, and the init listener only
        // logs the success flag and any error.
        manager = CAS.buildManager()
            .withManagerId("YOUR_CAS_MANAGER_ID")
            .withTestAdMode(false)
            .withAdTypes(AdType.Banner, AdType.Interstitial, AdType.Rewarded)
            .withInitListener(InitializationListener { success: Boolean, error: String? ->
                android.util.Log.i("tr", "CAS initialize success: $success with error: $error")
            })
            .initialize(this)
        // Only the list native ad is preloaded at start, so native stays null until loadNativ is
        // called.
        loadNativList(this)
    }
}
