/*
 * Lists coupons in a pull-to-refresh RecyclerView and lets the user pick one: either all of the
 * user's coupons, or during checkout only those usable for the given cart. Arguments written by
 * one of the two newInstance factories are read in initViewsAndEvents, which then builds the
 * adapter and a PullRefreshAndLoadMoreHelper. The helper calls loadData, whose response passes
 * through handData back into the helper. Picking a coupon runs onListener.onUse, which checks the
 * coupon against the order and, if it passes, returns its id and name to the host activity and
 * finishes it. EventBus codes 3001 to 3004 reset and reload the list depending on status.
 */
package com.torsarex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeiFangAnType;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.UserCouponContent;
import com.torsarex.app.model.UserCouponInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.MyUserCouponAdapter;
import com.torsarex.app.ui.adapter.OrderAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseLazyFragment {
    /**
     * Bundle keys; each value newInstance writes is read back under the same key in
     * initViewsAndEvents.
     */
    private static final String COUPON_STATUE = "COUPON_STATUE";
    private static final String ENTERDOORTYPE = "ENTERDOORTYPE";
    private static final String PEISHITYPELIST = "PEISHITYPELIST";
    private static final String DAPEIFANGANTYPELIST = "DAPEIFANGANTYPELIST";

    /**
     * status only decides which EventBus codes trigger a reload in onEventComming, while
     * enterDoorType picks the request in loadData and decides whether checkout arguments are read.
     */
    private int status;
    private int enterDoorType;
    public static final int REQUEST_CODE_ORDER_PAY = 101;

    private static final String SHOPPINGCARDIDS = "SHOPPINGCARDIDS";
    private static final String METHODMAINID = "METHODMAINID";
    private static final String GOUWUCHESTATUS = "GOUWUCHESTATUS";
    private static final String OLD_PRICE = "OLD_PRICE";
    private static final String TYPEIDS = "TYPEIDS";
    /**
     * Checkout-only values, filled from arguments only when enterDoorType is 1; otherwise they
     * keep these defaults, and shoppingCartIds and typeIds stay null.
     */
    String methodMainId = "";
    int gouwcheStatus;
    /**
     * Order price compared with a type-0 coupon's getInitMoney in onUse.
     */
    double oldprice;

    MultiStateView multiStateView;
    PullRefreshAndLoadMoreHelper mPLHelper;
    /**
     * handData replaces this reference with the response's own list rather than copying items into
     * it.
     */
    List<UserCouponContent> list = new ArrayList<>();
    List<PeishiType> peishiTypeList = new ArrayList<PeishiType>();
    List<DaPeiFangAnType> daPeiFanganTypeList = new ArrayList<DaPeiFangAnType>();
    List<Integer> shoppingCartIds;
    List<Integer> typeIds;
    OrderAdapter mAdapter;
    int pageSize = 10;
    MyUserCouponAdapter userCouponAdapter;

    /**
     * Factory without checkout data; the lists are cast to Serializable, so callers must pass
     * Serializable list implementations such as ArrayList or the cast throws ClassCastException.
     */
    public static MyCouponFragment newInstance(int status, int enterDoorType, List<PeishiType> peishiTypeList
            , List<DaPeiFangAnType> daPeiFanganTypeList) {
        MyCouponFragment f = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_STATUE, status);
        bundle.putInt(ENTERDOORTYPE, enterDoorType);
        bundle.putSerializable(PEISHITYPELIST, (Serializable) peishiTypeList);
        bundle.putSerializable(DAPEIFANGANTYPELIST, (Serializable) daPeiFanganTypeList);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Checkout factory: it adds cart ids, method id, cart status, original price and product type
     * ids, which initViewsAndEvents reads back only when enterDoorType is 1.
     */
    public static MyCouponFragment newInstance(int status, int enterDoorType, List<PeishiType> peishiTypeList
            , List<DaPeiFangAnType> daPeiFanganTypeList, List<Integer> shoppingCartIds, String methodMainId, int gouwcheStatus, double oldprice, List<Integer> typeIds) {
        MyCouponFragment f = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_STATUE, status);
        bundle.putInt(ENTERDOORTYPE, enterDoorType);
        bundle.putSerializable(PEISHITYPELIST, (Serializable) peishiTypeList);
        bundle.putSerializable(DAPEIFANGANTYPELIST, (Serializable) daPeiFanganTypeList);

        bundle.putSerializable(SHOPPINGCARDIDS, (Serializable) shoppingCartIds);
        bundle.putString(METHODMAINID, methodMainId);
        bundle.putInt(GOUWUCHESTATUS, gouwcheStatus);
        bundle.putDouble(OLD_PRICE, oldprice);
        bundle.putSerializable(TYPEIDS, (Serializable) typeIds);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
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
    protected void initViewsAndEvents() {
        // getArguments() is dereferenced directly, so the fragment must be created through one of
        // the newInstance factories.
        status = getArguments().getInt(COUPON_STATUE);
        enterDoorType = getArguments().getInt(ENTERDOORTYPE);
        peishiTypeList = (List<PeishiType>) getArguments().getSerializable(PEISHITYPELIST);
        daPeiFanganTypeList = (List<DaPeiFangAnType>) getArguments().getSerializable(DAPEIFANGANTYPELIST);

        if (enterDoorType == 1) {
            shoppingCartIds = (List<Integer>) getArguments().getSerializable(SHOPPINGCARDIDS);
            methodMainId = getArguments().getString(METHODMAINID);
            gouwcheStatus = getArguments().getInt(GOUWUCHESTATUS);
            oldprice = getArguments().getDouble(OLD_PRICE);
            typeIds = (List<Integer>) getArguments().getSerializable(TYPEIDS);
        }
        initRecyclerView();
    }

    public void initRecyclerView() {
        multiStateView = (MultiStateView) $(R.id.multiStateView);
        PtrFrameLayout ptrFrame = (PtrFrameLayout) $(R.id.ptrFrame);
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);


        userCouponAdapter = new MyUserCouponAdapter(mContext, enterDoorType
                , peishiTypeList, daPeiFanganTypeList);
        userCouponAdapter.setOnListener(onListener);
        // loadingStart(1) below leads to loadListData, which ignores the page number; every
        // response is handed back as page 1 in handData.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, userCouponAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                    @Override
                    public void loadListData(int page) {
                        loadData(enterDoorType);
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
        mPLHelper.loadingStart(1);
    }

    public void loadData(int enterDoorType) {
        // 0 requests every coupon the user owns; any other value requests the coupons usable for
        // the cart given in the checkout arguments.
        if (enterDoorType == 0) {
            RequestApi.getUserCouponList(new RequestApi.ResponseMoldel<UserCouponInfoModel>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    // Failures go to the helper's loadingFail with the server message, while token
                    // failures show the token dialog instead.
                    mPLHelper.loadingFail(errorMsg);
                }

                @Override
                public void onSuccess(UserCouponInfoModel data) {

                    // An empty list switches multiStateView to state 2 directly and does not pass
                    // an empty list to the helper.
                    if (data.getAppCouponList().isEmpty()) {
                        multiStateView.setViewState(2);
                    } else {
                        handData(data);
                    }
                }
            });
        } else {
            RequestApi.getUsableCouponList(shoppingCartIds, methodMainId, gouwcheStatus, new RequestApi.ResponseMoldel<UserCouponInfoModel>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    mPLHelper.loadingFail(errorMsg);
                }

                @Override
                public void onSuccess(UserCouponInfoModel data) {

                    if (data.getUsableCouponList().isEmpty()) {
                        multiStateView.setViewState(2);
                    } else {
                        handData(data);
                    }
                }
            });
        }

    }


    /**
     * Clears the old list, then points list at whichever response list is non-null; if both are
     * present the usable list wins because it is assigned last. If neither is present, list stays
     * empty and the helper is not told anything.
     */
    public void handData(UserCouponInfoModel data) {
        if (!list.isEmpty()) {
            list.clear();
        }
        if (data.getAppCouponList() != null) {
            list = data.getAppCouponList();
        }
        if (data.getUsableCouponList() != null) {
            list = data.getUsableCouponList();
        }
        if (!list.isEmpty()) {
            // Always reported as page 1, matching the single request made per load.
            mPLHelper.loadingSuccess(list, 1);
        }
    }


    /**
     * Returns the chosen coupon to the host activity with result code 1111 and the extras
     * userCouponId and userCouponName, then finishes the activity; the caller must read those same
     * keys.
     */
    public void actionStart(String userCouponId, String userCouponName) {
        Intent intent = new Intent();
        intent.putExtra("userCouponId", userCouponId);
        intent.putExtra("userCouponName", userCouponName);
        getActivity().setResult(1111, intent);
        getActivity().finish();
    }

    MyUserCouponAdapter.OnCouponListener onListener = new MyUserCouponAdapter.OnCouponListener() {

        @Override
        public void onUse(Object obj) {
            UserCouponContent model = (UserCouponContent) obj;

            // Type 0 needs the order price to reach getInitMoney: with oldprice 80 and
            // getInitMoney 100 the message dialog appears, and with oldprice 120 the coupon is
            // returned. Type 1 is returned without any check.
            if (model.getType() == 0) {
                if (oldprice < model.getInitMoney()) {
                    mDialog.showMsgDialog("抱歉！", "亲,不满足满减的条件!");
                } else {
                    actionStart(String.valueOf(model.getId()), model.getName());
                }
            } else if (model.getType() == 1) {
                actionStart(String.valueOf(model.getId()), model.getName());
            } else {
                // Any other type must match one of the cart's product type ids, and typeIds is set
                // only from the checkout arguments.
                Log.d("typeid", typeIds.toString());
                Log.d("typeid", "id:" + model.getProductTypeId());
                boolean useEnable = false;
                // An empty typeIds list ends here without returning a coupon or showing a message.
                if (!typeIds.isEmpty()) {
                    for (int i = 0; i < typeIds.size(); i++) {
                        if (model.getProductTypeId() == typeIds.get(i)) {

                            useEnable = true;
                            break;
                        }
                    }

                    if (useEnable) {
                        actionStart(String.valueOf(model.getId()), model.getName());
                    } else {
                        mDialog.showMsgDialog("抱歉！", "亲,此优惠券不能用于此商品免单!");
                    }
                }
            }
        }
    };

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);

        // Reload mapping by status: 3001 reloads statuses -1, 0 and 2; 3002 reloads -1 and 0; 3003
        // reloads 2; 3004 reloads -1. Any other status or code leaves the list as it is.
        switch (eventCenter.getEventCode()) {
            case 3001:
                switch (status) {
                    case -1:
                    case 0:
                    case 2:
                        // Each reload resets the helper and then starts again at page 1.
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;

            case 3002:
                switch (status) {
                    case -1:
                    case 0:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
            case 3003:
                switch (status) {
                    case 2:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
            case 3004:
                switch (status) {
                    case -1:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A payment result of 200 for REQUEST_CODE_ORDER_PAY posts 3001 on the default EventBus,
        // which onEventComming treats as a reload for statuses -1, 0 and 2.
        if (requestCode == REQUEST_CODE_ORDER_PAY && resultCode == 200) {
            EventBus.getDefault().post(new EventCenter(3001));
        }
    }
}
