/*
 * Checks the five list screens against tab-separated data files. For each screen it reads the
 * expected records and launches the activity once its list has an adapter. It then compares every
 * row's text fields with the file, in file order. Finally it taps the last row and checks that
 * InfoActivity starts and that MainData.mInfoList holds that record's details. The helper returns
 * the parsed records, so the good-price and regeneration tests can also check that MainData's own
 * lists follow the same order.
 */
package com.dranerel.busanlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The five list screens: each shows the stand-in's records and a tap opens that record's details. */
public class ListScreensTest extends AppTestBase {

    /**
     * Text view ids of a list row, paired by position with the field names a test passes, so a
     * test may name at most four fields.
     */
    private static final int[] ROW_FIELDS = {R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4};

    /** The records of stubs/data/op.tsv, each as field name to value. */
    static List<Map<String, String>> records(String op) throws Exception {
        // The files sit in the directory named by the stub.data system property, defaulting to
        // stubs/data, and each is named after op, e.g. getRoadExcavationInfo.tsv.
        List<String> lines = Files.readAllLines(
                Paths.get(System.getProperty("stub.data", "stubs/data"), op + ".tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t", -1);
        List<Map<String, String>> records = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            // Blank or whitespace-only lines are skipped rather than turned into all-empty
            // records.
            if (line.trim().isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> record = new HashMap<>();
            // A row shorter than the header gets "" for its missing fields: with header a, b, c
            // and the row x, both b and c map to "".
            for (int i = 0; i < names.length; i++) record.put(names[i], i < cells.length ? cells[i] : "");
            records.add(record);
        }
        return records;
    }

    /**
     * Opens the screen, checks every row's four texts against the data file, taps the last row and
     * checks that InfoActivity starts with detailRows rows, row detailIndex holding detailField.
     */
    private static <T extends Activity> List<Map<String, String>> showsRowsAndOpensLast(
            Class<T> screen, int listId, String op, String[] fields,
            int detailRows, int detailIndex, String detailField) throws Exception {
        List<Map<String, String>> expected = records(op);
        // The predicate passed to launch holds once the list view has an adapter, so the row count
        // is read only after the adapter is set.
        T activity = launch(screen, a -> ((ListView) a.findViewById(listId)).getAdapter() != null);
        ListView lv = activity.findViewById(listId);

        // Rows must number exactly as many as the records and appear in file order.
        assertEquals(expected.size(), lv.getAdapter().getCount());
        for (int i = 0; i < expected.size(); i++) {
            // Each row is built fresh by the adapter, with no recycled view passed in.
            View row = lv.getAdapter().getView(i, null, lv);
            for (int f = 0; f < fields.length; f++) {
                assertEquals("row " + i + " " + fields[f], expected.get(i).get(fields[f]),
                        ((TextView) row.findViewById(ROW_FIELDS[f])).getText().toString());
            }
        }

        // The last record is tapped, with its index passed as both position and id, so the file
        // needs at least one record.
        int last = expected.size() - 1;
        lv.performItemClick(lv.getAdapter().getView(last, null, lv), last, last);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
        // The tap fills MainData.mInfoList: its size must be detailRows, and row detailIndex must
        // hold the tapped record's detailField value, e.g. row 2 holding buildName for public
        // buildings.
        assertEquals(detailRows, MainData.mInfoList.size());
        assertEquals(expected.get(last).get(detailField), MainData.mInfoList.get(detailIndex).infoValue);
        return expected;
    }

    @Test
    public void publicBuildingsListAndOpenDetails() throws Exception {
        showsRowsAndOpensLast(BusanBuildingActivity.class, R.id.lv_busan_building, "getPublicBuildingInfo",
                new String[]{"fulladdr", "buildName", "mainManaN", "acqWayN"}, 23, 2, "buildName");
    }

    @Test
    public void roadDigsListAndOpenDetails() throws Exception {
        showsRowsAndOpensLast(ExcavateActivity.class, R.id.lv_excavate, "getRoadExcavationInfo",
                new String[]{"cnt_nam", "sch_ymd", "rdp_idn", "com_nam"}, 18, 4, "cnt_nam");
    }

    @Test
    public void publicSpacesListAndOpenDetails() throws Exception {
        showsRowsAndOpensLast(PublicPlaceActivity.class, R.id.lv_public_place, "getPublicOpenSpaceInfo",
                new String[]{"bildNm", "addrJibun", "pblAmn", "pblArea"}, 16, 0, "bildNm");
    }

    @Test
    public void goodPriceShopsListAndOpenDetails() throws Exception {
        List<Map<String, String>> shops = showsRowsAndOpensLast(GoodPriceActivity.class, R.id.lv_good_price,
                "getGoodPriceStore", new String[]{"sj", "adres", "tel", "cn"}, 17, 0, "sj");
        // The shared good-price list must hold the same shops in file order, matched by idx.
        assertEquals(shops.size(), MainData.mGoodPriceList.size());
        for (int i = 0; i < shops.size(); i++) {
            assertEquals(shops.get(i).get("idx"), MainData.mGoodPriceList.get(i).idx);
        }
    }

    @Test
    public void regenerationListAndOpenDetails() throws Exception {
        // The regeneration detail has 58 rows, with the area name at row 19.
        List<Map<String, String>> projects = showsRowsAndOpensLast(RegenActivity.class, R.id.lv_regen,
                "getUrbanRegenerationInfo", new String[]{"regenAreanm", "gubun", "locateAddr", "businPeriod"},
                58, 19, "regenAreanm");
        // Likewise, the shared regeneration list matches the file in order, compared by
        // projectNum.
        assertEquals(projects.size(), MainData.mRegenList.size());
        for (int i = 0; i < projects.size(); i++) {
            assertEquals(projects.get(i).get("projectNum"), MainData.mRegenList.get(i).projectNum);
        }
    }
}
