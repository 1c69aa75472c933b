/*
 * Exposes two JavaScript-callable methods that the question page uses to move between chapters and
 * to toggle selections. Bridge calls arrive on a WebView background thread, so each call switches
 * to the UI thread before touching activity state.
 */
package com.daldalor.Models

import android.webkit.JavascriptInterface

class WebViewBridge(private val activity: QuestionsSelectionActivity) {

    @JavascriptInterface
    fun navigateChapter(dir: String) {
        activity.runOnUiThread {
            val previous = activity.currentChapterIndex

            // The index stays between 0 and totalChapters - 1. Any other dir string, or a step
            // past either end, leaves it unchanged and triggers nothing.
            if (dir == "next" && activity.currentChapterIndex < activity.totalChapters - 1) {
                activity.currentChapterIndex++
            } else if (dir == "prev" && activity.currentChapterIndex > 0) {
                activity.currentChapterIndex--
            }

            if (previous != activity.currentChapterIndex) {
                if (activity.binding.switchTopicFilter.isChecked) {
                    // Clear the topics and ask for them again for the new chapter
                    activity.selectedTopics.clear()
                    activity.showTopicSelectionDialog()
                } else {
                    activity.renderQuestionsInWebView()
                }
            }
        }
    }

    @JavascriptInterface
    fun updateSelection(id: String, type: String, isChecked: Boolean) {
        activity.runOnUiThread {
            // The board-pattern switch chooses strict swapping over manual toggling. Counts are
            // refreshed afterwards in either case.
            if (activity.binding.boardpatternAuto.isChecked) {
                activity.handleStrictSwap(id, type, isChecked)
            } else {
                activity.handleManual(id, type, isChecked)
            }
            activity.updateSelectionCounts()
        }
    }
}
