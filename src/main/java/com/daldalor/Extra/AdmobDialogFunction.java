package com.daldalor.Extra;

import android.app.Activity;

import c4.a_2;

public final class AdmobDialogFunction implements c4.l_2 {
    public final Activity activity;
    public final a_2 onLoaded;
    public final a_2 onFailed;
    public final boolean showLoading;
    public final a_2 onShown;
    public final a_2 onDismissed;
    public final boolean isRewarded;

    /**
     * Argument order differs from field order: the first function is onLoaded and the third is
     * onShown. Check positions when editing.
     */
    public AdmobDialogFunction(a_2 function, Activity activity, a_2 function2, boolean z, a_2 function3, a_2 function4, boolean z2) {
        this.activity = activity;
        this.showLoading = z;
        this.isRewarded = z2;
        this.onLoaded = function;
        this.onFailed = function2;
        this.onShown = function3;
        this.onDismissed = function4;
    }

    @Override // c4.l_2
    public final Object invoke(Object obj) {
        // The load result must be a y1.a_2.
        return Admob_utilsKt.handleAdLoadResult(this.activity, this.showLoading, this.isRewarded, this.onLoaded, this.onFailed, this.onShown, this.onDismissed, (y1.a_2) obj);
    }
}
