/*
 * Dispatches a no-argument call by kind: kinds 0 to 2 hand two captured values to handlers on the
 * boards, classes and paper-preview screens, and any other kind runs a regex search.
 */
package com.daldalor.App.Boards

import android.webkit.WebView
import com.daldalor.App.Classes.ClassModel
import com.daldalor.App.Classes.ClassesActivity
import com.daldalor.App.PaperPreview.PaperPreviewActivity
import k4.e_2
import k4.g_2

/** Runs one of several no-argument callbacks, chosen by [kind], on the captured values. */
class ActionCallable(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> BoardsActivity.openClassesForBoard(first as BoardsActivity, second as BoardModel)
        1 -> ClassesActivity.openSubjects(first as ClassesActivity, second as ClassModel)
        2 -> PaperPreviewActivity.prepareWebViewForPrint(first as WebView, second as PaperPreviewActivity)
        else -> (first as g_2).a.let { p ->
            val m = p.matcher(second as String)
            // Searches from index 0; no match gives null, otherwise the matcher and input string
            // are wrapped together.
            if (!m.find(0)) null else e_2(m, second)
        }
    }
}
