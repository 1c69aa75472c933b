/*
 * Final key variant extending FragmentKey directly, so it is never a FragmentKeyBase instance.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentKeyTertiary extends FragmentKey {

    //region Constructor

    public FragmentKeyTertiary(Fragment fragment, String tag) {
         super(fragment, tag);
    }

    //endregion
}
