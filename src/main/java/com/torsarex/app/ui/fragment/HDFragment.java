/*
 * Shows a paged vertical list of items from the SYHDWZ request, with pull-to-refresh and
 * load-more. initViewsAndEvents binds the views, puts an HdAdapter on a FullyLinearLayoutManager,
 * hands both to a PullRefreshAndLoadMoreHelper, and starts page 1. The helper calls loadData with
 * each page index; each reply goes through handData, which works out the page count from the first
 * reply's total and passes the items on, while failures go back to the helper through loadingFail.
 */
package com.torsarex.app.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.HdAdapter;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.SList;
import com.torsarex.app.ui.xmodel.SModel;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.List;

public  class    HDFragment   extends BaseLazyFragment {

    private List<SList> list;

    public static HDFragment newInstance() {
        HDFragment HDFragment = new HDFragment();
        return HDFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hdfragment;
    }
    PtrFrameLayout ptrFrame;
    RecyclerView recyclerView;
    MultiStateView multiStateView;
    PullRefreshAndLoadMoreHelper<HdAdapter> mPLHelper;

    @Override
    protected void initViewsAndEvents() {
        recyclerView = $(R.id.recyclerView);
        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        // This second lookup replaces the recyclerView found just above, so the master_ views are
        // the ones the helper drives.
        recyclerView = $(R.id.master_recyclerView);
        HdAdapter stlAdapter = new HdAdapter( getActivity());
        FullyLinearLayoutManager linearLayoutManagers = new FullyLinearLayoutManager(mContext);
        linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagers);
        Log.e("首页","首页222");
        recyclerView.setAdapter(stlAdapter);
        // Every page request from the helper, on refresh or on load-more, is routed to loadData
        // with its page index.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext,  recyclerView, stlAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public boolean checkCanDoRefresh() {
                        return true;
                    }
                    @Override
                    public void loadListData(int pageIndex) {
                        loadData(pageIndex);
                    }
                });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Loading starts here, so onFirstUserVisible has nothing to start.
        mPLHelper.loadingStart(1);
    }

    @Override
    protected void onFirstUserVisible() {

    }


    /**
     * Total count and page count, filled from the first reply only, as isFirstGet gates it.
     */
    int allShangCount;
    int allPageCount;
    final String perPageCount= "10";
    boolean isFirstGet = true;

    private  void loadData(int index){
       // Requests the helper's page index with perPageCount per page, the size handData counts pages with.
       RequestApi.SYHDWZ(index+"", perPageCount, new RequestApi.ResponseMoldel<SModel>() {
           @Override
           public void onTokenFail() {
               mDialog.showTokenFailDialog();
           }
           @Override
           public void onFailure(int code, String errorMsg) {
               mPLHelper.loadingFail(errorMsg);
           }
           @Override
           public void onSuccess(SModel data) {
               Log.e("影响力", "影响力" + data );
               handData( data);
           }
       });

    }

    /**
     * Pages round up: amount 10 gives 10 % 10 = 0, so 1 page; amount 11 gives 11 / 10 + 1 = 2
     * pages. Later replies reuse that count and only replace list.
     */
    public void handData (SModel data){
        if (isFirstGet) {
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(perPageCount);
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            }else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        list = data.getList();
        mPLHelper.loadingSuccess(list, allPageCount);

    }
    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }


}
