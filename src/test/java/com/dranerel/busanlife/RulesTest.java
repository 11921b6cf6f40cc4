/*
 * Unit checks of the app's helper rules, run against the Robolectric application. They cover
 * number and price parsing, day differences from today, construction point lists, and splitting
 * addresses at brackets. They also cover the MapBound rectangle operations, area codes and the
 * built-in project position table. Further tests check the detail row lists that MainData builds
 * for each kind of record and the round trip of the redevelopment data file. The detail-list tests
 * set a field or two on a fresh value object, then check the returned row count and a few rows.
 */
package com.dranerel.busanlife;

import android.content.Context;

import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.helper.PositionMaintainHelper;
import com.dranerel.busanlife.helper.Utils;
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class RulesTest extends AppTestBase {

    /**
     * Builds today's date shifted by the given number of days, in yyyy-MM-dd, so the
     * day-difference checks hold on any run date; Calendar.add rolls over months and years.
     */
    private static String dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Compares both corners within 1e-9, since the expected corners come from double arithmetic.
     */
    private static void assertBound(MapBound b, double minLat, double minLng, double maxLat, double maxLng) {
        assertEquals(minLat, b.minPoint.lat, 1e-9);
        assertEquals(minLng, b.minPoint.lng, 1e-9);
        assertEquals(maxLat, b.maxPoint.lat, 1e-9);
        assertEquals(maxLng, b.maxPoint.lng, 1e-9);
    }

    /**
     * Checks the key and value of row index in MainData.mInfoList.
     */
    private static void assertRow(int index, String key, String value) {
        InfoVo row = MainData.mInfoList.get(index);
        assertEquals(key, row.infoKey);
        assertEquals(value, row.infoValue);
    }

    @Test
    public void isNumericAcceptsOnlyPlainDecimals() {
        // Plain decimals pass with or without a fraction; empty text, null, the text null, words
        // and comma-grouped numbers fail.
        for (String s : new String[]{"35.17", "129.0", "120"}) {
            assertTrue(s, Utils.isNumeric(s));
        }
        for (String s : new String[]{"", null, "null", "미정", "1,234"}) {
            assertFalse(s, Utils.isNumeric(s));
        }
    }

    @Test
    public void priceKeepsDigitsAndFallsBackToZero() {
        // Non-digit characters such as commas and the won sign are dropped, so both inputs give
        // 1234500000; text with no digits gives 0.
        assertEquals(1234500000d, Utils.getPriceFromString("1,234,500,000"), 0);
        assertEquals(1234500000d, Utils.getPriceFromString("1,234,500,000원"), 0);
        assertEquals(0, Utils.getPriceFromString("미정"), 0);
    }

    @Test
    public void differDaysCountsFromTodayAndRejectsOtherFormats() throws Exception {
        // The result is the target day minus today, in days: today gives 0, tomorrow 1 and
        // yesterday -1.
        assertEquals(0, Utils.getDifferDaysCompareToday(dayFromToday(0)));
        assertEquals(1, Utils.getDifferDaysCompareToday(dayFromToday(1)));
        assertEquals(-1, Utils.getDifferDaysCompareToday(dayFromToday(-1)));
        // Slash-separated and non-date text must throw ParseException rather than return a count.
        for (String bad : new String[]{"2024/01/01", "abc"}) {
            try {
                Utils.getDifferDaysCompareToday(bad);
                fail("no ParseException for " + bad);
            } catch (ParseException expected) {
                // expected
            }
        }
    }

    @Test
    public void constructPointsParseInOrderAndEmptyTextGivesNone() {
        // Points are pipe-separated lat,lng pairs, kept in input order.
        ArrayList<CMapPoint> points = Utils.getPointsAtConstruct("35.1,129.0|35.2,129.1");
        assertEquals(2, points.size());
        assertEquals(35.1, points.get(0).lat, 0);
        assertEquals(129.0, points.get(0).lng, 0);
        assertEquals(35.2, points.get(1).lat, 0);
        assertEquals(129.1, points.get(1).lng, 0);
        // Empty text, null and the word null all give an empty list rather than an error.
        for (String empty : new String[]{"", null, "null"}) {
            assertTrue(Utils.getPointsAtConstruct(empty).isEmpty());
        }
    }

    @Test
    public void bracketHelpersSplitAddress() {
        String addr = "부산광역시 해운대구 우동 1 (해운대아파트)";
        // The front part keeps the space before the bracket, and the inner part drops the
        // brackets. Without a bracket, the front is the whole text and the inner part is empty.
        assertEquals("부산광역시 해운대구 우동 1 ", Utils.getStringFrontBracket(addr));
        assertEquals("해운대아파트", Utils.getStringInBracket(addr));
        assertEquals("우동 1", Utils.getStringFrontBracket("우동 1"));
        assertEquals("", Utils.getStringInBracket("우동 1"));
    }

    @Test
    public void mapBoundSeedsWidensAndMerges() {
        // The first point seeds both corners, so a one-point bound has zero size. The second point
        // widens only the sides it lies beyond: lat 35.0 lowers the minimum and lng 129.2 raises
        // the maximum.
        MapBound b = new MapBound();
        b.addMapPoint(35.1, 129.1);
        assertBound(b, 35.1, 129.1, 35.1, 129.1);
        b.addMapPoint(35.0, 129.2);
        assertBound(b, 35.0, 129.1, 35.1, 129.2);

        // The CMapPoint overload seeds the corners the same way as the lat, lng one.
        MapBound c = new MapBound();
        CMapPoint p = new CMapPoint();
        p.lat = 35.3;
        p.lng = 129.0;
        c.addMapPoint(p);
        assertBound(c, 35.3, 129.0, 35.3, 129.0);

        // Merging takes the outer sides of both bounds: min lat 35.0 and max lng 129.2 come from
        // b, min lng 128.9 and max lat 35.4 from the other. On an empty bound, the merge just
        // copies the other bound.
        b.addBoundary(new MapBound(35.2, 128.9, 35.4, 129.15));
        assertBound(b, 35.0, 128.9, 35.4, 129.2);
        MapBound empty = new MapBound();
        empty.addBoundary(new MapBound(35.2, 128.9, 35.4, 129.15));
        assertBound(empty, 35.2, 128.9, 35.4, 129.15);

        // Area is lat span times lng span, 0.2 times 0.1 = 0.02, and the midpoint averages each
        // pair of sides.
        MapBound area = new MapBound(35.0, 129.0, 35.2, 129.1);
        assertEquals(0.02, area.getArea(), 1e-9);
        assertEquals(35.1, area.getMidMapPoint().lat, 1e-9);
        assertEquals(129.05, area.getMidMapPoint().lng, 1e-9);
    }

    @Test
    public void checkInMapBoundExcludesEdges() {
        // Containment is strict: a point on any side, such as lat 35.0 or lng 129.2, is outside,
        // and so is an inner bound touching a side. The four-number form behaves like the bound
        // form.
        MapBound b = new MapBound(35.0, 129.0, 35.2, 129.2);
        assertTrue(b.checkInMapBound(35.1, 129.1));
        assertFalse(b.checkInMapBound(35.0, 129.1));
        assertFalse(b.checkInMapBound(35.1, 129.2));
        assertTrue(b.checkInMapBound(new MapBound(35.05, 129.05, 35.15, 129.15)));
        assertFalse(b.checkInMapBound(new MapBound(35.0, 129.05, 35.15, 129.15)));
        assertFalse(b.checkInMapBound(35.05, 129.05, 35.15, 129.2));
    }

    @Test
    public void scaleMapBoundGrowsEachSideByScaledSpan() {
        // Each side moves out by the factor times its span. Lat span 0.2 gives 0.02, so 34.98 to
        // 35.22; lng span 0.1 gives 0.01, so 128.99 to 129.11.
        MapBound b = new MapBound(35.0, 129.0, 35.2, 129.1);
        b.scaleMapBound(0.1);
        assertBound(b, 34.98, 128.99, 35.22, 129.11);
    }

    @Test
    public void splitGridCoversBoundInLatRows() {
        // With 2, the bound splits into 2 by 2 cells of 0.1 lat by 0.2 lng, listed row by row from
        // the lowest latitude, west cell first. A count of 1 and an empty bound both give no
        // cells.
        List<MapBound> cells = new MapBound(35.0, 129.0, 35.2, 129.4).splitGridMapBound(2);
        assertEquals(4, cells.size());
        assertBound(cells.get(0), 35.0, 129.0, 35.1, 129.2);
        assertBound(cells.get(1), 35.0, 129.2, 35.1, 129.4);
        assertBound(cells.get(2), 35.1, 129.0, 35.2, 129.2);
        assertBound(cells.get(3), 35.1, 129.2, 35.2, 129.4);
        assertTrue(new MapBound(35.0, 129.0, 35.2, 129.4).splitGridMapBound(1).isEmpty());
        assertTrue(new MapBound().splitGridMapBound(2).isEmpty());
    }

    @Test
    public void hugAreaCodeMatchesExactNamesOnly() {
        // Codes match whole area names only; the full city name is not recognised and gives an
        // empty string.
        assertEquals("02", AppConst.getHugAreaDcd("부산"));
        assertEquals("000", AppConst.getHugAreaDcd("전국"));
        assertEquals("", AppConst.getHugAreaDcd("부산광역시"));
    }

    @Test
    public void maintainPositionLooksUpBuiltInTableAndLastAddWins() {
        String key = "온천3 재개발";
        // Positions come back as lat,lng text; unknown names and null give an empty string.
        assertEquals("35.201883,129.066518", PositionMaintainHelper.getMaintainPosition(key));
        assertEquals("", PositionMaintainHelper.getMaintainPosition("없는 구역"));
        assertEquals("", PositionMaintainHelper.getMaintainPosition(null));
        try {
            // Adding an existing name replaces its position. The finally block puts back the
            // built-in value because the table is shared by every test in the run.
            PositionMaintainHelper.addMaintainPosition(key, "35.5", "129.5");
            assertEquals("35.5,129.5", PositionMaintainHelper.getMaintainPosition(key));
        } finally {
            PositionMaintainHelper.addMaintainPosition(key, "35.201883", "129.066518");
        }
    }

    @Test
    public void detailListsWithTitleRow() {
        // The construct, maintain and UnSellVo lists start with a clickable title row and end with
        // a 주의 row. Each method returns the number of rows it puts in MainData.mInfoList.
        MainData.mConstructVo = new ConstructVo();
        MainData.mConstructVo.cnstrcNm = "광안대로 보수";
        MainData.mConstructVo.endde = "2030-12-31";
        assertEquals(13, MainData.setDetailListFromCurrentConstruct());
        assertEquals(13, MainData.mInfoList.size());
        assertRow(0, "공사명", "광안대로 보수");
        assertTrue(MainData.mInfoList.get(0).allowClick);
        // Later rows, such as the end date at row 5, are not clickable.
        assertRow(5, "공사기간(끝)", "2030-12-31");
        assertFalse(MainData.mInfoList.get(5).allowClick);
        assertEquals("주의", MainData.mInfoList.get(12).infoKey);

        MainData.mMaintainVo = new MaintainVo();
        MainData.mMaintainVo.areaName = "우동3구역";
        MainData.mMaintainVo.specialists = "정비관리";
        // The redevelopment detail has 15 rows, the same count the list tap produced, with the
        // specialists firm at row 13.
        assertEquals(15, MainData.setDetailListFromCurrentMaintain());
        assertRow(0, "구역명", "우동3구역");
        assertTrue(MainData.mInfoList.get(0).allowClick);
        assertRow(13, "정비사업전문관리업체", "정비관리");
        assertEquals("주의", MainData.mInfoList.get(14).infoKey);

        MainData.mUnSellVo = new UnSellVo();
        MainData.mUnSellVo._apartName = "해운대아파트";
        MainData.mUnSellVo.reference_date = "2024-05-31";
        // The UnSellVo detail has 14 rows, with the reference date at row 12.
        assertEquals(14, MainData.setDetailListFromCurrentUnSell());
        assertRow(0, "이름", "해운대아파트");
        assertTrue(MainData.mInfoList.get(0).allowClick);
        assertRow(12, "데이터기준일자", "2024-05-31");
        assertEquals("주의", MainData.mInfoList.get(13).infoKey);
    }

    @Test
    public void detailListsWithoutTitleRow() {
        // Here the first row is an ordinary, non-clickable row, even though it holds the shop
        // name.
        MainData.mGoodPriceVo = new GoodPriceVo();
        MainData.mGoodPriceVo.sj = "부산국밥";
        assertEquals(17, MainData.setDetailListFromCurrentGoodPrice());
        assertRow(0, "업소명", "부산국밥");
        assertFalse(MainData.mInfoList.get(0).allowClick);

        MainData.mRegenVo = new RegenVo();
        MainData.mRegenVo.productNm = "마을카페";
        // The counts match the list screen tests: 58 regeneration rows, 16 public space rows and
        // 18 excavation rows, each checked at its last row.
        assertEquals(58, MainData.setDetailListFromCurrentRegen());
        assertRow(57, "제품/서비스", "마을카페");

        MainData.mPublicPlaceVo = new PublicPlaceVo();
        MainData.mPublicPlaceVo.lng = "129.1";
        assertEquals(16, MainData.setDetailListFromCurrentPublicPlace());
        assertRow(15, "경도", "129.1");

        MainData.mExcavateVo = new ExcavateVo();
        MainData.mExcavateVo.t_sw = "3";
        assertEquals(18, MainData.setDetailListFromCurrentExcavate());
        assertRow(17, "폭", "3");

        MainData.mBusanLandVo = new BusanLandVo();
        MainData.mBusanLandVo.fulladdr = "부산광역시 해운대구 우동 1";
        // The land list keeps its address at row 1 and ends with a 주의 row at 17.
        assertEquals(18, MainData.setDetailListFromCurrentBusanLand());
        assertRow(1, "소재지", "부산광역시 해운대구 우동 1");
        assertEquals("주의", MainData.mInfoList.get(17).infoKey);

        MainData.mBusanBuildingVo = new BusanBuildingVo();
        MainData.mBusanBuildingVo.buildDay = "1999-01-01";
        // The building list's 23 rows end with the build date, and the size check confirms the
        // returned count.
        assertEquals(23, MainData.setDetailListFromCurrentBusanBuilding());
        assertRow(22, "건축일자", "1999-01-01");
        assertEquals(23, MainData.mInfoList.size());
    }

    @Test
    public void maintainDataFileRoundTripsAllFields() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the file first shows that reading a missing file yields an empty list.
        new File(context.getFilesDir(), BusanMaintainOpenApiHelper.dataFileName).delete();
        assertTrue(BusanMaintainOpenApiHelper.readDataFile(context).isEmpty());

        String[] names = {"scale", "wingNum", "viewImgPath", "loctImgPath", "panoImgPath",
                "location", "contractor", "engineer", "generationJoo", "gage", "placeImgPath",
                "architect", "areaName", "longPyeyul", "specialists", "businessEntities", "telNo",
                "areaUnit", "phone", "step"};
        // Reflection reaches all 20 public fields by name, so each can be filled and compared in
        // one loop.
        Field[] fields = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            fields[i] = MaintainVo.class.getField(names[i]);
        }
        ArrayList<MaintainVo> saved = new ArrayList<>();
        for (int r = 0; r < 2; r++) {
            MaintainVo vo = new MaintainVo();
            for (Field f : fields) {
                // Each field gets its own name plus the record index, e.g. areaName0 and
                // areaName1, so a value written to the wrong field or record shows up.
                f.set(vo, f.getName() + r);
            }
            saved.add(vo);
        }
        // The second record's step is emptied, so an empty value must survive the round trip too.
        saved.get(1).step = "";
        BusanMaintainOpenApiHelper.saveDataFile(context, saved);

        ArrayList<MaintainVo> read = BusanMaintainOpenApiHelper.readDataFile(context);
        assertEquals(2, read.size());
        for (int r = 0; r < 2; r++) {
            for (Field f : fields) {
                // Every field of both records must read back equal, with records in the order they
                // were saved.
                assertEquals(f.getName() + r, f.get(saved.get(r)), f.get(read.get(r)));
            }
        }
    }
}
