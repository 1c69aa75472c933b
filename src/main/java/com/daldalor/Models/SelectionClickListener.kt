/*
 * Routes a confirm click to one of two static handlers on the selection activity. It passes along
 * the shared selection reference, item list, container, label and both buttons.
 */
package com.daldalor.Models

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

class SelectionClickListener(
    val selectionRef: Ref.ObjectRef<*>,
    val items: ArrayList<Any>,
    val container: FrameLayout,
    val activity: QuestionsSelectionActivity,
    val label: TextView, val leftButton: Button, val rightButton: Button, private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 takes the custom-selection path. Every other value, not only 1, goes to the
        // standard confirm.
        when (mode) {
            0 -> QuestionsSelectionActivity.onCustomSelectionConfirm(v,leftButton, rightButton, container, label, activity, items, selectionRef)
            else -> {
                QuestionsSelectionActivity.onSelectionConfirm(
                    v,
                    leftButton, rightButton, container, label, activity, items, selectionRef
                )
            }
        }
    }
}
