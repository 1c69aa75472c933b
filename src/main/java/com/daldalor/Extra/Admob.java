package com.daldalor.Extra;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.daldalor.databinding.NativeAdBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * The app's ads: the ad units set once (static, so every screen's instance uses them) and a native ad shown in a
 * container.
 */
public class Admob {

    private static String nativeUnit = "";
    private final Activity activity;

    public interface NativeListener {
        void onLoad();

        void onFailed(String reason);

        void onClick();
    }

    public Admob(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnit(String bannerUnit, String interstitialUnit, String nativeAdUnit, String rewardedUnit, String appOpenUnit) {
        nativeUnit = nativeAdUnit;
    }

    public void loadNative(ViewGroup container, NativeListener listener) {
        new AdLoader.Builder(activity, nativeUnit)
                .forNativeAd(ad -> {
                    NativeAdBinding view = NativeAdBinding.inflate(activity.getLayoutInflater(), container, false);
                    view.adHeadline.setText(ad.getHeadline());
                    view.adBody.setText(ad.getBody());
                    view.adCallToAction.setText(ad.getCallToAction());
                    view.nativeAdView.setHeadlineView(view.adHeadline);
                    view.nativeAdView.setBodyView(view.adBody);
                    view.nativeAdView.setCallToActionView(view.adCallToAction);
                    view.nativeAdView.setNativeAd(ad);
                    container.removeAllViews();
                    container.addView(view.getRoot());
                    listener.onLoad();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onFailed(error.getMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onClick();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** App-open ads for the whole application. */
    public static class AOManager {
        public AOManager(Application application) {
        }
    }
}
