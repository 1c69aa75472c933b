/*
 * Dialog listener that relays the dialog and the index of the clicked item or button to one of
 * three static QuestionsSelectionActivity handlers, selected by mode.
 */
package com.daldalor.Models;

import android.content.DialogInterface;

public final class QuestionsSelectionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final QuestionsSelectionActivity activity;

    public QuestionsSelectionDialogListener(QuestionsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 goes to onCustomSelectionConfirmed, 1 to onTopicSelectionConfirmed, and any other
        // value, such as 2, to onTopicSelected.
        switch (mode) {
            case 0:
                QuestionsSelectionActivity.onCustomSelectionConfirmed(activity, dialog, which);
                return;
            case 1:
                QuestionsSelectionActivity.onTopicSelectionConfirmed(activity, dialog, which);
                return;
            default:
                QuestionsSelectionActivity.onTopicSelected(activity, dialog, which);
                return;
        }
    }
}
