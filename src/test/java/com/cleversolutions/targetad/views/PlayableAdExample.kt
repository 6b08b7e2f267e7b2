/*
 * Provides the shared starting point for the playable-ad tests and a runnable example of it. start
 * builds and sets up the activity, creates the content around the same cache value, adds it to
 * cache.e(), then calls createView with 0 and false and returns the screen with its cache for
 * later checks.
 */
package com.cleversolutions.targetad.views

import android.webkit.WebView
import android.widget.RelativeLayout
import com.cleversolutions.targetad.R
import com.cleversolutions.targetad.e
import com.cleversolutions.targetad.n
import com.cleversolutions.targetad.q
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Does the part of the ad SDK that starts the playable-ad screen: starts PlayableAdActivity and hands
 * createView a playable ad (type 8) whose handler is a WebView.
 */
@RunWith(RobolectricTestRunner::class)
class PlayableAdExample {
    @Test
    fun show() {
        val (screen, cache) = start()
        val root = screen.findViewById<RelativeLayout>(R.id.RootLayout)
        // Prints the root layout's children so a run shows what createView put on screen.
        println("PlayableAdActivity shows a ${cache.h()} ad: ${(0 until root.childCount).map { root.getChildAt(it) }}")
    }

    companion object {
        internal fun start(): Pair<PlayableAdActivity, e> {
            val screen = Robolectric.buildActivity(PlayableAdActivity::class.java).setup().get()
            val cache = e(8, "Playable", WebView(screen))
            val content = q(n.Owner(cache))
            // Added before createView so the close test can see the content removed again.
            cache.e().add(content)
            screen.createView(content, cache, 0, false)
            return screen to cache
        }
    }
}
