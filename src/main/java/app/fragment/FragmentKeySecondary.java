/*
 * Final key variant, a sibling of the primary one, forwarding fragment and tag unchanged.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentKeySecondary extends FragmentKeyBase {

    //region Constructor

    public FragmentKeySecondary(Fragment fragment, String tag) {
        super(fragment, tag);
    }

    //endregion
}
