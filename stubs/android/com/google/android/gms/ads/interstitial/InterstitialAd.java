// Stand-in for the Google Mobile Ads SDK's InterstitialAd: not the real SDK. There is no ad server,
// so every load ends, posted on the main thread, with a no-fill error and no ad is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    // The real SDK's code for a request that got no ad.
    private static final int ERROR_CODE_NO_FILL = 3;

    public static void load(@NonNull Context context, @NonNull String adUnitId,
                            @NonNull AdRequest adRequest,
                            @NonNull final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public abstract void show(@NonNull Activity activity);
}
