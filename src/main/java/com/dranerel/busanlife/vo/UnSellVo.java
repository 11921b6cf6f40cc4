/*
 * Holds one unsold-housing complex and its per-type counts in houseTypeList. The caller fills the
 * raw fields and the list, then calls settingData once: it turns lat and lng into x and y,
 * normalises the move-in month into a sort key and year label, totals the sold and unsold
 * households, rebuilds the address, extracts the apartment name and writes a per-type summary.
 * getIconOnMap reads the unsold total, so before settingData it returns the off icon.
 */
package com.dranerel.busanlife.vo;

import android.util.Log;

import com.dranerel.busanlife.R;
import com.dranerel.busanlife.helper.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 미분양현황 데이터 모델 클래스
 */
public class UnSellVo {

    public String sido                      = "";
    public String sigungu                   = "";
    public String eupmundong                = "";
    public String addr                      = "";
    public String contractor                = "";
    public String developer                 = "";
    public String private_public            = "";   //민간 또는 공공
    public String lease_sell_inlots         = "";   //분양 또는 임대
    public String scale                     = "";   //규모
    public String tot_sell_nm_household     = "";   //총 세대수
    public String unsell_nm_household       = "";   //미분양 세대수
    public String sell_subscription_dt      = "";   //분양시작일자
    public String contract_deadline         = "";   //계약마감일자
    public String move_in_month             = "";   //입주월
    public String completion_at             = "";   //완공여부
    public String housing_site_kind         = "";
    public String reference_date            = "";

    public String lat                       = "";   //위도
    public String lng                       = "";   //경도
    public double x                         = 0;
    public double y                         = 0;

    public int _move_in_monthSort           = 0;
    public int _totalUnSellCountSort        = 0;
    public int _totalSellCountSort          = 0;
    public String _move_in_monthYearFilter  = "";

    /**
     * Must be filled before settingData; the counts are added with +=, so a second settingData
     * call doubles both totals.
     */
    public ArrayList<HouseTypeVo> houseTypeList = new ArrayList<HouseTypeVo>();
    public String _sigunguFilter            = "";   //필터를 위한 sigungu
    public String _addr                     = "";   //정렬을 위한 addr
    public String _apartName                = "";   //정렬을 위한 addr에서 추출한 아파트명
    public String _unSellSummary            = "";   //미분양 요약

