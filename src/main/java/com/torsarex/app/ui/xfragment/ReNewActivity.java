/*
 * Renews or reorders a box: the screen shows the user's remaining count and a delivery address,
 * then either creates a new box order or opens the renewal screen. On start, two asynchronous
 * requests run. The address request goes through handleData into init to fill the address views,
 * and loadResidue replaces the count, again on every onResume. A chosen address comes back from
 * the address manager through onActivityResult and replaces defaultAddrModel and userAddressId,
 * which gate the box action and are forwarded to RePayActivity. The price and commit callbacks
 * fill orderno, orderprice, ordername and orderdetail; pay reads them along with payType, which
 * the result of request 22 sets.
 */
package com.torsarex.app.ui.xfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xmodel.HeZiModel;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.app.ui.xmodel.ZTModel;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

import java.util.HashMap;

//续订 续费页面
public class ReNewActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView i_hzsx;
    private LinearLayout l_hzfy;
    /**
     * ids holds the stored user id read in loadResidue. cishus is the remaining count as text:
     * first the intent's "CISHU" extra, later the server value, and it is forwarded to
     * RePayActivity.
     */
    private String ids, cishus;
    private TextView t_cishu,t_laigehezi,t_xuding;
    private ImageView title_back;
    /**
     * When this is 1, init shows the address block at once instead of waiting for a tap on the
     * add-address button.
     */
    int addressMode;
    /**
     * Passed to AddrManageActivity so that onActivityResult can recognise the returned address
     * selection.
     */
    final int REQUESTCODE_ADREESS = 7777;
    private ImageView dzimg,tjdzs;
    private TextView shoufuman_value;
    private TextView lianxi_value;
    private TextView adress_value;
    private RelativeLayout toplayout;
    /**
     * Placeholder text shown in the address view when no default address is known.
     */
    final String addressStr = "请选择地址";
    private RoundedImageView img_per;
    private String orderno;
    private double orderprice;
    private String ordername;
    private String orderdetail;
    private String payStatus = "1";
    /**
     * Set to 1 by the price callbacks, or parsed from the committed order's id in zhifu.
     */
    private int orderId;
    //选中支付方式 微信 支付宝
    String payType = "1";
    /**
     * Id of the chosen address. A null or empty value blocks the box action in onClick.
     */
    private String userAddressId;
    /**
     * bName, bPhone and bAdress are copied from the chosen address. zhifu sends bName and bPhone
     * with the order.
     */
    private String bName;
    private String bPhone;
    private String bAdress;

    private static final int PAYMENT_ZHIFUBAO = 1;
    /**
     * Stays null until the list request returns a first address with status 1 or the user picks
     * one.
     */
    AddrModel defaultAddrModel;
    int payment;


    /**
     * Starts the screen with no extras. In that case getExtras returns null, so the lookup in
     * getBundleExtras throws, is caught and logged, and cishus stays null until loadResidue
     * answers.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, ReNewActivity.class);
        context.startActivity(i);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle extras1 = getIntent().getExtras();
        try {
            // Reads from the activity's own intent rather than the extras parameter. Any failure
            // here only leaves cishus unset.
            cishus = extras1.getString("CISHU");
        } catch (Exception e) {
            Log.e("回去111信息时报", "获取信失败" + e);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_renews;
    }

    @Override
    protected void initViewsAndEvents() {


        // initView must run first so the views exist before the address callback reaches init and
        // writes into them.
        initView();
        getList(1);
    }

    private void initView() {
        title_back = $(R.id.title_back, this);
        dzimg = $(R.id.img_selectadress, this);
        shoufuman_value = $(R.id.shoufuman_value);
        lianxi_value = $(R.id.lianxi_value);
        adress_value = $(R.id.adress_value);

        tjdzs = $(R.id.tjdzs, this);
        toplayout = $(R.id.toplayout);
        t_cishu = $(R.id.t_cishu);
        t_laigehezi = $(R.id.t_laigehezi, this);
        t_xuding = $(R.id.t_xuding,this);
        // The count from the intent is shown just below, and loadResidue's success callback
        // overwrites it with the server value when its request succeeds.
        loadResidue();
        try {
            // String concatenation does not throw on a null cishus; it renders the word null, so
            // the try only guards the view.
            t_cishu.setText(cishus + " 次");
        } catch (Exception e) {
            Log.e("获取次数", "获取次数" + e);
        }


    }

    //    根据地址列表里面的数据 设置默认地址文本框
    public void init() {
        //添加地址  添加地址按钮隐藏 显示top地址
        tjdzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only swaps the add-address button for the address block. It loads no data
                // and sets no address id.
                tjdzs.setVisibility(View.GONE);
                toplayout.setVisibility(View.VISIBLE);

            }
        });
        // addressMode is not assigned elsewhere in this class, so it keeps its field default of 0
        // unless that changes.
        if (addressMode == 1) {
            tjdzs.setVisibility(View.GONE);
            toplayout.setVisibility(View.VISIBLE);
        }
        // With a default address, the visible fields and bName/bPhone are filled together, so
        // zhifu sends what the user sees.
        if (defaultAddrModel != null) {
            shoufuman_value.setText(defaultAddrModel.getUserName());
            lianxi_value.setText(defaultAddrModel.getPhone());
            bPhone = defaultAddrModel.getPhone();
            bName = defaultAddrModel.getUserName();
            try {
                String adddz = "";
                if (defaultAddrModel.getAddress() != null) {
                    // A leading space is prepended, and a null address gives empty text instead of
                    // the word null.
                    adddz = " " + defaultAddrModel.getAddress();
                }
                adress_value.setText(adddz);
                bAdress = adddz;
            } catch (Exception e) {
                Log.e("选择盒子字段0", "选择盒子字段" + e);
            }
        } else {
            // Without a default address, the views are cleared and the placeholder is shown, but
            // bName, bPhone and bAdress keep any earlier values.
            shoufuman_value.setText("");
            lianxi_value.setText("");
            adress_value.setText(addressStr);
        }
        toplayout = $(R.id.toplayout, this);
    }

    //    获取地址列表 并进行处理显示添加地址或者默认地址
    public void getList(int page) {
        RequestApi.getAddrList(page, 10, new RequestApi.ResponseMoldel<ListAddr>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(ListAddr data) {//成功，获取地址列表
                // Only success reaches handleData. Failure is ignored, so init never runs and the
                // address views stay as the layout defines them.
                handleData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                //失败时不做处理
            }


        });
    }

    public void handleData(ListAddr result) {
        //数据列表判断是否有数据 第1个地址是否默认
        if (!result.getUserAddressList().isEmpty() && result.getUserAddressList().get(0) != null) {
            // The status string is parsed with Integer.valueOf, so a non-numeric status throws
            // NumberFormatException inside the callback.
            if (Integer.valueOf(((AddrModel) result.getUserAddressList().get(0)).getStatus()) == 1) {
                defaultAddrModel = (AddrModel) result.getUserAddressList().get(0);
                userAddressId = defaultAddrModel.getId();
            }
        }
        //设置默认地址
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.toplayout:
                //点击跳转到地址管理 并返回选择地址
                Log.e("点击了跳转地址","点击了跳转地址");
                // Mode 1 and this request code ask the address manager to return a selection,
                // which onActivityResult reads under the key "data".
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
            case R.id.img_selectadress:
                //点击跳转到地址管理 并返回选择地址
                Log.e("点击了跳转地址","点击了跳转地址");
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
            case R.id.t_xuding:
                //续订
                Intent intent =new Intent(getContext(), RePayActivity.class);
                // Unlike the box action, this path makes no address check, so a null userAddressId
                // can be forwarded to RePayActivity.
                Bundle bundles = new Bundle();
                bundles.putString("CISHU",cishus);
                bundles.putString("userAddressId", userAddressId);
                intent.putExtras(bundles);
                startActivity(intent);
                break;
            case R.id.t_laigehezi:
                //来个盒子
                if (userAddressId != null && !userAddressId.equals("")) {
                    // Reached only when an address id is present. Otherwise a toast asks for an
                    // address and no request is sent.
                    createBoxOrder();
                } else {
                       mToast.showMessage("请选择收货地址",1000);
                }
                break;
        }


    }
    //获取剩余次数
    private void loadResidue() {
        // The user id comes from stored user info and is kept in ids for the request.
        ids = CustomPreferences.getUserInfo().getId();
        RequestApi.xZTs(ids, new RequestApi.ResponseMoldel<ZTModel>() {
            @Override
            public void onSuccess(ZTModel data) {
                // cishus is updated as well, so a later tap on the renewal button forwards the
                // server count, not the intent's.
                cishus = data.getResidue() + "";
                t_cishu.setText(data.getResidue()+" 次");
                Log.e("首页状态计算", data.getPhone() + "首页状态计算" + data.getStatus());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failure closes the dialog and logs. The count already on screen is left as it
                // was.
                mDialog.closeDialog();
                Log.e("测试", "测试+++++shibai  +PeisonInfoA" + code + "错误原因" + errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA");
            }
        });
    }
    //来个盒子 新增盒子
    private void createBoxOrder() {
        Log.e("打印盒子信息", "打印盒子信息");
        // Sends the user id and address id. On success the user sees a toast and ZFcgActivity
        // opens, and this screen stays on the back stack.
        RequestApi.genXjhz(CustomPreferences.getUserInfo().getId(), userAddressId,
                new RequestApi.ResponseMoldel<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.e("支付--------", "盒子列表" + data.toString());
                        mToast.showMessage("新增盒子成功",1000);
                        ZFcgActivity.actionStart(mContext);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mDialog.closeDialog();
                        Log.e("失败防暑", "失败" + errorMsg);
                    }

                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                        Log.e("失败暑", "失败");
                    }
                });
    }
    //获取盒子价格 并跳转到支付方式选择页面
    private void hezis() {
            HashMap<String, String> productMap = new HashMap<>();
            // A one-entry product map; its key and value are sent unchanged to the price request.
            productMap.put("713", "0");
            Log.e("打印盒子信息", "打印盒子信息" + productMap.entrySet().toString());
            RequestApi.genPrice(CustomPreferences.getUserInfo().getId(), userAddressId, productMap, new RequestApi.ResponseMoldel<PriceModel>() {
                @Override
                public void onSuccess(PriceModel data) {
                    Log.e("支付--------", "盒子列表" + data.toString());
                    ordername = "订单商品";
                    orderdetail = "商品";
                    orderno = data.getOrderNo();
                    // parseDouble throws NumberFormatException if the payment price is not
                    // numeric, so this intent would then not start.
                    orderprice = Double.parseDouble(data.getPaymentPrice());
                    orderId = 1;
                    Log.e("唯一ID", "唯一ID" + orderId);
                    Intent intent = new Intent(ReNewActivity.this, XZActivty.class);
                    Bundle bundles = new Bundle();
                    // The same PriceModel is stored under "DATA" through the bundle and again
                    // under "DATAS" as a direct extra, and both end up in the intent's extras.
                    bundles.putSerializable("DATA",data);
                    intent.putExtras(bundles);
                    Log.e("传递信息", "差滴信222息" + data.toString());
                    intent.putExtra("DATAS", data);
                    startActivity(intent);
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    mDialog.closeDialog();
                    Log.e("失败防暑", "失败" + errorMsg);
                }

                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                    Log.e("失败暑", "失败");
                }
            });
        }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after RePayActivity or a payment screen,
        // so the count stays current. On first start it repeats the call made from initView.
        loadResidue();
    }

    //获取盒子价格 并跳转到支付方式选择页面
    private void loadBoxPrice() {
        Log.e("打印盒子信息", "打印盒子信息------");
        HashMap<String, String> productMap = new HashMap<>();
        // Same flow as hezis, differing only in the product key sent, and it also opens XZActivty
        // with the returned PriceModel.
        productMap.put("700", "0");
        Log.e("打印盒子信息", "打印盒子信息" + productMap.entrySet().toString());
        RequestApi.genPrice(CustomPreferences.getUserInfo().getId(), userAddressId, productMap, new RequestApi.ResponseMoldel<PriceModel>() {
            @Override
            public void onSuccess(PriceModel data) {
                Log.e("支付--------", "盒子列表" + data.toString());
                ordername = "订单商品";
                orderdetail = "商品";
                orderno = data.getOrderNo();
                orderprice = Double.parseDouble(data.getPaymentPrice());
                orderId = 1;
                Log.e("唯一ID", "唯一ID" + orderId);
                Intent intent = new Intent(ReNewActivity.this, XZActivty.class);
                Bundle bundles = new Bundle();
                bundles.putSerializable("DATA",data);
                intent.putExtras(bundles);
                Log.e("传递信息", "差滴信222息" + data.toString());
                intent.putExtra("DATAS", data);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                Log.e("失败防暑", "失败" + errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("失败暑", "失败");
            }
        });
    }
    //提交订单
    private void zhifu() {
        // The stored account number is sent as the phone, together with the address id and the
        // recipient's bPhone and bName captured by init or the address result.
        String phone = CustomPreferences.getUserInfo().getAccountNo();
        RequestApi.XorderCommit(phone,
                "1", userAddressId, bPhone, bName, new RequestApi.ResponseMoldel<HeZiModel>() {
                    @Override
                    public void onSuccess(HeZiModel data) {
                        Log.e("支付--------", "支付接口---------------------ConfrimOrderActivity" + data.toString());
                        Log.e("支付", "支付"+data.getOrderId());
                        mDialog.closeDialog();
                        ordername = "订单商品";
                        orderdetail = "商品";
                        orderno = data.getOrderNo();
                        // Here the price arrives already numeric, unlike the string parsed in the
                        // price callbacks.
                        orderprice = data.getPaymentPrice();
                        // parseInt throws NumberFormatException for a non-numeric order id, which
                        // stops the rest of this callback.
                        orderId = Integer.parseInt(data.getOrderId());
                        Log.e("唯一ID", "唯一ID" + orderId);
                        Intent intent = new Intent(ReNewActivity.this, XZActivty.class);
                        Bundle bundles = new Bundle();
                        bundles.putSerializable("DATA",data);
                        intent.putExtras(bundles);
                        Log.e("传递信息", "差滴信息" + data.getPhone());
                        Log.e("传递信息", "差滴信222息" + data.toString());
                        intent.putExtra("DATAS", data);
                       startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mDialog.closeDialog();
                        Log.e("失败防暑", "失败" + errorMsg);
                    }

                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                        Log.e("失败暑", "失败");
                    }
                });

    }
    //根据支付方式 微信和支付宝 发起支付
    public void pay() {
        // payType "0" selects WeChat Pay and "1" selects Alipay. Any other value opens the method
        // picker under request code 22.
        if (payType.equals("0")) {
            //参数：orderno 订单号 /支付方式
            fangshi(orderno, "0");
            // The amount is sent to WeChat Pay in cents, rounded to the nearest cent, so 12.5
            // becomes 1250.
            double price = orderprice * 100;
            Log.e("微信支付价格", "微信支付价格" + price);
            // Rounding instead of truncating matters for values like 0.29: the product is
            // 28.999999999999996, which a plain cast would turn into 28, while Math.round gives
            // 29.
            int priceInt = (int) Math.round(price);
            Log.e("微信支付", price + "微信支付+++" + price);
            Log.e("微信支付", "微信支付----ordername" + ordername + "orderdetail" + orderdetail + "orderno" + orderno + "微信支付"
                    + priceInt + "mHandler" + mHandler + "onPayListener" + onPayListener.toString() + "设计 ");
            WXManager.pay(this, ordername, orderdetail, orderno,
                    priceInt, 1, mHandler, onPayListener, 1);
            Log.e("微信支付", "微信支付+++" + priceInt);
            // The screen finishes right after handing the order to WeChat Pay, while the Alipay
            // branch leaves it open.
            finish();
        } else if (payType.equals("1")) {
            // fangshi reports the chosen method to the server without waiting for its answer.
            // Alipay then gets the amount as a decimal string, for example 12.5 becomes "12.5".
            fangshi(orderno, "1");
            //支付宝
            ZfbManager.pay(this, ordername, orderdetail, orderno,
                    orderprice + "", 1, mHandler,
                    onPayListener, 1);
            Log.e("支付宝支付", "支付宝支付----ordername" + ordername + "orderdetail"
                    + orderdetail + "orderno" + orderno + "orderprice"
                    + orderprice + "mHandler" + mHandler + "onPayListener"
                    + onPayListener);
        } else {
            mToast.showMessage("请选择支付方式", 1000);
            Intent intent = new Intent(this, XZActivty.class);

            // Only payType is updated when the picker returns; pay is not called again from
            // onActivityResult.
            startActivityForResult(intent, 22);
        }
    }

    //支付方式接口
    public void fangshi(String bh, String type) {
        // bh is the order number and type is the method code. Every outcome, including token
        // failure, is only logged, and no dialog is shown.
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
     * Maps payment outcomes to activity result codes: 200 for success or confirmation in progress,
     * and 201 for failure.
     */
    OnPayListener onPayListener = new OnPayListener() {
        @Override
        public void onSuccess() {
            Log.e("支付", "支付成功ConfirmOrdeerActivity");
            //支付成功回调
            ReNewActivity.this.setResult(200);
            Log.e("支付成功回调订单方法", "订单支付成功 回调方法");

        }

        @Override
        public void onFail(String msg) {
            Log.e("支付", "支付失败-ConfirmOrdeerActivity--" + msg);
            // The toast is shown only for a non-empty message, so silent failures still set 201.
            if (msg != null && !msg.equals("")) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
            ReNewActivity.this.setResult(201);
        }

        @Override
        public void onConfirmedIn() {
            Log.e("支付", "支付失败-ConfirmOrdeer");

            ReNewActivity.this.setResult(200);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        switch (requestCode) {
            //选择支付方式后的返回
            case 22:
                Log.e("选择的", requestCode + "选择的" + resultCode);

                if (resultCode == RESULT_OK) {
                    // The picker's "zhifu" extra replaces payType as is.
                    String zhifu = data.getStringExtra("zhifu");
                    payType = zhifu;
                    Log.e("选中的", "选中的+" + payType);
                }
                break;
            case REQUESTCODE_ADREESS:
                if (resultCode == Activity.RESULT_OK) {
                    // The selected address arrives as a Serializable under "data". A null value
                    // returns early and keeps the earlier selection.
                    final AddrModel addrModel = (AddrModel) data.getExtras().getSerializable("data");
                    Log.e("获取地址", "获取地址" + addrModel);
                    if (addrModel == null) {
                        return;
                    }
                    defaultAddrModel = addrModel;
                    // The model and id are replaced at once, so the box action sees the new
                    // address even before the posted view update runs.
                    userAddressId = defaultAddrModel.getId();
                    // The view update is posted to run after onActivityResult returns, on the
                    // looper of the thread that creates this Handler.
                    new Handler().post(new Runnable() {
                        public void run() {
                            shoufuman_value.setText(addrModel.getUserName());
                            lianxi_value.setText(addrModel.getPhone());
                            // defaultAddrModel is the same object as addrModel here, so the
                            // recipient fields match the text just shown.
                            bPhone = defaultAddrModel.getPhone();
                            bName = defaultAddrModel.getUserName();
                            try {
                                String adddz = "";
                                if (defaultAddrModel.getAddress() != null) {
                                    adddz = " " + defaultAddrModel.getAddress();
                                }
                                adress_value.setText(adddz);
                                bAdress = adddz;
                            } catch (Exception e) {
                                Log.e("获取地址", "获取地址" + e);
                            }

                        }
                    });
                }
        }
    }


}
