/*
 * Dialog click listener shared by two activities; it stores a host and an item collection whose
 * real types depend on mode, and passes both with the clicked index to a static handler.
 */
package com.daldalor.Models;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class QuickEditorChoiceDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final Object items;

    public QuickEditorChoiceDialogListener(AppCompatActivity host, Object items, int mode) {
        this.mode = mode;
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0 and 1 need a Quick_PaperEditorActivity host and String[] items; any other mode
        // needs a QuestionsSelectionActivity host and an ArrayList, otherwise the casts throw
        // ClassCastException.
        switch (mode) {
            case 0:
                Quick_PaperEditorActivity.onShortCategoryChosen((Quick_PaperEditorActivity) host, (String[]) items, dialog, which);
                return;
            case 1:
                Quick_PaperEditorActivity.onLongCategoryChosen((Quick_PaperEditorActivity) host, (String[]) items, dialog, which);
                return;
            default:
                QuestionsSelectionActivity.onChaptersChosen((QuestionsSelectionActivity) host, (ArrayList) items, dialog, which);
                return;
        }
    }
}
