// Stand-in for the Naver Map Android SDK's LatLng: not the real SDK. A plain coordinate, latitude
// and longitude in decimal degrees.
package com.naver.maps.geometry;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
