/*
 * Robolectric tests of the app end to end against the stub server reached through TestApp: startup
 * of analytics and ads, splash timing, recreation, the home list with its ad slot, opening a mod,
 * the view-model factory, paging and RestProvider's answers. Many assertions match exact messages
 * in Robolectric's log under fixed tags, and time is driven by idling the main looper, so delays
 * are counted in simulated seconds.
 */
package com.norrito.mods.survmod

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.cleversolutions.ads.android.CAS
import com.google.android.ads.nativetemplates.TemplateView
import com.norrito.mods.survmod.fragments.HomeFragment
import com.norrito.mods.survmod.fragments.ModFragment
import com.norrito.mods.survmod.model.Ads
import com.norrito.mods.survmod.model.BaseItem
import com.norrito.mods.survmod.model.Mod
import com.norrito.mods.survmod.rest.RestProvider
import com.norrito.mods.survmod.viewmodels.BaseViewModelFactory
import com.norrito.mods.survmod.viewmodels.MainViewModel
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Collects the messages logged under a tag so assertions can match their exact text.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun appStartSetsUpAnalyticsAndAds() {
        // Cleared first, so the later non-null check proves this start loaded the list rather than
        // an earlier test.
        Application.nativeList = null
        val activity = TestApp.start()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(logged("YandexMetrica").any { it.startsWith("activated") })
        // Consent and audience are checked together: 1 and 2 respectively.
        assertEquals(listOf(1, 2), listOf(CAS.getSettings().userConsent, CAS.getSettings().taggedAudience))
        assertTrue(CAS.getSettings().isAnalyticsCollectionEnabled)
        assertTrue(CAS.getSettings().allowInterstitialAdsWhenVideoCostAreLower)
        assertNotNull(Application.manager)
        assertSame(Application.manager, CAS.getManager())
        // Exactly one success line shows initialization ran only once.
        assertEquals(1, logged("tr").count { it == "CAS initialize success: true with error: null" })
        assertNotNull(Application.nativeList)

        // The analytics handler logs the SDK's events under "tr".
        Application.showInter(activity) {}
        // With no loaded ad the interstitial fails, and that failure must appear as a logged
        // event.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logged("tr").contains("Analytics log event Interstitial_show_failed:"))
    }

    @Test
    fun splashOpensHomeOnceAfterTheAdStep() {
        val activity = TestApp.start()
        var homes = 0
        // Counts HomeFragment creations; recursive false limits this to the activity's own
        // fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: android.os.Bundle?) {
                    if (f is HomeFragment) homes++
                }
            }, false)
        // At four seconds home is still closed; one more second brings the app-open ad's failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, homes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(logged("tr").contains("Analytics log event AppOpen_load_failed:"))
        // The ad failed, so neither the fallback timer nor anything else opens home again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, homes)
    }

    @Test
    fun recreationKeepsTheScreenShown() {
        // Rotated during the countdown: the old splash's timer must not run on it once it is gone.
        val app = TestApp.launch()
        // Two seconds in, still inside the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.recreate()
        // Ten more seconds let the new splash finish, leaving home as the first fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(app.get().supportFragmentManager.fragments[0] is HomeFragment)
        // Rotated on home: home stays.
        app.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.get().supportFragmentManager.fragments[0] is HomeFragment)
    }

    @Test
    fun homeListsModsWithAnAdSlotAfterTheFirst() {
        val (activity, list) = TestApp.home()
        val items = (list.adapter as ModListAdapter).list
        // Five items, mod then ad then three mods: the only ad sits at index 1.
        assertEquals(listOf(true, false, true, true, true), items.map { it is Mod })
        assertTrue(items[1] is Ads)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Stone Age Tools", first.findViewById<TextView>(R.id.itemName).text)
        // Images load asynchronously, so the test waits for a drawable instead of checking at
        // once.
        TestApp.await("mod image") { first.findViewById<ImageView>(R.id.itemImage).drawable != null }
        val ad = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TemplateView>(R.id.my_template)
        assertEquals(1, ad.childCount)

        val home = activity.supportFragmentManager.fragments[0] as HomeFragment
        // On home, next opens the install dialog and a tap on the dialog itself closes it.
        home.binding.buttonNext.performClick()
        assertEquals(View.VISIBLE, home.binding.dialogInstall.visibility)
        home.binding.dialogInstall.performClick()
        assertEquals(View.GONE, home.binding.dialogInstall.visibility)
    }

    @Test
    fun tappingAModOpensItsPage() {
        val (activity, list) = TestApp.home()
        // Position 2 is the second mod because the ad takes position 1; the page also receives
        // that position.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestApp.await("mod page") { activity.supportFragmentManager.fragments[0] is ModFragment }
        val args = activity.supportFragmentManager.fragments[0].requireArguments()
        assertEquals("Cave Survival", (args.getSerializable("mod") as Mod).title)
        assertEquals(2, args.getInt("position"))
    }

    @Test
    fun factoryGivesTheViewModelItsCreatorMakes() {
        val made = MainViewModel()
        val activity = TestApp.start()
        // The factory must return its lambda's instance rather than build a new one.
        val got = ViewModelProvider(activity, BaseViewModelFactory { made }).get(MainViewModel::class.java)
        assertSame(made, got)
    }

    /**
     * Polls 100 times, idling the looper and sleeping 10 ms, about a second, because the request
     * runs on a real network thread; null means no value arrived.
     */
    private fun mods(page: Int): ArrayList<BaseItem>? {
        TestApp.start()
        var got: ArrayList<BaseItem>? = null
        val viewModel = MainViewModel().apply { this.page = page }
        viewModel.getMods { got = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return got
    }

    /**
     * mods returns null when the callback never ran, so null separates nothing emitted from an
     * empty page.
     */
    @Test
    fun getModsEmitsAnEmptyPageAndNothingOnFailure() {
        // The ad slot after the first mod only is checked on the home list.
        assertEquals(emptyList<BaseItem>(), mods(2))
        // The server refuses page 0, and nothing is emitted.
        assertNull(mods(0))
    }

    @Test
    fun modImagesSplitIntoGalleryAndSecondImage() {
        // With images a, b and c, the second image is a and the gallery is b and c; a Mod without
        // images gets an empty gallery.
        val mod = mods(1)!![0] as Mod
        val urls = mod.images!!.map { it.url }
        assertEquals(urls.subList(1, 3), mod.imageList.map { it.url })
        assertEquals(urls[0], mod.image_2.url)
        assertEquals(emptyList<String>(), Mod().imageList)
    }

    /**
     * Returns the first value delivered; answered separates a delivered null from no answer, which
     * await waits for.
     */
    private fun <T> answer(call: (RestProvider) -> androidx.lifecycle.LiveData<T>): T? {
        TestApp.start()
        val data = call(RestProvider())
        var got: T? = null
        var answered = false
        data.observeForever {
            got = it
            answered = true
        }
        TestApp.await("answer") { answered }
        return got
    }

    @Test
    fun restProviderAnswers() {
        val host = TestApp.host
        // The TDS path answers with a redirect, so its Location comes back; a plain page yields
        // its body text.
        assertEquals("$host/files/wild_farming.mcaddon",
            answer { it.checkTds("$host/tds/wild_farming.mcaddon") })
        assertTrue(answer { it.checkTds("$host/modsSurvival?page=1") }!!.startsWith("[{"))
        val body: ResponseBody? = answer { it.downloadFile("$host/files/wild_farming.mcaddon") }
        // Matching the stub file's size on disk confirms the whole body arrived.
        assertEquals(java.io.File("stubs/modserver/files/wild_farming.mcaddon").length(), body!!.contentLength())
        // A refused connection and a missing file both come back as null.
        assertNull(answer { it.checkTds("http://127.0.0.1:1/tds/x") })
        assertNull(answer { it.downloadFile("$host/files/missing") })
    }
}
