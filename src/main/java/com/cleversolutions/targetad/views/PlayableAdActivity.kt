/*
 * Displays a cached ad inside a WebView for an activity built on a, taking the view from the cache
 * entry instead of building one. createView checks state and the entry, attaches the WebView under
 * the layout's other children and then hands off to the base createView, and the other overrides
 * each add one step before delegating. The webView field ties creation to destroy, which detaches
 * that same view on the main handler.
 */
package com.cleversolutions.targetad.views

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.RelativeLayout

import com.cleversolutions.basement.CASHandler
import com.cleversolutions.targetad.R
import com.cleversolutions.targetad.e
import com.cleversolutions.targetad.n
import com.cleversolutions.targetad.p
import com.cleversolutions.targetad.q

internal class PlayableAdActivity : a() {

    private var webView: WebView? = null

    @Throws(p::class)
    override fun createView(content: n, targetCache: e?, index: Int, resumeCall: Boolean) {
        // Each failed precondition throws p, and only an entry whose g() returns 8 gets past these
        // checks.
        if (disposed) throw p("PlayableView create failed because view already disposed!")
        if (targetCache == null) throw p("PlayableView create failed because target cache is NULL!")
        if (targetCache.g() != 8)
            throw p("PlayableView create failed because target cache is not Playable type: ${targetCache.h()}")

        val handler = targetCache.a(content as q)
        // A handler that is not a WebView also ends creation with p.
        val view = handler as? WebView
            ?: throw p("PlayableView create failed because cache handler have no WebView instance!")

        muteBtn?.visibility = View.GONE
        progressBar?.visibility = View.GONE

        webView = view

        val root = findViewById<RelativeLayout>(R.id.RootLayout)
            ?: throw p("Root Layout is NULL")
        // Index 0 puts the WebView under the layout's existing children so the buttons stay on
        // top.
        root.addView(view, 0, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        findViewById<View>(R.id.InstallBtn)?.setOnClickListener(this)

        super.createView(content, targetCache, index, resumeCall)
    }

    override fun onClick(v: View?) {
        // The install button first reveals the hidden info panel
        if (v?.id == R.id.InstallBtn && bottomPanelView?.visibility != View.VISIBLE) {
            showInfoGroup()
            return
        }
        super.onClick(v)
    }

    public override fun destroy() {
        // Once disposed is set, neither the view removal nor the base destroy runs.
        if (disposed) return
        webView?.also { web ->
            findViewById<RelativeLayout>(R.id.RootLayout)?.also { root ->
                CASHandler.main { root.removeView(web) }
            }
        }
        super.destroy()
    }

    override fun onViewClosed(completed: Boolean) {
        if (disposed) return
        // The base close always gets true, whatever completed was; before that, when
        // content.b()?.b(8) exists, content is removed from its e() and it.a(0, "", null) runs.
        CASHandler.selft {
            a.a()?.let { content ->
                content.b()?.b(8)?.also {
                    it.e()?.remove(content)
                    it.a(0, "", null)
                }
            }
            super.onViewClosed(true)
        }
    }
}
