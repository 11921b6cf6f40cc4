/*
 * Holds the app's shared state in static fields: one list per kind of record, the record currently
 * picked from each list, the user's position and a data-file flag. Each setDetailListFromCurrent
 * method rebuilds the single shared mInfoList from one picked record as label/value rows and
 * returns the row count. A caller must therefore assign the matching picked record before calling,
 * then read mInfoList. Every such method clears that same list first, so a later call replaces an
 * earlier call's rows for any view still holding the list.
 */
package com.dranerel.busanlife;

import com.dranerel.busanlife.vo.BusanBuildingVo;
import com.dranerel.busanlife.vo.BusanLandVo;
import com.dranerel.busanlife.vo.ConstructVo;
import com.dranerel.busanlife.vo.ExcavateVo;
import com.dranerel.busanlife.vo.GoodPriceVo;
import com.dranerel.busanlife.vo.InfoVo;
import com.dranerel.busanlife.vo.MaintainVo;
import com.dranerel.busanlife.vo.PublicPlaceVo;
import com.dranerel.busanlife.vo.RegenVo;
import com.dranerel.busanlife.vo.UnSellVo;

import java.util.ArrayList;

/**
 * All members are static, so every reader of these fields shares one copy of this state for as
 * long as the class is loaded.
 */
public class MainData {

    /**
     * Output of every setDetailListFromCurrent method. It is cleared and refilled in place rather
     * than reassigned, so a reference taken once keeps seeing the newest rows.
     */
    public static ArrayList<InfoVo> mInfoList = new ArrayList<>();
    public static ArrayList<ConstructVo> mConstructList = new ArrayList<>();
    /**
     * Starts as an empty ConstructVo rather than null, so setDetailListFromCurrentConstruct can
     * run before any project is picked; it then shows whatever default values the VO's fields
     * hold.
     */
    public static ConstructVo mConstructVo = new ConstructVo();
    /**
     * mInfoList, mConstructList, mUnSellList, mBusanLandList and mMaintainList are created up
     * front, because their screens read size() before the first load. This list and the other
     * item lists stay null until assigned.
     */
    public static ArrayList<PublicPlaceVo> mPublicPlaceList;
    /**
     * The picked record for the public-place detail list. It is null until assigned, and
     * setDetailListFromCurrentPublicPlace reads its fields with no null check, so it must be set
     * before that method is called.
     */
    public static PublicPlaceVo mPublicPlaceVo = null;
    public static ArrayList<RegenVo> mRegenList;
    /**
     * Like the other picked-record fields that start as null, this must be assigned before
     * setDetailListFromCurrentRegen reads it.
     */
    public static RegenVo mRegenVo = null;
    public static ArrayList<GoodPriceVo> mGoodPriceList;
    public static GoodPriceVo mGoodPriceVo = null;
    public static ArrayList<UnSellVo> mUnSellList = new ArrayList<>();
    /**
     * Must be assigned before setDetailListFromCurrentUnSell runs, since that method reads its
     * fields directly.
     */
    public static UnSellVo mUnSellVo = null;
    public static ArrayList<ExcavateVo> mExcavateList;
    public static ExcavateVo mExcavateVo = null;
    public static ArrayList<BusanLandVo> mBusanLandList = new ArrayList<>();
    public static BusanLandVo mBusanLandVo = null;
    public static ArrayList<BusanBuildingVo> mBusanBuildingList;
    public static BusanBuildingVo mBusanBuildingVo = null;
    public static ArrayList<MaintainVo> mMaintainList = new ArrayList<>();
    /**
     * Created up front like mConstructVo, so the maintenance detail list can be built before any
     * area is picked.
     */
    public static MaintainVo mMaintainVo = new MaintainVo();

    public static double currentLat; // 내 위치 위도,경도
    public static double currentLng;
    public static boolean useDataFile; // 데이터 파일 사용 여부

