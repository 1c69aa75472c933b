/*
 * No-argument function object that captures a context and success and failure callbacks, passes
 * them to either the ad load or the ad show helper, and returns that helper's result.
 */
package com.daldalor.Extra;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdmobContextSupplier implements Function0 {
    public final int id;
    public final Context context;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public AdmobContextSupplier(Context context, Function1 onSuccess, Function1 onFailure, int id) {
        this.id = id;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // Id 0 loads and any other id shows; both helpers get the callbacks in the order they were
        // stored.
        switch (this.id) {
            case 0:
                return Admob_utilsKt.loadAdWithCallbacks(this.context, this.onSuccess, this.onFailure);
            default:
                return Admob_utilsKt.showAdWithCallbacks(this.context, this.onSuccess, this.onFailure);
        }
    }
}
