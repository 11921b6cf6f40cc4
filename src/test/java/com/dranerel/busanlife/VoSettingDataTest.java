/*
 * Checks the settingData conversions of ConstructVo, UnSellVo, MaintainVo and BusanLandVo. These
 * turn raw text fields into coordinates, numeric sort keys, filter labels and icons. Each test
 * sets public text fields, calls settingData or a helper, and asserts the derived underscore
 * fields. The text "null" and other non-numeric text must give zero or empty keys rather than
 * exceptions. Date-dependent cases are built relative to today, so they hold on any day.
 */
package com.dranerel.busanlife;

import com.dranerel.busanlife.vo.BusanLandVo;
import com.dranerel.busanlife.vo.ConstructVo;
import com.dranerel.busanlife.vo.HouseTypeVo;
import com.dranerel.busanlife.vo.MaintainVo;
import com.dranerel.busanlife.vo.UnSellVo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VoSettingDataTest extends AppTestBase {

    /**
     * Formats today shifted by days as yyyy-MM-dd, and negative values go back in time.
     * Calendar.add carries across month and year ends, so -1 on the first of a month gives the
     * last day of the month before.
     */
    private static String dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Builds a ConstructVo with only endde and totdays set. That is enough to read the year filter
     * and the finished flag.
     */
    private static ConstructVo construct(String endde) throws Exception {
        ConstructVo vo = new ConstructVo();
        vo.endde = endde;
        vo.totdays = "1";
        vo.settingData();
        return vo;
    }

    @Test
    public void constructSettingDataParsesFieldsAndSkipsNullText() throws Exception {
        String endde = dayFromToday(30);
        ConstructVo vo = new ConstructVo();
        vo.markerX = "35.17";
        vo.markerY = "129.05";
        // The name is trimmed. Commas and the trailing currency text are stripped from wct to give
        // 1234500000, and endde becomes its yyyyMMdd digits as an int.
        vo.cnstrcNm = "  광안대로 보수  ";
        vo.endde = endde;
        vo.wct = "1,234,500,000원";
        vo.totdays = "365";
        vo.settingData();
        assertEquals(35.17, vo.x, 0);
        assertEquals(129.05, vo.y, 0);
        assertEquals("광안대로 보수", vo.cnstrcNm);
        assertEquals(Integer.parseInt(endde.replace("-", "")), vo._enddeSort);
        assertEquals(1234500000d, vo._wctSort, 0);
        assertEquals(365, vo._totdaysSort);

        // Every "null" or non-numeric field gives 0 or an empty string. cnstrcNm is the exception:
        // it keeps the text "null" as it is.
        ConstructVo missing = new ConstructVo();
        missing.markerX = "null";
        missing.markerY = "미정";
        missing.cnstrcNm = "null";
        missing.wct = "null";
        missing.totdays = "null";
        missing.endde = "null";
        missing.settingData();
        assertEquals(0, missing.x, 0);
        assertEquals(0, missing.y, 0);
        assertEquals("null", missing.cnstrcNm);
        assertEquals(0, missing._wctSort, 0);
        assertEquals(0, missing._totdaysSort);
        assertEquals(0, missing._enddeSort);
        assertEquals("", missing._enddeYearFilter);
        assertFalse(missing._finished);
    }

    @Test
    public void constructYearFilterHasSixBuckets() throws Exception {
        // Six buckets around the current year n. n+3 and later share one label with the after
        // suffix, and n-2 and earlier share one with the before suffix. Years n+2 down to n-1 are
        // shown bare, so offset 5 and offset 3 land in the same bucket.
        int n = Calendar.getInstance().get(Calendar.YEAR);
        int[] offsets = {5, 3, 2, 1, 0, -1, -2, -10};
        String[] expected = {(n + 3) + " 이후", (n + 3) + " 이후", String.valueOf(n + 2),
                String.valueOf(n + 1), String.valueOf(n), String.valueOf(n - 1),
                (n - 2) + " 이전", (n - 2) + " 이전"};
        for (int i = 0; i < offsets.length; i++) {
            String date = (n + offsets[i]) + "-06-15";
            assertEquals(date, expected[i], ConstructVo.getFilterStringAtConstructActivity(date));
        }
        // settingData fills _enddeYearFilter with the same bucketing as the static helper.
        assertEquals(String.valueOf(n + 1), construct((n + 1) + "-01-01")._enddeYearFilter);
    }

    @Test
    public void constructIsFinishedOnlyOnceEnddeIsPast() throws Exception {
        // A job counts as finished only when endde is strictly before today. Today and later dates
        // are unfinished.
        assertTrue(construct(dayFromToday(-1))._finished);
        assertFalse(construct(dayFromToday(0))._finished);
        assertFalse(construct(dayFromToday(1))._finished);
    }

    @Test
    public void constructIconsFollowBsrAndFinished() {
        // Each case gives the bsr code, the finished flag, and the expected map and list icons. A
        // finished job picks the off variant. F03 and F07 share the dirtywater icons, and the
        // unknown X99 falls back to the jct icons.
        Object[][] cases = {
                {"F01", true, R.drawable.ac_road_off_map, R.drawable.ac_road_off_list},
                {"F01", false, R.drawable.ac_road_on_map, R.drawable.ac_road_on_list},
                {"F02", true, R.drawable.ac_jct_off_map, R.drawable.ac_jct_off_list},
                {"F03", true, R.drawable.ac_dirtywater_off_map, R.drawable.ac_dirtywater_off_list},
                {"F05", false, R.drawable.ac_build_on_map, R.drawable.ac_build_on_list},
                {"F06", true, R.drawable.ac_tree_off_map, R.drawable.ac_tree_off_list},
                {"F07", false, R.drawable.ac_dirtywater_on_map, R.drawable.ac_dirtywater_on_list},
                {"X99", false, R.drawable.ac_jct_on_map, R.drawable.ac_jct_on_list},
                {"X99", true, R.drawable.ac_jct_off_map, R.drawable.ac_jct_off_list},
        };
        for (Object[] c : cases) {
            ConstructVo vo = new ConstructVo();
            vo.bsr = (String) c[0];
            vo._finished = (Boolean) c[1];
            String label = c[0] + " finished=" + c[1];
            assertEquals(label, ((Integer) c[2]).intValue(), vo.getIconOnMap());
            assertEquals(label, ((Integer) c[3]).intValue(), vo.getIconOnList());
        }
    }

    @Test
    public void constructMarkerPointsCountBothLists() {
        ConstructVo vo = new ConstructVo();
        // markerP holds points separated by a pipe and markerS holds more points, so the count is
        // 2 + 1 = 3, returned as a string. A "null" or empty value gives an empty string and the
        // off icon.
        vo.markerP = "35.1,129.0|35.2,129.1";
        vo.markerS = "35.3,129.2";
        assertEquals("3", vo.getStringMarkerPointsCount());
        assertEquals(R.drawable.ac_points_on, vo.getIconMarkerPoints());

        ConstructVo none = new ConstructVo();
        none.markerP = "null";
        none.markerS = "";
        assertEquals("", none.getStringMarkerPointsCount());
        assertEquals(R.drawable.ac_points_off, none.getIconMarkerPoints());
    }

    @Test
    public void unSellSettingDataBuildsTotalsSummaryAndAddress() throws Exception {
        UnSellVo vo = new UnSellVo();
        vo.lat = "35.16";
        vo.lng = "129.16";
        vo.move_in_month = "23.05";
        vo.sido = "부산광역시";
        vo.sigungu = "해운대구";
        vo.eupmundong = "우동";
        vo.addr = "부산광역시 해운대구 우동 1 (해운대아파트)";
        // Unsold total is 3 + 0 + 2 = 5 and the overall total is 100 + 50 + 20 = 170. The summary
        // joins only the types with unsold units, one per line, so type 59 is missing.
        vo.houseTypeList.add(new HouseTypeVo("84", 100, 3));
        vo.houseTypeList.add(new HouseTypeVo("59", 50, 0));
        vo.houseTypeList.add(new HouseTypeVo("114", 20, 2));
        vo.settingData();
        assertEquals(35.16, vo.x, 0);
        assertEquals(129.16, vo.y, 0);
        assertEquals("2023-01", vo.move_in_month);
        assertEquals(202301, vo._move_in_monthSort);
        assertEquals(5, vo._totalUnSellCountSort);
        assertEquals(170, vo._totalSellCountSort);
        assertEquals("타입: 84, 미분양: 3가구\n타입: 114, 미분양: 2가구", vo._unSellSummary);
        // The parenthesised name is cut from addr to give _addr, and its inner text becomes
        // _apartName.
        assertEquals("부산광역시 해운대구 우동 1", vo._addr);
        assertEquals("해운대아파트", vo._apartName);
        assertEquals("해운대구", vo._sigunguFilter);
        assertEquals(R.drawable.ac_unsell_on_map, vo.getIconOnMap());

        UnSellVo sold = new UnSellVo();
        // A full date still gives a yyyyMM key, 202703. Zero unsold units gives the sold-out
        // summary and the off map icon.
        sold.move_in_month = "2027-03-15";
        sold.houseTypeList.add(new HouseTypeVo("84", 100, 0));
        sold.settingData();
        assertEquals(202703, sold._move_in_monthSort);
        assertEquals(100, sold._totalSellCountSort);
        assertEquals("분양완료", sold._unSellSummary);
        assertEquals(R.drawable.ac_unsell_off_map, sold.getIconOnMap());

        // A "null" month gives sort key 0 and an empty year filter. With no house types at all,
        // the summary is the sold-out text.
        UnSellVo noMonth = new UnSellVo();
        noMonth.move_in_month = "null";
        noMonth.addr = "부산광역시 기장군 기장읍 5 (기장빌)";
        noMonth.settingData();
        assertEquals(0, noMonth._move_in_monthSort);
        assertEquals("", noMonth._move_in_monthYearFilter);
        assertEquals("기장빌", noMonth._apartName);
        assertEquals("분양완료", noMonth._unSellSummary);
    }

    @Test
    public void maintainSettingDataFillsFilterAndSortKeys() {
        MaintainVo vo = new MaintainVo();
        // _stepFilter is trimmed but _stepSort keeps the raw spaces. The district filter is the
        // first word of location. The area is trimmed, its unit stripped, and the rest parsed as
        // 1520.5.
        vo.step = " 착공 ";
        vo.location = "해운대구 우동 123";
        vo.areaName = " 우동3구역 ";
        vo.areaUnit = " 1520.5㎡";
        vo.generationJoo = "120세대";
        vo.settingData();
        assertEquals("착공", vo._stepFilter);
        assertEquals(" 착공 ", vo._stepSort);
        assertEquals("해운대구", vo._locationGuGunFilter);
        assertEquals("우동3구역", vo._areaNameSort);
        assertEquals("우동3구역", vo.areaName);
        assertEquals(1520.5, vo._areaUnitSort, 0);
        assertEquals(120, vo._generationJooSort);

        MaintainVo missing = new MaintainVo();
        missing.step = "null";
        missing.location = "null";
        missing.areaName = "null";
        missing.areaUnit = "미정";
        missing.generationJoo = "null";
        missing.settingData();
        assertEquals("", missing._stepFilter);
        assertEquals("", missing._stepSort);
        assertEquals("", missing._locationGuGunFilter);
        assertEquals("", missing._areaNameSort);
        assertEquals(0, missing._areaUnitSort, 0);
        assertEquals(0, missing._generationJooSort);
    }

    @Test
    public void maintainGenerationJooKeepsLeadingDigitsOnly() {
        MaintainVo vo = new MaintainVo();
        // Only the leading run of digits is parsed, so "12a34" gives 12. Text that starts with
        // anything else, or is empty, gives 0.
        assertEquals(120, vo.getGenerationJooFromString("120세대"));
        assertEquals(12, vo.getGenerationJooFromString("12a34"));
        assertEquals(0, vo.getGenerationJooFromString("약120"));
        assertEquals(0, vo.getGenerationJooFromString("-"));
        assertEquals(0, vo.getGenerationJooFromString("미정"));
        assertEquals(0, vo.getGenerationJooFromString(""));
    }

    @Test
    public void busanLandSettingDataBandsAcqArea() {
        // The bands step up at 330, 3300, 33000 and 330000, and each limit belongs to the higher
        // band. For example 329 is the lowest band and 330 the next. Non-numeric area text gives
        // an empty label and sort key 0.
        String[][] cases = {
                {"329", "십평대"}, {"330", "백평대"}, {"3299", "백평대"}, {"3300", "천평대"},
                {"32999", "천평대"}, {"33000", "만평대"}, {"329999", "만평대"},
                {"330000", "십만평대"}, {"abc", ""},
        };
        for (String[] c : cases) {
            BusanLandVo vo = new BusanLandVo();
            vo.acqArea = c[0];
            vo.settingData();
            assertEquals(c[0], c[1], vo._acqAreaFilter);
            assertEquals(c[0], "abc".equals(c[0]) ? 0 : Double.parseDouble(c[0]), vo._acqAreaSort, 0);
        }

        BusanLandVo vo = new BusanLandVo();
        // The district filter is the second space-separated word of fulladdr. jmN is trimmed for
        // both its filter and its sort key.
        vo.fulladdr = "부산광역시 해운대구 우동 1";
        vo.jmN = " 임야 ";
        vo.settingData();
        assertEquals("해운대구", vo._sigunguFilter);
        assertEquals("임야", vo._jmNFilter);
        assertEquals("임야", vo._jmNSort);

        BusanLandVo oneWord = new BusanLandVo();
        // An address with a single word has no second word, so the district filter is empty.
        oneWord.fulladdr = "부산광역시";
        oneWord.settingData();
        assertEquals("", oneWord._sigunguFilter);
    }
}
