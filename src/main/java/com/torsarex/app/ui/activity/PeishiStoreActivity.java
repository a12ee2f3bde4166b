/*
 * Lists accessories page by page with pull-to-refresh and load-more, filtered by a type chosen
 * from a drop-down popup. On start, the type list is requested in the background while the paging
 * helper asks for page 1. Each page request goes through loadData, whose reply is turned into a
 * total page count and handed back to the helper. The popup is built from the fetched types.
 * Choosing one stores its id in peishiType, relabels the button and restarts loading at page 1,
 * because every page request reads that field. Tapping a list item opens the detail screen with
 * the item's id.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.PeishiStoreInfoModel;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.PeishiNewStoreAdapter;
import com.torsarex.app.ui.adapter.PeishiStorePopWindowAdapter;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeishiStoreActivity extends BaseActivity {
    MainTitleView mainTitleView;
    ImageView backView;
    TextView back_text;
    Button button;
    /**
     * 配饰商场
     */
    RecyclerView recyclerView;
    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    /**
     * Written only by checkCanDoRefresh, so it holds the answer given to the helper's last refresh
     * check.
     */
    boolean canPullToRefresh;
    /**
     * Accessory type id sent with every page request; 0 matches the id of the leading entry that
     * handPeishiType inserts.
     */
    int peishiType;
    /**
     * Non-null only while a popup exists; it is set back to null on every dismiss, so the next
     * button tap builds a fresh popup.
     */
    PopupWindow popupWindow;
    private List<PeishiInfoModel> peishiList = new ArrayList<>();
    /**
     * Total item count from the last reply; allPageCount is derived from it in handStoreData.
     */
    int allShangCount;
    int allPageCount;

    final String requestALL_accessoryTypeId = "0";
    /**
     * Kept as a string because the request takes strings; handStoreData parses it back to an int
     * for the page math.
     */
    final String countPerPage = "10";
    PeishiNewStoreAdapter storeAdapter;
    PullRefreshAndLoadMoreHelper<PeishiNewStoreAdapter> mPLHelper;
    boolean isFirstGet = true;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_peishistore;
    }

    @Override
    protected void initViewsAndEvents() {
        // Fired before the views are bound; its reply only fills PeishiTypeList and touches no
        // view.
        loadTypeData();
        mainTitleView = $(R.id.mainTitleView);
        mainTitleView.setTitleText(getString(R.string.peishistore));
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        button = $(R.id.button, onClick);
        ptrFrame = $(R.id.ptrFrame);
        multiStateView = $(R.id.multiStateView);
        recyclerView = $(R.id.recyclerView);
        peishiType = 0;

        storeAdapter = new PeishiNewStoreAdapter(getContext());
        storeAdapter.setListener(new PeishiNewStoreAdapter.OnNewProdListClickListener() {
            @Override
            public void onClickListener(PeishiInfoModel model) {
                actionStart(model.getId(), getContext());
            }
        });
        // The helper calls loadListData with the page it wants, and loadData reports the result
        // back through loadingSuccess or loadingFail.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, storeAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int pageIndex) {
                loadData(String.valueOf(pageIndex), countPerPage, String.valueOf(peishiType));
            }

            @Override
            public boolean checkCanDoRefresh() {
                // A pull gesture is refused while the type popup is open, so dragging over the
                // drop-down does not reload the list.
                if (popupWindow != null && popupWindow.isShowing()) {
                    canPullToRefresh = false;
                } else {
                    canPullToRefresh = true;
                }
                return canPullToRefresh;
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Asks the helper for page 1, which runs loadListData and so the first network request.
        mPLHelper.loadingStart(1);
    }

    /**
     * Opens the detail screen for one accessory, passing its id under the key "id".
     */
    public void actionStart(String id, Context context) {
        Intent intent = new Intent(context, PeishiDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * All three values go out as strings; accessoryType is the current peishiType, and "0" stands
     * for all types.
     */
    public void loadData(String currentPage, String countPage, String accessoryType) {
        RequestApi.peishiStore(currentPage, countPage, accessoryType, new RequestApi.ResponseMoldel<PeishiStoreInfoModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }


            @Override
            public void onFailure(int code, String msg) {
                // Passing the server message lets the helper show the failure state or stop
                // load-more.
                mPLHelper.loadingFail(msg);
            }

            @Override
            public void onSuccess(PeishiStoreInfoModel data) {
                handStoreData(data);
            }
        });
    }

    /**
     * Rounds the total up to whole pages: an amount of 23 with 10 per page gives 23 % 10 = 3, so 2
     * + 1 = 3 pages; 20 gives exactly 2; 0 gives 0.
     */
    public void handStoreData(PeishiStoreInfoModel data) {

        // getAmount must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        allShangCount = Integer.valueOf(data.getAmount());
        int countperPage = Integer.valueOf(countPerPage);
        if ((allShangCount % countperPage) == 0) {
            allPageCount = allShangCount / countperPage;
        } else {
            allPageCount = (allShangCount / countperPage) + 1;
        }
        if (!peishiList.isEmpty()) {
            peishiList.clear();
        }

        // The field is pointed at the reply's list, so the helper gets only this page's items plus
        // the page count.
        peishiList = data.getAccessoryList();
        mPLHelper.loadingSuccess(peishiList, allPageCount);
    }

    /**
     * Source list for the popup adapter; filled once the type request succeeds and empty until
     * then.
     */
    List<PeishiType> PeishiTypeList = new ArrayList<>();

    public void loadTypeData() {
        RequestApi.peishiType(new RequestApi.ResponseMoldel<PeishiTypeModel>() {
            @Override
            public void onTokenFail() {
            }


            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(PeishiTypeModel data) {
                handPeishiType(data);
            }
        });
    }

    /**
     * Puts an entry with id "0" and name "全部" ahead of the server's types, matching the all-types
     * request value.
     */
    public void handPeishiType(PeishiTypeModel data) {
        PeishiType peishiType = new PeishiType();
        peishiType.setId("0");
        peishiType.setName("全部");
        PeishiTypeList.add(peishiType);
        PeishiTypeList.addAll(data.getAccessoryTypeList());
    }

    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
                case R.id.button:
                    // The button toggles the popup: it opens one when none is showing, otherwise
                    // it dismisses the current one and clears the reference.
                    if (popupWindow == null || !popupWindow.isShowing()) {
                        popWindow(button);
                    } else {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    break;
            }
        }
    };


    /**
     * Builds and shows the popup only when none exists. The anchor must be a Button, because the
     * item handler casts it to set its label.
     */
    public void popWindow(final View view) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout popupview = (RelativeLayout) inflater.inflate(
                    R.layout.adatper_peishistore_popwindow, null);

            RecyclerView recyclerView = (RecyclerView) popupview.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            PeishiStorePopWindowAdapter popAdapter = new PeishiStorePopWindowAdapter(this, PeishiTypeList);
            recyclerView.setAdapter(popAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            popAdapter.setOnItemClickListener(new PeishiStorePopWindowAdapter.RecycleViewOnItemClickListener() {
                @Override
                public void OnItemClickListener(View itemView, HashMap<String, String> map) {
                    // The helper's view state is reset before peishiType changes and page 1 is
                    // requested again.
                    resetData();
                    peishiType = Integer.valueOf(map.get("id"));
                    // the anchor button shows the chosen type
                    Button btn = (Button) view;
                    btn.setText(map.get("name"));
                    // Restarting at page 1 makes loadListData send the newly stored type id.
                    mPLHelper.loadingStart(1);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            int width = view.getWidth();
            // One row height per type: five types give five times the title-bar dimension. With no
            // types loaded yet, the height is 0.
            int height = PeishiTypeList.size() * (int) getResources().getDimension(R.dimen.main_list_titlebar_height);

            popupWindow = new PopupWindow(popupview, width, height);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Clearing the reference here also covers dismissals by outside taps or the back key,
            // which bypass the button handler.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
            // A background drawable is set so that, together with setOutsideTouchable, a touch
            // outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Null-checked because the helper exists only after initViewsAndEvents has run.
     */
    public void resetData() {
        if (mPLHelper != null) {
            mPLHelper.resetView();
        }

    }

}
