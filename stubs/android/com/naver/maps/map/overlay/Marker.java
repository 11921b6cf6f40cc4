// Stand-in for the Naver Map Android SDK's Marker: not the real SDK and nothing is drawn. It keeps
// what the app hands it (icon, position, caption) and the info window open on it, so a run
// can read them back.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.util.MarkerIcons;

public class Marker extends Overlay {

    // The real default icon is the green marker.
    private OverlayImage icon = MarkerIcons.GREEN;
    @Nullable private LatLng position;
    private String captionText = "";
    @Nullable private InfoWindow infoWindow;

    public Marker() {
    }

    // Taking a marker off the map closes the info window open on it.
    @Override
    public void setMap(@Nullable NaverMap map) {
        super.setMap(map);
        if (map == null && infoWindow != null) {
            infoWindow.close();
        }
    }

    public void setIcon(@NonNull OverlayImage icon) {
        this.icon = icon;
    }

    @NonNull
    public OverlayImage getIcon() {
        return icon;
    }

    // Nothing is drawn, so the size is not kept.
    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    public void setPosition(@NonNull LatLng position) {
        this.position = position;
    }

    // null until a position is set.
    @Nullable
    public LatLng getPosition() {
        return position;
    }

    public void setCaptionText(@NonNull String captionText) {
        this.captionText = captionText;
    }

    @NonNull
    public String getCaptionText() {
        return captionText;
    }

    public void setHideCollidedCaptions(boolean hide) {
    }

    // The info window now open on this marker, or null.
    @Nullable
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    // Kept in step by InfoWindow.open and close.
    void setOpenInfoWindow(@Nullable InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    @Nullable
    @Override
    LatLng getTapPosition() {
        return position;
    }
}
