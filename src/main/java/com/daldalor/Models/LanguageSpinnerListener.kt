/*
 * Maps a spinner position to a language string and pushes it into the editor activity, reloading
 * its web view.
 */
package com.daldalor.Models

import android.view.View
import android.widget.AdapterView

class LanguageSpinnerListener(
    private val languages: Array<String>,
    private val activity: Quick_PaperEditorActivity
) : AdapterView.OnItemSelectedListener {
     override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selected = languages[position]
        // Skipping an unchanged value avoids a reload when the spinner reports the current item
        // again.
        if (selected != activity.originalLanguageMode) {
            activity.originalLanguageMode = selected
            activity.refreshWebView()
        }
    }

     override fun onNothingSelected(parent: AdapterView<*>) {}
}
