/*
 * Lists the buyer shows for one product, in pages of countPerPage items.
 * PullRefreshAndLoadMoreHelper handles pull-to-refresh, the load-more footer, and the first-load
 * and failure states in multiStateView. It asks for a page through loadListData, and loadData
 * answers it through loadingSuccess or loadingFail. The first page is requested as soon as the
 * views are ready.
 */
package com.torsarex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MaijiaxiuInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.MaijiaxiuActivityAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

/**
 * 买家秀：一个商品（extra "productId"）的全部买家秀，分页加载。
 * 返回的一页不满 countPerPage 条时即为最后一页。
 */
public class MaijiaxiuActivity extends BaseActivity {

    String productId;
    /**
     * A reply shorter than this marks the last page, so the size sent to the server and the size
     * compared against must stay the same.
     */
    final int countPerPage = 10;
    MaijiaxiuActivityAdapter adapter;
    PullRefreshAndLoadMoreHelper<MaijiaxiuActivityAdapter> mPLHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
        productId = extras.getString("productId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_maijiaxiu;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(getString(R.string.maijiaxiu), true);
        RecyclerView recyclerView = $(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaijiaxiuActivityAdapter(mContext);
        PtrFrameLayout ptrFrame = $(R.id.ptrFrame);
        MultiStateView multiStateView = $(R.id.multiStateView);
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, adapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public void loadListData(int page) {
                        loadData(page);
                    }

                    @Override
                    public boolean checkCanDoRefresh() {
                        // Pull-to-refresh is always allowed, whatever the list's scroll position.
                        return true;
                    }
                });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Pages are numbered from 1.
        mPLHelper.loadingStart(1);
    }

    public void loadData(final int page) {
        RequestApi.maijiaXiu(productId, String.valueOf(page), String.valueOf(countPerPage), new RequestApi.ResponseMoldel<MaijiaxiuInfoModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(MaijiaxiuInfoModel data) {
                int size = data.getBuyerShowList().size();
                // The second argument is page + 1 after a full page and page unchanged after a
                // short one. With page 2, for example, 10 items give 3 and 4 items give 2.
                mPLHelper.loadingSuccess(data.getBuyerShowList(), size < countPerPage ? page : page + 1);
            }
        });
    }
}
