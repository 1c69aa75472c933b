/*
 * Restores the preview screen after a favorite save attempt. It hides the progress bar, re-enables
 * the controls that fit the current mode, and reports success or failure in a toast.
 */
package com.daldalor.App.PaperPreview

import android.view.View
import android.widget.Toast

fun finishFavoriteSave(activity: PaperPreviewActivity, savedFileName: String?) {
    activity.binding.progressBar.visibility = View.GONE
    activity.binding.btnPrint.isEnabled = true
    activity.binding.btnSettings.isEnabled = true

    // Outside favorite mode, the favorite and view-favorites buttons come back; in favorite mode,
    // only Edit is re-enabled.
    if (!activity.isFavoriteMode) {
        activity.binding.btnFavorite.isEnabled = true
        activity.binding.btnViewFavorites.isEnabled = true
    } else {
        activity.binding.btnEdit.isEnabled = true
    }

    if (savedFileName != null) {
        // Keeps the text before the first underscore, so "Physics_1712.html" is shown as
        // "Physics"; a name with no underscore is kept whole.
        val fileName = savedFileName.substringBefore("_")
        Toast.makeText(activity, "Paper saved to favorites: $fileName", Toast.LENGTH_LONG).show()
    } else {
        Toast.makeText(activity, "Failed to save paper to favorites.", Toast.LENGTH_LONG).show()
    }
}
