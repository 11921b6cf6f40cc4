/*
 * Checks the screens that show one record's details. InfoActivity and InfoImageActivity list
 * MainData.mInfoList; InfoImageActivity also loads four images and opens WebViewActivity to search
 * the project's name. WebViewActivity loads the given URL and steps back through its history, and
 * MaintainRecyclerViewAdapter binds project rows and reports taps. Records come straight from the
 * helpers, which read from OpenDataServer, and are put into MainData before launch, so no list
 * screen has to run first.
 */
package com.dranerel.busanlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerel.busanlife.helper.BusanConstructOpenApiHelper;
import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.vo.InfoVo;
import com.dranerel.busanlife.vo.MaintainVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screens, the web page screen and the maintenance row adapter. */
public class DetailScreensTest extends AppTestBase {

    /** Checks that lv_info shows the rows of MainData.mInfoList, the search button only on the title row 0. */
    private static void showsInfoRows(ListView lv) {
        // Call only after the screen has built its adapter, because the list must match mInfoList
        // row for row.
        List<InfoVo> rows = MainData.mInfoList;
        assertEquals(rows.size(), lv.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++) {
            // Builds a fresh view for each position, so every row is checked, not only those a
            // ListView would lay out.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(rows.get(i).infoKey, ((TextView) row.findViewById(R.id.tv_key)).getText().toString());
            assertEquals(rows.get(i).infoValue, ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
            // The row number goes into the failure message so that the wrong row is named.
            assertEquals("row " + i, i == 0 ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.ll_search_naver).getVisibility());
        }
    }

    @Test
    public void infoShowsDetailRows() throws Exception {
        // For the work at index 1 of the served list, setDetailListFromCurrentConstruct gives 13
        // detail rows.
        MainData.mConstructVo = BusanConstructOpenApiHelper.getConstructList().get(1);
        assertEquals(13, MainData.setDetailListFromCurrentConstruct());
        // The detail rows exist before launch, so there is nothing to wait for and the predicate
        // is always true.
        InfoActivity activity = launch(InfoActivity.class, a -> true);
        showsInfoRows(activity.findViewById(R.id.lv_info));
    }

    @Test
    public void infoImageShowsProjectAndSearchesItsName() throws Exception {
        MaintainVo project = BusanMaintainOpenApiHelper.getMaintainList().get(1);
        MainData.mMaintainVo = project;
        // Fills mInfoList from the project; for this project the screen lists 15 rows.
        MainData.setDetailListFromCurrentMaintain();
        Intent intent = intentFor(InfoImageActivity.class)
                .putExtra("ActivityName", "재개발 재건축 사업").putExtra("TitleName", project.areaName);
        InfoImageActivity activity = launch(InfoImageActivity.class, intent, a -> true);

        assertEquals(project.areaName, activity.getSupportActionBar().getTitle().toString());
        // Each of the four image views must end on the error drawable; the wait checks the
        // resource id rather than just for any drawable, so an earlier drawable cannot end it.
        for (int id : new int[]{R.id.iv_view_img, R.id.iv_loct_img, R.id.iv_pano_img, R.id.iv_place_img}) {
            ImageView image = activity.findViewById(id);
            // The image hosts do not resolve, so Glide ends each load with the error drawable.
            idleUntil(() -> image.getDrawable() != null
                    && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ac_glide_error);
        }
        ListView lv = activity.findViewById(R.id.lv_info);
        assertEquals(15, lv.getAdapter().getCount());
        showsInfoRows(lv);

        // Only row 0 has the search button; its click opens WebViewActivity with the name appended
        // to the search URL exactly as given, unencoded, and uses the name as the bar title.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_search_naver).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.search.naver.com/search.naver?query=" + project.areaName,
                started.getStringExtra("naver_url"));
        assertEquals(project.areaName, started.getStringExtra("bar_title"));
    }

    @Test
    public void webViewLoadsPageAndBacksThroughHistory() {
        String url = "https://m.search.naver.com/search.naver?query=온천3 재개발";
        Intent intent = intentFor(WebViewActivity.class)
                .putExtra("naver_url", url).putExtra("bar_title", "온천3 재개발");
        WebViewActivity activity = launch(WebViewActivity.class, intent, a -> true);
        android.webkit.WebView web = activity.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);

        assertEquals("온천3 재개발", activity.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowWeb.getLastLoadedUrl());
        View loading = activity.findViewById(R.id.ll_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading view stays up until the WebViewClient's onPageFinished, which the test calls
        // itself here.
        shadowWeb.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, loading.getVisibility());

        // With two history entries, the first back press calls goBack and keeps the screen open;
        // the second press does not go back again, and the activity finishes.
        shadowWeb.pushEntryToHistory(url);
        shadowWeb.pushEntryToHistory("https://m.search.naver.com/next");
        activity.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintainRowsShowProjectsAndReportTaps() throws Exception {
        ArrayList<MaintainVo> projects = BusanMaintainOpenApiHelper.getMaintainList();
        // A bare Activity hosts the RecyclerView, so the adapter is tested apart from any screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        MaintainRecyclerViewAdapter adapter = new MaintainRecyclerViewAdapter(host, projects);
        int[] tapped = {-1};
        // The one-element array lets the lambda record the tapped position.
        adapter.setClickListener((view, position) -> tapped[0] = position);
        rv.setAdapter(adapter);
        host.setContentView(rv, new FrameLayout.LayoutParams(-1, -1));
        // Waits until layout has bound at least three rows, because the tap below uses position 2.
        idleUntil(() -> rv.getChildCount() > 2);

        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Child views are matched to projects by adapter position, not by child index.
            MaintainVo p = projects.get(rv.getChildAdapterPosition(row));
            assertEquals(p.areaName, ((TextView) row.findViewById(R.id.tv_item1)).getText().toString());
            assertEquals("사업추진단계: " + p.step, ((TextView) row.findViewById(R.id.tv_item2)).getText().toString());
            assertEquals(p.generationJoo, ((TextView) row.findViewById(R.id.tv_item3)).getText().toString());
            assertEquals(p.businessEntities, ((TextView) row.findViewById(R.id.tv_item4)).getText().toString());
        }
        // Clicking the row bound at adapter position 2 must reach the listener with 2.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, tapped[0]);
    }
}
