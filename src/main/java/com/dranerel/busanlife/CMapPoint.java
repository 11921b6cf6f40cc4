package com.dranerel.busanlife;

/**
 * One map point: latitude and longitude in decimal degrees, both 0 until assigned.
 */
public class CMapPoint
{
    public double lat = 0;
    public double lng = 0;

    public CMapPoint()
    {
    }
}