    public void settingData() throws ParseException {
        if( Utils.isNumeric(this.lat) ){
            this.x = Double.parseDouble(this.lat);
        }

        if( Utils.isNumeric(this.lng) ){
            this.y = Double.parseDouble(this.lng);
        }

        if( !"null".equals(this.move_in_month) ){
            // A dotted value is read as yy.MM: "20" is prefixed to its first two characters and
            // the month becomes 01, so "yy.MM" turns into "20yy-01".
            if( this.move_in_month.contains(".") ){
                this.move_in_month = "20" + this.move_in_month.substring(0,2) + "-01";
            }
        }

        if( !"null".equals(this.move_in_month) ){
            String tmp = this.move_in_month.trim();

            // Cutting to seven characters keeps "yyyy-MM", and removing hyphens gives the
            // six-digit yyyyMM; text that is not digits and hyphens makes Integer.parseInt throw.
            if( tmp.length() > 7 ){
                tmp = tmp.substring(0, 7);
            }

            //-를 모두 없애서 int 형태로 파싱
            this._move_in_monthSort = Integer.parseInt( tmp.replaceAll("-","") );
        }

        // 미분양 세대와 전체 세대 수 모두 각 타입별 카운팅
        if( this.houseTypeList.size()>0 ){
            for(HouseTypeVo vo : this.houseTypeList){
                this._totalUnSellCountSort += vo.unSellCount;
                this._totalSellCountSort += vo.sellCount;
            }
        }

        // Without a move-in month the year filter stays "".
        if( !"null".equals(this.move_in_month) ){
            // The year comes from the first four characters and is bucketed by
            // getFilterStringAtUnSellActivity.
            this._move_in_monthYearFilter = getFilterStringAtUnSellActivity(this.move_in_month);
        }

        // The district filter takes sigungu as given, without the bracket trimming applied below.
        this._sigunguFilter = this.sigungu;

        Log.d("ttt", "settingData: ");

        // Each region part and addr is passed through Utils.getStringFrontBracket and trimmed
        // before the address is rebuilt.
        String tmpSido = Utils.getStringFrontBracket(this.sido).trim();

        Log.d("ttt", "settingData: " + tmpSido);

        String tmpSigungu = Utils.getStringFrontBracket(this.sigungu).trim();

        Log.d("ttt", "settingData: " + tmpSigungu);

        String tmpEupmundong = Utils.getStringFrontBracket(this.eupmundong).trim();

        Log.d("ttt", "settingData: " + tmpEupmundong);

        String tmpAddr = Utils.getStringFrontBracket(this.addr).trim();

        Log.d("ttt", "settingData: " + tmpAddr);

        // replaceAll removes every occurrence of each region part from the address, not just the
        // leading one.
        tmpAddr = tmpAddr.replaceAll(tmpSido, "");
        tmpAddr = tmpAddr.replaceAll(tmpSigungu, "");
        tmpAddr = tmpAddr.replaceAll(tmpEupmundong, "");

        // Region parts "S", "G", "D" with a reduced addr "S G D 12" give "S G D 12", so the region
        // appears once, ahead of the remaining text.
        this._addr = tmpSido + " " + tmpSigungu + " " + tmpEupmundong + " " + tmpAddr.trim();

        // The apartment name comes from the original addr via Utils.getStringInBracket, not from
        // the rebuilt _addr.
        this._apartName = Utils.getStringInBracket(this.addr).trim();

        // A total of zero or less, including an empty houseTypeList, gives "분양완료".
        if( this._totalUnSellCountSort<=0 ){
            this._unSellSummary = "분양완료";
        }
        else{
            StringBuilder stringBuilder = new StringBuilder();

            // One line per type with unsold households, joined by newlines; e.g. scale 84 with 3
            // unsold gives "타입: 84, 미분양: 3가구", and types with zero are skipped.
            for(HouseTypeVo vo : this.houseTypeList){
                if( vo.unSellCount>0 ){
                    if( stringBuilder.length()>0 ){
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append("타입: ");
                    stringBuilder.append( vo.scale );
                    stringBuilder.append(", 미분양: ");
                    stringBuilder.append( vo.unSellCount );
                    stringBuilder.append("가구");
                }
            }

            this._unSellSummary = stringBuilder.toString();

        }

    }

    /**
     * 해당 입주월의 날짜에 따라 필터용 연도 문자열을 추출하는 메소드
     * @param date 입주월 날짜
     */
    public static String getFilterStringAtUnSellActivity(String date) throws ParseException {

        //현재 연도
        int yearNow = Integer.parseInt( new SimpleDateFormat("yyyy-MM-dd").format( Calendar.getInstance().getTime() ).substring(0,4) );

        //입주 연도
        int moveInYear = Integer.parseInt( date.substring(0,4) );

        // Same six buckets as ConstructVo.getFilterStringAtConstructActivity; e.g. a move-in year
        // three or more ahead gives "(now+3) 이후" and one two or more behind gives "(now-2) 이전".
        int betweenYear = moveInYear - yearNow;

        if( betweenYear >= 3 ){
            return ((yearNow+3)+" 이후");
        }
        else if( betweenYear >= 2 ){
            return String.valueOf(yearNow+2);
        }
        else if( betweenYear >= 1 ){
            return String.valueOf(yearNow+1);
        }
        else if( betweenYear == 0 ){
            return String.valueOf(yearNow);
        }
        else if( betweenYear >= -1 ){
            return String.valueOf(yearNow-1);
        }
        else{
            return ((yearNow-2)+" 이전");
        }

    }

    /**
     * Any unsold household across the types selects the on icon.
     */
    public int getIconOnMap(){

        if( this._totalUnSellCountSort > 0 ){
            return R.drawable.ac_unsell_on_map;
        }
        else{
            return R.drawable.ac_unsell_off_map;
        }

    }

}
