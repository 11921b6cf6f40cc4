/*
 * Shows one selected record on a Naver map, with a list of its details below. onCreate sets up the
 * layout and asks for the map asynchronously. onMapReady configures the map and then calls
 * initActivity, which reads the "ActivityName" intent extra to choose which MainData record to
 * place. For records that need an address lookup, the search runs on worker threads. A waiting
 * thread then posts a result code to handler, which places the marker on the main thread and hides
 * the loading panel. Markers carry a RoadViewVo tag, which the shared info window reads to label
 * itself and to open an external map app at that point.
 */
package com.dranerel.busanlife;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dranerel.busanlife.helper.ADHelper;
import com.dranerel.busanlife.helper.KakaoRestApiLocalSearchAddressHelper;
import com.dranerel.busanlife.helper.KakaoRestApiLocalSearchKeywordHelper;
import com.dranerel.busanlife.helper.Utils;
import com.dranerel.busanlife.vo.InfoVo;
import com.dranerel.busanlife.vo.KakaoDocumentVo;
import com.dranerel.busanlife.vo.RoadViewVo;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the map through onMapReady; the camera-idle callback is registered there but its body
 * is empty.
 */
public class InfoMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        NaverMap.OnCameraIdleListener{

    /**
     * A worker thread replaces this list wholesale with its search result, and readers join that
     * thread before reading it.
     */
    ArrayList<KakaoDocumentVo> addressDocumentList = new ArrayList<>();
    /**
     * Only the unsold-housing case fills this list, as a fallback when the address search finds
     * nothing.
     */
    ArrayList<KakaoDocumentVo> keywordDocumentList = new ArrayList<>();
    /**
     * Rows shown in the detail list; filled from MainData.mInfoList in initActivity and passed to
     * InfoAdapter, which reads the same list.
     */
    ArrayList<InfoVo> detailList;
    LinearLayout llLoading , llMenuMapViewMode ;
    ImageView ivLoading , imageMapViewMode ;
    ListView lvDetail;
    /**
     * Records which map type the toggle last set; each tap flips it between the two constants
     * below.
     */
    public int mapViewMode = MAP_VIEW_MAP ;
    static final int MAP_VIEW_MAP = 1;
    static final int MAP_VIEW_SKY = 2;

    public final static String DAUMMAP_PACKAGE_NAME = "net.daum.android.map";
    public final static String GOOGLEMAP_PACKAGE_NAME = "com.google.android.apps.maps";
    /**
     * Completed with "lat,lng" taken from a marker's RoadViewVo in the info window click listener.
     */
    public final static String KAKAOMAP_URLSCH_LOOK = "kakaomap://look?p=";
    public final static String KAKAOMAP_URLSCH_ROADVIEW = "kakaomap://roadView?";
    /**
     * Opened from the install prompt when no activity resolves the map URI for
     * DAUMMAP_PACKAGE_NAME.
     */
    public final static String DAUMMAP_GOOGLE_STORE = "https://play.google.com/store/apps/details?id=net.daum.android.map";

    /**
     * Starts empty and is replaced in initActivity from the "ActivityName" extra, which also picks
     * the switch case there.
     */
    public String mActivityName = "" ;
    ActionBar actionBar ;

    /**
     * Null until onMapReady; every method here that draws or moves the camera needs it, which is
     * why initActivity is called from onMapReady.
     */
    private NaverMap mMap ;
    UiSettings uiSettings = null ;

    /**
     * One window is shared by all markers; opening it on one marker moves it off any other, so at
     * most one is shown at a time.
     */
    InfoWindow infoWindow ;
    /**
     * addRoadViewMarker attaches this only to markers, so the overlay is always a Marker.
     * Returning true consumes the click so it does not also reach the map.
     */
    Overlay.OnClickListener mOverlayOnClickListener = new Overlay.OnClickListener() {
        @Override
        public boolean onClick(@NonNull Overlay overlay) {
            Marker marker = (Marker) overlay;
            // getInfoWindow is non-null only while a window is open on this marker, so a second
            // tap on the same marker closes it.
            if (marker.getInfoWindow() == null) {
                // 현재 마커에 정보 창이 열리지 않은 경우 엶
                infoWindow.open(marker);
            } else {
                // 이미 현재 마커에 정보 창이 열려 있을경우 닫음
                infoWindow.close();
            }
            return true;
        }
    };

