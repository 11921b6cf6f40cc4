/*
 * Holds one available-land record whose raw fields arrive as strings, then settingData turns
 * fulladdr, jmN and acqArea into the underscore-prefixed filter and sort fields. settingData must
 * run after the raw fields are filled, since the derived fields otherwise keep their defaults of
 * "" or 0. The literal text "null" counts as a missing value and leaves the matching derived field
 * untouched. getIconOnMap supplies the drawable used as this record's map marker.
 */
package com.dranerel.busanlife.vo;

import com.dranerel.busanlife.R;

/**
 * 부산시 가용지 데이터 모델 클래스
 */
public class BusanLandVo {
    public String addDaebooYn               = "";
    public String mainManaN                 = "";
    public String jmN                       = "";       // 개별지목명
    public String fulladdr                  = "";
    public String note                      = "";
    public String daebooDay                 = "";       // 대부시작일자
    public String subManaN                  = "";
    public String area                      = "";
    public String useN                      = "";
    public String disRestrictYn             = "";
    public String factArea                  = "";
    public String acqPartN                  = "";
    public String acqArea                   = "";       // 취득면적
    public String gyjb                      = "";
    public String accountN                  = "";       // 회계명
    public String planWork                  = "";
    public String devWork                   = "";
    public String admiN                     = "";
    public String disRestrictDay            = "";
    public String gsjg                      = "";       // 공시지가
    public String acqWayN                   = "";
    public String acqDay                    = "";
    public String ydgy                      = "";
    public String cityPlan                  = "";
    public String planConst                 = "";

    /**
     * settingData does not set these, so they stay 0 unless assigned from outside.
     */
    public double x                         = 0;
    public double y                         = 0;

    public String _sigunguFilter           = "";
    public String _jmNFilter               = "";
    public String _acqAreaFilter            = "";
    public String _fulladdrSort            = "";
    public String _jmNSort                 = "";
    public double _acqAreaSort             = 0;

    public void settingData() {

        // The second space-separated token of the address becomes the district filter; for "a b c"
        // it is "b", and a one-word address leaves the filter "".
        if( !"null".equals(this.fulladdr) ){

            String[] sourceStrings = this.fulladdr.split(" ");

            if(sourceStrings!=null && sourceStrings.length>1){
                this._sigunguFilter = sourceStrings[1].trim();
            }
        }

        if( !"null".equals(this.jmN) ){

            this._jmNFilter = this.jmN.trim();
        }

        if( !"null".equals(this.acqArea) ){

            // A value Double.parseDouble rejects lands in the empty catch and leaves the filter
            // "".
            try{
                double tmp = Double.parseDouble(this.acqArea);

                // The bands are pyeong ranges at about 3.3 ㎡ per pyeong, so 330 ㎡ is 100 pyeong;
                // e.g. 1200 gives 백평대, 50000 gives 만평대, and negative values fall into 십평대.
                if( tmp < 330 ){
                    this._acqAreaFilter = "십평대";
                }
                else if ( tmp >= 330 && tmp < 3300 ){
                    this._acqAreaFilter = "백평대";
                }
                else if ( tmp >= 3300 && tmp < 33000 ){
                    this._acqAreaFilter = "천평대";
                }
                else if ( tmp >= 33000 && tmp < 330000 ){
                    this._acqAreaFilter = "만평대";
                }
                else{
                    // Every value from 330000 up, however large, shares this top band.
                    this._acqAreaFilter = "십만평대";
                }
            }
            catch (Exception e) {
            }

        }

        if( !"null".equals(this.fulladdr) ){

            // Unlike the category sort key, the address sort key keeps its untrimmed text.
            this._fulladdrSort = this.fulladdr;
        }

        if( !"null".equals(this.jmN) ){

            this._jmNSort = this.jmN.trim();
        }

        if( !"null".equals(this.acqArea) ){

            try{
                // If parsing fails the sort value stays 0, so such records sort together with
                // zero-area land.
                this._acqAreaSort = Double.parseDouble(this.acqArea);
            }
            catch (Exception e) {
            }

        }
    }

    /**
     * Every case, default included, returns ac_busanland_on_map, so the marker is the same
     * whatever the land category.
     */
    public int getIconOnMap(){

        switch (this.jmN) {

            case "답":

                return R.drawable.ac_busanland_on_map;

            case "전":

                return R.drawable.ac_busanland_on_map;

            case "임야":

                return R.drawable.ac_busanland_on_map;

            case "잡종지":

                return R.drawable.ac_busanland_on_map;

            case "원야":

                return R.drawable.ac_busanland_on_map;

            case "과수원":

                return R.drawable.ac_busanland_on_map;

            case "대":

                return R.drawable.ac_busanland_on_map;

            case "공장용지":

                return R.drawable.ac_busanland_on_map;

            case "도로":

                return R.drawable.ac_busanland_on_map;

            case "창고용지":

                return R.drawable.ac_busanland_on_map;

            case "종교용지":

                return R.drawable.ac_busanland_on_map;

            default:

                return R.drawable.ac_busanland_on_map;

        }

    }

}
