/*
 * Shows a paged list of the user's orders filtered by the status passed to newInstance, and
 * handles the pay, cancel, onShouhuo and delete actions on each row. initViewsAndEvents reads the
 * status and builds an OrderAdapter and a PullRefreshAndLoadMoreHelper. The helper's loadListData
 * callback calls loadData, which fetches a page through RequestApi and hands it to handStoreData.
 * Row actions call RequestApi and, on success, post EventCenter codes on EventBus. onEventComming
 * reloads page 1 when the code matches this list's status, so lists for other statuses can refresh
 * too. Payment first saves the chosen pay type on the server, then fills the order fields and
 * calls WXManager or ZfbManager.
 */
package com.torsarex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.model.UserOrderInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.ChoicePayMethodDialog;
import com.torsarex.app.ui.adapter.OrderAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xfragment.ShiChuanActivity;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

import de.greenrobot.event.EventBus;

public class OrderFragment extends BaseLazyFragment{
    /**
     * Key under which newInstance stores the status and initViewsAndEvents reads it back.
     */
    private static final String ORDER_STATUE = "ORDER_STATUS";

    /**
     * Filter sent with every list request; onEventComming also checks it (values -1 to 2) to
     * decide which events reload this list.
     */
    private int status;
    OrderAdapter mAdapter;
    PullRefreshAndLoadMoreHelper mPLHelper;
    int pageSize = 10;
    /**
     * Total pages, derived from the item total in a page-1 response and passed to the helper with
     * each page.
     */
    int allPageCount;
    int allShangCount;
    /**
     * True until the first response after a page-1 request has been handled.
     */
    boolean isFirstGet = true;


