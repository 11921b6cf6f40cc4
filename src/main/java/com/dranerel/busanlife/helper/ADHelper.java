package com.dranerel.busanlife.helper;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob helpers shared by the screens: start the ads SDK, build the rectangle banner for the exit
 * dialog, and load and show one interstitial. The interstitial is kept in a static field, so one
 * loaded by any screen can be shown by whichever screen calls displayInterstitial first.
 */
public class ADHelper {

    private static final String TAG = "ADHelper";

    // Placeholder ad unit ids; the real ones are not part of the source.
    private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    // The loaded interstitial waiting to be shown, or null when there is none.
    private static InterstitialAd mInterstitialAd = null;

    // 애드몹 초기화. Safe to call from every screen's onCreate.
    public static void settingAdmob(Activity activity) {
        MobileAds.initialize(activity);
    }

    /**
     * A new 300x250 banner with its ad request already sent. It is not attached anywhere; the
     * caller puts it in a layout or dialog.
     */
    public static AdView getRectangleAd(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return adView;
    }

    /**
     * Requests an interstitial. The result arrives later on the main thread: a loaded ad is kept
     * for displayInterstitial, and a failure forgets any ad kept before.
     */
    public static void loadAdmobInterstitialAd(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "interstitial not loaded: " + loadAdError.getCode() + " " + loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    // 전면광고 보여주기. Shows the kept interstitial once, then forgets it; does nothing when none is kept.
    public static void displayInterstitial(Activity activity) {
        if (mInterstitialAd != null) {
            InterstitialAd interstitialAd = mInterstitialAd;
            mInterstitialAd = null;
            interstitialAd.show(activity);
        }
    }
}
