package app.fragment;

import androidx.fragment.app.C_2;

/**
 * Extends FragmentKey directly, unlike the primary and secondary keys, which go through
 * FragmentKeyBase.
 */
public final class FragmentKeyTertiary extends FragmentKey {

    //region Constructor

    public FragmentKeyTertiary(C_2 fragment, String tag) {
         super(fragment, tag);
    }

    //endregion
}
