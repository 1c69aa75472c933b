/*
 * Shows the download dialog before calling performDownload with its dialog flag set.
 */
package com.daldalor.Models

internal suspend fun QuestionsSelectionActivity.downloadWithDialog() {
    showDownloadDialog()
    performDownload(true)
}
