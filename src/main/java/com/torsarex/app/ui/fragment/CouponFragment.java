/*
 * Lists a user's coupons of one kind, chosen by status, in a pull-to-refresh list. When opened to
 * pick a coupon, it returns the picked one to the host activity. initViewsAndEvents reads the
 * newInstance arguments and builds the adapter and PullRefreshAndLoadMoreHelper, and page 1 starts
 * loading the first time the fragment is shown. loadData calls one of two RequestApi endpoints by
 * enterDoorType, and handData splits the reply by coupon type into three buckets, passing only the
 * bucket that matches status to the helper. Tapping use on a coupon runs the checks in onListener
 * before actionStart sends its id and name back, and event codes 3001 to 3004 reload the list for
 * particular status values.
 */
package com.torsarex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeiFangAnType;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.UserCouponContent;
import com.torsarex.app.model.UserCouponInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.adapter.OrderAdapter;
import com.torsarex.app.ui.adapter.UserCouponAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponFragment  extends BaseLazyFragment {

    /**
     * Bundle keys shared by both newInstance factories and initViewsAndEvents, so a key written in
     * one place must match the key read in the other.
     */
    private static final String COUPON_STATUE="COUPON_STATUE";
    private static final String ENTERDOORTYPE="ENTERDOORTYPE";  //0表示用户优惠券列表  1表示可用优惠券列表
    private static final String SHOPPINGCARDIDS="SHOPPINGCARDIDS";
    private static final String METHODMAINID="METHODMAINID";
    private static final String GOUWUCHESTATUS="GOUWUCHESTATUS";
    private static final String PEISHITYPELIST="PEISHITYPELIST";
    private static final String DAPEIFANGANTYPELIST="DAPEIFANGANTYPELIST";
    private static final String TYPEIDS="TYPEIDS";
    private static final String OLD_PRICE="OLD_PRICE";
    OrderAdapter mAdapter;
    PullRefreshAndLoadMoreHelper mPLHelper;
    MultiStateView multiStateView;
    /**
     * Picks the bucket handed to the list: 1 is discountList, 0 is manjianList, and any other
     * value, -1 included, is miandanList.
     */
    private int status;

    private int enterDoorType;
    String methodMainId="";
    List<Integer> shoppingCartIds;

    public static final int REQUEST_CODE_ORDER_PAY = 101;
    UserCouponAdapter userCouponAdapter;
    int pageSize=10;
    /**
     * Holds the last server reply. The three lists below are rebuilt from it on every handData
     * call.
     */
    List<UserCouponContent> list=new ArrayList<>();
    List<UserCouponContent> discountList=new ArrayList<>();
    List<UserCouponContent> manjianList=new ArrayList<>();
    List<UserCouponContent> miandanList=new ArrayList<>();
    List<PeishiType> peishiTypeList=new ArrayList<>();
    List<DaPeiFangAnType> daPeiFanganTypeList=new ArrayList<>();
    int gouwcheStatus;
    List<Integer> typeIds;   //免单类型
    /**
     * Compared in onUse against a type-0 coupon's initMoney.
     */
    double oldprice;
    /**
     * Type codes returned by getType(). Any value other than 0 or 1 is treated as
     * COUPON_TYPE_MIANDAN in both handData and onUse.
     */
    final int COUPON_TYPE_DISCOUNT=1;
    final int COUPON_TYPE_MANJIAN=0;
    final int COUPON_TYPE_MIANDAN=2;

    /**
     * Short form that carries only status, entry type and the two type lists. The cart fields are
     * read only when enterDoorType is 1 and otherwise keep their defaults.
     */
    public static CouponFragment newInstance(int status,int enterDoorType,List<PeishiType> peishiTypeList,List<DaPeiFangAnType> daPeiFanganTypeList) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(COUPON_STATUE,status);
        bundle.putInt(ENTERDOORTYPE,enterDoorType);
        bundle.putSerializable(PEISHITYPELIST,(Serializable) peishiTypeList);
        bundle.putSerializable(DAPEIFANGANTYPELIST,(Serializable)daPeiFanganTypeList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Full form that sends the cart ids, methodMainId and gouwcheStatus to getUsableCouponList,
     * and oldprice and typeIds to the checks in onUse.
     */
    public static CouponFragment newInstance(int status,int enterDoorType,List<PeishiType> peishiTypeList,List<DaPeiFangAnType> daPeiFanganTypeList,List<Integer> shoppingCartIds,String methodMainId,int gouwcheStatus, double oldprice,List<Integer> typeIds) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(COUPON_STATUE,status);
        bundle.putInt(ENTERDOORTYPE,enterDoorType);
        bundle.putSerializable(PEISHITYPELIST,(Serializable) peishiTypeList);
        bundle.putSerializable(DAPEIFANGANTYPELIST,(Serializable)daPeiFanganTypeList);
        bundle.putSerializable(SHOPPINGCARDIDS,(Serializable) shoppingCartIds);
        bundle.putString(METHODMAINID,methodMainId);
        bundle.putInt(GOUWUCHESTATUS,gouwcheStatus);
        bundle.putDouble(OLD_PRICE,oldprice);
        bundle.putSerializable(TYPEIDS,(Serializable) typeIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewsAndEvents() {
        status=getArguments().getInt(COUPON_STATUE);
        enterDoorType=getArguments().getInt(ENTERDOORTYPE);
        peishiTypeList=(List<PeishiType>) getArguments().getSerializable(PEISHITYPELIST);
        daPeiFanganTypeList=(List<DaPeiFangAnType>)getArguments().getSerializable(DAPEIFANGANTYPELIST);
        // Cart arguments are read only for entry type 1, the only case in which loadData sends
        // them to the server.
        if (enterDoorType==1) {
            shoppingCartIds = (List<Integer>) getArguments().getSerializable(SHOPPINGCARDIDS);
            methodMainId=getArguments().getString(METHODMAINID);
            gouwcheStatus=getArguments().getInt(GOUWUCHESTATUS);
            oldprice=getArguments().getDouble(OLD_PRICE);

            typeIds=(List<Integer>)getArguments().getSerializable(TYPEIDS);
        }

        initRecyclerView();
    }
    /**
     * Loading starts the first time the fragment becomes visible rather than at creation, so a
     * page the user never opens makes no request.
     */
    @Override
    protected void onFirstUserVisible() {
        mPLHelper.loadingStart(1);
    }
    @Override
    protected void onUserVisible() {
    }
    @Override
    protected void onUserInvisible() {

    }
    public void initRecyclerView() {

        multiStateView = $(R.id.multiStateView);
        PtrFrameLayout ptrFrame = $(R.id.ptrFrame);
        RecyclerView recyclerView = $(R.id.recyclerView);

        // The adapter receives enterDoorType and both type lists. onListener is attached so that
        // tapping a coupon reaches the checks in onUse.
        userCouponAdapter=new UserCouponAdapter(mContext,enterDoorType,peishiTypeList,daPeiFanganTypeList);
        userCouponAdapter.setOnListener(onListener);
        mPLHelper = new PullRefreshAndLoadMoreHelper<UserCouponContent>(mContext, recyclerView, userCouponAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int curPage) {
                // curPage is ignored: every load fetches the whole list and handData always
                // reports it as page 1, so load-more never appends a second page.
                loadData(enterDoorType);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });

        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    public void loadData(int enterDoorType) {
        // 0 requests all of the user's coupons. Any other value requests those usable with the
        // given cart ids, method id and cart status.
        if (enterDoorType==0) {
            RequestApi.getUserCouponList(new RequestApi.ResponseMoldel<UserCouponInfoModel>() {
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
                    // A null list in the reply skips handData and sets multiStateView to state 2,
                    // so the helper gets no loadingSuccess for this load.
                    if (data.getAppCouponList()==null){
                        multiStateView.setViewState(2);
                    }else{
                        handData(data);
                    }
                }
            });
        }else{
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
                    if (data.getUsableCouponList()==null){
                        multiStateView.setViewState(2);
                    }else{
                        handData(data);
                    }
                }
            });
        }

    }

    public void handData(UserCouponInfoModel data) {
        // The buckets are reused across refreshes, so they are emptied first; without this a
        // reload would show every coupon twice.
        if (!list.isEmpty()){
            list.clear();
        }
        if (!discountList.isEmpty()){
            discountList.clear();
        }
        if (!manjianList.isEmpty()){
            manjianList.clear();
        }
        if (!miandanList.isEmpty()){
            miandanList.clear();
        }
        if (data.getAppCouponList()!=null)
            list=data.getAppCouponList();
        // If both lists are present, the usable list wins because it is assigned last.
        if (data.getUsableCouponList()!=null)
            list=data.getUsableCouponList();
        // An empty server list gives empty buckets, which mPLHelper shows as an empty page.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Example: types [1, 0, 2, 1] give discountList two items, manjianList one and
                // miandanList one. With status 1, only the two discount coupons are shown.
                if (list.get(i).getType() == COUPON_TYPE_DISCOUNT) {
                    discountList.add(list.get(i));
                } else if (list.get(i).getType() == COUPON_TYPE_MANJIAN) {
                    manjianList.add(list.get(i));
                } else {
                    miandanList.add(list.get(i));
                }
            }
        }
        if (status == 1) {
            mPLHelper.loadingSuccess(discountList, 1);
        } else if (status == 0) {
            mPLHelper.loadingSuccess(manjianList, 1);
        } else {
            mPLHelper.loadingSuccess(miandanList, 1);
        }

    }

    /**
     * Hands the chosen coupon back with result code 1111 and the extras userCouponId and
     * userCouponName, then closes the host activity, so it belongs only to the coupon-picking
     * flow.
     */
    public void actionStart(String userCouponId,String userCouponName) {
        Intent intent = new Intent();
        intent.putExtra("userCouponId", userCouponId);
        intent.putExtra("userCouponName", userCouponName);
        getActivity().setResult(1111, intent);
        getActivity().finish();
    }

    UserCouponAdapter.OnMyCouponListener onListener=new UserCouponAdapter.OnMyCouponListener() {
        @Override
        public void onUse(Object obj) {
            UserCouponContent model=(UserCouponContent)obj;
            // Type 0 needs oldprice to reach initMoney: oldprice 80 against initMoney 100 shows
            // the message dialog, while oldprice 120 selects the coupon.
            if (model.getType()==0){
                if (oldprice<model.getInitMoney()){
                    mDialog.showMsgDialog("抱歉！","亲,不满足满减的条件!");
                }else {
                    actionStart(String.valueOf(model.getId()), model.getName());
                }
            }else if (model.getType()==1){
                actionStart(String.valueOf(model.getId()),model.getName());
            }else{
                // Other types are accepted only if the coupon's productTypeId equals one of
                // typeIds, and the loop stops at the first match.
                boolean useEnable=false;
                if (!typeIds.isEmpty()){
                    for (int i=0;i<typeIds.size();i++){
                        if (model.getProductTypeId()==typeIds.get(i)){
                            useEnable=true;break;
                        }
                    }
                    if (useEnable){
                        actionStart(String.valueOf(model.getId()),model.getName());
                    }else{
                        mDialog.showMsgDialog("抱歉！","亲,此优惠券不能用于此商品免单!");
                    }
                }else{
                    // With an empty typeIds the tap is ignored and no message is shown.
                    return;
                }
            }
        }
    };

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        // Each code reloads only the listed status values, resetting the view and starting again
        // at page 1: 3001 for -1, 0 and 2; 3002 for -1 and 0; 3003 for 2; 3004 for -1. Any other
        // status keeps its current list.
        switch (eventCenter.getEventCode()) {
            case 3001:
                switch (status){
                    case -1:
                    case 0:
                    case 2:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                    default:

                }
                break;

            case 3002:
                switch (status){
                    case -1:
                    case 0:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                    default:

                }
                break;

            case 3003:
                switch (status){
                    case 2:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                    default:

                }
                break;

            case 3004:
                switch (status){
                    case -1:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                    default:

                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 on REQUEST_CODE_ORDER_PAY posts event 3001 on the default EventBus, the
        // code that onEventComming answers by reloading status -1, 0 and 2.
        if (resultCode==200&&requestCode==REQUEST_CODE_ORDER_PAY){
            EventBus.getDefault().post(new EventCenter(3001));

        }
    }

}
