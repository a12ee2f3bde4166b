/*
 * Lists the reviews of the master passed in as an extra, page by page, with pull-to-refresh and
 * load-more run by PullRefreshAndLoadMoreHelper. initViewsAndEvents sets the title from the
 * masterName extra, builds the RecyclerView and the helper, and requests page 1. The helper asks
 * for later pages through loadListData, which routes to getList. Each reply goes first through
 * handleData and then to the helper's loadingSuccess with the comments and page count, while
 * failures go to loadingFail.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMasterPJ;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.MasterPingJiaAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

public class MasterPingjiaActivity extends BaseActivity implements View.OnClickListener{
	MasterModel masterModel;
	MultiStateView multiStateView;
	
	/**
	 * The model goes in under "model", read back in getBundleExtras, and the name under
	 * "masterName", read directly when the title is built.
	 */
	public static void actionStart(Context mContext,String userName,MasterModel masterModel){
		Intent intent = new Intent(mContext, MasterPingjiaActivity.class);
		intent.putExtra("model", masterModel);
		intent.putExtra("masterName", userName);
		mContext.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// getList calls getId on this model, so the "model" extra has to be present.
		masterModel = (MasterModel) extras.get("model");
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_master_pingjia;
	}

	MasterPingJiaAdapter mAdapter;
	PullRefreshAndLoadMoreHelper<MasterPingJiaAdapter> mPLHelper;
	RecyclerView mRecyclerView;
	@Override
	protected void initViewsAndEvents() {
		// A missing masterName extra makes the title begin with "null".
		initTitleBar(getIntent().getStringExtra("masterName")+"的评价", true);
		multiStateView = $(R.id.multiStateView);
		mRecyclerView = $(R.id.masterPingjia_recyclerView);
		initView();
		getList(1);
	}
	/**
	 * mPage holds the page last requested, or after handleData the next one to ask for; mPageCount
	 * is the server's total; each request asks for 20 rows.
	 */
	int mPage = 1;
	int mPageCount = 1;
	int mPageSize = 20;
	private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
	    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	    mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MasterPingJiaAdapter(this);
		mRecyclerView.setAdapter(mAdapter );
		PtrClassicFrameLayout ptrFrame = $(R.id.ptrFrame);
		mPLHelper = new PullRefreshAndLoadMoreHelper<MasterPingJiaAdapter>(
                mContext, mRecyclerView, mAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public boolean checkCanDoRefresh() {
                        // Pull-to-refresh is allowed at any time.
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

	protected void getList(int page){
        // Recorded before the request so that handleData can tell a page-1 reply, which replaces
        // the list, from a later one.
        this.mPage = page;
		RequestApi
	    .getMasterPjList(page, mPageSize, masterModel.getId(),
                new RequestApi.ResponseMoldel<ListMasterPJ>() {
                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }
                    @Override
                    public void onSuccess(ListMasterPJ data) {
                        handleData(data);
                        // The helper gets the same comments and total after handleData has updated
                        // the paging fields.
                        mPLHelper.loadingSuccess(data.getCommentsList(), data.getPageCount());
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mPLHelper.loadingFail(errorMsg);
                    }
                });
	}


	/**
	 * Page 1 replaces the list; later pages are appended by mPLHelper. An empty first page
	 * returns before the paging fields change.
	 */
	protected void handleData(ListMasterPJ data) {
		if (data!=null) {
			 if (mPage==1) {
					mAdapter.setList(data.getCommentsList());
					if (data.getCommentsList().size()==0){
						return;
					}
			}
		 
			 // Example: a reply with current_page 2 and pageCount 5 leaves mPage at 3 and
			 // mPageCount at 5.
			 mPage = data.getCurrent_page();
			 mPageCount = data.getPageCount();
			 mPage++;
		}
	}
}
