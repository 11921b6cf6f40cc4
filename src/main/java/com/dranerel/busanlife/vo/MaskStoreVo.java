/*
 * Holds one mask seller's details with x and y coordinates; the empty constructor leaves all
 * fields at their defaults.
 */
package com.dranerel.busanlife.vo;

/**
 * 마스크 판매처 정보 데이터 모델 클래스
 */
public class MaskStoreVo {

    public double x         = 0;
    public double y         = 0;

    public String code;
    public String type;
    public String name;
    public String addr;
    public String remainStat;
    public String stockAt;
    public String createdAt;

    public MaskStoreVo(){

    }

}
