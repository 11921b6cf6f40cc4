/*
 * Keeps an axis-aligned latitude/longitude box as a min corner and a max corner, and grows it to
 * cover added points or other boxes. The bAdded flag records whether the corners hold real data.
 * The empty constructor leaves it false, so the first added point or box sets both corners instead
 * of being compared against the initial values. Other methods test strict containment, compute
 * area and midpoint, widen the box in place, and cut it into an even grid of sub-boxes.
 */
package com.dranerel.busanlife;

import java.util.ArrayList;

public class MapBound
{
    public CMapPoint minPoint;
    public CMapPoint maxPoint;
    public int count = 0;
    /**
     * True once the corners hold real coordinates. Until then, the add methods overwrite the
     * corners rather than take min/max.
     */
    private boolean bAdded = false;


    public MapBound(double minLat, double minLng, double maxLat, double maxLng)
    {
        bAdded = true;
        minPoint = new CMapPoint();
        maxPoint = new CMapPoint();
        minPoint.lat = minLat;
        minPoint.lng = minLng;
        maxPoint.lat = maxLat;
        maxPoint.lng = maxLng;
    }

    public MapBound()
    {
        minPoint = new CMapPoint();
        maxPoint = new CMapPoint();
    }

    public MapBound(CMapPoint minPoint, CMapPoint maxPoint)
    {
        bAdded = true;
        this.minPoint = new CMapPoint();
        this.maxPoint = new CMapPoint();
        // Coordinates are copied into fresh points, so later changes to the caller's points do not
        // move this bound.
        this.minPoint.lat = minPoint.lat;
        this.minPoint.lng = minPoint.lng;
        this.maxPoint.lat = maxPoint.lat;
        this.maxPoint.lng = maxPoint.lng;
    }

    public void addMapPoint(double lat, double lng)
    {
        if (bAdded == false)
        {
            bAdded = true;
            minPoint.lat = lat;
            minPoint.lng = lng;
            maxPoint.lat = lat;
            maxPoint.lng = lng;
            return;
        }

        // Each axis expands on its own. For example, a box of lat 35.0–35.1 and lng 129.0–129.1,
        // after adding (35.2, 128.9), becomes lat 35.0–35.2 and lng 128.9–129.1.
        minPoint.lat = Math.min(minPoint.lat, lat);
        minPoint.lng = Math.min(minPoint.lng, lng);
        maxPoint.lat = Math.max(maxPoint.lat, lat);
        maxPoint.lng = Math.max(maxPoint.lng, lng);

    }

    public void addMapPoint(CMapPoint p)
    {
        if (bAdded == false)
        {
            bAdded = true;
            minPoint.lat = p.lat;
            minPoint.lng = p.lng;
            maxPoint.lat = p.lat;
            maxPoint.lng = p.lng;
            return;
        }
        minPoint.lat = Math.min(minPoint.lat, p.lat);
        minPoint.lng = Math.min(minPoint.lng, p.lng);
        maxPoint.lat = Math.max(maxPoint.lat, p.lat);
        maxPoint.lng = Math.max(maxPoint.lng, p.lng);
    }

    public CMapPoint getMinMapPoint()
    {
        // Returns the live corner object, so changing its fields changes this bound.
        return minPoint;
    }

    public CMapPoint getMaxMapPoint()
    {
        return maxPoint;
    }

    public double getArea()
    {
        // The result is in squared degrees, and abs keeps it non-negative. For example, a 0.2 by
        // 0.1 box gives 0.02.
        return (Math.abs(maxPoint.lat - minPoint.lat) * Math.abs(maxPoint.lng - minPoint.lng));
    }

    public CMapPoint getMidMapPoint()
    {
        CMapPoint midPoint = new CMapPoint();
        // Half the extent is added to the min corner. For example, lat 35.0–35.2 gives 35.1.
        midPoint.lat = minPoint.lat + (maxPoint.lat - minPoint.lat) / 2;
        midPoint.lng = minPoint.lng + (maxPoint.lng - minPoint.lng) / 2;
        return midPoint;
    }

