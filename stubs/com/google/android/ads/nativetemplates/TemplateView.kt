// Stand-in for the native-ad TemplateView (not served, not rebuilt): shows the ad as a plain
// placeholder.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Ignores the ad, unlike the real TemplateView, which shows its contents.
     */
    fun setNativeAd(ad: NativeAd) {
        removeAllViews()
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.rgb(255, 224, 130))
            setPadding(0, 48, 0, 48)
        })
    }
}
