/*
 * Dispatches a confirm-delete dialog click to either the suggestion activity or the favorites
 * activity, depending on mode. The activity and data are stored under general types and cast back
 * to the specific ones at click time.
 */
package com.daldalor.Admin;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalor.App.PaperPreview.FavoriteActivity;

public final class UserSuggestionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 pairs the suggestion activity with a Suggestion; any other value expects the favorites
     * activity and a String, so a mismatched pair throws ClassCastException on click.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final Object data;

    public UserSuggestionDialogClickListener(AppCompatActivity activity, Object data, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                UserSuggestionActivity.confirmDelete((UserSuggestionActivity) this.activity, (Suggestion) this.data, dialogInterface, which);
                return;
            default:
                FavoriteActivity.confirmDeleteClick((FavoriteActivity) this.activity, (String) this.data, dialogInterface, which);
                return;
        }
    }
}
