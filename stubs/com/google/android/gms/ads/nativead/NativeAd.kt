// Stand-in for Google Mobile Ads' native ad (not served, not rebuilt): a plain ad with nothing in it.
package com.google.android.gms.ads.nativead

class NativeAd
