// Stand-in for the Naver Map Android SDK's LatLng: not the real SDK. A plain coordinate, latitude
// and longitude in decimal degrees, compared by value.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
