/*
 * View click listener that forwards the click to a static QuestionsSelectionActivity handler
 * chosen by the constructor's mode, passing the activity first.
 */
package com.daldalor.Models;

import android.view.View;

public final class QuestionsSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionsSelectionActivity activity;

    public QuestionsSelectionClickListener(QuestionsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 reaches onProceedClicked; all other values reach onHeaderClick.
        switch (mode) {
            case 0:
                QuestionsSelectionActivity.onProceedClicked(activity, view);
                return;
            default:
                QuestionsSelectionActivity.onHeaderClick(activity, view);
                return;
        }
    }
}