    /**
     * Builds 13 rows: twelve fields of mConstructVo and a closing caution row, so the return is
     * always 13. Only the first row, the project name, uses the three-argument InfoVo constructor
     * with true.
     */
    public static int setDetailListFromCurrentConstruct() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("공사명",mConstructVo.cnstrcNm,true));
        mInfoList.add(new InfoVo("사업개요",mConstructVo.sumry));
        mInfoList.add(new InfoVo("공사위치",mConstructVo.cnstrcLc));
        mInfoList.add(new InfoVo("사업비",mConstructVo.wct));
        mInfoList.add(new InfoVo("공사기간(시작)",mConstructVo.bgnde));
        mInfoList.add(new InfoVo("공사기간(끝)",mConstructVo.endde));
        mInfoList.add(new InfoVo("공정현황(d-day)",mConstructVo.ddays));
        mInfoList.add(new InfoVo("공정현황(총공기)",mConstructVo.totdays));
        mInfoList.add(new InfoVo("공정현황(경과일)",mConstructVo.pastdays));
        mInfoList.add(new InfoVo("총공정률",mConstructVo.acmsltRt));
        mInfoList.add(new InfoVo("공정현황(계획)",mConstructVo.planRt));
        mInfoList.add(new InfoVo("공정현황(달성)",mConstructVo.achivRt));
        // Fixed caution row saying the information may differ from reality. The construct,
        // maintain, un-sell and land lists end with it; the other detail lists omit it, so their
        // counts carry no extra row.
        mInfoList.add(new InfoVo("주의","제공되는 정보는 실제와 다를 수 있습니다"));
        return mInfoList.size();
    }
    /**
     * Follows the construct pattern: fourteen fields of mMaintainVo plus the caution row, for a
     * constant count of 15. The area-name row is the one passed the true flag.
     */
    public static int setDetailListFromCurrentMaintain() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("구역명",mMaintainVo.areaName,true));
        mInfoList.add(new InfoVo("사업추진단계",mMaintainVo.step));
        mInfoList.add(new InfoVo("사업주체",mMaintainVo.businessEntities));
        mInfoList.add(new InfoVo("동수",mMaintainVo.wingNum));
        mInfoList.add(new InfoVo("세대수",mMaintainVo.generationJoo));
        mInfoList.add(new InfoVo("구역면적(㎡)",mMaintainVo.areaUnit));
        mInfoList.add(new InfoVo("규모",mMaintainVo.scale));
        mInfoList.add(new InfoVo("위치",mMaintainVo.location));
        mInfoList.add(new InfoVo("건폐율(%)",mMaintainVo.longPyeyul));
        mInfoList.add(new InfoVo("용적율(%)",mMaintainVo.gage));
        mInfoList.add(new InfoVo("설계자",mMaintainVo.architect));
        mInfoList.add(new InfoVo("시공자",mMaintainVo.contractor));
        mInfoList.add(new InfoVo("감리자",mMaintainVo.engineer));
        mInfoList.add(new InfoVo("정비사업전문관리업체",mMaintainVo.specialists));
        mInfoList.add(new InfoVo("주의","제공되는 정보는 실제와 다를 수 있습니다"));
        return mInfoList.size();
    }
    /**
     * Copies seventeen fields of mGoodPriceVo and returns 17, with no row given the true flag and
     * no caution row. Code values such as cnCd and localeCd get their own rows next to the
     * matching names, and image files and image names appear as ordinary rows.
     */
    public static int setDetailListFromCurrentGoodPrice() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("업소명",mGoodPriceVo.sj));
        mInfoList.add(new InfoVo("대표명",mGoodPriceVo.mNm));
        mInfoList.add(new InfoVo("지역",mGoodPriceVo.adres));
        mInfoList.add(new InfoVo("대표전화",mGoodPriceVo.tel));
        mInfoList.add(new InfoVo("업소구분코드",mGoodPriceVo.cnCd));
        mInfoList.add(new InfoVo("업소구분",mGoodPriceVo.cn));
        mInfoList.add(new InfoVo("지역구분코드",mGoodPriceVo.localeCd));
        mInfoList.add(new InfoVo("지역구분",mGoodPriceVo.locale));
        mInfoList.add(new InfoVo("소개",mGoodPriceVo.intrcn));
        mInfoList.add(new InfoVo("주차여부",mGoodPriceVo.parkngAt));
        mInfoList.add(new InfoVo("영업시간",mGoodPriceVo.bsnTime));
        mInfoList.add(new InfoVo("작성시간",mGoodPriceVo.creatDt));
        mInfoList.add(new InfoVo("첨부이미지1",mGoodPriceVo.imgFile1));
        mInfoList.add(new InfoVo("이미지명1",mGoodPriceVo.imgName1));
        mInfoList.add(new InfoVo("첨부이미지2",mGoodPriceVo.imgFile2));
        mInfoList.add(new InfoVo("이미지명2",mGoodPriceVo.imgName2));
        mInfoList.add(new InfoVo("업체번호",mGoodPriceVo.idx));
        return mInfoList.size();
    }
    /**
     * The longest list: 58 rows from mRegenVo, with no flagged row and no caution row, so the
     * return is always 58. Blank lines split it into groups: project identity and contact; area,
     * goals, period and budget breakdown; regeneration area and plan; vision and staff;
     * base-facility operation with spending and income; and community organisation details.
     */
    public static int setDetailListFromCurrentRegen() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("사업구분",mRegenVo.gubun));
        mInfoList.add(new InfoVo("사업코드",mRegenVo.projectNum));
        mInfoList.add(new InfoVo("사업주체",mRegenVo.projectMain));
        mInfoList.add(new InfoVo("위치",mRegenVo.locateAddr));
        mInfoList.add(new InfoVo("연락처",mRegenVo.locateCall));
        mInfoList.add(new InfoVo("해당구",mRegenVo.assignGu));

        mInfoList.add(new InfoVo("면적",mRegenVo.area));
        mInfoList.add(new InfoVo("목표",mRegenVo.businPurpose));
        mInfoList.add(new InfoVo("사업내용",mRegenVo.businDesc));
        mInfoList.add(new InfoVo("사업기간",mRegenVo.businPeriod));
        mInfoList.add(new InfoVo("사업예산",mRegenVo.businBudget));
        // The budget rows show the total and its national, local, private, city and district
        // shares as separate values. Nothing here sums the shares or checks them against the
        // total.
        mInfoList.add(new InfoVo("사업비 총액(원)",mRegenVo.bugetTotal));
        mInfoList.add(new InfoVo("사업비 국비(원)",mRegenVo.bugetGoven));
        mInfoList.add(new InfoVo("사업비 지방비(원)",mRegenVo.bugetArea));
        mInfoList.add(new InfoVo("사업비 민간(원)",mRegenVo.bugetSoc));
        mInfoList.add(new InfoVo("사업비 시비(원)",mRegenVo.bugetSi));
        mInfoList.add(new InfoVo("사업비 구비(원)",mRegenVo.bugetGu));
        mInfoList.add(new InfoVo("사업개요",mRegenVo.businSummary));
        mInfoList.add(new InfoVo("유형",mRegenVo.projectGroupnm));

        mInfoList.add(new InfoVo("구역명",mRegenVo.regenAreanm));
        mInfoList.add(new InfoVo("활성화계획수립",mRegenVo.vitalPlan));

        mInfoList.add(new InfoVo("비전",mRegenVo.regenVision));
        mInfoList.add(new InfoVo("담당자",mRegenVo.assignDept));
        mInfoList.add(new InfoVo("기타사항",mRegenVo.etcItem));

        mInfoList.add(new InfoVo("거점시설명",mRegenVo.baseNm));
        mInfoList.add(new InfoVo("재산소유",mRegenVo.operateAssetOwn));
        mInfoList.add(new InfoVo("관리운영주체",mRegenVo.operateManage));
        mInfoList.add(new InfoVo("용도현황",mRegenVo.operatePurpose));
        mInfoList.add(new InfoVo("월매출액(평균)",mRegenVo.operateSaleMonth));
        mInfoList.add(new InfoVo("프로그램현황",mRegenVo.operatePgm1));
        mInfoList.add(new InfoVo("인력현황",mRegenVo.operateWorker));
        // Expense rows come first and income rows follow, in a fixed order. Each value is passed
        // as stored, with the won unit given only in its label.
        mInfoList.add(new InfoVo("지출 관리운영비(원)",mRegenVo.expenseMange));
        mInfoList.add(new InfoVo("지출 인건비(원)",mRegenVo.expenseWorker));
        mInfoList.add(new InfoVo("지출 공공요금(원)",mRegenVo.expensePublic));
        mInfoList.add(new InfoVo("지출 프로그램(원)",mRegenVo.expensePgm));
        mInfoList.add(new InfoVo("지출 기타(원)",mRegenVo.expenseEtc1));
        mInfoList.add(new InfoVo("수입 재원조달(원)",mRegenVo.incomeFund));
        mInfoList.add(new InfoVo("수입 국비(원)",mRegenVo.incomeGoven));
        mInfoList.add(new InfoVo("수입 시비(원)",mRegenVo.incomeSi));
        mInfoList.add(new InfoVo("수입 구비(원)",mRegenVo.incomeGu));
        mInfoList.add(new InfoVo("수입 자체(원)",mRegenVo.incomeSelf));
        mInfoList.add(new InfoVo("수입 기타(원)",mRegenVo.incomeEtc2));

        mInfoList.add(new InfoVo("대표",mRegenVo.ceo));
        mInfoList.add(new InfoVo("공동체형성 매개사업",mRegenVo.commuBusin));
        mInfoList.add(new InfoVo("활동시점",mRegenVo.actTime));
        mInfoList.add(new InfoVo("회원수 및 조직구성",mRegenVo.memberBegin));
        mInfoList.add(new InfoVo("조직운영형태",mRegenVo.manageType));
        mInfoList.add(new InfoVo("설립목적",mRegenVo.foundPurpose));
        mInfoList.add(new InfoVo("조직운영현황",mRegenVo.conferOperate));
        mInfoList.add(new InfoVo("자체사업",mRegenVo.selfBusin));
        mInfoList.add(new InfoVo("지역자원 네트워킹 현황",mRegenVo.localNetwork));
        mInfoList.add(new InfoVo("외부지원사업",mRegenVo.externBusin));
        mInfoList.add(new InfoVo("마중물사업",mRegenVo.maBusin));
        mInfoList.add(new InfoVo("팩스번호",mRegenVo.faxNum));
        mInfoList.add(new InfoVo("홈페이지",mRegenVo.homepage));
        mInfoList.add(new InfoVo("이메일",mRegenVo.email));
        mInfoList.add(new InfoVo("주요사업내용",mRegenVo.mainBusin));
        mInfoList.add(new InfoVo("제품/서비스",mRegenVo.productNm));
        return mInfoList.size();
    }
    /**
     * Thirteen fields of mUnSellVo plus the caution row, returning 14. The apartment-name row is
     * the one passed the true flag.
     */
    public static int setDetailListFromCurrentUnSell() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("이름",mUnSellVo._apartName,true));
        mInfoList.add(new InfoVo("미분양 가구",mUnSellVo._unSellSummary));
        mInfoList.add(new InfoVo("주소",mUnSellVo._addr));
        mInfoList.add(new InfoVo("시공사",mUnSellVo.contractor));
        mInfoList.add(new InfoVo("시행사",mUnSellVo.developer));
        mInfoList.add(new InfoVo("민간/공공",mUnSellVo.private_public));
        mInfoList.add(new InfoVo("임대/분양",mUnSellVo.lease_sell_inlots));
        mInfoList.add(new InfoVo("분양청약일",mUnSellVo.sell_subscription_dt));
        mInfoList.add(new InfoVo("계약마감일",mUnSellVo.contract_deadline));
        mInfoList.add(new InfoVo("입주예정(준공)월",mUnSellVo.move_in_month));
        mInfoList.add(new InfoVo("준공여부",mUnSellVo.completion_at));
        mInfoList.add(new InfoVo("택지종류(민간/공공)",mUnSellVo.housing_site_kind));
        mInfoList.add(new InfoVo("데이터기준일자",mUnSellVo.reference_date));
        mInfoList.add(new InfoVo("주의","제공되는 정보는 실제와 다를 수 있습니다"));
        return mInfoList.size();
    }
    /**
     * Sixteen rows from mPublicPlaceVo, returning 16 and ending with its latitude and longitude as
     * ordinary rows. No caution row is added.
     */
    public static int setDetailListFromCurrentPublicPlace() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("건축물명",mPublicPlaceVo.bildNm));
        mInfoList.add(new InfoVo("공개공지면적",mPublicPlaceVo.pblArea));
        mInfoList.add(new InfoVo("도로명주소",mPublicPlaceVo.addrRoad));
        mInfoList.add(new InfoVo("지번주소",mPublicPlaceVo.addrJibun));
        mInfoList.add(new InfoVo("허가일자",mPublicPlaceVo.prmtDate));
        mInfoList.add(new InfoVo("사용승인일자",mPublicPlaceVo.aprvDate));
        mInfoList.add(new InfoVo("연면적",mPublicPlaceVo.area));
        mInfoList.add(new InfoVo("층수",mPublicPlaceVo.nmbFloors));
        mInfoList.add(new InfoVo("용도",mPublicPlaceVo.purpose));
        mInfoList.add(new InfoVo("공개공지개소",mPublicPlaceVo.pblPl));
        mInfoList.add(new InfoVo("공개공지위치",mPublicPlaceVo.pblLoc));
        mInfoList.add(new InfoVo("공개공지편의시설",mPublicPlaceVo.pblAmn));
        mInfoList.add(new InfoVo("구군명",mPublicPlaceVo.gugun));
        mInfoList.add(new InfoVo("데이터기준일자",mPublicPlaceVo.dataDay));
        mInfoList.add(new InfoVo("위도",mPublicPlaceVo.lat));
        mInfoList.add(new InfoVo("경도",mPublicPlaceVo.lng));
        return mInfoList.size();
    }
    /**
     * Eighteen rows from mExcavateVo, returning 18. The management district, administrative area
     * and permit type each show their code row directly before their name row.
     */
    public static int setDetailListFromCurrentExcavate() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("관리구코드",mExcavateVo.mng_cde));
        mInfoList.add(new InfoVo("등록구명",mExcavateVo.mng_nam));
        mInfoList.add(new InfoVo("행정코드",mExcavateVo.dsd_cd3));
        mInfoList.add(new InfoVo("행정동명",mExcavateVo.dsd_nam));
        mInfoList.add(new InfoVo("공사명",mExcavateVo.cnt_nam));
        mInfoList.add(new InfoVo("위치",mExcavateVo.jyg_loc));
        mInfoList.add(new InfoVo("공사기간",mExcavateVo.sch_ymd));
        mInfoList.add(new InfoVo("허가구분코드",mExcavateVo.rdh_cde));
        mInfoList.add(new InfoVo("허가구분",mExcavateVo.rdh_nam));
        mInfoList.add(new InfoVo("신청자",mExcavateVo.com_nam));
        mInfoList.add(new InfoVo("작성일시",mExcavateVo.mak_dat));
        mInfoList.add(new InfoVo("허가번호",mExcavateVo.rdp_idn));
        mInfoList.add(new InfoVo("취소승인일",mExcavateVo.ccr_ymd));
        mInfoList.add(new InfoVo("허가일",mExcavateVo.pmt_dat));
        mInfoList.add(new InfoVo("점용목적",mExcavateVo.jyg_exp));
        mInfoList.add(new InfoVo("공작물구조",mExcavateVo.str_sch));
        mInfoList.add(new InfoVo("연장",mExcavateVo.t_sl));
        mInfoList.add(new InfoVo("폭",mExcavateVo.t_sw));
        return mInfoList.size();
    }
    /**
     * Seventeen fields of mBusanLandVo plus the caution row, for a count of 18. Acquired area,
     * area and actual area appear as three separate rows.
     */
    public static int setDetailListFromCurrentBusanLand() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("행정재산구분",mBusanLandVo.admiN));
        mInfoList.add(new InfoVo("소재지",mBusanLandVo.fulladdr));
        mInfoList.add(new InfoVo("지목",mBusanLandVo.jmN));
        mInfoList.add(new InfoVo("취득면적",mBusanLandVo.acqArea));
        mInfoList.add(new InfoVo("면적",mBusanLandVo.area));
        mInfoList.add(new InfoVo("실면적",mBusanLandVo.factArea));
        mInfoList.add(new InfoVo("공유지분",mBusanLandVo.gyjb));
        mInfoList.add(new InfoVo("용도지역",mBusanLandVo.ydgy));
        mInfoList.add(new InfoVo("도시계획지구",mBusanLandVo.cityPlan));
        mInfoList.add(new InfoVo("계획시설",mBusanLandVo.planConst));
        mInfoList.add(new InfoVo("계획사업",mBusanLandVo.planWork));
        mInfoList.add(new InfoVo("개발사업",mBusanLandVo.devWork));
        mInfoList.add(new InfoVo("재산용도구분",mBusanLandVo.useN));
        mInfoList.add(new InfoVo("매각제한여부",mBusanLandVo.disRestrictYn));
        mInfoList.add(new InfoVo("취득방법",mBusanLandVo.acqWayN));
        mInfoList.add(new InfoVo("취득일",mBusanLandVo.acqDay));
        mInfoList.add(new InfoVo("비고",mBusanLandVo.note));
        mInfoList.add(new InfoVo("주의","제공되는 정보는 실제와 다를 수 있습니다"));
        return mInfoList.size();
    }
    /**
     * Twenty-three rows from mBusanBuildingVo and a return of 23, with management, area, structure
     * and acquisition fields interleaved in a fixed order. It ends without the caution row.
     */
    public static int setDetailListFromCurrentBusanBuilding() {
        mInfoList.clear();
        mInfoList.add(new InfoVo("대부존재 여부",mBusanBuildingVo.addDaebooYn));
        mInfoList.add(new InfoVo("위임관리관",mBusanBuildingVo.subManaN));
        mInfoList.add(new InfoVo("건물명칭",mBusanBuildingVo.buildName));
        mInfoList.add(new InfoVo("소재지",mBusanBuildingVo.fulladdr));
        mInfoList.add(new InfoVo("대부(허가)기간",mBusanBuildingVo.daebooDay));
        mInfoList.add(new InfoVo("재산관리관",mBusanBuildingVo.mainManaN));
        mInfoList.add(new InfoVo("면적",mBusanBuildingVo.area));
        mInfoList.add(new InfoVo("재산용도구분",mBusanBuildingVo.useN));
        mInfoList.add(new InfoVo("매각제한 여부",mBusanBuildingVo.disRestrictYn));
        mInfoList.add(new InfoVo("단면적",mBusanBuildingVo.sectionArea));
        mInfoList.add(new InfoVo("취득부서",mBusanBuildingVo.acqPartN));
        mInfoList.add(new InfoVo("취득면적",mBusanBuildingVo.acqArea));
        mInfoList.add(new InfoVo("주구조",mBusanBuildingVo.buildConstN));
        mInfoList.add(new InfoVo("지상층갯수",mBusanBuildingVo.upLayerCnt));
        mInfoList.add(new InfoVo("회계구분",mBusanBuildingVo.accountN));
        mInfoList.add(new InfoVo("행정재산구분",mBusanBuildingVo.admiN));
        mInfoList.add(new InfoVo("매각제한일",mBusanBuildingVo.disRestrictDay));
        mInfoList.add(new InfoVo("건물용도",mBusanBuildingVo.buildUseN));
        mInfoList.add(new InfoVo("취득방법",mBusanBuildingVo.acqWayN));
        mInfoList.add(new InfoVo("취득일",mBusanBuildingVo.acqDay));
        mInfoList.add(new InfoVo("지붕구조",mBusanBuildingVo.buildRoofN));
        mInfoList.add(new InfoVo("지하층갯수",mBusanBuildingVo.undLayerCnt));
        mInfoList.add(new InfoVo("건축일자",mBusanBuildingVo.buildDay));
        return mInfoList.size();
    }
}
