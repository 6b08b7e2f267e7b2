/*
 * Shows the url of each Image as a picture in a RecyclerView row built from ItemImageBinding.
 */
package com.norrito.mods.survmod

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrito.mods.survmod.databinding.ItemImageBinding
import com.norrito.mods.survmod.model.Image

import java.util.ArrayList

class ImageListAdapter(val list : ArrayList<Image>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * onCreateViewHolder only ever creates ViewHolder, so this type check always passes; images
     * skip Glide's memory cache and load again on each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ViewHolder){
            Glide.with(holder.itemView.context).load(item.url)
                .skipMemoryCache(true).into(holder.view.itemImage)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The binding is kept so onBindViewHolder can reach itemImage without a view lookup.
     */
    class ViewHolder(var view: ItemImageBinding) : RecyclerView.ViewHolder(view.root)
}
