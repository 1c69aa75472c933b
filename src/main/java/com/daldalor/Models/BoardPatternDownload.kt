/*
 * Returns whatever downloadWithTimestampCheck gives back for the board pattern URL and target
 * file.
 */
package com.daldalor.Models

import java.io.File

internal fun QuestionsSelectionActivity.loadDownloadedBoardPattern(
    urlStr: String,
    file: File
): String? {
    return downloadWithTimestampCheck(urlStr, file)
}
