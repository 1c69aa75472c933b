/*
 * Routes a dialog button click to one of several static handlers chosen by an integer mode fixed
 * at construction, and passes the dialog and clicked button index to that handler unchanged.
 */
package com.daldalor.Admin;

import android.content.DialogInterface;

import com.daldalor.App.PaperPreview.FavoriteActivity;
import com.daldalor.Launcher.SuggestionHelper;

public final class AdminDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Mode 0 goes to the suggestion reply cancel handler, 1 to the favorites dismiss handler and 2
     * to the helper's action handler; any other value, including negatives, falls to the helper's
     * listener handler.
     */
    public final int mode;

    public AdminDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                UserSuggestionActivity.cancelReplyDialog(dialogInterface, which);
                return;
            case 1:
                FavoriteActivity.dismissDialog(dialogInterface, which);
                return;
            case 2:
                SuggestionHelper.dismissDialogAction(dialogInterface, which);
                return;
            default:
                SuggestionHelper.dismissDialogListener(dialogInterface, which);
                return;
        }
    }
}
