/*
 * Downloads each chapter in turn, pairing chapterIds with chapterFiles by index. Each non-null
 * result goes into downloadedMap under its file name. A chapter that throws is logged and skipped,
 * so one failure does not stop the rest.
 */
package com.daldalor.Models

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun QuestionsSelectionActivity.performDownloadChapters(
    downloadedMap: ConcurrentHashMap<String, String>,
    showDialog: Boolean,
    completedCount: Ref.IntRef,
    totalCount: Int
) {
    // chapterFiles needs at least as many entries as chapterIds, because the same index picks
    // both.
    chapterIds.forEachIndexed { index, chapterId ->
        try {
            val apiUrl = "https://content-server.example/appdata/api/get_questions.php?chapter_id=$chapterId"
            val fileName = chapterFiles[index]
            val cacheFile = QuestionsSelectionActivity.CacheManager.getFile(this, boardFolder, classFolder, subjectFolder, fileName)

            val downloadedData = downloadWithTimestampCheck(apiUrl, cacheFile)
            // A null result is not stored, so finishDownload's emptiness check counts only
            // chapters that returned data.
            if (downloadedData != null) {
                downloadedMap[fileName] = downloadedData
            }
        } catch (e: Exception) {
            Log.e("QuestionsSelection", "Error downloading chapter $chapterId", e)
        } finally {
            // Progress and throttling happen for every chapter, whatever the outcome
            if (showDialog) {
                withContext(Dispatchers.Main) {
                    updateDownloadProgress(completedCount, totalCount)
                }
            }
            // Waits 150 ms between chapters, even after a failure.
            delay(150)
        }
    }
}
