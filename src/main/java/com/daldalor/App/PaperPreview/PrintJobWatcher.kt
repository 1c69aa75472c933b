/*
 * Waits for a print job to end as completed, cancelled or failed, then clears the activity's
 * current job, puts the WebView back on a hardware layer and may restart printing. If the job info
 * or its page list is null, the size check fails and no retry happens.
 */
package com.daldalor.App.PaperPreview

import android.print.PrintJob
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.delay

suspend fun watchPrintJobAndRetry(activity: PaperPreviewActivity, job: PrintJob, webView: WebView) {
    // Polls every 300 ms until one of the three end states is reached.
    while (!job.isCompleted && !job.isCancelled && !job.isFailed) { delay(300) }
    activity.currentPrintJob = null
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    // A completed job with no printed pages is started again
    if (job.isCompleted && job.info?.pages?.size == 0) {
        delay(500)
        activity.createWebPrintJob(webView)
    }
}
