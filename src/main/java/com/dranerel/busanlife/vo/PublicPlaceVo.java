/*
 * Holds one public facility record as String fields that start as "".
 */
package com.dranerel.busanlife.vo;

/**
 * 공공시설현황 데이터 모델 클래스
 */
public class PublicPlaceVo {

    public String bildNm    = "";
    public String pblArea   = "";
    public String addrRoad  = "";
    public String addrJibun = "";
    public String prmtDate  = "";
    public String aprvDate  = "";   //사용승인일자
    public String area      = "";
    public String nmbFloors = "";   //층수
    public String purpose   = "";
    public String pblPl     = "";
    public String pblLoc    = "";
    public String pblAmn    = "";
    public String gugun     = "";   //자치구

    public String dataDay   = "";
    public String lat       = "";
    public String lng       = "";

    /**
     * The body is empty, so lat and lng stay text and no numeric coordinates are derived here.
     */
    public void settingData() {

    }

}
