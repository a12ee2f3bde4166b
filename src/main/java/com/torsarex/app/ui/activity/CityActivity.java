/*
 * Lets the user pick a place through three drill-down levels built from the ProvinceModel list
 * passed in the "countrylist" extra: provinces, then the cities of the tapped province, then the
 * counties of the tapped city. Each level is mapped into BrandExampleModel rows, given a first
 * letter from the pinyin of its name, sorted with ModelComparator and shown through one
 * Home_BrandAdapter whose list is swapped in place. The fields datatype, CityID, shengshixian and
 * the two row lists carry state from one tap to the next, so the levels are visited strictly in
 * order. The third tap returns the joined names and the county id as the result and finishes.
 */
package com.torsarex.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BrandExampleModel;
import com.torsarex.app.model.county.CityModel;
import com.torsarex.app.model.county.CountyModel;
import com.torsarex.app.model.county.ListCityModel;
import com.torsarex.app.model.county.ProvinceModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.SideBar;
import com.torsarex.app.utils.ModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import opensource.jpinyin.PinyinFormat;
import opensource.jpinyin.PinyinHelper;

public class CityActivity extends BaseActivity {
    private ListView brand_listview;
    private Home_BrandAdapter adapter;
    private ModelComparator pinyinComparator;
    /**
     * Rows of the level on screen, in sorted order; click positions index straight into it because
     * the adapter is handed this same list.
     */
    private List<BrandExampleModel> SourceDateList;
    /**
     * Copy of the current city or county rows, read by the later taps; it is cleared and refilled
     * from SourceDateList at each level change, so it keeps the same sorted order the adapter
     * shows.
     */
    private List<BrandExampleModel> SourceSoreDateList;
    String ActivityType;
    private TextView shengshixian_info;
    MultiStateView mMultiStateView;
    private Button retry;
    private SideBar brand_letterlistview;
    public static final String RESULT_DATA_NAME = "RESULT_DATA_NAME";
    public static final String RESULT_DATA_ID = "RESULT_DATA_ID";
    /**
     * Accumulated display text: the province name, then the city name appended, then the county
     * name, joined with no separator.
     */
    String shengshixian;
    /**
     * Current level: 0 provinces, 1 cities, 2 counties; the final tap sets it back to 0 just
     * before the activity finishes.
     */
    int datatype;
    /**
     * Index into provincePageList of the province chosen at level 0, read again when the county
     * list is looked up.
     */
    int CityID;
    List<ProvinceModel> provincePageList;

