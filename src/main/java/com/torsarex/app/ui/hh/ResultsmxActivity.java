/*
 * Shows team performance in two lists. The first is a sample list of twenty fixed RModel rows,
 * shown through ResulRAdapter when that view exists in the layout. The second is a paged list
 * filled from genTreamYj through ResAdapter. PullRefreshAndLoadMoreHelper asks loadListData for
 * each page; loadData requests ten rows for gjid and hands the result to handStoreData, which
 * works out the page count once and passes the rows back to the helper. The id comes only from the
 * launching intent, so without it every load fails at once.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xmodel.TreamsInfo;
import com.torsarex.app.ui.xxz.MysGridView;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class ResultsmxActivity extends BaseActivity {
    private RecyclerView recyclevies;
    private List<RModel> records;
    private ResAdapter resAdapter;
    /**
     * Team owner id from the intent's SRGJID extra; while it is null, no request is sent.
     */
    private  String  gjid;
    private MysGridView gridViews;
    private MultiStateView multiStateView;
    private PullRefreshAndLoadMoreHelper<ResAdapter> mPLHelper;
    private RecyclerView reClerView;
    int allPageCount;
    int allShangCount;
    final int countPerPage = 10;
    /**
     * Cleared after the first successful page, so the page count is worked out only once.
     */
    boolean isFirstGet = true;

    public static void actionStart(Context context) {
        Intent i = new Intent(context,ResultsmxActivity.class);
        context.startActivity(i);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Nothing else in this class assigns the id, so a missing extra leaves it null for the
        // life of the activity.
        gjid = this.getIntent().getExtras().getString("SRGJID");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trstlesmx;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("团队业绩",true);

        recyclevies = $(R.id.recyclevies);
        reClerView = $(R.id.master_recyclerView);
        initRecords();

        ResulRAdapter adapter = new ResulRAdapter(records,this);

        // The sample list is optional: if the layout lacks this view, only the paged list is
        // shown.
        if(recyclevies!=null)
        {
            recyclevies.setLayoutManager(new LinearLayoutManager(this));
            recyclevies.setAdapter(adapter);
        }



        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reClerView.setLayoutManager(layoutManager);


        resAdapter = new ResAdapter(this);
        reClerView.setAdapter(resAdapter);



        multiStateView = $(R.id.master_multiStateView);
        PtrClassicFrameLayout ptrFrame = $(R.id.master_ptrFrame);


        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, reClerView, resAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {

                    @Override
                    public boolean checkCanDoRefresh() {

                        return true;
                    }
                    @Override
                    public void loadListData(int page) {
                        // No request is sent while gjid is null, so the helper is told the
                        // page failed to load.
                        if(gjid!=null){
                            loadData(page,countPerPage);
                        }else{
                            mPLHelper.loadingFail("加载失败");
                        }

                    }


                });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Starts the helper's first load at page 1.
        mPLHelper.loadingStart(1);


    }
    /**
     * Page and size are sent to the request as strings; a failure reaches the helper through
     * loadingFail with the server's message.
     */
    private void loadData(final int currentPage,int countPerPage){
        RequestApi.genTreamYj(gjid, currentPage + "", countPerPage + "", new RequestApi.ResponseMoldel<TreamsInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(TreamsInfo data) {
                handStoreData(data);
            }
        });

    }


    public void handStoreData(TreamsInfo data){
        if (isFirstGet){
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(countPerPage);
            // Rounds up: 35 rows at 10 per page leave 5 over, so 35 / 10 + 1 = 4 pages; 30 rows
            // give exactly 3 pages.
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else {
                allPageCount = allShangCount / countperPage + 1;
            }
            isFirstGet = false;
        }
        // Every page hands over its rows together with the page count fixed from the first
        // response.
        mPLHelper.loadingSuccess(data.getList(), allPageCount);
    }

    private void initRecords(){
        records = new ArrayList<RModel>();
        // All twenty rows hold the same sample text.
        for (int i=0;i<20;i++){
            records.add(i,new RModel("蓝先生","1299.00","25个","1499.00"));
        }
    }
}
