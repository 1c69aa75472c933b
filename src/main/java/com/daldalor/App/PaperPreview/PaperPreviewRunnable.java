/*
 * Runnable that hands a stored Kotlin no-argument callback to one of four static runners, one on
 * the preview activity and three in the ad utilities, so the callback can go wherever a Runnable
 * is accepted.
 */
package com.daldalor.App.PaperPreview;

import com.daldalor.Extra.Admob_utilsKt;

import kotlin.jvm.functions.Function0;

public final class PaperPreviewRunnable implements Runnable {
    public final int id;
    public final Function0 callback;

    public PaperPreviewRunnable(Function0 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 uses the activity's invoker, 1 the ad callback runner and 2 the dismissed runner; 3
        // and any other id go to the failed runner.
        switch (this.id) {
            case 0:
                PaperPreviewActivity.invokeCallback(this.callback);
                return;
            case 1:
                Admob_utilsKt.runAdCallback(this.callback);
                return;
            case 2:
                Admob_utilsKt.runAdDismissedCallback(this.callback);
                return;
            default:
                Admob_utilsKt.runAdFailedCallback(this.callback);
                return;
        }
    }
}
