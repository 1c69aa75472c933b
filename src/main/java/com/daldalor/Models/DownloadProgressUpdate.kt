/*
 * Counts one more finished chapter and shows the progress as a percentage and as a count.
 */
package com.daldalor.Models

import kotlin.jvm.internal.Ref

internal fun QuestionsSelectionActivity.updateDownloadProgress(
    completedCount: Ref.IntRef,
    totalCount: Int
) {
    completedCount.element++
    val progress = (completedCount.element * 100) / totalCount
    QuestionsSelectionActivity.progressBar?.setProgress(progress, true)
    QuestionsSelectionActivity.tvProgressStatus?.text = "Updating chapters: ${completedCount.element} / $totalCount"
}
