// Stand-in for the Naver Map Android SDK's OverlayImage: not the real SDK and no bitmap is made.
// Each call gives a new image that nothing reads into, so a run tells images apart by identity.
package com.naver.maps.map.overlay;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class OverlayImage {

    private OverlayImage() {
    }

    @NonNull
    public static OverlayImage fromResource(@DrawableRes int resourceId) {
        return new OverlayImage();
    }

    @NonNull
    public static OverlayImage fromAsset(@NonNull String assetName) {
        return new OverlayImage();
    }
}
