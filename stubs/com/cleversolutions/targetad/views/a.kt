// Stand-in for the ad SDK's base ad screen (not served, not rebuilt): a plain layout with the
// install button, a mute button, a progress bar and a hidden info panel.
package com.cleversolutions.targetad.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.cleversolutions.targetad.R
import com.cleversolutions.targetad.e
import com.cleversolutions.targetad.n

open class a : Activity(), View.OnClickListener {
    var disposed = false
        private set
    var muteBtn: View? = null
    var progressBar: View? = null
    var bottomPanelView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = RelativeLayout(this).apply { id = R.id.RootLayout }
        muteBtn = Button(this).apply { text = "Mute" }
        progressBar = ProgressBar(this)
        bottomPanelView = TextView(this).apply {
            text = "Ad"
            visibility = View.GONE
        }
        root.addView(muteBtn, place(RelativeLayout.ALIGN_PARENT_TOP))
        root.addView(progressBar, place(RelativeLayout.CENTER_IN_PARENT))
        root.addView(bottomPanelView, place(RelativeLayout.ALIGN_PARENT_BOTTOM))
        root.addView(Button(this).apply {
            id = R.id.InstallBtn
            text = "Install"
        }, place(RelativeLayout.ALIGN_PARENT_RIGHT))
        setContentView(root)
    }

    private fun place(rule: Int) = RelativeLayout.LayoutParams(-2, -2).apply { addRule(rule) }

    open fun createView(content: n, targetCache: e?, index: Int, resumeCall: Boolean) {
        current = content
    }

    // The real SDK would open the advertiser here.
    override fun onClick(v: View?) = finish()

    // android-all's Context has a hidden public destroy(), so this has to override it in public.
    override fun destroy() {
        disposed = true
    }

    open fun onViewClosed(completed: Boolean) {
        setResult(if (completed) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    fun showInfoGroup() {
        bottomPanelView?.visibility = View.VISIBLE
    }

    companion object {
        private var current: n? = null

        fun a() = current
    }
}
