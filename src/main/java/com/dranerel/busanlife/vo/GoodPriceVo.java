package com.dranerel.busanlife.vo;

/**
 * 착한가격업소 데이터 모델 클래스
 */
public class GoodPriceVo {

    /**
     * These fields have no initializer and stay null until assigned, unlike the VOs that default
     * to "".
     */
    public String intrcn;       // 소개
    public String sj;           // 제목
    public String cnCd;         // 종류유형코드
    public String localeCd;     // 지역코드
    public String tel;          // 연락처
    public String adres;        // 주소
    public String bsnTime;      // 영업시간
    public String parkngAt;     // 주차장유무
    public String creatDt;      // 생성일자
    public String locale;       // 지역
    public String idx;          // 순번
    public String mNm;
    public String imgFile1;     // 이미지1
    public String imgFile2;     // 이미지2
    public String imgName1;     // 이미지명1
    public String imgName2;     // 이미지명2
    public String cn;           // 종류유형

    /**
     * Does nothing and derives no fields.
     */
    public void settingData() {

    }

}
