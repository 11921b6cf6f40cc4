/*
 * Shows Busan redevelopment and reconstruction projects as markers on a Naver map, with filter
 * chips by project step, sort chips, a map/satellite toggle and a bottom panel that opens a detail
 * screen. onCreate sets up ads and the map fragment, and onMapReady wires the map listeners and
 * then calls searchMaintainList. searchMaintainList loads MainData.mMaintainList from the open API
 * or the saved data file on a background thread and resolves coordinates. Worker threads report to
 * the main-thread handler with message codes, and the handler counts pending address lookups in
 * mPendingPositionCount before building the menus through initActivity. Every filter, sort or
 * select-all click rebuilds maintainList with getMaintainList, then redraws the markers and refits
 * the camera through refreshActivity, and the chosen project reaches the detail screen through
 * MainData.mMaintainVo.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dranerel.busanlife.helper.ADHelper;
import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.helper.KakaoRestApiLocalSearchAddressHelper;
import com.dranerel.busanlife.helper.PositionMaintainHelper;
import com.dranerel.busanlife.vo.KakaoDocumentVo;
import com.dranerel.busanlife.vo.MaintainVo;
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
import com.naver.maps.map.util.MarkerIcons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * getMapAsync(this) in onCreate leads to onMapReady, and onMapReady registers this activity as the
 * camera-idle listener.
 */
public class MaintainMapActivity extends AppCompatActivity implements OnMapReadyCallback, NaverMap.OnCameraIdleListener {
    //[S] Global Variable
    ActionBar actionBar;

    //XML 리소스바인딩
    LinearLayout llLoading, llMenuMapViewMode, llFilter, llSort, llItem;
    TextView tvUseDataFile;
    CheckBox cbFilterCheck;
    ImageView ivLoading, imageMapViewMode;    //로딩 이미지 & 지도 보기 모드 이미지

    /**
     * Values for mapViewMode; the view-mode menu switches between them and sets the map type to
     * Basic or Hybrid to match.
     */
    static final int MAP_VIEW_MAP = 1;
    static final int MAP_VIEW_SKY = 2;

    /**
     * These labels are both the chip text shown in llSort and the case labels in getMaintainList,
     * so changing one string changes both the button and the sort it selects.
     */
    public static final String MENU_SORT0 = "사업명";
    public static final String MENU_SORT1 = "세대수";
    public static final String MENU_SORT2 = "면적";
    public static final String MENU_SORT3 = "사업단계";

    public int mapViewMode = MAP_VIEW_MAP;
    /**
     * One info window instance serves every marker; its adapter reads the caption from the tag of
     * the marker it is open on.
     */
    InfoWindow infoWindow; //마커선택시 팝업창

    private NaverMap mMap;

    /**
     * Markers currently on the map; showItems detaches and clears them before adding new ones, and
     * moveCameraAutoBounds fits the camera to them.
     */
    private ArrayList<Marker> mMarkerList;

    /**
     * Keys are the distinct _stepFilter values added by makeFilterMenu; true means that step's
     * projects are included by getMaintainList.
     */
    public HashMap<String,Boolean> mCurrentFilterMap = new HashMap<>();     //현재 선택한 필터 리스트
    /**
     * Empty until a sort chip is clicked; an empty value matches no case in getMaintainList, so
     * items stay in filter order.
     */
    public String mCurrentSort = "";                      //현재 선택한 소트 1개

    /**
     * Address lookups still outstanding; it is changed only in the handler and on the cached path
     * of searchMaintainList, both on the main thread, and the screen is built when it is zero.
     */
    public int mPendingPositionCount = 0;

    /**
     * The filtered and sorted subset of MainData.mMaintainList drawn as markers; it is cleared and
     * refilled in place rather than replaced.
     */
    ArrayList<MaintainVo> maintainList = new ArrayList<>();

    /**
     * Time of the last accepted panel click, in elapsedRealtime milliseconds, for the one-second
     * debounce.
     */
    private long mLastClickTime = 0;

    UiSettings uiSettings = null;

