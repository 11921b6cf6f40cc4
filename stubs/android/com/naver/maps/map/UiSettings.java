// Stand-in for the Naver Map Android SDK's UiSettings: not the real SDK. Nothing is drawn, so the
// flags the app sets are taken and not kept.
package com.naver.maps.map;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
