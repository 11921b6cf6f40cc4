// Stand-in for the Google Mobile Ads SDK's AdView: not the real SDK. There is no ad server, so the
// banner stays an empty FrameLayout and loadAd shows nothing; it keeps its size and ad unit id so
// a run can read them back.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {

    @Nullable private AdSize adSize;
    @Nullable private String adUnitId;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Nullable
    public String getAdUnitId() {
        return adUnitId;
    }

    // No ad server: nothing is fetched and the view stays empty.
    public void loadAd(@NonNull AdRequest adRequest) {
    }
}
