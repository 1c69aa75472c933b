/*
 * When the page finishes loading, hides the generator's loading overlay, refreshes its empty state
 * and restores the saved vertical scroll. It restores the scroll by running a JavaScript scrollTo
 * after a 200 ms delay.
 */
package com.daldalor.custom

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomPaperWebViewClient(private val generator: Custom_Paper_Generator) : WebViewClient() {

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    generator.binding.loadingContainer.visibility = View.GONE
    generator.checkEmptyState() // Update the empty-state view

    // Scroll to saved position if we have one
    if (generator.scrollYPosition > 0 && view != null) {
      view.postDelayed({ scrollToSavedPosition(view, generator) }, 200L)
    }
  }

  private fun scrollToSavedPosition(view: WebView, generator: Custom_Paper_Generator) {
    // scrollYPosition is read when the delayed call runs, not when it was posted, so the latest
    // saved value is used.
    val scrollJS = "window.scrollTo(0, ${generator.scrollYPosition});"
    view.evaluateJavascript(scrollJS, null)
  }
}
