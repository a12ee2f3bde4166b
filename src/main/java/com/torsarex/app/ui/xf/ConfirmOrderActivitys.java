package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.torsarex.app.model.PriceByCouponInfoModel;
import com.torsarex.app.model.PropertyModel;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.torsarex.app.ui.activity.MyCouponActivity;
import com.torsarex.app.ui.adapter.ConfirmOrdersAdapter;
import com.torsarex.app.ui.hh.MyClickButton;
import com.torsarex.app.ui.hh.YzmCodeActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.ui.xmodel.NOrderModel;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.StringUtils;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrderActivitys extends BaseActivity{
    /**
     * Values of paymentType and payment; pay() switches on them, and -1 in paymentType means no
     * method has been picked yet.
     */
    public static final int PAYMENT_WEIXIN = 0;
    public static final int PAYMENT_ZHIFUBAO = 1;

    /**
     * Result codes given to setResult from onPayListener: 200 on success or when onConfirmedIn
     * fires, 201 on failure.
     */
    public static final int RESULT_CODE_PAY_SUCCESS = 200;
    public static final int RESULT_CODE_PAY_FAIL = 201;
    public static final int REQUEST_CODE_ORDER_PAY = 101;
    MultiStateView multiStateView;

    /**
     * Order kinds stored in type and forwarded both to getAppPriceByCoupon and, under
     * GOUWUCHESTATUS, to the coupon screen; the actionStarts launcher also uses TYPE_SHOPCART for
     * deposit items.
     */
    public static final int TYPE_SHOPCART = 0;
    public static final int TYPE_NOW_PAY = 2;
    public static final int TYPE_DAPEIFA = 3;

    /**
     * Bundle keys under which the coupon click passes ids, typeIds, methodId, the current price
     * and type to MyCouponActivity.
     */
    private static final String SHOPPINGCARDIDS = "SHOPPINGCARDIDS";
    private static final String TYPEIDS = "TYPEIDS";
    private static final String METHODMAINID = "METHODMAINID";
    private static final String OLD_PRICE = "OLD_PRICE";
    private static final String GOUWUCHESTATUS = "GOUWUCHESTATUS";
    ImageView imageview;
    ImageView backView;
    TextView back_text;
    private RelativeLayout toplayout;
     private EditText liuyan;
     RelativeLayout youhuiquan_layout;
     TextView youhuiquan_value;
     TextView youhu_value;
     TextView adress_value;
     TextView old_price_value;
     private RelativeLayout layoutzk;
     private TextView manjian_zk;
    TextView heji_value;
      ImageView pay_weixin;
      ImageView pay_alipay;
    TextView shoufuman_value;
    TextView lianxi_value;
    ImageView img_selectadress;
    ImageView img_selectyouhuiquan;
    ListView listview;
    Button goto_buy;
    AddrModel defaultAddrModel;
    /**
     * Static, so it outlives any one screen and is shared by all instances; getBundleExtras
     * replaces it with the launching Intent's idsNew list, which holds cart ids for cart items and
     * deposit ids for deposit items.
     */
    static ArrayList<Integer> ids=new ArrayList<>(); //购物车id
    /**
     * Static and never read from the Intent: the launchers write it before startActivity, the cart
     * launchers setting it to null and the plan launcher setting it to the plan id, and it is sent
     * with every price request and cart order.
     */
    static String methodId;
    static FangAn backFangAn;
    UserOrderContent userOrderContent;
    /**
     * Object returned by getInstance; the system creates its own separate instance for every
     * launch through an Intent.
     */
    private static ConfirmOrderActivitys mInstance;
    NOrderModel datas;
    RadioButton weixin;
    RadioButton zhifubao;
    private CheckBox checkBox;
    private String orderdetail; //订单详细描述
    private String ordername;   //订单标题
    private int orderId;        //唯一ID
    private String orderno;     //订单号
    /**
     * Amount in yuan given to pay(); filled from the placeOrder reply, datas or datass just before
     * pay runs.
     */
    Double orderprice;          //订单价
    private int orderPayPayMent;
    private TextView t_gjsy;
    /**
     * Last genGJYEMYF reply; commit's branch for a gjid other than "0" pays its order number and
     * price, and does nothing while it is still null.
     */
    private GjsymyfModel datass;
    private RadioGroup g_nn;
    private RelativeLayout lygjzk;
    private double yhj;
    private MyClickButton dikou;
    private SwitchButton switchButton3;
    /**
     * Starts at "0" and keeps that value if the cxgjid request fails, so huoquprice then skips
     * genGJYEMYF and commit takes the datas branch.
     */
    private String gjid="0";

    /**
     * Sent as a string to genGJYEMYF: 1 at start, 0 while switchButton3 is checked or dikou
     * reports its right side, 1 otherwise; the last toggle of either control wins.
     */
    private int gdk=1;
    /**
     * One of the TYPE_ constants, read in getBundleExtras.
     */
    int type;

    /**
     * Null until a coupon is chosen; updatePriceData uses the null case to tell a base-price reply
     * from a coupon-price reply.
     */
    String userCouponId;
    String userCouponName;

    private ImageView title_back;
    private double ccs;
    private double zksp;
    private String yhprice;
    private String flags;

    /**
     * Read only when type is TYPE_NOW_PAY; otherwise it stays 0.
     */
    int gouWuCheId;

    public ConfirmOrderActivitys() {
    }

    /**
     * Lazily creates one shared object under the class lock, checking null again inside the lock
     * so two racing callers cannot each create one.
     */
    public static ConfirmOrderActivitys getInstance() {
        if (mInstance == null) {
            synchronized (ConfirmOrderActivitys.class) {
                if (mInstance == null) {
                    mInstance = new ConfirmOrderActivitys();
                }
            }
        }
        return mInstance;
    }



    /**
     * Placeholder shown in adress_value when no default address was found.
     */
    final String addressStr = "请选择地址";
    /**
     * Filled in init with the WeChat button at index 0 and the Alipay button at index 1, the
     * indexes changeSelectItem relies on.
     */
    List<ImageView> btnList = new ArrayList<ImageView>();



     /**
      * Items on the order, from the Intent. huoquprice, the coupon click and commit read index 0,
      * so the list must not be empty. Its first item's depositId chooses the cart path (null) or
      * the deposit path.
      */
     List<OrderCommitModel> list = new ArrayList<>();
     String types = null;
     /**
      * Stays -1 until a payment button or radio is tapped; commit refuses to proceed while it is
      * -1.
      */
     int paymentType = - 1;
    /**
     * Price passed to the coupon screen as OLD_PRICE and to orderCommit; it is set from the first
     * price reply and never from later coupon replies, so it stays the pre-coupon amount.
     */
    double totalPrice = 0.0;


    /**
     * Request codes for startActivityForResult; onActivityResult matches on them.
     */
    final int REQUESTCODE_COUPON = 6666;
    final int REQUESTCODE_ADREESS = 7777;


    /**
     * Every shown launcher leaves this at 0: the cart launchers put 0 and the others put nothing,
     * which getInt reads as 0; it is forwarded to the coupon screen.
     */
    int status;
    /**
     * Value pay() switches on, copied from paymentType by commit just before pay is called; a
     * value other than the two PAYMENT_ constants makes pay do nothing.
     */
    int payment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the coupon and address requests are handled; other request codes and result codes
        // are ignored.
        switch (requestCode){
            case REQUESTCODE_COUPON:
                // The coupon screen answers with 1111 rather than RESULT_OK; any other result,
                // such as a back press, keeps the current coupon.
                if(resultCode==1111){
                    Log.e("优惠劵返回DAta","222优惠劵"+data.getExtras().toString() );
                    userCouponId=data.getExtras().getString("userCouponId");
                    userCouponName=data.getExtras().getString("userCouponName");
                    Log.e("优惠劵id","优惠劵ID"+userCouponId);
                    Log.e("优惠劵名字","优惠劵名字"+userCouponName);

                    // The re-pricing is posted through a Handler on this thread's looper, so it
                    // runs after onActivityResult returns.
                    final Handler handler = new Handler();
                    Runnable runn = new Runnable() {
                        public void run() {
                            updatePriceByCoupon(userCouponId);
                        }
                    };
                    handler.post(runn);

                }

                break;

            case REQUESTCODE_ADREESS:
                // A null model is skipped, leaving the previous address and userAddressId in
                // place.
                if(resultCode==RESULT_OK){
                    final AddrModel addrModel=(AddrModel) data.getExtras().getSerializable("data");
                    if(addrModel!=null){
                        defaultAddrModel=addrModel;
                        // orderCommit and saveAddress send userAddressId, so a picked address only
                        // reaches the order through this field.
                        userAddressId=defaultAddrModel.getId();
                        Handler handler = new Handler();

                        Runnable runn = new Runnable() {
                            public void run() {
                                shoufuman_value.setText(addrModel.getUserName());
                                lianxi_value.setText(addrModel.getPhone());
                                adress_value.setText(addrModel.getAddress());
                            }
                        };

                        handler.post(runn);
                    }
                }
                break;
        }
    }
    /**
     * Set from the default address in handleData or from the picker; null if neither gave one.
     */
    String userAddressId;

    /**
     * Asks the server to price the order with the given coupon. huoquprice calls it with null to
     * get the base price of cart items, and the coupon picker calls it with the chosen id.
     */
    public void updatePriceByCoupon(String userCouponId) {

        Log.e("根据订单id 计算价格","订单id 计算价格"+"userCouponId"+userCouponId+"ids"+ids+"methodId"+methodId+"订单类型"+type);
        // Failures and token failures only log, so the shown prices stay as they were.
        RequestApi.getAppPriceByCoupon(userCouponId, ids, methodId, type, new RequestApi.ResponseMoldel<PriceByCouponInfoModel>() {

            @Override
            public void onTokenFail() {
                Log.e("计算价格","计算价格onTokenFail");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("计算价格",code+"onFailure"+errorMsg);

            }

            @Override
            public void onSuccess(PriceByCouponInfoModel data) {
                Log.e("重新计算价格","计算价格成功"+data.toString());
                updatePriceData(data);
            }
        });


    }

    /**
     * Posts the view update through a Handler on the calling thread's looper. It writes the coupon
     * name, discount and payment price, and for deposit orders it stores the price in datas so
     * commit pays the discounted amount.
     */
    public  void updatePriceData(final PriceByCouponInfoModel data){
        Handler handler = new Handler();
        Runnable runn = new Runnable() {
            public void run() {
                Log.e("优惠劵",""+userOrderContent+"优惠劵名字"+userCouponName+"优惠"+userAddressId);

                Log.e("优惠劵","优惠劵呵呵"+data.toString());
                youhuiquan_value.setText(userCouponName);
                youhu_value.setText(data.getDiscountPrice());
                heji_value.setText(data.getPaymentPrice());
                if (datas != null) {
                    datas.setPaymentPrice(data.getPaymentPrice()); // commit() pays the coupon price
                } else if (userCouponId == null) { // cart items: their price before any coupon
                    // Example: a first reply of "300" sets totalPrice to 300.0; a later coupon
                    // reply of "270" changes heji_value only, and 300.0 is still sent as
                    // OLD_PRICE.
                    totalPrice = Double.parseDouble(data.getPaymentPrice());
                    old_price_value.setText("¥ " + StringUtils.jiadh(data.getPaymentPrice()) + "  CNY");
                }
            }
        };

        handler.post(runn);


    }


    /**
     * Launches checkout for cart rows: each row becomes an OrderCommitModel without depositId, so
     * the screen takes the cart path, and each cart id goes into idsNew.
     */
    public static void actionStart(Context context, List<GouwucheModel.ShopCartList> modelList, boolean isFangAn) {
        List<OrderCommitModel> list = new ArrayList<>();
        ArrayList<Integer> idsNew=new ArrayList<>();
        Log.e("购物车id","购物车返回值"+modelList);

        Log.e("购物车id","购物车返回值"+modelList.toString());
        for (GouwucheModel.ShopCartList item : modelList) {
            OrderCommitModel orderItem = new OrderCommitModel();
            orderItem.title = item.getName();
            orderItem.imgUrl = item.getImg();

            orderItem.number = "" + item.getNumber();
            orderItem.price = item.getPrice();
            Log.e("价格","计算价格----"+item.getPrice());


            orderItem.size = item.getSize();
            orderItem.introduce = item.getIntroduce();
            orderItem.name = item.getName();
            orderItem.setTypeId(item.getTypeId());
            orderItem.setIsFangAn(isFangAn);
            orderItem.productId = "" + item.getId();
            // Integer.valueOf converts the cart id for the ArrayList<Integer> that getBundleExtras
            // reads with getIntegerArrayList.
            idsNew.add(Integer.valueOf(item.getCartId()));
            list.add(orderItem);
            // Clears the static plan id for each row; with an empty modelList the loop never runs
            // and an earlier methodId survives.
            methodId= null;
        }
        Intent i = new Intent(context, ConfirmOrderActivitys.class);
        i.putExtra("data", (Serializable) list);
        i.putExtra("idsNew",idsNew);
        i.putExtra("type", TYPE_SHOPCART);
        i.putExtra("status",0);
        context.startActivity(i);
    }



    /**
     * Instance launcher for deposit items. Each item carries depositId, productStorageId and
     * fittingSort, so huoquprice and commit take the deposit path, and idsNew holds deposit ids
     * instead of cart ids.
     */
    public void actionStarts(Context context, List<HzyfModel.HzyfInfo> modelList, boolean isFangAn) {
        List<OrderCommitModel> list = new ArrayList<>();
        ArrayList<Integer> idsNew=new ArrayList<>();
        Log.e("购物车id","购物车返回值"+modelList);

        Log.e("购物车id","购物车  ss返回值"+modelList.toString());
        for (HzyfModel.HzyfInfo item : modelList) {
            OrderCommitModel orderItem = new OrderCommitModel();
            orderItem.title = item.getProductName();
            orderItem.imgUrl = item.getImg();

            orderItem.number = item.getNumber();
            // The price arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException before the screen opens.
            orderItem.price = Double.parseDouble(item.getProductPrice());
            Log.e("价格","计算价格----"+item.getProductPrice());

            orderItem.size = item.getProductSize();
            orderItem.name = item.getProductName();
            orderItem.fittingSort = item.getProductSort();
            orderItem.productStorageId = item.getProductStorageId();
            orderItem.depositId = item.getDepositId();

            orderItem.setIsFangAn(isFangAn);
            orderItem.productId = "" + item.getProductId();
            idsNew.add(Integer.valueOf(item.getDepositId()));
            list.add(orderItem);
            methodId= null;

        }
        Intent i = new Intent(context, ConfirmOrderActivitys.class);
        i.putExtra("data", (Serializable) list);
        i.putExtra("idsNew",idsNew);
        i.putExtra("type", TYPE_SHOPCART);
        i.putExtra("status",0);
        context.startActivity(i);
    }

    /**
     * Buy now: the one cart row the server keeps for it (status 2), checked out as TYPE_NOW_PAY.
     */
    public static void actionStart(Context context, int gouwucheId, String name, double price, int typeId) {
        // The single item gets no depositId or productId, so the screen prices and orders it
        // through the cart path with gouwucheId as its only id.
        OrderCommitModel orderItem = new OrderCommitModel();
        orderItem.name = name;
        orderItem.price = price;
        orderItem.setTypeId(typeId);
        List<OrderCommitModel> list = new ArrayList<>();
        list.add(orderItem);
        actionStart(context, list, TYPE_NOW_PAY, gouwucheId, null);
    }

    /**
     * Items the calling screen lists: buy now (TYPE_NOW_PAY with its cart id) or an outfit plan
     * (TYPE_DAPEIFA with the plan's id as methodId).
     */
    public static void actionStart(Context context, List<OrderCommitModel> list, int type, int gouwucheId, String fangAnId) {
        // A gouwucheId of 0 adds nothing, so a plan order arrives with an empty ids list and
        // relies on methodId in the price and order requests.
        ArrayList<Integer> idsNew = new ArrayList<>();
        if (gouwucheId != 0) {
            idsNew.add(gouwucheId);
        }
        // Set statically before startActivity, because getBundleExtras does not read a plan id
        // from the Intent.
        methodId = fangAnId;
        Intent i = new Intent(context, ConfirmOrderActivitys.class);
        i.putExtra("data", (Serializable) list);
        i.putExtra("idsNew", idsNew);
        i.putExtra("type", type);
        i.putExtra("gouwucheId", gouwucheId);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Unchecked cast; each launcher shown here puts a List<OrderCommitModel> under "data".
        list = (List<OrderCommitModel>) extras.getSerializable("data");
        // Overwrites the static ids, so the most recently opened checkout decides the ids every
        // instance sends.
        ids=extras.getIntegerArrayList("idsNew");
        type = extras.getInt("type");

        if(type==TYPE_NOW_PAY){
            gouWuCheId=extras.getInt("gouwucheId");
        }
        status=extras.getInt("status");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_orders;
    }

    /**
     * The views are not bound here. getList answers first, and handleData or onFailure then calls
     * init().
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
     * Binds the views, fills in the address and starts the price and steward requests. It runs
     * only once the address list request has answered.
     */
    public void init() {


        title_back=$(R.id.title_back);





        img_selectadress=$(R.id.img_selectadress,onClick);
        imageview=$(R.id.imageview);
        img_selectyouhuiquan=$(R.id.img_selectyouhuiquan,onClick);

        shoufuman_value=$(R.id.shoufuman_value);//收件人




        layoutzk=$(R.id.layoutzk);
        manjian_zk=$(R.id.manjian_zk);







        lianxi_value=$(R.id.lianxi_value);//联系电话
        adress_value=$(R.id.adress_value);
        // handleData sets defaultAddrModel only when the first saved address has status 1;
        // otherwise the receiver fields start empty and show the placeholder.
        if(defaultAddrModel!=null){
            shoufuman_value.setText(defaultAddrModel.getUserName());
            lianxi_value.setText(defaultAddrModel.getPhone());
            adress_value.setText(defaultAddrModel.getAddress());
        }else {
                shoufuman_value.setText("");
                lianxi_value.setText("");
                adress_value.setText(addressStr);

        }

         toplayout=$(R.id.toplayout,onClick);//////收货人

         youhuiquan_layout=$(R.id.youhuiquan_layout,onClick);//////优惠券
         liuyan=$(R.id.liuyan_e);//////留言框
         youhuiquan_value=$(R.id.youhuiquan_value);///////优惠券名称
         old_price_value=$(R.id.old_price_value);////////原价
         youhu_value=$(R.id.youhu_value);////////优惠
         heji_value=$(R.id.heji_value);////////合计


        lygjzk=$(R.id.lygjzk); //////可用管家账户
        t_gjsy=$(R.id.t_gjsy);/////管家使用
        g_nn=$(R.id.g_nn);
        checkBox=$(R.id.checkBox);
        dikou=$(R.id.dikou);
        switchButton3=$(R.id.switchButton3);
        // cxgjid runs only after lygjzk, t_gjsy, checkBox, switchButton3 and dikou are bound,
        // because its reply and the huoquprice reply it triggers use those views.
        cxgjid(); ////////判断此用户是不是管家

        pay_weixin= $(R.id.pay_weixin,onClick);//////////微信支付
        pay_alipay= $(R.id.pay_alipay, onClick);////////支付宝支付
        weixin=$(R.id.ra_weixin, onClick);
        zhifubao=$(R.id.ra_zfb, onClick);
        // Appended on every init call; changeSelectItem only styles indexes 0 and 1, so these two
        // must be the first entries.
        btnList.add(pay_weixin);
        btnList.add(pay_alipay);
         goto_buy = $(R.id.goto_buy, onClick);
        listview = $(R.id.listview);
        listview.setFocusable(false);
        ConfirmOrdersAdapter adapter = new ConfirmOrdersAdapter(getContext(), list);
        listview.setAdapter(adapter);

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Called after setAdapter, so the adapter's rows are in place when the list height is set.
        CommonUtils.setListViewHeightBasedOnChildren(listview);
    }

    /**
     * Fetches gjid for the logged-in user, shows or hides lygjzk by it, then starts huoquprice;
     * after a token failure huoquprice is never called and no price is loaded.
     */
    private void cxgjid() {//判断是管家还是不是管家
        Log.e("请求","请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                gjid = data.getUserDCid();
                if (gjid.equals("0")) {
                    lygjzk.setVisibility(View.GONE);//非管家

                } else {//是管家
                    try {
                        gjid = data.getUserDCid();
                    } catch (Exception e) {
                        Log.e("信息出错","信息出错"+e);
                    }
                    lygjzk.setVisibility(View.VISIBLE);
                }
                // huoquprice checks gjid in its reply, so it runs once gjid is known.
                huoquprice();
            }

            // A failed request leaves gjid at "0" and still loads the price.
            @Override
            public void onFailure(int code, String errorMsg) {
                huoquprice();
            }
        });

    }

    /**
     * Loads the first price. Cart items go to updatePriceByCoupon(null). Deposit items go to
     * genNorder, whose reply fills the prices and sets datas and totalPrice. When gjid is not "0",
     * that reply also wires the switch and dikou to request genGJYEMYF again.
     */
    private void huoquprice() {////////获取原价和支付方式
        if (list.get(0).getDepositId() == null) { // cart items (no deposit): priced by their cart ids
            updatePriceByCoupon(null);
            return;
        }
        // Maps each productId to its productStorageId; two items with the same productId keep only
        // the later storage id.
        HashMap<String, String> productStorageMap = new HashMap<>();
        for(int i=0;i<list.size();i++) {
            productStorageMap.put(list.get(i).getProductId(), list.get(i).getProductStorageId());
        }
        Log.e("请求","请求数据"+flags);
        RequestApi.genNorder("0","7", list.get(0).getDepositId(),productStorageMap,new RequestApi.ResponseMoldel<NOrderModel>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            // Failure is silent: prices stay blank and datas stays null, so commit's gjid "0"
            // branch hits the null datas and returns.
            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(final NOrderModel data) {
               old_price_value.setText("¥ "+ StringUtils.jiadh(data.getOriginalPrice()+"")+"  CNY");
               youhu_value.setText(" - ¥"+data.getDepositDeductionPrice()+" CNY");
               datas=data;
               totalPrice = Double.parseDouble(data.getPaymentPrice()); // the amount a coupon's threshold is checked against
               heji_value.setText("  ¥ " +StringUtils.jiadh(data.getPaymentPrice()+"")+"CNY");

                Log.e("对错","对错"+checkBox.isChecked());
                // With a gjid other than "0", the first genGJYEMYF request uses gdk 1 and its
                // reply replaces heji_value and datass.
                if(gjid.equals("0")){
                    lygjzk.setVisibility(View.GONE);//非管家
                    heji_value.setText("  ¥ " +StringUtils.jiadh(data.getPaymentPrice()+"")+"CNY");

                }else {

                    RequestApi.genGJYEMYF(data.getOrderNo(), gdk+"",new RequestApi.ResponseMoldel<GjsymyfModel>() {
                        @Override
                        public void onTokenFail() {
                            Log.d("huifu","tokenFail");
                        }
                        @Override
                        public void onSuccess(GjsymyfModel data) {
                            Log.e("获取支付 方式","获取支付方式成功");
                            datass=data;
                            t_gjsy.setText("- ¥ "+data.getPayByBalanceSum()+" ");///////管家使用
                            heji_value.setText("  ¥ " +StringUtils.jiadh(data.getPaymentPrice()+"")+"CNY");
                        }
                        @Override
                        public void onFailure(int code, String errorMsg) {
                            Log.e("huifu支付方式失败",errorMsg);
                        }
                    });
                    // Listeners are attached only inside this reply, so toggling before genNorder
                    // answers changes no price; each toggle sends the order number captured from
                    // this reply.
                    switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                            if(isChecked){
                                gdk=0;

                            }else {
                                gdk=1;

                            }
                            RequestApi.genGJYEMYF(data.getOrderNo(), gdk+"",new RequestApi.ResponseMoldel<GjsymyfModel>() {
                                @Override
                                public void onTokenFail() {
                                    Log.d("huifu","tokenFail");
                                }
                                @Override
                                public void onSuccess(GjsymyfModel data) {
                                    Log.e("获取支付 方式","获取支付方式成功");
                                    datass=data;
                                    t_gjsy.setText("- ¥ "+data.getPayByBalanceSum()+" ");///////管家使用
                                    heji_value.setText("  ¥ " +StringUtils.jiadh(data.getPaymentPrice()+"")+"CNY");
                                }
                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    Log.e("huifu支付方式失败",errorMsg);
                                }
                            });


                        }
                    });
                    // dikou does the same as the switch, and a reply from either overwrites
                    // datass, so commit pays whichever price answered last.
                    dikou.setOnMbClickListener(new MyClickButton.OnMClickListener() {
                        @Override
                        public void onClick(boolean isRight) {
                            if(isRight){
                                gdk=0;
                            }else {
                                gdk=1;
                            }
                            Log.e("盒子订单信息",data.getOrderNo());
                            RequestApi.genGJYEMYF(data.getOrderNo(), gdk+"",new RequestApi.ResponseMoldel<GjsymyfModel>() {
                                @Override
                                public void onTokenFail() {
                                    Log.d("huifu","tokenFail");
                                }
                                @Override
                                public void onSuccess(GjsymyfModel data) {
                                    Log.e("获取支付 方式","获取支付方式成功");
                                    datass=data;
                                    t_gjsy.setText("- ¥ "+data.getPayByBalanceSum()+" ");///////管家使用
                                    heji_value.setText("  ¥ " +StringUtils.jiadh(data.getPaymentPrice()+"")+"CNY");
                                }
                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    Log.e("huifu支付方式失败",errorMsg);
                                }
                            });
                        }
                    });


                }

                // The discount row appears only for more than four items: five items show it, four
                // do not.
                if(list.size()>4){

                    layoutzk.setVisibility(View.VISIBLE);
                    Log.e("打折商品",list.size()+"打折商品"+data.getDiscount());
                    manjian_zk.setText(data.getDiscount()+"");
                }


                Log.e("打印成功信息","打印成功信息+data"+data);
            }
        });
    }

    /**
     * Loads only the given page of ten addresses; handleData looks at its first entry alone.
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
                // multiStateView is only touched when set; init runs even on failure so the screen
                // still opens with the placeholder address.
                if (multiStateView != null) {
                    multiStateView.setViewState(1);
                }
                init();
            }
        });
    }

    /**
     * Picks the default address, then continues startup with init; an empty list or a first entry
     * whose status is not 1 leaves defaultAddrModel null.
     */
    public void handleData(ListAddr result) {
        // 第一个地址为默认地址时直接选用
        if (!result.getUserAddressList().isEmpty() && result.getUserAddressList().get(0) != null
                && Integer.valueOf(((AddrModel) result.getUserAddressList().get(0)).getStatus()) == 1) {
            defaultAddrModel = (AddrModel) result.getUserAddressList().get(0);
            userAddressId = defaultAddrModel.getId();
        }
        init();
    }


    /**
     * Opens DaPeiDetailsActivity for the given plan with enterType 0; it does not open this
     * checkout.
     */
    public void actionStart(FangAn fangAn, Context context) {
        Intent intent = new Intent(context, DaPeiDetailsActivity.class);
        intent.putExtra("fangAn", fangAn);
        intent.putExtra("enterType", 0);
        context.startActivity(intent);
    }

    /**
     * Shows the pressed image for the button at index and the normal image for the other; an index
     * other than 0 or 1 shows both as normal.
     */
    public void changeSelectItem(int index) {
        for (int i = 0; i < btnList.size(); i++) {
            ImageView btn = btnList.get(i);
            if (i == 0){
                if (i == index)
                    btn.setImageResource(R.drawable.pay_weixin_btn_press);
                else
                    btn.setImageResource(R.drawable.pay_weixin_btn_normal);
            }
            if (i == 1){
                if (i == index)
                    btn.setImageResource(R.drawable.pay_alipay_btn_press);
                else
                    btn.setImageResource(R.drawable.pay_alipay_btn_normal);
            }



        }

    }


    /**
     * Swaps the background between press and normal on down and up; returning false leaves the
     * touch to the view's own click handling.
     */
    class ButtonTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                view.setBackgroundResource(R.drawable.loginbtn_bj_normal);
            }
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                view.setBackgroundResource(R.drawable.loginbtn_bj_press);
            }
            return false;
        }
    }
    /**
     * Dispatches by view id for every view bound with onClick in init.
     */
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
                case R.id.toplayout://点击收货人
                    // Both the receiver row and its arrow open the address picker with
                    // REQUESTCODE_ADREESS, answered in onActivityResult.
                    AddrManageActivity.actionStart(ConfirmOrderActivitys.this, 1, REQUESTCODE_ADREESS);
                    break;
                case R.id.img_selectadress://选择收货人
                    AddrManageActivity.actionStart(ConfirmOrderActivitys.this, 1, REQUESTCODE_ADREESS);
                    break;
                case R.id.youhuiquan_layout://点击优惠卷

                    // Builds the type ids passed to the coupon screen. A plan item contributes its
                    // own typeId list. Each item contributes its typeId when the first item is not
                    // a plan or when its list cannot be added.
                    List<Integer> typeIds=new ArrayList<>();
                    if(list.get(0).getIsFangAn()){
                        Log.e("选择优惠劵","选择优惠劵"+list.get(0).getIsFangAn());
                        // addAll throws NullPointerException on a null list, and this catch turns
                        // that into the per-item fallback.
                        try{
                            typeIds.addAll(list.get(0).getTypeIdList());
                        }catch (Exception e){
                            Log.e("优惠劵错误","优惠劵错误"+e);
                            if(!list.isEmpty()){
                                for(int i=0;i<list.size();i++){
                                    Log.e("选择优惠劵","222222选择优惠劵"+list.get(0).getTypeId());
                                    typeIds.add(Integer.valueOf(list.get(i).getTypeId()));
                                }
                            }
                        }

                    }else{
                        Log.e("选择优惠劵","22222选择优惠劵"+list.get(0).getIsFangAn());
                        if(!list.isEmpty()){
                            for(int i=0;i<list.size();i++){
                                Log.e("选择优惠劵","222222选择优惠劵"+list.get(0).getTypeId());
                                typeIds.add(Integer.valueOf(list.get(i).getTypeId()));
                            }
                        }
                    }

                    Intent intent=new Intent( ConfirmOrderActivitys.this, MyCouponActivity.class);
                    Bundle bundle=new Bundle();//Bundle 主要用于传递数据；它保存的数据，是以key-value(键值对）的形式存在的。
                    bundle.putInt("status",status);
                    bundle.putInt("enterDoorType",1);
                    bundle.putSerializable(SHOPPINGCARDIDS, ids);
                    bundle.putString(METHODMAINID, methodId);
                    bundle.putInt(GOUWUCHESTATUS,type);
                    // totalPrice is the pre-coupon amount, so each coupon pick sends the same base
                    // as OLD_PRICE.
                    bundle.putDouble(OLD_PRICE,totalPrice);
                    bundle.putSerializable(TYPEIDS, (Serializable) typeIds);
                    intent.putExtra("bundle",bundle);

                    Log.e("优惠劵Bundle","Bundle"+bundle);
                    // Answered in onActivityResult with result code 1111.
                    startActivityForResult(intent, REQUESTCODE_COUPON);
                    break;
                // The image buttons change their artwork and paymentType; the radio buttons below
                // only change paymentType.
                case R.id.pay_weixin:
                    changeSelectItem(0);

                    paymentType=PAYMENT_WEIXIN;
                    break;
                case R.id.pay_alipay:
                    changeSelectItem(1);
                    paymentType=PAYMENT_ZHIFUBAO;
                    break;
                case R.id.ra_weixin:
                    paymentType=PAYMENT_WEIXIN;
                    break;
                case R.id.ra_zfb:
                    paymentType=PAYMENT_ZHIFUBAO;
                    break;

                case R.id.goto_buy://去购买
                    Log.e("结算ID","结算ID"+ids);
                        commit();

                    break;
            }
        }
    };
    int fukuan=0;
    /**
     * Starts payment for the path set by the first item: cart items get a server order once and
     * are then paid; deposit items are paid with the order number from datas or, when gjid is not
     * "0", from datass.
     */
    public void commit() {
        if (paymentType == -1) {
            mToast.showMessage("请选择支付方式", 1000);

        } else {
            if (list.get(0).getDepositId() == null) { // cart items: the order is placed once, then paid
                payment = paymentType;
                // orderno stays null until placeOrder succeeds, so a retry after a failed or
                // cancelled payment pays the same order instead of placing another.
                if (orderno == null) {
                    placeOrder();
                } else {
                    pay();
                }
                return;
            }
            if (datas != null) { // box items: the order takes the chosen address and note
                // saveAddress is asynchronous; payment starts below without waiting for its reply.
                saveAddress(datas.getOrderNo());
            }
            Log.e("管家ID","管家ID");
            if(gjid.equals("0")){
                if (methodId != null) {
                    Log.e("methodId", methodId+"methoId");
                    types = "0";

                }


                Log.e("支付申请",
                        "支付+++"+"ids"+ids+
                        "methodId"+methodId+
                        "types"+types+
                        "paymentType 支付方式"+paymentType+
                        "heji_vale"+heji_value.getText().toString()+
                        "优惠的"+youhu_value.getText().toString()+
                        "实际价格"+ CommonUtils.formatDouble(totalPrice)+
                        "userCouponId"+userCouponId+
                        "userAddressId"+userAddressId+
                        "mark"+liuyan.getText().toString());

                // fukuan 0 means no payment was started yet: order number and price are read from
                // datas, and any failure, such as datas being null, ends commit quietly.
                if(fukuan==0){
                    ordername = "订单商品";
                    orderdetail = "商品";
                    try{
                        orderno = datas.getOrderNo();
                        orderprice = Double.parseDouble(datas.getPaymentPrice());
                        Log.e("结算价格","结算价格"+orderprice);
                        // orderId is fixed at 1 on this path, unlike placeOrder, which takes it
                        // from the server.
                        orderId=1;
                    }catch (Exception e){
                        Log.e("去支付失败","去支付失败"+e);
                        return;
                    }


                    if (paymentType == PAYMENT_ZHIFUBAO) {
                        orderPayPayMent = 1;
                        Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                        payment=PAYMENT_ZHIFUBAO;

                    } else if (paymentType == PAYMENT_WEIXIN) {
                        orderPayPayMent = 0;
                        Log.e("获取支付方式", "支付方式--微信 "+paymentType);
                        payment=PAYMENT_WEIXIN;

                    }
                    // Set before pay, so a later tap takes the else branch, which keeps orderno
                    // and only re-reads the price and method.
                    fukuan=1;
                    pay();

                }else {
                    Log.e("获取支付方式","支付方式 "+paymentType);
                    if (paymentType == PAYMENT_ZHIFUBAO) {
                        Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                        payment=PAYMENT_ZHIFUBAO;

                    } else if (paymentType == PAYMENT_WEIXIN) {
                        Log.e("获取支付方式", "支付方式--微信 "+paymentType);
                        payment=PAYMENT_WEIXIN;

                    }

                    ordername = "订单商品";
                    orderdetail = "商品";
                    // The price is re-read on each tap, so a coupon applied after the first
                    // attempt is paid on the next one.
                    orderprice = Double.parseDouble(datas.getPaymentPrice());
                    Log.e("结算价格","结算价格"+orderprice);
                    Log.e("唯一ID","唯一ID22222222222"+orderId);
                    fukuan=1;
                    pay();
                    Log.e("带厕所","待测试");

                }
            }else{
                Log.e("支付","请求支付");
                // While datass is null, because genGJYEMYF has not answered or has failed, the tap
                // does nothing.
                if (datass != null) {
                    //如果产生管家订单
                    Log.e("去付款", "去付款"+datass.getPaymentPrice());

                    // Only the exact string "0" takes this branch: instead of paying, a code is
                    // requested for the account and YzmCodeActivity is opened with the order
                    // number under "DDBH".
                    if (datass.getPaymentPrice().equals("0")) {
                        Log.e("获取免费购买",CustomPreferences.getUserInfo().getAccountNo()+"获取免费购买");
                        RequestApi.genMyYZM(CustomPreferences.getUserInfo().getAccountNo(),new RequestApi.ResponseMoldel<Object>( ) {

                            //发送成功
                            @Override
                            public void onSuccess(Object data) {
                                Log.e("获取验证码成功","成功过");
                                Intent intent=new Intent(ConfirmOrderActivitys.this, YzmCodeActivity.class);
                                Bundle bundle=new Bundle();//Bundle 主要用于传递数据；它保存的数据，是以key-value（键值对）的形式存在的。
                                bundle.putString("DDBH",datass.getOrderNo());
                                Log.e("订单编号测试","订单编号 携带2222"+datass.getOrderNo());

                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            //失败
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                mDialog.closeDialog();
                                mToast.showMessage(errorMsg, 1000);
                                Log.e("测试", "测试+++++shibai  +PeisonInfoA"+code+"错误原因"+errorMsg );
                            }

                            //token失效
                            @Override
                            public void onTokenFail() {
                                mDialog.showTokenFailDialog();

                                Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA" );
                            }
                        });
                    } else {
                        if (methodId != null) {
                            types = "0";
                        }

                        // Same first-tap and repeat-tap handling as the gjid "0" branch, reading
                        // from datass instead of datas.
                        if(fukuan==0){
                            ordername = "订单商品";
                            orderdetail = "商品";
                            try{
                                orderno = datass.getOrderNo();
                                orderprice = Double.parseDouble(datass.getPaymentPrice()+"");
                                Log.e("结算价格","结算价格"+orderprice);
                                orderId=1;
                            }catch (Exception e){
                                return;
                            }


                            if (paymentType == PAYMENT_ZHIFUBAO) {
                                orderPayPayMent = 1;
                                payment=PAYMENT_ZHIFUBAO;

                            } else if (paymentType == PAYMENT_WEIXIN) {
                                orderPayPayMent = 0;
                                payment=PAYMENT_WEIXIN;

                            }
                            fukuan=1;
                            pay();

                        }else {
                            Log.e("获取支付方式","支付方式 "+paymentType);
                            if (paymentType == PAYMENT_ZHIFUBAO) {
                                Log.e("获取支付方式","支付方式--支付宝 "+paymentType);
                                payment=PAYMENT_ZHIFUBAO;

                            } else if (paymentType == PAYMENT_WEIXIN) {
                                Log.e("获取支付方式", "支付方式--微信 "+paymentType);
                                payment=PAYMENT_WEIXIN;

                            }
                            ordername = "订单商品";
                            orderdetail = "商品";
                            orderprice = Double.parseDouble(datass.getPaymentPrice());
                            Log.e("结算价格","结算价格"+orderprice);
                            Log.e("唯一ID","唯一ID22222222222"+orderId);
                            fukuan=1;
                            pay();

                        }
                    }
                }

            }

        }
    }

    /**
     * Puts the chosen address and note on the box order; a failure is shown, payment goes on.
     */
    private void saveAddress(String orderNo) {
        // userAddressId and the note are sent as they are; a null address id reaches the request
        // unchanged.
        RequestApi.genXGDZ(orderNo, userAddressId, liuyan.getText().toString(), new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("订单地址", "订单地址已保存");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }

    /**
     * Orders the cart items with the chosen address, coupon, note and pay type, then pays the order
     * number and price the server answers.
     */
    private void placeOrder() {
        // Sends the text shown in heji_value and youhu_value, formatting included, alongside
        // totalPrice formatted by CommonUtils.
        RequestApi.orderCommit(ids, methodId, types, paymentType, heji_value.getText().toString(), youhu_value.getText().toString(),
                CommonUtils.formatDouble(totalPrice), userCouponId, userAddressId, liuyan.getText().toString(), null,
                new RequestApi.ResponseMoldel<PropertyModel>() {
                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }

                    @Override
                    public void onSuccess(PropertyModel data) {
                        ordername = "订单商品";
                        orderdetail = "商品";
                        // Storing orderno makes commit pay this order on later taps instead of
                        // placing a new one.
                        orderno = data.getOrderNo();
                        orderprice = Double.parseDouble(data.getPaymentPrice());
                        orderId = data.getOrderId();
                        pay();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // On failure orderno stays null, so the next tap places the order again.
                        mToast.showMessage(errorMsg, 1000);
                    }
                });
    }

    /**
     * Tells the server which payment type the order uses; the reply is only logged and pay goes on
     * without waiting for it.
     */
    public   void fangshi(String bh,String type){
        RequestApi.genSZZFFS( bh,type,new RequestApi.ResponseMoldel<Object>( ) {
            @Override
            public void onTokenFail() {
                Log.d("huifu","tokenFail");
            }

            @Override
            public void onSuccess(Object data) {

                Log.e("获取支付 方式","获取支付方式成功");

            }
            @Override
            public void onFailure(int code, String errorMsg) {

                Log.e("huifu支付方式失败",errorMsg);
            }
        });

    }

    /**
     * Hands the order to the chosen payment wrapper. ordername, orderdetail, orderno, orderprice
     * and orderId must be filled first. If payment is not one of the PAYMENT_ constants, nothing
     * happens.
     */
    public void pay() {
        switch (payment) {

            case PAYMENT_WEIXIN:
                fangshi(orderno,"0");
                // WeChat takes the amount in fen as an int. The yuan price is multiplied by 100
                // and rounded to the nearest fen, so 12.5 becomes 1250.
                double price=orderprice * 100;
                Log.e("微信支付价格","微信支付价格"+price);

                // Rounding rather than truncating matters because 19.99 * 100 is
                // 1998.9999999999998 in double; Math.round gives 1999 while a plain cast would
                // give 1998.
                int priceInt=(int)Math.round(price);
                Log.e("微信支付", price+"微信支付+++" + price);

                Log.e("微信支付","微信支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"微信支付"+priceInt +"mHandler"+mHandler+"onPayListener"+onPayListener.toString() +"设计 ");
                WXManager.pay(this, ordername, orderdetail, orderno,priceInt, orderId, mHandler, onPayListener,0);
                Log.e("微信支付", "微信支付+++"+priceInt );
                break;


            case PAYMENT_ZHIFUBAO:
                fangshi(orderno,"1");
                // Alipay takes the yuan amount as Double's string form, so 12.5 is sent as "12.5"
                // and 300 as "300.0".
                ZfbManager.pay(this, ordername, orderdetail, orderno, orderprice + "", orderId, mHandler, onPayListener,0);
                Log.e("支付宝支付","支付宝支付----ordername"+ordername+"orderdetail"+orderdetail+"orderno"+orderno+"orderprice"+orderprice +"mHandler"+mHandler+"onPayListener"+onPayListener );
                break;

        }
    }

    /**
     * Result of either payment wrapper: success sets 200 and closes the screen; failure sets 201
     * and keeps it open for another try; onConfirmedIn sets 200 but keeps the screen open.
     */
    OnPayListener onPayListener = new OnPayListener() {
        @Override
        public void onSuccess() {
            Log.e("支付","支付成功ConfirmOrdeerActivity");
            setResult(RESULT_CODE_PAY_SUCCESS);
            Log.e("支付成功回调订单方法","订单支付成功 回调方法");

            finish();
        }

        @Override
        public void onFail(String errorInfo) {

            Log.e("支付","支付失败-ConfirmOrdeerActivity--"+errorInfo);
            // A null or empty message skips the toast.
            if (errorInfo != null && !errorInfo.equals("")){
                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
            }
            setResult(RESULT_CODE_PAY_FAIL);

        }

        @Override
        public void onConfirmedIn() {
            Log.e("支付", "支付失败-ConfirmOrdeer");
            setResult(RESULT_CODE_PAY_SUCCESS);
        }
    };

}
