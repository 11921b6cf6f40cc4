/*
 * Checks InfoMapActivity for each kind of record: a construction work with points, a work placed
 * by address search, unsold housing records and public land. Each test puts the record, and its
 * detail rows where the test needs them, into MainData and opens the map with the matching
 * ActivityName. It then waits for the detail adapter and for the loading view to hide before
 * reading the NaverMap's markers, polylines and camera. The expected coordinates are the ones
 * OpenDataServer answers with.
 */
package com.dranerel.busanlife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dranerel.busanlife.helper.BusanConstructOpenApiHelper;
import com.dranerel.busanlife.helper.BusanLandOpenApiHelper;
import com.dranerel.busanlife.helper.BusanUnSellOpenApiHelper;
import com.dranerel.busanlife.vo.BusanLandVo;
import com.dranerel.busanlife.vo.ConstructVo;
import com.dranerel.busanlife.vo.HouseTypeVo;
import com.dranerel.busanlife.vo.UnSellVo;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import stubserver.OpenDataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail map. */
public class InfoMapActivityTest extends AppTestBase {

    static InfoMapActivity open(String activityName) {
        Intent intent = intentFor(InfoMapActivity.class).putExtra("ActivityName", activityName);
        InfoMapActivity activity = launchMapScreen(InfoMapActivity.class, intent);
        // The map screen loads only once its map is ready, so there are two waits: one for the map
        // inside launchMapScreen, then one for the rows and the hidden loading view.
        idleUntil(() -> activity.lvDetail.getAdapter() != null && activity.llLoading.getVisibility() == View.GONE);
        return activity;
    }

    static ConstructVo work(String name) throws Exception {
        // Each call fetches the list again, so the returned record is a new object and not one
        // another test changed.
        for (ConstructVo vo : BusanConstructOpenApiHelper.getConstructList()) {
            if (vo.cnstrcNm.equals(name)) {
                vo.settingData();
                return vo;
            }
        }
        throw new AssertionError("no work " + name);
    }

    static UnSellVo unsold(String apartName) throws Exception {
        for (UnSellVo vo : BusanUnSellOpenApiHelper.getUnSellList()) {
            if (vo.addr.contains("(" + apartName + ")")) {
                // Gives the record one house type, built from its own scale, before settingData
                // runs.
                vo.houseTypeList.add(new HouseTypeVo(vo.scale, 10, 1));
                vo.settingData();
                return vo;
            }
        }
        throw new AssertionError("no record " + apartName);
    }