    /**
     * Built without a Looper while the activity is being constructed, so it is bound to the main
     * thread and handleMessage may touch views and the map. Worker threads send 100, 200 or 300 on
     * success and the matching negative code on failure.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            if(msg.what == 1){

            }else if(msg.what == 300){
                // Code 300 places the construction record's marker at its x,y, either found by the
                // lookup or left as they were, and centers there at zoom 14.
                addRoadViewMarker("보기",MainData.mConstructVo.x, MainData.mConstructVo.y,
                        MainData.mConstructVo.getIconOnMap());
                mMap.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(MainData.mConstructVo.x, MainData.mConstructVo.y),
                        14.0));
            }else if(msg.what == 100){
                addRoadViewMarker("보기",MainData.mUnSellVo.x, MainData.mUnSellVo.y,
                        MainData.mUnSellVo.getIconOnMap());
                mMap.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(MainData.mUnSellVo.x, MainData.mUnSellVo.y),
                        14.0));
            }else if(msg.what == 200){
                addRoadViewMarker("보기",MainData.mBusanLandVo.x, MainData.mBusanLandVo.y,
                        MainData.mBusanLandVo.getIconOnMap());
                mMap.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(MainData.mBusanLandVo.x, MainData.mBusanLandVo.y),
                        14.0));
            }else if(msg.what == -100 || msg.what == -200 || msg.what == -300){
                // A failure code only shows a toast; no marker is added, so the camera stays where
                // it started.
                Toast.makeText(getApplicationContext(),"위치정보 없습니다!",Toast.LENGTH_SHORT).show();
            }


            // Runs for every code, so the loading panel shown in initActivity is hidden whether
            // the lookup worked or not.
            llLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_map);

        ADHelper.settingAdmob(this);

        actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title set here is replaced in initActivity once the map is ready and the extra
            // has been read.
            actionBar.setTitle(mActivityName);
        }

        // 네이버 맵관련 초기화
        FragmentManager fm = getSupportFragmentManager();
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.naver_map);
        // Reuses a fragment the manager restored after re-creation instead of adding a second map.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.naver_map, mapFragment).commit();
        }
        //getMapAsync()를 호출하여 비동기로 onMapReady() 콜백 메서드 호출
        //onMapReady()에서 NaverMap 객체를 받음.
        mapFragment.getMapAsync(this);

        // These views are looked up here, before the map callback can fire, because initActivity
        // uses llLoading and lvDetail.
        detailList = new ArrayList<>();
        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        lvDetail = findViewById(R.id.lv_detail);
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        mMap = naverMap ;
        uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mMap.addOnCameraIdleListener(this);

        imageMapViewMode = findViewById(R.id.image_map_view_mode);
        llMenuMapViewMode = findViewById(R.id.ll_menu_map_view_mode);
        // The icon is always set to the mode that the next tap will switch to.
        llMenuMapViewMode.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mapViewMode == MAP_VIEW_MAP){
                    mapViewMode = MAP_VIEW_SKY ;
                    mMap.setMapType(NaverMap.MapType.Hybrid);
                    imageMapViewMode.setImageResource(R.drawable.menu_map_view_map);
                }else{
                    mapViewMode = MAP_VIEW_MAP;
                    mMap.setMapType(NaverMap.MapType.Basic);
                    imageMapViewMode.setImageResource(R.drawable.menu_map_view_sky);
                }
            }
        });

        infoWindow = new InfoWindow();
        // The adapter supplies the window's text, which depends on the tag of the marker it is
        // open on.
        infoWindow.setAdapter(new InfoWindowAdapter(this));

        infoWindow.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(@NonNull Overlay overlay) {
                InfoWindow infoWindow = (InfoWindow) overlay;
                // getMarker is null when the window is not open on any marker, so there is no tag
                // to read.
                Marker marker = infoWindow.getMarker();

                if( marker != null ){
                    Object tag = infoWindow.getMarker().getTag();
                    if( tag instanceof RoadViewVo){
                        RoadViewVo roadViewVo = (RoadViewVo)tag ;

                        // Example: a RoadViewVo with lat 35.1 and lng 129.0 gives the look prefix
                        // followed by "35.1,129.0".
                        Uri uri = Uri.parse(KAKAOMAP_URLSCH_LOOK + roadViewVo.lat + "," + roadViewVo.lng);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // Because the intent is limited to one package, resolveActivity returns
                        // null when that app is absent, and the user gets the install prompt
                        // instead of a failed launch.
                        it.setPackage(DAUMMAP_PACKAGE_NAME);
                        if (it.resolveActivity(getPackageManager()) == null) {
                            // 카카오맵 앱이 미설치 되어 있는 경우
                            AlertDialog.Builder builder = new AlertDialog.Builder(InfoMapActivity.this);
                            builder.setTitle("카카오맵 설치 알림");
                            builder.setMessage("카카오맵 설치 화면으로 가시겠습니까?");
                            builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(DAUMMAP_GOOGLE_STORE));
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it);
                                }
                            });
                            builder.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    return;
                                }
                            });
                            builder.show();
                        } else {
                            startActivity(it);
                        }
                    }
                }
                // Returning false leaves the click unconsumed, so it passes on beneath the window.
                return false;
            }
        });



        mMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull PointF point, @NonNull LatLng coord) {

            }
        });

        // Called last so that mMap, infoWindow and the listeners exist before any marker is added.
        initActivity();
    }

    public void initActivity(){
        Intent it = getIntent();
        mActivityName = it.getStringExtra("ActivityName");
        // Each case reads a different MainData record that the caller must have set. The default
        // case places nothing but still fills the detail list.
        switch (mActivityName){
            case "건설공사": // 건설공사
                actionBar = getSupportActionBar();
                actionBar.setTitle(MainData.mConstructVo.cnstrcNm);
                String bsr = MainData.mConstructVo.bsr ;
                // 주소를 변환해야하는 경우
                if("F05".equals(bsr)){
                    llLoading.setVisibility(View.VISIBLE);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Kept off the main thread; the result replaces addressDocumentList,
                            // which the waiting thread reads after join.
                            addressDocumentList = KakaoRestApiLocalSearchAddressHelper.getSearchAddressDocumentList(MainData.mConstructVo.cnstrcLc);
                        }
                    });
                    thread.start();

                    // The wait for the search runs on its own thread, so the screen is drawn, loading
                    // panel included, while the search is out.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // join blocks until the search finishes, so addressDocumentList is read only
                                // after the worker has written it.
                                thread.join();
                                // When the search finds nothing, x,y keep their old values and
                                // code 300 is still sent, so the marker goes at the record's
                                // stored position.
                                if (addressDocumentList.size() > 0) {
                                    MainData.mConstructVo.x = addressDocumentList.get(0).getXDouble();
                                    MainData.mConstructVo.y = addressDocumentList.get(0).getYDouble();
                                }

                                Message msg = handler.obtainMessage();
                                msg.what = 300;
                                handler.sendMessage(msg);
                            }catch (Exception e){
                                Message msg = handler.obtainMessage();
                                msg.what = -300;
                                handler.sendMessage(msg);
                            }
                        }
                    }).start();
                }else {
                    addRoadViewMarker("보기",MainData.mConstructVo.x, MainData.mConstructVo.y,
                            MainData.mConstructVo.getIconOnMap());

                    // markerP and markerS are parsed into separate point lists, and each non-empty
                    // list becomes its own polyline with a marker on every vertex.
                    ArrayList<CMapPoint> listPolyPointP = Utils.getPointsAtConstruct(MainData.mConstructVo.markerP);
                    if(listPolyPointP.size() > 0)
                    {
                        drawPolyline(listPolyPointP );
                        //정점마커 찍어주기
                        for( CMapPoint item : listPolyPointP){
                            addRoadViewMarker("보기", item.lat, item.lng,
                                    MainData.mConstructVo.getIconOnMap());
                        }
                    }
                    ArrayList<CMapPoint> listPolyPointS = Utils.getPointsAtConstruct(MainData.mConstructVo.markerS);
                    if(listPolyPointS.size() > 0)
                    {
                        drawPolyline(listPolyPointS );
                        //정점마커 찍어주기
                        for( CMapPoint item : listPolyPointS){
                            addRoadViewMarker("보기", item.lat, item.lng, MainData.mConstructVo.getIconOnMap());
                        }
                    }

                    // Example: 3 points in P and none in S gives one polyline and 4 markers (the
                    // record's own plus 3 vertices). The camera then fits only the 3 vertices with
                    // 150 px padding. With both lists empty, the camera centers on x,y at zoom 14.
                    if(listPolyPointP.size() + listPolyPointS.size() > 0){
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for( CMapPoint item : listPolyPointS){
                            builder.include(new LatLng(item.lat, item.lng));
                        }
                        for( CMapPoint item : listPolyPointP){
                            builder.include(new LatLng(item.lat, item.lng));
                        }

                        LatLngBounds bounds = builder.build();
                        mMap.moveCamera(CameraUpdate.fitBounds(bounds, 150));
                    }else{
                        mMap.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(MainData.mConstructVo.x, MainData.mConstructVo.y),
                                14.0));
                    }



                }



                break;
            case "공동주택 미분양 현황": // 공동주택 미분양 현황
                actionBar = getSupportActionBar();
                actionBar.setTitle(MainData.mUnSellVo._apartName);

                llLoading.setVisibility(View.VISIBLE);
                // The road-address and keyword searches run in parallel, and the waiting thread
                // joins both before choosing between them.
                Thread atRoad = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        addressDocumentList = KakaoRestApiLocalSearchAddressHelper.getSearchAddressDocumentList(MainData.mUnSellVo._addr);
                    }
                });
                Thread atKeyword = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The keyword query is the bracketed part of addr, taken by
                        // Utils.getStringInBracket, while the address search uses _addr.
                        keywordDocumentList = KakaoRestApiLocalSearchKeywordHelper.getSearchKeywordList(Utils.getStringInBracket(MainData.mUnSellVo.addr));
                    }
                });

                atRoad.start();
                atKeyword.start();

                // The wait for the search runs on its own thread, so the screen is drawn, loading
                // panel included, while the search is out.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            atRoad.join();
                            atKeyword.join();

                            // 도로명 주소 검색 결과가 있으면 사용
                            if(addressDocumentList.size() > 0){
                                MainData.mUnSellVo.x = addressDocumentList.get(0).getXDouble();
                                MainData.mUnSellVo.y = addressDocumentList.get(0).getYDouble();
                            }else {
                                // 키워드로 검색한 결과를 가져옴.
                                if(keywordDocumentList.size() > 0 ) {
                                    MainData.mUnSellVo.x = keywordDocumentList.get(0).getXDouble();
                                    MainData.mUnSellVo.y = keywordDocumentList.get(0).getYDouble();
                                }else{
                                    // Thrown only to reach the shared failure path below.
                                    throw new Exception();
                                }
                            }

                            Message msg = handler.obtainMessage();
                            msg.what = 100;
                            handler.sendMessage(msg);
                        }catch (Exception e){
                            Message msg = handler.obtainMessage();
                            msg.what = -100;
                            handler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }).start();
            break;
            case "공유재산(토지)": // 공유재산(토지)
                actionBar = getSupportActionBar();
                actionBar.setTitle(MainData.mBusanLandVo.fulladdr);

                llLoading.setVisibility(View.VISIBLE);
                Thread atAddress = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Land records have a single source, the full address, so there is no
                        // fallback search.
                        addressDocumentList = KakaoRestApiLocalSearchAddressHelper.getSearchAddressDocumentList(MainData.mBusanLandVo.fulladdr);
                    }
                });
                atAddress.start();

                // The wait for the search runs on its own thread, so the screen is drawn, loading
                // panel included, while the search is out.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            atAddress.join();
                            // 주소 검색 결과가 없으면 예외 처리
                            if(addressDocumentList.size() > 0){
                                MainData.mBusanLandVo.x = addressDocumentList.get(0).getXDouble();
                                MainData.mBusanLandVo.y = addressDocumentList.get(0).getYDouble();

                                Message msg = handler.obtainMessage();
                                msg.what = 200;
                                handler.sendMessage(msg);
                            }else {
                                throw new Exception();
                            }
                        }catch (Exception e){
                            Message msg = handler.obtainMessage();
                            msg.what = -200;
                            handler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            default:
                break;
        }

        // Runs at once on the main thread without waiting for the searches, so the details show
        // while the map is still loading.
        detailList.addAll(MainData.mInfoList);
        InfoAdapter infoAdapter = new InfoAdapter( InfoMapActivity.this , 0, detailList);
        lvDetail.setAdapter(infoAdapter);

    }

    /**
     * Every marker carries a RoadViewVo tag holding its caption, position and icon id, which the
     * info window adapter and click listener read. The id is a drawable resource, drawn at 76 by
     * 76.
     */
    public void addRoadViewMarker(@Nullable String caption, double lat, double lon, int id){
        RoadViewVo roadViewVo = new RoadViewVo(caption, lat, lon, id );

        Marker marker = new Marker();
        marker.setTag(roadViewVo);
        marker.setIcon(OverlayImage.fromResource(id));
        marker.setWidth(76);
        marker.setHeight(76);
        marker.setPosition(new LatLng(lat, lon));
        marker.setOnClickListener(mOverlayOnClickListener);
        // Attaching to the map comes last, after tag, icon, size and listener are set; mMap must
        // already be non-null.
        marker.setMap(mMap);

    }

