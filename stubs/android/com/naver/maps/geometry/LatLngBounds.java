// Stand-in for the Naver Map Android SDK's LatLngBounds: not the real SDK. The smallest box
// holding every coordinate given to its Builder, kept as its south-west and north-east corners;
// a run reads its middle.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public class LatLngBounds {

    private final LatLng southWest;
    private final LatLng northEast;

    private LatLngBounds(@NonNull LatLng southWest, @NonNull LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    // The middle of the box; the stand-in map takes it as the camera target after fitBounds.
    @NonNull
    public LatLng getCenter() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2,
                (southWest.longitude + northEast.longitude) / 2);
    }

    /**
     * Grows the box one coordinate at a time. include returns the builder so calls can be chained.
     */
    public static class Builder {
        private double south = Double.NaN;
        private double west = Double.NaN;
        private double north = Double.NaN;
        private double east = Double.NaN;

        public Builder() {
        }

        @NonNull
        public Builder include(@NonNull LatLng point) {
            if (Double.isNaN(south)) {
                south = north = point.latitude;
                west = east = point.longitude;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            return this;
        }

        // Building with no coordinate included is an error, as there is no box to give.
        @NonNull
        public LatLngBounds build() {
            if (Double.isNaN(south)) {
                throw new IllegalStateException("no coordinate was included");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
