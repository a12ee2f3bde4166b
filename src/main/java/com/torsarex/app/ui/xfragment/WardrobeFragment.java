/*
 * A lazily loaded fragment that shows outfit plans page by page, filtered by a status value. The
 * pull-to-refresh helper is created in initRecyclerView, and its loadListData callback calls
 * loadData. On success, loadData passes the response to handStoreData, which gives the page's
 * items and the total page count back to the helper. The helper is only built in initRecyclerView,
 * so the first load in onFirstUserVisible relies on initViewsAndEvents having already run. Tapping
 * a plan opens TringOnActivity, and the wardrobe_all view opens DapeiFanganActivity.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeifanganInfoModel;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.ui.BaseLazyFragments;
import com.torsarex.app.ui.activity.DapeiFanganActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.WardrobeAdapter;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 衣橱的fragment，分页展示搭配方案
 */
public class WardrobeFragment extends BaseLazyFragments {

	//衣橱业务
	private static final String FANGAN_STATUE = "FANGAN_STATUE";
	private int status=0; //方案状态，作为请求参数

	int allPageCount; //总页数
	final int countPerPage=10; //每页显示的数值
	boolean isFirstGet=true;
	int allShangCount; //方案总数量

	PullRefreshAndLoadMoreHelper mPLHelper;
	List<FangAn> list=new ArrayList<>();
	WardrobeAdapter mAdapter;
	boolean canPullToRefresh;
	/**
	 * 返回一个新的Fragment
	 */
	public static WardrobeFragment newInstance() {
		WardrobeFragment newFragment = new WardrobeFragment();
		return newFragment;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_wardrobe;
	}

	@Override
	protected void initViewsAndEvents() {

		try {
			// newInstance sets no arguments, so this read can throw. Any exception is swallowed
			// and status stays 0.
			status = getArguments().getInt(FANGAN_STATUE);
		}catch (Exception e){}
		// 我的衣橱
		$(R.id.wardrobe_all, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DapeiFanganActivity.actionStart(mContext);
			}
		});
		initRecyclerView();
	}

	@Override
	protected void onFirstUserVisible() {
			// Starts loading from page 1. The helper then calls loadListData with that page.
			mPLHelper.loadingStart(1);
	}

	@Override
	protected void onUserVisible() {
	}

	@Override
	protected void onUserInvisible() {
	}

	public void initRecyclerView() {
		MultiStateView multiStateView = $(R.id.multiStateView);
		PtrFrameLayout ptrFrame = $(R.id.ptrFrame);
		RecyclerView recyclerView = $(R.id.recyclerView);

		mAdapter = new WardrobeAdapter(getContext());
		mAdapter.setOnListener(new WardrobeAdapter.OnFanganListener() {
			@Override
			public void onTouch(Object obj) {
				Log.e("搭配方案的ID","搭配方案点击不同的  获取到OBJ"+obj);
				FangAn  fangAn=(FangAn) obj;
				actionStart(fangAn,getContext());
			    Log.e("搭配方案","搭配方案+FangAnFragment+++"+fangAn);
			}
		});
		mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
			@Override
			public void loadListData(int page) {
				try {
					// The status is sent as a string, together with the helper's page number and
					// the fixed page size of 10.
					loadData(String.valueOf(status), page, countPerPage);
				}catch (Exception e){
				}
			}
			@Override
			public boolean checkCanDoRefresh() {
				// Pull-to-refresh is allowed in every state.
				return true;
			}
		});
		mPLHelper.addPullToRefrensh(ptrFrame);
		mPLHelper.addLoadMoreView();
		mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
	}



	//打开所点击的搭配方案
	public void actionStart(FangAn fangAn,Context context) {
		Intent i = new Intent(context, TringOnActivity.class);
		// The tapped plan is passed as the fangAn extra, and enterType 0 marks this entry point.
		i.putExtra("fangAn", fangAn);
		i.putExtra("enterType", 0);
		context.startActivity(i);
	}

	public void loadData(String paystatus, int currentPage, int countPerPage) {
		RequestApi.dapeiFangan(paystatus, currentPage, countPerPage, new RequestApi.ResponseMoldel<DaPeifanganInfoModel>() {
			@Override
			public void onSuccess(DaPeifanganInfoModel data) {
				Log.e("推荐数据","推荐数据"+data.toString());
				handStoreData(data);
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				// Passes the server's error message to the helper so it can show its failure
				// state.
				mPLHelper.loadingFail(errorMsg);
			}

			@Override
			public void onTokenFail() {

			}
		});
	}

	public void handStoreData(DaPeifanganInfoModel data) {
		// The page count is computed from the first response only. Later responses do not change
		// it. For example, an amount of 25 gives 25 / 10 = 2 with remainder 5, so 3 pages. An
		// amount of 20 gives exactly 2 pages.
		if (isFirstGet) {
			allShangCount = Integer.valueOf(data.getAmount());
			int countperPage = Integer.valueOf(countPerPage);
			if (allShangCount % countperPage == 0) {
				allPageCount = allShangCount / countperPage;
			} else {
				allPageCount = (allShangCount / countperPage) + 1;
			}
			isFirstGet = false;
		}
		if (!list.isEmpty()) {
			list.clear();
		}
		// The list is replaced by this page's items alone. The helper receives one page at a time
		// together with the fixed page count.
		list = data.getMethodList();
		mPLHelper.loadingSuccess(list, allPageCount);
	}
}
