/*
 * Lists the user's saved addresses page by page from RequestApi.getAddrList, and lets the header
 * button switch the list between a browsing mode and an edit mode. The launch mode arrives as the
 * addrType extra and becomes type, and changeType passes every mode change on to
 * AddressListAdapter. PullRefreshAndLoadMoreHelper drives paging: it asks getList for a page, and
 * getList reports success or failure back to it. Event code 110 resets the helper and reloads from
 * page 1.
 */
package com.torsarex.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.AddressListAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

/**
 * * 管理收发地址
 */
public class AddrManageActivity extends BaseActivity implements View.OnClickListener {
    public static final int EDIT = 2;//编辑
    public static final int CHOISE = 1;//选择
    public static final int PC_IN = 3;//演示
    RecyclerView mRecyclerView;
    AddressListAdapter mAdapter;
    TextView tvEdit, tvAdd;
    /**
     * type holds the current mode. typeTarget holds the mode to go back to when edit mode is left.
     */
    int type, typeTarget;
    MultiStateView multiStateView;
    PullRefreshAndLoadMoreHelper<AddressListAdapter> mPLHelper;
    int mPage = 1;
    int mPageCount = 1;
    /**
     * mPageSize is sent with every page request, so each request asks for five addresses.
     */
    int mPageSize = 5;
    String addrid;
    int addrTypeForInActivity;

    /**
     * The CHOISE launch also passes the address id that is currently chosen, which is read into
     * addrid.
     */
    public static void actionStart(Activity context, String addrid) {
        Intent intent = new Intent(context, AddrManageActivity.class);
        intent.putExtra("addrType", CHOISE);
        intent.putExtra("addrid", addrid);
        context.startActivity(intent);
    }

    /**
     * The PC_IN launch passes no addrid, so addrid stays null.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddrManageActivity.class);
        intent.putExtra("addrType", PC_IN);
        context.startActivity(intent);
    }

    /**
     * The caller chooses the mode and gets a result under requestCode.
     */
    public static void actionStart(Activity context, int addrType, int requestCode) {
        Intent intent = new Intent(context, AddrManageActivity.class);
        intent.putExtra("addrType", addrType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addrmanager;

    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        // The value is -1 when the extra is missing. In that case the addressManage title is used
        // and the manage button matches no branch in onClick.
        addrTypeForInActivity = intent.getIntExtra("addrType", -1);
        if (addrTypeForInActivity == CHOISE) {
            initTitleBar(R.string.chooseaddr, true);
        } else {
            initTitleBar(R.string.addressManage, true);
        }
        type = addrTypeForInActivity;
        addrid = intent.getStringExtra("addrid");
        mRecyclerView = $(R.id.recyclerView);
        tvEdit = $(R.id.tv_manage_addr, this);
        tvAdd = $(R.id.logout, this);
        multiStateView = $(R.id.multiStateView);
        // initView creates mPLHelper, so it must run before loadingStart; the other order throws
        // NullPointerException.
        initView();
        mPLHelper.loadingStart(1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_manage_addr:
                // Example: launched as PC_IN (3), the first tap stores typeTarget = 3 and switches
                // to EDIT (2), and the second tap restores 3. CHOISE (1) works the same way.
                if (type == CHOISE) {
                    tvEdit.setText(getString(R.string.queren));
                    typeTarget = CHOISE;
                    changeType(EDIT);
                } else if (type == EDIT) {
                    tvEdit.setText(getString(R.string.guanli));
                    changeType(typeTarget);
                } else if (type == PC_IN) {
                    tvEdit.setText(getString(R.string.queren));
                    typeTarget = PC_IN;
                    changeType(EDIT);
                }
                break;
            case R.id.logout:
                // Opens the address editor with null as its address argument.
                EditAddressActivity.actionStart(mContext, null);
                break;
        }

    }

    /**
     * The parameter hides the field. The field is set first and the adapter then gets the same
     * value, so the screen's mode and the adapter's mode stay the same.
     */
    private void changeType(int type) {
        this.type = type;
        mAdapter.setType(type);
    }

    AddressListAdapter.AddressListAdapterListener mAdapterListener = new AddressListAdapter.AddressListAdapterListener() {
        @Override
        public void changeListener() {
            // The manage button is disabled whenever the adapter's list is empty, and enabled
            // again once it holds rows.
            if (mAdapter.getList().size() == 0) {
                tvEdit.setEnabled(false);
            } else {
                tvEdit.setEnabled(true);
            }
        }
    };

    public void initView() {
        mRecyclerView = $(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AddressListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(mAdapterListener);
        PtrClassicFrameLayout ptrFrame = $(R.id.ptrFrame);
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, mRecyclerView, mAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public void loadListData(int page) {
                        getList(page);
                    }

                    @Override
                    public boolean checkCanDoRefresh() {
                        return true;
                    }
                });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }


    protected void getList(final int page) {
        // Every callback path reports back to mPLHelper, so the helper's loading state always
        // ends.
        RequestApi.getAddrList(page, mPageSize, new RequestApi.ResponseMoldel<ListAddr>() {
            @Override
            public void onTokenFail() {
                // A token failure is shown as an ordinary load failure with a fixed message.
                mPLHelper.loadingFail("加载失败   ！");
            }

            @Override
            public void onSuccess(ListAddr data) {
                // This checks only the size of the page that just arrived.
                if (data.getUserAddressList().size() == 0) {
                    tvEdit.setEnabled(false);
                } else {
                    tvEdit.setEnabled(true);
                }
                // Tells the adapter the current mode again after new rows arrive.
                changeType(type);
                Log.e("测试地址", data.getPageCount() + "测试地址dizhi " + data);
                // The second argument here is the total page count from the server.
                mPLHelper.loadingSuccess(data.getUserAddressList(), data.getPageCount());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }
        });
    }

    protected void handleData(ListAddr result) {
        mAdapter.setList(result.getUserAddressList());
        if (mPage == 1) {
            mAdapter.setList(result.getUserAddressList());
            if (result.getUserAddressList().size() == 0) {
                tvEdit.setVisibility(View.GONE);
                return;
            }
        } else {
            mAdapter.addList(result.getUserAddressList());
        }
        changeType(type);
        mPage = result.getCurrent_page();// 当前页数
        mPageCount = result.getPageCount();//总页数
        mPage++;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        switch (eventCenter.getEventCode()) {
            case 110:
                // resetView runs before loadingStart(1), so the reload begins from the helper's
                // initial state.
                mPLHelper.resetView();
                mPLHelper.loadingStart(1);
                break;
        }
    }
}
