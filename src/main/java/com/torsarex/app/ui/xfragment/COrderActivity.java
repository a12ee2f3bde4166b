/*
 * Confirms an order before payment: it loads the user's first page of addresses, shows one as the
 * default, and lets the user pick a different address and a delivery frequency. getList triggers
 * init through its callbacks, and init binds the views and fills the delivery date; no view field
 * may be touched before that. zhifu commits the order and stores the order number, price and ID,
 * which pay later reads to start WXManager or ZfbManager according to payMethod. onActivityResult
 * feeds back the chosen address (request 7777) and the chosen payment method (request 22), and
 * onPayListener turns the payment outcome into this activity's result code.
 */
package com.torsarex.app.ui.xfragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.torsarex.app.ui.xmodel.HeZiModel;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.pay.OnPayListener;
import com.torsarex.pay.ali.ZfbManager;
import com.torsarex.pay.wx.WXManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 确认订单页面
 *
 */

public class COrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to AddrManageActivity as the request code and matched in onActivityResult, so both
     * places must keep using this one constant.
     */
    final int REQUESTCODE_ADREESS = 7777;              //  选择地址请求码
    final String addressStr = "请选择地址";            //  提示选择地址
    private static final int PAYMENT_ZHIFUBAO = 1;     //  支付宝支付码
    private ImageView dzimg;                             //  第一条  选择收货地址点击图片
    private TextView lianxi_value;                        //    手机号码
    private TextView shoufuman_value;                      //   收货人
    private TextView adress_value;                         //    地址
    private TextView sh_time;                              //   收货时间
    private TextView plxz;                                 //    频率选择
    private TextView qr_zhifu;                             //    确认支付
    private LinearLayout pl;                               //    频率选择点击按钮
    /**
     * Set when the wheel dialog opens and on every wheel selection; it is sent as the frequency in
     * XorderCommit.
     */
    private String pls;                                    //   选择的频率
    private RelativeLayout toplayout;                             //   收货地址点击按钮
    AddrModel defaultAddrModel;                            //   默认地址的实体类
    /**
     * Only non-null once handleData accepts a status-1 address or an address comes back from
     * AddrManageActivity; the pay button checks it before committing.
     */
    private String userAddressId;                          //    用户地址ID
    private String bAdress;                                //    收货地址
    private String bName;                                  //    收货人
    private String bPhone;                                 //    收货人手机号
    private String ordername;                              // 子订单名
    private String orderdetail;
    /**
     * The order fields below are written only in zhifu's success callback and read by pay, so pay
     * depends on a committed order.
     */
    private String orderno;                              //  订单号
    private double orderprice;                          // 订单对的价格
    private int orderId;                                   //  支付需要的订单ID
    /**
     * Filled in initViewsAndEvents; clicks are dispatched after that method returns, so the wheel
     * dialog always sees the three entries.
     */
    private String[] listsize;
    int payment;

    /*
    * 启动页面方法
    *
    * */

    public static void actionStart(Context context) {
        // Starts with no extras, which is why getBundleExtras has nothing to read.
        Intent i = new Intent(context, COrderActivity.class);
        context.startActivity(i);
    }

    //  获取内容布局
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_corder;
    }

    //  获取Bundle参数
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    //  初始化元素点击
    @Override
    protected void initViewsAndEvents() {
        initTitleBar("确认订单", true);
        // init() binds every view and calls shijian() from handleData after the address
        // request succeeds, or from onFailure when it fails. Until one of them runs the view
        // fields stay null.
        getList(1);
        // Index order matters: the dialog preselects index 1, so moving entries changes the
        // default frequency.
        listsize = new String[3];
        listsize[0] = "一个月1次";
        listsize[1] = "两个月1次";
        listsize[2] = "三个月1次";
    }

    //  初始化各个元素
    public void init() {
        //  初始化标题栏
        initTitleBar("确认订单", true);
        // The two-argument calls also pass this activity, and onClick handles exactly those IDs:
        // the address image, the frequency row, the pay button and toplayout.
        dzimg = $(R.id.img_selectadress, this);
        shoufuman_value = $(R.id.shoufuman_value);
        lianxi_value = $(R.id.lianxi_value);
        adress_value = $(R.id.adress_value);
        sh_time = $(R.id.sh_time);
        plxz = $(R.id.plxz);
        pl = $(R.id.pl, this);
        qr_zhifu = $(R.id.qr_zhifu, this);
        // defaultAddrModel is only set by handleData when the first address has status 1, so
        // without such an address the fields stay empty and the prompt text is shown.
        if (defaultAddrModel != null) {
            shoufuman_value.setText(defaultAddrModel.getUserName());
            lianxi_value.setText(defaultAddrModel.getPhone());
            bPhone = defaultAddrModel.getPhone();
            bName = defaultAddrModel.getUserName();
            try {
                String adddz = "";
                if (defaultAddrModel.getAddress() != null) {
                    // The leading space is kept in both the label and bAdress; a null address
                    // leaves both as an empty string.
                    adddz = " " + defaultAddrModel.getAddress();
                }
                adress_value.setText(adddz);
                bAdress = adddz;
            } catch (Exception e) {
                Log.e("选择盒子字段0", "选择盒子字段" + e);
            }
        } else {
            shoufuman_value.setText("");
            lianxi_value.setText("");
            adress_value.setText("请选择地址");
        }
        toplayout = $(R.id.toplayout, this);
        // Called last because it writes to sh_time, which is bound above.
        shijian();
    }


    //  设置时间方法
    private void shijian() {
//  获得当前日期对象
        long currentTime1 = System.currentTimeMillis();
        Date curDate = new Date(currentTime1);
        // The pattern gives text such as 2024年05月09日, with literal year, month and day characters
        // between zero-padded numbers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String riqi = simpleDateFormat.format(curDate);
        //  获得当前日期的未来15天后的日期时间对象
        long currentTime = System.currentTimeMillis();
        // 1000*60*60*24*15 is 1,296,000,000 and is computed in int before being added to the long;
        // it fits, but 25 days (2,160,000,000) would pass the int maximum of 2,147,483,647. riqi,
        // today's date, is only logged; the label shows the date 15 days ahead.
        Date cu = new Date(currentTime + 1000 * 60 * 60 * 24 * 15);
        String riqis = simpleDateFormat.format(cu);
        Log.e("获取年月日", riqis + "获取年月日" + riqi);
        sh_time.setText("" + riqis);

    }

    //  获取地址列表
    public void getList(int page) {
        // Requests page 1 with a page size of 10; only the first entry of the returned list is
        // ever examined.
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
                // Still calls init so the screen gets bound and usable even when the address list
                // cannot be loaded.
                mToast.showMessage(errorMsg, 1000);
                init();
            }
        });
    }

    //  处理成功获取的数据
    public void handleData(ListAddr result) {
        // Guards against an empty list and a null first entry before reading its status.
        if (!result.getUserAddressList().isEmpty() && result.getUserAddressList().get(0) != null) {
            // Only a status of 1 makes the first address the default; any other value leaves the
            // address fields unset, and the user must pick one.
            if (Integer.valueOf(result.getUserAddressList().get(0).getStatus()) == 1) {
                defaultAddrModel = result.getUserAddressList().get(0);
                userAddressId = defaultAddrModel.getId();
            }
        }
        // Runs whether or not a default was found, so init always follows a successful load.
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the address row and its image open the same picker, passing 1 and request code
            // 7777; the chosen address comes back through onActivityResult.
            case R.id.toplayout:
                Log.e("点击了跳转地址", "点击了跳转地址");
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
            case R.id.img_selectadress:
                Log.e("点击了跳转地址", "点击了跳转地址");
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
            case R.id.pl:
                try {
                    final LayoutInflater inflater = LayoutInflater.from(this);
                    //获取视图
                    final View outerView = inflater.inflate(R.layout.wheel_view, null);
                    //获取控件
                    Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                    // Offset 1 with three items; setSeletion(1) below picks the middle entry.
                    wv.setOffset(1);
                    wv.setItems(Arrays.asList(listsize));
                    Log.e("listsize.", listsize[1] + "默认为1设置选择" + " 框的 默认值" + listsize.length);
                    // Index 1 preselects "两个月1次" and the label shows it at once. pls follows
                    // the label, so dismissing the dialog keeps the frequency it shows.
                    wv.setSeletion(1);
                    plxz.setText("" + listsize[1]);
                    pls = listsize[1];
                    // Each scroll stop overwrites both the label and pls, so the last wheel
                    // position wins without pressing the button.
                    wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                            plxz.setText(item);
                            pls = item;
                        }
                    });
                    //创建一个弹出窗口
                    new AlertDialog
                            .Builder(this)
                            .setView(outerView)
                            .setPositiveButton("确定", onck)
                            .show();
                } catch (Exception e) {

                }
                break;
            case R.id.qr_zhifu:
                // payMethod starts as "1", so the address check runs by default. payMethod becomes null only
                // when the result from XZActivty carries no "zhifu" extra.
                if (payMethod != null) {                   // 点击时判断是否有选择支付方式
                    try {
                        // Blocks the commit until an address ID exists; the address may come from
                        // handleData or the picker.
                        if (userAddressId == null) {
                            mToast.showMessage("请先选择邮寄地址", 1000);
                        } else {
                            Log.e("打印数据", "打印数据" + userAddressId);
                            zhifu();
                        }
                    } catch (Exception e) {
                    }
                } else {                         //没有选择支付方式时 打开选择支付方式页面
                    // Request code 22 is handled in onActivityResult, which stores the returned
                    // "zhifu" extra in payMethod.
                    Intent intent = new Intent(this, XZActivty.class);
                    startActivityForResult(intent, 22);
                }
                break;
            default:
                break;
        }
    }

    private String zfzt = "1";
    //  点击确认支付时提交订单
    private void zhifu() {
        // The account number of the stored user is sent as the ordering phone, separate from
        // bPhone, the recipient's phone from the address.
        String phone = CustomPreferences.getUserInfo().getAccountNo();
        // pls stays null until the frequency dialog has been opened.
        RequestApi.XorderCommit(phone, pls, userAddressId, bPhone, bName, new RequestApi.ResponseMoldel<HeZiModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("失败暑", "失败");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg + "code" + code, 1000);
                Log.e("失败防暑", "失败" + errorMsg);
            }

            @Override
            public void onSuccess(HeZiModel data) {
                Log.e("支付--------", "支付接口---------------------ConfrimOrderActivity" + data.toString());
                Log.e("支付", "支付" + data.getOrderId());
                mDialog.closeDialog();
                // Fixed name and detail strings used by pay as the order's description for both
                // payment managers.
                ordername = "订单商品";
                orderdetail = "商品";
                orderno = data.getOrderNo();
                orderprice = data.getPaymentPrice();
                // The server returns the order ID as a string; it is parsed here because both
                // payment managers take an int.
                orderId = Integer.parseInt(data.getOrderId());
                Log.e("唯一ID", "唯一ID" + orderId);
                // XZActivty is started with startActivity here, not for a result, so request code
                // 22 is not involved on this path.
                Intent intent = new Intent(COrderActivity.this, XZActivty.class);
                Bundle bundles = new Bundle();
                bundles.putSerializable("DATA", data);
                intent.putExtras(bundles);
                Log.e("传递信息", "差滴信息" + data.getPhone());
                Log.e("传递信息", "差滴信222息" + data.toString());
                // The price is passed a second time as a string inside PriceModel under "DATAS",
                // next to the full HeZiModel under "DATA".
                PriceModel price = new PriceModel();
                price.setOrderNo(data.getOrderNo());
                price.setPaymentPrice(String.valueOf(data.getPaymentPrice()));
                intent.putExtra("DATAS", price);
                startActivity(intent);
            }
        });
    }

    //  调用支付
    public void pay() {
        // "0" selects WXManager and "1" selects ZfbManager; any other value, including one from a
        // result without "zhifu", falls to the last branch.
        if (payMethod.equals("0")) {
            fangshi(orderno, "0");
            // WeChat takes the amount in fen, so yuan is multiplied by 100; 12.5 becomes 1250. The
            // product is rounded to the nearest fen.
            double price = orderprice * 100;
            Log.e("微信支付价格", "微信支付价格" + price);
            // Rounding matters for amounts like 0.29: 0.29 * 100 is 28.999999999999996 in double,
            // which a plain int cast would make 28 fen, while Math.round gives 29.
            int priceInt = (int) Math.round(price);
            Log.e("微信支付", price + "微信支付+++" + price);
            Log.e("微信支付", "微信支付----ordername" + ordername + "orderdetail" + orderdetail + "orderno" + orderno + "微信支付" + priceInt + "mHandler" + mHandler + "onPayListener" + onPayListener.toString() + "设计 ");
            WXManager.pay(this, ordername, orderdetail, orderno, priceInt, orderId, mHandler, onPayListener, 1);
            Log.e("微信支付", "微信支付+++" + priceInt);
            // Only the WXManager path finishes this activity right after starting payment; the
            // ZfbManager path stays open.
            finish();
        } else if (payMethod.equals("1")) {
            fangshi(orderno, "1");
            // ZfbManager takes the amount in yuan as text, so orderprice is concatenated
            // unchanged, for example 12.5 becomes "12.5".
            ZfbManager.pay(this, ordername, orderdetail, orderno, "" + orderprice, orderId, mHandler, onPayListener, 1);

            Log.e("支付宝支付", "支付宝支付----ordername" + ordername + "orderdetail" + orderdetail + "orderno" + orderno + "orderprice" + orderprice + "mHandler" + mHandler + "onPayListener" + onPayListener);
        } else {
            mToast.showMessage("请选择支付方式", 1000);
            Intent intent = new Intent(this, XZActivty.class);
            startActivityForResult(intent, 22);
        }
    }
    //  提交选中的支付方式
    public void fangshi(String bh, String type) {
        // Reports the order number and chosen type; the outcome is only logged, and pay starts the
        // payment without waiting for it.
        RequestApi.genSZZFFS(bh, type, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.e("获取支付 方式", "获取支付方式成功");
            }

            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("huifu支付方式失败", errorMsg);
            }
        });
    }

    /**
     * Shared by both payment managers; it only sets this activity's result code and shows
     * failures, the caller that started this screen reads the code.
     */
    OnPayListener onPayListener = new OnPayListener() {
        @Override
        public void onConfirmedIn() {
            Log.e("支付", "支付失败-ConfirmOrdeer");
            // onConfirmedIn and onSuccess both report 200, so the caller cannot tell them apart by
            // result code.
            setResult(200);
        }

        @Override
        public void onFail(String msg) {
            Log.e("支付", "支付失败-ConfirmOrdeerActivity--" + msg);
            // An empty or null message skips the toast but still reports 201.
            if (msg != null && !msg.equals("")) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
            setResult(201);
        }

        @Override
        public void onSuccess() {
            Log.e("支付", "支付成功ConfirmOrdeerActivity");
            setResult(200);
            Log.e("支付成功回调订单方法", "订单支付成功 回调方法");
        }
    };
    /**
     * Copies the label into pls when the dialog's confirm button is pressed; the label already
     * holds the last selection, so this repeats the listener's value.
     */
    DialogInterface.OnClickListener onck = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 保存选择的频率
            pls = plxz.getText().toString();
        }
    };
    /**
     * Starts as "1", so without a result from XZActivty the pay button goes straight to the
     * address check and pay would use ZfbManager.
     */
    String payMethod = "1";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_ADREESS:
                if (resultCode == RESULT_OK) {
                    // Expects the picker to return an AddrModel under the "data" extra; a null
                    // model leaves the current address untouched.
                    AddrModel addrModel = (AddrModel) data.getExtras().getSerializable("data");
                    Log.e("获取地址", "获取地址" + addrModel);
                    if (addrModel != null) {
                        defaultAddrModel = addrModel;
                        userAddressId = defaultAddrModel.getId();
                        // The label updates are posted to the main thread's queue and run after
                        // onActivityResult returns, while the ID is stored at once.
                        new Handler().post(new Runnable() {
                            public void run() {
                                // Mirrors the default-address code in init, so bPhone and bName
                                // always match the address shown.
                                shoufuman_value.setText(addrModel.getUserName());
                                lianxi_value.setText(addrModel.getPhone());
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
                break;
            case 22:
                Log.e("选择的", requestCode + "选择的" + resultCode);
                if (resultCode == RESULT_OK) {
                    // Stores the extra as is; if it is missing, payMethod becomes null and the
                    // next pay click opens the chooser again.
                    String zhifu = data.getStringExtra("zhifu");
                    payMethod = zhifu;
                    Log.e("选中的", "选中的+" + payMethod);
                }
                break;

            default:
                break;
        }

    }
}
