/*
 * Abstract key type between FragmentKey and its concrete variants, forwarding fragment and tag
 * unchanged.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentKeyBase extends FragmentKey {

    //region Constructor

    public FragmentKeyBase(Fragment fragment, String tag) {
        super(fragment, tag);
    }

    //endregion
}
