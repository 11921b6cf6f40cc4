// Stand-in for the Google Mobile Ads SDK's AdView: not the real SDK. There is no ad server, so the
// banner stays an empty FrameLayout: its size and ad unit id are taken and not kept, and loadAd
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AdView extends FrameLayout {

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
    }

    public void setAdUnitId(@NonNull String adUnitId) {
    }

    // No ad server: nothing is fetched and the view stays empty.
    public void loadAd(@NonNull AdRequest adRequest) {
    }
}