    public void drawPolyline(ArrayList<CMapPoint> list){
        // An empty list returns before any overlay is created, so nothing is added to the map.
        if (list.size() == 0){
            return;
        }
        PolylineOverlay polyline = new PolylineOverlay();
        List<LatLng> coords = new ArrayList<>();
        for( CMapPoint item : list){
            coords.add(new LatLng(item.lat, item.lng));
        }
        polyline.setCoords(coords);
        polyline.setMap(mMap);
    }

    /**
     * Gives every RoadViewVo-tagged marker the same short label and any other marker empty text.
     */
    private class InfoWindowAdapter extends InfoWindow.DefaultTextAdapter {

        private InfoWindowAdapter(@NonNull Context context ) {
            super(context);
        }

        @NonNull
        @Override
        public CharSequence getText(@NonNull InfoWindow infoWindow) {
            if( (infoWindow.getMarker() != null) && (infoWindow.getMarker().getTag() instanceof RoadViewVo)){
                return " 보기" ;
            }else {
                return "" ;
            }
        }
    }

    /**
     * getView inflates items_info itself instead of using the resource id passed to the
     * superclass, and reads rows from items, the same list given to super.
     */
    private class InfoAdapter extends ArrayAdapter<InfoVo>{
        private ArrayList<InfoVo> items;

