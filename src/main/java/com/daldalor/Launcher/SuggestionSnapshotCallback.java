package com.daldalor.Launcher;

import com.google.firebase.firestore.DocumentSnapshot;
import com.daldalor.databinding.DialogSuggestionBinding;

/**
 * Carries key, holder and binding into the fetch callback, so the handler gets them together with
 * the snapshot.
 */
public final class SuggestionSnapshotCallback implements c4.l_2 {
    public final SuggestionHelper helper;
    public final String key;
    public final h.h_2 holder;
    public final DialogSuggestionBinding binding;

    public SuggestionSnapshotCallback(SuggestionHelper helper, String key, h.h_2 holder, DialogSuggestionBinding binding) {
        this.helper = helper;
        this.key = key;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is neither a DocumentSnapshot nor null throws ClassCastException.
        DocumentSnapshot userSnap = (DocumentSnapshot) p0;
        return SuggestionHelper.onUserNameFetched(helper, key, holder, binding, userSnap);
    }
}
