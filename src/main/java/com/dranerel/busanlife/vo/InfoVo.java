package com.dranerel.busanlife.vo;

/**
 * 사람들에게 보여지는 정보를 저장한 객체 클래스
 */
public class InfoVo {

    public String infoKey = ""; //카테고리명(항목명)
    public String infoValue = ""; //데이터(항목값)
    public boolean allowClick = false;  //클릭시 리스너 동작 여부

    /**
     * This form always leaves clicks disabled. Use the three-argument form to enable the click
     * listener.
     */
    public InfoVo(String infoKey, String infoValue) {
        this.infoKey        = infoKey;
        this.infoValue      = infoValue;
        this.allowClick     = false;
    }

    public InfoVo(String infoKey, String infoValue, boolean allowClick) {
        this.infoKey        = infoKey;
        this.infoValue      = infoValue;
        this.allowClick     = allowClick;
    }

}
