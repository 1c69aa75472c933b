package com.daldalor.App.PaperPreview

import android.webkit.ValueCallback
import android.webkit.WebView
import common.Supplier
import kotlin.jvm.internal.s_2

/** Hands the result of a JavaScript evaluation in the preview WebView back to the activity. */
class PaperPreviewCallback(
    @JvmField val webView: WebView,
    @JvmField val handler: Supplier,
    @JvmField val callback: s_2,
    @JvmField val pageIndex: Int
) : ValueCallback<Any> {
    override fun onReceiveValue(value: Any) {
        // The value is cast to String, so a result of any other type throws ClassCastException
        // here. pageIndex is passed on unchanged.
        PaperPreviewActivity.onWebViewEvaluated(webView, callback, pageIndex, handler, value as String)
    }
}
