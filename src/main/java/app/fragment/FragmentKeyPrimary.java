/*
 * Final key variant that passes its fragment and tag straight to FragmentKeyBase.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentKeyPrimary extends FragmentKeyBase {

    //region Constructor

    public FragmentKeyPrimary(Fragment fragment, String tag) {
        super(fragment, tag);
    }

    //endregion
}
