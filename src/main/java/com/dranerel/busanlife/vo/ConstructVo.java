/*
 * Holds one public construction project. settingData converts the marker coordinate strings into x
 * and y, parses the end date, cost and duration into numbers for sorting, and uses today's date to
 * fill the year-filter label and the finished flag. The icon methods read bsr and _finished, so
 * they give the matching icon only after settingData has run. The marker-point methods count the
 * locations parsed from markerP and markerS and choose an icon from that count.
 */
package com.dranerel.busanlife.vo;

import com.dranerel.busanlife.R;
import com.dranerel.busanlife.helper.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 부산시 공사 정보 데이터 모델 클래스
 */
public class ConstructVo {

    public String cnstrcNo          = "";
    public String cnstrcNm          = "";
    public String ddays             = "";
    public String totdays           = "";
    public String pastdays          = "";
    public String acmsltRt          = "";    //누적실적율
    public String planRt            = "";    //계획달성율
    public String achivRt           = "";    //실적달성율
    public String bsr               = "";
    public String cnstrcLc          = "";
    public String bgnde             = "";
    public String endde             = "";
    public String sumry             = "";
    public String prtnDept          = "";    //공사관련 부서명
    public String chargerNm         = "";    //담당자명
    public String chargerTelno      = "";    //담당자 전화번호
    public String sprvisor          = "";    //감독관명
    public String cnstrtr           = "";    //시공사명
    public String wct               = "";
    public String markerX           = "";
    public String markerY           = "";
    public String markerS           = "";
    public String markerP           = "";

    public double x                 = 0;
    public double y                 = 0;

    public int _enddeSort           = 0;    //enddeSort 정렬을 위한 날짜 (데이터 객체 세팅시 한번만 파싱할 수 있도록 int 형태로 파싱)
    public double _wctSort          = 0;    //wctSort 정렬을 위한 가격 (데이터 객체 세팅시 한번만 파싱할 수 있도록 double 형태로 파싱)
    public int _totdaysSort         = 0;    //정렬을 위한 공사기간
    public String _enddeYearFilter  = "";   //필터용 준공연도
    /**
     * True only when settingData finds a negative day difference for endde.
     */
    public boolean _finished        = false;

    public void settingData() throws ParseException {
        // Non-numeric marker text leaves x or y at 0.
        if( Utils.isNumeric(this.markerX) ){
            this.x = Double.parseDouble(this.markerX);
        }

        if( Utils.isNumeric(this.markerY) ){
            this.y = Double.parseDouble(this.markerY);
        }

        if( !"null".equals(this.cnstrcNm) ){
            // Trims the name in place, so later reads see the trimmed text.
            this.cnstrcNm = this.cnstrcNm.trim();
        }

        // Dropping hyphens turns yyyy-MM-dd into the eight-digit yyyyMMdd, whose integer order
        // matches date order; other formats make Integer.parseInt throw NumberFormatException out
        // of settingData.
        if( !"null".equals(this.endde) ){
            //-를 모두 없애서 int 형태로 파싱
            this._enddeSort = Integer.parseInt( this.endde.replaceAll("-","") );
        }

        if( !"null".equals(this.wct) ){
            // The cost text goes through Utils.getPriceFromString so records can be ordered by a
            // number instead of by text.
            this._wctSort = Utils.getPriceFromString( this.wct );
        }

        if( !"null".equals(this.totdays) ){
            // A non-numeric duration throws NumberFormatException and stops settingData before the
            // year filter and finished flag are set.
            this._totdaysSort = Integer.parseInt( this.totdays );
        }

        // Without an end date the year filter stays "" and the work counts as ongoing.
        if( !"null".equals(this.endde) ){
            this._enddeYearFilter = getFilterStringAtConstructActivity(this.endde);

            // A negative difference from Utils.getDifferDaysCompareToday is the only case that
            // marks the work finished.
            long diffDays = Utils.getDifferDaysCompareToday(this.endde);

            if( diffDays < 0 ){
                this._finished = true;
            }
        }

    }

    /**
     *  해당 공사의 날짜에 따라 필터용 연도 문자열을 추출하는 메소드
     * @param date 공사 날짜
     */
    public static String getFilterStringAtConstructActivity(String date) throws ParseException {

        //현재 연도
        int constructYearNow = Integer.parseInt( new SimpleDateFormat("yyyy-MM-dd").format( Calendar.getInstance().getTime() ).substring(0,4) );

        //공사 연도
        int constructYear = Integer.parseInt( date.substring(0,4) );

        // betweenYear is the project year minus the current year, and the chain below maps it to
        // six labels; e.g. 5 gives "(now+3) 이후", 2 gives now+2, -1 gives now-1 and -4 gives
        // "(now-2) 이전". Only the first four characters of date are read, so a shorter string
        // throws StringIndexOutOfBoundsException.
        int betweenYear = constructYear - constructYearNow;

        if( betweenYear >= 3 ){
            return ((constructYearNow+3)+" 이후");
        }
        else if( betweenYear >= 2 ){
            return String.valueOf(constructYearNow+2);
        }
        else if( betweenYear >= 1 ){
            return String.valueOf(constructYearNow+1);
        }
        else if( betweenYear == 0 ){
            return String.valueOf(constructYearNow);
        }
        else if( betweenYear >= -1 ){
            return String.valueOf(constructYearNow-1);
        }
        else{
            return ((constructYearNow-2)+" 이전");
        }

    }