    //[E]
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_map);

        actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        //[1] 애드몹 초기화
        ADHelper.settingAdmob(this);
        // Loaded up front; onBackPressed later calls displayInterstitial when leaving the screen.
        ADHelper.loadAdmobInterstitialAd(this);


        //타이틀명 설정하기
        setTitle("재개발 재건축 사업 지도");

        //[S] Naver Map
        FragmentManager fm = getSupportFragmentManager();
        MapFragment mapFragment = (MapFragment)fm.findFragmentById(R.id.naver_map);
        // Reuses a fragment already registered under R.id.naver_map, for example after a restore,
        // and only adds a new MapFragment when none is found.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.naver_map, mapFragment).commit();
        }
        //마크들 리스트
        mMarkerList = new ArrayList<>();

        //지도 객체를 가져오기
        mapFragment.getMapAsync(this);
        //[E]

        //[S] XML 리소스 바인딩
        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        llFilter = findViewById(R.id.ll_filter);
        llSort = findViewById(R.id.ll_sort);
        tvUseDataFile = findViewById(R.id.tv_use_data_file);

        llItem = findViewById(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 1000 ms of the previous accepted one, e.g. a second tap 400
                // ms after the first is dropped, so the detail screen is not started twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // MainData.mMaintainVo is set by the marker click listener; with no project
                // selected there is nothing to open.
                if(MainData.mMaintainVo == null) return;
                //현재 선택한 사업의 상세 리스트를 전역변수에 셋팅함.
                MainData.setDetailListFromCurrentMaintain();

                Intent intent  = new Intent(MaintainMapActivity.this, InfoImageActivity.class);
                intent.putExtra("ActivityName", "재개발 재건축 사업 지도");
                intent.putExtra("TitleName", MainData.mMaintainVo.areaName);
                startActivity(intent);
            }
        });
        //[E]
    }

    @Override
    public void onMapReady(NaverMap naverMap) {
        //[S] Map 콜백 함수 등록
        mMap = naverMap;
        uiSettings = naverMap.getUiSettings();
        // Zoom buttons, compass and rotate gestures are turned off.
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        mMap.addOnCameraIdleListener(this);
        //[E]


        //[S] 필터 전체선택 체크박스 이벤트 연결
        cbFilterCheck = findViewById(R.id.cb_filter_check);
        cbFilterCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked selects every chip and sets every key true; unchecked does the reverse.
                // Only existing keys change, so before makeFilterMenu has run the map is empty and
                // the rebuilt list is empty too.
                if(cbFilterCheck.isChecked()) {     //전체선택
                    for (int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvFilter = (TextView) llFilter.getChildAt(i);
                        tvFilter.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }

                    for(String key : mCurrentFilterMap.keySet()) {
                        mCurrentFilterMap.put(key, true);
                    }
                }else {         //전체해제
                    for (int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvFilter = (TextView) llFilter.getChildAt(i);
                        tvFilter.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    for(String key : mCurrentFilterMap.keySet()) {
                        mCurrentFilterMap.put(key, false);
                    }
                }

                // Rebuilds the shown list from the new filter state while keeping the current
                // sort.
                maintainList.clear();
                maintainList.addAll(getMaintainList());

                //액티비티 리프레시
                refreshActivity();
            }
        });



        //[S]사업지역 지도 보기 모드 선택 스타일 바꾸기
        imageMapViewMode = findViewById(R.id.image_map_view_mode);

        //[S]사업지역 지도 보기 모드 선택 이벤트 연결
        llMenuMapViewMode = findViewById(R.id.ll_menu_map_view_mode);
        llMenuMapViewMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two modes and shows the icon of the other mode as the next
                // choice.
                if(mapViewMode == MAP_VIEW_MAP ) {
                    mapViewMode = MAP_VIEW_SKY;
                    mMap.setMapType(NaverMap.MapType.Hybrid);

                    imageMapViewMode.setImageResource(R.drawable.menu_map_view_map);
                }else {
                    mapViewMode = MAP_VIEW_MAP;
                    mMap.setMapType(NaverMap.MapType.Basic);

                    imageMapViewMode.setImageResource(R.drawable.menu_map_view_sky);
                }
            }
        });
        //[E]

        //[S]지도에 정보윈도우 어댑터 달기
        infoWindow = new InfoWindow();
        // The adapter shows the project's areaName taken from the marker tag.
        infoWindow.setAdapter(new InfoWindowAdapter(this));
        infoWindow.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(@NonNull Overlay overlay) {
                // Tapping the open info window opens the detail screen for the marker's project,
                // like the bottom panel does, but without the one-second debounce.
                InfoWindow infoWindow = (InfoWindow) overlay;
                if (infoWindow.getMarker() != null) {
                    Object object = infoWindow.getMarker().getTag();
                    if (object instanceof MaintainVo) {
                        MaintainVo maintainVo = (MaintainVo) object;

                        MainData.mMaintainVo = maintainVo;
                        //현재 선택한 사업의 상세 리스트를 셋팅함.
                        MainData.setDetailListFromCurrentMaintain();

                        Intent intent = new Intent(MaintainMapActivity.this, InfoImageActivity.class);

                        intent.putExtra("ActivityName", "재개발 재건축 사업 지도");
                        intent.putExtra("TitleName", MainData.mMaintainVo.areaName);

                        //상세 화면 열기
                        startActivity(intent);
                    }
                }
                return false;
            }
        });


        //[S] 지도 클릭하면 정보창 닫기
        mMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                // A tap on empty map closes the info window, hides the bottom panel and removes
                // the 250-pixel bottom padding added by the marker click.
                infoWindow.close();
                llItem.setVisibility(View.GONE);

                mMap.setContentPadding(0, 0, 0, 0);
            }
        });
        //[E]
        //[E] 지도 콜백 함수 등록


        //정비사업 정보를 검색하여 List에 담는다.
        searchMaintainList();
    }

    //지도 이동하거나 확대/축소시
    @Override
    public void onCameraIdle() {

    }

    /**
     * Old markers are detached from the map before the list is cleared, otherwise they would stay
     * drawn; then one marker is added per item in maintainList, skipping items without
     * coordinates.
     */
    public void showItems() {
        for(Marker marker : mMarkerList) {
            marker.setMap(null);
        }
        mMarkerList.clear();

        for(MaintainVo vo : maintainList) {
            addMarker(vo);
        }
    }

    //마커들을 만족하는 영역으로 카메라를 자동 이동한다.
    public void moveCameraAutoBounds() {
        // With no markers the camera stays where it is. Every marker position goes into the
        // bounds, and fitBounds keeps 100 pixels of padding; a single marker gives a zero-size
        // bounds around that point.
        if(mMarkerList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(Marker marker : mMarkerList) {
                builder.include(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
            }
            LatLngBounds latLngBounds = builder.build();
            mMap.moveCamera(CameraUpdate.fitBounds(latLngBounds, 100));
        }
    }

    //[S]부산 전체 영역으로 카메라 이동하기
    public void moveCameraToBusan() {
        // Fits the camera to a fixed box given by two corner points, using the default padding.
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(new LatLng(34.980043, 128.771041))
                .include(new LatLng(35.426090, 129.304565))
                .build();

        mMap.moveCamera(CameraUpdate.fitBounds(latLngBounds));
    }
    //[E]

    //[S] 마커 그리기
    public void addMarker(MaintainVo maintainVo) {

        // Items with either coordinate zero are skipped and never enter mMarkerList, so they also
        // do not count for moveCameraAutoBounds.
        if(maintainVo.x == 0 || maintainVo.y == 0) return;

        Marker marker=new Marker();

        // Icon colour depends on keywords in areaName: red for "재개발", blue for "재건축", green
        // otherwise; because of the check order, a name containing both is red.
        if(maintainVo.areaName.contains("재개발")) {
            marker.setIcon(MarkerIcons.RED);
        }else if(maintainVo.areaName.contains("재건축")) {
            marker.setIcon(MarkerIcons.BLUE);
        }else {
            marker.setIcon(MarkerIcons.GREEN);
        }

        marker.setWidth(60);
        marker.setHeight(80);

        String tagText = maintainVo.areaName;
        // An empty area name gets a placeholder caption instead.
        if("".equals(tagText)) {
            tagText = "구역명 미정";
        }

        marker.setCaptionText(tagText);
        // x is used as latitude and y as longitude, the same order in which searchMaintainList
        // parses the two-part position strings.
        marker.setPosition(new LatLng(maintainVo.x, maintainVo.y));
        // The tag carries the project so the click listener, the info window adapter and the info
        // window click handler can read it back.
        marker.setTag(maintainVo);

        marker.setHideCollidedCaptions(true);

        // Added to the list before setMap so showItems can later detach it.
        mMarkerList.add(marker);

        //클릭가능하게 함
        marker.setOnClickListener(mOverlayOnClickListener);

        marker.setMap(mMap);
    }
    //[E]

    //[S] 마커 클릭 리스너
    Overlay.OnClickListener mOverlayOnClickListener = new Overlay.OnClickListener() {
        @Override
        public boolean onClick(@NonNull Overlay overlay) {
            Marker marker = (Marker) overlay;

            // getInfoWindow is non-null while the window is open on this marker, so a second tap
            // on the same marker closes it.
            if (marker.getInfoWindow() == null) {
                infoWindow.open(marker);
            } else {
                infoWindow.close();
            }

            //Marker에서 사업 데이터를 얻어오기
            Object object = marker.getTag();
            if(object instanceof MaintainVo) {
                MaintainVo maintainVo = (MaintainVo) object;
                if(maintainVo == null) return true;

                llItem.setVisibility(View.VISIBLE);
                // Bottom padding of 250 keeps map content clear of the now visible panel; the map
                // click listener resets it to zero.
                mMap.setContentPadding(0, 0, 0, 250);

                MainData.mMaintainVo = maintainVo;

                ImageView ivItem = findViewById(R.id.iv_item);
                if(maintainVo.areaName.contains("재개발")) {
                    ivItem.setImageResource(R.drawable.ic_maintain_gae);
                }else if(maintainVo.areaName.contains("재건축")) {
                    ivItem.setImageResource(R.drawable.ic_maintain_gun);
                }else {
                    ivItem.setImageResource(R.drawable.ic_maintain_etc);
                }

                TextView tvItem1 = findViewById(R.id.tv_item1);
                tvItem1.setText(maintainVo.areaName);
                TextView tvItem2 = findViewById(R.id.tv_item2);
                tvItem2.setText(maintainVo.step);

                TextView tvItem3 = findViewById(R.id.tv_item3);

                String maxPerson = "세대수: ";
                // A household count of 0 is shown as "미정" instead of a number, e.g. 0 gives "세대수:
                // 미정" and 320 gives "세대수: 320 세대".
                if(maintainVo._generationJooSort == 0) {
                    maxPerson += "미정";
                }else {
                    maxPerson += maintainVo._generationJooSort + " 세대";
                }
                tvItem3.setText(maxPerson);
            }
            // Returning true reports the marker click as handled.
            return true;
        }
    };
    //[E]

    private class InfoWindowAdapter extends InfoWindow.DefaultTextAdapter {
        private InfoWindowAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public CharSequence getText(@NonNull InfoWindow infoWindow) {
            Marker marker = infoWindow.getMarker();
            String text = "";
            if (marker != null) {
                Object object = marker.getTag();
                if (object instanceof MaintainVo) {
                    MaintainVo maintainVo = (MaintainVo) object;
                    text = maintainVo.areaName;
                }
            }
            return text;
        }
    }

    /**
     * Builds a new list from MainData.mMaintainList: for each filter key set to true it appends
     * every project whose _stepFilter equals that key, so groups come in HashMap iteration order,
     * and then sorts by mCurrentSort. Distinct keys mean a project matches at most one key, so
     * none repeat; with every key false the result is empty.
     */
    public ArrayList<MaintainVo> getMaintainList() {
        ArrayList<MaintainVo> maintainVoList = new ArrayList<>();

        for(String key : mCurrentFilterMap.keySet()) {
            if(mCurrentFilterMap.get(key)) {
                for(MaintainVo vo: MainData.mMaintainList) {
                    if(key.equals(vo._stepFilter)) {
                        maintainVoList.add(vo);
                    }
                }
            }
        }

        switch (mCurrentSort) {

            // Ascending by areaName with String.compareTo, so the order follows Unicode code
            // points.
            case MENU_SORT0:
            {
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1.areaName.compareTo(o2.areaName) > 0) {
                            return 1;
                        }else if(o1.areaName.compareTo(o2.areaName) < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }break;

            // Sorted ascending by household count and then reversed for largest first, e.g. 120,
            // 500, 300 becomes 500, 300, 120; the reverse also flips the order of equal counts.
            case MENU_SORT1:
            {
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1._generationJooSort > o2._generationJooSort) {
                            return 1;
                        }else if(o1._generationJooSort < o2._generationJooSort) {
                            return -1;
                        }
                        return 0;
                    }
                });

                Collections.reverse(maintainVoList);
            }break;

            // Same pattern for area: ascending by _areaUnitSort, then reversed for largest first.
            case MENU_SORT2:
            {
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1._areaUnitSort > o2._areaUnitSort) {
                            return 1;
                        }else if(o1._areaUnitSort < o2._areaUnitSort) {
                            return -1;
                        }
                        return 0;
                    }
                });

                Collections.reverse(maintainVoList);
            }
            break;
            // Ascending by the rank from getStepCustomOrder, so earlier project steps come first
            // and steps ranked 100 come last.
            case MENU_SORT3: {
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(getStepCustomOrder(o1._stepSort) > getStepCustomOrder(o2._stepSort)) {
                            return 1;
                        }else if(getStepCustomOrder(o1._stepSort) < getStepCustomOrder(o2._stepSort)) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }break;
        }

        return maintainVoList;
    }

    //[S]오픈API 또는 데이터파일로부터 정비사업 정보를 가져오고, 좌표를 찾기
    public void searchMaintainList() {
        //로딩바 및 로딩바 애니메이션 등장하기
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();


        //이미 가져온 데이터가 있으면 다시 가져오지 않고 바로 화면을 그린다.
        if(MainData.mMaintainList.size() > 0 ) {
            mPendingPositionCount = 0;

            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
        }else {
            //[S]메인 쓰래드 만들기
            Thread thread1 = new Thread() {
                @Override
                public void run() {
                    try {
                        //오픈API로 동기기법으로 정비사업 데이터를 가져오자.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //부산 오픈API를 이용해서 현재 정비사업 데이터를 가져오기
                                    ArrayList<MaintainVo> maintainList = BusanMaintainOpenApiHelper.getMaintainList();
                                    if(maintainList.size() > 0) {
                                        MainData.mMaintainList.addAll(maintainList);

                                        //리스트를 데이터 파일에 저장함.
                                        BusanMaintainOpenApiHelper.saveDataFile(MaintainMapActivity.this, maintainList);

                                        MainData.useDataFile = false;
                                    }else {
                                        //오픈API에서 데이터를 가져오지 못하면 데이터파일에서 읽어오자.
                                        MainData.mMaintainList.addAll(BusanMaintainOpenApiHelper.readDataFile(MaintainMapActivity.this));

                                        MainData.useDataFile = true;
                                    }
                                }catch(Exception e) {
                                    //문제가 생기면, 함수나가지 말고, 데이터파일에서 읽어오도록 해줌.
                                    MainData.mMaintainList.addAll(BusanMaintainOpenApiHelper.readDataFile(MaintainMapActivity.this));

                                    MainData.useDataFile = true;
                                    e.printStackTrace();
                                }
                            }
                        });
                        //스레드 시작하기.
                        thread.start();
                        //스레드로 부터 올때까지 기다리자.
                        thread.join();

                        //MaintainVo 부가 데이터 설정해주기
                        for (MaintainVo maintainVo : MainData.mMaintainList) {
                            // A try per item, so one item whose settingData throws does not stop
                            // the rest.
                            try {
                                maintainVo.settingData();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        //구역명으로 좌표 찾기
                        for (MaintainVo maintainVo : MainData.mMaintainList) {

                            // First pass looks up a stored position by area name; the result is
                            // used only when it splits on the comma into exactly two parts, e.g.
                            // "35.1,129.0" gives x 35.1 and y 129.0. A part that is not a number
                            // throws, which ends the worker with code -1.
                            String coordsStr = PositionMaintainHelper.getMaintainPosition(maintainVo.areaName);

                            Log.d("ttt" , "pos : " + coordsStr);

                            if(coordsStr != "" ) {
                                String[] temp = coordsStr.split(",");
                                if(temp.length == 2) {
                                    maintainVo.x = Double.parseDouble(temp[0]);
                                    maintainVo.y = Double.parseDouble(temp[1]);

                                    Log.d("ttt", "x,y : " + maintainVo.x + " , " + maintainVo.y );

                                }
                            }
                        }

                        //좌표가 없으면 위치 주소로 좌표 찾기
                        for (MaintainVo maintainVo : MainData.mMaintainList) {
                            // Second pass retries with the location text for items still at 0,0
                            // after the name lookup.
                            if(maintainVo.x == 0 && maintainVo.y == 0) {
                                String coordsStr = PositionMaintainHelper.getMaintainPosition(maintainVo.location);

                                if(coordsStr != "" ) {
                                    String[] temp = coordsStr.split(",");
                                    if(temp.length == 2) {
                                        maintainVo.x = Double.parseDouble(temp[0]);
                                        maintainVo.y = Double.parseDouble(temp[1]);
                                    }
                                }
                            }
                        }

                        //[2] Handler 통해서 UI 변경해주자.
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    }catch(Exception e) {
                        // Code -1 leaves the pending count as it is; the handler then applies the
                        // same zero check as for any other code.
                        Message message = handler.obtainMessage();
                        message.what = -1;
                        handler.sendMessage(message);
                    }

                }
            };

            thread1.start();
        }
    }
    //[E]

    //[S] 위/경도 검색하기
    public void searchMaintainPositions() {
        //좌표가 없는 사업을 순회하면서 주소로 위/경도 검색하기
        for(int i = 0; i < MainData.mMaintainList.size(); i++) {
            final MaintainVo maintainVo = MainData.mMaintainList.get(i);
            if(maintainVo.x != 0 && maintainVo.y != 0) {
                continue;
            }

            //딜레이주기
            try {
                Thread.sleep(10);
            }catch(Exception e) {

            }

            Thread thread = new Thread() {
                @Override
                public void run() {
                    // The item is captured as a final local so the anonymous thread can use it.
                    searchMaintainPositionByAddr(maintainVo);
                }
            };
            thread.start();
        }
    }

    //단일 주소에 대한 정보를 조회한다.
    public void searchMaintainPositionByAddr(MaintainVo maintainVo) {
        // Queries the Kakao local address search with the item's location on its own thread and
        // takes the first document's x and y. Code 2 is sent whether or not anything was found,
        // and -2 on an exception, so each search ends with a message in either case.
        Thread thread2 = new Thread() {
            @Override
            public void run() {
                try {
                    //카카오 API를 이용해서 주소로 질의하기
                    ArrayList<KakaoDocumentVo> kakaoDocumentVoList = KakaoRestApiLocalSearchAddressHelper.getSearchAddressDocumentList(maintainVo.location);
                    if(kakaoDocumentVoList.size() > 0) {
                        // Rechecked so a position that is already set is not overwritten.
                        if(maintainVo.x == 0 && maintainVo.y == 0) {
                            maintainVo.x = Double.parseDouble(kakaoDocumentVoList.get(0).x);
                            maintainVo.y = Double.parseDouble(kakaoDocumentVoList.get(0).y);
                        }
                    }

                    //검색이 끝난 뒤 완료를 알린다.
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    handler.sendMessage(message);
                }catch(Exception e) {
                    Message message = handler.obtainMessage();
                    message.what = -2;
                    handler.sendMessage(message);
                }
            }
        };
        //스레드 시작하기.
        thread2.start();
    }

    //데이터 로딩과 좌표 검색이 모두 끝나면 화면을 그린다.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1) {
                // Counts items with both coordinates zero, e.g. 40 items of which 3 lack positions
                // gives 3; after three replies of code 2 or -2 the count is back to zero.
                mPendingPositionCount = 0;

                //좌표가 없는 사업 개수 찾기
                for(MaintainVo vo : MainData.mMaintainList) {
                    if(vo.x == 0 && vo.y == 0) {
                        mPendingPositionCount++;
                    }
                }
                Log.d("ttt", "handleMessage 1: x,y 값이 없는 개수" + mPendingPositionCount);
                searchMaintainPositions();
            }else if(msg.what == 2) {
                mPendingPositionCount--;
            }else if(msg.what == -1){

            }else if(msg.what == -2) {
                mPendingPositionCount--;
            }


            // Checked after every code; when the count is zero the menus are built and the overlay
            // is hidden. If no item lacks coordinates, this happens right after code 1.
            if(mPendingPositionCount == 0) {

                //메뉴 초기화하기
                initActivity();

                llLoading.setVisibility(View.GONE);

                if(MainData.useDataFile) {
                    tvUseDataFile.setVisibility(View.VISIBLE);
                }else {
                    tvUseDataFile.setVisibility(View.GONE);
                }

                // An empty list after loading means neither the API nor the data file supplied
                // projects, so the user is told.
                if(MainData.mMaintainList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "데이터를 가져올 수 없습니다." ,Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    //액티비티 화면을 세팅한다.
    public void initActivity() {
        // Builds both chip rows, then clicks the first sort chip, "사업명", which sets mCurrentSort,
        // fills maintainList and draws the markers. With no data the filter row is empty and
        // nothing is clicked.
        makeFilterMenu();       //필터 메뉴
        makeSortMenu();

        if(llFilter.getChildCount() > 0 && llSort.getChildCount() > 0) {
            llSort.getChildAt(0).performClick();
        }
    }

    //필터 메뉴 만들기
    public void makeFilterMenu() {
        // Collects each distinct _stepFilter value once, in first-seen order, then orders them by
        // getStepCustomOrder; values with the same rank, such as two steps at 100, keep their
        // first-seen order because the sort is stable.
        ArrayList<String> filterList = new ArrayList<>();

        for(MaintainVo vo : MainData.mMaintainList) {
            if(!filterList.contains(vo._stepFilter)) {
                filterList.add(vo._stepFilter);
            }
        }

        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(getStepCustomOrder(o1) > getStepCustomOrder(o2)) {
                    return 1;
                }else if(getStepCustomOrder(o1) < getStepCustomOrder(o2)) {
                    return -1;
                }
                return 0;
            }
        });

        llFilter.removeAllViews();
        for(String str : filterList) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(lp);

            // Every chip starts selected, matching the map entry set to true here.
            mCurrentFilterMap.put(str, true);

            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            textView.setText(str);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) v;

                    // The chip text is the map key, so the tap flips the entry for this step; e.g.
                    // true becomes false and the chip is shown unselected.
                    String key = textView.getText().toString();
                    boolean prevSelect = mCurrentFilterMap.get(key);
                    prevSelect = !prevSelect;
                    mCurrentFilterMap.put(key, prevSelect);

                    if(prevSelect) {
                        v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }else {
                        v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    maintainList.clear();
                    maintainList.addAll(getMaintainList());

                    //액티비티 리프레시
                    refreshActivity();
                }
            });

            llFilter.addView(textView);
        }
    }

    //소트메뉴 만들기
    public void makeSortMenu() {
        // Chips appear in the order 사업명, 사업단계, 세대수, 면적, and the first one is the chip initActivity
        // clicks.
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add(MENU_SORT0);
        sortList.add(MENU_SORT3);
        sortList.add(MENU_SORT1);
        sortList.add(MENU_SORT2);

        llSort.removeAllViews();
        //sortList를 순회하면서 텍스트뷰 추가하기
        for(String str : sortList) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(lp);
            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
            textView.setText(str);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //모든 소트 메뉴를 선택 해제 스타일로 바꿔주기
                    for(int i=0; i < llSort.getChildCount(); i++) {
                        TextView textView = (TextView) llSort.getChildAt(i);
                        textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    // str is the loop variable captured by this listener, so each chip sets its
                    // own label as the sort.
                    mCurrentSort = str;

                    maintainList.clear();
                    maintainList.addAll(getMaintainList());

                    //액티비티 리프레시
                    refreshActivity();
                }
            });

            llSort.addView(textView);
        }
    }

    //리프레시 액티비티
    public void refreshActivity() {
        // Redraws first so moveCameraAutoBounds fits the new markers rather than the old ones.
        showItems();
        moveCameraAutoBounds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also shows the interstitial.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    //[S]애드몹 광고 보여주기
    @Override
    public void onBackPressed() {
        // Shows the interstitial, then continues with the default back handling.
        ADHelper.displayInterstitial(this);

        super.onBackPressed();
    }
    //[E]

    //[S] 사업단계 정렬 순서 편의성에 따라 부여해주기
    public int getStepCustomOrder(String step) {
        // Maps step names to ranks used by the filter row and the step sort; lower ranks come
        // first, e.g. "정비구역예정" at 2 before "조합설립인가" at 5 before "관리처분계획" at 9. Any other string
        // gets 100 and sorts last, and a null step throws NullPointerException from the string
        // switch.
        switch(step) {
            case "이전고시":
                return 14;
            case "조합원 분양공고 및 신청":
                return 7;
            case "사업시행계획인가":
                return 6;
            case "관리처분계획":
                return 9;
            case "조합설립인가":
                return 5;
            case "조합설립추진위원회승인":
                return 4;
            case "정비구역지정":
                return 3;
            case "정비구역예정":
                return 2;
            case "준공인가":
                return 13;
            case "이주철거착공신고":
                return 12;
            case "조합해산":
                return 16;
        }

        return 100;
    }
    //[E] 사업단계 정렬 순서 편의성에 따라 부여해주기
}
