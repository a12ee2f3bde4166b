/*
 * Shows a paged list of orders in a RecyclerView, with pull-to-refresh and load-more.
 * PullRefreshAndLoadMoreHelper handles the paging. It calls loadListData with a page number,
 * loadList fetches that page through RequestApi.getOrderList, and the rows or the error go back to
 * the helper through loadingSuccess or loadingFail. The first page is requested as soon as the
 * views are set up.
 */
package com.torsarex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.OrderList;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.OrderListAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {

    private PullRefreshAndLoadMoreHelper<OrderListAdapter> mPLHelper;
    private OrderListAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) $(R.id.master_recyclerView);
        // back_iv gets this activity as its listener, and onClick finishes the screen for that id.
        $(R.id.back_iv, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets a flag telling whether the stored user's VIP status string equals "7".
        // The flag is read once here, so the list does not follow a later change of that status
        // while the screen is open.
        boolean isVip = CustomPreferences.getUserInfo().getVipStatus().equals("7");
        mAdapter = new OrderListAdapter(mContext, isVip);
        recyclerView.setAdapter(mAdapter);
        //下拉加载控制器
        mPLHelper = new PullRefreshAndLoadMoreHelper<OrderListAdapter>(mContext, recyclerView, mAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public void loadListData(int page) {
                        loadList(page);
                    }

                    @Override
                    public boolean checkCanDoRefresh() {
                        // Pull-to-refresh is allowed at any time.
                        return true;
                    }
                });
        //增加下拉刷新
        mPLHelper.addPullToRefrensh((PtrFrameLayout) $(R.id.master_ptrFrame));
        //增加上拉加载
        mPLHelper.addLoadMoreView();
        //首次加载显示状态
        mPLHelper.setFirstLoadingAndFailViewDefault((MultiStateView) $(R.id.master_multiStateView));
        // Asks the helper to load page 1, which reaches loadList through loadListData.
        mPLHelper.loadingStart(1);


        recyclerView.setAdapter(mAdapter);
    }

    private void loadList(int pageNo) {
        RequestApi.getOrderList(pageNo, new RequestApi.ResponseMoldel<OrderList>() {
            @Override
            public void onTokenFail() {
                // A token failure shows the token dialog and reports nothing back to mPLHelper.
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(OrderList data) {
                mPLHelper.loadingSuccess(data.getList(), 10);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

}
