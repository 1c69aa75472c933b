package com.daldalor.App.PaperPreview

import android.webkit.ValueCallback
import android.webkit.WebView

/** Hands the result of a JavaScript evaluation in the preview WebView back to the activity. */
class PaperPreviewCallback(
    @JvmField val webView: WebView,
    @JvmField val action: () -> Unit,
    @JvmField val retries: IntArray,
    @JvmField val maxRetries: Int
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // maxRetries is passed on unchanged.
        PaperPreviewActivity.onWebViewEvaluated(webView, retries, maxRetries, action, value)
    }
}
