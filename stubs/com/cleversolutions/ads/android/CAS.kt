// Stand-in for the Clever Ads Solutions SDK's entry point (not served, not rebuilt): keeps the
// settings and the one manager that initialize() made; see com.cleversolutions.ads.
package com.cleversolutions.ads.android

import android.app.Activity
import android.content.Context
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.noFill
import com.cleversolutions.basement.CASHandler

object CAS {
    class Settings {
        var debugMode = false
        var userConsent = 0
        var taggedAudience = 0
        var isAnalyticsCollectionEnabled = false
        var allowInterstitialAdsWhenVideoCostAreLower = false
    }

    class ManagerBuilder {
        private var listener: InitializationListener? = null

        /**
         * The id, test mode and ad types are ignored in this stub, unlike the CAS SDK, whose
         * manager is built from them.
         */
        fun withManagerId(id: String) = this
        fun withTestAdMode(test: Boolean) = this
        fun withAdTypes(vararg types: AdType) = this
        fun withInitListener(listener: InitializationListener) = apply { this.listener = listener }

        fun initialize(context: Context): MediationManager {
            val made = object : MediationManager {
                override fun showInterstitial(activity: Activity, callback: AdCallback) =
                    noFill("Interstitial", "show") { callback.onShowFailed(it) }
            }
            manager = made
            CASHandler.main { listener?.onInitialization(true, null) }
            return made
        }
    }

    private val settings = Settings()
    private var manager: MediationManager? = null

    fun getSettings() = settings
    fun getManager() = manager
    fun buildManager() = ManagerBuilder()
}