    /**
     * Starts the picker for a result; the caller receives the joined name under RESULT_DATA_NAME
     * and the county id under RESULT_DATA_ID with requestCode once a county is tapped.
     */
    public static void actionStart(Activity context, int requestCode, ListCityModel listCityModel) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("countrylist", listCityModel);
        context.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        ListCityModel model = new ListCityModel();
        model = (ListCityModel) extras.get("countrylist");
        // Keeps the whole province tree; every level is looked up in it by stored index, so its
        // order has to stay as it was when the indices were recorded.
        provincePageList = model.getProvinceList();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.city_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before initdata so the level-change taps can clear and refill it.
        SourceSoreDateList = new ArrayList<BrandExampleModel>();
        initView();
        initTitleBar("省", true);
        initdata(provincePageList);
    }

    public void initView() {
        mMultiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        shengshixian_info = (TextView) findViewById(R.id.shengshixian_info);
        pinyinComparator = new ModelComparator();
        brand_listview = (ListView) findViewById(R.id.brand_listview);
        brand_letterlistview = (SideBar) findViewById(R.id.brand_letterlistview);
        brand_letterlistview.setVisibility(View.VISIBLE);
        // Jumps the list to the first row whose sort letter equals the touched letter; a letter
        // with no rows yields -1 and the scroll position is left as it is.
        brand_letterlistview.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    brand_listview.setSelection(position);
                }

            }
        });

    }

    private void getCitys() {
    }

    /**
     * Walks every city of the province at CityID and returns the whole county list of the first
     * city holding a county whose id equals ID, or null when no county matches.
     */
    private List<CountyModel> getCountybyID(String ID) {
        List<CityModel> citylist = provincePageList.get(CityID).getCityList();
        // 遍历城市
        for (int i = 0; i < citylist.size(); i++) {
            CityModel city = citylist.get(i);
            List<CountyModel> countylist = city.getCountyList();
            for (int j = 0; j < countylist.size(); j++) {
                CountyModel County = countylist.get(j);
                if (County.getId().equals(ID)) {
                    return countylist;
                }
            }
        }
        return null;
    }

    /**
     * Builds the province level and installs one click handler that walks down the levels by
     * datatype.
     */
    private void initdata(final List<ProvinceModel> list) {
        // Level 0: each province row keeps its index in list as location, which is how case 0
        // finds the tapped province after sorting.
        mMultiStateView.setViewState(0);
        SourceDateList = fillData(list);
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new Home_BrandAdapter(mContext, SourceDateList);
        brand_listview.setAdapter(adapter);
        // One listener serves all levels; each tap reads datatype to decide whether to descend or
        // return, and position refers to whatever list the adapter shows at that moment.
        brand_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                String id2;
                switch (datatype) {
                    //市
                    case 0:
                        mTitleBarView.setTitleText("市");
                        shengshixian = SourceDateList.get(position).getName();
                        shengshixian_info.setText(shengshixian);
                        datatype = 1;
                        // The province's original index survives sorting through getLocation; for
                        // example, with sorted rows [B at location 3, G at location 0], tapping
                        // row 0 stores CityID = 3.
                        CityID = SourceDateList.get(position).getLocation();
                        List<CityModel> citylist = provincePageList.get(SourceDateList.get(position).getLocation()).getCityList();
                        // Stamps each city with its index in the province's city list before the
                        // rows are built, so a sorted row can lead back to its city in case 1.
                        for (int j = 0; j < citylist.size(); j++) {
                            citylist.get(j).setLocation(j);
                        }
                        SourceDateList = fillCityData(citylist);
                        Collections.sort(SourceDateList, pinyinComparator);
                        // SourceSoreDateList mirrors the sorted rows so the next tap's position
                        // maps to the same row.
                        SourceSoreDateList.clear();
                        SourceSoreDateList.addAll(SourceDateList);
                        adapter.updateAdapter(SourceDateList);
                        break;
                    case 1:
                        mTitleBarView.setTitleText("县");
                        datatype = 2;
                        // Finds the tapped city through the location stamped in case 0 and takes
                        // its counties; SourceSoreDateList still holds the city rows here because
                        // it is refilled only after this lookup.
                        List<CountyModel> countylist = provincePageList.get(CityID).getCityList().get(SourceSoreDateList.get(position).getLocation()).getCountyList();
                        SourceDateList = fillCountyData(countylist);
                        Collections.sort(SourceDateList, pinyinComparator);
                        // Reads the city row before SourceSoreDateList is overwritten with county
                        // rows a few steps below; doing those steps first would append a county
                        // name instead.
                        shengshixian = shengshixian + SourceSoreDateList.get(position).getName();
                        shengshixian_info.setText(shengshixian);
                        SourceSoreDateList.clear();
                        SourceSoreDateList.addAll(SourceDateList);
                        adapter.updateAdapter(SourceDateList);
                        break;
                    case 2:
                        datatype = 0;
                        // The county id was copied into the row's countyId by fillCountyData and
                        // becomes the returned id.
                        id2 = SourceSoreDateList.get(position).getCountyId();
                        shengshixian = shengshixian + SourceSoreDateList.get(position).getName();
                        shengshixian_info.setText(shengshixian);
                        // Keys equal RESULT_DATA_NAME and RESULT_DATA_ID; for example, province
                        // "P", city "C" and county "X" return the name "PCX".
                        intent.putExtra("RESULT_DATA_NAME", shengshixian);
                        intent.putExtra("RESULT_DATA_ID", id2);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                        break;
                }

            }
        });
    }

    /**
     * Maps provinces to rows; a name whose pinyin starts with anything other than A to Z is filed
     * under "#", so every province appears in the list.
     */
    private List<BrandExampleModel> fillData(List<ProvinceModel> list) {
        List<BrandExampleModel> mSortList = new ArrayList<BrandExampleModel>();
        for (int i = 0; i < list.size(); i++) {
            BrandExampleModel sortModel = new BrandExampleModel();
            sortModel.setName(list.get(i).getName());
            list.get(i).getId();
            sortModel.setLocation(i);
            // 汉字转换成拼音
            String pinyin = PinyinHelper.convertToPinyinString(list.get(i).getName(), " ", PinyinFormat.WITHOUT_TONE);
            // Only the first pinyin character is kept, upper-cased, so rows group by initial
            // letter.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString.toUpperCase());
            } else {
                sortModel.setSortLetter("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Maps cities to rows; unlike fillData, a row is added only when the name is non-empty and its
     * pinyin starts with A to Z, so any other city is left out of the list entirely.
     */
    private List<BrandExampleModel> fillCityData(List<CityModel> list) {
        List<BrandExampleModel> mSortList = new ArrayList<BrandExampleModel>();
        for (int i = 0; i < list.size(); i++) {
            BrandExampleModel sortModel = new BrandExampleModel();
            sortModel.setName(list.get(i).getName());
            sortModel.setCountyId(list.get(i).getId());
            // The location is the city's index, set in case 0 just before this call.
            sortModel.setLocation(list.get(i).getLocation());
            String name1 = list.get(i).getName();
            // Stays empty for an empty name, so the test below drops the row without calling the
            // pinyin converter.
            String sortString = "";
            if (!name1.equals("")) {
                // 汉字转换成拼音
                String pinyin = PinyinHelper.convertToPinyinString(name1, " ", PinyinFormat.WITHOUT_TONE);
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            // 正则表达式，判断首字母是否是英文字母
            if (!sortString.isEmpty() && sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString.toUpperCase());
                mSortList.add(sortModel);
            }

        }
        return mSortList;
    }

    /**
     * Same filtering as fillCityData applied to counties; the id stored as countyId is what the
     * last tap returns.
     */
    private List<BrandExampleModel> fillCountyData(List<CountyModel> list) {
        List<BrandExampleModel> mSortList = new ArrayList<BrandExampleModel>();
        for (int i = 0; i < list.size(); i++) {
            BrandExampleModel sortModel = new BrandExampleModel();
            sortModel.setName(list.get(i).getName());
            sortModel.setCountyId(list.get(i).getId());
            sortModel.setLocation(list.get(i).getLocation());
            String name1 = list.get(i).getName();
            String sortString = "";
            if (!name1.equals("")) {
                // 汉字转换成拼音
                String pinyin = PinyinHelper.convertToPinyinString(name1, " ", PinyinFormat.WITHOUT_TONE);
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            // 正则表达式，判断首字母是否是英文字母
            if (!sortString.isEmpty() && sortString.matches("[A-Z]")) {
                sortModel.setSortLetter(sortString.toUpperCase());
                mSortList.add(sortModel);
            }

        }
        return mSortList;
    }

    /**
     * One adapter reused for all three levels; it draws a letter header above the first row of
     * each sort-letter group, so headers group correctly only when rows sharing a letter sit next
     * to each other.
     */
    public class Home_BrandAdapter extends BaseAdapter {
        private Context context;
        private List<BrandExampleModel> list;


        public Home_BrandAdapter(Context context, List<BrandExampleModel> list) {
            this.context = context;
            this.list = list;
        }

        // 当ListView数据发生变化时,调用此方法来更新ListView
        public void updateAdapter(List<BrandExampleModel> citylist) {
            // Keeps the passed list itself rather than a copy, so the adapter and SourceDateList
            // point to the same rows.
            this.list = citylist;
            notifyDataSetChanged();
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolder viewHolder;
            // Inflates only when no recycled view is given and caches its two TextViews in a
            // ViewHolder tag, so later bindings skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_brandlist, null);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) view.findViewById(R.id.brand_sortlist_topletter);
                viewHolder.name = (TextView) view.findViewById(R.id.brand_sortlist_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                viewHolder.tv.setVisibility(View.VISIBLE);
                viewHolder.tv.setText(list.get(position).getSortLetter());
            } else {
                // A recycled view may still show a header from an earlier row, so it has to be
                // hidden explicitly.
                viewHolder.tv.setVisibility(View.GONE);
            }
            viewHolder.name.setText(list.get(position).getName());
            return view;

        }


        final class ViewHolder {
            TextView tv;
            TextView name;
        }


        public int getSectionForPosition(int position) {
            // The section is the character code of the row's sort letter, for example 'G' gives
            // 71; getPositionForSection compares against the same code.
            return list.get(position).getSortLetter().charAt(0);
        }

        @SuppressLint("DefaultLocale")
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetter();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

            return -1;
        }

    }


}
