package app.fragment;

import androidx.fragment.app.C_2;

/**
 * Abstract, so only subclasses are created; adds no behaviour to FragmentKey.
 */
public abstract class FragmentKeyBase extends FragmentKey {

    //region Constructor

    public FragmentKeyBase(C_2 fragment, String tag) {
        super(fragment, tag);
    }

    //endregion
}
