/*
 * Acts as a one-argument callback whose behavior is chosen by mode. Modes 0 and 1 hand the
 * incoming result to a suggestion handler and return what it returns, and the other modes run a
 * side effect on the two stored objects. Casts happen only at invoke time, so the stored objects
 * must match the mode.
 */
package com.daldalor.Admin;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.DocumentReference;
import com.daldalor.Launcher.SuggestionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import m4.e_2;

public final class SuggestionResultFunction implements Function1<Object, Object> {
    public final int mode;
    public final Object first;
    public final Object second;

    public SuggestionResultFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Modes 2 and default ignore the incoming value and return Unit. In default, getClass on
        // a null second slot throws NullPointerException before e(null) runs.
        switch (this.mode) {
            case 0:
                // The incoming value is cast to Void here and to DocumentReference in mode 1, so
                // the caller must pass the result type of the matching task or a
                // ClassCastException follows.
                return UserSuggestionActivity.onSuggestionDeleted((UserSuggestionActivity) this.first, (Suggestion) this.second, (Void) value);
            case 1:
                return SuggestionHelper.onSuggestionSubmitted((AlertDialog) this.first, (SuggestionHelper) this.second, (DocumentReference) value);
            case 2:
                ((e_2) this.first).c.removeCallbacks((m4.d_2) this.second);
                return Unit.INSTANCE;
            default:
                ((u4.c_2) this.second).getClass();
                ((u4.d_2) this.first).e(null);
                return Unit.INSTANCE;
        }
    }
}
