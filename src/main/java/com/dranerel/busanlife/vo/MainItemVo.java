package com.dranerel.busanlife.vo;

/**
 * 메인 화면에 붙일 항목 데이터 모델 클래스
 */
public class MainItemVo {

    public String mainItemName = "";  //항목명
    public String mainItemDes = "";   //항목 설명
    public int mainItemIcon = 0;    //아이콘

    /**
     * All three values come from the caller. The icon is an int id, and 0 is only the field's
     * default.
     */
    public MainItemVo(String mainItemName, String mainItemDes, int mainItemIcon) {
        this.mainItemName       = mainItemName;
        this.mainItemDes        = mainItemDes;
        this.mainItemIcon       = mainItemIcon;
    }

}
