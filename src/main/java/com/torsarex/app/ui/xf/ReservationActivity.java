/*
 * Lists the user's bookings page by page and lets the user look up a record by a typed number.
 * initView connects YuYueLiebiaoAdapter to the RecyclerView and creates a
 * PullRefreshAndLoadMoreHelper whose loadListData callback calls getList. getList requests one
 * page through RequestApi.getYuyue and reports the result back to the helper. cha fetches a
 * YuyueMode for the typed number, fills the result card and stores its id in ido. Tapping the card
 * opens MasterActivity with that id, and the kslt button (chaxuns) submits the typed number.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMyYuYue;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xadapter.YuYueLiebiaoAdapter;
import com.torsarex.app.ui.xmodel.YuyueMode;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;

//预约
public class ReservationActivity extends BaseActivity implements View.OnClickListener {
    public static void actionStart(Context context) {
        Intent i = new Intent(context, ReservationActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    //输入编号
    private EditText bianhao;
    //开始查询
    private ImageView chaxun;
    //开始预约
    private ImageView kslt;
    //talentid
    public String ido;
    //查询结果
    private RelativeLayout re;
    private ImageView img;
    private TextView name, dizhi;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.reservation_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run before loadingStart, because mPLHelper is created there.
        initTitleBar("我的预约", true);
        bianhao = $(R.id.re_bianhao);
        chaxun = $(R.id.re_cx, this);
        img = $(R.id.re_img);
        name = $(R.id.re_name);
        dizhi = $(R.id.re_dizhi);
        re = $(R.id.re_re, this);
        kslt = $(R.id.kslt, this);
        multiStateView = $(R.id.master_multiStateView);
        mRecyclerView = $(R.id.master_recyclerView);
        initView();
        mPLHelper.loadingStart(1);
    }


    MultiStateView multiStateView;
    RecyclerView mRecyclerView;
    YuYueLiebiaoAdapter mAdapter;

    /**
     * mPage is set to the page number each getList call asks for.
     */
    int mPage = 1;//列表获取的页码
    int mPageCount = 1;//列表获取的页最大码 总页数
    /**
     * Each request asks for two entries, so page 3 covers the fifth and sixth bookings.
     */
    int mPageSize = 2;//列表获取的页面容量 每页数目

    PullRefreshAndLoadMoreHelper<YuYueLiebiaoAdapter> mPLHelper;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume means the list is current after returning from
        // MasterActivity or after a booking.
        mPLHelper.loadingStart(1);
        Log.e("刷新我的预约", "刷新我的预===========================约");
    }

    // 初始化
    private void initView() {
        Log.e("测试", "测试走了1111111111");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        Log.e("测试", "测试走了22222");
        mAdapter = new YuYueLiebiaoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);


        PtrClassicFrameLayout ptrFrame = $(R.id.master_ptrFrame);

        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, mRecyclerView, mAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public boolean checkCanDoRefresh() {
                        Log.e("测试", "测试走了666666");
                        return true;
                    }

                    @Override
                    public void loadListData(int startIndex) {
                        Log.e("测试", "测试走了5555555555");
                        // getList only starts an asynchronous request, so this
                        // notifyDataSetChanged runs before the new page arrives. The data itself
                        // reaches the helper through loadingSuccess in the callback.
                        getList(startIndex);
                        mAdapter.notifyDataSetChanged();
                    }
                });

        // Attaches pull-to-refresh to the frame, adds the load-more footer and hands
        // multiStateView to the helper for the first-load and failure views.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }


    // 获取列表
    private void getList(int page) {
        Log.e("测试", "测试走222222222222了");
        mPage = page;
        RequestApi.getYuyue(page, mPageSize, new RequestApi.ResponseMoldel<ListMyYuYue>() {

            @Override
            public void onTokenFail() {
                Log.e("Data", "失败dataonTokenFail");
            }

            @Override
            public void onSuccess(ListMyYuYue data) {
                Log.e("Data", "data" + data.toString());
                new ArrayList<>();
                // The helper gets the page's entries together with data.getPageCount().
                mPLHelper.loadingSuccess(data.getSubscribeList(), data.getPageCount());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("Data", code + "失败data" + errorMsg.toString());
                // A failed page passes its message to the helper, while a token failure is only
                // logged and the helper is not told.
                mPLHelper.loadingFail(errorMsg);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.re_cx:
                cha();
                break;
            case R.id.re_re:
                // ido stays null until a lookup succeeds, and Integer.parseInt throws on null or
                // non-numeric text; the catch only logs it, and nothing opens.
                try {
                    MasterActivity.actionStart(mContext, Integer.parseInt(ido));
                } catch (Exception e) {
                    Log.e("相对布局", "相对布局" + e);
                }
                break;
            case R.id.kslt:
                chaxuns();
                break;


        }
    }

    private void cha() {
        //获取当前EDttext
        final String ids = bianhao.getText().toString();
        RequestApi.getYuY(ids, new RequestApi.ResponseMoldel<YuyueMode>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Toast.makeText(ReservationActivity.this, "请输入正确的量体师编号", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(YuyueMode data) {
                Log.e("预约;;;;;;;;;;", "预约成功" + data.toString());
                // Keeping the id lets a tap on the result card open MasterActivity for this
                // record.
                ido = data.getId();
                name.setText(data.getUserName());
                // Glide shows the placeholder while loading and the launcher icon on error;
                // dontAnimate skips the fade-in.
                Glide.with(mContext)
                        .load(data.getImageUrl())
                        .placeholder(R.drawable.ixiansheng)
                        .error(R.drawable.ic_launcher)
                        .dontAnimate()
                        .into(img);


                dizhi.setText(data.getDetailedAddress());

                re.setVisibility(View.VISIBLE);
                mDialog.closeDialog();
            }
        });
    }

    private void chaxuns() {
        // Booking sends the text still in the field, not ido, so editing the field after a lookup
        // submits the new text.
        String ids = bianhao.getText().toString();
        // 我的预约接口
        RequestApi.getYuYue(ids, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Toast.makeText(ReservationActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("预约成功", "预约成功");
                // Success hides the result card, but ido keeps its last value.
                re.setVisibility(View.GONE);
                mDialog.closeDialog();
            }
        });


    }
}
