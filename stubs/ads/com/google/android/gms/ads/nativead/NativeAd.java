// Stand-in for the ads SDK's NativeAd (com.google.android.gms.ads.nativead): the assets the app shows. The
// stand-in loader never fills, so no instance is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
