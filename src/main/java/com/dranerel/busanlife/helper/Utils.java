package com.dranerel.busanlife.helper;

import com.dranerel.busanlife.CMapPoint;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Text helpers shared by the data models and screens: number checks, price and date parsing,
 * construction point lists and the bracketed parts of an address.
 */
public class Utils {

    /**
     * True when the whole text is a plain decimal number such as "35.17", "129.0" or "120".
     * "", null, "null", "미정" and "1,234" are not.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * The amount in a price text: "1,234,500,000" and "1,234,500,000원" give 1234500000. Only the
     * digits and the decimal point are kept; a text holding no number gives 0.
     */
    public static double getPriceFromString(String price) {
        String digits = price.replaceAll("[^0-9.]", "");
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Days from today to a "yyyy-MM-dd" date: positive when it is ahead, negative when it is past,
     * 0 for today. A text that is not such a date throws ParseException.
     */
    public static long getDifferDaysCompareToday(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);

        ParsePosition position = new ParsePosition(0);
        Date target = format.parse(date, position);
        if (target == null || position.getIndex() != date.length()) {
            throw new ParseException("not a yyyy-MM-dd date: " + date, position.getErrorIndex());
        }

        Date today = format.parse(format.format(Calendar.getInstance().getTime()));
        return Math.round((target.getTime() - today.getTime()) / 86400000d);
    }

    /**
     * The points of a construction's markerP or markerS text. The text holds "latitude,longitude"
     * pairs (the markerX, markerY order) separated by "|", for example
     * "35.1796,129.0756|35.1801,129.0762". "", null and "null" give an empty list, and a pair
     * that is not two numbers is skipped.
     */
    public static ArrayList<CMapPoint> getPointsAtConstruct(String points) {
        ArrayList<CMapPoint> pointList = new ArrayList<>();

        if (points == null || "".equals(points.trim()) || "null".equals(points.trim())) {
            return pointList;
        }

        for (String pair : points.split("\\|")) {
            String[] latLng = pair.trim().split(",");
            if (latLng.length == 2 && isNumeric(latLng[0].trim()) && isNumeric(latLng[1].trim())) {
                CMapPoint point = new CMapPoint();
                point.lat = Double.parseDouble(latLng[0].trim());
                point.lng = Double.parseDouble(latLng[1].trim());
                pointList.add(point);
            }
        }

        return pointList;
    }

    /**
     * The text before the first "(", or the whole text when there is none:
     * "부산광역시 해운대구 우동 1 (해운대아파트)" gives "부산광역시 해운대구 우동 1 ".
     */
    public static String getStringFrontBracket(String text) {
        int open = text.indexOf('(');
        return open < 0 ? text : text.substring(0, open);
    }

    /**
     * The text inside the first "(...)", or "" when there is none:
     * "부산광역시 해운대구 우동 1 (해운대아파트)" gives "해운대아파트".
     */
    public static String getStringInBracket(String text) {
        int open = text.indexOf('(');
        int close = open < 0 ? -1 : text.indexOf(')', open);
        return close < 0 ? "" : text.substring(open + 1, close);
    }
}
