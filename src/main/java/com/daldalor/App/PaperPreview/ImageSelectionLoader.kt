/*
 * Converts a picked image to Base64 off the main thread. It then stores the result as either the
 * header logo or the watermark image in the activity's settings and reports the outcome in a
 * toast.
 */
package com.daldalor.App.PaperPreview

import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAndApplyImage(activity: PaperPreviewActivity, uri: Uri, isHeaderLogo: Boolean) {
    // Only the conversion runs on IO; the settings updates and toasts resume in the caller's
    // context.
    val base64String = withContext(Dispatchers.IO) {
        activity.uriToBase64(activity, uri)
    }
    if (base64String != null) {
        if (isHeaderLogo) {
            activity.settings.logoBase64 = base64String
            // Choosing a logo also turns logo inclusion on, while the watermark branch sets no
            // such flag.
            activity.settings.includeLogo = true
            Toast.makeText(activity, "Logo selected", Toast.LENGTH_SHORT).show()
        } else {
            activity.settings.watermarkImageBase64 = base64String
            Toast.makeText(activity, "Watermark image selected", Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(activity, "Failed to load image.", Toast.LENGTH_SHORT).show()
    }
}
