// Stand-in for the Naver Map Android SDK's PolylineOverlay: not the real SDK and no line is
// drawn. It keeps the coordinates the app hands it so a run can read them back.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOverlay extends Overlay {

    private final List<LatLng> coords = new ArrayList<>();

    public PolylineOverlay() {
    }

    // Keeps a copy of coords.
    public void setCoords(@NonNull List<LatLng> coords) {
        this.coords.clear();
        this.coords.addAll(coords);
    }

    // A copy, in the order given.
    @NonNull
    public List<LatLng> getCoords() {
        return new ArrayList<>(coords);
    }

    @Nullable
    @Override
    LatLng getTapPosition() {
        return coords.isEmpty() ? null : coords.get(0);
    }
}
