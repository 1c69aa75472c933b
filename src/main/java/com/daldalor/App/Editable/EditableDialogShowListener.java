/*
 * Runs once the edit-question dialog is shown and calls the long-question or short-question
 * adapter's setup with the stored binding, the context and the dialog. Both modes take the same
 * long-question binding type, so the short path works on that same layout binding.
 */
package com.daldalor.App.Editable;

import android.content.Context;
import android.content.DialogInterface;

import com.daldalor.databinding.DialogEditLongQuestionBinding;

public final class EditableDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final DialogEditLongQuestionBinding binding;
    public final Context context;

    public EditableDialogShowListener(DialogEditLongQuestionBinding dialogEditLongQuestionBinding, Context context, int mode) {
        this.mode = mode;
        this.binding = dialogEditLongQuestionBinding;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // 0 selects the long adapter's keyboard setup; every other value selects the short
        // adapter's handler.
        switch (this.mode) {
            case 0:
                EditableLongAdapter.showKeyboardForEdit(this.binding, this.context, dialogInterface);
                return;
            default:
                EditableShortAdapter.onEditDialogShown(this.binding, this.context, dialogInterface);
                return;
        }
    }
}
