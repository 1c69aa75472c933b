package app.fragment;

import androidx.fragment.app.C_2;

/**
 * Adds nothing to FragmentKeyBase; the fragment and tag pass through unchanged.
 */
public final class FragmentKeySecondary extends FragmentKeyBase {

    //region Constructor

    public FragmentKeySecondary(C_2 fragment, String tag) {
        super(fragment, tag);
    }

    //endregion
}
