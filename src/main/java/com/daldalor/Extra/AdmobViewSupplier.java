package com.daldalor.Extra;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function object holding a ViewGroup that it passes to the attach helper for id 0 or
 * the detach helper for any other id.
 */
public final class AdmobViewSupplier implements Function0 {
    public final int id;
    public final ViewGroup container;

    public AdmobViewSupplier(ViewGroup container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Admob_utilsKt.attachAdView(this.container);
            default:
                return Admob_utilsKt.detachAdView(this.container);
        }
    }
}
