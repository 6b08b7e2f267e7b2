/*
 * Runs the whole app once as a manual entry point rather than a check: it points RestApi at the
 * given server, lets the splash run, waits for home's list, prints each row and writes the screen
 * to a PNG. Native graphics mode and the fixed 360x640 dp xhdpi screen let drawing the decor view
 * give real pixels of a known size.
 */
package com.norrito.mods.survmod

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import com.norrito.mods.survmod.fragments.HomeFragment
import com.norrito.mods.survmod.model.Mod
import com.norrito.mods.survmod.rest.RestApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app on Robolectric against the mod server given as -Dmodserver=http://127.0.0.1:PORT,
 * prints the home list's rows and saves a screenshot (README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        // Set before the activity starts, since requests made during setup use it; without the
        // property the run stops with the usage hint.
        RestApi.BASE_URL = System.getProperty("modserver") ?: error("give -Dmodserver=http://127.0.0.1:PORT")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Five simulated seconds cover the splash and its ad step before home is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        TestApp.await("home list") {
            (activity.supportFragmentManager.fragments.firstOrNull() as? HomeFragment)?.binding?.recyclerView?.adapter != null
        }
        val list = (activity.supportFragmentManager.fragments[0] as HomeFragment).binding.recyclerView
        for (item in (list.adapter as ModListAdapter).list) {
            println(if (item is Mod) "mod: ${item.title} (${item.image})" else "ad slot")
        }
        // Waits for the first row's image so the screenshot shows loaded pictures rather than
        // empty views.
        TestApp.await("images") { list.getChildAt(0).findViewById<ImageView>(R.id.itemImage).drawable != null }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and alpha
        // for the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/home.png")
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value has no effect; use closes the stream even on
        // failure.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }
}
