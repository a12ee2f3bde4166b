/*
 * Lists store products in a vertical RecyclerView paged by PullRefreshAndLoadMoreHelper. The
 * helper calls loadListData(page), which requests perPageCount items through
 * RequestApi.shangStore, and each response goes back to the helper with a total page count. That
 * total is computed once, from the first response's amount. Tapping a product opens
 * ShangDetailsActivity with its id.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.model.ShangStoreInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.ShangStoreAdapter;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class ShangStoreActivity extends BaseActivity {
    MainTitleView mainTitleView;
    ImageView backView;
    TextView back_text;
    MultiStateView multiStateView;
    PtrFrameLayout ptrFrame;
    RecyclerView recyclerView;

    /**
     * Owns the adapter, the pull-to-refresh frame, the load-more footer and the first-load state
     * view, and drives loadData through its listener.
     */
    PullRefreshAndLoadMoreHelper<ShangStoreAdapter> mPLHelper;
    private List<ProductInfoModel> productList;
    int allShangCount;
    int allPageCount;
    final int perPageCount = 10;
    private ShangStoreAdapter gridAdapter;
    /**
     * Makes handStoreData compute allPageCount from the first response only.
     */
    boolean isFirstGet = true;
    boolean canPullToRefresh = true;
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shangstore;
    }

    @Override
    protected void initViewsAndEvents() {
        mainTitleView = $(R.id.mainTitleView);
        mainTitleView.setTitleText(getString(R.string.shangstore));
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        productList = new ArrayList<>();
        ptrFrame = $(R.id.ptrFrame);
        multiStateView = $(R.id.multiStateView);
        recyclerView = $(R.id.recyclerView);
        LinearLayoutManager linManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linManager);
        gridAdapter = new ShangStoreAdapter(getContext());
        gridAdapter.setListener(new ShangStoreAdapter.OnProdListClickListener() {
            @Override
            public void onClickListener(ProductInfoModel model) {
                actionStart(model.getId(), getContext());
            }
        });
        // The helper supplies the page number. Each page requests perPageCount (10) items.
        mPLHelper = new PullRefreshAndLoadMoreHelper<ShangStoreAdapter>(mContext, recyclerView, gridAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadData(page, perPageCount);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        // The refresh frame, load-more view and state view are attached before loadingStart(1), so
        // the first load already shows in multiStateView.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);
    }

    /**
     * Uses the Context passed in to start the activity. The "id" key must match the one
     * ShangDetailsActivity.getBundleExtras reads.
     */
    public void actionStart(String id, Context context) {
        Intent intent = new Intent(context, ShangDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void loadData(int currentPage, int countPerPage) {
        RequestApi.shangStore(currentPage, countPerPage, new RequestApi.ResponseMoldel<ShangStoreInfoModel>() {
            @Override
            public void onTokenFail() {
                // A token failure only shows the dialog and does not report a finished load to
                // mPLHelper.
                ShangStoreActivity.this.mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(ShangStoreInfoModel data) {
                handStoreData(data);
            }
        });
    }

    public void handStoreData(ShangStoreInfoModel data) {
        if (isFirstGet) {
            // amount is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException.
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(perPageCount);
            // Rounds the page count up. With 25 items it is 25/10 = 2 plus 1 for the remaining 5,
            // giving 3 pages. With 20 items it is exactly 2, and with 0 items it is 0.
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        // Every page passes the page count from the first response, so a later change in amount is
        // ignored.
        mPLHelper.loadingSuccess(data.getProductList(), allPageCount);
    }
}
