/*
 * Shows a paged, pull-to-refresh list of experience stores, filtered by the user's location and an
 * optional keyword. A location client starts on setup and posts its first fix through mHandler,
 * which stores latitude and longitude as strings, stops further updates and loads page 1. Every
 * list fetch, whether from the refresh helper, the search box or the location fix, goes through
 * getList, and is skipped while longitude is still null. Typing in the search box toggles a hint
 * view and an expandable "search for ..." row, and runs a search on each text change.
 */
package com.torsarex.app.ui.xfragment;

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
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xadapter.ExperienceAdapter;
import com.torsarex.app.ui.xmodel.Experiencel;
import com.torsarex.app.utils.ExpandCollapseHelper;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

/**
 * 体验店列表
 */
public class ExperienceListActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    EditText etSearch;//关键字
    RecyclerView rvSearch;
    ExperienceAdapter mAdapter;
    PullRefreshAndLoadMoreHelper<ExperienceAdapter> mPLHelper;
    MultiStateView multiStateView;
    TextView textDingWei ;//显示当前位置
    /**
     * Sent as the keyword filter of each request; set from the trimmed search text.
     */
    String keyWord;//第三步查询的keyword
    /**
     * Stored as strings because the request takes them as strings; both stay null until a fix
     * arrives with error code 0.
     */
    String latitude;//纬度
    String longitude;//经度

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Page tracking used only by handleData.
     */
    int mPage = 1;
    int mPageSize = 20;
    TextView textDistance;//定位当前位置，显示当前位置
    View mViewKeywordRemind;//关键字提示
    View mSearchLayout;//输入的第二步
    TextView mSearchLayoutTxt;//输入的第三步：关键字

    /**
     * Starts this screen from any context.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, ExperienceListActivity.class);
        context.startActivity(i);

    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_experiencelist;
    }
    @Override
    protected void onDestroy() {
        // The location client is destroyed and cleared so a later callback cannot reach a finished
        // screen.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("体验店列表", true);//加标题
        etSearch = $(R.id.et_serach);
        rvSearch = $(R.id.master_recyclerView);
        multiStateView = $(R.id.master_multiStateView);
        mViewKeywordRemind = $(R.id.keyword_remind);//搜索


        //输入的第二步
        //输入的第三部， 关键字
        mSearchLayout=$(R.id.search_layout);
        mSearchLayoutTxt=(TextView) $(R.id.search_layout_txt);

        textDingWei = $(R.id.master_serarch_textdistance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Location is set up before the list helper, so the first load request comes after the
        // client has started.
        initLocation();//初始化需要定位
        etSerach();
        initview();//列表监听
        // If this load arrives before a location fix, loadListData skips it; the fix itself later
        // triggers getList(1).
        mPLHelper.loadingStart(1);//可以获取列表
        }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Location updates go to onLocationChanged, which forwards them to mHandler.
        locationClient.setLocationListener(this);
        // Updates are continuous at a one-second interval, but the handler stops the client after
        // the first result.
        locationOption.setOnceLocation(false);// 设置是否只定位一次,默认为false
        locationOption.setNeedAddress(true);// 设置是否返回地址信息（默认返回地址信息）
        locationOption.setInterval(1000L);//设置发起定位请求的时间间隔
        locationClient.startLocation();// 启动定位
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // What 0 makes the status text show "locating" until a result arrives.
        mHandler.sendEmptyMessage(0);
    }

    private void initview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置布局方向
        rvSearch.setLayoutManager(layoutManager);
        mAdapter = new ExperienceAdapter(ExperienceListActivity.this);
        rvSearch.setAdapter(mAdapter);
        PtrClassicFrameLayout ptrFrame = $(R.id.master_ptrFrame);
        mPLHelper = new PullRefreshAndLoadMoreHelper<ExperienceAdapter>(mContext,
                rvSearch, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                // The guard means refresh and load-more do nothing until a location has been
                // stored.
                if (longitude!=null){
                getList(page);
            }
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);// 设置使用谁来进行刷新
        mPLHelper.addLoadMoreView();
        // The multi-state view shows the first-load and failure states of the list.
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    public void search() {
        String word =etSearch.getText().toString().trim();
        // An empty or blank search leaves keyWord as "", which is sent to the server as is.
        keyWord = word;
        if (longitude!=null){
        getList(1);}

        // Collapses the "search for ..." row once a search runs.
        if(mSearchLayout.getVisibility()==View.VISIBLE){
            ExpandCollapseHelper.animateCollapsing(mSearchLayout, null);

        }
    }
    private void getList(final int page) {
        // Sends page, page size 20, longitude, latitude and keyword. On success the helper gets
        // the items and the page count; a failure shows the error, and a token failure opens the
        // re-login dialog.
        RequestApi.getExperience(page, mPageSize,longitude, latitude,keyWord,new RequestApi.ResponseMoldel<Experiencel>() {
            @Override
            public void onSuccess(Experiencel data) {
                Log.e("体验店",data.getPageCount()+"体验店----------xia解析之前"+data.toString());

                mPLHelper.loadingSuccess(data.getList(), data.getPageCount());
            }

            @Override
            public void onFailure(int code, String error) {
                mPLHelper.loadingFail(error);
                Log.e("体验店","体验店列表请求失败"+error.toString());
            }
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

        });

    }


    /**
     * Page 1 replaces the list and returns early if it is empty, leaving mPage unchanged. Later
     * pages are appended. After that, mPage becomes the server's current page plus one; for
     * example, current_page 2 sets mPage to 3.
     */
    protected void handleData(Experiencel result) {
        mAdapter.setList(result.getList());
        //如果是第一页
        if (mPage == 1) {
            mAdapter.setList(result.getList());//重新载入列表
            if (result.getList().size() == 0) {
                return;
            }
        } else {
            //不是第一页，则追加
            mAdapter.addList(result.getList());
        }
        //保存当前页面
        mPage = result.getCurrent_page();
        ++mPage;
    }

    @Override
    public void onClick(View v) {

    }

    private void etSerach(){
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint hides while the box has focus, and comes back on focus loss only if the
                // box is blank.
                if (hasFocus) {
                    mViewKeywordRemind.setVisibility(View.GONE);
                } else {
                    String keyword = etSearch.getText().toString().trim();
                    if (keyword.equals("")) {
                        mViewKeywordRemind.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewKeywordRemind.setVisibility(View.GONE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the trimmed field text rather than s, so whitespace-only input counts as
                // empty.
                String text=etSearch.getText().toString().trim();
                if(text.equals("")){
                    // Clearing the box only resets things if the search row is showing: the row
                    // collapses, the keyword is cleared, the unfiltered list is fetched, focus and
                    // keyboard are dropped, and the hint returns.
                    if(mSearchLayout.getVisibility()==View.VISIBLE){
                        ExpandCollapseHelper.animateCollapsing(mSearchLayout, null);
                        keyWord="";
                        search();//调用搜索
                        etSearch.clearFocus();//清除焦点 当foucus时view隐藏
                        mViewKeywordRemind.setVisibility(View.VISIBLE);//重新显示提示

                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);//如果执行该句，则隐藏键盘
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }else{
                    if(mSearchLayout.getVisibility()==View.GONE){
                        ExpandCollapseHelper.animateExpanding(mSearchLayout, null);
                    }
                    // The hint string is formatted with the typed text and shown in the row. Each
                    // keystroke also runs a search.
                    String remindStr = getString(R.string.sousuomingziayi);
                    remindStr = String.format(remindStr, text);
                    mSearchLayoutTxt.setText(remindStr);
                    search();//调用搜索
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed. Other actions return false and go
                // on to default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();//调用搜索
                        flag = true;
                        break;
                }
                return flag;
            }
        });
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is ignored. Otherwise it is posted as what 1, so the views are updated
        // in dispatchMessage.
        if (null != location) {
            Message msg = mHandler.obtainMessage();
            msg.obj = location;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 定位结果回调
     */
    Handler mHandler = new Handler() {
        // dispatchMessage is overridden, so messages are handled here directly.
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //开始定位
                case 0:
                    textDingWei.setText("正在定位...");
                    break;
                // 定位完成
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // The status text is set even when the fix failed. Coordinates are stored only
                    // when the error code is 0.
                    String result = Utils.getLocationStr(loc);
                    textDingWei.setText(result);
                    if (loc != null) {
                        if (loc.getErrorCode() == 0) {
                            // 设置定位的纬度与经度
                            latitude = loc.getLatitude() + "";
                            longitude = loc.getLongitude() + "";
                        }
                    }
                    // The client is stopped after the first result, whether or not it succeeded,
                    // so only one fix is used.
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }
                    // If the fix failed and no earlier coordinates exist, no list is loaded.
                    if (longitude!=null){
                    getList(1);}
                    Log.e("定位获得的精度和唯独","精度"+latitude+"唯独"+longitude);
                    break;
                //停止定位
                case 2:
                    textDingWei.setText("定位停止");
                    break;
                default:
                    break;
            }
        }
    };
}
