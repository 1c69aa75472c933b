package com.daldalor.Admin;

import com.google.firebase.firestore.DocumentReference;
import com.daldalor.Launcher.SuggestionHelper;

import m4.e_2;

/**
 * The first and second slots are cast per mode. A mismatched pair fails with ClassCastException
 * when invoke runs.
 */
public final class SuggestionResultFunction implements c4.l_2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public SuggestionResultFunction(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override // c4.l_2
    public final Object invoke(Object value) {
        int i = this.mode;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Modes 2 and default ignore the incoming value and return P3.j.a. In default, getClass on
        // a null second slot throws NullPointerException before e(null) runs.
        switch (i) {
            case 0:
                return UserSuggestionActivity.onSuggestionDeleted((UserSuggestionActivity) firstArg, (Suggestion) secondArg, (Void) value);
            case 1:
                return SuggestionHelper.onSuggestionSubmitted((h.h_2) firstArg, (SuggestionHelper) secondArg, (DocumentReference) value);
            case 2:
                ((e_2) firstArg).c.removeCallbacks((m4.d_2) secondArg);
                return P3.j.a;
            default:
                ((u4.c_2) secondArg).getClass();
                ((u4.d_2) firstArg).e(null);
                return P3.j.a;
        }
    }
}
