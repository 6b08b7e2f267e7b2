/*
 * Builds the home screen's mod list once the view exists. It asks Application to preload a native
 * ad, then requests the mods from the activity-scoped MainViewModel. When the mods arrive, it
 * hides the progress bar and installs a ModListAdapter. Tapping a mod asks Application to load
 * native ads again and then hands the Mod and its position to MainActivity.openMod.
 */
package com.norrito.mods.survmod.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrito.mods.survmod.Application
import com.norrito.mods.survmod.MainActivity
import com.norrito.mods.survmod.ModListAdapter
import com.norrito.mods.survmod.R
import com.norrito.mods.survmod.databinding.FragmentHomeBinding
import com.norrito.mods.survmod.model.Mod
import com.norrito.mods.survmod.viewmodels.MainViewModel

class HomeFragment: Fragment(R.layout.fragment_home) {

    lateinit var binding: FragmentHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHomeBinding.bind(view)

        // activityViewModels shares one MainViewModel with the hosting activity, so the loaded
        // mods outlive this fragment's view.
        val viewModel: MainViewModel by activityViewModels()
        val activity = requireActivity() as MainActivity

        Application.loadNativ(requireContext())
             viewModel.getMods { mods ->
                 if (!isAdded) return@getMods

                 binding.progressBar.visibility = View.GONE
                 binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                 binding.recyclerView.adapter = ModListAdapter(mods) { mod: Mod, i: Int ->
                     Application.loadNativList(requireContext())
                     activity.openMod(mod, i)
                 }
             }

        binding.dialogInstall.setOnClickListener { it.visibility = View.GONE }

    }

}
