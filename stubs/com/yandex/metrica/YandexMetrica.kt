// Stand-in for Yandex Metrica (not served, not rebuilt): no network; activation is only logged.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

class YandexMetricaConfig private constructor() {
    class Builder(apiKey: String) {
        fun build() = YandexMetricaConfig()
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    fun activate(context: Context, config: YandexMetricaConfig) {
        Log.i("YandexMetrica", "activated for ${context.packageName}")
    }

    /**
     * Empty here; the real library tracks activity lifecycles from this call.
     */
    fun enableActivityAutoTracking(application: Application) {}
}
