/*
 * Drives UnSellActivity against data from OpenDataServer and checks its behaviour end to end.
 * Records that share an address merge into one with per-type counts. The year and district chip
 * rows, their select-all boxes and the sort chips reshape the list. A tap hands the record to
 * InfoMapActivity through MainData. A count that is not a number fails the load with an error
 * toast and leaves MainData.mUnSellList empty, and the next opening still loads.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dranerel.busanlife.vo.UnSellVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import stubserver.OpenDataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Unsold housing. */
public class UnSellActivityTest extends AppTestBase {

    /**
     * Returns only once the list has an adapter, which means loading has finished. Every test that
     * reads rows needs this wait.
     */
    static UnSellActivity open() {
        return launch(UnSellActivity.class, a -> a.lvUnSell.getAdapter() != null);
    }

    /**
     * Finds rows by name rather than by position, because sorting moves them. When nothing matches
     * it fails the test instead of returning -1.
     */
    static int rowOf(List<UnSellVo> rows, String apartName) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i)._apartName.equals(apartName)) return i;
        }
        throw new AssertionError("no record " + apartName);
    }

    @Test
    public void rowsOfOneAddressMergeIntoOneRecordAndATapOpensTheMap() {
        UnSellActivity activity = open();
        ListView list = activity.lvUnSell;
        List<UnSellVo> rows = items(list);
        // Seven records remain after merging. By default they are ordered by _apartName ascending,
        // and equal names are allowed next to each other.
        assertEquals(7, rows.size());
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1)._apartName.compareTo(rows.get(i)._apartName) <= 0);
        }

        int haeundae = rowOf(rows, "해운대아파트");
        UnSellVo merged = rows.get(haeundae);
        // Three house types merge into one record: 17 unsold units out of 1220. The summary has
        // only two lines, so a type with no unsold units is left out of it.
        assertEquals(3, merged.houseTypeList.size());
        assertEquals(17, merged._totalUnSellCountSort);
        assertEquals(1220, merged._totalSellCountSort);
        assertEquals("타입: 84, 미분양: 5가구\n타입: 114, 미분양: 12가구", merged._unSellSummary);
        View row = row(list, haeundae);
        // The row shows the on icon and the total when some units are unsold. A record with none
        // unsold shows the off icon and the sold-out text instead.
        assertEquals(R.drawable.ac_unsell_on_list, shownDrawable(row.findViewById(R.id.iv_item)));
        assertEquals("미분양 : 총 17 가구", text(row, R.id.tv_item3));
        View soldOut = row(list, rowOf(rows, "서면 센트럴타워"));
        assertEquals(R.drawable.ac_unsell_off_list, shownDrawable(soldOut.findViewById(R.id.iv_item)));
        assertEquals("분양완료", text(soldOut, R.id.tv_item3));

        tapRow(list, haeundae);
        Intent map = nextStarted(activity);
        assertEquals(InfoMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("공동주택 미분양 현황", map.getStringExtra("ActivityName"));
        // The tapped record is passed as the same instance, not a copy, together with 14 info
        // entries.
        assertSame(merged, MainData.mUnSellVo);
        assertEquals(14, MainData.mInfoList.size());
    }

    @Test
    public void yearAndDistrictChipsSelectAllsAndSortsShapeTheList() {
        UnSellActivity activity = open();
        ListView list = activity.lvUnSell;
        List<String> years = chipTexts(activity.llFilter);
        // Year chips are in descending text order. District chips are ascending, and there are
        // seven of them.
        for (int i = 1; i < years.size(); i++) assertTrue(years.get(i - 1).compareTo(years.get(i)) > 0);
        List<String> districts = chipTexts(activity.llFilter2);
        assertEquals(7, districts.size());
        for (int i = 1; i < districts.size(); i++) assertTrue(districts.get(i - 1).compareTo(districts.get(i)) < 0);

        // Clicking a district chip switches it off, which leaves 6 of the 7 records and none from
        // that district.
        chip(activity.llFilter2, "해운대구").performClick();
        idle();
        List<UnSellVo> rows = items(list);
        assertEquals(6, rows.size());
        for (UnSellVo vo : rows) assertFalse(vo._sigunguFilter.equals("해운대구"));
        chip(activity.llFilter, years.get(0)).performClick();
        idle();
        rows = items(list);
        for (UnSellVo vo : rows) assertFalse(vo._move_in_monthYearFilter.equals(years.get(0)));
        // The year select-all box clears every year, so the list becomes empty. Clicking it again,
        // then toggling the district box twice, brings all 7 records back.
        activity.cbFilterCheck.performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        activity.cbFilterCheck.performClick();
        activity.cbFilter2Check.performClick();
        activity.cbFilter2Check.performClick();
        idle();
        assertEquals(7, list.getAdapter().getCount());

        // MENU_SORT1 orders by move-in month, newest first. MENU_SORT2 orders by unsold total,
        // largest first.
        chip(activity.llSort, UnSellActivity.MENU_SORT1).performClick();
        idle();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._move_in_monthSort >= rows.get(i)._move_in_monthSort);
        chip(activity.llSort, UnSellActivity.MENU_SORT2).performClick();
        idle();
        rows = items(list);
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1)._totalUnSellCountSort >= rows.get(i)._totalUnSellCountSort);
    }

    @Test
    public void aCountThatIsNotANumberFailsTheLoadSaysSoAndTheNextOpeningFetchesAgain() throws Exception {
        // The edit is made on a copy in a temp directory, so stubs/data itself stays unchanged.
        Path data = Files.createTempDirectory("stub-data");
        for (File file : new File("stubs/data").listFiles()) {
            Files.copy(file.toPath(), data.resolve(file.getName()));
        }
        Path unsold = data.resolve("getUnsoldHousingInfo.tsv");
        List<String> lines = Files.readAllLines(unsold, StandardCharsets.UTF_8);
        // The -1 limit keeps trailing empty fields, so the joined line has the same column count.
        // Column 9 of the last record is then given text that is not a number.
        String[] last = lines.get(lines.size() - 1).split("\t", -1);
        last[9] = "미정";
        lines.set(lines.size() - 1, String.join("\t", last));
        Files.write(unsold, lines, StandardCharsets.UTF_8);

        OpenDataServer.stop();
        // stub.data is set between stop and start, so the restarted server uses the edited copy.
        System.setProperty("stub.data", data.toString());
        OpenDataServer.start();
        try {
            // This waits for a toast, not an adapter, because the expected outcome is a failed
            // load.
            launch(UnSellActivity.class, a -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_error_api),
                    ShadowToast.getTextOfLatestToast());
            assertTrue(MainData.mUnSellList.isEmpty());
        } finally {
            OpenDataServer.stop();
            System.clearProperty("stub.data");
            OpenDataServer.start();
        }

        // A fresh opening fetches again and gets all 7 records, so the failed load did not block
        // later loads.
        List<UnSellVo> rows = items(open().lvUnSell);
        assertEquals(7, rows.size());
        assertEquals(17, rows.get(rowOf(rows, "해운대아파트"))._totalUnSellCountSort);
    }
}
