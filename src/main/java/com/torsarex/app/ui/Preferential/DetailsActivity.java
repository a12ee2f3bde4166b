/*
 * Shows an income-details list in a RecyclerView with pull-to-refresh and load-more, built from
 * fixed sample arrays. During setup it joins the parallel arrays into DetailsModel rows and
 * attaches a DetailsAdapter. It then gives the adapter and views to PullRefreshAndLoadMoreHelper,
 * whose listener answers every page request with the same prebuilt list, so no network request is
 * made.
 */
package com.torsarex.app.ui.Preferential;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xmodel.DetailsModel;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;

public class DetailsActivity extends BaseActivity {

    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    RecyclerView recyclerView;

    PullRefreshAndLoadMoreHelper<DetailsAdapter> mPLHelper;
    DetailsAdapter detailsAdapter;

    /**
     * These are parallel arrays: entry i of each one forms row i. All five must have at least as
     * many entries as titles, which has six.
     */
    private String[] titles = new String[]{"购买奖励", "商品兑换", "支付抵扣", "商品兑换", "支付抵扣", "购买奖励"};
    private String[] orderNumbers = new String[]{"106920170248", "106920170678", "106920170892", "106920170899", "106920170848", "106920170873"};
    private String[] dates = new String[]{"2014-04-26", "2014-04-27", "2014-04-28", "2014-04-29", "2014-04-45","2014-06-18"};
    private String[] times = new String[]{"06:39:56", "06:39:56", "06:39:56", "06:39:56", "06:39:56","06:39:56"};
    private String[] amounts = new String[]{"+1290", "-380", "-100", "-888", "-200", "+1296"};
    private ArrayList<DetailsModel> lists = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent i = new Intent(context, DetailsActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_details;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitleBar("收入明细", true);

        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView = $(R.id.master_recyclerView);


        // The loop bound comes from titles alone, so a shorter sibling array throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < titles.length; i++) {
            lists.add(new DetailsModel(titles[i], orderNumbers[i], dates[i], times[i], amounts[i]));
        }

        detailsAdapter = new DetailsAdapter(DetailsActivity.this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(detailsAdapter);
        }

        mPLHelper = new PullRefreshAndLoadMoreHelper<DetailsAdapter>(this, recyclerView, detailsAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                // Every page, first or later, gets the same six-row list back, with the requested
                // page number passed as the second argument.
                mPLHelper.loadingSuccess(lists, page);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        // All wiring happens before loadingStart(1), because that call starts the load and the
        // listener above is what supplies the rows.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);
    }
}
