/*
 * Shows a mixed list of mod entries and native ad rows in a RecyclerView. getItemViewType maps
 * each list element to type 0 for a Mod and 1 for anything else, and onCreateViewHolder inflates
 * the matching binding. onBindViewHolder then fills the row. A mod row gets its image through
 * Glide, its title and a click handler that passes the Mod and its position to listener. An ad row
 * shows the shared preloaded native ad from Application or starts its own load. The adapter reads
 * the caller's list directly, so the row count and bound content follow whatever that list holds.
 */
package com.norrito.mods.survmod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.norrito.mods.survmod.databinding.ItemAdsBinding
import com.norrito.mods.survmod.databinding.ItemModBinding
import com.norrito.mods.survmod.model.Ads
import com.norrito.mods.survmod.model.BaseItem
import com.norrito.mods.survmod.model.Mod

/**
 * The list is used as passed in, so changes made to it elsewhere reach the view only after the
 * usual RecyclerView notify calls.
 */
class ModListAdapter(val list: ArrayList<BaseItem>, var listener: (Mod, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 0 = mod item, 1 = native ad item
    override fun getItemViewType(position: Int): Int {
        // Any element that is not a Mod, such as an Ads entry, becomes type 1 and gets an ad row.
        return if (list[position] is Mod) 0 else 1
    }


    class ViewHolder(var view: ItemModBinding) : RecyclerView.ViewHolder(view.root)
    class ViewHolderAds(var view: ItemAdsBinding) : RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Only type 0 gets a mod row; any other value falls through to the ad layout, matching the
         * two-way split in getItemViewType.
         */
        return if (viewType == 0) {
            ViewHolder(
                ItemModBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else
            ViewHolderAds(
                ItemAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]

        // Both the holder class and the item class are checked, so a mismatched pair binds nothing
        // instead of failing a cast.
        if (holder is ViewHolder) {
            if(item is Mod) {
                Glide
                    .with(holder.itemView.context)
                    .load(item.image)
                    .skipMemoryCache(true)
                    .into(holder.view.itemImage)


                holder.view.itemName.text = item.title

                holder.itemView.setOnClickListener {
                    listener.invoke(item, position)
                }
            }
        }

        if (holder is ViewHolderAds) {
            if(item is Ads) {

                // Use the preloaded native ad; load a new one if none is available
                item.ads = Application.nativeList
                if(item.ads != null) {
                    holder.view.myTemplate.setNativeAd(item.ads!!)
                }
                if(item.ads == null) {

                    // When no shared ad is available, each bind of this row starts its own load.
                    // The result is stored on the item, and set on this holder while it still
                    // shows this row.
                    val adLoader = AdLoader.Builder(
                        holder.itemView.context,
                        holder.itemView.context.resources.getString(R.string.nativ)
                    )
                        .forNativeAd { ad: NativeAd ->
                            item.ads = ad
                            // An equal bindingAdapterPosition means this holder has not been
                            // rebound since the load began; for example, if a load started for row
                            // 4 finishes after the holder moved to row 9, the ad is kept only on
                            // the item.
                            if (holder.bindingAdapterPosition == position)
                                holder.view.myTemplate.setNativeAd(ad)

                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                            }
                        })
                        .build()

                    // The load runs asynchronously and delivers its result through the forNativeAd
                    // callback above.
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }

    }


    override fun getItemCount() = list.size

}
