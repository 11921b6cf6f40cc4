// Stand-in for the Naver Map Android SDK's CameraUpdate: not the real SDK. A description of one
// camera move, either to a target at a zoom level or to fit a box with some padding, which
// NaverMap.moveCamera records.
package com.naver.maps.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public class CameraUpdate {

    // Set for scrollAndZoomTo, null for fitBounds.
    @Nullable final LatLng target;
    final double zoom;
    // Set for fitBounds, null for scrollAndZoomTo.
    @Nullable final LatLngBounds bounds;
    final int padding;

    private CameraUpdate(@Nullable LatLng target, double zoom, @Nullable LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    @NonNull
    public static CameraUpdate scrollAndZoomTo(@NonNull LatLng target, double zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    // Without a padding the box is fitted edge to edge (padding 0).
    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds) {
        return fitBounds(bounds, 0);
    }

    // padding is in pixels, on every side.
    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, Double.NaN, bounds, padding);
    }
}
