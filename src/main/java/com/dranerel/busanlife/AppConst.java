/*
 * Holds constants shared across the app: menu titles and their description lines in matching
 * pairs, a center coordinate for Busan, and a lookup from a Korean region name to a HUG area code.
 * Every member is static, so callers read them without creating an instance.
 */
package com.dranerel.busanlife;

/**
 * Each menu_X title has a des_X description with the same suffix, so adding a menu entry means
 * adding both constants.
 */
public class AppConst {
    // 메뉴 타이틀
    public static final String menu_BusanBuilding = "공유재산(건물)";
    public static final String menu_BusanLand = "공유재산(토지)";
    public static final String menu_UnSell = "공동주택 미분양 현황";
    public static final String menu_PublicPlace = "공개공지";
    public static final String menu_GoodPrice = "착한가격업소";
    public static final String menu_Construct = "건설공사";
    public static final String menu_Excavate = "도로굴착";
    public static final String menu_Maintain = "재개발 재건축 사업";
    public static final String menu_Regen = "재생사업";
    public static final String menu_MaintainMap = "재개발 재건축 사업 지도";

    // 메뉴 설명글
    public static final String des_BusanBuilding = "부산 공유재산(건물) 현황 정보";
    public static final String des_BusanLand = "부산 공유재산(토지) 현황 정보";
    public static final String des_UnSell = "부산 공동주택 미분양 현황 정보";
    public static final String des_PublicPlace = "부산 공개공지 현황 정보";
    public static final String des_GoodPrice = "부산 착한가격 업소 정보";
    public static final String des_Construct = "부산 건설공사 현황 정보";
    public static final String des_Excavate = "부산 도로굴착 연간 정보";
    public static final String des_Maintain = "부산 재개발 재건축 정비사업 현황 정보";
    public static final String des_Regen = "부산 도시재생사업 현황 정보";
    public static final String des_MaintainMap = "부산 재개발 재건축 정비사업 현황 지도";

    // 부산시 중심 좌표
    public static final double busan_cx = 35.201543;
    public static final double busan_cy = 129.074679;

    // 지역명에 해당하는 HUG 지역 코드 (없으면 빈 문자열)
    public static String getHugAreaDcd(String areaName) {
        // Starts empty so any name with no matching case falls through to the empty string.
        String areaDcd = "";
        // A switch on a String throws NullPointerException when areaName is null, and matching is
        // exact, so "부산 " with a trailing space finds no case. Group names ("전국", "수도권", "지방",
        // "기타") map to three-digit codes, and provinces and cities map to two-digit ones; for
        // example "부산" gives "02" and "세종" gives "17".
        switch ( areaName ) {
            case "전국":
                areaDcd = "000";
                break;
            case "수도권":
                areaDcd = "001";
                break;
            case "지방":
                areaDcd = "002";
                break;
            case "기타":
                areaDcd = "003";
                break;
            case "서울":
                areaDcd = "01";
                break;
            case "부산":
                areaDcd = "02";
                break;
            case "대구":
                areaDcd = "03";
                break;
            case "인천":
                areaDcd = "04";
                break;
            case "광주":
                areaDcd = "05";
                break;
            case "대전":
                areaDcd = "06";
                break;
            case "경기":
                areaDcd = "07";
                break;
            case "강원":
                areaDcd = "08";
                break;
            case "충북":
                areaDcd = "09";
                break;
            case "충남":
                areaDcd = "10";
                break;
            case "전북":
                areaDcd = "11";
                break;
            case "전남":
                areaDcd = "12";
                break;
            case "경북":
                areaDcd = "13";
                break;
            case "경남":
                areaDcd = "14";
                break;
            case "제주":
                areaDcd = "15";
                break;
            case "울산":
                areaDcd = "16";
                break;
            case "세종":
                areaDcd = "17";
                break;
        }
        // Callers must treat an empty result as an unknown region rather than a valid code.
        return areaDcd;
    }
}
