/*
 * OnSuccessListener that routes a task's result, together with a stored target, to one of three
 * static handlers chosen by mode.
 */
package com.daldalor.Launcher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.daldalor.Admin.SuggestionResultFunction;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int mode;
    public final Object target;

    public SuccessDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        // Mode also sets the casts: 0 needs a SignupActivity target, 1 a
        // SuggestionSnapshotCallback, and every other value a SuggestionResultFunction; a mismatch
        // throws ClassCastException.
        switch (mode) {
            case 0:
                SignupActivity.onUserSaved((SignupActivity) target, (Void) result);
                return;
            case 1:
                SuggestionHelper.invokeNameCallback((SuggestionSnapshotCallback) target, result);
                return;
            default:
                SuggestionHelper.invokeSuggestionCallback((SuggestionResultFunction) target, result);
                return;
        }
    }
}
