/*
 * Shows the signed-in user's cart, lets the user select items, shows the selected total, and
 * either checks out or deletes the selection. initViewsAndEvents binds views, builds the adapter
 * and the refresh helper, then attaches click listeners. The helper's loadListData calls loadData,
 * which fetches the whole cart and hands the rows back to the helper. Selection changes in the
 * adapter come back through mAdapterListener to refresh the check-all icon and the total. The edit
 * button flips isShowPrice, which decides whether the submit button opens ConfirmOrderActivitys or
 * calls deleteCart.
 */
package com.torsarex.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.GouWuCheAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShiCFragment extends BaseLazyFragment {
    /**
     * True means checkout mode: the total is shown and the submit button checks out. False means
     * edit mode: the total is hidden and the submit button deletes. Only editChange flips it.
     */
    boolean isShowPrice = true;
    /**
     * Set when a cart-refresh event arrives while this page is hidden; onUserVisible reads it,
     * reloads, and clears it.
     */
    boolean needUpdate = false;
    ImageView backView;
    TextView back_text;
    View linCheckAll;

    ImageView imgCheckAll;

    TextView textTotalPrice;
    MultiStateView multiStateView;

    RelativeLayout relNoLogin;
    TextView textSubmitordelete;
    TextView textEdit;
    TextView textToLogin;
    LinearLayout linTotalPrice;
    GouWuCheAdapter mAdapter;
    PtrClassicFrameLayout ptrFrame;
    PullRefreshAndLoadMoreHelper mPLHelper;

    public static ShiCFragment newInstance() {
        ShiCFragment newFragment = new ShiCFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tab_shopcart;
    }
    @Override
    protected void initViewsAndEvents() {
        // Both back views share onClick, and either one finishes the host activity.
        backView = $(R.id.title_back,onClick);
        back_text = $(R.id.back_text, onClick);
        initView();
        setListener();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        if (eventCenter.getEventCode() == 1101){//刷新购物车
            // A visible page reloads at once. A hidden page only marks needUpdate, so the request
            // waits until the user returns.
            if (getUserVisibleHint()) {
                // This reset-then-load-page-1 pair is also used after a delete and when a deferred
                // update is consumed.
                mPLHelper.resetView();
                mPLHelper.loadingStart(1);
                needUpdate = false;
            } else {
                needUpdate = true;
            }
        }

        if (eventCenter.getEventCode() == 100){//登录
            // The login event drops the login prompt and loads the cart, because
            // onFirstUserVisible skipped loading while no user was stored.
            relNoLogin.setVisibility(View.GONE);
            mPLHelper.loadingStart(1);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        UserInfoModel user = CustomPreferences.getUserInfo();
        // With no stored user, nothing is requested. The list first loads either here on a later
        // visit path or through login event 100.
        if (user == null) {
            relNoLogin.setVisibility(View.VISIBLE);
        } else {
            relNoLogin.setVisibility(View.GONE);
            mPLHelper.loadingStart(1);
        }
    }

    @Override
    protected void onUserVisible() {
        // Consumes a refresh deferred by onEventComming while this page was hidden.
        if (needUpdate) {
            mPLHelper.resetView();
            mPLHelper.loadingStart(1);
            needUpdate = false;
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    View.OnClickListener onClick = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    getActivity().finish();
                    break;
                case R.id.back_text:
                    getActivity().finish();

                    break;
            }
        }
    };


    private void initView() {
        PtrFrameLayout ptrFrame = $(R.id.ptrFrame);
        RecyclerView recyclerView = $(R.id.recyclerView);
        multiStateView = $(R.id.multiStateView);
        relNoLogin = $(R.id.relNoLogin);
        textToLogin = $(R.id.textToLogin);
        linTotalPrice = $(R.id.linTotalPrice);
        linCheckAll = $(R.id.linCheckAll);
        imgCheckAll = $(R.id.imgCheckAll);
        textTotalPrice = $(R.id.textTotalPrice);
        textSubmitordelete = $(R.id.textSubmitordelete);
        textEdit = $(R.id.textEdit);
        mAdapter = new GouWuCheAdapter(getActivity());
        // The page number is ignored because loadData always fetches the whole cart. No load-more
        // view is added here, so only pull-to-refresh and explicit loadingStart(1) calls reach
        // this listener.
        mPLHelper = new PullRefreshAndLoadMoreHelper(mContext,recyclerView,mAdapter,new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener(){
            @Override
            public void loadListData(int page) {
                loadData();
            }


            @Override
            public boolean checkCanDoRefresh() {
                // Returning true lets a pull-to-refresh start at any time.
                return true;
            }
        });
        mPLHelper.addPullToRefrensh(ptrFrame);
        // The helper receives multiStateView for its first-load and failure states.
        mPLHelper.setFirstLoadingAndFailView(multiStateView);

    }




    /**
     * This must run after initView, because the views and mAdapter used here are assigned there.
     */
    public void setListener(){
        textToLogin.setOnClickListener(mOnClickListener);
        linCheckAll.setOnClickListener(mOnClickListener);
        textEdit.setOnClickListener(mOnClickListener);
        textSubmitordelete.setOnClickListener(mOnClickListener);
        mAdapter.setListener(mAdapterListener);
    }

    /**
     * 去结算
     */
    public void toOrderCommit() {

        StringBuffer warmStoreString = new StringBuffer();
        mAdapter.getSelectList();
        boolean isWraming = false;
        warmStoreString.append("请再次选择商品！\n");
        // This branch shows a confirm dialog whose action inverts select-all.
        if(isWraming){
            Log.e("判断库存","去结算111"+isWraming);
            mDialog.showConfirmDialog(null, warmStoreString.toString(), new Runnable() {
                @Override
                public void run() {
                    mAdapter.setAllCheck(!mAdapter.isAllCheck());
                }
            });
        }else {
            Log.e("判断库存","去结算2222"+isWraming);
            // Opens order confirmation with the currently selected cart rows and a false flag,
            // then closes the host activity.
            ConfirmOrderActivitys.actionStart(getActivity(), mAdapter.getSelectList(), false);
            getActivity().finish();
        }


}

    public void loadData() {
        // Requests the cart with the literal "0" argument.
        RequestApi.getGouwucheList("0", new RequestApi.ResponseMoldel<GouwucheModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车","购物车失败");
            }

            @Override
            public void onSuccess(GouwucheModel data) {
                Log.e("购物车","购物车展示"+data.toString());

                 // Passes the rows with 1 in the slot where the message list passes the server's
                 // page count, so the cart is handled as one page.
                 mPLHelper.loadingSuccess(data.getShoppingCartList(),1);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车","购物车失败"+errorMsg);
                // A failure sets multiStateView to state 1 directly instead of going through the
                // helper.
                multiStateView.setViewState(1);
            }
        });

    }
    /**
     * The adapter calls this after selection changes. It syncs the check-all icon with isAllCheck
     * and recomputes the total.
     */
    GouWuCheAdapter.CartAdapterListener mAdapterListener = new GouWuCheAdapter.CartAdapterListener(){

        @Override
        public void changeListener() {
            if (mAdapter.isAllCheck()){
                imgCheckAll.setImageResource(R.drawable.gwc_xz);
            }else
                imgCheckAll.setImageResource(R.drawable.guc_w);

            setTotalPrice();
        }
    };

    /**
     * Only logs. The edit button calls it just before editChange.
     */
    public void updateCartNumber(boolean toPay) {
        Log.e("修改购物车数量3333","修改购物车数量"+toPay);
    }

    /**
     * 删除购物车
     */
    public void deleteCart(List<GouwucheModel.ShopCartList> list) {
        // Cart ids are collected in selection order. The submit handler only reaches this with a
        // non-empty selection.
        List<Integer> ids = new ArrayList<>();
        for (GouwucheModel.ShopCartList model : list) {
            ids.add(model.getCartId());
        }
        RequestApi.deleteShoppingCart(ids, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("购物车数量","删除购物车"+data.toString());

                // After a successful delete, the dialog is closed, select-all is cleared, and the
                // list reloads from page 1 so the removed rows are gone.
                mDialog.closeDialog();
                mAdapter.setAllCheck(false);

                mPLHelper.resetView();
                mPLHelper.loadingStart(1);

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // As in loadData, a failure sets multiStateView to state 1 directly.
                multiStateView.setViewState(1);
            }
        });
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping check-all inverts the adapter's all-selected state. The adapter then
                // reports back through mAdapterListener.
                case R.id.linCheckAll:
                    mAdapter.setAllCheck(!mAdapter.isAllCheck());
                    break;
                case R.id.textSubmitordelete:
                    // In checkout mode, an empty or null selection only shows a toast and does not
                    // leave the page.
                    if (isShowPrice) {
                        List<GouwucheModel.ShopCartList> shops = mAdapter.getSelectList();
                        if (shops != null&&shops.size()>0){
                            // isChangeCart is only logged. Checkout proceeds either way.
                            if(mAdapter.isChangeCart())
                                Log.e("修改购物车数量","修改购物车------------------"+mAdapter.isChangeCart());
                            toOrderCommit();
                        }else{
                            Toast.makeText(mContext,R.string.shopcart_empty,Toast.LENGTH_SHORT).show();
                        }
                    }else{

                        List<GouwucheModel.ShopCartList> shops = mAdapter.getSelectList();
                        if (shops != null&&shops.size()>0){
                            // The confirm action reads the selection again when it runs rather
                            // than using shops, so it deletes whatever is selected at confirm
                            // time.
                            mDialog.showConfirmDialog(null, "确认要删除吗？", new Runnable() {
                                @Override
                                public void run() {
                                    deleteCart(mAdapter.getSelectList());
                                }
                            });
                        }else{
                            Toast.makeText(mContext,R.string.shopcart_empty,Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                case R.id.textToLogin:
                    // Opens login with -1. The list reloads when login event 100 arrives.
                    XLoginActivity.actionStart(getContext(),-1);
                    break;
                case R.id.textEdit:
                    updateCartNumber(true);
                    Log.e("标题 购物车数量","购物车数++++++++++量");
                    editChange();
                    break;
            }
        }
    };


    private void editChange() {

        // The flag is flipped first, so the branch below applies the mode being entered.
        isShowPrice = !isShowPrice;
        if (isShowPrice) {
            // setTotalPrice writes nothing in edit mode, so the total is recomputed when returning
            // to checkout mode to catch selection changes made meanwhile.
            setTotalPrice();
            textSubmitordelete.setBackgroundResource(R.drawable.gwc_js);
            textEdit.setText(getResources().getString(R.string.gouwuche_bianji_text));
            linTotalPrice.setVisibility(View.VISIBLE);


        } else {
            textEdit.setText(getResources().getString(R.string.gouwuche_ok_text));
            textSubmitordelete.setBackgroundResource(R.drawable.gwc_sc);
            linTotalPrice.setVisibility(View.GONE);

        }

    }

    public void setTotalPrice() {
        // In edit mode the label is left as is, because it is hidden there.
        if (isShowPrice) {
            double totalPrice = mAdapter.getTotalPrice();
            // The adapter total is formatted by CommonUtils.formatDouble, passed through
            // StringUtils.jiadh, and prefixed with " ¥ ".
            textTotalPrice.setText(" ¥ "+ StringUtils.jiadh(""+CommonUtils.formatDouble(totalPrice)));
        }
    }
}
