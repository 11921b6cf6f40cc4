/*
 * Shows a list of Busan public-property buildings loaded off the main thread. onCreate wires the
 * views and the row click, then SearchBusanBuilding shows a loading animation and starts a worker
 * thread. That thread refills busanBuildingList through BusanBuildingOpenApiHelper and posts code
 * 1 or -1 to the handler. The handler runs on the thread that created it, here the main thread, so
 * it can touch views safely. Tapping a row copies the chosen item into the static MainData, builds
 * its detail list, and then opens InfoActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.busanlife.helper.BusanBuildingOpenApiHelper;
import com.dranerel.busanlife.vo.BusanBuildingVo;

import java.util.ArrayList;

public class BusanBuildingActivity extends AppCompatActivity {

    LinearLayout llLoading;
    ImageView ivLoading;
    ListView lvBusanBuilding;
    /**
     * Shared by the worker thread, which clears and refills it, and the UI, which wraps it in an
     * adapter and reads it by row position.
     */
    ArrayList<BusanBuildingVo> busanBuildingList = new ArrayList<>();

    /**
     * Message codes: 1 means the list loaded and gets a fresh adapter, -1 means the load threw and
     * shows the error message, and 2 does nothing. The loading panel is hidden for every code.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if ( msg.what == 1 ) {
                // A new adapter is built around the same list object on every successful load, so
                // the rows reflect whatever the worker just added.
                lvBusanBuilding.setAdapter(new BusanBuildingAdapter(BusanBuildingActivity.this, 0, busanBuildingList));
            } else if ( msg.what == 2 ) {

            } else if ( msg.what == -1 ) {
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }

            llLoading.setVisibility(View.GONE);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busan_building);

        // 상단 메뉴바 추가
        ActionBar actionBar = getSupportActionBar();
        // Only the up arrow is enabled here; the press itself is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true); // 화살표 아이콘 표시

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);

        lvBusanBuilding = findViewById(R.id.lv_busan_building);
        lvBusanBuilding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes busanBuildingList directly, which matches the row because the
                // adapter wraps this same list. MainData is set first, then the detail list call
                // runs, and only then is InfoActivity started.
                MainData.mBusanBuildingVo = busanBuildingList.get(position);
                MainData.setDetailListFromCurrentBusanBuilding();
                Intent detailInfoIntent = new Intent(BusanBuildingActivity.this, InfoActivity.class);
                startActivity(detailInfoIntent);
            }
        });

        // 리스트 항목 검색
        SearchBusanBuilding();
    }

    public void SearchBusanBuilding(){
        llLoading.setVisibility(View.VISIBLE);
        // ani_loading_consturct must be an animation-list drawable, or the cast on the next line
        // throws ClassCastException.
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable background = (AnimationDrawable) ivLoading.getBackground();
        background.start();

        Thread t = new Thread(){
            @Override
            public void run() {
                try {
                    // The list is cleared before the fetch. If getBusanBuildingList throws, the
                    // list stays empty and only code -1 is sent.
                    busanBuildingList.clear();
                    busanBuildingList.addAll(BusanBuildingOpenApiHelper.getBusanBuildingList());
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch ( Exception e ) {
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }
        };

        t.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home arrow behaves like the back button. The call still falls through to
                // super, whose result is returned.
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    
    // 리스트 항목 어댑터(공유재산 건물 목록 Adapter)
    private class BusanBuildingAdapter extends ArrayAdapter<BusanBuildingVo> {

        /**
         * This is the same list passed to super, so get(position) here reads busanBuildingList.
         */
        private ArrayList<BusanBuildingVo> items;

        public BusanBuildingAdapter(Context context, int textViewResourceId,
                               ArrayList<BusanBuildingVo> item) {
            super(context, textViewResourceId, item);
            this.items = item;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Recycled rows are reused. Only when no convertView is offered is items_construct
            // inflated, with no parent.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.items_construct, null);
            }
            // Four text fields are filled in order: tv_item1 from fulladdr, tv_item2 from
            // buildName, tv_item3 from mainManaN and tv_item4 from acqWayN. Every field is set on
            // every call, so a recycled row never keeps stale text.
            BusanBuildingVo vo = items.get(position);
            TextView tvItem = v.findViewById(R.id.tv_item1);
            tvItem.setText(vo.fulladdr);

            tvItem = v.findViewById(R.id.tv_item2);
            tvItem.setText(vo.buildName);

            tvItem = v.findViewById(R.id.tv_item3);
            tvItem.setText(vo.mainManaN);

            tvItem = v.findViewById(R.id.tv_item4);
            tvItem.setText(vo.acqWayN);

            return v;
        }
    }
}
