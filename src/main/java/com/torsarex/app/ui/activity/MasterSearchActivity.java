/*
 * Shows a searchable, paged list of masters near the user. The location client reports each fix to
 * onLocationChanged, which posts it to mHandler. On the main thread the handler stores latitude
 * and longitude, stops the client and reloads page 1. Text typed into the search box becomes
 * keyWord and also reloads page 1, while PullRefreshAndLoadMoreHelper asks for further pages
 * through getList. Every request sends the page, mPageSize, the stored coordinates and keyWord,
 * and the reply goes back to the helper.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMaster;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.MasterListAdapter;
import com.torsarex.app.ui.xf.ReservationActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.ExpandCollapseHelper;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

public class MasterSearchActivity extends BaseActivity implements AMapLocationListener{

    EditText etSearch;//搜索框
    RecyclerView rvSearch;//搜索结果列表
    MasterListAdapter mAdapter;
    PullRefreshAndLoadMoreHelper<MasterListAdapter> mPLHelper;
    TextView textDingWei,textDistance;
    MultiStateView multiStateView;
    /**
     * Created in initLocation and released in onDestroy. The handler checks it for null before
     * stopping, so a fix message that arrives after destroy skips the stop call.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    View mViewKeywordRemind,mSearchLayout;//关键字提示和布局
    TextView mSearchLayoutTxt;//搜索到关键字的
    /**
     * latitude and longitude stay null until a fix with error code 0 arrives, so requests sent
     * before then pass null coordinates. keyWord is null until the first search.
     */
    String latitude,longitude,keyWord;
    /**
     * Puts no extras, so the getStringExtra("masterName") lookup used for the title returns null
     * when the screen is started this way.
     */
    public static void actionStart(Context context){
        Intent i = new Intent(context,MasterSearchActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_master_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationClient != null){
            locationClient.onDestroy();
            locationClient=null;
            locationOption=null;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(getIntent().getStringExtra("masterName"),true);
        // The right title button opens ReservationActivity and does not touch the list.
        mTitleBarView.setRightText("编号预约", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservationActivity.actionStart(mContext);
            }
        });
        etSearch=$(R.id.et_serach);
        rvSearch=$(R.id.master_recyclerView);
        multiStateView=$(R.id.master_multiStateView);
        mViewKeywordRemind = $(R.id.keyword_remind);//关键字 提示
        mSearchLayout=$(R.id.search_layout);//搜索提示布局
        mSearchLayoutTxt=$(R.id.search_layout_txt);
        textDingWei=$(R.id.master_serarch_textdistance,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // initview must run before loadingStart, which needs mPLHelper. Location results
        // reach getList only through mHandler on the main looper, so they are handled after this
        // method returns and mPLHelper is already set.
        initLocation();
        etSerach();
        initview();
        mPLHelper.loadingStart(1);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Battery_Saving mode, with once-location off and a 1000 ms interval, requests repeating
        // fixes that include reverse-geocoded addresses. The handler stops the client after the
        // first fix it processes.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);
        locationOption.setOnceLocation(false);       //可选，是否只定位一次
        locationOption.setNeedAddress(true);   //可选，设置是否返回逆地理地址信息
        locationOption.setInterval(1000l);   //可选，设置定位间隔
        locationClient.startLocation();//开始定位
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        // Queued rather than applied directly, so the locating text is set on a later loop pass. A
        // fix posted afterwards still replaces it, because messages run in order.
        mHandler.sendEmptyMessage(Utils.MSG_LOCATION_START);

    }
    /**
     * Runs on the main thread, so location data crosses here from the location client's callback
     * before any view is touched or any request starts.
     */
    Handler mHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case Utils.MSG_LOCATION_START:
                    textDingWei.setText("正在定位...");
                    break;
                case Utils.MSG_LOCATION_FINISH:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    String result=Utils.getLocationStr(loc);
                    textDingWei.setText(result);
                    // Only a non-null fix with error code 0 updates the coordinates. A failed fix
                    // keeps the previous values (null on the first attempt), but it still stops
                    // the client and reloads page 1.
                    if (null != loc&&loc.getErrorCode() == 0){
                        latitude=loc.getLatitude()+"";
                        longitude=loc.getLongitude()+"";
                    }
                    // Ends the repeating 1000 ms updates after the first handled fix, so location
                    // normally triggers one list reload per screen start.
                    if (locationClient != null) locationClient.stopLocation();//停止定位
                    getList(1);
                    Log.e("定位获得的精度和唯独","精度"+latitude+"唯独"+ longitude);
                    break;
                case Utils.MSG_LOCATION_STOP:
                    textDingWei.setText("定位停止");
                    break;
            }
        }
    };

    /**
     * 初始化列表
     */
    private void initview() {
        LinearLayoutManager  layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        mAdapter=new MasterListAdapter(this);
        rvSearch.setAdapter(mAdapter);
        PtrClassicFrameLayout mPtrFrame=$(R.id.master_ptrFrame);
        // The helper calls loadListData with the page it needs, for both pull-to-refresh and
        // load-more. getList answers it through loadingSuccess or loadingFail.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, rvSearch, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                getList(page);
            }
            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        mPLHelper.addPullToRefrensh(mPtrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    /**
     * Reloads from page 1, so a new keyword replaces the list instead of appending to it. The
     * suggestion row is collapsed only when it is showing.
     */
    public void search(){
        String world = etSearch.getText().toString().trim();//获得输入框的值
        //发送请求去查询列表
        keyWord=world;
        getList(1);
        if(mSearchLayout.getVisibility()==View.VISIBLE)
            ExpandCollapseHelper.animateCollapsing(mSearchLayout,null);
    }
    /**
     * 获取师傅列表
     * @param pageIndex 页码
     */
    private void getList(final int pageIndex) {
        // Sends mPageSize (20) as the page size. pageIndex is passed through unchanged from the
        // helper or from the fixed 1 used by search and location.
        RequestApi.getMasterList(pageIndex, mPageSize, longitude, latitude, keyWord,new RequestApi.ResponseMoldel<ListMaster>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(ListMaster data) {
                Log.e("量体师","解析之前"+data);
                // The entries and the server's page count go to the helper rather than straight to
                // mAdapter.
                mPLHelper.loadingSuccess(data.getQuantityUserList(), data.getPageCount());
                Log.e("量体师","2数据解析过后-------"+data.getQuantityUserList());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }
        });
    }
    /**
     * mPage holds the next page for handleData. mPageSize is also the page size that getList
     * sends.
     */
    int mPage = 1;
    int mPageSize = 20;
    /**
     * Page 1 replaces the adapter contents and returns early when it is empty, which leaves mPage
     * at 1. Later pages are appended. mPage then becomes the server's current page plus one, so
     * current_page 3 gives mPage 4.
     */
    protected void handleData(ListMaster result) {
        mAdapter.setList(result.getQuantityUserList());
        if (mPage == 1) {
            mAdapter.setList(result.getQuantityUserList());
            if( result.getQuantityUserList().size()==0){
                return;
            }
        } else {
            mAdapter.addList(result.getQuantityUserList());
        }
        mPage = result.getCurrent_page() ;
        mPage++;
    }



    /**
     * 顶部关键字输入
     */
    private void etSerach() {
        // The hint view shows only while the box is both unfocused and empty. Gaining focus or a
        // tap hides it.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        mViewKeywordRemind.setVisibility(View.GONE);
                    }else{
                        if(etSearch.getText().toString().trim().equals(""))
                            mViewKeywordRemind.setVisibility(View.VISIBLE);
                    }
                }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewKeywordRemind.setVisibility(View.GONE);
                }
        });
        // Every edit reaches search() from beforeTextChanged, onTextChanged and afterTextChanged.
        // Each call sends getList(1) with the box text read at that moment.
        etSearch.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String world = etSearch.getText().toString().trim();
                    // Clearing the box while the suggestion row is open resets keyWord, reloads
                    // the unfiltered list, drops focus, shows the hint and hides the soft
                    // keyboard. If the row is already gone, this branch does nothing.
                    if(world.equals("")){
                        if(mSearchLayout.getVisibility()==View.VISIBLE){
                            ExpandCollapseHelper.animateCollapsing(mSearchLayout,null);
                            keyWord="";
                            search();
                            etSearch.clearFocus();
                            mViewKeywordRemind.setVisibility(View.VISIBLE);
                            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }else{
                        if(mSearchLayout.getVisibility()==View.GONE){
                            ExpandCollapseHelper.animateExpanding(mSearchLayout,null);
                        }
                        // The resource string takes the trimmed word as its format argument, so
                        // typing "li" puts "li" into the suggestion text.
                        String prompt=getString(R.string.sousuomingziayi);
                        prompt=String.format(prompt,world);
                        mSearchLayoutTxt.setText(prompt);
                        search();
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    search();
                }
                public void afterTextChanged(Editable s) {
                    search();
                }

            });
        etSearch.setOnEditorActionListener( new TextView.OnEditorActionListener(){/* 设置输入键監听*/
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // that default handling continues.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results are dropped. The rest go through mHandler, so view updates and the request
        // start on the main thread.
        if (null != location) {
            Message msg = mHandler.obtainMessage();
            msg.obj = location;
            msg.what = Utils.MSG_LOCATION_FINISH;
            mHandler.sendMessage(msg);
        }
    }
}
