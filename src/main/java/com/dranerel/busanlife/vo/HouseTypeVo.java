/*
 * Carries one housing type's scale with its sold and unsold household counts, which
 * UnSellVo.settingData adds up.
 */
package com.dranerel.busanlife.vo;

public class HouseTypeVo {

    public String scale         = "";
    public int sellCount        = 0;
    public int unSellCount      = 0;

    public HouseTypeVo(String scale, int sellCount, int unSellCount) {

        this.scale = scale;
        this.sellCount = sellCount;
        this.unSellCount = unSellCount;

    }

}
