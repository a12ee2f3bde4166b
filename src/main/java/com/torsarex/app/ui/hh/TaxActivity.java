/*
 * Shows the tax-explanation screen for one owner id: a fixed table of sample rows and, below it, a
 * paged list of tax records fetched from the server. getBundleExtras takes the id from the SRGJID
 * extra. initViewsAndEvents wires the views and hands TaxsAdapter to PullRefreshAndLoadMoreHelper,
 * and the helper calls loadData for each page. Each genKSJL reply goes through handStoreData,
 * which works out the total page count once and passes the rows back to the helper. Tapping l_skdk
 * toggles l_slgz and swaps the arrow image.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xmodel.JiluInfo;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class TaxActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout l_slgz;
    private LinearLayout l_skdk;
    private ImageView t_jt;
    /**
     * 0 while the last tap on l_skdk made l_slgz visible, 1 otherwise; starting at 1 means the
     * first tap shows it.
     */
    private int expanded = 1;
    private RecyclerView recycleviews;
    /**
     * Sample rows for the upper table, built by initRecords before TaxAdapter is created.
     */
    private List<RModel> records;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.l_skdk:
                if (0 == expanded) {
                    t_jt.setImageResource(R.drawable.lefts);
                    l_slgz.setVisibility(View.GONE);
                    expanded = 1;
                } else {
                    l_slgz.setVisibility(View.VISIBLE);
                    t_jt.setImageResource(R.drawable.xjt);
                    expanded = 0;
                }
                break;
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TaxActivity.class);
        context.startActivity(intent);
    }
    /**
     * Owner id sent with every genKSJL page request; loadData reads it at call time, so a later
     * change affects only later pages.
     */
    private String gjid;
    String ids = CustomPreferences.getUserInfo().getUserDCid();
    @Override
    protected void getBundleExtras(Bundle bundle) {
        Intent intent=getIntent();
        // Requires the SRGJID extra; WithdrawalsActivity puts it there when it opens this screen.
        gjid=intent.getExtras().getString("SRGJID");
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tax;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("税款说明", true);

        recycleviews= (RecyclerView) $(R.id.recycleviews);
        l_slgz=(LinearLayout)$(R.id.l_slgz);
        l_skdk=(LinearLayout)$(R.id.l_skdk,this);
        t_jt=(ImageView)$(R.id.t_jt);

        rview = $(R.id.master_recyclerView);
        initRecords();

        TaxAdapter taxAdapter = new TaxAdapter(records,this);

        // The sample table is only set up when the layout contains recycleviews.
        if(recycleviews != null){
            recycleviews.setLayoutManager(new LinearLayoutManager(this));
            recycleviews.setAdapter(taxAdapter);
        }

        // init
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rview.setLayoutManager(llm);
        taxsAdapter = new TaxsAdapter(this);
        rview.setAdapter(taxsAdapter);
        multiStateView = $(R.id.master_multiStateView);
        PtrClassicFrameLayout ptrFrame = $(R.id.master_ptrFrame);

        // The helper drives paging: it calls loadListData with the page to fetch, and because
        // checkCanDoRefresh returns true, a pull can always trigger a refresh.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, rview, taxsAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public void loadListData(int currentPage) {
                        // Asks for countPerPage rows per page.
                        loadData(currentPage,countPerPage);
                    }

                    @Override
                    public boolean checkCanDoRefresh() {
                        return true;
                    }
                });
        mPLHelper.addPullToRefrensh(ptrFrame);

        mPLHelper.addLoadMoreView();//增加到底加载更多效果
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);//设置首次加载数据错误（网络无连接，用户认证超时）/空信息状态下的数据显示

        // Page numbers start at 1, so the first genKSJL request asks for page 1 of countPerPage
        // rows.
        mPLHelper.loadingStart(1);// 开始加载

    }
    /**
     * Fills records with 20 identical rows; add(i, …) appends, since i equals the current size
     * each time.
     */
    private void initRecords() {
        records = new ArrayList<RModel>();
        for (int i = 0; i < 20; i++) {
            records.add(i, new RModel("2017/08", "3299.00", "1999.00", "1499.00"));
        }
    }

    MultiStateView multiStateView;
    private RecyclerView rview;
    private PullRefreshAndLoadMoreHelper<TaxsAdapter> mPLHelper;
    private TaxsAdapter taxsAdapter;
    int allPageCount;
    int allShangCount;
    /**
     * Page size sent to genKSJL; handStoreData divides by its own 10, so the two must stay equal
     * for the page count to match.
     */
    final int countPerPage = 10;
    /**
     * Makes handStoreData compute allPageCount only from the first reply; nothing here sets it
     * back, so the amounts in later replies are ignored.
     */
    boolean isFirstGet = true;

    /**
     * Asks genGJID for the current user's owner id and stores it in gjid on success; a failure
     * leaves gjid unchanged, and a token failure shows the token dialog.
     */
    private void fetchGjid(){
        Log.e("请求","请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {


            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                try {
                    gjid = data.getUserDCid();
                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);}
            }


            @Override
            public void onFailure(int e, String errorMsg) {
            }
        });
    }
    public void loadData(int currentPage,final int countPerPage) {
        RequestApi.genKSJL(gjid,currentPage+"", countPerPage+"",new RequestApi.ResponseMoldel<JiluInfo>() {


            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(final JiluInfo data) {
                handStoreData(data);

            }


            @Override
            public void onFailure(int i, String errorMsg) {
                // Lets the helper show its failure state with the server's message.
                mPLHelper.loadingFail(errorMsg);
            }
        });
    }

    /**
     * Turns the server's total row count into a page count, rounding up, so the helper knows when
     * to stop loading more.
     */
    public void handStoreData(JiluInfo data) {
        if (isFirstGet) {
            allShangCount = Integer.valueOf(data.getAmount());
            // Example: an amount of 25 gives 25/10 = 2 with remainder 5, so 3 pages; an amount of
            // 30 divides evenly into 3.
            int countperPage = Integer.valueOf(10);
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        mPLHelper.loadingSuccess(data.getList(),allPageCount);
    }
}
