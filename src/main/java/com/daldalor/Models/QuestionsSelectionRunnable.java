/*
 * Runnable that performs one deferred step on its QuestionsSelectionActivity; the mode fixed at
 * construction chooses among four static helpers.
 */
package com.daldalor.Models;

public final class QuestionsSelectionRunnable implements Runnable {
    public final int mode;
    public final QuestionsSelectionActivity activity;

    public QuestionsSelectionRunnable(QuestionsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 calls clearSelections from a separate class, 1 initialize, 2
        // hideLoadingIndicator; values above 2 or below 0 call refreshSelections.
        switch (mode) {
            case 0:
                QuestionsSelectionActivity$setupProceedButton$1$1$3.clearSelections(activity);
                return;
            case 1:
                QuestionsSelectionActivity.initialize(activity);
                return;
            case 2:
                QuestionsSelectionActivity.hideLoadingIndicator(activity);
                return;
            default:
                QuestionsSelectionActivity.refreshSelections(activity);
                return;
        }
    }
}
