package com.daldalor.Extra;

import android.content.Context;

import c4.a_2;

/**
 * Id 0 loads an ad and any other id shows one. Both get the same context and success and failure
 * callbacks, used only when this runs.
 */
public final class AdmobContextSupplier implements a_2 {
    public final int id;
    public final Context context;
    public final c4.l_2 onSuccess;
    public final c4.l_2 onFailure;

    public AdmobContextSupplier(Context context, c4.l_2 function, c4.l_2 function2, int i) {
        this.id = i;
        this.context = context;
        this.onSuccess = function;
        this.onFailure = function2;
    }

    @Override // c4.a_2
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Admob_utilsKt.loadAdWithCallbacks(this.context, this.onSuccess, this.onFailure);
            default:
                return Admob_utilsKt.showAdWithCallbacks(this.context, this.onSuccess, this.onFailure);
        }
    }
}
