/*
 * Robolectric tests of PlayableAdActivity: how createView places the WebView or rejects what it
 * cannot show, the two-step install button, a repeated destroy and closing. Most tests start from
 * PlayableAdExample.start, which returns an activity whose createView has already run; the reject
 * test builds a fresh activity for each case, so no case sees another's changes.
 */
package com.cleversolutions.targetad.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cleversolutions.targetad.R
import com.cleversolutions.targetad.e
import com.cleversolutions.targetad.n
import com.cleversolutions.targetad.p
import com.cleversolutions.targetad.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayableAdActivityTest {
    /**
     * All layout checks go through RootLayout, the container where createView puts the WebView.
     */
    private fun PlayableAdActivity.root() = findViewById<RelativeLayout>(R.id.RootLayout)

    @Test
    fun createViewPutsTheWebViewUnderTheButtons() {
        // The WebView must be the first child, drawn below the buttons, and the mute button and
        // spinner must be hidden.
        val (screen, _) = PlayableAdExample.start()
        assertTrue(screen.root().getChildAt(0) is WebView)
        assertEquals(View.GONE, screen.muteBtn!!.visibility)
        assertEquals(View.GONE, screen.progressBar!!.visibility)
    }

    @Test
    fun createViewRejectsWhatItCannotShowAndLeavesTheLayout() {
        // After the expected p, the unchanged child count and the still-visible mute button and
        // spinner prove createView left the layout alone.
        fun rejects(message: String, cache: e?, dispose: Boolean = false) {
            val screen = Robolectric.buildActivity(PlayableAdActivity::class.java).setup().get()
            // Destroying first lets this case check that a disposed screen refuses content.
            if (dispose) screen.destroy()
            val children = screen.root().childCount
            try {
                screen.createView(q(), cache, 0, false)
                fail("no p for $message")
            } catch (error: p) {
                assertTrue(error.message, error.message!!.contains(message))
            }
            assertEquals(children, screen.root().childCount)
            assertEquals(View.VISIBLE, screen.muteBtn!!.visibility)
            assertEquals(View.VISIBLE, screen.progressBar!!.visibility)
        }
        rejects("already disposed", e(8, "Playable", null), dispose = true)
        rejects("target cache is NULL", null)
        rejects("not Playable type: Video", e(4, "Video", null))
        // A TextView passed where the other cases pass a WebView must fail with "no WebView".
        rejects("no WebView", e(8, "Playable", TextView(Robolectric.setupActivity(Activity::class.java))))
    }

    @Test
    fun installFirstShowsTheInfoPanelThenGoesToTheBase() {
        val (screen, _) = PlayableAdExample.start()
        // The first tap only reveals the bottom panel; the activity finishes on the second tap.
        screen.findViewById<View>(R.id.InstallBtn).performClick()
        assertEquals(View.VISIBLE, screen.bottomPanelView!!.visibility)
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.InstallBtn).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun destroyRemovesTheWebViewOnce() {
        val (screen, _) = PlayableAdExample.start()
        val web = screen.root().getChildAt(0)
        screen.destroy()
        // Idling runs any work destroy queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.disposed)
        assertEquals(-1, screen.root().indexOfChild(web))

        // With the WebView put back, a second destroy must leave it in place because the screen is
        // already disposed.
        screen.root().addView(web, 0)
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(web, screen.root().getChildAt(0))
    }

    @Test
    fun onViewClosedLeavesTheCacheAndClosesCompleted() {
        val (screen, cache) = PlayableAdExample.start()
        val content: n = a.a()!!
        // Closing with false must take the content out of cache.e(), reset state to 0 with an
        // empty message and finish with RESULT_OK.
        screen.onViewClosed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cache.e().contains(content))
        assertEquals(0, cache.state)
        assertEquals("", cache.stateMessage)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
