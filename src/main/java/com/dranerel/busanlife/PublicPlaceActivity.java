/*
 * Lists public open spaces. onCreate starts a background thread that refills publicPlaceList
 * through BusanPublicPlaceOpenApiHelper. A Handler on the main thread then attaches the adapter or
 * shows an error. An animated loading view stays visible while the request runs. Tapping a row
 * stores the chosen item in MainData's static field, builds its detail list there, and only then
 * opens InfoActivity.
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

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.busanlife.helper.BusanPublicPlaceOpenApiHelper;
import com.dranerel.busanlife.vo.PublicPlaceVo;

import java.util.ArrayList;

public class PublicPlaceActivity extends AppCompatActivity
{
    LinearLayout llLoading;
    ImageView ivLoading;
    ListView lvPublicPlace;
    /**
     * Shared between the worker thread, which clears and fills it, and the adapter on the main
     * thread, which reads it.
     */
    ArrayList<PublicPlaceVo> publicPlaceList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_place);

        // Shows the Up arrow; its tap arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);
        lvPublicPlace = findViewById(R.id.lv_public_place);
        lvPublicPlace.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                //상세정보를 만든다.
                MainData.mPublicPlaceVo = publicPlaceList.get(position);
                // The static item must be assigned first, because this call builds the detail list
                // from it.
                MainData.setDetailListFromCurrentPublicPlace();

                Intent intent = new Intent(PublicPlaceActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });
        SearchPublicPlace();
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread building
     * the activity, the main thread. That lets handleMessage touch views.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // A value of 1 means the list is filled and the adapter is attached, -1 means the
            // request failed and shows the error message. Every value hides the loading view.
            if (msg.what == 1)
            {
                // The adapter wraps the same list object the worker filled, so it shows the
                // freshly loaded items.
                lvPublicPlace.setAdapter(new PublicPlaceAdapter(PublicPlaceActivity.this, 0, publicPlaceList));
            } else if (msg.what == 2)
            {

            } else if (msg.what == -1)
            {
                Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
            }
            llLoading.setVisibility(View.GONE);
        }
    };


    public void SearchPublicPlace()
    {
        llLoading.setVisibility(View.VISIBLE);
        // The loading animation restarts each time a search begins.
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable aniLoading = (AnimationDrawable) ivLoading.getBackground();
        aniLoading.start();

        Thread searchThread = new Thread()
        {
            public void run()
            {
                try
                {
                    //기존 데이터
                    publicPlaceList.clear();

                    //공개공지 목록을 조회한다.
                    publicPlaceList.addAll(BusanPublicPlaceOpenApiHelper.getPublicPlaceList());
                    // obtainMessage reuses pooled Message objects, and what = 1 tells the handler
                    // the list is ready.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e)
                {
                    // Any exception from the request ends up here, and the handler shows the
                    // error message.
                    Message message = handler.obtainMessage();
                    // Any failure reports -1 without partial results, but the list was already
                    // cleared above.
                    message.what = -1;
                    handler.sendMessage(message);
                }
            }
        };
        // The request runs on its own thread so the main thread is not blocked while it waits.
        searchThread.start();
    }

    private class PublicPlaceAdapter extends ArrayAdapter<PublicPlaceVo>
    {
        private ArrayList<PublicPlaceVo> items;

        public PublicPlaceAdapter(Context context, int textViewResourceId, ArrayList<PublicPlaceVo> items)
        {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            if (view == null)
            {
                // Uses the activity's getSystemService, reachable because this is an inner class
                // of the activity.
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.items_public_place, null);
            }

            PublicPlaceVo oItem = items.get(position);
            TextView tvItem;

            tvItem = view.findViewById(R.id.tv_item1);
            // bildNm, addrJibun, pblAmn and pblArea fill tv_item1 to tv_item4 in that order.
            tvItem.setText(oItem.bildNm);

            tvItem = view.findViewById(R.id.tv_item2);
            tvItem.setText(oItem.addrJibun);

            tvItem = view.findViewById(R.id.tv_item3);
            tvItem.setText(oItem.pblAmn);

            tvItem = view.findViewById(R.id.tv_item4);
            tvItem.setText(oItem.pblArea);
            return view;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            // The home arrow goes through onBackPressed, so it behaves like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
