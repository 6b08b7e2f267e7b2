/*
 * Lists Apk items in a RecyclerView, with each row showing a name and an icon loaded by Glide, and
 * opens the store page for the item's url value when its row is tapped. The adapter reads list
 * directly, so after the caller changes the list it has to notify the adapter before the rows
 * match.
 */
package com.norrito.mods.survmod

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrito.mods.survmod.model.Apk

import java.util.ArrayList

class AppAdapter(var context: Context, var list : ArrayList<Apk>) : RecyclerView.Adapter<AppAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.item_apk, parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.name
        // skipMemoryCache makes every bind load the icon again instead of taking it from Glide's
        // memory cache.
        Glide.with(context).load(item.icon)
            .skipMemoryCache(true).into(holder.image)
        holder.itemView.setOnClickListener {
            // The market: scheme is tried first, and if no app handles it the same id is opened as
            // a web page; a failure of that second start is not caught here.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + item.url)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + item.url)
                    )
                )
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView = view.findViewById(R.id.item_name)
        val image : ImageView = view.findViewById(R.id.item_image)
    }
}
