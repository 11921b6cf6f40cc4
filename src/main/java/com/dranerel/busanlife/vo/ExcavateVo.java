/*
 * Holds one excavation-status record as String fields that start as "", and its settingData has an
 * empty body, so no sort, filter or coordinate fields are derived from them.
 */
package com.dranerel.busanlife.vo;

/**
 * 굴착 현황 데이터 모델 클래스
 */
public class ExcavateVo {
    public String mng_cde    = "";
    public String mng_nam    = "";
    public String dsd_cd3    = "";
    public String dsd_nam    = "";
    public String cnt_nam    = "";
    public String jyg_loc    = "";
    public String sch_ymd    = "";
    public String rdh_cde    = "";
    public String rdh_nam    = "";
    public String com_nam    = "";
    public String mak_dat    = "";
    public String rdp_idn    = "";
    public String ccr_ymd    = "";
    public String pmt_dat    = "";
    public String jyg_exp    = "";
    public String str_sch    = "";
    public String t_sl       = "";
    public String t_sw       = "";

    public void settingData() {

    }
}
