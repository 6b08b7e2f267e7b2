/*
 * Robolectric tests of ModFragment's stages against the stub server, each starting on home and
 * tapping the first mod. download walks from info to downloaded over the real network, so the
 * install and save tests begin with files already in filesDir. Started activities are read back
 * from the application's shadow one at a time, in the order they were started.
 */
package com.norrito.mods.survmod

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.RatingBar
import org.robolectric.RuntimeEnvironment
import com.norrito.mods.survmod.fragments.ModFragment
import com.norrito.mods.survmod.model.Mod
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModFragmentTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home, then a tap on the first mod, which has two files. */
    private fun open(): ModFragment {
        val (activity, list) = TestApp.home()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.await("mod page") { activity.supportFragmentManager.fragments[0] is ModFragment }
        return activity.supportFragmentManager.fragments[0] as ModFragment
    }

    /**
     * The flag checks rely on this giving back the Mod whose downloads the fragment marks.
     */
    private fun ModFragment.mod() = requireArguments().getSerializable("mod") as Mod

    /**
     * Leaves the page on the downloaded stage with both files written.
     */
    private fun download(): ModFragment = open().apply {
        binding.buttonToDownload.performClick()
        binding.buttonDownload.performClick()
        // The continue button appears only after every file was saved, so this waits for it.
        TestApp.await("download") { binding.buttonDownloadDialog.visibility == View.VISIBLE }
        binding.buttonDownloadDialog.performClick()
    }

    /**
     * Each call takes out the oldest unread started intent, or gives null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun pageShowsTheMod() {
        val page = open()
        assertEquals("Stone Age Tools", page.binding.toolbar.title)
        assertEquals("Stone Age Tools", page.binding.itemTitle.text)
        assertEquals(page.mod().text, page.binding.itemText.text)
        assertEquals(View.VISIBLE, page.binding.layoutInfo.visibility)
        assertEquals(1, page.binding.myTemplate.childCount)
        // Two tabs and two pages match the first mod's gallery.
        assertEquals(2, page.binding.tabLayout.tabCount)
        assertEquals(2, page.binding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun downloadSavesEveryFileThroughItsTdsAddress() {
        val page = open()
        page.binding.buttonToDownload.performClick()
        assertEquals(View.VISIBLE, page.binding.layoutDownload.visibility)
        page.binding.buttonDownload.performClick()
        assertEquals(View.VISIBLE, page.binding.dialogDownload.visibility)
        assertEquals(View.GONE, page.binding.buttonDownloadDialog.visibility)

        TestApp.await("download") { page.binding.buttonDownloadDialog.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.progressBarDownload.visibility)
        val downloads = page.mod().downloads!!
        assertEquals(2, downloads.size)
        for (item in downloads) {
            assertTrue(item.download)
            // Each saved file must match the stub server's copy byte for byte.
            assertArrayEquals(File("stubs/modserver/files", item.fileName).readBytes(),
                File(app.filesDir, item.fileName).readBytes())
        }
        page.binding.buttonDownloadDialog.performClick()
        assertEquals(View.GONE, page.binding.dialogDownload.visibility)
        assertEquals(View.VISIBLE, page.binding.layoutDownloded.visibility)
    }

    @Test
    fun installHandsTheSavedFileToAViewer() {
        val page = download()
        page.binding.buttonInstall.performClick()
        assertEquals(View.VISIBLE, page.binding.dialogInstall.visibility)
        page.binding.buttonNext.performClick()
        val sent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The content URI carries the app's provider authority and names the first downloaded
        // file.
        assertEquals("content://com.norrito.survmod.provider/mods/stone_age_tools.mcaddon", sent.data.toString())
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(View.VISIBLE, page.binding.layoutInstruction.visibility)
        assertEquals(View.GONE, page.binding.dialogInstall.visibility)
    }

    @Test
    fun openStartsMinecraftOrItsStorePage() {
        val page = open()
        page.binding.buttonOpen.performClick()
        // Without the package installed, the store app link is what gets started.
        assertEquals("market://details?id=com.mojang.minecraftpe", nextStarted()!!.data.toString())

        val minecraft = ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity")
        // Registering a launcher activity for the package makes getLaunchIntentForPackage return
        // an intent that targets it.
        shadowOf(app.packageManager).addActivityIfNotPresent(minecraft)
        shadowOf(app.packageManager).addIntentFilterForActivity(minecraft,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        page.binding.buttonOpen.performClick()
        assertEquals(minecraft, nextStarted()!!.component)
    }

    @Test
    fun saveCopiesTheFilesToDownloads() {
        val page = download()
        page.binding.buttonSave.performClick()
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        for (item in page.mod().downloads!!) {
            assertArrayEquals(File(app.filesDir, item.fileName).readBytes(), File(folder, item.fileName).readBytes())
        }
        // The toast text comes from saved_to filled with the folder path.
        assertEquals("Saved to ${folder.path}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherAppsOpenTheirStorePages() {
        val page = open()
        page.binding.buttonDone.performClick()
        assertEquals(View.VISIBLE, page.binding.layoutFinal.visibility)
        val apps = page.binding.recyclerApps2
        // Rows exist only after layout, so the test waits before tapping the first one.
        TestApp.await("apps") { apps.findViewHolderForAdapterPosition(0) != null }
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first app row opens the store page for the first entry of apps_ids.
        assertEquals("market://details?id=YOUR_APP_ID_1", nextStarted()!!.data.toString())
    }

    @Test
    fun rateOpensTheStorePageOrJustCloses() {
        val page = open()
        page.binding.buttonDone.performClick()
        // Done opens the rating dialog, which is the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rateNo).performClick()
        assertFalse(dialog.isShowing)
        // Declining only closes the dialog and starts nothing.
        assertNull(nextStarted())

        page.binding.buttonDone.performClick()
        val again = ShadowDialog.getLatestDialog()
        // Setting the rating from code still fires the change listener, which opens this app's
        // store page and dismisses the dialog.
        again.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        assertEquals("market://details?id=com.norrito.survmod", nextStarted()!!.data.toString())
        assertFalse(again.isShowing)
    }
}
