/*
 * Mod record as read from the server's list; as a BaseItem it can share a list with ad slots.
 */
package com.norrito.mods.survmod.model

import java.io.Serializable

class Mod : BaseItem(), Serializable {
    var title: String = ""
    var position: Int = 0
    var image: String = ""
    var category: String = ""
    var post: String = ""
    var views: String = ""
    var rates: String = ""
    var patch: String = ""
    var cookie: String = ""
    var nativ_1: String = ""
    var nativ_2: String = ""
    var nativ_3: String = ""
    var nativ_4: String = ""
    var inter_1: String = ""
    var inter_2: String = ""
    var images: ArrayList<Image>? = null
    var downloads: ArrayList<Download>? = null
    var text: String? = null
    var support = ""
    var url: String = ""

    /**
     * Copies entries 1 and 2 of images and skips entry 0; empty when images is null, throws when
     * it has fewer than three entries.
     */
    val imageList: ArrayList<Image>
        get() {
            val imageList = ArrayList<Image>()
            images?.let {
                imageList.add(it[1])
                imageList.add(it[2])
            }
            return imageList
        }

    /**
     * Entry 0 of images; throws when images is null or empty.
     */
    val image_2: Image
        get() = images!![0]
}
