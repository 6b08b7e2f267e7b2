/*
 * Boots MainActivity under Robolectric against one local ModServer and pumps the main looper until
 * a wanted state shows. launch sets RestApi's address before setup, and home builds on start and
 * then polls through await.
 */
package com.norrito.mods.survmod

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.norrito.mods.survmod.fragments.HomeFragment
import com.norrito.mods.survmod.rest.RestApi
import modserver.ModServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app against the mod server stand-in, as the launcher does, and waits on it. */
object TestApp {
    // One server for the JVM: RestApi keeps the first BASE_URL it is built with.
    private val server by lazy { ModServer.start(0) }
    /**
     * Reading host starts the server on first use; port 0 lets the OS pick a free port.
     */
    val host get() = "http://127.0.0.1:${server.address.port}"

    fun launch(): ActivityController<MainActivity> {
        RestApi.BASE_URL = host
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun start(): MainActivity = launch().get()

    /** Starts the app, lets the splash run its course and waits for the home list. */
    fun home(): Pair<MainActivity, RecyclerView> {
        val activity = start()
        // Moves the paused looper's clock on 5 s so delayed splash steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        var list: RecyclerView? = null
        await("home list") {
            val home = activity.supportFragmentManager.fragments.firstOrNull() as? HomeFragment
            list = home?.binding?.recyclerView?.takeIf { it.adapter != null }
            list != null
        }
        // await returns only after list is set, and otherwise fail throws, so the !! holds.
        return activity to list!!
    }

    fun await(what: String, condition: () -> Boolean) {
        // Up to 1000 rounds with 10 ms real sleeps gives about 10 s before failing.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
