/*
 * Swaps the loading view for the question web view once a page finishes. If a scroll offset was
 * saved, it then scrolls the page back to it through JavaScript.
 */
package com.daldalor.Models

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class PaperEditorWebViewClient(private val activity: Quick_PaperEditorActivity):WebViewClient() {
     override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.loadingContainer.visibility = View.GONE
        activity.binding.questionsWebView.visibility = View.VISIBLE

        // A zero or negative offset skips the restore, so a page opened at the top makes no
        // JavaScript call.
        if (activity.scrollYPosition > 0 && view != null) {
            // Restore the saved scroll position after a short delay
            view.postDelayed({
                scrollToSavedPosition(view,activity)
            }, 200)
        }
    }

    companion object{
        private fun scrollToSavedPosition(view: WebView, activity: Quick_PaperEditorActivity) {
            val js = "window.scrollTo(0, ${activity.scrollYPosition});"
            view.evaluateJavascript(js, null)
        }
    }

}
