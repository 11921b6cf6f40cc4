/*
 * Loads the MaintainVo entries into MainData.mMaintainList, fills in missing map coordinates,
 * shows the entries in a filterable, sortable list, and opens InfoImageActivity for a tapped
 * entry. searchMaintainList fetches the entries on a background thread, falling back to a saved
 * data file, and posts to the main-thread handler. The handler counts the entries still lacking
 * coordinates and starts their address lookups through searchMaintainPositions. Each lookup posts
 * one finish or error message that lowers mPendingPositionCount; when the count reaches zero,
 * initActivity builds the chip rows from the data and clicks the first sort chip. Every chip or
 * checkbox click then updates mCurrentFilterMap, mCurrentFilter2Map or mCurrentSort and rebuilds
 * maintainList through getMaintainList with a fresh adapter.
 */
package com.dranerel.busanlife;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.busanlife.helper.ADHelper;
import com.dranerel.busanlife.helper.BusanMaintainOpenApiHelper;
import com.dranerel.busanlife.helper.KakaoRestApiLocalSearchAddressHelper;
import com.dranerel.busanlife.helper.PositionMaintainHelper;
import com.dranerel.busanlife.vo.KakaoDocumentVo;
import com.dranerel.busanlife.vo.MaintainVo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Work starts in onCreate, which wires the views and calls searchMaintainList; everything after
 * that is driven by handler messages and click listeners.
 */
public class MaintainActivity extends AppCompatActivity {
    // Handler Value List
    private static final int HANDLER_SEARCH_LIST = 0;
    private static final int HANDLER_LIST_THREAD_FINISH = 1;
    private static final int HANDLER_THREAD_ERROR = -1;

    /**
     * Each address-lookup thread posts exactly one of HANDLER_POINT_THREAD_FINISH or
     * HANDLER_POINT_THREAD_ERROR, and both lower mPendingPositionCount by one.
     */
    private static final int HANDLER_POINT_THREAD_FINISH = 2;
    private static final int HANDLER_POINT_THREAD_ERROR = -2;

    /**
     * Time of the last accepted list tap, in SystemClock.elapsedRealtime milliseconds; the
     * starting value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    // Menu Value List
    public static final String MENU_SORT0 = "사업명";
    /**
     * The sort chip labels are also the switch cases in getMaintainList and the values
     * mCurrentSort takes, so changing a label changes both the chip text and the match.
     */
    public static final String MENU_SORT1 = "세대수";
    public static final String MENU_SORT2 = "면적";
    public static final String MENU_SORT3 = "사업단계";

    // View List
    LinearLayout llLoading;
    ImageView ivLoading;
    LinearLayout llFilter;
    LinearLayout llFilter2;
    LinearLayout llSort;
    CheckBox cbFilterCheck;
    CheckBox cbFilter2Check;
    ImageView ivSort;
    ListView lvMaintain;

    // Filter, Sort 설정 값 변수
    public HashMap<String, Boolean> mCurrentFilterMap = new HashMap<>();
    /**
     * These maps go from chip label to on/off state. makeFilterMenu and makeFilter2Menu fill them
     * with every distinct value set to true, and getMaintainList keeps an entry only when both its
     * _stepFilter and _locationGuGunFilter keys are true.
     */
    public HashMap<String, Boolean> mCurrentFilter2Map = new HashMap<>();
    public String mCurrentSort = "";

    /**
     * Number of address lookups still outstanding; the screen is built only once it is back to 0.
     */
    public int mPendingPositionCount = 0;

