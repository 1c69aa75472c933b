/*
 * Handles a failed task for one of two flows chosen by mode: a user-name failure in the suggestion
 * activity or a send failure in the suggestion helper. The three object slots are cast only when
 * the failure arrives, so the types the caller supplies must match the mode or a
 * ClassCastException is thrown then.
 */
package com.daldalor.Admin;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.daldalor.Launcher.SuggestionHelper;
import com.daldalor.databinding.DialogSuggestionBinding;

public final class SuggestionFailureListener implements OnFailureListener {
    /**
     * Only 0 is tested; every other value, including 1 or a negative, takes the send-failure
     * branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SuggestionFailureListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Mode 0 expects the activity plus two strings. Any other mode expects the dialog binding,
        // an AlertDialog and the helper.
        switch (this.mode) {
            case 0:
                UserSuggestionActivity.onUserNameFailed((UserSuggestionActivity) this.first, (String) this.second, (String) this.third, exc);
                return;
            default:
                SuggestionHelper.onSendFailed((DialogSuggestionBinding) this.first, (AlertDialog) this.second, (SuggestionHelper) this.third, exc);
                return;
        }
    }
}
