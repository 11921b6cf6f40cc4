// Stand-in for the Naver Map Android SDK's LatLngBounds: not the real SDK. The smallest box
// holding every coordinate given to its Builder, kept as its south-west and north-east corners so
// a run can read it back.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public class LatLngBounds {

    public final LatLng southWest;
    public final LatLng northEast;

    public LatLngBounds(@NonNull LatLng southWest, @NonNull LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    @NonNull
    public LatLng getSouthWest() {
        return southWest;
    }

    @NonNull
    public LatLng getNorthEast() {
        return northEast;
    }

    // The middle of the box; the stand-in map takes it as the camera target after fitBounds.
    @NonNull
    public LatLng getCenter() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2,
                (southWest.longitude + northEast.longitude) / 2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return southWest.equals(other.southWest) && northEast.equals(other.northEast);
    }

    @Override
    public int hashCode() {
        return 31 * southWest.hashCode() + northEast.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}";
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
