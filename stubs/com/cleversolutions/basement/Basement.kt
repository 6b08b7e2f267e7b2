// Stand-in for the Clever Ads Solutions SDK's basement (not served, not rebuilt): the analytics
// hook that the SDK's events go to, and running blocks on the main thread.
package com.cleversolutions.basement

import android.os.Bundle
import android.os.Handler
import android.os.Looper

object CASAnalytics {
    interface Handler {
        fun log(eventName: String, content: Bundle)
    }

    private var handler: Handler? = null

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    internal fun log(eventName: String, content: Bundle) {
        handler?.log(eventName, content)
    }
}

object CASHandler {
    fun main(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    fun selft(block: () -> Unit) = main(block)
}