    static void assertAt(Marker marker, double lat, double lng) {
        // A 1e-9 tolerance allows for double rounding while still telling apart points that differ
        // in the fourth or fifth decimal place.
        assertEquals(lat, marker.getPosition().latitude, 1e-9);
        assertEquals(lng, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void aWorkWithPointsGetsPolylinesVertexMarkersAFittedCameraAndItsRows() throws Exception {
        MainData.mConstructVo = work("명지 대로 확장공사");
        MainData.setDetailListFromCurrentConstruct();
        InfoMapActivity activity = open("건설공사");
        NaverMap map = mapOf(activity);

        assertEquals("명지 대로 확장공사", activity.getSupportActionBar().getTitle().toString());
        // Six markers in total: the work's own marker at index 0, plus one for each polyline
        // vertex (3 + 2 = 5).
        assertEquals(6, map.getMarkers().size());
        assertAt(map.getMarkers().get(0), MainData.mConstructVo.x, MainData.mConstructVo.y);
        assertEquals(2, map.getPolylines().size());
        assertEquals(3, map.getPolylines().get(0).getCoords().size());
        assertEquals(2, map.getPolylines().get(1).getCoords().size());
        // A padding of 150 marks a camera fitted around the points; the land test, with a single
        // point, has null camera bounds.
        assertEquals(150, map.getCameraBoundsPadding());
        assertEquals(13, activity.lvDetail.getAdapter().getCount());

        View title = row(activity.lvDetail, 0);
        assertEquals(View.VISIBLE, title.findViewById(R.id.ll_search_naver).getVisibility());
        title.findViewById(R.id.ll_search_naver).performClick();
        Intent search = nextStarted(activity);
        // Here the title row's search opens an ACTION_VIEW intent with the URL, not
        // WebViewActivity as in InfoImageActivity.
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://m.search.naver.com/search.naver?query=명지 대로 확장공사", search.getDataString());
        assertEquals(View.GONE, row(activity.lvDetail, 1).findViewById(R.id.ll_search_naver).getVisibility());

        Marker marker = map.getMarkers().get(0);
        // A marker tap opens an info window; tapping the window brings up the map app install
        // dialog, and its positive button opens the DAUMMAP_GOOGLE_STORE link.
        marker.performClick();
        assertEquals(" 보기", marker.getInfoWindow().getText().toString());
        marker.getInfoWindow().performClick();
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("카카오맵 설치 알림", shadowOf(install).getTitle().toString());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(InfoMapActivity.DAUMMAP_GOOGLE_STORE, nextStarted(activity).getDataString());

        // The view mode menu switches the map type to hybrid.
        activity.llMenuMapViewMode.performClick();
        assertEquals(NaverMap.MapType.Hybrid, map.getMapType());
    }

    @Test
    public void anF05WorkIsPlacedByTheAddressSearch() throws Exception {
        MainData.mConstructVo = work("부산진구 복합청사 신축공사");
        // While the search waits on a server that has not answered, the screen is up and loading.
        OpenDataServer.stop();
        // With OpenDataServer stopped, a socket bound to loopback port 443 takes the search's
        // connection but never answers, so the screen is checked while the search is still
        // pending, within the 10 s timeouts of getDocumentList.
        try (ServerSocket silent = new ServerSocket(443, 50, InetAddress.getLoopbackAddress())) {
            InfoMapActivity waiting = launchMapScreen(InfoMapActivity.class,
                    intentFor(InfoMapActivity.class).putExtra("ActivityName", "건설공사"));
            assertEquals(View.VISIBLE, waiting.llLoading.getVisibility());
            assertTrue(mapOf(waiting).getMarkers().isEmpty());
        } finally {
            // Restarted in finally, so the second open below finds the server even if an assertion
            // above fails.
            OpenDataServer.start();
        }

        // This time the search gets an answer: one marker, with the camera centred on it at zoom
        // 14.
        NaverMap map = mapOf(open("건설공사"));
        assertEquals(1, map.getMarkers().size());
        assertAt(map.getMarkers().get(0), 35.1425, 129.0602);
        assertEquals(35.1425, map.getCameraTarget().latitude, 1e-9);
        assertEquals(14.0, map.getCameraZoom(), 0);
    }

    @Test
    public void unsoldRecordsUseTheAddressSearchThenTheKeywordSearchElseSayTheresNoPlace() throws Exception {
        // The first record is placed by the address search. For the second, the keyword search on
        // the name in brackets supplies the point. The third finds neither, so a toast appears and
        // no marker is added.
        MainData.mUnSellVo = unsold("해운대아파트");
        assertAt(mapOf(open("공동주택 미분양 현황")).getMarkers().get(0), 35.16628, 129.15813);

        MainData.mUnSellVo = unsold("명지 한빛마을");
        InfoMapActivity keyword = open("공동주택 미분양 현황");
        // The title is the apartment name taken from the brackets in the record's address.
        assertEquals("명지 한빛마을", keyword.getSupportActionBar().getTitle().toString());
        assertAt(mapOf(keyword).getMarkers().get(0), 35.08873, 128.90512);

        MainData.mUnSellVo = unsold("장전 미래빌");
        InfoMapActivity none = open("공동주택 미분양 현황");
        assertEquals("위치정보 없습니다!", ShadowToast.getTextOfLatestToast());
        assertTrue(mapOf(none).getMarkers().isEmpty());
    }

    @Test
    public void landIsPlacedByItsAddress() throws Exception {
        BusanLandVo land = BusanLandOpenApiHelper.getBusanLandList().get(0);
        MainData.mBusanLandVo = land;
        MainData.setDetailListFromCurrentBusanLand();
        InfoMapActivity activity = open("공유재산(토지)");
        assertEquals(land.fulladdr, activity.getSupportActionBar().getTitle().toString());
        assertAt(mapOf(activity).getMarkers().get(0), 35.16471, 129.15942);
        assertEquals(18, activity.lvDetail.getAdapter().getCount());
        // Land gets no camera bounds, unlike the work with points.
        assertNull(mapOf(activity).getCameraBounds());
    }
}
