/*
 * Builds the home screen: a vertical list driven by NewHomeAdapter, with banners loaded once and
 * recommendations loaded page by page through PullRefreshAndLoadMoreHelper, plus two header
 * actions whose targets depend on the stored user. Login and VIP state are read from
 * CustomPreferences on each tap. The routing also uses two fields filled by network callbacks:
 * datas from xZTs, and mBoxCount from the first box list page. updateUserState refreshes the right
 * icon, the adapter header and both fields; because those requests are asynchronous, a tap before
 * they return sees null datas and a count of 0. initViewsAndEvents also turns on Beta upgrade
 * checks.
 */
package com.torsarex.app.ui.xfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BoxList;
import com.torsarex.app.model.HomeRecommend;
import com.torsarex.app.model.HomeRecommendList;
import com.torsarex.app.model.NewBannerModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.BoxActivity;
import com.torsarex.app.ui.activity.ProductDetailActivity;
import com.torsarex.app.ui.adapter.NewHomeAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xmodel.ZTModel;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.tencent.bugly.beta.Beta;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment implements
        View.OnClickListener, NewHomeAdapter.OnItemClickListener {

    /**
     * Assigned in initViewsAndEvents; updateUserState null-checks it so it can be called before
     * that assignment.
     */
    private NewHomeAdapter mAdapter;
    private LinearLayout actionLayout;
    private ImageView actionRight;
    /**
     * Drives paging for the recommendation list: it calls loadRecommend with a page number and is
     * told the outcome through loadingSuccess or loadingFail in that method's callbacks.
     */
    private PullRefreshAndLoadMoreHelper<NewHomeAdapter> mPLHelper;

    /**
     * Last ZTModel returned by xZTs. Until the first success it is null, which sends
     * jumpToActionRightControl to jumpToActionLeftControl and makes the left control take its
     * catch branch.
     */
    private ZTModel datas;
    /**
     * Number of entries on page 1 of boxList, 0 until that request succeeds; only
     * jumpToActionRightControl reads it.
     */
    private int mBoxCount;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView mRecyclerView = (RecyclerView) $(R.id.master_recyclerView);
        actionLayout = (LinearLayout) $(R.id.action);
        // Both action ids are bound together with this fragment, and they are the two ids onClick
        // switches on.
        $(R.id.action_left, this);
        actionRight = (ImageView) $(R.id.action_right, this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = l.findFirstVisibleItemPosition();
                // Runs on every scroll callback: the floating action bar is shown only while the
                // first visible item has adapter view type 1, and is hidden for any other type.
                if (recyclerView.getAdapter().getItemViewType(firstPosition) == 1) {
                    actionLayout.setVisibility(View.VISIBLE);
                } else {
                    actionLayout.setVisibility(View.GONE);
                }
            }
        });
        mAdapter = new NewHomeAdapter(mContext, this);
        // The helper calls loadListData with the page it wants, and loadRecommend reports the
        // result back to the same helper.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, mRecyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadRecommend(page);
            }

            @Override
            public boolean checkCanDoRefresh() {
                // Reports false to the helper's refresh check, whereas InfluenceActivity reports
                // true.
                return false;
            }
        });
        mPLHelper.addPullToRefrensh((PtrFrameLayout) $(R.id.master_ptrFrame));
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault((MultiStateView) $(R.id.master_multiStateView));
        // Asks for page 1 through loadListData before the adapter is attached to the RecyclerView
        // below.
        mPLHelper.loadingStart(1);

        mRecyclerView.setAdapter(mAdapter);
        // Banners and user state load only after the views and adapter are wired, so
        // updateUserState finds actionRight and mAdapter already set and updates both.
        loadBannerData();
        updateUserState();
        /*下载设置*/
        Beta.autoDownloadOnWifi = true;
        // 1000 * 60 is 60,000 ms, one minute between upgrade checks.
        Beta.upgradeCheckPeriod = 1000 * 60;
        Beta.checkUpgrade(false, false);

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClick(View v) {
        // Login state is read fresh on every tap; a non-null stored user counts as logged in.
        UserInfoModel mUserModel = CustomPreferences.getUserInfo();
        switch (v.getId()) {
            case R.id.action_left: {
                jumpActionLeft(mUserModel != null);
                break;
            }
            case R.id.action_right: {
                // The && skips getVipStatus when no user is stored; VIP here means the status
                // string equals "7".
                boolean isVip = mUserModel != null && CustomPreferences.getUserInfo().getVipStatus().equals("7");
                jumpActionRight(mUserModel != null, isVip);
                break;
            }

        }
    }

    public void loadBannerData() {
        RequestApi.requestBanner(new RequestApi.ResponseMoldel<NewBannerModel>() {
            @Override
            public void onTokenFail() {
                // A token failure is the only banner outcome with visible feedback; onFailure does
                // nothing, so earlier banner data stays in the adapter.
                HomeFragment.this.mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int errorCode, String description) {

            }

            @Override
            public void onSuccess(NewBannerModel data) {
                mAdapter.setBannerData(data.getBannerList());
            }
        });
    }

    public void loadRecommend(int page) {
        RequestApi.requestHomeRecommendList(page, new RequestApi.ResponseMoldel<HomeRecommendList>() {
            @Override
            public void onTokenFail() {
                HomeFragment.this.mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int errorCode, String description) {
                // Any error ends the current page load through the helper with an empty message,
                // while InfluenceActivity passes the server description.
                mPLHelper.loadingFail("");
            }

            @Override
            public void onSuccess(HomeRecommendList data) {
                // The helper receives the page's items and the total page count, and the same list
                // is also handed to the adapter's recommendation setter.
                mPLHelper.loadingSuccess(data.getList(), data.getPageCount());
                mAdapter.setRecommendData(data.getList());
            }
        });
    }

    @Override
    public void jumpToProductDetail(HomeRecommend product) {
        Intent mIntent = new Intent(mContext, ProductDetailActivity.class);
        // The whole HomeRecommend goes in under "data", so it has to be Parcelable or Serializable
        // for putExtra to accept it.
        mIntent.putExtra("data", product);
        startActivity(mIntent);
    }

    @Override
    public void jumpActionLeft(boolean isLogin) {
        if (!isLogin) {
            // A logged-out user gets a confirm dialog whose action opens XLoginActivity with -1;
            // jumpActionRight shows the same dialog.
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        } else {
            jumpToActionLeftControl();
        }
    }

    @Override
    public void jumpActionRight(boolean isLogin, boolean isVip) {
        if (!isLogin) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        } else {
            jumpToActionRightControl(isVip);
        }
    }

    @Override
    public void jumpBanner(String path) {
        // The banner path is passed to AdActivity under the key "urls".
        Intent intent = new Intent(getContext(), AdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("urls", path);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public void updateUserState() {
        UserInfoModel mUserModel = CustomPreferences.getUserInfo();
        // isVip stays false for a logged-out user, so that user gets the news icon and a non-VIP
        // header.
        boolean isLogin = mUserModel != null;
        boolean isVip = false;
        if (isLogin) {
            // A logged-in user whose status is "7" gets ic_box_home on the right action; any other
            // logged-in user gets ic_box_news.
            isVip = CustomPreferences.getUserInfo().getVipStatus().equals("7");
            if (actionRight != null) {
                if (isVip) {
                    actionRight.setImageResource(R.drawable.ic_box_home);
                } else {
                    actionRight.setImageResource(R.drawable.ic_box_news);
                }
            }
        } else {
            if (actionRight != null) {
                actionRight.setImageResource(R.drawable.ic_box_news);
            }
        }
        // Both loads are asynchronous and send nothing without a stored user; the header update
        // below does not wait for them.
        loadZtInfo();
        loadBoxData();
        if (mAdapter != null) {
            mAdapter.updateHeaderStatus(isLogin, isVip);
        }
    }

    private void loadZtInfo() {
        UserInfoModel mUserModel = CustomPreferences.getUserInfo();
        // Without a stored user no request is sent, and datas keeps whatever value it already had.
        if (mUserModel != null) {
            String accountNo = CustomPreferences.getUserInfo().getId();
            RequestApi.xZTs(accountNo, new RequestApi.ResponseMoldel<ZTModel>() {
                @Override
                public void onSuccess(ZTModel data) {
                    // Replaces the whole snapshot; the jump methods read it at the moment of the
                    // tap.
                    datas = data;
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    // Closes any open dialog, then shows the server description in a toast for
                    // 1000.
                    mDialog.closeDialog();
                    mToast.showMessage(description, 1000);
                }


                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

            });
        }
    }

    /**
     * Status 4 opens ShiChuanActivity with the deposit id under "HZID". Statuses 0 to 3 pass their
     * own number as "HZZT". 5 (box finished) opens ReNewActivity; any other value passes "5". Any
     * exception, including datas still being null, passes "0".
     */
    private void jumpToActionLeftControl() {
        try {
            if (datas.getStatus() == 0) {
                Intent intent = new Intent(getContext(), HzStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (datas.getStatus() == 1) {
                Intent intent = new Intent(getContext(), HzStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (datas.getStatus() == 2) {
                Intent intent = new Intent(getContext(), HzStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "2");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (datas.getStatus() == 3) {
                Intent intent = new Intent(getContext(), HzStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "3");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (datas.getStatus() == 4) {
                Intent intent = new Intent(getContext(), ShiChuanActivity.class);
                Bundle bundles = new Bundle();
                bundles.putSerializable("HZID", datas.getDepositId());
                intent.putExtras(bundles);
                startActivity(intent);
            } else if (datas.getStatus() == 5) {
                Intent intent = new Intent(getContext(), ReNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "5");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // HzStateActivity shows the same image for "5" as for "0", so an unknown status
                // looks the same there as status 0.
                Intent intent = new Intent(getContext(), HzStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HZZT", "5");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(getContext(), HzStateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("HZZT", "0");
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    private void jumpToActionRightControl(boolean isVip) {
        // Users without VIP status always go to HpayActivity, whatever datas holds.
        if (!isVip) {
            Intent intent2 = new Intent(getContext(), HpayActivity.class);
            startActivity(intent2);
        } else {
            // For a VIP with status 0 or 5, the box count and the questionnaire fields decide the
            // target; any other status, or datas still null, reuses the left-button routing.
            if (datas != null && (datas.getStatus() == 0 || datas.getStatus() == 5)) {
                if (mBoxCount > 0) {
                    Intent intent = new Intent(mContext, BoxActivity.class);
                    startActivity(intent);
                } else {
                    // Example: a VIP with status 5, an empty box page, questionnaireStatus 1 and
                    // boxNum 0 gets the remainder page; with boxNum 2 the same user gets the
                    // supplement page.
                    if (datas.getQuestionnaireStatus() == 0) {
                        jumpToWebView("/questionnaire/1.html?userSource=3");
                    } else if (datas.getBoxNum() == 0) {
                        jumpToWebView("/questionnaire/remainder.html?userSource=3");
                    } else {
                        jumpToWebView("/questionnaire/supplement.html?userSource=3");
                    }
                }
            } else {
                jumpToActionLeftControl();
            }
        }
    }

    private void loadBoxData() {
        UserInfoModel mUserModel = CustomPreferences.getUserInfo();
        if (mUserModel != null) {
            // Only page 1 is requested, so mBoxCount counts at most one page of boxes.
            RequestApi.boxList(1, new RequestApi.ResponseMoldel<BoxList>() {
                @Override
                public void onTokenFail() {

                }

                @Override
                public void onFailure(int errorCode, String description) {

                }

                @Override
                public void onSuccess(BoxList list) {
                    // Failures and token failures are ignored, so mBoxCount keeps its last value
                    // when the request does not succeed.
                    mBoxCount = list.getList().size();
                }
            });
        }
    }


    private void jumpToWebView(String path) {
        String webUrl = "http://admin.shop.example";
        Intent mIntent = new Intent(mContext, AndActivity.class);
        Bundle mBundle = new Bundle();
        // Each path already carries "?userSource=3", so "&" plus the user id extends that query,
        // as in base + "/questionnaire/1.html?userSource=3&" + id. Callers only reach this with a
        // stored user, which getId needs.
        mBundle.putString("url", webUrl + path + "&" + CustomPreferences.getUserInfo().getId());
        mBundle.putBoolean("isCheck", true);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

}
