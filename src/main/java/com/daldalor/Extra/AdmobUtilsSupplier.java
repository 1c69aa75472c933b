package com.daldalor.Extra;

import kotlin.jvm.functions.Function0;

/**
 * Stateless no-argument function object whose id picks one of twelve default ad event handlers;
 * invoking it returns whatever that handler returns.
 */
public final class AdmobUtilsSupplier implements Function0 {
    public final int id;

    public AdmobUtilsSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 10 are listed; 11 and any other value, negatives included, reach the completed
        // handler, so a new handler needs a case before default and must leave existing ids
        // unchanged.
        switch (this.id) {
            case 0:
                return Admob_utilsKt.defaultOnAdLoaded();
            case 1:
                return Admob_utilsKt.defaultOnAdFailed();
            case 2:
                return Admob_utilsKt.defaultOnAdShown();
            case 3:
                return Admob_utilsKt.defaultOnAdDismissed();
            case 4:
                return Admob_utilsKt.defaultOnAdClicked();
            case 5:
                return Admob_utilsKt.defaultOnAdImpression();
            case 6:
                return Admob_utilsKt.defaultOnRewardEarned();
            case 7:
                return Admob_utilsKt.defaultOnAdClosed();
            case 8:
                return Admob_utilsKt.defaultOnAdTimeout();
            case 9:
                return Admob_utilsKt.defaultOnAdSkipped();
            case 10:
                return Admob_utilsKt.defaultOnAdStarted();
            default:
                return Admob_utilsKt.defaultOnAdCompleted();
        }
    }
}
