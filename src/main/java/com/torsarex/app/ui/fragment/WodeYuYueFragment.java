/*
 * Shows one tab of the user's appointments, paged and refreshable, for a status fixed at creation.
 * newInstance stores the status in the arguments. initViewsAndEvents reads it before initView,
 * because the adapter and every request take it. loadingStart(1) then drives the helper, which
 * calls getList through loadListData. Event 1111 resets the list and reloads from page 1.
 */
package com.torsarex.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMyYuYue;
import com.torsarex.app.model.SubscribeListModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.WodeYuYueAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
public class WodeYuYueFragment extends BaseLazyFragment implements View.OnClickListener {

    RecyclerView mRecyclerView;
    MultiStateView multiStateView;
    WodeYuYueAdapter mAdapter;
    PullRefreshAndLoadMoreHelper<WodeYuYueAdapter> mPLHelper;
    int mPage = 1;
    int mPageCount = 1;
    int mPageSize = 20;
    List<SubscribeListModel> listRunning = new ArrayList<>();
    List<SubscribeListModel> listComplete = new ArrayList<>();

    /**
     * Argument key under which newInstance stores the status and initViewsAndEvents reads it back.
     */
    private static final String YUYUE_STATUS = "YUYUE_STATUS";

    public final static int STATUE_COMM = 1;//进行中
    public final static int STATUE_RECEIVED = 3;//已完成

    private int status;

    public static WodeYuYueFragment newInstance(int type) {
        WodeYuYueFragment newFragment = new WodeYuYueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(YUYUE_STATUS, type);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_master_wodeyuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments is null for an instance not built by newInstance, so this line needs the
        // factory to have been used.
        status = getArguments().getInt(YUYUE_STATUS);
        multiStateView = $(R.id.multiStateView);
        mRecyclerView = $(R.id.yuyue_recyclerView);
        initView();
        // The first page loads as soon as the views exist, not when the tab becomes visible.
        mPLHelper.loadingStart(1);

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        switch (eventCenter.getEventCode()) {
            // Event 1111 resets the list and starts again from page 1, whether or not this tab is
            // visible.
            case 1111://刷新预约
                mPLHelper.resetView();
                mPLHelper.loadingStart(1);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same status that getList sends to the server.
        mAdapter = new WodeYuYueAdapter(mContext, status);
        mRecyclerView.setAdapter(mAdapter);
        PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) $(R.id.yuyue_ptrFrame);

        mPLHelper = new PullRefreshAndLoadMoreHelper(mContext, mRecyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int currentPage) {
                // The adapter is notified right after getList is issued.
                getList(currentPage);
                mAdapter.notifyDataSetChanged();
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


    protected void getList(final int nPage) {
        // The status sent here is the value from the arguments, for example STATUE_COMM (1) or
        // STATUE_RECEIVED (3).
        mPage = nPage;
        RequestApi.getSubscribe(mPage, mPageSize, status, new RequestApi.ResponseMoldel<ListMyYuYue>() {

            @Override
            public void onTokenFail() {
                // A token failure is shown through the helper with a fixed message.
                mPLHelper.loadingFail("登录已过期，请重新登录");
            }

            @Override
            public void onSuccess(ListMyYuYue data) {
                List<SubscribeListModel> list = new ArrayList<>();
                // The server's list goes to the helper unfiltered, with its page count.
                mPLHelper.loadingSuccess(data.getSubscribeList(), data.getPageCount());

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }
        });
    }

    /**
     * Filters a page of appointments by each item's own status before showing it. An empty first
     * page returns early, leaving the adapter and counters unchanged.
     */
    protected void handleData(ListMyYuYue data) {


        Log.i("size", data.getSubscribeList().size() + "");
        if (mPage == 1) {
            if (data.getSubscribeList().size() == 0) {
                return;
            }

            // Tab status 1 keeps items with status 0 or 1, and tab status 2 keeps 2 or 3. Any
            // other tab status skips both branches, and only the counters update.
            if (status == 1) {
                List<SubscribeListModel> list = new ArrayList<>();
                for (SubscribeListModel s : data.getSubscribeList()) {
                    if (s.getStatus() == 1 || s.getStatus() == 0) {
                        list.add(s);
                    }
                }
                Log.i("size", list.size() + "");
                mAdapter.setList(list);
                // The filtered list replaces the adapter contents. mPage goes in the slot where
                // getList passes the page count.
                mPLHelper.loadingSuccess(list, mPage);
            } else if (status == 2) {
                List<SubscribeListModel> list = new ArrayList<>();
                for (SubscribeListModel s : data.getSubscribeList()) {
                    if (s.getStatus() == 2 || s.getStatus() == 3) {
                        list.add(s);
                    }
                }
                Log.i("size", list.size() + "");
                mAdapter.setList(list);
                mPLHelper.loadingSuccess(list, mPage);
            }


        } else if (status == 1) {
            List<SubscribeListModel> list = new ArrayList<>();
            for (SubscribeListModel s : data.getSubscribeList()) {
                if (s.getStatus() == 1 || s.getStatus() == 0) {
                    list.add(s);
                }
            }
            Log.i("size", list.size() + "");
            mAdapter.setList(list);
            mPLHelper.loadingSuccess(list, mPage);
        } else if (status == 2) {
            List<SubscribeListModel> list = new ArrayList<>();
            for (SubscribeListModel s : data.getSubscribeList()) {
                if (s.getStatus() == 2 || s.getStatus() == 3) {
                    list.add(s);
                }
            }
            Log.i("size", list.size() + "");
            mAdapter.setList(list);
            mPLHelper.loadingSuccess(list, mPage);
        }

        // The next page comes from the server's current page, so current_page 1 makes mPage 2.
        mPage = data.getCurrent_page();
        mPageCount = data.getPageCount();
        mPage++;

    }


}
