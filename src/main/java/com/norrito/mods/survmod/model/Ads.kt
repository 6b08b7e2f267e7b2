/*
 * List entry holding an optional native ad, null until assigned.
 */
package com.norrito.mods.survmod.model

import com.google.android.gms.ads.nativead.NativeAd

class Ads : BaseItem() {
    var ads: NativeAd? = null
}
