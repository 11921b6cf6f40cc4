// Stand-in for the Naver Map Android SDK's UiSettings: not the real SDK. Nothing is drawn; it only
// keeps the flags the app sets so a run can read them back. All start on, as on the real map.
package com.naver.maps.map;

public class UiSettings {

    private boolean zoomControlEnabled = true;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public boolean isZoomControlEnabled() {
        return zoomControlEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }
}
