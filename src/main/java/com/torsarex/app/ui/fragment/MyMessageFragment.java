/*
 * Shows the user's messages in a vertical RecyclerView that loads one page at a time.
 * initViewsAndEvents binds the views, then initView wires the adapter and a
 * PullRefreshAndLoadMoreHelper, and then page 1 is requested. After that, the helper drives
 * loading by calling loadListData with the page it wants, which goes through getList. Each
 * response goes back to the helper: on success it gets the page's messages and the total page
 * count, and on failure it gets a message.
 */
package com.torsarex.app.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMyMessage;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.MyMessageAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

public class MyMessageFragment extends BaseLazyFragment implements View.OnClickListener {
    RecyclerView mRecyclerView;
    MyMessageAdapter mAdapter;
    MultiStateView multiStateView;

    /**
     * mPage holds the page last requested through getList, and handleData moves it to the server's
     * current page plus one. mPageCount is written only by handleData.
     */
    int mPage = 1;
    int mPageCount = 1;
    /**
     * Number of messages asked for in each request, fixed at 20 for every page.
     */
    int mPageSize=20;

    PullRefreshAndLoadMoreHelper<MyMessageAdapter> mPLHelper;

    public static MyMessageFragment newInstance() {
        MyMessageFragment newFragment = new MyMessageFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_master_wodeyuyue;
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

    @Override
    public void onClick(View v) {

    }



    @Override
    protected void initViewsAndEvents() {
        multiStateView=$(R.id.multiStateView);
        mRecyclerView=$(R.id.yuyue_recyclerView);
        initView();
        // initView must run before this first request because getList's callbacks report to
        // mPLHelper, which initView creates.
        getList(1);
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter=new MyMessageAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        PtrClassicFrameLayout ptrFrame = $(R.id.yuyue_ptrFrame);
        // The listener always lets pull-to-refresh start, and it routes every page the helper asks
        // for into getList.
        mPLHelper=new PullRefreshAndLoadMoreHelper<>(mContext,mRecyclerView,mAdapter,new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }

            @Override
            public void loadListData(int page) {
                getList(page);
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    protected void getList(int page) {
        mPage=page;
        // A token failure takes the same failure path as any other error, but it shows a fixed
        // message instead of the server's text.
        RequestApi.getUserMessageList(page, mPageSize, new RequestApi.ResponseMoldel<ListMyMessage>() {
            @Override
            public void onTokenFail() {
                mPLHelper.loadingFail("加载失败~！");
            }

            @Override
            public void onSuccess(ListMyMessage data) {
                mPLHelper.loadingSuccess(data.getUserMessageList(),data.getPageCount());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                 mPLHelper.loadingFail(errorMsg);
            }
        });
    }

    /**
     * Merges a response into the adapter. Page 1 replaces the list and stops there if it is empty,
     * while later pages are appended. After that, mPage becomes the server's current page plus
     * one, so current_page 3 gives 4.
     */
    protected void handleData(ListMyMessage data) {

        mAdapter.setList(data.getUserMessageList());
        if (data.getUserMessageList()==null){
            Log.i("v",data.getAmount()+"");
        }
        Log.i("a",data.getUserMessageList().size()+"");
        if (mPage==1) {
            mAdapter.setList(data.getUserMessageList());
            if (data.getUserMessageList().size()==0){
                return;
            }
        }else {
            mAdapter.addList(data.getUserMessageList());
        }
        mPage=data.getCurrent_page();
        mPageCount=data.getPageCount();
        mPage++;

    }
}
