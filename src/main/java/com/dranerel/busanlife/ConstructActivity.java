/*
 * Shows a filterable, sortable list of construction rows held in MainData.mConstructList, and
 * opens a map detail screen for a tapped row. SearchConstruct loads the shared list on a worker
 * thread, but only when it is empty. It then posts message 100 so the main-thread handler builds
 * the year-filter chips and the sort chips and clicks the first sort chip. Each chip or checkbox
 * click rebuilds constructList through getConstructList from mCurrentFilterMap and mCurrentSort,
 * then posts message 1, which rebinds the adapter.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import com.dranerel.busanlife.helper.BusanConstructOpenApiHelper;
import com.dranerel.busanlife.vo.ConstructVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ConstructActivity extends AppCompatActivity {

    /**
     * Time of the last accepted list tap from SystemClock.elapsedRealtime; taps within 1000 ms of
     * it are dropped.
     */
    private long mLastClickTime = 0;

    LinearLayout llLoading;
    ImageView ivLoading;
    /**
     * Maps each distinct _enddeYearFilter value to whether its rows are shown. It is filled with
     * true in makeFilterMenu and read by getConstructList and by the chip and checkbox handlers.
     */
    public HashMap<String, Boolean> mCurrentFilterMap = new HashMap<>();
    CheckBox cbFilterCheck;
    LinearLayout llFilter, llSort;
    ListView lvConstruct;
    /**
     * Active sort label. It stays empty until the first sort chip is clicked, and while it is
     * empty getConstructList leaves rows unsorted.
     */
    public String mCurrentSort = "";
    /**
     * Each label is both the text of a sort chip and the case key in getConstructList, so changing
     * one changes both.
     */
    public static final String MENU_SORT1 = "공사완료일";
    public static final String MENU_SORT2 = "사업비";
    public static final String MENU_SORT3 = "공사기간";
    public static final String MENU_SORT4 = "공사명";
    /**
     * Rows currently shown. The adapter is built on this same list, so it is refilled in place by
     * clear and addAll before message 1 rebinds it.
     */
    ArrayList<ConstructVo> constructList = new ArrayList<>();

    // 핸들러
    Handler handler = new Handler(){
        // Runs on the main thread that created the handler. Worker and click code post codes here:
        // 1 rebinds the list, 100 builds the menus after loading, and -1 reports a failed load.
        @Override
        public void handleMessage(Message message) {
            if(message.what == 1){
                // 리스트 바인딩
                lvConstruct.setAdapter(new ConstructAdapter(ConstructActivity.this, 0, constructList));
            }else if(message.what == 100){
                // 필터 바인딩
                makeFilterMenu();
                // 정렬 바인딩
                makeSortMenu();

                // Clicking the first sort chip sets mCurrentSort to the completion-date sort and
                // fills the list. With no loaded rows the filter row is empty, so no click happens
                // and no adapter is set.
                if(llFilter.getChildCount() > 0 && llSort.getChildCount() > 0) {
                    llSort.getChildAt(0).performClick();
                }

                // An empty shared list after loading gets a long toast, even though message 100
                // means the fetch did not throw.
                if(MainData.mConstructList.size() ==  0){
                    Toast.makeText(getApplicationContext(), "데이터를 가져올 수 없습니다.", Toast.LENGTH_LONG).show();
                }
            }else if(message.what == -1){
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }
            // Reached for every code, so the overlay is hidden after a rebind, a load or an error.
            llLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construct);

        ADHelper.settingAdmob(this);
        // Loads the interstitial up front so onBackPressed has one to display when the screen is
        // left.
        ADHelper.loadAdmobInterstitialAd(this);

        // 액션바
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("건설공사");
        }

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        llFilter = findViewById(R.id.ll_filter);
        llSort = findViewById(R.id.ll_sort);
        cbFilterCheck = findViewById(R.id.cb_filter_check);
        cbFilterCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked selects every year chip and sets every map entry to true, and unchecked
                // does the reverse. Only keys already in the map change, so before makeFilterMenu
                // runs there is nothing to toggle.
                if(cbFilterCheck.isChecked()){
                    for (int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvMenu = ((TextView)llFilter.getChildAt(i));
                        tvMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }
                    for(String key : mCurrentFilterMap.keySet()){
                        mCurrentFilterMap.put(key, true);
                    }
                }else{
                    for (int i = 0; i < llFilter.getChildCount(); i++) {
                        TextView tvMenu = ((TextView)llFilter.getChildAt(i));
                        tvMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }
                    for(String key : mCurrentFilterMap.keySet()){
                        mCurrentFilterMap.put(key, false);
                    }
                }
                constructList.clear();
                constructList.addAll(getConstructList());
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        lvConstruct = findViewById(R.id.lv_construct);
        lvConstruct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A second tap within 1000 ms is ignored, for example one at 10,400 ms after a tap
                // at 10,000 ms, so a double tap cannot open two detail screens.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Position i indexes constructList because the adapter was built on that same
                // list. The selection is stored in MainData before the detail screen starts.
                MainData.mConstructVo = constructList.get(i);
                MainData.setDetailListFromCurrentConstruct();
                Intent intent = new Intent(ConstructActivity.this, InfoMapActivity.class);
                intent.putExtra("ActivityName", "건설공사");
                startActivity(intent);
            }
        });

        SearchConstruct();
    }

    /**
     * Builds a new list by walking the enabled filter keys and, for each key, scanning all of
     * MainData.mConstructList for rows whose _enddeYearFilter equals it. A row equals at most one
     * key, so no row is added twice. Before sorting, row order follows HashMap key order, which is
     * unspecified. With every filter off the result is empty.
     */
    public ArrayList<ConstructVo> getConstructList(){
        ArrayList<ConstructVo> list = new ArrayList<>();

        for(String filterKey : mCurrentFilterMap.keySet()){
            if(mCurrentFilterMap.get(filterKey)){
                for(ConstructVo vo : MainData.mConstructList){
                    if(filterKey.equals(vo._enddeYearFilter)){
                        list.add(vo);
                    }
                }
            }
        }

        // The first three sorts order ascending and then reverse, which puts the largest first.
        // Collections.sort is stable, so rows with equal keys end up in the reverse of their
        // collected order. The name sort stays ascending. An empty mCurrentSort matches no case
        // and skips sorting.
        switch (mCurrentSort){
            case MENU_SORT1:
                // 공사완료일
                Collections.sort(list, new Comparator<ConstructVo>() {
                    @Override
                    public int compare(ConstructVo o1, ConstructVo o2) {
                        if(o1._enddeSort > o2._enddeSort){
                            return 1;
                        }else if(o1._enddeSort < o2._enddeSort){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                // Example: _enddeSort values 3, 9, 5 sort to 3, 5, 9 and reverse to 9, 5, 3, so
                // the latest completion comes first.
                Collections.reverse(list);
                break;
            case MENU_SORT2:
                // 사업비
                Collections.sort(list, new Comparator<ConstructVo>() {
                    @Override
                    public int compare(ConstructVo o1, ConstructVo o2) {
                        if(o1._wctSort > o2._wctSort){
                            return 1;
                        }else if(o1._wctSort < o2._wctSort){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                Collections.reverse(list);
                break;
            case MENU_SORT3:
                // 공사기간
                Collections.sort(list, new Comparator<ConstructVo>() {
                    @Override
                    public int compare(ConstructVo o1, ConstructVo o2) {
                        if(o1._totdaysSort > o2._totdaysSort){
                            return 1;
                        }else if(o1._totdaysSort < o2._totdaysSort){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                Collections.reverse(list);
                break;
            case MENU_SORT4:
                // 공사명
                Collections.sort(list, new Comparator<ConstructVo>() {
                    @Override
                    public int compare(ConstructVo o1, ConstructVo o2) {
                        if(o1.cnstrcNm.compareTo(o2.cnstrcNm) > 0){
                            return 1;
                        }else if(o1.cnstrcNm.compareTo(o2.cnstrcNm) < 0){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                break;
        }

        return list;
    }

    /**
     * Shows the animated loading overlay, then fetches on a new thread so the network call stays
     * off the main thread.
     */
    public void SearchConstruct(){
        // 스레드
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable loadingAnimation = (AnimationDrawable) ivLoading.getBackground();
        loadingAnimation.start();

        Thread thread = new Thread() {
            public void run() {
                try {
                    // Fetches only when the shared list is empty, so rows loaded earlier in the
                    // process are reused and a later visit skips the network.
                    if(MainData.mConstructList.size() == 0) {
                        MainData.mConstructList = BusanConstructOpenApiHelper.getConstructList();
                        for(ConstructVo vo : MainData.mConstructList) {
                            // A failure in one row's settingData is printed and skipped. That row
                            // stays in the list and the other rows are still processed.
                            try {
                                vo.settingData();
                            } catch (Exception e) {
                               e.printStackTrace();
                            }
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = 100;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    handler.sendMessage(message);
                }
            }
        };
        thread.start();
    }

    // 필터 메뉴
    public void makeFilterMenu(){
        // Collects distinct _enddeYearFilter values in first-seen order.
        ArrayList<String> filterList = new ArrayList<>();
        for(ConstructVo vo : MainData.mConstructList){
            if(!filterList.contains(vo._enddeYearFilter)){
                filterList.add(vo._enddeYearFilter);
            }
        }

        // An ascending string sort followed by reverse gives descending order: 2019, 2021, 2020
        // becomes 2021, 2020, 2019. This matches numeric order only while all values have the same
        // length.
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(o1.compareTo(o2) > 0){
                    return 1;
                }else if(o1.compareTo(o2) < 0){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
        Collections.reverse(filterList);
        // Old chips are removed before rebuilding, so calling this again does not duplicate them.
        // Map entries for values that are no longer present are not removed.
        llFilter.removeAllViews();
        for(String filter : filterList){
            TextView tvMenu = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            tvMenu.setLayoutParams(params);
            // Every chip starts selected, and its map entry is reset to true even if it was off
            // before.
            mCurrentFilterMap.put(filter, true);
            tvMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            tvMenu.setText(filter);
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip text is the map key, so this lookup finds the entry that was put
                    // when the chip was built.
                    String menuStr = ((TextView)view).getText().toString();
                    boolean checkCurrent = mCurrentFilterMap.get(menuStr);
                    checkCurrent = !checkCurrent;

                    mCurrentFilterMap.put(menuStr, checkCurrent);
                    if(checkCurrent){
                        view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    }else{
                        view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    constructList.clear();
                    constructList.addAll(getConstructList());
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            });
            llFilter.addView(tvMenu);
        }
    }

    public void makeSortMenu(){
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add(MENU_SORT1);
        sortList.add(MENU_SORT2);
        sortList.add(MENU_SORT3);
        sortList.add(MENU_SORT4);
        llSort.removeAllViews();
        for(String menuStr : sortList){
            TextView tvMenu = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            tvMenu.setLayoutParams(params);
            tvMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
            tvMenu.setText(menuStr);
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the highlight from every sort chip and then highlights the tapped
                    // one, so only one chip shows as active.
                    for (int i = 0; i < llSort.getChildCount(); i++) {
                        TextView tvMenu = ((TextView)llSort.getChildAt(i));
                        tvMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    }

                    view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    // menuStr is captured per chip from the loop, so each listener sets its own
                    // label.
                    mCurrentSort = menuStr;

                    constructList.clear();
                    constructList.addAll(getConstructList());
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            });
            llSort.addView(tvMenu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so leaving by it also shows the
            // interstitial.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before super finishes the activity.
        ADHelper.displayInterstitial(ConstructActivity.this);
        super.onBackPressed();
    }

    // ListView Adapter
    private class ConstructAdapter extends ArrayAdapter<ConstructVo> {
        private ArrayList<ConstructVo> items;

        public ConstructAdapter(Context context, int textViewResourceId, ArrayList<ConstructVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        /**
         * Reuses convertView when one is given and inflates items_construct only for a new row.
         * Every field is set each time, so a recycled row shows no stale data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.items_construct, null);
            }

            ConstructVo vo = items.get(position);
            ImageView ivImg = v.findViewById(R.id.iv_item);
            ivImg.setImageResource(vo.getIconOnList());
            TextView tvName = v.findViewById(R.id.tv_item1);
            tvName.setText(vo.cnstrcNm);
            TextView tvDueDate = v.findViewById(R.id.tv_item2);
            tvDueDate.setText("공사종료: " + vo.endde);
            TextView tvCost = v.findViewById(R.id.tv_item3);
            // Shows the raw wct text beside _wctSort divided by 100,000,000; for example,
            // 250,000,000 displays as 2.5.
            tvCost.setText(vo.wct + " / " + (vo._wctSort/100000000d));
            TextView tvPeriod = v.findViewById(R.id.tv_item4);
            tvPeriod.setText("공사기간: " + vo.totdays + "일");

            ImageView ivPoints = v.findViewById(R.id.iv_points);
            ivPoints.setImageResource(vo.getIconMarkerPoints());
            TextView tvPoints = v.findViewById(R.id.tv_points);
            tvPoints.setText(vo.getStringMarkerPointsCount());
            return v;
        }
    }
}
