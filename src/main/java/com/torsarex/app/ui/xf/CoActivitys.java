/*
 * Checkout screen for a box order. It loads the user's address list and binds its views, then
 * looks up the user's housekeeper id. With that id it fetches the order for boxIds, fills the
 * price labels and the product list, and on the buy tap sends payment through WeChat or Alipay.
 * Calls run in a set chain: getList, then handleData or onFailure, then init, queryHousekeeperId,
 * dingdan and, for a non-"0" id, genGJYEMYF. commit reads what that chain stored in housekeeperId,
 * datass or datagj and paymentType, and onPayListener turns the payment outcome into this screen's
 * result code.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.model.GjsymyfModel;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.model.OrderCommitModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.torsarex.app.ui.activity.MyCouponActivity;
import com.torsarex.app.ui.adapter.ConfirmOrdersAdapter;
import com.torsarex.app.ui.hh.MyClickButton;
import com.torsarex.app.ui.hh.YzmCodeActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.xmodel.NOrderModel;
import com.torsarex.app.ui.xmodel.QrddInfo;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.StringUtils;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoActivitys extends BaseActivity {
    /**
     * Keys for the bundle handed to MyCouponActivity; the coupon tap puts a value under each of
     * these five.
     */
    private static final String GOUWUCHESTATUS = "GOUWUCHESTATUS";
    private static final String METHODMAINID = "METHODMAINID";
    private static final String OLD_PRICE = "OLD_PRICE";
    private static final String SHOPPINGCARDIDS = "SHOPPINGCARDIDS";
    private static final String TYPEIDS = "TYPEIDS";
    /**
     * Values of paymentType and payment; paymentType stays -1 until a payment control is tapped,
     * and commit refuses to go on while it is -1.
     */
    public static final int PAYMENT_WEIXIN = 0;
    public static final int PAYMENT_ZHIFUBAO = 1;
    public static final int REQUEST_CODE_ORDER_PAY = 0x65;//101
    public static final int RESULT_CODE_PAY_FAIL = 0xc9;//201
    /**
     * onPayListener reports 200 or 201 back to whichever screen started this one for a result.
     */
    public static final int RESULT_CODE_PAY_SUCCESS = 200;
    public static final int TYPE_DAPEIFA = 3;
    public static final int TYPE_NOW_PAY = 2;
    public static final int TYPE_SHOPCART = 0;
    /**
     * Static, so one value is seen by every instance, including the one getInstance builds.
     */
    static FangAn backFangAn;
    private static CoActivitys mInstance;
    /**
     * Sent to the coupon screen as METHODMAINID; commit sets types to "0" only when this is
     * non-null.
     */
    static String methodId;
    /**
     * Sent to the coupon screen under SHOPPINGCARDIDS and logged on the buy tap.
     */
    static ArrayList<Integer> ids = new ArrayList<Integer>();

    TextView adress_value;

    ImageView backView;

    TextView back_text;
    private GjsymyfModel datagj;
    private QrddInfo datass;
    private MyClickButton dikou;
    private RelativeLayout layoutzk;
    private RadioGroup g_nn;
    TextView t_gjsy;
    private TextView manjian_zk;
    private EditText liuyan;

    TextView shoufuman_value;
    private String housekeeperId;
    ImageView img_selectadress;

    ListView listview;
    private String boxIds;

    TextView lianxi_value;
    AddrModel defaultAddrModel;

    Button goto_buy;
    TextView heji_value;
    int gouWuCheId;
    NOrderModel datas;
    ImageView img_selectyouhuiquan;
    RelativeLayout youhuiquan_layout;
    private SwitchButton switchButton3;
    MultiStateView multiStateView;

    ImageView pay_weixin, pay_alipay, imageview;
    private ImageView title_back;
    RadioButton weixin;
    RadioButton zhifubao;
    TextView old_price_value;
    TextView youhu_value;
    private int orderPayPayMent;
    private RelativeLayout lygjzk;
    Double orderprice;
    private ImageView title;
    TextView youhuiquan_value;
    private int orderId;
    int type;
    int status;
    /**
     * Sent to genGJYEMYF as text: switchButton3 on gives "0", off gives "1", so the starting value
     * matches the switch being off.
     */
    private int useBalance = 1;
    String types = null;
    /**
     * Set by the payment icons and radio buttons; commit copies it into payment before calling
     * pay().
     */
    int paymentType = -1;
    String userAddressId;
    String userCouponId;
    String userCouponName;
    private String ordername;
    private String orderdetail;
    private String orderno;
    List<OrderCommitModel> list = new ArrayList<OrderCommitModel>();

    /**
     * The value pay() switches on; anything other than the two payment constants makes pay() do
     * nothing.
     */
    int payment;

    /**
     * 收货地址
     **/
    final String addressStr = "请选择地址";


    /**
     * Filled by init in the order WeChat, Alipay, which is the index changeSelectItem expects: 0
     * for WeChat, 1 for Alipay.
     */
    List<ImageView> btnList = new ArrayList<ImageView>();
    double totalPrice=0;//初始化原价为0

    /**
     * onActivityResult acts only on REQUESTCODE_ADREESS; a result for REQUESTCODE_COUPON reaches
     * its default branch and changes nothing.
     */
    final int REQUESTCODE_COUPON = 6666; //优惠券
    final int REQUESTCODE_ADREESS = 7777;//收货地址

    /**
     * Builds one shared instance lazily with double-checked locking. It is made with new, not
     * started through an intent, and actionSt and actionStart take the Context they start from as
     * a parameter.
     */
    public static CoActivitys getInstance() {
        if (mInstance == null) {
            synchronized (CoActivitys.class) {
                if (mInstance == null) {
                    mInstance = new CoActivitys();
                }
            }
        }
        return mInstance;
    }

    /**
     * One listener shared by every clickable view that init binds through $(id, onClick); it
     * dispatches on the view id.
     */
    View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.toplayout:
                // Opens the address manager in mode 1; the chosen address comes back through
                // onActivityResult under REQUESTCODE_ADREESS.
                case R.id.img_selectadress:
                    AddrManageActivity.actionStart(CoActivitys.this, 1, REQUESTCODE_ADREESS);
                    break;

                // Collects the product type ids the coupon screen filters on. For an item flagged
                // as a scheme, the first item's own id list is used.
                case R.id.youhuiquan_layout:
                    List<Integer> typeIds = new ArrayList<Integer>();
                    // An empty list means the order has not loaded yet, so the tap is ignored.
                    if (list.isEmpty()) {
                        break;
                    }
                    if (list.get(0).getIsFangAn()) {
                        Log.e("选择优惠劵", "选择优惠劵" + list.get(0).getIsFangAn());
                        Log.e("选择优惠劵", "选择优惠劵" + list.get(0).getTypeIdList());
                        // If getTypeIdList fails, for instance when it returns null and addAll
                        // throws, the catch falls back to one typeId per item, the same as the
                        // non-scheme branch.
                        try {
                            typeIds.addAll(list.get(0).getTypeIdList());
                        } catch (Exception e) {
                            Log.e("优惠劵错误", "优惠劵错误" + e);
                            if (!list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    Log.e("选择优惠劵", "222222选择优惠劵" + list.get(0).getTypeId());
                                    typeIds.add(list.get(i).getTypeId());
                                }
                            }
                        }

                    } else {
                        Log.e("选择优惠劵", "22222选择优惠劵" + list.get(0).getIsFangAn());
                        if (!list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                Log.e("选择优惠劵", "222222选择优惠劵" + list.get(0).getTypeId());
                                typeIds.add(list.get(i).getTypeId());
                            }
                        }
                    }
                    // All extras travel inside one nested Bundle under the key "bundle".
                    // totalPrice is the order's payment price, or 0 before dingdan has replied.
                    Intent intent = new Intent(CoActivitys.this, MyCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", status);
                    bundle.putInt("enterDoorType", 1);
                    bundle.putSerializable(SHOPPINGCARDIDS, ids);
                    bundle.putString(METHODMAINID, methodId);
                    bundle.putInt(GOUWUCHESTATUS, type);
                    bundle.putDouble(OLD_PRICE, totalPrice);
                    bundle.putSerializable(TYPEIDS, (Serializable) typeIds);
                    intent.putExtra("bundle", bundle);
                    Log.e("优惠劵Bundle", "Bundle" + bundle);
                    startActivityForResult(intent, REQUESTCODE_COUPON);

                    break;


                // The icon buttons also swap the highlighted image, while the radio buttons below
                // only set paymentType. Tapping the Alipay icon repaints it pressed and the WeChat
                // icon normal.
                case R.id.pay_weixin:
                    changeSelectItem(0);
                    paymentType = PAYMENT_WEIXIN;
                    break;
                case R.id.pay_alipay:
                    changeSelectItem(1);
                    paymentType = PAYMENT_ZHIFUBAO;
                    break;
                case R.id.ra_weixin:
                    paymentType = PAYMENT_WEIXIN;
                    break;
                case R.id.ra_zfb:
                    paymentType = PAYMENT_ZHIFUBAO;
                    break;
                case R.id.goto_buy://发起购买请求
                {
                    Log.e("结算ID", "结算ID" + ids);
                    commit();
                }
                break;
                default:
                    break;
            }

        }

    };

    /**
     * Only an address result with RESULT_OK is used; data is read without a null check, so that
     * branch needs an Intent carrying a Serializable AddrModel under "data".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUESTCODE_ADREESS://收货地址
                if (resultCode == RESULT_OK) {
                    final AddrModel addrModel = (AddrModel) data.getExtras()
                            .getSerializable("data");
                    if (addrModel != null) {
                        // The chosen address replaces the default one, so a later init would show
                        // it too.
                        defaultAddrModel = addrModel;
                        userAddressId = defaultAddrModel.getId();

                        // Posting queues the label update on this thread's looper, so it runs
                        // after onActivityResult returns.
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {

                                shoufuman_value.setText(addrModel.getUserName());
                                lianxi_value.setText(addrModel.getPhone());
                                adress_value.setText(addrModel.getAddress());

                            }
                        });

                    }
                }
                return;
            default:
                break;
        }
    }


    /**
     * Turns the products into OrderCommitModel rows and starts a new CoActivitys with them. hzid
     * is stored in this object's boxIds, not in the started screen.
     */
    public void actionSt(Context context, List<QrddInfo.QrddModel> modelList, boolean isFangAn, String hzid) {
        // This local list shadows the field, so the field is untouched.
        List<OrderCommitModel> list = new ArrayList<OrderCommitModel>();
        ArrayList<Integer> idsNew = new ArrayList<Integer>();
        boxIds = hzid;
        Log.e("盒子id", "盒子Id======================" + boxIds);
        Log.e("购物车id", "购物车返回值" + modelList);
        Log.e("购物车id", "购物车  ss返回值" + modelList.toString());
        for (QrddInfo.QrddModel item : modelList) {
            OrderCommitModel orderitem = new OrderCommitModel();
            orderitem.title = item.getProductName();
            orderitem.imgUrl = "";
            orderitem.number = "";
            // A price that is not a number throws NumberFormatException here and no screen is
            // started.
            orderitem.price = Double.parseDouble(item.getProductPrice());
            Log.e("价格", "计算价格----" + item.getProductPrice());
            orderitem.size = "";
            orderitem.name = item.getProductName();
            orderitem.fittingSort = item.getProductSort();
            orderitem.productStorageId = "";
            orderitem.depositId = "";
            orderitem.setIsFangAn(isFangAn);
            orderitem.productId = "" + item.getProductId();
            list.add(orderitem);
            // Cleared for every item, so after any non-empty list methodId is null and commit
            // leaves types as it was.
            methodId = null;
        }
        Intent i = new Intent(context, CoActivitys.class);
        i.putExtra("data", (Serializable) list);
        // idsNew is passed empty; nothing is added to it before the intent is sent.
        i.putExtra("idsNew", idsNew);
        i.putExtra("type", TYPE_SHOPCART);
        i.putExtra("status", 0);//失效标签
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the box id from the starting intent's "HZID" extra. Without extras getExtras()
        // returns null and this line throws. A null box id means queryHousekeeperId never starts
        // dingdan.
        boxIds = getIntent().getExtras().getString("HZID");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_orders;
    }

    /**
     * Only the address list is requested here. init() runs from handleData after it succeeds, or
     * from onFailure when it fails, so until then no views are bound and no click listeners are
     * set.
     */
    @Override
    protected void initViewsAndEvents() {

        getList(1);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Binds every view, attaching onClick to the clickable ones. It fills the address labels from
     * defaultAddrModel, or the placeholder text when no default exists, and starts the housekeeper
     * lookup. That lookup's callbacks use lygjzk, t_gjsy, switchButton3, the price labels and
     * listview, so those must be bound before its reply runs.
     */
    public void init() {
        title_back = (ImageView) $(R.id.title_back, onClick);
        img_selectadress = (ImageView) $(R.id.img_selectadress, onClick);
        imageview = (ImageView) $(R.id.imageview);
        img_selectyouhuiquan = (ImageView) $(R.id.img_selectyouhuiquan, onClick);
        shoufuman_value = (TextView) $(R.id.shoufuman_value);
        layoutzk = (RelativeLayout) $(R.id.layoutzk);
        manjian_zk = (TextView) $(R.id.manjian_zk);
        lianxi_value = (TextView) $(R.id.lianxi_value);
        adress_value = (TextView) $(R.id.adress_value);
        g_nn = (RadioGroup) $(R.id.g_nn);
        dikou = (MyClickButton) $(R.id.dikou);
        if (defaultAddrModel != null) {

            shoufuman_value.setText(defaultAddrModel.getUserName());
            lianxi_value.setText(defaultAddrModel.getPhone());
            adress_value.setText(defaultAddrModel.getAddress());
        } else {
            shoufuman_value.setText("");
            lianxi_value.setText("");
            adress_value.setText("请选择地址");

        }
        queryHousekeeperId();
        youhuiquan_layout = (RelativeLayout) $(R.id.youhuiquan_layout, onClick);
        liuyan = (EditText) $(R.id.liuyan_e);
        youhuiquan_value = (TextView) $(R.id.youhuiquan_value);
        old_price_value = (TextView) $(R.id.old_price_value);
        youhu_value = (TextView) $(R.id.youhu_value);
        heji_value = (TextView) $(R.id.heji_value);
        pay_weixin = (ImageView) $(R.id.pay_weixin, onClick);
        pay_alipay = (ImageView) $(R.id.pay_alipay, onClick);
        weixin = (RadioButton) $(R.id.ra_weixin, onClick);
        zhifubao = (RadioButton) $(R.id.ra_zfb, onClick);

        // Added in this order because changeSelectItem maps index 0 to WeChat and 1 to Alipay.
        btnList.add(pay_weixin);
        btnList.add(pay_alipay);

        lygjzk = (RelativeLayout) $(R.id.lygjzk);
        t_gjsy = (TextView) $(R.id.t_gjsy);
        switchButton3 = (SwitchButton) $(R.id.switchButton3);
        goto_buy = (Button) $(R.id.goto_buy, onClick);
        listview = (ListView) $(R.id.listview);
        listview.setFocusable(false);
        //适配ListView
        CommonUtils.setListViewHeightBasedOnChildren(listview);
    }

    /**
     * Uses the stored user's id to fetch the housekeeper id. On failure only a toast is shown:
     * housekeeperId stays null, dingdan is never started and commit returns without acting.
     */
    private void queryHousekeeperId() {
        Log.e("请求", "请求数据请求管家ID" + CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {

            @Override
            public void onTokenFail() {
                CoActivitys.this.mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                housekeeperId = data.getUserDCid();
                // Only a housekeeper sees the housekeeper row. The stored id is what dingdan() and
                // commit() test against "0", and a null id would throw there.
                if (housekeeperId.equals("0")) {
                    lygjzk.setVisibility(View.GONE);

                } else {
                    try {
                        housekeeperId = data.getUserDCid();
                    } catch (Exception e) {
                        Log.e("信息出错", "信息出错" + e);
                    }
                    lygjzk.setVisibility(View.VISIBLE);

                }
                // dingdan tests housekeeperId in its reply, so it runs once the id is known.
                if (boxIds != null) {
                    dingdan();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }
        });

    }

    /**
     * Fetches the order for boxIds and fills the totals and the product list. datass, saved here,
     * is what commit pays from when housekeeperId is "0".
     */
    private void dingdan() {

        if (boxIds != null) {
            RequestApi.genQureDd(boxIds, new RequestApi.ResponseMoldel<QrddInfo>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                    Log.e("购物车", "购物车失败");
                }

                @Override
                public void onSuccess(final QrddInfo data) {
                    Log.e("购物车", "购物车展示" + data.toString());
                    datass = data;
                    totalPrice = Double.parseDouble(data.getPaymentPrice()); // the amount a coupon's threshold is checked against
                    try {

                        // Label text is built inside try so a failing getter only logs, and the
                        // list is still built below.
                        old_price_value.setText("¥ " + data.getOriginalPrice() + "  CNY");
                        youhu_value.setText(" - ¥" + data.getDepositDeductionPrice() + " CNY");
                    } catch (Exception e) {
                        Log.e("获取信息", "获取信息出错" + e);
                    }

                    // housekeeperId is set in queryHousekeeperId's success callback, which starts
                    // this request. "0" shows totals straight from QrddInfo; any other value asks
                    // genGJYEMYF for balance-adjusted totals.
                    if (housekeeperId.equals("0")) {
                        t_gjsy.setText(" - ¥ " + data.getPayByBalanceSum() + " ");
                        heji_value.setText("  ¥ " + StringUtils.jiadh("" + data.getPaymentPrice()) + "CNY");

                    } else {
                        // The first balance request uses the current useBalance, "1" unless the
                        // switch was toggled earlier. Its reply is stored in datagj, which commit
                        // then uses instead of datass.
                        RequestApi.genGJYEMYF(data.getOrderNo(), useBalance + "", new RequestApi.ResponseMoldel<GjsymyfModel>() {

                            @Override
                            public void onTokenFail() {
                                Log.d("huifu", "tokenFail");
                            }

                            @Override
                            public void onSuccess(GjsymyfModel data) {
                                Log.e("获取支付 方式", "获取支付方式成功");
                                datagj = data;
                                t_gjsy.setText("- ¥ " + data.getPayByBalanceSum() + " ");
                                heji_value.setText("  ¥ " + StringUtils.jiadh("" + data.getPaymentPrice()) + "CNY");
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                Log.e("huifu支付方式失败", errorMsg);

                            }
                        });

                        //开关
                        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                if (isChecked) {
                                    useBalance = 0;
                                } else {
                                    useBalance = 1;
                                }
                                // data here is the captured QrddInfo, not the GjsymyfModel of the
                                // inner callback, so the order number stays the box order's.
                                Log.e("盒子订单信息", data.getOrderNo());
                                RequestApi.genGJYEMYF(data.getOrderNo(), useBalance + "", new RequestApi.ResponseMoldel<GjsymyfModel>() {

                                    @Override
                                    public void onTokenFail() {
                                        Log.d("huifu", "tokenFail");
                                    }

                                    @Override
                                    public void onSuccess(GjsymyfModel data) {
                                        Log.e("获取支付 方式", "获取支付方式成功");
                                        datagj = data;
                                        t_gjsy.setText("- ¥ " + data.getPayByBalanceSum());
                                        heji_value.setText("  ¥ " + StringUtils.jiadh("" + data.getPaymentPrice()) + "CNY");
                                    }

                                    @Override
                                    public void onFailure(int code, String errorMsg) {
                                        Log.e("huifu支付方式失败", errorMsg);

                                    }
                                });
                            }
                        });

                        dikou.setOnMbClickListener(new MyClickButton.OnMClickListener() {
                            @Override
                            public void onClick(boolean isOpen) {

                            }
                        });
                    }

                    //购物车
                    list = new ArrayList<OrderCommitModel>();
                    for (QrddInfo.QrddModel item : data.getProductList()) {
                        OrderCommitModel orderitem = new OrderCommitModel();
                        orderitem.title = item.getProductName();
                        orderitem.imgUrl = "";
                        orderitem.number = "";
                        orderitem.price = Double.parseDouble(item.getProductPrice());
                        Log.e("价格", "计算价格----" + item.getProductPrice());

                        orderitem.size = "";
                        orderitem.name = item.getProductName();
                        orderitem.fittingSort = item.getProductSort();
                        orderitem.productStorageId = "";
                        orderitem.depositId = "";
                        // Every row built here is flagged as not a scheme, unlike actionSt, which
                        // takes the flag from its caller.
                        orderitem.setIsFangAn(false);
                        orderitem.productId = "" + item.getProductId();
                        list.add(orderitem);
                        methodId = null;
                    }
                    ConfirmOrdersAdapter adapter = new ConfirmOrdersAdapter(getContext(), list);
                    listview.setAdapter(adapter);
                    CommonUtils.setListViewHeightBasedOnChildren(listview);

                    // The discount row appears only for more than four products: with 5 rows
                    // layoutzk is shown with data.getDiscount(), and with 4 or fewer it keeps its
                    // layout visibility.
                    if (list.size() > 4) {
                        layoutzk.setVisibility(View.VISIBLE);
                        Log.e("打折商品", list.size() + "打折商品" + data.getDiscount());
                        manjian_zk.setText("" + data.getDiscount());
                    }
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    Log.e("购物车", "购物车失败" + errorMsg);
                }
            });
        }
    }


    /**
     * Asks for one page of 10 addresses. Success and failure both end in init, but a token failure
     * only shows the dialog, so the views stay unbound and no order is loaded.
     */
    public void getList(int page) {
        RequestApi.getAddrList(page, 10, new RequestApi.ResponseMoldel<ListAddr>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(ListAddr data) {
                handleData(data);

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (multiStateView != null) {
                    multiStateView.setViewState(1);
                }
                init();
            }
        });
    }

    /**
     * Only the first address is considered, and it becomes the default only when its status parses
     * to 1. With status "1" the labels show it; with "0" they show the placeholder. A non-numeric
     * status throws NumberFormatException from Integer.valueOf before init runs.
     */
    public void handleData(ListAddr result) {
        if (!result.getUserAddressList().isEmpty() && result.getUserAddressList().get(0) != null) {
            if (Integer.valueOf(result.getUserAddressList().get(0).getStatus()) == 1) {
                defaultAddrModel = result.getUserAddressList().get(0);
                userAddressId = defaultAddrModel.getId();
            }
        }
        init();
    }

    /**
     * Opens the scheme detail screen for fangAn, marking the entry as TYPE_SHOPCART.
     */
    public void actionStart(FangAn fangAn, Context context) {
        Intent intent = new Intent(context, DaPeiDetailsActivity.class);
        intent.putExtra("fangAn", fangAn);
        intent.putExtra("enterType", TYPE_SHOPCART);
        context.startActivity(intent);
    }

    /**
     * Repaints both icons so only the one at index shows pressed. changeSelectItem(1) gives the
     * Alipay icon the press image and the WeChat icon its normal image; an index outside 0 and 1
     * leaves both normal.
     */
    public void changeSelectItem(int index) {

        for (int i = 0; i < btnList.size(); i++) {
            ImageView btn = btnList.get(i);
            if (i == 0) {
                if (i == index) {
                    btn.setImageResource(R.drawable.pay_weixin_btn_press);
                } else {
                    btn.setImageResource(R.drawable.pay_weixin_btn_normal);
                }
            }
            if (i == 1) {
                if (i == index) {
                    btn.setImageResource(R.drawable.pay_alipay_btn_press);
                } else {
                    btn.setImageResource(R.drawable.pay_alipay_btn_normal);
                }
            }
        }
    }

    /**
     * Validates the choice and picks the data to pay from, then hands off to pay(). A null
     * housekeeperId means the lookup has not answered or failed, and the tap is dropped without a
     * message.
     */
    public void commit() {
        if (paymentType == -1) {//选择支付方式
            mToast.showMessage("请选择支付方式", 1000);
            return;
        }
        if (housekeeperId == null) {
            return;
        }
        // Housekeeper id "0" pays from datass, the reply of genQureDd.
        if (housekeeperId.equals("0")) {
            if (methodId != null) {
                types= "0";
            }
            // On the first pass fukuan is 0, so the order number is read and orderId set to 1;
            // later passes keep those and only re-read the price.
            if (fukuan == 0) {
                ordername = "订单商品";
                orderdetail = "商品";
                try {
                    orderno = datass.getOrderNo();
                    // A parse or lookup failure here is logged and the tap ends without calling
                    // pay().
                    orderprice = Double.parseDouble(datass.getPaymentPrice());
                    Log.e("结算价格", "结算价格" + datass);
                    orderId=1;
                } catch (Exception e) {
                    Log.e("去支付失败", "去支付失败" + e);
                    return;
                }

                if (paymentType == PAYMENT_ZHIFUBAO) {
                    orderPayPayMent = 1;
                    Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                    payment=PAYMENT_ZHIFUBAO;
                } else if (paymentType == PAYMENT_WEIXIN) {
                    orderPayPayMent = 0;
                    Log.e("获取支付方式","支付方式--微信 "+paymentType);
                    payment=PAYMENT_WEIXIN;
                }
                fukuan = 1;
                pay();
            } else {
                Log.e("获取支付方式", "支付方式 " + paymentType);
                if (paymentType == PAYMENT_ZHIFUBAO) {
                    Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                    payment=PAYMENT_ZHIFUBAO;
                } else if (paymentType == PAYMENT_WEIXIN) {
                    Log.e("获取支付方式","支付方式--微信 "+paymentType);
                    payment=PAYMENT_WEIXIN;
                }
                ordername = "订单商品";
                orderdetail = "商品";
                // Not inside try, so a null datass or a non-numeric price throws here, unlike the
                // first pass.
                orderprice = Double.parseDouble(datass.getPaymentPrice());
                Log.e("结算价格", "结算价格" + orderprice);
                Log.e("唯一ID", "唯一ID22222222222" + orderId);
                fukuan = 1;
                pay();
            }
        } else {
            // With datagj still null, because the balance reply has not come back, the tap does
            // nothing.
            if (datagj != null) {
                // A payment price of exactly the text "0" means the balance covers the order: a
                // verification code is requested for the account and the code screen opens with
                // the order number under "DDBH", without calling pay(). The comparison is on the
                // string, so only that exact text takes this branch.
                if (datagj.getPaymentPrice().equals("0")) {
                    RequestApi.genMyYZM(CustomPreferences.getUserInfo().getAccountNo(), new RequestApi.ResponseMoldel<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            Log.e("获取验证码成功", "成功过");
                            Intent intent = new Intent(CoActivitys.this, YzmCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("DDBH", datagj.getOrderNo());
                            Log.e("订单编号张三", "订单编号 携带" + datagj.getOrderNo());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            mDialog.closeDialog();
                            mToast.showMessage(errorMsg, 1000);
                            Log.e("测试", "测试+++++shibai  +PeisonInfoA" + code + "错误原因" + errorMsg);
                        }

                        @Override
                        public void onTokenFail() {
                            mDialog.showTokenFailDialog();
                            Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA");
                        }
                    });
                } else {
                    if (methodId != null) {
                        types = "0";
                    }
                    if (fukuan == 0) {
                        ordername = "订单商品";
                        orderdetail = "商品";
                        try {
                            orderno = datagj.getOrderNo();
                            // Appending "" turns a null price into "null", which fails to parse;
                            // the catch then ends the tap before pay().
                            orderprice = Double.parseDouble(datagj.getPaymentPrice() + "");
                            Log.e("结算价格", "结算价格" + orderprice);
                            orderId=1;
                        } catch (Exception e) {
                            return;
                        }

                        if (paymentType == PAYMENT_ZHIFUBAO) {
                            orderPayPayMent = 1;
                            payment=PAYMENT_ZHIFUBAO;
                        } else if (paymentType == PAYMENT_WEIXIN) {
                            orderPayPayMent = 0;
                            payment=PAYMENT_WEIXIN;
                        }
                        fukuan = 1;
                        pay();
                    } else {
                        Log.e("获取支付方式", "支付方式 " + paymentType);
                        if (paymentType == PAYMENT_ZHIFUBAO) {
                            Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                            payment=PAYMENT_ZHIFUBAO;
                        } else if (paymentType == PAYMENT_WEIXIN) {
                            Log.e("获取支付方式","支付方式--微信 "+paymentType);
                            payment=PAYMENT_WEIXIN;
                        }
                        ordername = "订单商品";
                        orderdetail = "商品";
                        orderprice = Double.parseDouble(datagj.getPaymentPrice());
                        Log.e("结算价格", "结算价格" + orderprice);
                        fukuan = 1;
                        pay();
                    }
                }

            }
        }

    }

    /**
     * Tells the server which method the order bh is paid with: pay() sends "0" for WeChat and "1"
     * for Alipay. The reply is only logged, and pay() goes on to the payment call without waiting
     * for it.
     */
    public void fangshi(String bh, String type) {

        RequestApi.genSZZFFS(bh, type, new RequestApi.ResponseMoldel<Object>() {

            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("获取支付 方式", "获取支付方式成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("huifu支付方式失败", errorMsg);
            }
        });
    }

    /**
     * 0 until commit first reaches pay(), then 1 for the life of the screen. It stays 1 after a
     * failed payment, so a retry reuses the first order number and orderId.
     */
    int fukuan = 0;

    // 前往支付方法
    public void pay() {
        // Records the method on the server, then starts the matching payment SDK with
        // onPayListener to report back. orderno, orderprice and orderId must already be set by
        // commit.
        switch (payment) {
            case PAYMENT_WEIXIN://微信支付
            {
                fangshi(orderno, 0 + "");
                // WeChat takes the amount as an int of the smallest unit, so yuan times 100: 12.5
                // becomes 1250. The amount is rounded to the nearest unit.
                double price = orderprice * 100;
                Log.e("微信支付价格", "微信支付价格" + price);
                // Rounding rather than casting matters because doubles are inexact: 19.99 * 100
                // evaluates to 1998.9999999999998, which Math.round turns into 1999 while a plain
                // cast would give 1998.
                int priceInt = (int) Math.round(price);
                Log.e("微信支付", price + "微信支付+++" + price);
                Log.e("微信支付", "微信支付----ordername" + ordername + "orderdetail"
                        + orderdetail + "orderno" + orderno + "微信支付" + priceInt + "mHandler" + mHandler + "onPayListener" +
                        onPayListener.toString() + "设计 ");

                WXManager.pay(this, ordername, orderdetail,
                        orderno, priceInt, orderId, mHandler,
                        onPayListener,0);
                Log.e("微信支付", "微信支付+++" + priceInt);
            }
            break;
            case PAYMENT_ZHIFUBAO://支付宝支付
            {
                fangshi(orderno, 1 + "");
                // Alipay gets the yuan amount as text from the double, so 12.5 is sent as "12.5"
                // and 10 as "10.0".
                ZfbManager.pay(this, ordername, orderdetail, orderno,
                        orderprice + "", orderId, mHandler, onPayListener,0);
                Log.e("支付宝支付", "支付宝支付----ordername" + ordername + "orderdetail" + orderdetail + "orderno" + orderno + "orderprice"
                        + orderprice + "mHandler" + mHandler + "onPayListener" + onPayListener);
            }
            break;
            default:
                break;
        }
    }


    /**
     * Turns the SDK outcome into this screen's result code for a caller that started it for a
     * result.
     */
    OnPayListener onPayListener = new OnPayListener() {

        @Override
        public void onSuccess() {


            Log.e("支付", "支付成功ConfirmOrdeerActivity");
            // Success is the only outcome that closes the screen.
            setResult(RESULT_CODE_PAY_SUCCESS);
            Log.e("支付成功回调订单方法", "订单支付成功 回调方法");
            finish();
        }

        @Override
        public void onFail(String errMsg) {
            Log.e("支付", "支付失败-ConfirmOrdeerActivity--" + errMsg);
            // An empty or null message skips the toast but still sets the fail code. The screen
            // stays open, so the user can pick a method and tap buy again.
            if (errMsg != null && !errMsg.equals("")) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CODE_PAY_FAIL);
        }

        @Override
        public void onConfirmedIn() {
            Log.e("支付", "支付失败-ConfirmOrdeer");
            setResult(RESULT_CODE_PAY_SUCCESS);
        }
    };

    /**
     * Swaps the background to the pressed image on touch down and back on touch up. Returning
     * false leaves the event unconsumed, so the view's own click handling still runs.
     */
    class ButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundResource(R.drawable.loginbtn_bj_normal);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundResource(R.drawable.loginbtn_bj_press);
            }
            return false;
        }
    }
}
