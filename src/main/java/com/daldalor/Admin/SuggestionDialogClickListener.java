/*
 * Holds three untyped slots and a mode, and on a dialog click casts the slots to the types the
 * chosen handler needs before calling it with the dialog and button index. What each slot means
 * depends entirely on the mode, so callers must fill the slots in the order that mode expects.
 */
package com.daldalor.Admin;

import android.content.DialogInterface;
import android.widget.EditText;

import com.daldalor.Models.QuestionsSelectionActivity;
import com.daldalor.Models.Quick_PaperEditorActivity;

public final class SuggestionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The slots are untyped so one class can serve three handlers; a wrong type only shows up as a
     * ClassCastException when the button is clicked, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SuggestionDialogClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 expects an EditText, the suggestion activity and a Suggestion; mode 1 expects the
        // selection activity and two strings; any other mode expects a string, the quick editor
        // activity and a string, in that order.
        switch (this.mode) {
            case 0:
                UserSuggestionActivity.onReplyConfirmed((EditText) this.first, (UserSuggestionActivity) this.second, (Suggestion) this.third, dialogInterface, which);
                return;
            case 1:
                QuestionsSelectionActivity.onDestinationSelected((QuestionsSelectionActivity) this.first, (String) this.second, (String) this.third, dialogInterface, which);
                return;
            default:
                Quick_PaperEditorActivity.WebAppInterface.onDeleteConfirmed((String) this.first, (Quick_PaperEditorActivity) this.second, (String) this.third, dialogInterface, which);
                return;
        }
    }
}
