/*
 * Serializable wrapper for one image url, read-only from Kotlin code.
 */
package com.norrito.mods.survmod.model

import java.io.Serializable

class Image : Serializable {
    val url: String=""
}
