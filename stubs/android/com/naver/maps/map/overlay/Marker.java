// Stand-in for the Naver Map Android SDK's Marker: not the real SDK and nothing is drawn. It keeps
// what the app hands it (icon, size, position, caption) and the info window open on it, so a run
// can read them back.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.util.MarkerIcons;

public class Marker extends Overlay {

    // The real default icon is the green marker; a width or height of 0 means the icon's own size.
    private OverlayImage icon = MarkerIcons.GREEN;
    private int width = 0;
    private int height = 0;
    @Nullable private LatLng position;
    private String captionText = "";
    private boolean hideCollidedCaptions = false;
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

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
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
        hideCollidedCaptions = hide;
    }

    public boolean isHideCollidedCaptions() {
        return hideCollidedCaptions;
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
