/*
 * Tests the redevelopment map screen. It launches the map and idles until the loading panel is
 * gone and the expected number of markers is on the map. It then checks marker positions and
 * colours, and what a marker tap shows. It also checks how chips, select-all and sorting rebuild
 * the markers, how the map type toggles, and the fallback to the saved data file when the server
 * is stopped. Each marker carries its MaintainVo as its tag and its area name as its caption.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.view.View;

import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.vo.MaintainVo;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.util.MarkerIcons;

import org.junit.Test;

import java.util.List;

import stubserver.OpenDataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The redevelopment map. */
public class MaintainMapActivityTest extends AppTestBase {

    /**
     * Returns only when loading is hidden and exactly the given number of markers is on the map.
     */
    static MaintainMapActivity open(int markers) {
        MaintainMapActivity activity = launchMapScreen(MaintainMapActivity.class, intentFor(MaintainMapActivity.class));
        idleUntil(() -> activity.llLoading.getVisibility() == View.GONE && mapOf(activity).getMarkers().size() == markers);
        return activity;
    }

    /**
     * Finds a marker by its caption, the project's area name, and fails the test if none matches.
     */
    static Marker marker(NaverMap map, String caption) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getCaptionText().equals(caption)) return marker;
        }
        throw new AssertionError("no marker " + caption);
    }

    @Test
    public void aColouredMarkerPerPlacedProjectAndATapOpensItsWindowAndPanel() {
        MaintainMapActivity activity = open(13);
        NaverMap map = mapOf(activity);
        assertEquals(View.GONE, activity.tvUseDataFile.getVisibility());
        // The map keeps 100 as its camera bounds padding.
        assertEquals(100, map.getCameraBoundsPadding());

        Marker onc = marker(map, "온천3 재개발");
        assertEquals(35.201883, onc.getPosition().latitude, 1e-9);
        assertEquals(129.066518, onc.getPosition().longitude, 1e-9);
        // Marker colour depends on the project; these three projects show red, blue and green.
        assertSame(MarkerIcons.RED, onc.getIcon());
        assertSame(MarkerIcons.BLUE, marker(map, "재송2 주택재건축").getIcon());
        assertSame(MarkerIcons.GREEN, marker(map, "구포1주거환경개선구역").getIcon());
        // The project placed by the Kakao address search is on the map too, at the same latitude
        // the list test reads.
        assertEquals(35.2079, marker(map, "명륜5구역 재개발정비사업").getPosition().latitude, 1e-9);

        // A tap attaches the shared info window to the marker and shows the name in it. It also
        // fills and shows the item panel and sets the last content padding entry to 250.
        onc.performClick();
        assertSame(activity.infoWindow, onc.getInfoWindow());
        assertEquals("온천3 재개발", activity.infoWindow.getText().toString());
        assertEquals(View.VISIBLE, activity.llItem.getVisibility());
        assertEquals("온천3 재개발", text(activity.llItem, R.id.tv_item1));
        assertEquals("세대수: 3853 세대", text(activity.llItem, R.id.tv_item3));
        assertEquals(R.drawable.ic_maintain_gae, shownDrawable(activity.findViewById(R.id.iv_item)));
        assertEquals(250, map.getContentPadding()[3]);
        // A project without a household figure shows 미정. Tapping onc again reselects it before the
        // panel is opened.
        marker(map, "엄궁1주택재개발정비구역").performClick();
        assertEquals("세대수: 미정", text(activity.llItem, R.id.tv_item3));
        onc.performClick();

        // The wait keeps the panel tap from being dropped as too soon after the previous tap.
        waitASecond();
        activity.llItem.performClick();
        Intent detail = nextStarted(activity);
        assertEquals(InfoImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("온천3 재개발", detail.getStringExtra("TitleName"));
        assertEquals(15, MainData.mInfoList.size());

        // Tapping empty map closes the info window, hides the panel and resets that padding entry
        // to 0.
        map.performClick(new LatLng(35.1, 129.0));
        assertNull(activity.infoWindow.getMarker());
        assertEquals(View.GONE, activity.llItem.getVisibility());
        assertEquals(0, map.getContentPadding()[3]);
    }

    @Test
    public void chipsAndSortsRebuildTheMarkersAndTheMapTypeToggles() {
        MaintainMapActivity activity = open(13);
        NaverMap map = mapOf(activity);

        // Filter changes rebuild the markers: deselecting one step leaves 11, and the select-all
        // box clears them all, then restores 13.
        chip(activity.llFilter, "사업시행계획인가").performClick();
        assertEquals(11, map.getMarkers().size());
        activity.cbFilterCheck.performClick();
        assertEquals(0, map.getMarkers().size());
        activity.cbFilterCheck.performClick();
        assertEquals(13, map.getMarkers().size());

        // After the households sort, the marker list itself follows descending _generationJooSort,
        // read through each marker's tag.
        chip(activity.llSort, MaintainMapActivity.MENU_SORT1).performClick();
        List<Marker> markers = map.getMarkers();
        for (int i = 1; i < markers.size(); i++) {
            assertTrue(((MaintainVo) markers.get(i - 1).getTag())._generationJooSort
                    >= ((MaintainVo) markers.get(i).getTag())._generationJooSort);
        }

        // The toggle switches between Basic and Hybrid. The icon shows the other mode, the one the
        // next tap selects.
        activity.llMenuMapViewMode.performClick();
        assertEquals(NaverMap.MapType.Hybrid, map.getMapType());
        assertEquals(R.drawable.menu_map_view_map, shownDrawable(activity.imageMapViewMode));
        activity.llMenuMapViewMode.performClick();
        assertEquals(NaverMap.MapType.Basic, map.getMapType());
        assertEquals(R.drawable.menu_map_view_sky, shownDrawable(activity.imageMapViewMode));
    }

    @Test
    public void whenTheApiFailsTheSavedDataFileIsShownAndSaidSo() throws Exception {
        // The list returned by getMaintainList is written to the data file before the server
        // stops, so the launch must fall back to it; the screen then shows 12 markers and the
        // data-file notice.
        BusanMaintainOpenApiHelper.saveDataFile(org.robolectric.RuntimeEnvironment.getApplication(), BusanMaintainOpenApiHelper.getMaintainList());
        OpenDataServer.stop();
        try {
            MaintainMapActivity activity = open(12);
            assertTrue(MainData.useDataFile);
            assertEquals(View.VISIBLE, activity.tvUseDataFile.getVisibility());
        } finally {
            // The server is restarted even if an assertion fails, so later tests can still reach
            // it.
            OpenDataServer.start();
        }
    }
}
