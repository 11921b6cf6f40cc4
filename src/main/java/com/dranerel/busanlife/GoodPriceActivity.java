/*
 * Loads the good-price shops on a worker thread started from onCreate, shows each as a four-text
 * row, and opens the detail screen for a tapped row. The worker fills MainData.mGoodPriceList and
 * this screen's goodPriceList, then posts code 1 or -1 to handler, which runs on the main thread,
 * where views may be touched. A tap must set MainData.mGoodPriceVo and build the detail rows
 * before InfoActivity starts, because that screen reads only the shared MainData state.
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

import com.dranerel.busanlife.helper.BusanGoodPriceOpenApiHelper;
import com.dranerel.busanlife.vo.GoodPriceVo;

import java.util.ArrayList;

/**
 * Lists good-price shops loaded from BusanGoodPriceOpenApiHelper each time the screen opens;
 * tapping a row opens InfoActivity for that shop.
 */
public class GoodPriceActivity extends AppCompatActivity {

    /**
     * Covers the list while loading; StartApp's waitForLoading treats loading as done once
     * ll_loading is no longer visible.
     */
    LinearLayout llLoading;
    ImageView ivLoading;
    ListView lvGoodPrice;
    /**
     * List view positions index into this list, so it must hold rows in the adapter's order.
     */
    ArrayList<GoodPriceVo> goodPriceList = new ArrayList<>();

    /**
     * Message codes: 1 means the list loaded and gets a fresh adapter, -1 means the load threw and
     * shows the error message.
     * The loading overlay is hidden for every code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each success gets a new adapter over the filled list; resource 0 is unused
                // because getView inflates its own layout.
                lvGoodPrice.setAdapter(new GoodPriceAdapter(GoodPriceActivity.this, 0, goodPriceList));
            } else if (msg.what == -1) {
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }
            llLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_price);

        // 상단 메뉴바 추가
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // 화살표 아이콘 표시
            actionBar.setTitle(AppConst.menu_GoodPrice);
        }

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);

        lvGoodPrice = findViewById(R.id.lv_good_price);
        lvGoodPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //상세정보를 만든다.
                MainData.mGoodPriceVo = goodPriceList.get(position);
                // Called after the assignment above because it builds the detail rows from the
                // shop just stored, and InfoActivity copies those rows in its onCreate.
                MainData.setDetailListFromCurrentGoodPrice();

                Intent intent = new Intent(GoodPriceActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

        // Runs at once, so the list stays empty behind the overlay until the handler's message
        // arrives.
        SearchGoodPrice();
    }

    public void SearchGoodPrice() {
        // Overlay and animation start here on the main thread before the worker exists, so no
        // message can hide the overlay before it is shown; the background must be an
        // AnimationDrawable for the cast.
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable aniLoading = (AnimationDrawable) ivLoading.getBackground();
        aniLoading.start();

        Thread searchThread = new Thread() {
            public void run() {
                try {
                    //기존 데이터
                    goodPriceList.clear();

                    //착한가격업소 목록을 조회한다.
                    // The result is kept in MainData as well; the adapter works on this
                    // screen's own copy.
                    MainData.mGoodPriceList = BusanGoodPriceOpenApiHelper.getGoodPriceList();
                    goodPriceList.addAll(MainData.mGoodPriceList);
                    // obtainMessage returns a Message already aimed at handler; what is the only
                    // field handleMessage reads.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // Any exception in the load sends -1 instead, and no new adapter is set.
                    Message message = handler.obtainMessage();
                    message.what = -1;
                    handler.sendMessage(message);
                }
            }
        };
        searchThread.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // 착한가격업소 목록 어댑터
    private class GoodPriceAdapter extends ArrayAdapter<GoodPriceVo> {
        private ArrayList<GoodPriceVo> items;

        public GoodPriceAdapter(Context context, int textViewResourceId, ArrayList<GoodPriceVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Only a missing recycled row is inflated; reused rows keep their views and just get
            // new texts.
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.items_public_place, null);
            }

            GoodPriceVo oItem = items.get(position);
            // tv_item1 to tv_item4 show the shop name, address, phone and kind in that order.
            TextView tvItem;

            tvItem = view.findViewById(R.id.tv_item1);
            tvItem.setText(oItem.sj);

            tvItem = view.findViewById(R.id.tv_item2);
            tvItem.setText(oItem.adres);

            tvItem = view.findViewById(R.id.tv_item3);
            tvItem.setText(oItem.tel);

            tvItem = view.findViewById(R.id.tv_item4);
            tvItem.setText(oItem.cn);
            return view;
        }
    }
}
