/*
 * Shows the current account's influence records in a paged list. PullRefreshAndLoadMoreHelper asks
 * loadData for each page. loadData calls genYXL with the page number and a fixed page size of
 * "10". handData then gives each page's list back to the helper together with a total page count.
 * That count is worked out once, from the first successful response, and reused for every later
 * page.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.InfAdapter;
import com.torsarex.app.ui.xadapter.InfluenceAdapter;
import com.torsarex.app.ui.xmodel.InfInfo;
import com.torsarex.app.ui.xmodel.InfModel;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.List;

public class InfluenceActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    private InfluenceAdapter adapter;
    private List<InfModel> list;
    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    //当前总计收益是多少条数据
    int allShangCount;
    //一页需要显示多少条数据
    final String perPageCount = "10";
    //总共有其实页
    int allPageCount;
    //是否是加载第一页数据
    boolean isFirstGet = true;
    PullRefreshAndLoadMoreHelper<InfAdapter> mPLHelper;
    private InfAdapter infAdapter;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, InfluenceActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_infuence;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("影响力", true);
        recyclerView = (RecyclerView) $(R.id.recyclerView);
        ptrFrame = (PtrFrameLayout) $(R.id.master_ptrFrame);
        multiStateView = (MultiStateView) $(R.id.master_multiStateView);
        // Reassigns recyclerView to master_recyclerView, and that view is the one that gets the
        // layout manager, the adapter and the helper.
        recyclerView = (RecyclerView) $(R.id.master_recyclerView);
        infAdapter = new InfAdapter(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(infAdapter);
        }

        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, infAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadData(page);
            }

            @Override
            public boolean checkCanDoRefresh() {
                // Returns true to the helper's refresh check, whereas HomeFragment returns false.
                return true;
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);
    }

    private void loadData(int page) {

        // The page number and page size are sent as strings; the account number comes from the
        // stored user info, which has to exist here.
        RequestApi.genYXL(CustomPreferences.getUserInfo().getAccountNo(), page + "", perPageCount, new RequestApi.ResponseMoldel<InfInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int errorCode, String description) {
                // The server description goes to the helper, which handles the failure display.
                mPLHelper.loadingFail(description);
            }

            @Override
            public void onSuccess(InfInfo data) {
                Log.e("影响力", "影响力" + data);

                handData(data);
            }
        });
    }

    //这里对返回来的对象进行处理
    public void handData(InfInfo data) {
        if (isFirstGet == true) {
            //得到总共收益是多少条数据
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(perPageCount);
            // Rounds up to whole pages: amount 23 gives 23 / 10 = 2 with remainder 3, so 3 pages;
            // amount 20 gives exactly 2 pages; amount 0 gives 0 pages.
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else {
                allPageCount = allShangCount / countperPage + 1;
                //如果整除余数不是0，就除完商加1
            }
            // Cleared after the first response, so a later change in amount, even after a refresh,
            // no longer changes allPageCount.
            isFirstGet = false;
        }
        //得到总页数之后就可以加载
        list = data.getList();
        // Each call passes only the current page's list, and the helper gets the same total page
        // count every time.
        mPLHelper.loadingSuccess(list, allPageCount);
    }

    @Override
    public void onClick(View v) {

    }
}
