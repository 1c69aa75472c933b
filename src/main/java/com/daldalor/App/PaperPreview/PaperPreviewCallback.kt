package com.daldalor.App.PaperPreview

import android.webkit.ValueCallback
import android.webkit.WebView

/** Hands the result of a JavaScript evaluation in the preview WebView back to the activity. */
class PaperPreviewCallback(
    @JvmField val webView: WebView,
    @JvmField val handler: () -> Unit,
    @JvmField val callback: IntArray,
    @JvmField val pageIndex: Int
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // pageIndex is passed on unchanged.
        PaperPreviewActivity.onWebViewEvaluated(webView, callback, pageIndex, handler, value)
    }
}
