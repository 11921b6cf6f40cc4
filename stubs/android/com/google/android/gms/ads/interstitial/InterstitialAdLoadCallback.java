// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: not the real SDK. Told on
// the main thread how an InterstitialAd.load ended.
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
