/*
 * Plain holder of an icon number, a name and a url.
 */
package com.norrito.mods.survmod.model

class Apk {
    var icon: Int = 0
    var name: String = ""
    var url: String = ""
}
