// Stand-in for the Google Mobile Ads SDK's MobileAds: not the real SDK. There is no ad server, so
// initialising starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
    }
}
