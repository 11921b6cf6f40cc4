package com.dranerel.busanlife;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.busanlife.vo.InfoVo;

import java.util.ArrayList;

/**
 * Shows the detail rows the calling list screen put into MainData.mInfoList before starting it.
 * No data is loaded here, so there is no loading thread.
 */
public class InfoActivity extends AppCompatActivity {

    ListView lvInfo;
    ArrayList<InfoVo> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // 상단 메뉴바 추가
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // 화살표 아이콘 표시
        }

        lvInfo = findViewById(R.id.lv_info);

        // The rows are copied, so a later setDetailListFrom* call on the shared list does not
        // change what this screen shows.
        detailList.addAll(MainData.mInfoList);
        lvInfo.setAdapter(new InfoAdapter(InfoActivity.this, 0, detailList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // 상세정보 어댑터
    private class InfoAdapter extends ArrayAdapter<InfoVo> {
        private ArrayList<InfoVo> items;

        public InfoAdapter(Context context, int resource, ArrayList<InfoVo> objects) {
            super(context, resource, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.items_info, null);
            }
            InfoVo vo = items.get(position);

            TextView tvKey = rowView.findViewById(R.id.tv_key);
            tvKey.setText(vo.infoKey);

            TextView tvValue = rowView.findViewById(R.id.tv_value);
            tvValue.setText(vo.infoValue);

            // Visibility is set for every position because rows are recycled. None of the
            // callers of this screen mark a row as clickable, so no listener is attached.
            LinearLayout llSearchNaver = rowView.findViewById(R.id.ll_search_naver);
            if (vo.allowClick) {
                llSearchNaver.setVisibility(View.VISIBLE);
            } else {
                llSearchNaver.setVisibility(View.GONE);
            }

            return rowView;
        }
    }
}
