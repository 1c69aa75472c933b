/*
 * Click listener for Quick_PaperEditorActivity that forwards the clicked view to one of four
 * static handlers, fixed by the mode given at construction.
 */
package com.daldalor.Models;

import android.view.View;

public final class QuickEditorClickListener implements View.OnClickListener {
    public final int mode;
    public final Quick_PaperEditorActivity activity;

    public QuickEditorClickListener(Quick_PaperEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onAddMcqClicked, 1 onAddShortClicked, 2 onAddLongClicked, and any other
        // value onPreviewClicked.
        switch (mode) {
            case 0:
                Quick_PaperEditorActivity.onAddMcqClicked(activity, view);
                return;
            case 1:
                Quick_PaperEditorActivity.onAddShortClicked(activity, view);
                return;
            case 2:
                Quick_PaperEditorActivity.onAddLongClicked(activity, view);
                return;
            default:
                Quick_PaperEditorActivity.onPreviewClicked(activity, view);
                return;
        }
    }
}