    // 필터링된 목록 구성
    ArrayList<MaintainVo> maintainList = new ArrayList<MaintainVo>();
    // Thread 에 대한 callback 처리
    Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity, the
        // main thread, so handleMessage runs there and may touch views, while worker threads only
        // post messages to it.
        @Override
        public void handleMessage(Message message) {

            // Counts the entries still at (0,0) after the name and location tables, then starts
            // their lookups. For example, 3 such entries set the count to 3, and the screen is
            // built after the third finish or error message.
            if(message.what == HANDLER_LIST_THREAD_FINISH) {
                mPendingPositionCount = 0;
                for(MaintainVo maintainVo : MainData.mMaintainList) {
                    if(maintainVo.x == 0 && maintainVo.y == 0) {
                        Log.d("log_debug", maintainVo.location + "@" + maintainVo.areaName);
                        mPendingPositionCount++;
                    }
                }

                // Must come after the count is set, because each lookup thread it starts posts a
                // message that lowers the count.
                searchMaintainPositions();
            }
            else if(message.what == HANDLER_POINT_THREAD_FINISH) {
                mPendingPositionCount--;
            }
            else if(message.what == HANDLER_THREAD_ERROR) {

            }
            else if(message.what == HANDLER_POINT_THREAD_ERROR) {
                mPendingPositionCount--;
            }

            // Reached for every message. When no entry needed a lookup, the list-finish message
            // builds the screen at once. HANDLER_SEARCH_LIST matches no branch above, so it only
            // reaches this check. HANDLER_THREAD_ERROR leaves the count as it was.
            if(mPendingPositionCount == 0) {
                initActivity();
                llLoading.setVisibility(View.GONE);

                // An empty list here means nothing was loaded from either source, so the user gets
                // a toast and no chips are built.
                if(MainData.mMaintainList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "데이터를 가져올 수 없습니다.", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ready Main View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain);
        // AD
        ADHelper.settingAdmob(this);
        ADHelper.loadAdmobInterstitialAd(this);

        // Init Action Bar
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow and
        // title are set only when one exists.
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("재개발 재건축 사업");
        }

        // Init View
        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        llFilter = findViewById(R.id.ll_filter);
        llFilter2 = findViewById(R.id.ll_filter2);
        llSort = findViewById(R.id.ll_sort);

        cbFilterCheck = findViewById(R.id.cb_filter_check);
        // Select-all checkbox for the step chips. It sets every chip's background and every
        // mCurrentFilterMap entry to the checkbox state, then rebuilds the list. The cast relies
        // on llFilter holding only the TextViews made by makeFilterMenu.
        cbFilterCheck.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                if(cbFilterCheck.isChecked()) {
                    for(int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvItem = (TextView)llFilter.getChildAt(i);
                        tvItem.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }
                    for(String key : mCurrentFilterMap.keySet()) {
                        mCurrentFilterMap.put(key, true);
                    }
                }
                else {
                    for(int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvItem = (TextView)llFilter.getChildAt(i);
                        tvItem.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }
                    for(String key : mCurrentFilterMap.keySet()) {
                        mCurrentFilterMap.put(key, false);
                    }
                }

                // The list is rebuilt in place, so the adapter and onItemClick read the same list
                // object and a tapped position indexes the row shown. A new adapter is set each
                // time rather than notifying the old one.
                maintainList.clear();
                maintainList.addAll(getMaintainList());
                lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
            }
        });

        cbFilter2Check = findViewById(R.id.cb_filter2_check);
        // Same as the step checkbox above, for the llFilter2 chips and mCurrentFilter2Map.
        cbFilter2Check.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                if(cbFilter2Check.isChecked()) {
                    for(int i = 0; i < llFilter2.getChildCount(); i++) {
                        TextView tvItem = (TextView)llFilter2.getChildAt(i);
                        tvItem.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }
                    for(String key : mCurrentFilter2Map.keySet()) {
                        mCurrentFilter2Map.put(key, true);
                    }
                }
                else {
                    for(int i = 0; i < llFilter2.getChildCount(); i++) {
                        TextView tvItem = (TextView)llFilter2.getChildAt(i);
                        tvItem.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }
                    for(String key : mCurrentFilter2Map.keySet()) {
                        mCurrentFilter2Map.put(key, false);
                    }
                }

                maintainList.clear();
                maintainList.addAll(getMaintainList());
                lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
            }
        });

        lvMaintain = findViewById(R.id.lv_maintain);
        lvMaintain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps within 1000 ms of the last accepted one. For example, after a tap
                // accepted at 5000 ms, a tap at 5600 ms returns here and one at 6100 ms opens the
                // screen.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Set Maintain Vo
                MaintainVo maintainVo = maintainList.get(position);
                // The chosen entry is handed over through MainData, and its detail list is set up
                // before the next activity is started.
                MainData.mMaintainVo = maintainVo;
                MainData.setDetailListFromCurrentMaintain();

                Intent intent = new Intent(MaintainActivity.this, InfoImageActivity.class);
                intent.putExtra("ActivityName", "재개발 재건축 사업");
                intent.putExtra("TitleName", maintainVo.areaName);
                startActivity(intent);
            }
        });

        ivSort = findViewById(R.id.iv_sort);
        // Flips the direction of the current sort only. The final else also catches the empty
        // mCurrentSort, so a click before any sort chip flips sort3Ascend.
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCurrentSort.equals(MENU_SORT0)) {
                    if(sort0Ascend) sort0Ascend = false;
                    else sort0Ascend = true;
                }
                else if(mCurrentSort.equals(MENU_SORT1)) {
                    if(sort1Ascend) sort1Ascend = false;
                    else sort1Ascend = true;
                }
                else if(mCurrentSort.equals(MENU_SORT2)) {
                    if(sort2Ascend) sort2Ascend = false;
                    else sort2Ascend = true;
                }
                else {
                    if(sort3Ascend) sort3Ascend = false;
                    else sort3Ascend = true;
                }

                maintainList.clear();
                maintainList.addAll(getMaintainList());
                lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
            }
        });

        searchMaintainList();
    }

    /**
     * Direction per sort, kept across chip switches. By default name and step run ascending, while
     * household count and area run descending. getMaintainList always sorts ascending and reverses
     * the result when the flag is false.
     */
    boolean sort0Ascend = true;
    boolean sort1Ascend = false;
    boolean sort2Ascend = false;
    boolean sort3Ascend = true;
    /**
     * Builds the visible list in two passes. Entries whose _stepFilter chip is on go into
     * filterList, and of those, entries whose _locationGuGunFilter chip is on go into the result;
     * the current sort is then applied. Each entry has one value per key, so none is added twice.
     * Unsorted output is grouped in HashMap key order.
     */
    public ArrayList<MaintainVo> getMaintainList() {
        ArrayList<MaintainVo> maintainVoList = new ArrayList<MaintainVo>();
        ArrayList<MaintainVo> filterList = new ArrayList<MaintainVo>();
        // 필터링
        for (String filter : mCurrentFilterMap.keySet()) {
            // The key comes from the map's own key set, so get always finds a value to unbox.
            boolean checked = mCurrentFilterMap.get(filter);
            if(checked) {
                for(MaintainVo maintainVo : MainData.mMaintainList) {
                    if(filter.equals(maintainVo._stepFilter)) {
                        filterList.add(maintainVo);
                    }
                }
            }
        }

        for (String filter2 : mCurrentFilter2Map.keySet()) {
            boolean checked = mCurrentFilter2Map.get(filter2);
            if(checked) {
                for(MaintainVo maintainVo : filterList) {
                    if(filter2.equals(maintainVo._locationGuGunFilter)) {
                        maintainVoList.add(maintainVo);
                    }
                }
            }
        }

        // mCurrentSort is "" until a sort chip is clicked. In that case no case matches, and the
        // filtered list is returned unsorted.
        switch(mCurrentSort) {
            // Area names are compared with String.compareTo, that is by UTF-16 code units, not by
            // locale collation.
            case MENU_SORT0:
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1.areaName.compareTo(o2.areaName) > 0) return 1;
                        else if(o1.areaName.compareTo(o2.areaName) < 0) return -1;
                        else return 0;
                    }
                });
                if(!sort0Ascend) Collections.reverse(maintainVoList);
                break;
            case MENU_SORT1:
                // Numeric ascending order. Collections.sort is stable, so equal values keep their
                // filtered order, and the later reverse flips those ties as well.
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1._generationJooSort > o2._generationJooSort) return 1;
                        else if(o1._generationJooSort < o2._generationJooSort) return -1;
                        else return 0;
                    }
                });
                if(!sort1Ascend) Collections.reverse(maintainVoList);
                break;
            case MENU_SORT2:
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                        if(o1._areaUnitSort > o2._areaUnitSort) return 1;
                        else if(o1._areaUnitSort < o2._areaUnitSort) return -1;
                        else return 0;
                    }
                });
                if(!sort2Ascend) Collections.reverse(maintainVoList);
                break;
            // Orders by getStepCustomOrder rank, so unlisted steps (rank 100) come last when
            // ascending and first after the reverse.
            case MENU_SORT3: {
                Collections.sort(maintainVoList, new Comparator<MaintainVo>() {
                    @Override
                    public int compare(MaintainVo o1, MaintainVo o2) {
                    if (getStepCustomOrder(o1._stepSort) > getStepCustomOrder(o2._stepSort)) return 1;
                    else if (getStepCustomOrder(o1._stepSort) < getStepCustomOrder(o2._stepSort))
                        return -1;
                    else return 0;
                }
            });
            if (!sort3Ascend) Collections.reverse(maintainVoList);}break;
        }

        // 리턴
        return maintainVoList;
    }

    /**
     * Shows the loading animation, then either reuses the already loaded MainData.mMaintainList or
     * fetches it on a worker thread. Either way the result arrives as a handler message, which
     * hides the loading view once the count reaches 0.
     */
    public void searchMaintainList() {
        // Thread 시작 전 처리
        llLoading.setVisibility(View.VISIBLE);
        // 로딩 애니메이션 초기화
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        ((AnimationDrawable)ivLoading.getBackground()).start();

        // Data kept in MainData from an earlier visit is reused without fetching. The posted
        // message reaches handleMessage with the count at 0, so the screen is built directly.
        if(MainData.mMaintainList.size() > 0) {
            mPendingPositionCount = 0;
            Message msg = handler.obtainMessage();
            msg.what = HANDLER_SEARCH_LIST;
            handler.sendMessage(msg);
        }
        else {
            // 재개발 재건축 조회
            new Thread() {
                @Override
                public void run() {
                    // The outer worker runs the fetch on an inner thread and joins it, so
                    // settingData and the coordinate passes below see the list fully loaded.
                    try {
                        // 재개발 재건축 리스트 가져오기
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A non-empty API result is added and saved to the data file.
                                    // An empty result or any exception loads the saved file
                                    // instead, and useDataFile records which source was used.
                                    ArrayList<MaintainVo> maintainVoList = BusanMaintainOpenApiHelper.getMaintainList();
                                    // 값이 있으면 리스트 구성하고 File 로 저장
                                    if(maintainVoList.size() > 0) {
                                        MainData.mMaintainList.addAll(maintainVoList);
                                        BusanMaintainOpenApiHelper.saveDataFile(MaintainActivity.this, maintainVoList);
                                        MainData.useDataFile = false;
                                    }
                                    // 값이 없으면
                                    else {
                                        MainData.mMaintainList.addAll(BusanMaintainOpenApiHelper.readDataFile(MaintainActivity.this));
                                        MainData.useDataFile = true;
                                    }
                                } catch (Exception e) {
                                    MainData.mMaintainList.addAll(BusanMaintainOpenApiHelper.readDataFile(MaintainActivity.this));
                                    MainData.useDataFile = true;
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();     // 스레드 시작
                        thread.join();      // 요청 완료까지 대기

                        // 모델 정리
                        for(MaintainVo maintainVo : MainData.mMaintainList) {
                            // Each entry's settingData is wrapped on its own, so one failing entry
                            // does not stop the rest from being prepared.
                            try {
                                maintainVo.settingData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // 구역명으로 좌표 데이터 가져오기
                        for(MaintainVo maintainVo : MainData.mMaintainList) {
                            // The first coordinate pass looks up a stored "x,y" string by area
                            // name. Only a string that splits into exactly two parts is parsed,
                            // and a parse failure ends the worker through the outer catch with
                            // HANDLER_THREAD_ERROR.
                            String position = PositionMaintainHelper.getMaintainPosition(maintainVo.areaName);
                            if(position != "") {
                                String[] xy = position.split(",");
                                if(xy.length == 2) {
                                    maintainVo.x = Double.parseDouble(xy[0]);
                                    maintainVo.y = Double.parseDouble(xy[1]);
                                }
                            }
                        }

                        // 좌표가 없는 목록은 위치로 좌표 데이터 가져오기
                        for(MaintainVo maintainVo : MainData.mMaintainList) {
                            // The second pass runs only for entries still at (0,0) and is keyed by
                            // location. Entries still at (0,0) after it are left for the address
                            // lookups started from the handler.
                            if(maintainVo.x == 0 && maintainVo.y == 0) {
                                String position = PositionMaintainHelper.getMaintainPosition(maintainVo.location);
                                if(position != "") {
                                    String[] xy = position.split(",");
                                    if(xy.length == 2) {
                                        maintainVo.x = Double.parseDouble(xy[0]);
                                        maintainVo.y = Double.parseDouble(xy[1]);
                                    }
                                }
                            }
                        }

                        // 목록 핸들러 보내기
                        Message msg = handler.obtainMessage();
                        msg.what = HANDLER_LIST_THREAD_FINISH;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        // Any exception in the passes above still posts a message, so
                        // handleMessage runs its zero-count check and can build the screen from
                        // what was loaded.
                        Message msg = handler.obtainMessage();
                        msg.what = HANDLER_THREAD_ERROR;
                        handler.sendMessage(msg);
                    }
                }
            }.start();
        }
    }

    /**
     * Starts one thread for each entry with a zero coordinate, pausing 10 ms on the calling thread
     * before each start. This method is called from handleMessage, so with 40 such entries the
     * main thread sleeps about 400 ms.
     */
    public void searchMaintainPositions() {
        for(MaintainVo maintainVo : MainData.mMaintainList) {
            if(maintainVo.x != 0 && maintainVo.y != 0) {
                continue;
            }
            try {
                Thread.sleep(10);
            } catch (Exception e) { }
            new Thread() {
                @Override
                public void run() {
                    searchMaintainPositionByAddr(maintainVo);
                }
            }.start();
        }
    }

    /**
     * Geocodes the entry's location and takes x and y from the first returned document, but only
     * while the entry is still at (0,0). Every path posts exactly one message: finish on success,
     * including an empty result, or error when the lookup or parsing throws.
     */
    public void searchMaintainPositionByAddr(MaintainVo maintainVo) {
        try {
            // Runs here, on the worker that searchMaintainPositions started, so the finish
            // message below follows the lookup.
            ArrayList<KakaoDocumentVo> documentList =
                    KakaoRestApiLocalSearchAddressHelper.getSearchAddressDocumentList(maintainVo.location);

            if(documentList.size() > 0 && maintainVo.x == 0 && maintainVo.y == 0) {
                maintainVo.x = Double.parseDouble(documentList.get(0).x);
                maintainVo.y = Double.parseDouble(documentList.get(0).y);
            }

            Message msg = handler.obtainMessage();
            msg.what = HANDLER_POINT_THREAD_FINISH;
            handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = handler.obtainMessage();
            msg.what = HANDLER_POINT_THREAD_ERROR;
            handler.sendMessage(msg);
        }
    }

    /**
     * Rebuilds all three chip rows from the loaded data, then clicks the first sort chip
     * (MENU_SORT0) so its listener sets mCurrentSort and fills the list. With no data llFilter
     * stays empty, the click is skipped and the list stays empty.
     */
    public void initActivity() {
        // 필터링 메뉴 셋팅
        makeFilterMenu();
        makeFilter2Menu();
        makeSortMenu();

        // 정렬 자동 클릭해서 리스트 만들기
        if(llFilter.getChildCount() > 0 && llSort.getChildCount() > 0) {
            llSort.getChildAt(0).performClick();
        }
    }

    /**
     * Collects each distinct _stepFilter in first-seen order and sorts the values by
     * getStepCustomOrder. It then adds one selected chip per value and sets that value's map entry
     * to true. For example, "준공인가" (13) and "정비구역예정" (2) end up with 정비구역예정 first.
     */
    public void makeFilterMenu() {
        // 데이터 셋에서 단계 필터 이름 만들기 (필터 셋 만들기)
        ArrayList<String> filterList = new ArrayList<>();
        for(MaintainVo maintainVo : MainData.mMaintainList) {
            if(!filterList.contains(maintainVo._stepFilter)) {
                filterList.add(maintainVo._stepFilter);
            }
        }

        // 필터 사업 단계 정렬 (필터 정렬)
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
            if(getStepCustomOrder(o1) > getStepCustomOrder(o2)) return 1;
            else if(getStepCustomOrder(o1) < getStepCustomOrder(o2)) return -1;
            else return 0;
            }
        });

        // UI 만들기
        llFilter.removeAllViews();
        for(String filterKey: filterList) {
            TextView tvFilter = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,0,0);
            tvFilter.setLayoutParams(layoutParams);
            mCurrentFilterMap.put(filterKey, true);
            tvFilter.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            tvFilter.setText(filterKey);
            tvFilter.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onClick(View view) {
                    // The chip text is the map key, so a label must stay equal to its filter
                    // value. The state flips and the background follows the new state before the
                    // list is rebuilt.
                    TextView tvClicked = (TextView)view;
                    String filter = tvClicked.getText().toString();
                    boolean checked = mCurrentFilterMap.get(filter);
                    mCurrentFilterMap.put(filter, !checked);
                    if(!checked) {
                        tvClicked.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }
                    else {
                        tvClicked.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    maintainList.clear();
                    maintainList.addAll(getMaintainList());
                    lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
                }
            });

            llFilter.addView(tvFilter);
        }
    }

    /**
     * Same as makeFilterMenu for _locationGuGunFilter, except the chips are ordered by plain
     * String.compareTo.
     */
    public void makeFilter2Menu() {
        // 데이터 셋에서 구군 필터 이름 만들기 (필터 셋 만들기)
        ArrayList<String> filterList = new ArrayList<>();
        for(MaintainVo maintainVo : MainData.mMaintainList) {
            if(!filterList.contains(maintainVo._locationGuGunFilter)) {
                filterList.add(maintainVo._locationGuGunFilter);
            }
        }

        // 필터 구군 이름 정렬 (필터 정렬)
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(o1.compareTo(o2) > 0) return 1;
                else if(o1.compareTo(o2) < 0) return -1;
                else return 0;
            }
        });

        // UI 만들기
        llFilter2.removeAllViews();
        for(String filterKey: filterList) {
            TextView tvFilter = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,0,0);
            tvFilter.setLayoutParams(layoutParams);
            mCurrentFilter2Map.put(filterKey, true);
            tvFilter.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            tvFilter.setText(filterKey);
            tvFilter.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onClick(View view) {
                    TextView tvClicked = (TextView)view;
                    String filter = tvClicked.getText().toString();
                    boolean checked = mCurrentFilter2Map.get(filter);
                    mCurrentFilter2Map.put(filter, !checked);
                    if(!checked) {
                        tvClicked.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }
                    else {
                        tvClicked.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    maintainList.clear();
                    maintainList.addAll(getMaintainList());
                    lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
                }
            });

            llFilter2.addView(tvFilter);
        }
    }

    /**
     * Builds the sort chips in the order name, step, household count, area. The first child is the
     * one initActivity clicks, and no chip starts selected.
     */
    public void makeSortMenu() {

        ArrayList<String> menuList = new ArrayList<>();
        menuList.add(MENU_SORT0);
        menuList.add(MENU_SORT3);
        menuList.add(MENU_SORT1);
        menuList.add(MENU_SORT2);

        llSort.removeAllViews();
        for(String sortString: menuList) {
            TextView tvSort = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,0,0);
            tvSort.setLayoutParams(layoutParams);
            tvSort.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
            tvSort.setText(sortString);
            tvSort.setOnClickListener(new View.OnClickListener() {
                // Only one sort chip looks selected at a time: all are reset, then the clicked one
                // is highlighted. The direction flags are not touched here, so switching back to a
                // sort keeps its last direction.
                @Override
                public void onClick(View view) {
                    // 색상 초기화
                    for(int i = 0; i < llSort.getChildCount(); i++) {
                        TextView tvSortMenu = (TextView)llSort.getChildAt(i);
                        tvSortMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }
                    // 선택된 색상 바꾸기
                    ((TextView)view).setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    // 정렬 설정 및 리스트 가져오기
                    mCurrentSort = sortString;
                    maintainList.clear();
                    maintainList.addAll(getMaintainList());
                    lvMaintain.setAdapter(new MaintainAdapter(MaintainActivity.this, 0, maintainList));
                }
            });

            llSort.addView(tvSort);
        }
    }

    // detail actionbar setting
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it gets the same interstitial call as the
        // back key; super.onOptionsItemSelected is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial call comes before super.onBackPressed, which finishes the activity.
        ADHelper.displayInterstitial(MaintainActivity.this);
        super.onBackPressed();
    }

    /**
     * Maps a step value to its rank for the step chip order and MENU_SORT3. Any value not listed
     * gets 100 and ranks after all listed ones, for example "정비구역예정" gives 2 and "조합설립인가" gives 5.
     * The value must not be null, since a switch on a null String throws NullPointerException.
     */
    public int getStepCustomOrder(String value) {
        int order = 100;

        switch (value) {
            case "이주철거착공신고":
                order = 12;
                break;
            case "이전고시":
                order = 14;
                break;
            case "조합원 분양공고 및 신청":
                order = 7;
                break;
            case "조합해산":
                order = 16;
                break;
            case "관리처분계획":
                order = 9;
                break;
            case "사업시행계획인가":
                order = 6;
                break;
            case "정비구역지정":
                order = 3;
                break;
            case "정비구역예정":
                order = 2;
                break;
            case "조합설립추진위원회승인":
                order = 4;
                break;
            case "조합설립인가":
                order = 5;
                break;
            case "준공인가":
                order = 13;
                break;
        }

        return order;
    }

    /**
     * Renders the rows of maintainList. The textViewResourceId passed as 0 is not used by getView,
     * which inflates items_maintain itself.
     */
    private class MaintainAdapter extends ArrayAdapter<MaintainVo> {
        private ArrayList<MaintainVo> items;
        public MaintainAdapter(Context context, int textViewResourceId, ArrayList<MaintainVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // The ListView may pass a recycled row as convertView, so every field below is set on
            // each call to overwrite the old row's values.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.items_maintain, null);
            }

            MaintainVo maintainVo = items.get(position);

            ImageView ivItem = v.findViewById(R.id.iv_item);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ac_glide_holder)
                    .error(R.drawable.ac_glide_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            // Glide loads loctImgPath with center crop and shows the placeholder and error
            // drawables. DiskCacheStrategy.ALL caches both the source and the transformed image on
            // disk.
            Glide.with(MaintainActivity.this).load(maintainVo.loctImgPath).apply(requestOptions).into(ivItem);
            TextView tvItem1 = v.findViewById(R.id.tv_item1);
            String itemName = maintainVo.areaName;
            // An empty area name shows the fixed label instead.
            if("".equals(itemName)) itemName = "구역명 미정";
            tvItem1.setText(itemName);
            TextView tvItem2 = v.findViewById(R.id.tv_item2);
            tvItem2.setText("사업추진단계: " + maintainVo.step);
            TextView tvItem3 = v.findViewById(R.id.tv_item3);
            tvItem3.setText("세대수: " + maintainVo.generationJoo);
            TextView tvItem4 = v.findViewById(R.id.tv_item4);
            // The fourth text line is hidden in every row.
            tvItem4.setVisibility(View.GONE);

            return  v;
        }
    }
}
