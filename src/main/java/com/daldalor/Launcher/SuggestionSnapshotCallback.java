/*
 * Function1 adapter that hands a fetched Firestore DocumentSnapshot, plus the state captured at
 * construction, to the static SuggestionHelper.onUserNameFetched.
 */
package com.daldalor.Launcher;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.DocumentSnapshot;
import com.daldalor.databinding.DialogSuggestionBinding;

import kotlin.jvm.functions.Function1;

/**
 * Carries suggestionText, dialog and binding into the fetch callback, so the handler gets them
 * together with the snapshot.
 */
public final class SuggestionSnapshotCallback implements Function1<Object, Object> {
    /**
     * Passed as the first argument because the handler it calls is static and takes no implicit
     * instance.
     */
    public final SuggestionHelper helper;
    public final String suggestionText;
    public final AlertDialog dialog;
    public final DialogSuggestionBinding binding;

    public SuggestionSnapshotCallback(SuggestionHelper helper, String suggestionText, AlertDialog dialog, DialogSuggestionBinding binding) {
        this.helper = helper;
        this.suggestionText = suggestionText;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object snapshot) {
        // The argument must be a DocumentSnapshot or the cast throws ClassCastException; the
        // handler's return value is passed back unchanged.
        return SuggestionHelper.onUserNameFetched(helper, suggestionText, dialog, binding, (DocumentSnapshot) snapshot);
    }
}
