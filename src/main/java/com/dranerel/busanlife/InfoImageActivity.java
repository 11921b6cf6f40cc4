/*
 * Shows one maintenance project: four images whose paths come from MainData.mMaintainVo and a list
 * of key/value rows copied from MainData.mInfoList. The calling screen must set both before
 * starting this one, because onCreate reads them at once with no check. loadImage hands each path
 * to Glide. The adapter binds each row and shows a search button on rows marked allowClick. That
 * button opens WebViewActivity with a search address built from the row's value.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranerel.busanlife.vo.InfoVo;

import java.util.ArrayList;

/**
 * Shows the selected maintenance project: its four images from MainData.mMaintainVo in a
 * horizontal row, and the rows of MainData.mInfoList below. The "TitleName" extra becomes the
 * action bar title.
 */
public class InfoImageActivity extends AppCompatActivity {

    ImageView ivViewImg, ivLoctImg, ivPanoImg, ivPlaceImg;
    ListView lvInfo;
    /**
     * This screen's copy of the rows; the adapter reads it by position.
     */
    ArrayList<InfoVo> detailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_image);

        Intent intent = getIntent();
        // This is null when the starting intent carries no such extra, and that null goes straight
        // to setTitle.
        String titleName = intent.getStringExtra("TitleName");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(titleName);
        }

        ivViewImg = findViewById(R.id.iv_view_img);
        ivLoctImg = findViewById(R.id.iv_loct_img);
        ivPanoImg = findViewById(R.id.iv_pano_img);
        ivPlaceImg = findViewById(R.id.iv_place_img);

        // 사업 이미지 (조감도, 위치도, 파노라마, 배치도)
        loadImage(MainData.mMaintainVo.viewImgPath, ivViewImg);
        loadImage(MainData.mMaintainVo.loctImgPath, ivLoctImg);
        loadImage(MainData.mMaintainVo.panoImgPath, ivPanoImg);
        loadImage(MainData.mMaintainVo.placeImgPath, ivPlaceImg);

        lvInfo = findViewById(R.id.lv_info);
        // Copied for the same reason as in InfoActivity: the shared list is refilled by the next
        // selection.
        detailList.addAll(MainData.mInfoList);
        lvInfo.setAdapter(new InfoAdapter(InfoImageActivity.this, 0, detailList));
    }

    /**
     * Same options as the list rows of MaintainActivity. An empty or missing path leaves the
     * error drawable in place of the image.
     */
    public void loadImage(String imgPath, ImageView imageView) {
        // The placeholder shows while loading; DiskCacheStrategy.ALL keeps both the downloaded and
        // the cropped image on disk, so reopening the screen can skip the download.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ac_glide_holder)
                .error(R.drawable.ac_glide_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Glide bound to this activity drops the request when the activity is destroyed, and into
        // replaces any earlier request on the same view.
        Glide.with(InfoImageActivity.this).load(imgPath).apply(requestOptions).into(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key and closes this screen.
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

            // Only a missing recycled row is inflated; a reused row keeps its views and gets new
            // texts and a new listener.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.items_info, null);
            }
            // This is final so the click listener below can read this row's item.
            final InfoVo vo = items.get(position);

            TextView tvKey = rowView.findViewById(R.id.tv_key);
            tvKey.setText(vo.infoKey);

            TextView tvValue = rowView.findViewById(R.id.tv_value);
            tvValue.setText(vo.infoValue);

            LinearLayout llSearchNaver = rowView.findViewById(R.id.ll_search_naver);
            if (vo.allowClick) {
                llSearchNaver.setVisibility(View.VISIBLE);
            } else {
                llSearchNaver.setVisibility(View.GONE);
            }
            // The listener is set on every bind, so a recycled row's button searches for its
            // current item's value, not that of the item it first showed.
            llSearchNaver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //네이버 검색 화면으로 이동
                    // The value is appended to the query as it is, with no encoding step.
                    String strUri = "https://m.search.naver.com/search.naver?query=" + vo.infoValue;
                    Intent intent = new Intent(InfoImageActivity.this, WebViewActivity.class);
                    // Both extras are plain strings: the full search address and the unchanged row
                    // value.
                    intent.putExtra("naver_url", strUri);
                    intent.putExtra("bar_title", vo.infoValue);
                    startActivity(intent);
                }
            });

            return rowView;
        }
    }
}
