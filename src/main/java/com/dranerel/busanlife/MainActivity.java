/*
 * Builds the launcher screen. It hides the action bar, prepares ads and a rectangle banner, fills
 * a grid with ten menu entries, and opens the matching activity when an entry is tapped. Each tap
 * is matched by the entry's name, so the names added to mainItemList must equal the switch labels.
 * A name that matches no label only shows a short toast. Pressing back asks for confirmation in a
 * dialog that reuses the same banner view each time, and the activity closes only on the positive
 * button.
 */
package com.dranerel.busanlife;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.busanlife.helper.ADHelper;
import com.dranerel.busanlife.vo.MainItemVo;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    GridView gvMain;
    /**
     * Time of the last accepted grid tap, from SystemClock.elapsedRealtime. It is used to drop
     * repeated taps within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Menu entries in display order. The adapter and the click handler both index this same list
     * by grid position, so they always agree on which entry a cell shows.
     */
    ArrayList<MainItemVo> mainItemList = new ArrayList<MainItemVo>();
    public MainData mainData;

    //banner ad
    AdView adRectangleView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }

        //광고 준비
        ADHelper.settingAdmob(this);

        //배너광고 준비
        adRectangleView = ADHelper.getRectangleAd(this);

        //초기변수
        this.mainData = new MainData();

        //메인 메뉴
        mainItemList.add(new MainItemVo("재개발 재건축 사업", "부산 재개발 재건축 정비사업 현황 정보", R.drawable.menu_maintain));
        mainItemList.add(new MainItemVo("재개발 재건축 사업 지도", "부산 재개발 재건축 정비사업 현황 지도", R.drawable.menu_maintain_map));
        mainItemList.add(new MainItemVo("건설공사", "부산 건설공사 현황 정보", R.drawable.menu_construct));
        // From here the names come from AppConst, so the switch labels below must equal those
        // constant values for these taps to reach their activities.
        mainItemList.add(new MainItemVo(AppConst.menu_Regen, AppConst.des_Regen, R.drawable.menu_regen));
        mainItemList.add(new MainItemVo(AppConst.menu_Excavate, AppConst.des_Excavate, R.drawable.menu_excavate));
        mainItemList.add(new MainItemVo(AppConst.menu_PublicPlace, AppConst.des_PublicPlace, R.drawable.menu_public_place));
        mainItemList.add(new MainItemVo(AppConst.menu_BusanLand, AppConst.des_BusanLand, R.drawable.menu_busan_land));
        mainItemList.add(new MainItemVo(AppConst.menu_BusanBuilding, AppConst.des_BusanBuilding, R.drawable.menu_busan_building));
        mainItemList.add(new MainItemVo(AppConst.menu_UnSell, AppConst.des_UnSell, R.drawable.menu_unsell));
        mainItemList.add(new MainItemVo(AppConst.menu_GoodPrice, AppConst.des_GoodPrice, R.drawable.menu_good_price));

        gvMain = findViewById(R.id.lv_main);
        // Resource id 0 is passed as the text view id. It goes unused because getView inflates its
        // own layout and sets only the icon.
        gvMain.setAdapter(new MainItemAdapter(this, 0, mainItemList));

        gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Debounce: a tap within 1000 ms of the last accepted one is ignored. For example,
                // taps at 5000 ms and 5600 ms open one screen. The timestamp moves only on
                // accepted taps, so a third tap at 6100 ms is accepted again, since 6100 - 5000 is
                // at least 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                MainItemVo item = mainItemList.get(position);
                // Dispatch is by the entry's display name, not by position, so reordering the list
                // does not change which activity a given entry opens.
                switch (item.mainItemName)
                {
                    case "재개발 재건축 사업":
                        Intent intentMaintain = new Intent(MainActivity.this, MaintainActivity.class);
                        startActivity(intentMaintain);
                        break;
                    case "재개발 재건축 사업 지도":
                        Intent intentMaintainMap = new Intent(MainActivity.this, MaintainMapActivity.class);
                        startActivity(intentMaintainMap);
                        break;
                    case "재생사업":
                        Intent intentRegen = new Intent(MainActivity.this, RegenActivity.class);
                        startActivity(intentRegen);
                        break;
                    case "건설공사":
                        Intent intentConstruct = new Intent(MainActivity.this, ConstructActivity.class);
                        startActivity(intentConstruct);
                        break;
                    case "도로굴착":
                        Intent intentExcavate = new Intent(MainActivity.this, ExcavateActivity.class);
                        startActivity(intentExcavate);
                        break;
                    case "공개공지":
                        Intent intentPublicPlace = new Intent(MainActivity.this, PublicPlaceActivity.class);
                        startActivity(intentPublicPlace);
                        break;
                    case "공유재산(토지)":
                        Intent intentLand = new Intent(MainActivity.this, BusanLandActivity.class);
                        startActivity(intentLand);
                        break;
                    case "공유재산(건물)":
                        Intent intentBuilding = new Intent(MainActivity.this, BusanBuildingActivity.class);
                        startActivity(intentBuilding);
                        break;
                    case "공동주택 미분양 현황":
                        Intent intentUnsell = new Intent(MainActivity.this, UnSellActivity.class);
                        startActivity(intentUnsell);
                        break;
                    case "착한가격업소":
                        Intent intentGoodPrice = new Intent(MainActivity.this, GoodPriceActivity.class);
                        startActivity(intentGoodPrice);
                        break;
                    // Reached for any entry name that has no matching label above.
                    default:
                        Toast.makeText(getApplicationContext(), "다른메뉴", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.msg_exit));

        // The same banner view is attached to every exit dialog. A view can have only one parent,
        // so it is detached from the previous dialog's layout before setView; adding a view that
        // still has a parent throws IllegalStateException.
        ViewGroup adxContainer = adRectangleView;

        if (adxContainer.getParent() != null)
        {
            ((ViewGroup) adxContainer.getParent()).removeView(adxContainer);
        }
        alertDialog.setView(adxContainer);

        alertDialog.setNegativeButton(getString(R.string.msg_no), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancelling dismisses the dialog and keeps the activity open.
                dialog.cancel();
            }
        });

        alertDialog.setPositiveButton(getString(R.string.msg_yes), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Only this activity finishes; the confirmation is the sole path to it from the
                // back key.
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Grid adapter that shows each entry as its icon alone. Name and description are not bound to
     * the cell view.
     */
    public class MainItemAdapter extends ArrayAdapter<MainItemVo>
    {
        private ArrayList<MainItemVo> items;

        public MainItemAdapter(Context context, int textViewResourceId, ArrayList<MainItemVo> items)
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
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A recycled convertView is reused when the grid supplies one. Otherwise the cell
                // is inflated with a null parent, so layout parameters from the item layout's root
                // are not applied.
                view = vi.inflate(R.layout.items_main_item, null);
            }

            MainItemVo oItem = items.get(position);
            ImageView ivItem = view.findViewById(R.id.iv_main_item_icon);
            ivItem.setImageResource(oItem.mainItemIcon);
            return view;
        }
    }
}
