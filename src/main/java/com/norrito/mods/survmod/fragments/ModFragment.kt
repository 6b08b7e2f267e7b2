/*
 * Shows one mod's page and walks the user through stages by switching which of five layouts is
 * visible: info, download, downloaded, instruction and final. onViewCreated fills the views from
 * the Mod passed under "mod" and wires every button. download resolves each file's address through
 * MainViewModel, writes its bytes to the app's files directory and sets that item's download flag.
 * savedFiles then reads those flags, so install and save only handle finished files, while rate
 * and openStore send the user to a store page.
 */
package com.norrito.mods.survmod.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.norrito.mods.survmod.AppAdapter
import com.norrito.mods.survmod.Application
import com.norrito.mods.survmod.BuildConfig
import com.norrito.mods.survmod.ImageListAdapter
import com.norrito.mods.survmod.R
import com.norrito.mods.survmod.databinding.DialogRateBinding
import com.norrito.mods.survmod.databinding.FragmentModBinding
import com.norrito.mods.survmod.model.Apk
import com.norrito.mods.survmod.model.Mod
import com.norrito.mods.survmod.viewmodels.MainViewModel
import java.io.File

/**
 * Package id used both to launch the app and, when it is not installed, to open its store page.
 */
private const val MINECRAFT = "com.mojang.minecraftpe"

/**
 * The mod page, one stage shown at a time: info, download, downloaded, instruction, final.
 */
class ModFragment : Fragment(R.layout.fragment_mod) {

    /**
     * Assigned in onViewCreated; show, download and every click listener read it, so none of them
     * may run before the view exists.
     */
    lateinit var binding: FragmentModBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentModBinding.bind(view)

        // Scoped to the activity, so this fragment shares the view model instance with the
        // activity's other fragments.
        val viewModel: MainViewModel by activityViewModels()
        // Throws when the arguments lack a serializable Mod under "mod"; the page cannot be built
        // without one.
        val mod = requireArguments().getSerializable("mod") as Mod

        binding.toolbar.title = mod.title
        binding.viewPager.adapter = ImageListAdapter(mod.imageList)
        // The empty configuration callback leaves tabs unlabelled, so they act only as page
        // indicators, one per gallery image.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.itemText.text = mod.text
        // Each stage layout repeats the title, so all four copies are filled.
        for (title in listOf(binding.itemTitle, binding.itemTitle2, binding.itemTitle3, binding.itemTitle4)) {
            title.text = mod.title
        }
        Glide.with(this).load(mod.image).into(binding.itemImaged)
        Glide.with(this).load(mod.image_2.url).into(binding.itemImaged2)
        // Templates are filled only when a native ad was already loaded; otherwise they stay
        // empty.
        Application.native?.let { ad ->
            for (template in listOf(binding.myTemplate, binding.myTemplate2, binding.myTemplate3,
                binding.myTemplateDialog, binding.myTemplateDialogDownload)) {
                template.setNativeAd(ad)
            }
        }