    /**
     * Starts from the junction icon, on or off by _finished, then lets bsr pick a category icon;
     * F03 and F07 share the dirty-water icons, and codes not listed keep the junction icon.
     */
    public int getIconOnMap(){

        int resIcon = R.drawable.ac_jct_on_map;

        if( this._finished ){

            resIcon = R.drawable.ac_jct_off_map;

        }

        switch (this.bsr) {

            case "F01":

                if( this._finished ){
                    resIcon = R.drawable.ac_road_off_map;
                }
                else{
                    resIcon = R.drawable.ac_road_on_map;
                }

                break;

            case "F02":

                // F02 only reassigns the same on icon it already has, so F02 ends with the
                // junction icon in both states.
                if( !this._finished ){
                    resIcon = R.drawable.ac_jct_on_map;
                }

                break;

            case "F03":

                if( this._finished ){
                    resIcon = R.drawable.ac_dirtywater_off_map;
                }
                else{
                    resIcon = R.drawable.ac_dirtywater_on_map;
                }

                break;

            case "F05":

                if( this._finished ){
                    resIcon = R.drawable.ac_build_off_map;
                }
                else{
                    resIcon = R.drawable.ac_build_on_map;
                }

                break;

            case "F06":

                if( this._finished ){
                    resIcon = R.drawable.ac_tree_off_map;
                }
                else{
                    resIcon = R.drawable.ac_tree_on_map;
                }

                break;

            case "F07":

                if( this._finished ){
                    resIcon = R.drawable.ac_dirtywater_off_map;
                }
                else{
                    resIcon = R.drawable.ac_dirtywater_on_map;
                }

                break;

        }

        return resIcon;

    }

    /**
     * Mirrors getIconOnMap with the list drawables, so a new bsr code needs a case in both
     * switches to look the same on the map and in the list.
     */
    public int getIconOnList(){

        int resIcon = R.drawable.ac_jct_on_list;

        if( this._finished ){

            resIcon = R.drawable.ac_jct_off_list;

        }

        switch (this.bsr) {

            case "F01":

                if( this._finished ){
                    resIcon = R.drawable.ac_road_off_list;
                }
                else{
                    resIcon = R.drawable.ac_road_on_list;
                }

                break;

            case "F02":

                if( !this._finished ){
                    resIcon = R.drawable.ac_jct_on_list;
                }

                break;

            case "F03":

                if( this._finished ){
                    resIcon = R.drawable.ac_dirtywater_off_list;
                }
                else{
                    resIcon = R.drawable.ac_dirtywater_on_list;
                }

                break;

            case "F05":

                if( this._finished ){
                    resIcon = R.drawable.ac_build_off_list;
                }
                else{
                    resIcon = R.drawable.ac_build_on_list;
                }

                break;

            case "F06":

                if( this._finished ){
                    resIcon = R.drawable.ac_tree_off_list;
                }
                else{
                    resIcon = R.drawable.ac_tree_on_list;
                }

                break;

            case "F07":

                if( this._finished ){
                    resIcon = R.drawable.ac_dirtywater_off_list;
                }
                else{
                    resIcon = R.drawable.ac_dirtywater_on_list;
                }

                break;

        }

        return resIcon;

    }

    /**
     * 해당 공사와 연결된 포인트 지도의 로케이션 개수를 확인하여 문자열로 반환 (없으면 빈 문자열)
     */
    public String getStringMarkerPointsCount(){

        // Sums the locations Utils.getPointsAtConstruct returns for markerP and markerS; both
        // strings are parsed again on each call.
        int count = Utils.getPointsAtConstruct(this.markerP).size() + Utils.getPointsAtConstruct(this.markerS).size();

        // Zero yields "" rather than "0", and getIconMarkerPoints depends on that empty string to
        // choose the off icon.
        if( count==0 ){
            return "";
        }

        return String.valueOf(count);

    }

    /**
     * 해당 공사와 연결된 포인트 지도의 로케이션 유무에 따라 지도용 아이콘을 반환
     */
    public int getIconMarkerPoints(){

        // Any point parsed from either marker string makes the count non-empty and selects
        // ac_points_on.
        if( "".equals(this.getStringMarkerPointsCount()) ){
            return R.drawable.ac_points_off;
        }
        else{
            return R.drawable.ac_points_on;
        }

    }

}
