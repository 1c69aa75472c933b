/*
 * When showDialog is set, closes the progress dialog and reports the outcome; otherwise it does
 * nothing.
 */
package com.daldalor.Models

import android.widget.Toast
import java.util.concurrent.ConcurrentHashMap

internal fun QuestionsSelectionActivity.finishDownload(
    showDialog: Boolean,
    downloadedMap: ConcurrentHashMap<String, String>
) {
    if (showDialog) {
        QuestionsSelectionActivity.progressDialog?.dismiss()
        // An empty map means no chapter returned data, and that is reported as already up to date.
        if (downloadedMap.isNotEmpty()) {
            displayData(loadFromCache())
            Toast.makeText(this, "Update complete", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Data is up to date", Toast.LENGTH_SHORT).show()
        }
    }
}
