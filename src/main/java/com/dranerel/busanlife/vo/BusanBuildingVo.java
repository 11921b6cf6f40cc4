/*
 * Holds one building record as public String fields that all start as "", so a field that is never
 * assigned reads as an empty string rather than null.
 */
package com.dranerel.busanlife.vo;

/**
 * 부산시 건물 데이터 모델 클래스
 */
public class BusanBuildingVo {

    public String addDaebooYn               = "";
    public String subManaN                  = "";
    public String buildName                 = "";
    public String fulladdr                  = "";
    public String daebooDay                 = "";
    public String mainManaN                 = "";
    public String area                      = "";
    public String useN                      = "";
    public String disRestrictYn             = "";
    public String sectionArea               = "";
    public String acqPartN                  = "";
    public String acqArea                   = "";
    public String buildConstN               = "";
    public String upLayerCnt                = "";
    public String accountN                  = "";
    public String admiN                     = "";
    public String disRestrictDay            = "";
    public String buildUseN                 = "";
    public String acqWayN                   = "";
    public String acqDay                    = "";
    public String buildRoofN                = "";
    public String undLayerCnt               = "";
    public String buildDay                  = "";

    /**
     * The body is empty, so calling it changes no field; the land, construction, maintenance and
     * unsold-housing classes use the same method name to derive their sort and filter fields.
     */
    public void settingData() {

    }

}
