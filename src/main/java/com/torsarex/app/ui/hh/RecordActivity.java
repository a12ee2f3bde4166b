/*
 * Shows a paged list of withdrawal records with a total, taken from getLostWithdraw, above the
 * list. The record owner id comes from the launching intent or else from a genGJID request.
 * genTXJL pages are then requested ten rows at a time and handed to PullRefreshAndLoadMoreHelper,
 * which drives pull-to-refresh, load-more and the first-load and failure views. The fields gjid,
 * countPerPage and the page count tie these steps together.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView recycleviews;
    private List<RModel> records;

    private RecordsAdapter recordsAdapter;
    private MultiStateView multiStateView;
    private PullRefreshAndLoadMoreHelper<RecordsAdapter> mPLHelper;
    private RecyclerView reClerView;
    private TextView totalMoney;
    /**
     * Total number of pages, rounded up from the record count in the first response and passed to
     * the helper with every page.
     */
    int allPageCount;
    int allShangCount;



    /**
     * Id sent with each record request. It is null until set from the intent or by fetchGjid, and
     * no page is requested while it is null.
     */
    private String gjid;
    String ids = CustomPreferences.getUserInfo().getUserDCid();
   final int countPerPage = 10;
    /**
     * True until the first successful page; after that the record count and page count stay fixed.
     */
    boolean isFirstGet = true;
    public static void actionStart(Context context) {
        Intent i = new Intent(context,RecordActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the id stored under the key SRGJID; if it is absent, gjid stays null until
        // fetchGjid fills it.
        gjid = this.getIntent().getExtras().getString("SRGJID");    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("提现记录",true);
        recycleviews = $(R.id.recycleviews);
        totalMoney = $(R.id.z_je);
        reClerView = $(R.id.master_recyclerView);

        // Requested before the list is set up; its callback loads page 1 itself when no id came
        // with the intent.
        fetchGjid();

        initRecords();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reClerView.setLayoutManager(layoutManager);


        recordsAdapter = new RecordsAdapter(this);
        reClerView.setAdapter(recordsAdapter);



        multiStateView = $(R.id.master_multiStateView);
        PtrClassicFrameLayout ptrFrame = $(R.id.master_ptrFrame);

        // The helper owns paging: it calls loadListData with a page number and takes results back
        // through loadingSuccess or loadingFail.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, reClerView, recordsAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public boolean checkCanDoRefresh() {

                        return true;
                    }                @Override
                    public void loadListData(int page) {
                        // No request is sent here while gjid is null; page 1 is then loaded
                        // once fetchGjid stores the id.
                        if(gjid!=null){
                            loadData(page,countPerPage);
                        }

                    }


                });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Starts the helper's first load at page 1.
        mPLHelper.loadingStart(1);


    }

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
                    // Captured before gjid is overwritten, so page 1 is requested only when
                    // nothing could load for lack of an id. An id from the intent is replaced
                    // without a second load.
                    boolean waiting = gjid == null;
                    gjid =  data.getUserDCid();
                    if (waiting && gjid != null) {
                        loadData(1, countPerPage);
                    }
                }catch (Exception e){
                    Log.e("信息出错","信息出错"+e);
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // With an id from the intent the list can still load, so the failure is shown only
                // when no id is available.
                if (gjid == null) {
                    mPLHelper.loadingFail(errorMsg);
                }
            }
        });
    }

    /**
     * Requests one page for gjid, sending page and size as strings. Failures go to the helper; on
     * success the total is updated and the rows are passed on.
     */
    public void loadData(final int currentPage,int countPerPage){
        RequestApi.genTXJL(gjid, currentPage + "", countPerPage + "", new RequestApi.ResponseMoldel<TxjlInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(TxjlInfo data) {
                // The total is redrawn from every page's response and followed by the currency
                // unit.
                totalMoney.setText(data.getLostWithdraw()+" "+"元");
                handStoreData(data);
            }
        });

    }

    public void handStoreData(TxjlInfo data){
        // Example with countPerPage 10: an amount of 23 gives 23 % 10 = 3, so 23 / 10 + 1 = 3
        // pages. An amount of 20 gives exactly 2 pages, and 0 gives 0 pages.
        if (isFirstGet){
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(countPerPage);
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        // Later pages reuse the page count worked out from the first response.
        mPLHelper.loadingSuccess(data.getList(), allPageCount);
    }


    @Override
    public void onClick(View view) {

    }


    private void initRecords(){
        records = new ArrayList<RModel>();


        for (int i=0;i<20;i++){
            records.add(i,new RModel("2017/08","3299.00","1999.00","1499.00"));
        }
    }
}
