/*
 * Runs the splash screen: after a fixed five-second wait it loads an app-open ad through CAS, then
 * moves to MainActivity's home screen. The timer field serves two stages in turn, first the
 * initial wait and then a five-second fallback that opens home if the ad has not loaded. A loaded
 * ad cancels that fallback and is shown, and closing it or failing to show it opens home.
 * startMain checks isAdded, so callbacks arriving after the fragment has left do nothing, and
 * onDestroyView cancels whichever timer is current.
 */
package com.norrito.mods.survmod.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.CASAppOpen
import com.cleversolutions.ads.LoadAdCallback
import com.cleversolutions.ads.android.CAS
import com.norrito.mods.survmod.MainActivity
import com.norrito.mods.survmod.R
import com.norrito.mods.survmod.databinding.FragmentSplashBinding
import java.util.concurrent.TimeUnit

class SplashFragment : Fragment(R.layout.fragment_splash) {

    lateinit var binding: FragmentSplashBinding

    var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSplashBinding.bind(view)

        val delay = TimeUnit.SECONDS.toMillis(5)

        // The one-second tick interval has no effect because onTick is empty; only onFinish acts.
        timer = object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                createAppOpenAd()
            }
        }.also { it.start() }
    }

    private fun createAppOpenAd() {
        val manager = CAS.getManager()
        // With no CAS manager available, the ad is created from a fixed id string instead of the
        // manager.
        val contentAd: CASAppOpen = if (manager == null) CASAppOpen.create("YOUR_CAS_ID")
        else CASAppOpen.create(manager)
        contentAd.setContentCallback(object : AdCallback {
            override fun onShown(ad: AdStatusHandler) = Unit

            override fun onShowFailed(message: String) {
                startMain()
            }

            override fun onClosed() {
                startMain()
            }
        })
        // The second argument is true only when the current orientation is landscape.
        contentAd.loadAd(requireContext(),
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            object : LoadAdCallback {
                override fun onAdFailedToLoad(error: AdError) {
                    timer?.cancel()
                    startMain()
                }

                override fun onAdLoaded() {
                    // A late ad finds the fallback has already left the splash, and is not shown.
                    if (!isAdded) return
                    timer?.cancel()
                    contentAd.show(requireActivity())
                }
            })

        // Fallback: open the main screen if the ad does not load in time
        val delay = TimeUnit.SECONDS.toMillis(5)

        timer = object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                startMain()
            }
        }.also { it.start() }
    }

    fun startMain(){
        // A callback that comes after the splash has left opens nothing.
        if (isAdded) (requireActivity() as MainActivity).openHome()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }



}
