/*
 * Drives ConstructActivity against the eleven construction works that OpenDataServer serves. It
 * checks the default order, newest end date first; the type icon, points icon and texts of several
 * rows; a tap that opens InfoMapActivity; the end-year chips with their select-all checkbox; and
 * three more sorts. Rows are found by work name, because sorting moves their positions.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dranerel.busanlife.vo.ConstructVo;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The construction list. */
public class ConstructActivityTest extends AppTestBase {

    static ConstructActivity open() {
        return launch(ConstructActivity.class, a -> a.lvConstruct.getAdapter() != null);
    }

    /**
     * Gives the position of the work with exactly this name among the rows in their current order;
     * an AssertionError names a work that is not listed.
     */
    static int rowOf(List<ConstructVo> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).cnstrcNm.equals(name)) return i;
        }
        throw new AssertionError("no work " + name);
    }

    @Test
    public void listsWorksNewestEndFirstWithTheirIconsAndATapOpensTheMap() {
        ConstructActivity activity = open();
        ListView list = activity.lvConstruct;
        List<ConstructVo> rows = items(list);
        assertEquals(11, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1)._enddeSort >= rows.get(i)._enddeSort);
        }

        View road = row(list, rowOf(rows, "해운대 중동 도로개설공사"));
        // The road work has no points, so it shows the road list icon and the off points icon, and
        // its end date appears with a label.
        assertEquals(R.drawable.ac_road_off_list, shownDrawable(road.findViewById(R.id.iv_item)));
        assertEquals("공사종료: 2019-12-31", text(road, R.id.tv_item2));
        assertEquals(R.drawable.ac_points_off, shownDrawable(road.findViewById(R.id.iv_points)));
        int pointsRow = rowOf(rows, "명지 대로 확장공사");
        View points = row(list, pointsRow);
        // The work with points shows the on icon and a count of 5, which matches the map: two
        // polylines of 3 and 2 vertices, with a marker for each vertex.
        assertEquals(R.drawable.ac_points_on, shownDrawable((ImageView) points.findViewById(R.id.iv_points)));
        assertEquals("5", text(points, R.id.tv_points));
        assertEquals(rows.get(pointsRow).wct + " / 458.0", text(points, R.id.tv_item3));
        assertEquals(R.drawable.ac_build_on_list, shownDrawable(row(list, rowOf(rows, "부산진구 복합청사 신축공사")).findViewById(R.id.iv_item)));

        tapRow(list, pointsRow);
        Intent map = nextStarted(activity);
        assertEquals(InfoMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("건설공사", map.getStringExtra("ActivityName"));
        // The tap also leaves that work in MainData.mConstructVo and 13 detail rows in mInfoList.
        assertSame(rows.get(pointsRow), MainData.mConstructVo);
        assertEquals(13, MainData.mInfoList.size());
    }

    @Test
    public void yearChipsSelectAllAndSortsShapeTheList() {
        ConstructActivity activity = open();
        ListView list = activity.lvConstruct;
        // There is one chip for each distinct _enddeYearFilter value among the loaded works, and
        // the labels are in descending string order.
        List<String> years = chipTexts(activity.llFilter);
        Set<String> labels = new HashSet<>();
        for (ConstructVo vo : MainData.mConstructList) labels.add(vo._enddeYearFilter);
        assertEquals(labels.size(), years.size());
        for (int i = 1; i < years.size(); i++) {
            assertTrue(years.get(i - 1).compareTo(years.get(i)) > 0);
        }

        // Tapping the first, greatest year removes that year's works; no idle is needed, since the
        // adapter count has already changed when performClick returns.
        String year = years.get(0);
        chip(activity.llFilter, year).performClick();
        List<ConstructVo> rows = items(list);
        assertTrue(rows.size() < 11);
        for (ConstructVo vo : rows) assertFalse(vo._enddeYearFilter.equals(year));
        // The select-all checkbox hides every year, and a second click brings all 11 works back.
        activity.cbFilterCheck.performClick();
        assertEquals(0, list.getAdapter().getCount());
        activity.cbFilterCheck.performClick();
        assertEquals(11, list.getAdapter().getCount());

        // MENU_SORT2 and MENU_SORT3 sort descending by _wctSort and _totdaysSort, and MENU_SORT4
        // sorts ascending by name.
        chip(activity.llSort, ConstructActivity.MENU_SORT2).performClick();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._wctSort >= rows.get(i)._wctSort);
        chip(activity.llSort, ConstructActivity.MENU_SORT3).performClick();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._totdaysSort >= rows.get(i)._totdaysSort);
        chip(activity.llSort, ConstructActivity.MENU_SORT4).performClick();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).cnstrcNm.compareTo(rows.get(i).cnstrcNm) <= 0);
    }
}
