/*
 * One-argument function object that captures an activity, two flags and four no-argument
 * callbacks, then on invoke forwards them with its argument to the ad load result handler and
 * returns that handler's result.
 */
package com.daldalor.Extra;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdmobDialogFunction implements Function1 {
    public final Activity activity;
    public final Function0 onLoaded;
    public final Function0 onFailed;
    public final boolean showLoading;
    public final Function0 onShown;
    public final Function0 onDismissed;
    public final boolean isRewarded;

    /**
     * The constructor takes onLoaded first, while the handler takes the activity and both flags
     * first, so both orders must be kept matched when parameters change.
     */
    public AdmobDialogFunction(Function0 onLoaded, Activity activity, Function0 onFailed, boolean showLoading, Function0 onShown, Function0 onDismissed, boolean isRewarded) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.isRewarded = isRewarded;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.onShown = onShown;
        this.onDismissed = onDismissed;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException at this cast.
        return Admob_utilsKt.handleAdLoadResult(this.activity, this.showLoading, this.isRewarded, this.onLoaded, this.onFailed, this.onShown, this.onDismissed, (y1.a_2) obj);
    }
}
