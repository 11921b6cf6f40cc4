/*
 * Drives BusanLandActivity against the land records that OpenDataServer serves. It checks the
 * eight loaded rows in address order and their texts, a tap that opens InfoMapActivity, the
 * district, category and area chips with their select-all checkboxes, the two sort chips, and the
 * error toast shown after a failed load.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dranerel.busanlife.vo.BusanLandVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Public land. */
public class BusanLandActivityTest extends AppTestBase {

    static BusanLandActivity open() {
        // Ready once the list has an adapter; the screen is resumed only after that.
        return launch(BusanLandActivity.class, a -> a.lvBusanLand.getAdapter() != null);
    }

    @Test
    public void listsLandByAddressWithPyeongAndSquareMetresAndATapOpensTheMap() {
        BusanLandActivity activity = open();
        ListView list = activity.lvBusanLand;
        List<BusanLandVo> rows = items(list);
        // With no chip selected, all 8 rows show in ascending _fulladdrSort order, which is the
        // default sort.
        assertEquals(8, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1)._fulladdrSort.compareTo(rows.get(i)._fulladdrSort) <= 0);
        }
        View row = row(list, rows.indexOf(find(rows, "부산광역시 해운대구 우동 123")));
        assertEquals("지목: 대", text(row, R.id.tv_item2));
        // Area shows in pyeong and in square metres; for this record, 150.5 m² is shown as 45
        // pyeong.
        assertEquals("면적: 45평 / 150.5m²", text(row, R.id.tv_item3));

        tapRow(list, 3);
        Intent map = nextStarted(activity);
        assertEquals(InfoMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("공유재산(토지)", map.getStringExtra("ActivityName"));
        // The tap also leaves the tapped record in MainData.mBusanLandVo and its 18 detail rows in
        // mInfoList, the same count that InfoMapActivityTest.landIsPlacedByItsAddress sees.
        assertSame(rows.get(3), MainData.mBusanLandVo);
        assertEquals(18, MainData.mInfoList.size());
    }

    static BusanLandVo find(List<BusanLandVo> rows, String fulladdr) {
        for (BusanLandVo vo : rows) {
            if (vo.fulladdr.equals(fulladdr)) return vo;
        }
        // Fails with the missing address instead of a -1 index.
        throw new AssertionError("no land " + fulladdr);
    }

    @Test
    public void districtCategoryAndAreaChipsSelectAllsSortsAndTheEmptyView() {
        BusanLandActivity activity = open();
        ListView list = activity.lvBusanLand;
        // Seven district chips for this data; the area chips are five size bands, in ascending
        // order.
        assertEquals(7, activity.llFilter.getChildCount());
        assertEquals(Arrays.asList("십평대", "백평대", "천평대", "만평대", "십만평대"), chipTexts(activity.llFilter3));

        chip(activity.llFilter, "해운대구").performClick();
        chip(activity.llFilter2, "임야").performClick();
        // Each tapped chip excludes its value: after these three taps, 3 of the 8 rows remain, and
        // none of them has the district, category or area band that was tapped.
        chip(activity.llFilter3, "십평대").performClick();
        idle();
        List<BusanLandVo> rows = items(list);
        assertEquals(3, rows.size());
        for (BusanLandVo vo : rows) {
            assertFalse(vo._sigunguFilter.equals("해운대구") || vo.jmN.equals("임야") || vo._acqAreaFilter.equals("십평대"));
        }

        // Checking the area select-all excludes every band, so no rows remain and the empty view
        // shows.
        activity.cbFilter3Check.performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        // Clicking each select-all checkbox a second time clears all the exclusions, including the
        // chips tapped earlier, and all 8 rows return.
        activity.cbFilter3Check.performClick();
        activity.cbFilter2Check.performClick();
        activity.cbFilter2Check.performClick();
        activity.cbFilterCheck.performClick();
        activity.cbFilterCheck.performClick();
        idle();
        assertEquals(8, list.getAdapter().getCount());

        // MENU_SORT1 orders by category ascending, and MENU_SORT2 by area descending.
        chip(activity.llSort, BusanLandActivity.MENU_SORT1).performClick();
        idle();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._jmNSort.compareTo(rows.get(i)._jmNSort) <= 0);
        chip(activity.llSort, BusanLandActivity.MENU_SORT2).performClick();
        idle();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._acqAreaSort >= rows.get(i)._acqAreaSort);
    }

    @Test
    public void aFailedLoadSaysSo() {
        // A null land list counts as a failed load, so the launch waits for the toast rather than
        // for an adapter.
        MainData.mBusanLandList = null;
        launch(BusanLandActivity.class, a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.msg_error_api), ShadowToast.getTextOfLatestToast());
    }
}