    /**
     * The status travels in the fragment arguments rather than a field, so Android keeps it when
     * it recreates the fragment.
     */
    public static OrderFragment newInstance(int status){
        OrderFragment f = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_STATUE, status);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewsAndEvents() {
        status = getArguments().getInt(ORDER_STATUE);
        initRecyclerView();
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading waits until the fragment is first shown rather than when its views are built.
        mPLHelper.loadingStart(1);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void initRecyclerView(){
        MultiStateView multiStateView = (MultiStateView) $(R.id.multiStateView);
        PtrFrameLayout ptrFrame = (PtrFrameLayout) $(R.id.ptrFrame);
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);

        mAdapter = new OrderAdapter(mContext);
        // The listener must be set here so that row buttons reach the action methods below.
        mAdapter.setOnListener(onListener);
        mPLHelper = new PullRefreshAndLoadMoreHelper(mContext, recyclerView, mAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                // This catches only exceptions thrown while the request is being issued; failures
                // reported later arrive through the RequestApi callbacks.
                try {

                    loadData(page);
                    Log.e("订单","我的订单"+page);
                }catch (Exception e){
                    Log.e("获取数据","获取数据中出错"+e);
                }
            }
            @Override
            public boolean checkCanDoRefresh() {
                // Pull-to-refresh is always allowed.
                return true;
            }

        });

        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    private void loadData(int page){
        // A page-1 request (first load, refresh or event reload) re-arms isFirstGet so the page
        // count is recomputed from the fresh total.
        if (page == 1){
            isFirstGet = true;
        }
        RequestApi.getUserOrderList(page, pageSize, status, new RequestApi.ResponseMoldel<UserOrderInfoModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("订单 列表","订单onTokenFail 列表");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // The helper is given the server's message for its failure state.
                mPLHelper.loadingFail(errorMsg);
                Log.e("订单 列表",code+"订单失败 列表"+errorMsg);
            }

            @Override
            public void onSuccess(UserOrderInfoModel data) {
                Log.e("订单 列表","订单 列表"+data.toString());
                handStoreData(data);
            }
        });
    }

    public void handStoreData(final UserOrderInfoModel data){
        Log.e("订单页数","订单页数"+allPageCount);
        // The total is read only from a page-1 response; isFirstGet is set again whenever page 1
        // is requested, so every refresh recomputes the page count.
        if (isFirstGet){
            allShangCount = Integer.valueOf(data.getAmount());
            Log.e("订单页数",isFirstGet+"订单总页数"+allShangCount);
            // This is ceiling division: a total of 25 with pageSize 10 gives 25 % 10 = 5, so 2 + 1
            // = 3 pages; 20 gives exactly 2, and 0 gives 0 pages.
            if (allShangCount%pageSize == 0){
                allPageCount = allShangCount/pageSize ;
                Log.e("订单页数",isFirstGet+"订单----页数"+allPageCount);
            }else {
             allPageCount = allShangCount/pageSize +1;
                Log.e("订单页数",isFirstGet+"订单--3--页数"+allPageCount);
            }
            isFirstGet = false;
        }
        Log.e("订单页数","订单222页数"+allPageCount);
        Log.e("加载订单数据","订单数据"+data.getOrderList());
        mPLHelper.loadingSuccess(data.getOrderList(), allPageCount);
    }

    /**
     * Callbacks from the adapter's row buttons; each receives the row's order model.
     */
    OrderAdapter.OnMyOrderListener onListener = new OrderAdapter.OnMyOrderListener() {
        @Override
        public void onPay(final UserOrderContent model) {
            // The dialog receives the order's current payment type, and the type picked in ok()
            // goes to updatePayment.
            ChoicePayMethodDialog dialog = new ChoicePayMethodDialog(getActivity(), model.getPaymentType(), new ChoicePayMethodDialog.OnMyCusListtener() {
                @Override
                public void ok(int paytype) {
                    updatePayment(model, paytype);
                }
            });
            dialog.show();
        }

        @Override
        public void onCancel(final UserOrderContent model) {
            // Cancelling asks for confirmation first, then requests new status 4.
            mDialog.showConfirmDialog(null, "确认要取消订单吗？", new Runnable() {
                @Override
                public void run() {
                    updateOrderStatus(model, 4);
                }
            });
        }

        @Override
        public void onShouhuo(final UserOrderContent model) {
            // Unlike cancel and delete, this asks for no confirmation and requests new status 3 at
            // once.
            updateOrderStatus(model, 3);
        }

        @Override
        public void onDelete(final UserOrderContent model) {
            mDialog.showConfirmDialog(null, "确认要删除订单吗？", new Runnable() {
                @Override
                public void run() {
                    deleteOrder(model);
                }
            });
        }
    };


    /**
     * A loading dialog covers the request; the success and failure callbacks close it.
     */
    private void deleteOrder(final UserOrderContent model){
        mDialog.showLoadingDialog();
        RequestApi.delUserOrder(String.valueOf(model.getId()), new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                mDialog.closeDialog();
                // Code 3004 reloads the status -1 list; the switch then posts a second code chosen
                // by this list's status, and onEventComming decides which lists reload for it.
                EventBus.getDefault().post(new EventCenter<>(3004));
                switch (status){
                    case 0:
                        EventBus.getDefault().post(new EventCenter<>(3002));
                        break;
                    case 1:
                        EventBus.getDefault().post(new EventCenter<>(3003));
                        break;
                    case 2:
                        EventBus.getDefault().post(new EventCenter<>(3004));
                        break;
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }
    /**
     * The status parameter shadows the field, so the switch below tests the requested new status,
     * not this list's filter.
     */
    private void updateOrderStatus(final UserOrderContent model, final int status){
        mDialog.showLoadingDialog();
        RequestApi.updateOrderStatus(model.getId(), status, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("订单状态更改","订单状态更改"+data.toString());
                mDialog.closeDialog();
                // Status 3 posts 3003, which reloads the -1 and 2 lists; status 4 posts 3002,
                // which reloads the -1 and 0 lists.
                switch (status){
                    case 3:
                        EventBus.getDefault().post(new EventCenter<>(3003));
                        break;
                    case 4:
                        EventBus.getDefault().post(new EventCenter<>(3002));
                        break;
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }
    /**
     * The server records the chosen pay type first; payment starts only after that call succeeds.
     */
    private void updatePayment(final UserOrderContent model, final int paytype){
        Log.e("paytype","paytype"+paytype);
        mDialog.showLoadingDialog();
        RequestApi.changeOrderPayType(String.valueOf(model.getId()), paytype, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                mDialog.closeDialog();
                handleUpdatePaymentData(model, paytype);

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }
    public void handleUpdatePaymentData(final UserOrderContent model,int paytype){
        // The local model is updated so it matches the server; the fields set below are what pay()
        // reads, so they must be set before it runs.
        model.setPaymentType(paytype);
        ordername = "订单商品";
        orderdetail = "商品";
        orderno = String.valueOf(model.getOrderNo());
       orderprice  = Double.valueOf(model.getPaymentPrice());
        Log.e("结算价格","结算价格"+orderprice);
        orderId  = model.getId();
        pay(paytype);
    }

    /**
     * onActivityResult matches this code.
     */
    public static final int REQUEST_CODE_ORDER_PAY = 0x0065;
    /*
 * 接收各种事件
 */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        // Each code reloads page 1 only for certain statuses: 3001 for -1 to 2, 3002 for -1 and 0,
        // 3003 for -1 and 2, 3004 for -1 only; other codes and statuses are ignored.
        switch (eventCenter.getEventCode()){
            case 3001:
                switch (status){
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                        // resetView runs before loadingStart(1) so the reload starts again at page
                        // 1.
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
            case 3002:
                switch (status){
                    case -1:
                    case 0:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
            case 3003:
                switch (status){
                    case -1:
                    case 2:
                        mPLHelper.resetView();
                        mPLHelper.loadingStart(1);
                        break;
                }
                break;
            case 3004:
                switch (status){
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

        // 200 is a custom result value, not Activity.RESULT_OK (which is -1), so only a caller
        // that returns 200 triggers the reload of every list.
        if(requestCode == REQUEST_CODE_ORDER_PAY && resultCode == 200){
            EventBus.getDefault().post(new EventCenter<>(3001));
        }

    }

    OnPayListener onPayListener = new OnPayListener(){
        @Override
        public void onSuccess(){
            Log.e("支付","支付成功ConfirmOrdeerActivity");
            // On success the app opens ShiChuanActivity and finishes the hosting activity, so this
            // list is not shown again.
            Intent intent =  new Intent(getContext(), ShiChuanActivity.class);

            getContext().startActivity(intent);
            getActivity().finish();
        }

        @Override
        public void onFail(String msg){
            Log.e("支付","支付失败-ConfirmOrdeerActivity--"+msg);
            // Null or empty failure messages produce no toast.
            if(msg != null && !msg.equals("")){
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onConfirmedIn(){
            Log.e("支付","支付失败-ConfirmOrdeer");

        }
    };

    /**
     * Payment details shared between handleUpdatePaymentData, which sets them, and pay(), which
     * reads them.
     */
    private String ordername;
    private String orderdetail;
    private String orderno;
    private Double orderprice;
    private int orderId;
    /**
     * Pay type 0 goes to WXManager and 1 to ZfbManager; any other value starts no payment. Each
     * branch first reports the type through fangshi.
     */
    public  void  pay(int payType){
        switch (payType){
            case 0:
                // fangshi does not block, so payment starts without waiting for its reply.
                fangshi(orderno,"0");
                // 微信支付金额以分为单位
                double wei = orderprice * 100;
                // Rounding instead of casting avoids losing a unit to floating-point error: 0.29 *
                // 100 is 28.999999999999996, which a cast would turn into 28 but Math.round turns
                // into 29.
                int weixinprice = (int) Math.round(wei);
                Log.e("微信支付",wei+"微信支付+++"+wei);
                Log.e("微信支付","微信支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"微信支付"+weixinprice +"mHandler"+mHandler+"onPayListener"+onPayListener.toString()+"设计 ");
                WXManager.pay(getActivity(),ordername,orderdetail,orderno,weixinprice,orderId,mHandler,onPayListener,0);
                Log.e("微信支付","微信支付+++"+ weixinprice);

                break;
            case 1:
                fangshi(orderno,"1");
                // ZfbManager gets the unscaled amount as text built by string concatenation of the
                // Double, so 12.5 is sent as "12.5".
                ZfbManager.pay(getActivity(),ordername,orderdetail,orderno,orderprice+"",orderId,mHandler,onPayListener,0);
                Log.e("支付宝支付","支付宝支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"orderprice" + orderprice+"mHandler"+mHandler+"onPayListener" + onPayListener);

                break;
        }
    }
    /**
     * Sends the order number and pay type string to genSZZFFS; every outcome is only logged, so
     * nothing here affects the payment flow.
     */
    public void fangshi(String bh,String type)
    {
        RequestApi.genSZZFFS(bh,type,new RequestApi.ResponseMoldel<Object>(){

            @Override
            public void onSuccess(Object data) {
                Log.e("获取支付 方式","获取支付方式成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("huifu支付方式失败",errorMsg);
            }

            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");
            }
        });
    }
}
