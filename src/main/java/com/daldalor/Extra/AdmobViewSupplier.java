package com.daldalor.Extra;

import android.view.ViewGroup;

import c4.a_2;

/**
 * Id 0 attaches the ad view to the container; any other id detaches it.
 */
public final class AdmobViewSupplier implements a_2 {
    public final int id;
    public final ViewGroup container;

    public AdmobViewSupplier(ViewGroup viewGroup, int i) {
        this.id = i;
        this.container = viewGroup;
    }

    @Override // c4.a_2
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Admob_utilsKt.attachAdView(this.container);
            default:
                return Admob_utilsKt.detachAdView(this.container);
        }
    }
}
