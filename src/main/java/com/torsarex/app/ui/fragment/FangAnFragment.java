/*
 * Shows a paged list of outfit plans fetched from the server, using a status value from the
 * fragment arguments, plus a banner with the creation time of the first shopping-cart entry.
 * initViewsAndEvents reads the status, binds the views, requests the cart and wires the
 * RecyclerView to PullRefreshAndLoadMoreHelper, while the first page load waits until the fragment
 * first becomes visible. The helper calls loadListData with a page number, loadData requests that
 * page, and handStoreData passes the items and total page count back to the helper. Tapping an
 * item opens the plan details screen, and tapping the entry text or the banner opens
 * ShiChuanActivity.
 */
package com.torsarex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeifanganInfoModel;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.torsarex.app.ui.adapter.DapeiFanganAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xfragment.ShiChuanActivity;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class FangAnFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the label id; initViewsAndEvents reads it back
     * into status.
     */
    private static final String FANGAN_STATUE = "FANGAN_STATUE";
    /**
     * Stays 0 when the fragment was built without arguments, as newIns does.
     */
    private int status = 0;
    final int countPerPage = 10;
    int allShangCount;//获取到多少话商品
    /**
     * Set once from the first successful response and reused for every later page.
     */
    int allPageCount;//获取到的最大页数
    PullRefreshAndLoadMoreHelper mPLHelper;
    /**
     * Guards the total-count calculation so it runs only for the first successful response; later
     * refreshes keep the old totals even if the server amount changes.
     */
    boolean isFirstGet = true;//用来判断是不是第一进来
    List<FangAn> list = new ArrayList<>();
    boolean canPullToRefresh;//存储能不能刷新的状态
    DapeiFanganAdapter mAdapter;
private TextView shiChuanEntry;
    private RelativeLayout lietiaozhuan;
    private TextView lietime;

    public static FangAnFragment newIns() {
        FangAnFragment fragment = new FangAnFragment();
        return fragment;
    }


    public static FangAnFragment newInstance(int labelId) {
        FangAnFragment fragment = new FangAnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FANGAN_STATUE, labelId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_fangan;
    }

    @Override
    protected void initViewsAndEvents() {
        try {
            // For instances made by newIns, getArguments() returns null; the resulting exception
            // is swallowed and status keeps its default of 0.
            status = getArguments().getInt(FANGAN_STATUE);
        } catch (Exception e) {
        }
        shiChuanEntry = $(R.id.aa,this);
        lietiaozhuan=$(R.id.lietiaozhuan,this);
        lietime=$(R.id.lietime);
        // The cart request runs on its own, independent of the list loading below.
        gouwus();
        initRecyclerView();
    }

    private void gouwus() {
        RequestApi.getGouwucheList("1", new RequestApi.ResponseMoldel<GouwucheModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }

            @Override
            public void onSuccess(GouwucheModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                try {
                    int count = data.getShoppingCartList().size();
                    if (count > 0) {
                        lietiaozhuan.setVisibility(View.VISIBLE);
                        String cc=data.getShoppingCartList().get(0).getCreatedOn();
                        // Drops the last five characters of the timestamp. A string shorter than
                        // five throws, which the catch below only logs, leaving the banner visible
                        // with its previous text.
                        cc=cc.substring(0,cc.length()-5);
                        lietime.setText(cc);
                    }else {
                        lietiaozhuan.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    Log.e("数据","数据");
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {
        // Page 1 is requested only on first visibility; mPLHelper must already exist, so
        // initRecyclerView has to run in initViewsAndEvents before this.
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

        mAdapter = new DapeiFanganAdapter(getContext());
        mAdapter.setOnListener(new DapeiFanganAdapter.OnFanganListener() {


            @Override
            public void onTouch(Object obj) {
                Log.e("搭配方案的ID", "搭配方案点击不同的  获取到OBJ" + obj);
                FangAn fangAn = (FangAn) obj;
                actionStart(fangAn, getContext());
                Log.e("搭配方案", "搭配方案+FangAnFragment+++" + fangAn);
            }
        });
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int currentPage) {

                try {
                    // Status is sent as a string. Any exception is swallowed, so the helper then
                    // receives neither loadingSuccess nor loadingFail for this page.
                    loadData(String.valueOf(status), currentPage, countPerPage);

                } catch (Exception e) {
                }
            }

            @Override
            public boolean checkCanDoRefresh() {

                return true;
            }

        });
        // Pull-to-refresh, the load-more footer and the first-load/fail state view are attached
        // only after the helper exists.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    /**
     * 跳转到搭配方案详情
     */
    public void actionStart(FangAn fangAn, Context context) {
        Intent intent = new Intent(context, DaPeiDetailsActivity.class);
        // FangAn travels as an extra, so it must be Serializable or Parcelable for this putExtra
        // call to compile.
        intent.putExtra("fangAn", fangAn);
        intent.putExtra("enterType", 0);
        context.startActivity(intent);
    }


    public void loadData(String paystatus, int currentPage, int countPerPage) {
        RequestApi.dapeiFangan(
                paystatus,

                currentPage,
                countPerPage, new RequestApi.ResponseMoldel<DaPeifanganInfoModel>() {
                    @Override
                    public void onTokenFail() {
                        // Token expiry is reported through the same failure path as network
                        // errors, with a fixed message.
                        mPLHelper.loadingFail("登录已过期，请重新登录");
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mPLHelper.loadingFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(DaPeifanganInfoModel data) {
                        Log.e("推荐数据", "推荐数据" + data.toString());
                        handStoreData(data);
                    }
                });

    }

    public void handStoreData(DaPeifanganInfoModel data) {
        if (isFirstGet) {



            // The amount is parsed as an int; a non-numeric value throws NumberFormatException
            // from inside the success callback.
            allShangCount = Integer.valueOf(data.getAmount());
            int countperPage = Integer.valueOf(10);
            // Ceiling division: 25 items gives 25/10 = 2 with remainder 5, so 3 pages; 20 items
            // gives exactly 2 pages.
            if (allShangCount % countperPage == 0) {
                allPageCount = allShangCount / countperPage;
            } else allPageCount = allShangCount / countperPage + 1;
            isFirstGet = false;
        }
        if (!list.isEmpty()) {
            list.clear();
        }
        // The field is replaced by the new page's items, so it only ever holds the latest page.
        list = data.getMethodList();

        // Hands the helper the current page's items together with the total page count calculated
        // on the first load.
        mPLHelper.loadingSuccess(list, allPageCount);

    }

    @Override
    public void onClick(View view) {
        // Both clickable views lead to the same ShiChuanActivity screen; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.aa:
                Intent intent1 = new Intent(getContext(), ShiChuanActivity.class);
                getContext().startActivity(intent1);
                break;
            case R.id.lietiaozhuan:
                Intent intent = new Intent(getContext(), ShiChuanActivity.class);
                getContext().startActivity(intent);
                break;

        }


    }
}
