/*
 * Hosts the app's screens as fragments swapped into content_frame, starting with a splash and
 * moving to the home and mod screens on request. openHome replaces the current screen without
 * adding a back-stack entry. openMod first runs Application.showInter and shows the mod screen on
 * the back stack only from inside that callback.
 */
package com.norrito.mods.survmod

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.norrito.mods.survmod.databinding.ActivityMainBinding
import com.norrito.mods.survmod.fragments.HomeFragment
import com.norrito.mods.survmod.fragments.ModFragment
import com.norrito.mods.survmod.fragments.SplashFragment
import com.norrito.mods.survmod.model.Mod

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a fresh start shows the splash; on recreation the restored fragment stays. Allowing
        // state loss lets the commit go through after state is saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, SplashFragment())
            .commitAllowingStateLoss()
    }
    fun openHome(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, HomeFragment())
            .commitAllowingStateLoss()
    }
    fun openMod(mod : Mod, position: Int){
        // The listener's Boolean is ignored, and the fragment transaction runs after the
        // interstitial closes or fails to show.
        Application.showInter(this) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, ModFragment().apply {
                    // ModFragment receives the mod as a Serializable under the key mod and its
                    // index under the key position.
                    arguments = Bundle().apply {
                        putSerializable("mod", mod)
                        putInt("position", position)
                    }
                })
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
