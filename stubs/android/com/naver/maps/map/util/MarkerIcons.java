// Stand-in for the Naver Map Android SDK's MarkerIcons: not the real SDK. The built-in marker
// images the app uses, each a distinct OverlayImage named after its colour.
package com.naver.maps.map.util;

import com.naver.maps.map.overlay.OverlayImage;

public final class MarkerIcons {

    public static final OverlayImage RED = OverlayImage.fromAsset("marker_red");
    public static final OverlayImage BLUE = OverlayImage.fromAsset("marker_blue");
    public static final OverlayImage GREEN = OverlayImage.fromAsset("marker_green");

    private MarkerIcons() {
    }
}
