/*
 * Runnable that stores a value and a label and later passes them, with the activity, to one of
 * three static actions in Quick_PaperEditorActivity.WebAppInterface.
 */
package com.daldalor.Models;

public final class WebAppCallRunnable implements Runnable {
    public final int mode;
    public final String value;
    public final Quick_PaperEditorActivity activity;
    public final String label;

    /**
     * The three-argument form always sets mode 0, the runEditQuestion action.
     */
    public WebAppCallRunnable(Quick_PaperEditorActivity activity, String value, String label) {
        this.mode = 0;
        this.value = value;
        this.activity = activity;
        this.label = label;
    }

    /**
     * Use this form to reach modes 1 and above; a mode of 0 here behaves like the three-argument
     * form.
     */
    public WebAppCallRunnable(Quick_PaperEditorActivity activity, String value, String label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
        this.label = label;
    }

    @Override
    public final void run() {
        // Mode 0 runs runEditQuestion, 1 runEditSubheading, and any other value, such as 2,
        // showDeleteConfirmation.
        switch (mode) {
            case 0:
                {
                    Quick_PaperEditorActivity.WebAppInterface.runEditQuestion(activity, value, label);
                    return;
                }
            case 1:
                {
                    Quick_PaperEditorActivity.WebAppInterface.runEditSubheading(activity, value, label);
                    return;
                }
            default:
                {
                    Quick_PaperEditorActivity.WebAppInterface.showDeleteConfirmation(activity, value, label);
                    return;
                }
        }
    }
}
