/*
 * Dialog button listener that passes three EditText inputs and a key to a static
 * Quick_PaperEditorActivity method that saves a new long or short question, chosen by mode.
 */
package com.daldalor.Models;

import android.content.DialogInterface;
import android.widget.EditText;

public final class QuickEditorInputDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Quick_PaperEditorActivity activity;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final String key;

    public QuickEditorInputDialogListener(Quick_PaperEditorActivity activity, EditText firstInput, EditText secondInput, EditText thirdInput, String key, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 calls saveNewLongQuestion and any other value calls saveNewShortQuestion, with
        // the same arguments in the same order, so the caller decides which input sits in which
        // slot.
        switch (mode) {
            case 0:
                Quick_PaperEditorActivity.saveNewLongQuestion(activity, firstInput, secondInput, thirdInput, key, dialog, which);
                return;
            default:
                Quick_PaperEditorActivity.saveNewShortQuestion(activity, firstInput, secondInput, thirdInput, key, dialog, which);
                return;
        }
    }
}
