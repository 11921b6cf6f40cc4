/*
 * Tests the redevelopment list screen against the open-data server that OpenDataServer starts and
 * stops. After launch it checks the default name order, the row texts, the saved data file, and
 * the coordinates each project gets from three lookup sources. It then drives the step and
 * district chips, the select-all boxes, the sort chips and the direction icon. Finally it stops
 * the server to show that the list is rebuilt from the saved file. Projects are read back through
 * MainData.mMaintainList, which holds the screen's projects after launch.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.vo.MaintainVo;

import org.junit.Test;

import java.util.List;

import stubserver.OpenDataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The redevelopment list. */
public class MaintainActivityTest extends AppTestBase {

    /**
     * The launch predicate waits for the list view to get an adapter.
     */
    static MaintainActivity open() {
        return launch(MaintainActivity.class, a -> a.lvMaintain.getAdapter() != null);
    }

    /**
     * Looks up a project by exact area name in MainData's shared list and fails the test if none
     * matches.
     */
    static MaintainVo project(String areaName) {
        for (MaintainVo vo : MainData.mMaintainList) {
            if (vo.areaName.equals(areaName)) return vo;
        }
        throw new AssertionError("no project " + areaName);
    }

    @Test
    public void listsSavesAndPlacesProjectsThenATapOpensTheDetail() {
        MaintainActivity activity = open();
        ListView list = activity.lvMaintain;
        List<MaintainVo> rows = items(list);
        // The first launch shows all 13 projects, sorted by area name ascending.
        assertEquals(13, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).areaName.compareTo(rows.get(i).areaName) <= 0);
        }
        View row = row(list, 0);
        assertEquals(rows.get(0).areaName, text(row, R.id.tv_item1));
        assertEquals("사업추진단계: " + rows.get(0).step, text(row, R.id.tv_item2));
        assertEquals("세대수: " + rows.get(0).generationJoo, text(row, R.id.tv_item3));
        // The same 13 projects are written to the data file, while useDataFile stays false because
        // the list came from the server.
        assertEquals(13, BusanMaintainOpenApiHelper.readDataFile(activity).size());
        assertFalse(MainData.useDataFile);

        // by the name table, by the location table, by the Kakao address search
        assertEquals(35.201883, project("온천3 재개발").x, 1e-9);
        assertEquals(129.066518, project("온천3 재개발").y, 1e-9);
        assertEquals(35.1489715, project("남천2구역 재건축정비사업").x, 1e-9);
        MaintainVo kakaoOnly = project("명륜5구역 재개발정비사업");
        // The third lookup completes later than the others, so the test idles until this project's
        // x is set before checking it.
        idleUntil(() -> kakaoOnly.x != 0);
        assertEquals(35.2079, kakaoOnly.x, 1e-9);
        assertEquals(129.0841, kakaoOnly.y, 1e-9);

        // Tapping row 2 stores that project in MainData.mMaintainVo, builds its 15 detail rows and
        // opens InfoImageActivity titled with its name.
        tapRow(list, 2);
        Intent detail = nextStarted(activity);
        assertEquals(InfoImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.get(2).areaName, detail.getStringExtra("TitleName"));
        assertEquals(rows.get(2), MainData.mMaintainVo);
        assertEquals(15, MainData.mInfoList.size());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepAndDistrictChipsSelectAllsSortsAndDirectionShapeTheList() {
        MaintainActivity activity = open();
        ListView list = activity.lvMaintain;
        // There are 12 step chips, ordered by getStepCustomOrder rank, with 착공 last.
        List<String> steps = chipTexts(activity.llFilter);
        assertEquals(12, steps.size());
        for (int i = 1; i < steps.size(); i++) {
            assertTrue(activity.getStepCustomOrder(steps.get(i - 1)) <= activity.getStepCustomOrder(steps.get(i)));
        }
        assertEquals("착공", steps.get(11));

        // A chip tap deselects its step: 11 projects remain and none has that step. The district
        // chip then removes 해운대구, leaving 9.
        chip(activity.llFilter, "사업시행계획인가").performClick();
        List<MaintainVo> rows = items(list);
        assertEquals(11, rows.size());
        for (MaintainVo vo : rows) assertFalse(vo._stepFilter.equals("사업시행계획인가"));
        chip(activity.llFilter2, "해운대구").performClick();
        rows = items(list);
        assertEquals(9, rows.size());
        for (MaintainVo vo : rows) assertFalse(vo._locationGuGunFilter.equals("해운대구"));

        // The step select-all box clears every step, which empties the list. Clicking it again and
        // toggling the district box off and on brings back all 13 projects, 해운대구 included.
        activity.cbFilterCheck.performClick();
        assertEquals(0, list.getAdapter().getCount());
        activity.cbFilterCheck.performClick();
        activity.cbFilter2Check.performClick();
        activity.cbFilter2Check.performClick();
        assertEquals(13, list.getAdapter().getCount());

        // Each sort chip sets its own direction whatever came before: households and area start
        // descending, step and name ascending, and ivSort flips the current direction. For
        // example, area is chosen while households is ascending, yet it comes out descending.
        chip(activity.llSort, MaintainActivity.MENU_SORT1).performClick();
        assertOrder(activity, items(list), "households", false);
        activity.ivSort.performClick();
        assertOrder(activity, items(list), "households", true);
        chip(activity.llSort, MaintainActivity.MENU_SORT2).performClick();
        assertOrder(activity, items(list), "area", false);
        chip(activity.llSort, MaintainActivity.MENU_SORT3).performClick();
        assertOrder(activity, items(list), "step", true);
        activity.ivSort.performClick();
        assertOrder(activity, items(list), "step", false);
        chip(activity.llSort, MaintainActivity.MENU_SORT0).performClick();
        activity.ivSort.performClick();
        assertOrder(activity, items(list), "name", false);
    }

    /**
     * Checks each neighbouring pair: c is the first minus the second by the key, so ascending
     * needs c <= 0 and descending needs c >= 0, letting equal values sit in either order. Step
     * compares ranks from getStepCustomOrder, not the step text.
     */
    private static void assertOrder(MaintainActivity ranks, List<MaintainVo> rows, String key, boolean ascending) {
        assertEquals(13, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            MaintainVo a = rows.get(i - 1), b = rows.get(i);
            double c;
            if (key.equals("households")) c = a._generationJooSort - b._generationJooSort;
            else if (key.equals("area")) c = a._areaUnitSort - b._areaUnitSort;
            else if (key.equals("step")) c = ranks.getStepCustomOrder(a._stepSort) - ranks.getStepCustomOrder(b._stepSort);
            else c = a.areaName.compareTo(b.areaName);
            assertTrue(key + " order at " + i, ascending ? c <= 0 : c >= 0);
        }
    }

    @Test
    public void whenTheApiFailsTheListComesFromTheSavedDataFile() {
        // The first launch fetches from the server and saves the data file. The shared list is
        // then emptied and the server stopped, so the second launch's 13 rows can only come from
        // that file, as useDataFile shows.
        open();
        MainData.mMaintainList.clear();
        OpenDataServer.stop();
        try {
            MaintainActivity activity = open();
            assertTrue(MainData.useDataFile);
            assertEquals(13, activity.lvMaintain.getAdapter().getCount());
        } finally {
            // The server is restarted even if an assertion fails, so later tests can still reach
            // it.
            OpenDataServer.start();
        }
    }
}
