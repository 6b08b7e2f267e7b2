/*
 * Serializable download entry; only the download flag is writable from Kotlin code.
 */
package com.norrito.mods.survmod.model

import java.io.Serializable

class Download : Serializable {
    var download = false
    val fileName: String = ""
    val length: Long = 0
    val title: String = ""
    val url: String = ""
}
