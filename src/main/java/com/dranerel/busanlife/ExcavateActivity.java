/*
 * Fetches a list of ExcavateVo rows through BusanExcavateOpenApiHelper on a worker thread, shows
 * them in a ListView, and opens InfoActivity for a tapped row. The worker refills excavateList and
 * posts message 1, or posts -1 on any exception. The main-thread handler then rebinds the adapter
 * or shows an error toast, and hides the loading overlay in both cases. The data is fetched again
 * on every SearchExcavate call.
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

import com.dranerel.busanlife.helper.BusanExcavateOpenApiHelper;
import com.dranerel.busanlife.vo.ExcavateVo;

import java.util.ArrayList;

public class ExcavateActivity extends AppCompatActivity {

    LinearLayout llLoading;
    ImageView ivLoading;

    ListView lvExcavate;
    ArrayList<ExcavateVo> excavateList = new ArrayList<>();

    // 핸들러
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            // Code 1 rebinds the adapter on the filled list. Code 2 changes nothing but still
            // falls through to hiding the overlay.
            if(message.what == 1){
                lvExcavate.setAdapter(new ExcavateAdapter(ExcavateActivity.this, 0, excavateList));
            }else if(message.what == 2){

            }else if(message.what == -1){
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }
            llLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excavate);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);

        lvExcavate = findViewById(R.id.lv_excavate);
        lvExcavate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the tapped row in MainData, which InfoActivity is started after.
                MainData.mExcavateVo = excavateList.get(i);
                MainData.setDetailListFromCurrentExcavate();
                Intent intent = new Intent(ExcavateActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

        SearchExcavate();
    }

    public void SearchExcavate(){
        // 스레드
        llLoading.setVisibility(View.VISIBLE);
        // Reuses the construct loading animation drawable for this screen.
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable loadingAnimation = (AnimationDrawable) ivLoading.getBackground();
        loadingAnimation.start();

        Thread thread = new Thread() {
            public void run() {
                try {
                    // The list is cleared and refilled on the worker thread before message 1 asks
                    // the main thread to bind it. If the fetch throws after the clear, the list
                    // stays empty and -1 is posted.
                    excavateList.clear();
                    excavateList.addAll(BusanExcavateOpenApiHelper.getExcavateList());
                    Message message = handler.obtainMessage();
                    message.what = 1;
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow runs the default back behaviour, which closes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // ListView Adapter
    private class ExcavateAdapter extends ArrayAdapter<ExcavateVo> {
        private ArrayList<ExcavateVo> items;

        public ExcavateAdapter(Context context, int textViewResourceId, ArrayList<ExcavateVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows reuse the items_construct layout, but only its four text views are set
                // here, so its image views keep the layout's defaults.
                v = vi.inflate(R.layout.items_construct, null);
            }

            ExcavateVo vo = items.get(position);
            TextView tvName = v.findViewById(R.id.tv_item1);
            tvName.setText(vo.cnt_nam);
            TextView tvPeriod = v.findViewById(R.id.tv_item2);
            tvPeriod.setText(vo.sch_ymd);
            TextView tvPermitNo = v.findViewById(R.id.tv_item3);
            tvPermitNo.setText(vo.rdp_idn);
            TextView tvApplicant = v.findViewById(R.id.tv_item4);
            tvApplicant.setText(vo.com_nam);
            return v;
        }
    }
}
