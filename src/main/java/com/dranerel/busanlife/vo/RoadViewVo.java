/*
 * Pairs a display name and an icon resource id with a latitude and longitude, all set once by the
 * constructor.
 */
package com.dranerel.busanlife.vo;

public class RoadViewVo {

    public String name         = "";
    public double lat          = 0;
    public double lng          = 0;
    public int icon          = 0;

    public RoadViewVo(String name, double lat, double lng, int icon) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.icon = icon;
    }

}
