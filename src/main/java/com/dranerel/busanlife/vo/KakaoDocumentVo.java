package com.dranerel.busanlife.vo;

import com.dranerel.busanlife.helper.Utils;

/**
 * 카카오 로컬 검색 결과(document) 데이터 모델 클래스
 *
 * x holds the found place's latitude and y its longitude, the order in which every caller reads
 * them (MaintainVo.x/y, LatLng(x, y)). Kakao's JSON names them the other way round: its "y" is
 * the latitude and its "x" the longitude, so the Kakao helpers store JSON "y" in x and JSON "x"
 * in y.
 */
public class KakaoDocumentVo {

    public String x = "";   //위도
    public String y = "";   //경도

    /**
     * 0 when x is not a number.
     */
    public double getXDouble() {
        return Utils.isNumeric(this.x) ? Double.parseDouble(this.x) : 0;
    }

    /**
     * 0 when y is not a number.
     */
    public double getYDouble() {
        return Utils.isNumeric(this.y) ? Double.parseDouble(this.y) : 0;
    }

}
