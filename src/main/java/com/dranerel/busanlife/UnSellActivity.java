/*
 * Shows a filterable, sortable list of apartment complexes with unsold units. On creation it shows
 * a loading animation and starts a background thread. The thread fills the shared
 * MainData.mUnSellList from BusanUnSellOpenApiHelper only when that list is empty, merging rows
 * that share an address into one UnSellVo. When the thread finishes, handler builds two rows of
 * filter chips (move-in month/year, then sigungu) and a row of sort chips, then clicks the first
 * sort chip. Every chip or checkbox click updates mCurrentFilterMap, mCurrentFilterMap2 or
 * mCurrentSort, refills unSellList through getUnSellList and posts what 1, which rebinds the
 * adapter. An item click stores the chosen entry in MainData and opens InfoMapActivity.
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
import com.dranerel.busanlife.helper.BusanUnSellOpenApiHelper;
import com.dranerel.busanlife.vo.HouseTypeVo;
import com.dranerel.busanlife.vo.UnSellVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class UnSellActivity extends AppCompatActivity {
	/**
	 * Loading overlay, made visible by SearchUnSell and hidden by handler after any message.
	 */
	LinearLayout llLoading;
	ImageView ivLoading;
	LinearLayout llFilter;
	LinearLayout llFilter2;
	LinearLayout llSort;
	CheckBox cbFilterCheck;
	CheckBox cbFilter2Check;
	ListView lvUnSell;

	/**
	 * These labels are both the sort chip texts and the cases matched in getUnSellList, so editing
	 * one label changes both. The initial mCurrentSort of "" matches no case.
	 */
	public final static String MENU_SORT0 = "아파트";
	public final static String MENU_SORT1 = "입주예정";
	public final static String MENU_SORT2 = "미분양가구수";
	/**
	 * elapsedRealtime of the last item click that was acted on, used for a one-second debounce.
	 */
	private long mLastClickTime = 0;

	/**
	 * Maps each _move_in_monthYearFilter value to whether its chip is selected; makeFilterMenu
	 * fills it with every value set to true.
	 */
	public HashMap<String, Boolean> mCurrentFilterMap = new HashMap<>();
	/**
	 * Same as mCurrentFilterMap, but keyed by _sigunguFilter values and filled by makeFilter2Menu.
	 */
	public HashMap<String, Boolean> mCurrentFilterMap2 = new HashMap<>();
	public String mCurrentSort = "";

	/**
	 * The adapter holds this same list object, so it is cleared and refilled in place before each
	 * rebind.
	 */
	ArrayList<UnSellVo> unSellList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_un_sell);
		ADHelper.settingAdmob(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("공동주택 미분양 현황");
		}

		llLoading = findViewById(R.id.ll_loading);
		ivLoading = findViewById(R.id.iv_loading);

		llFilter = findViewById(R.id.ll_filter);
		llFilter2 = findViewById(R.id.ll_filter2);
		llSort = findViewById(R.id.ll_sort);

		cbFilterCheck = findViewById(R.id.cb_filter_check);
		// Select-all toggle: it sets every chip's look and every map entry to the checkbox state,
		// then recomputes the list. Only keys already in the map change, so before the menus are
		// built it has no effect on filtering.
		cbFilterCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbFilterCheck.isChecked()) {
					for (int i = 0; i < llFilter.getChildCount(); i++) {
						// Children of llFilter are created as TextViews by makeFilterMenu.
						TextView textView = (TextView) llFilter.getChildAt(i);
						textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
					}
					for (String key : mCurrentFilterMap.keySet()) {
						mCurrentFilterMap.put(key, true);
					}
				} else {
					for (int i = 0; i < llFilter.getChildCount(); i++) {
						TextView textView = (TextView) llFilter.getChildAt(i);
						textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
					}
					for (String key : mCurrentFilterMap.keySet()) {
						mCurrentFilterMap.put(key, false);
					}
				}
				unSellList.clear();
				unSellList.addAll(getUnSellList());
				// Routes the rebind through handler, the same path the background thread uses, so
				// the adapter is always set in handleMessage.
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		});
		cbFilter2Check = findViewById(R.id.cb_filter2_check);
		cbFilter2Check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbFilter2Check.isChecked()) {
					for (int i = 0; i < llFilter2.getChildCount(); i++) {
						TextView textView = (TextView) llFilter2.getChildAt(i);
						textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
					}
					for (String key : mCurrentFilterMap2.keySet()) {
						mCurrentFilterMap2.put(key, true);
					}
				} else {
					for (int i = 0; i < llFilter2.getChildCount(); i++) {
						TextView textView = (TextView) llFilter2.getChildAt(i);
						textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
					}
					for (String key : mCurrentFilterMap2.keySet()) {
						mCurrentFilterMap2.put(key, false);
					}
				}
				unSellList.clear();
				unSellList.addAll(getUnSellList());
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		});

		lvUnSell = findViewById(R.id.lv_un_sell);
		lvUnSell.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Ignores a click that comes within 1000 ms of the last handled one; for example,
				// a click at 5000 followed by one at 5600 gives 600, so the second is dropped.
				if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();
				// position indexes unSellList, which is the list the adapter shows.
				MainData.mUnSellVo = unSellList.get(position);
				// The selection reaches InfoMapActivity through static MainData state, not through
				// intent extras.
				MainData.setDetailListFromCurrentUnSell();
				Intent intent = new Intent(UnSellActivity.this, InfoMapActivity.class);
				intent.putExtra("ActivityName", "공동주택 미분양 현황");
				startActivity(intent);
			}
		});

		SearchUnSell();

	}

	/**
	 * Filters in two stages. The first keeps records whose move-in month/year key is selected; the
	 * second keeps, from those, records whose sigungu key is selected. Each record has one value
	 * per field, so it appears at most once. If either map is empty or fully deselected, the
	 * result is empty. Without a matching sort, the order follows HashMap key iteration.
	 */
	public ArrayList<UnSellVo> getUnSellList() {
		ArrayList<UnSellVo> resultList = new ArrayList<>();
		ArrayList<UnSellVo> moveInFilteredList = new ArrayList<>();
		for (String key : mCurrentFilterMap.keySet()) {
			if (mCurrentFilterMap.get(key)) {
				for (UnSellVo unSellVo : MainData.mUnSellList) {
					if (key.equals(unSellVo._move_in_monthYearFilter)) {
						moveInFilteredList.add(unSellVo);
					}
				}
			}
		}
		for (String key : mCurrentFilterMap2.keySet()) {
			if (mCurrentFilterMap2.get(key)) {
				for (UnSellVo unSellVo : moveInFilteredList) {
					if (key.equals(unSellVo._sigunguFilter)) {
						resultList.add(unSellVo);
					}
				}
			}
		}
		//정렬
		switch (mCurrentSort) {
			// Sorts ascending by _apartName, using String.compareTo, which compares UTF-16 code
			// units.
			case MENU_SORT0:
				Collections.sort(resultList, new Comparator<UnSellVo>() {
					@Override
					public int compare(UnSellVo unSellVo, UnSellVo t1) {
						if (unSellVo._apartName.compareTo(t1._apartName) > 0)
							return 1;
						else if (unSellVo._apartName.compareTo(t1._apartName) < 0)
							return -1;
						else
							return 0;
					}
				});
				break;
			// Sorts ascending by _move_in_monthSort, then reverses to get descending order; for
			// example, 3, 1, 2 becomes 1, 2, 3 and then 3, 2, 1. Ties end up in the reverse of
			// their stable-sorted order.
			case MENU_SORT1:
				Collections.sort(resultList, new Comparator<UnSellVo>() {
					@Override
					public int compare(UnSellVo unSellVo, UnSellVo t1) {
						if (unSellVo._move_in_monthSort > t1._move_in_monthSort)
							return 1;
						else if (unSellVo._move_in_monthSort < t1._move_in_monthSort)
							return -1;
						else
							return 0;
					}
				});
				Collections.reverse(resultList);
				break;
			// Sorts ascending by _totalUnSellCountSort, then reverses, so the largest unsold
			// counts come first.
			case MENU_SORT2:
				Collections.sort(resultList, new Comparator<UnSellVo>() {
					@Override
					public int compare(UnSellVo unSellVo, UnSellVo t1) {
						if (unSellVo._totalUnSellCountSort > t1._totalUnSellCountSort)
							return 1;
						else if (unSellVo._totalUnSellCountSort < t1._totalUnSellCountSort)
							return -1;
						else
							return 0;
					}
				});
				Collections.reverse(resultList);
				break;
		}
		return resultList;
	}

	/**
	 * Must run after the views are bound in onCreate. If the cached list is already filled, the
	 * thread skips the fetch and only posts what 100.
	 */
	public void SearchUnSell() {
		llLoading.setVisibility(View.VISIBLE);
		ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
		AnimationDrawable frameAnimation = (AnimationDrawable) ivLoading.getBackground();
		frameAnimation.start();

		final Thread thread = new Thread() {
			public void run() {
				try {
					if (MainData.mUnSellList.size() == 0) {
						ArrayList<UnSellVo> apts = new ArrayList<UnSellVo>();
						apts.addAll(BusanUnSellOpenApiHelper.getUnSellList());
						for (UnSellVo unSellVo : apts) {
							// An empty count becomes "0" so parseInt succeeds. Commas are stripped
							// next, so "1,234" becomes 1234. Any other non-numeric text throws and
							// is handled by the catch below.
							if ("".equals(unSellVo.tot_sell_nm_household)) {
								unSellVo.tot_sell_nm_household = "0";
							}
							if ("".equals(unSellVo.unsell_nm_household)) {
								unSellVo.unsell_nm_household = "0";
							}
							// containAddr searches only the entries merged so far. The first row
							// with a given address becomes the entry, and each later row with that
							// address adds only a HouseTypeVo; for example, three rows with
							// address A give one UnSellVo holding three HouseTypeVo. Because the
							// search is linear, merging takes time quadratic in the row count.
							int index = containAddr(unSellVo.addr);
							int total = Integer.parseInt(unSellVo.tot_sell_nm_household.replaceAll(",", ""));
							int unsell = Integer.parseInt(unSellVo.unsell_nm_household.replaceAll(",", ""));
							HouseTypeVo houseTypeVo = new HouseTypeVo(unSellVo.scale, total, unsell);
							if (index == -1) {
								unSellVo.houseTypeList.add(houseTypeVo);
								MainData.mUnSellList.add(unSellVo);
							} else {
								MainData.mUnSellList.get(index).houseTypeList.add(houseTypeVo);
							}
						}
						// settingData runs only after every row is merged, so each entry is
						// processed with its complete houseTypeList.
						for (UnSellVo unSellVo : MainData.mUnSellList) {
							unSellVo.settingData();
						}
					}

					// what 100 tells handler to build the menus from the now-filled
					// MainData.mUnSellList.
					Message msg = handler.obtainMessage();
					msg.what = 100;
					handler.sendMessage(msg);
				}
				//예외 처리
				catch (Exception e) {
					// A half-merged list is dropped, so the next opening fetches again.
					MainData.mUnSellList.clear();
					Message msg = handler.obtainMessage();
					msg.what = -1;
					handler.sendMessage(msg);
				}
			}
		};
		thread.start();
	}

	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread. what 1 rebinds the list, 100 builds the menus after loading, and -1 shows the error
	 * message.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				lvUnSell.setAdapter(new UnSellAdapter(UnSellActivity.this, 0, unSellList));
			}
			else if (msg.what == 100) {
				makeFilterMenu();
				makeFilter2Menu();
				makeSortMenu();
				// Clicking the first sort chip (MENU_SORT0) computes and binds the first list.
				// With no data there are no filter chips, so no click happens and the list stays
				// unbound.
				if (llFilter.getChildCount() > 0 && llSort.getChildCount() > 0) {
					llSort.getChildAt(0).performClick();
				}
			}
			else if (msg.what == -1) {
				Toast.makeText(getApplicationContext(), R.string.msg_error_api, Toast.LENGTH_SHORT).show();
			}
			// Runs for every message type, including each what 1 rebind.
			llLoading.setVisibility(View.GONE);
		}
	};

	//메뉴 생성
	public void makeFilterMenu() {
		// Collects the distinct move-in month/year values, sorts them ascending, then reverses
		// them, so the chips run in descending string order.
		ArrayList<String> filterList = new ArrayList<>();
		for (UnSellVo unSellVo : MainData.mUnSellList) {
			if (!filterList.contains(unSellVo._move_in_monthYearFilter)) {
				filterList.add(unSellVo._move_in_monthYearFilter);
			}
		}
		Collections.sort(filterList, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				if (a.compareTo(b) > 0)
					return 1;
				else if (a.compareTo(b) < 0)
					return -1;
				else
					return 0;
			}
		});
		Collections.reverse(filterList);
		llFilter.removeAllViews();
		for (String filter : filterList) {
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			// Each chip starts selected, and its key is set to true, so a rebuild reselects every
			// value present in the data.
			mCurrentFilterMap.put(filter, true);
			textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
			textView.setText(filter);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The chip text equals the map key put above, so get finds an entry and
					// unboxing does not fail.
					String key = ((TextView) view).getText().toString();
					boolean currentValue = mCurrentFilterMap.get(key);
					mCurrentFilterMap.put(key, !currentValue);
					// currentValue is the value before the toggle, so false here means the chip
					// has just become selected.
					if (!currentValue) {
						view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
					}
					else {
						view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
					}
					unSellList.clear();
					unSellList.addAll(getUnSellList());
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			});
			llFilter.addView(textView);
		}
	}
	/**
	 * Same as makeFilterMenu but for _sigunguFilter values, which are kept in ascending order
	 * without reversing.
	 */
	public void makeFilter2Menu() {
		ArrayList<String> filterList = new ArrayList<>();
		for (UnSellVo unSellVo : MainData.mUnSellList) {
			if (!filterList.contains(unSellVo._sigunguFilter)) {
				filterList.add(unSellVo._sigunguFilter);
			}
		}
		Collections.sort(filterList, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				if (a.compareTo(b) > 0)
					return 1;
				else if (a.compareTo(b) < 0)
					return -1;
				else
					return 0;
			}
		});
		llFilter2.removeAllViews();
		for (String filter : filterList) {
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			mCurrentFilterMap2.put(filter, true);
			textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
			textView.setText(filter);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String key = ((TextView) view).getText().toString();
					boolean currentValue = mCurrentFilterMap2.get(key);
					mCurrentFilterMap2.put(key, !currentValue);
					if (!currentValue) {
						view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
					}
					else {
						view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
					}
					unSellList.clear();
					unSellList.addAll(getUnSellList());
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			});
			llFilter2.addView(textView);
		}
	}

	/**
	 * Builds the three sort chips, all initially unselected. Clicking one deselects all the
	 * others, selects it, stores its label in mCurrentSort and recomputes the list.
	 */
	public void makeSortMenu() {
		ArrayList<String> sortList = new ArrayList<>();
		sortList.add(MENU_SORT0);
		sortList.add(MENU_SORT1);
		sortList.add(MENU_SORT2);
		llSort.removeAllViews();
		for (final String sortString : sortList) {
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			textView.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
			textView.setText(sortString);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					for (int i = 0; i < llSort.getChildCount(); i++) {
						TextView tvSortMenu = (TextView) llSort.getChildAt(i);
						tvSortMenu.setBackground(getResources().getDrawable(R.drawable.border_round_solid_unselect));
					}
					view.setBackground(getResources().getDrawable(R.drawable.border_round_solid_select));
					mCurrentSort = sortString;

					unSellList.clear();
					unSellList.addAll(getUnSellList());
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			});
			llSort.addView(textView);
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up arrow behaves the same as the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	//주소가 몇번째 있는지
	public int containAddr(String key) {
		// Returns the index of the first entry whose addr equals key, or -1. A null key throws
		// NullPointerException from key.equals; inside the loader thread, that lands in its catch.
		for (int i = 0; i < MainData.mUnSellList.size(); i++) {
			UnSellVo unSellVo = MainData.mUnSellList.get(i);
			if (key.equals(unSellVo.addr)) {
				return i;
			}
		}

		return -1;
	}

	//어댑터
	private class UnSellAdapter extends ArrayAdapter<UnSellVo> {
		/**
		 * Holds the same list object as unSellList, so refilling that list changes what getView
		 * reads.
		 */
		private ArrayList<UnSellVo> items;

		public UnSellAdapter(Context context, int textViewResourceId, ArrayList<UnSellVo> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates a row only when no recycled view is supplied; a reused row has every field
			// reset below.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.items_un_sell, null);
			}
			UnSellVo unSellVo = items.get(position);
			ImageView iv_item = v.findViewById(R.id.iv_item);
			// Shows the "on" icon for any entry that still has unsold units, and the "off" icon
			// when the count is 0.
			if (unSellVo._totalUnSellCountSort > 0) {
				iv_item.setImageResource(R.drawable.ac_unsell_on_list);
			} else {
				iv_item.setImageResource(R.drawable.ac_unsell_off_list);
			}
			TextView item1 = v.findViewById(R.id.tv_item1);
			item1.setText(unSellVo._apartName);
			TextView item2 = v.findViewById(R.id.tv_item2);
			item2.setText("입주예정: " + unSellVo.move_in_month);
			TextView item3 = v.findViewById(R.id.tv_item3);
			// A count of 0 shows "분양완료"; a count of 12 shows "미분양 : 총 12 가구".
			item3.setText((unSellVo._totalUnSellCountSort == 0) ? "분양완료" : "미분양 : 총 " + unSellVo._totalUnSellCountSort + " 가구");
			TextView item4 = v.findViewById(R.id.tv_item4);
			// The fourth text line is hidden on every row.
			item4.setVisibility(View.GONE);
			return v;
		}
	}
}