    public void addBoundary(MapBound b)
    {
        if (bAdded == false)
        {
            bAdded = true;
            minPoint.lat = b.getMinMapPoint().lat;
            minPoint.lng = b.getMinMapPoint().lng;
            maxPoint.lat = b.getMaxMapPoint().lat;
            maxPoint.lng = b.getMaxMapPoint().lng;
        } else
        {
            // Adding both corners of b is enough to cover all of b, since both bounds are
            // rectangles.
            addMapPoint(b.getMinMapPoint());
            addMapPoint(b.getMaxMapPoint());
        }
    }

    public boolean checkInMapBound(double minLat, double minLng, double maxLat, double maxLng)
    {
        // All comparisons are strict, so a box or point lying on an edge counts as outside. The
        // same rule holds for every overload below.
        return (minPoint.lat < minLat && minPoint.lng < minLng && maxPoint.lat > maxLat && maxPoint.lng > maxLng);
    }

    public boolean checkInMapBound(MapBound b)
    {
        CMapPoint minPoint2 = b.getMinMapPoint();
        CMapPoint maxPoint2 = b.getMaxMapPoint();
        return (minPoint.lat < minPoint2.lat && minPoint.lng < minPoint2.lng && maxPoint.lat > maxPoint2.lat && maxPoint.lng > maxPoint2.lng);
    }

    public boolean checkInMapBound(double lat, double lng)
    {
        return (minPoint.lat < lat && minPoint.lng < lng && maxPoint.lat > lat && maxPoint.lng > lng);
    }

    public boolean checkInMapBound(CMapPoint p)
    {
        return (minPoint.lat < p.lat && minPoint.lng < p.lng && maxPoint.lat > p.lat && maxPoint.lng > p.lng);
    }

    public void scaleMapBound(double scale)
    {
        double width = Math.abs(maxPoint.lat - minPoint.lat);
        double height = Math.abs(maxPoint.lng - minPoint.lng);

        if (width < 0) width = 0;
        if (height < 0) height = 0;

        // Each side moves outward by scale times the extent, so the extent grows by a factor of 1
        // + 2*scale. For example, width 0.2 with scale 0.1 becomes 0.24, and a negative scale
        // shrinks the box.
        minPoint.lat -= width * scale;
        maxPoint.lat += width * scale;
        minPoint.lng -= height * scale;
        maxPoint.lng += height * scale;

    }

    public ArrayList<MapBound> splitGridMapBound(int grid)
    {
        ArrayList<MapBound> retlistBound = new ArrayList<>();
        // Returns an empty list when grid is below 2 or no coordinates have been set.
        if (grid >= 2 && bAdded == true)
        {
            ArrayList<double[]> retList = new ArrayList<>();
            // 직사각형 길이와 너비의 1/grid 만큼 쪼개준다.
            double minLat = minPoint.lat;
            double maxLat = maxPoint.lat;
            double minLng = minPoint.lng;
            double maxLng = maxPoint.lng;

            // Example with grid 2, lat 35.0–35.2 and lng 129.0–129.4: splitLat is 0.1 and splitLng
            // is 0.2. This yields four cells ordered by latitude band, then longitude:
            // (35.0,129.0)-(35.1,129.2), (35.0,129.2)-(35.1,129.4), (35.1,129.0)-(35.2,129.2),
            // (35.1,129.2)-(35.2,129.4).
            double splitLat = (maxLat - minLat) / grid;
            double splitLng = (maxLng - minLng) / grid;

            for (int i = 0; i < grid; i++)
            {
                double x1 = minLat + i * splitLat;
                double x2 = minLat + (i + 1) * splitLat;

                //마지막 위도는 무조건 최대 위도여야 한다.
                if (i == grid - 1)
                    x2 = maxLat;

                for (int j = 0; j < grid; j++)
                {
                    double y1 = minLng + j * splitLng;
                    double y2 = minLng + (j + 1) * splitLng;

                    //마지막 경도는 무조건 최대 경도여야 한다.
                    if (j == grid - 1)
                        y2 = maxLng;

                    // Neighbouring cells share edges. Because checkInMapBound is strict, a point
                    // exactly on a shared edge falls in no cell.
                    retlistBound.add(new MapBound(x1, y1, x2, y2));
                }
            }
        }
        return retlistBound;
    }

}