        binding.buttonToDownload.setOnClickListener { show(binding.layoutDownload) }
        binding.buttonDownload.setOnClickListener {
            // The dialog opens with only the spinner; download reveals the continue button once
            // every file has been written.
            binding.dialogDownload.visibility = View.VISIBLE
            binding.progressBarDownload.visibility = View.VISIBLE
            binding.buttonDownloadDialog.visibility = View.GONE
            download(viewModel, mod)
        }
        binding.buttonDownloadDialog.setOnClickListener {
            binding.dialogDownload.visibility = View.GONE
            show(binding.layoutDownloded)
        }
        binding.buttonInstall.setOnClickListener { binding.dialogInstall.visibility = View.VISIBLE }
        binding.buttonNext.setOnClickListener {
            binding.dialogInstall.visibility = View.GONE
            // Minecraft imports the file it is handed.
            savedFiles(mod).firstOrNull()?.let { file ->
                val uri = FileProvider.getUriForFile(requireContext(),
                    BuildConfig.APPLICATION_ID + ".provider", file)
                // The read grant lets the receiving app open this FileProvider URI; only the first
                // saved file is handed over, and when none was saved nothing starts but the
                // instruction stage still shows.
                startActivity(Intent(Intent.ACTION_VIEW, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
            show(binding.layoutInstruction)
        }
        binding.buttonOpen.setOnClickListener {
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launcher activity, and then the store page opens instead.
            val intent = requireContext().packageManager.getLaunchIntentForPackage(MINECRAFT)
            if (intent != null) startActivity(intent) else openStore(MINECRAFT)
        }
        binding.buttonSave.setOnClickListener {
            // mkdirs makes sure the public Downloads folder exists before any copy.
            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            folder.mkdirs()
            // Only files flagged as downloaded are copied, and overwrite true replaces a
            // same-named file from an earlier save.
            savedFiles(mod).forEach { it.copyTo(File(folder, it.name), true) }
            Toast.makeText(requireContext(), getString(R.string.saved_to, folder.path),
                Toast.LENGTH_LONG).show()
        }
        binding.buttonDone.setOnClickListener {
            show(binding.layoutFinal)
            // The rating dialog opens over the final stage just shown.
            rate()
        }

        val names = resources.getStringArray(R.array.apps_names)
        val ids = resources.getStringArray(R.array.apps_ids)
        binding.recyclerApps2.layoutManager = LinearLayoutManager(requireContext())
        // The two string arrays are paired by index, so apps_ids needs at least as many entries as
        // apps_names; every row uses the same icon.
        binding.recyclerApps2.adapter = AppAdapter(requireContext(), ArrayList(names.indices.map {
            Apk().apply {
                icon = R.drawable.app_icon
                name = names[it]
                url = ids[it]
            }
        }))
    }

    private fun show(stage: View) {
        for (layout in listOf(binding.layoutInfo, binding.layoutDownload, binding.layoutDownloded,
            binding.layoutInstruction, binding.layoutFinal)) {
            // Compares by identity, so afterwards exactly the given stage is visible and the other
            // four are gone.
            layout.visibility = if (layout == stage) View.VISIBLE else View.GONE
        }
    }

    private fun download(viewModel: MainViewModel, mod: Mod) {
        val downloads = mod.downloads ?: return
        // Each item is requested independently, so files can arrive in any order; completion is
        // checked after every write.
        for (item in downloads) {
            // The TDS address answers with the file's address, which is then downloaded.
            viewModel.checkTds(item.url).observe(viewLifecycleOwner) { address ->
                viewModel.downloadMod(address).observe(viewLifecycleOwner) { body ->
                    File(requireContext().filesDir, item.fileName).writeBytes(body.bytes())
                    item.download = true
                    // With two files, the first write sees one flag still false and changes
                    // nothing; the second sees both true and swaps the spinner for the button.
                    if (downloads.all { it.download }) {
                        binding.progressBarDownload.visibility = View.GONE
                        binding.buttonDownloadDialog.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Recomputed on each call from the download flags, mapping every finished item to its file in
     * filesDir by fileName.
     */
    private fun savedFiles(mod: Mod) =
        mod.downloads.orEmpty().filter { it.download }.map { File(requireContext().filesDir, it.fileName) }

    private fun rate() {
        val rate = DialogRateBinding.inflate(layoutInflater)
        // show() builds and displays the dialog at once, so the listeners below can dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).setView(rate.root).show()
        // Any rating change, whatever its value, opens this app's store page and then closes the
        // dialog.
        rate.ratingBar.setOnRatingBarChangeListener { _, _, _ ->
            openStore(BuildConfig.APPLICATION_ID)
            dialog.dismiss()
        }
        rate.rateNo.setOnClickListener { dialog.dismiss() }
    }

    private fun openStore(id: String) {
        // Tries the store app's link first; when no activity handles it, the web store page is
        // opened instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