        public InfoAdapter(@NonNull Context context, int resource, @NonNull ArrayList<InfoVo> objects) {
            super(context, resource, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            // Recycled rows arrive with the previous item's texts, visibility and listener, so all
            // of them are set again below for each position.
            if( rowView == null){
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.items_info, null);
            }
            final InfoVo vo = items.get(position);

            TextView tvKey = rowView.findViewById(R.id.tv_key);
            tvKey.setText(vo.infoKey);

            TextView tvValue = rowView.findViewById(R.id.tv_value);
            tvValue.setText(vo.infoValue);

            LinearLayout llSearchNaver = rowView.findViewById(R.id.ll_search_naver);
            if( vo.allowClick){
                llSearchNaver.setVisibility(View.VISIBLE);
            }else {
                llSearchNaver.setVisibility(View.GONE);
            }
            // Set even when the button is hidden; it captures this position's vo, so a recycled
            // row searches its current value.
            llSearchNaver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strUri = "https://m.search.naver.com/search.naver?query=" + vo.infoValue ;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUri));
                    startActivity(intent);
                }
            });

            return rowView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // app icon in action bar clicked; goto parent activity.
        if (item.getItemId() == android.R.id.home) {
            // The home/up button is handled the same as the back key.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCameraIdle() {

    }

    /**
     * Fits the camera to a box given by two corners, the first with the smaller latitude and
     * longitude, using fitBounds without padding.
     */
    public void moveCameraToBusan(){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng( 34.980043 , 128.771041));
        builder.include(new LatLng(35.42609, 129.304565));
        LatLngBounds bounds = builder.build();
        mMap.moveCamera(CameraUpdate.fitBounds(bounds));
    }
}
