// Stand-in for the Naver Map Android SDK's InfoWindow: not the real SDK and nothing is drawn. It
// keeps its adapter and the marker it is open on, goes onto that marker's map while open, and
// getText gives the text its adapter gives, so a run can read it back.
package com.naver.maps.map.overlay;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

public class InfoWindow extends Overlay {

    @Nullable private Adapter adapter;
    @Nullable private Marker marker;

    public InfoWindow() {
    }

    public void setAdapter(@NonNull Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Opens the window on marker: it is closed on any marker it was open on, any other window
     * open on marker is closed, and it goes onto the marker's map.
     */
    public void open(@NonNull Marker marker) {
        close();
        InfoWindow other = marker.getInfoWindow();
        if (other != null) {
            other.close();
        }
        this.marker = marker;
        marker.setOpenInfoWindow(this);
        setMap(marker.getMap());
    }

    // Takes the window off its marker and off the map; nothing happens when it is not open.
    public void close() {
        if (marker != null) {
            if (marker.getInfoWindow() == this) {
                marker.setOpenInfoWindow(null);
            }
            marker = null;
        }
        setMap(null);
    }

    // The marker the window is open on, or null when closed.
    @Nullable
    public Marker getMarker() {
        return marker;
    }

    // The text the adapter gives for this window now; "" without a text adapter.
    @NonNull
    public CharSequence getText() {
        if (adapter instanceof DefaultTextAdapter) {
            CharSequence text = ((DefaultTextAdapter) adapter).getText(this);
            return text != null ? text : "";
        }
        return "";
    }

    @Nullable
    @Override
    LatLng getTapPosition() {
        return marker != null ? marker.getPosition() : null;
    }

    // What the window shows.
    public abstract static class Adapter {
    }

    // An adapter that gives the window's content as text.
    public abstract static class DefaultTextAdapter extends Adapter {
        protected DefaultTextAdapter(@NonNull Context context) {
        }

        @NonNull
        public abstract CharSequence getText(@NonNull InfoWindow infoWindow);
    }
}
