/*
 * Shows the system message list page by page, with pull-to-refresh and load-more.
 * initViewsAndEvents binds views, initView wires the adapter and the paging helper, and then page
 * 1 is requested at once rather than on first visibility. The helper calls loadListData with a
 * page number, and loadListData routes it to getList. getList records the page, asks the server,
 * and returns the rows and page count, or an error message, to the helper.
 */
package com.torsarex.app.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListSysMessage;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.SysMessageAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

/**
 * 消息中心
 */
public class SysMessageFragment extends BaseLazyFragment implements View.OnClickListener {

    RecyclerView mRecyclerView;
    MultiStateView multiStateView;
    SysMessageAdapter mAdapter;
    PullRefreshAndLoadMoreHelper<SysMessageAdapter> mPLHelper;
    /**
     * mPage holds the page last requested, starting at 1. Each request asks for mPageSize (20)
     * rows.
     */
    int mPage = 1;
    int mPageCount = 1;
    int mPageSize = 20;

    public static SysMessageFragment newInstance() {
        SysMessageFragment newFragment = new SysMessageFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        // This reuses the appointment list layout, which is why the view ids below carry yuyue
        // names.
        return R.layout.fragment_master_wodeyuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        multiStateView = $(R.id.multiStateView);
        mRecyclerView = $(R.id.yuyue_recyclerView);
        initView();
        // The first load happens here, so the visibility callbacks below are left empty.
        getList(1);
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
        mAdapter = new SysMessageAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) $(R.id.yuyue_ptrFrame);

        // Both pull-to-refresh and load-more reach getList through this listener, using the page
        // number the helper chooses.
        mPLHelper = new PullRefreshAndLoadMoreHelper(mContext, mRecyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int currentPage) {
                getList(currentPage);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        // The default first-load and failure views are used here, unlike the cart, which calls
        // setFirstLoadingAndFailView.
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }


    protected void getList(final int nPage) {
        // The page is stored before the request, so mPage reflects the latest request even if it
        // fails.
        mPage = nPage;



        RequestApi.getSysMessageList(mPage, mPageSize, new RequestApi.ResponseMoldel<ListSysMessage>() {

            @Override
            public void onTokenFail() {
                // A token failure is shown through the helper with a fixed message instead of a
                // dialog.
                mPLHelper.loadingFail("登陆失效~！");
            }

            @Override
            public void onSuccess(ListSysMessage data) {
                Log.e("消息中心", "消息中心测试" + data.toString());
                // The server's page count goes along with the rows.
                mPLHelper.loadingSuccess(data.getPageList(), data.getPageCount());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }
        });
    }

    /**
     * Page 1 replaces the adapter list, and an empty page 1 returns before the counters change.
     * Later pages are appended. Then mPage becomes the server's current page plus one, so
     * current_page 2 gives mPage 3.
     */
    protected void handleData(ListSysMessage data) {
        mAdapter.setList(data.getPageList());
        if (data == null) {
            Log.i("123", "2321");
        }

        if (mPage == 1) {

            mAdapter.setList(data.getPageList());
            if (data.getPageList().size() == 0) {
                Log.i("b", "2321");
                return;
            }
        } else {
            mAdapter.addList(data.getPageList());
        }

        mPage = data.getCurrent_page();
        mPageCount = data.getPageCount();
        mPage++;

    }


}
