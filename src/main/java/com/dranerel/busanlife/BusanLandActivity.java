/*
 * Shows a list of land records that are loaded once into MainData.mBusanLandList, narrowed by
 * three rows of toggle chips and ordered by one of three sort chips. SearchBusanLand fetches the
 * records on a worker thread and posts message 100, and the handler then builds the chip rows and
 * clicks the first sort chip. After that, every chip or select-all change rebuilds busanLandList
 * through getBusanLandList and posts message 1 to bind a new adapter. The three filter maps and
 * mCurrentSort are the shared state that getBusanLandList reads, and tapping a row hands its
 * record to MainData before the map screen opens.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dranerel.busanlife.helper.BusanLandOpenApiHelper;
import com.dranerel.busanlife.vo.BusanLandVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class BusanLandActivity extends AppCompatActivity {

    /**
     * Labels shown on the sort chips. getBusanLandList switches on these same strings, so a chip's
     * text and its case label must stay equal.
     */
    public final static String MENU_SORT0 = "소재지";
    public final static String MENU_SORT1 = "지목";
    public final static String MENU_SORT2 = "면적";

    LinearLayout llLoading;
    ImageView ivLoading;
    CheckBox cbFilterCheck, cbFilter2Check, cbFilter3Check;
    LinearLayout llFilter, llFilter2, llFilter3, llSort;
    ListView lvBusanLand;

    /**
     * Each filter map holds one entry per distinct value of a record field, and the value is true
     * while that chip is selected. Only keys set to true let records through getBusanLandList.
     * Entries are added by the make*Menu methods, and the shown code never removes them.
     */
    public HashMap<String, Boolean> mCurrentFilterMap = new HashMap<String, Boolean>();
    public HashMap<String, Boolean> mCurrentFilter2Map = new HashMap<String, Boolean>();
    public HashMap<String, Boolean> mCurrentFilter3Map = new HashMap<String, Boolean>();
    /**
     * Stays empty until a sort chip is clicked. While it is empty, no case in getBusanLandList
     * matches, and results keep their filter-grouping order.
     */
    public String mCurrentSort = "";

    /**
     * Backing list passed to each new adapter. It is cleared and refilled in place on the UI
     * thread, and then message 1 rebinds the list view to it.
     */
    ArrayList<BusanLandVo> busanLandList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busan_land);
        ADHelper.settingAdmob(this);

        // getSupportActionBar returns null when the theme has no action bar, hence the guard.
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("공유재산(토지)");
        }

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        llFilter = findViewById(R.id.ll_filter);
        llFilter2 = findViewById(R.id.ll_filter2);
        llFilter3 = findViewById(R.id.ll_filter3);
        llSort = findViewById(R.id.ll_sort);
        cbFilterCheck = findViewById(R.id.cb_filter_check);
        // Select-all checkbox for the first chip row. It forces every key of mCurrentFilterMap to
        // the checkbox state and repaints every chip in llFilter to match, overriding any toggles
        // made on single chips.
        cbFilterCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = cbFilterCheck.isChecked();
                if(isCheck){
                    for(int i=0; i<llFilter.getChildCount(); i++)
                        ((TextView)llFilter.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    for(String key : mCurrentFilterMap.keySet())
                        mCurrentFilterMap.put(key, true);
                }else{
                    for(int i=0; i<llFilter.getChildCount(); i++)
                        ((TextView)llFilter.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    for(String key : mCurrentFilterMap.keySet())
                        mCurrentFilterMap.put(key, false);
                }

                // Recompute before posting so the handler binds the already-filtered list. The
                // second and third checkboxes repeat these steps for their own row and map.
                busanLandList.clear();
                busanLandList.addAll(getBusanLandList());

                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        cbFilter2Check = findViewById(R.id.cb_filter2_check);
        cbFilter2Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = cbFilter2Check.isChecked();
                if(isCheck){
                    for(int i=0; i<llFilter2.getChildCount(); i++)
                        ((TextView)llFilter2.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    for(String key : mCurrentFilter2Map.keySet())
                        mCurrentFilter2Map.put(key, true);
                }else{
                    for(int i=0; i<llFilter2.getChildCount(); i++)
                        ((TextView)llFilter2.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    for(String key : mCurrentFilter2Map.keySet())
                        mCurrentFilter2Map.put(key, false);
                }

                busanLandList.clear();
                busanLandList.addAll(getBusanLandList());

                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        cbFilter3Check = findViewById(R.id.cb_filter3_check);
        cbFilter3Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = cbFilter3Check.isChecked();
                if(isCheck){
                    for(int i=0; i<llFilter3.getChildCount(); i++)
                        ((TextView)llFilter3.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    for(String key : mCurrentFilter3Map.keySet())
                        mCurrentFilter3Map.put(key, true);
                }else{
                    for(int i=0; i<llFilter3.getChildCount(); i++)
                        ((TextView)llFilter3.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    for(String key : mCurrentFilter3Map.keySet())
                        mCurrentFilter3Map.put(key, false);
                }

                busanLandList.clear();
                busanLandList.addAll(getBusanLandList());

                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        lvBusanLand = findViewById(R.id.lv_busan_land);
        lvBusanLand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped record in MainData before setDetailListFromCurrentBusanLand
                // runs, so that call sees this record. position indexes busanLandList, the same
                // list the current adapter shows.
                BusanLandVo vo = MainData.mBusanLandVo = busanLandList.get(position);
                MainData.setDetailListFromCurrentBusanLand();

                Intent it = new Intent(BusanLandActivity.this, InfoMapActivity.class);
                it.putExtra("ActivityName", "공유재산(토지)");
                it.putExtra("TitleName", vo.fulladdr);
                startActivity(it);
            }
        });

        // Loading starts last, after every view field has been assigned, because the handler uses
        // llFilter, llSort and lvBusanLand.
        SearchBusanLand();
    }

    /**
     * Filters the cached records in three passes. Each pass keeps a record only when its field
     * equals a key switched on in the matching map: _sigunguFilter first, then _jmNFilter, then
     * _acqAreaFilter. A record has one value per field and map keys are distinct, so it matches at
     * most one key per pass and is never added twice. If a map is empty or all its values are
     * false, the result is empty.
     */
    public ArrayList<BusanLandVo> getBusanLandList() {
        ArrayList<BusanLandVo> resultList = new ArrayList<>();
        ArrayList<BusanLandVo> sigunguFilteredList = new ArrayList<>();
        for(String key : mCurrentFilterMap.keySet()) {
            if(!mCurrentFilterMap.get(key))
                continue;
            for(BusanLandVo vo : MainData.mBusanLandList)
                if(key.equals(vo._sigunguFilter))
                    sigunguFilteredList.add(vo);
        }
        ArrayList<BusanLandVo> jmNFilteredList = new ArrayList<>();
        for(String key : mCurrentFilter2Map.keySet()) {
            if(!mCurrentFilter2Map.get(key))
                continue;
            for(BusanLandVo vo : sigunguFilteredList)
                if(key.equals(vo._jmNFilter))
                    jmNFilteredList.add(vo);
        }

        // Output so far is grouped by HashMap key order, which follows no defined sequence. Only
        // the sort below gives a predictable order.
        for(String key : mCurrentFilter3Map.keySet()) {
            if(!mCurrentFilter3Map.get(key))
                continue;
            for(BusanLandVo vo : jmNFilteredList)
                if(key.equals(vo._acqAreaFilter))
                    resultList.add(vo);
        }

        // A sort value that equals none of the labels, including the initial empty string, leaves
        // the list unsorted.
        switch (mCurrentSort) {
            case MENU_SORT0:
                Collections.sort(resultList, new Comparator<BusanLandVo>() {
                    @Override
                    public int compare(BusanLandVo o1, BusanLandVo o2) {
                        // Maps compareTo's result to -1, 0 or 1, giving ascending natural order of
                        // _fulladdrSort.
                        if(o1._fulladdrSort.compareTo(o2._fulladdrSort) > 0) return 1;
                        else if(o1._fulladdrSort.compareTo(o2._fulladdrSort) < 0) return -1;
                        else return 0;
                    }
                });
                break;

            case MENU_SORT1:
                Collections.sort(resultList, new Comparator<BusanLandVo>() {
                    @Override
                    public int compare(BusanLandVo o1, BusanLandVo o2) {
                        if(o1._jmNSort.compareTo(o2._jmNSort) > 0) return 1;
                        else if(o1._jmNSort.compareTo(o2._jmNSort) < 0) return -1;
                        else return 0;
                    }
                });
                break;

            case MENU_SORT2:
                Collections.sort(resultList, new Comparator<BusanLandVo>() {
                    @Override
                    public int compare(BusanLandVo o1, BusanLandVo o2) {
                        if(o1._acqAreaSort > o2._acqAreaSort) return 1;
                        else if(o1._acqAreaSort < o2._acqAreaSort) return -1;
                        else return 0;
                    }
                });
                // Sorting ascending and then reversing puts the largest area first. For example,
                // areas 50, 900 and 120 sort to 50, 120, 900 and reverse to 900, 120, 50. Records
                // with equal areas also end up in reverse of their order after the sort.
                Collections.reverse(resultList);
                break;
        }

        return resultList;
    }

    /**
     * The field is created during activity construction on the main thread, so this no-argument
     * Handler is bound to the main looper. handleMessage therefore runs on the UI thread even when
     * the worker thread sends the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 rebinds the list with a fresh adapter over busanLandList. The empty view
            // appears when that list has no items.
            if (msg.what == 1) {
                lvBusanLand.setAdapter(new BusanLandAdapter(BusanLandActivity.this, 0, busanLandList));
                lvBusanLand.setEmptyView(findViewById(R.id.empty));
            }else if(msg.what == 100){
                makeFilterMenu();
                makeFilter2Menu();
                makeFilter3Menu();
                makeSortMenu();
                // Clicking the first sort chip (MENU_SORT0) selects it and also runs the first
                // filter and list bind. With no records, llFilter has no chips, so nothing is
                // clicked and no adapter is set.
                if(llFilter.getChildCount() > 0 && llSort.getChildCount() > 0)
                    llSort.getChildAt(0).performClick();
            }else if(msg.what == -1){
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }

            // Runs after every message, so the loading overlay hides on success, on error and on
            // each rebind.
            llLoading.setVisibility(View.GONE);
        }
    };

    /**
     * Shows and animates the loading overlay, then loads records off the UI thread and reports
     * back through handler: 100 on success, -1 on any exception.
     */
    public void SearchBusanLand(){
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable frameAnimation = (AnimationDrawable) ivLoading.getBackground();
        // The background must be set first so getBackground returns the frame animation that is
        // cast and started here.
        frameAnimation.start();

        new Thread(){
            @Override
            public void run() {
                try {
                    // Fetches only when the shared cache is empty, so reopening the screen reuses
                    // loaded data. settingData runs on every record here, before message 100 lets
                    // the menus and filters read those records.
                    if(MainData.mBusanLandList.size() == 0) {
                        MainData.mBusanLandList = BusanLandOpenApiHelper.getBusanLandList();
                        for (BusanLandVo vo : MainData.mBusanLandList)
                            vo.settingData();
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 100;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Builds one chip per distinct _sigunguFilter value, in ascending string order. Each chip
     * starts selected and its map entry is set to true, so right after loading every record passes
     * this stage. The contains check scans the list for each record, so the cost grows with
     * records times distinct values.
     */
    public void makeFilterMenu() {
        ArrayList<String> filterList = new ArrayList<>();
        for(BusanLandVo vo : MainData.mBusanLandList)
            if(!filterList.contains(vo._sigunguFilter))
                filterList.add(vo._sigunguFilter);
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(o1.compareTo(o2) > 0) return 1;
                else if(o1.compareTo(o2) < 0) return -1;
                else return 0;
            }
        });

        // Clearing the row first keeps repeated calls from stacking duplicate chips.
        llFilter.removeAllViews();
        for(final String filter : filterList) {
            final TextView textView = new TextView(BusanLandActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(layoutParams);

            mCurrentFilterMap.put(filter, true);
            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            textView.setText(filter);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's text is its map key, so this flips exactly the entry written for
                    // this chip. For example, a selected chip with value true becomes false, is
                    // repainted as unselected, and its records drop out of the rebuilt list.
                    String curValue = ((TextView) v).getText().toString();
                    Boolean oldCheck = mCurrentFilterMap.get(curValue);

                    Boolean newCheck = !oldCheck;
                    mCurrentFilterMap.put(curValue, newCheck);
                    if(newCheck) v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    else v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));

                    busanLandList.clear();
                    busanLandList.addAll(getBusanLandList());

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
            llFilter.addView(textView);
        }
    }

    /**
     * Same steps as makeFilterMenu, but for _jmNFilter and mCurrentFilter2Map, which feed the
     * second filter stage.
     */
    public void makeFilter2Menu() {
        ArrayList<String> filterList = new ArrayList<>();
        for(BusanLandVo vo : MainData.mBusanLandList)
            if(!filterList.contains(vo._jmNFilter))
                filterList.add(vo._jmNFilter);
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(o1.compareTo(o2) > 0) return 1;
                else if(o1.compareTo(o2) < 0) return -1;
                else return 0;
            }
        });

        llFilter2.removeAllViews();
        for(final String filter : filterList) {
            final TextView textView = new TextView(BusanLandActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(layoutParams);

            mCurrentFilter2Map.put(filter, true);
            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            textView.setText(filter);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String curValue = ((TextView) v).getText().toString();
                    Boolean oldCheck = mCurrentFilter2Map.get(curValue);

                    Boolean newCheck = !oldCheck;
                    mCurrentFilter2Map.put(curValue, newCheck);
                    if(newCheck) v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    else v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));

                    busanLandList.clear();
                    busanLandList.addAll(getBusanLandList());

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
            llFilter2.addView(textView);
        }
    }

    /**
     * Same steps for _acqAreaFilter and mCurrentFilter3Map, except the labels are ordered by
     * getAreaCustomOrder instead of by text.
     */
    public void makeFilter3Menu() {
        ArrayList<String> filterList = new ArrayList<>();
        for(BusanLandVo vo : MainData.mBusanLandList)
            if(!filterList.contains(vo._acqAreaFilter))
                filterList.add(vo._acqAreaFilter);
        // With labels 천평대 and 십평대, ranks 4 and 2 put 십평대 first. Labels outside the switch all rank
        // 100 and keep their first-seen order, because Collections.sort is stable.
        Collections.sort(filterList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if(getAreaCustomOrder(o1) > getAreaCustomOrder(o2)) return 1;
                else if(getAreaCustomOrder(o1) < getAreaCustomOrder(o2)) return -1;
                else return 0;
            }
        });

        llFilter3.removeAllViews();
        for(final String filter : filterList) {
            final TextView textView = new TextView(BusanLandActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(layoutParams);

            mCurrentFilter3Map.put(filter, true);
            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
            textView.setText(filter);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String curValue = ((TextView) v).getText().toString();
                    Boolean oldCheck = mCurrentFilter3Map.get(curValue);

                    Boolean newCheck = !oldCheck;
                    mCurrentFilter3Map.put(curValue, newCheck);
                    if(newCheck) v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
                    else v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));

                    busanLandList.clear();
                    busanLandList.addAll(getBusanLandList());

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
            llFilter3.addView(textView);
        }
    }

    /**
     * Builds the three sort chips in MENU_SORT0, MENU_SORT1, MENU_SORT2 order, all starting
     * unselected. The handler clicks the first one after loading.
     */
    public void makeSortMenu() {
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add(MENU_SORT0);
        sortList.add(MENU_SORT1);
        sortList.add(MENU_SORT2);

        llSort.removeAllViews();
        for(final String sortString : sortList) {
            final TextView textView = new TextView(BusanLandActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(layoutParams);

            textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
            textView.setText(sortString);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unselecting every chip and then selecting the tapped one keeps exactly one
                    // sort chip highlighted, matching the single mCurrentSort value.
                    for(int i=0; i<llSort.getChildCount(); i++)
                        ((TextView)llSort.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
                    v.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));

                    // The chip's own label is stored, and that is the string getBusanLandList
                    // matches against the MENU_SORT cases.
                    mCurrentSort = sortString;

                    busanLandList.clear();
                    busanLandList.addAll(getBusanLandList());

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
            llSort.addView(textView);
        }
    }

    // sort rank for area-size labels, smallest first; unknown labels go last
    public int getAreaCustomOrder(String area){
        // -1 means no label matched. The known labels rank from 2 to 6, and no label is given 1. A
        // null area would throw NullPointerException from the string switch.
        int newOrder = -1;
        switch (area){
            case "만평대":
                newOrder = 5;
                break;
            case "백평대":
                newOrder = 3;
                break;
            case "십평대":
                newOrder = 2;
                break;
            case "천평대":
                newOrder = 4;
                break;
            case "십만평대":
                newOrder = 6;
                break;
        }

        // Any unmatched label becomes 100, well above every known rank, so it sorts after all of
        // them.
        if(newOrder == -1)
            newOrder = 100;

        return newOrder;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is handled as back. super is still called afterwards, and its
        // return value is passed on.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adapter over the shared busanLandList. The handler creates a new one on each rebind instead
     * of notifying the old one.
     */
    private class BusanLandAdapter extends ArrayAdapter<BusanLandVo> {
        private ArrayList<BusanLandVo> items;

        public BusanLandAdapter(Context context, int textViewResourceId, ArrayList<BusanLandVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A row is inflated from items_busan_land only when no recycled view is offered.
            // Otherwise the recycled row's four text views are simply overwritten.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.items_busan_land, null);
            }

            // Area in 평 is _acqAreaSort divided by 3.3 and truncated toward zero. For example, 100
            // gives 30.30, shown as 30평, next to the raw acqArea string in m².
            BusanLandVo o = items.get(position);
            ((TextView)v.findViewById(R.id.tv_item1)).setText(o.fulladdr);
            ((TextView)v.findViewById(R.id.tv_item2)).setText("지목: " + o.jmN);
            ((TextView)v.findViewById(R.id.tv_item3)).setText("면적: " + ((int)(o._acqAreaSort / 3.3)) + "평 / " + o.acqArea + "m²");
            ((TextView)v.findViewById(R.id.tv_item4)).setText("용도지역: " + o.ydgy);
            return v;
        }
    }
}
