/*
 * Holds one redevelopment project. settingData reads step, location, areaName, areaUnit and
 * generationJoo and fills the underscore-prefixed filter and sort fields, trimming areaName in
 * place; getGenerationJooFromString supplies the numeric household sort key. The raw fields have
 * no initial value, so they are expected to be assigned before settingData runs.
 */
package com.dranerel.busanlife.vo;

import com.dranerel.busanlife.helper.Utils;

/**
 * 정비사업 데이터 모델 클래스
 */
public class MaintainVo {

    public String generationJoo;
    public String step;
    public String telNo;
    public String location;
    public String phone;
    public String contractor;
    public String architect;
    public String engineer;
    public String specialists;
    public String scale;                    //규모
    public String businessEntities;
    public String wingNum;                  //동수
    public String longPyeyul;
    public String areaUnit;                 //면적
    public String areaName;
    public String panoImgPath;
    public String viewImgPath;
    public String loctImgPath;
    public String gage;
    public String placeImgPath;

    public double x                     = 0;
    public double y                     = 0;

    public String _stepFilter           = ""; //필터를 위한 step
    public String _locationGuGunFilter  = ""; //필터를 위한 location (구군 이름)
    public String _areaNameSort         = ""; //정렬을 위한 areaName
    public String _stepSort             = ""; //정렬을 위한 step
    public double _areaUnitSort         = 0;  //정렬을 위한 areaUnit (면적)
    public int _generationJooSort       = 0;  //정렬을 위한 generationJoo

    public void settingData() {
        if( !"null".equals(this.step) ){
            this._stepFilter = this.step.trim();
        }
        if( !"null".equals(this.location) ){
            // The first space-separated token becomes the district filter, so "a b" gives "a"; a
            // location of only spaces splits to an empty array and is copied unchanged.
            String[] temp = this.location.split(" ");
            if(temp.length>0){
                this._locationGuGunFilter = temp[0].trim();
            }
            else{
                this._locationGuGunFilter = this.location;
            }
        }
        if( !"null".equals(this.areaName) ){
            // The chained assignment trims areaName itself as well as its sort key.
            this._areaNameSort = this.areaName = this.areaName.trim();
        }
        if( !"null".equals(this.step) ){
            this._stepSort = this.step ;
        }
        if( !"null".equals(this.areaUnit) ){

            // Dropping ㎡ lets "1234.5㎡" sort as 1234.5 and "미정" as 0; any other text
            // Double.parseDouble rejects throws NumberFormatException out of settingData.
            String tmp = this.areaUnit.trim().replaceAll("㎡","");

            if( "미정".equals(tmp) ){
                this._areaUnitSort = 0;
            }
            else{
                this._areaUnitSort = Double.parseDouble(tmp);
            }

        }
        if( !"null".equals(this.generationJoo) ){
            this._generationJooSort = getGenerationJooFromString(this.generationJoo);
        }
    }

    /**
     * 문자열 앞부분의 숫자만 int형태로 파싱하여 반환하는 메소드
     * @param generationJoo 파싱할 문자열
     * @return 파싱된 int (숫자가 아니면 0)
     */
    public int getGenerationJooFromString(String generationJoo){

        String resultString = "";

        if( "".equals(generationJoo) ){
            return 0;
        }

        if( "-".equals(generationJoo) ){
            return 0;
        }

        if( "미정".equals(generationJoo) ){
            return 0;
        }

        // Once a non-digit is seen the flag stays false, so only the leading digit run is kept:
        // "120세대" keeps "120", and a string starting with a non-digit keeps an empty result.
        boolean isNumberStart = true;

        for(int i = 0; i < generationJoo.length(); i++) {
            char ch = generationJoo.charAt(i);

            if(!Character.isDigit(ch)) {
                isNumberStart = false;
            }

            if( isNumberStart ){
                resultString += ch;
            }

        }

        // The digit run is parsed only when Utils.isNumeric accepts it; otherwise the method
        // returns 0.
        if(Utils.isNumeric(resultString)){
            return Integer.parseInt(resultString);
        }

        return 0;

    }

}
