/*
 * Lets the user file a send-back, exchange or refund request for a set of items. The launching
 * intent supplies the mode and the items, the screen collects a pickup date, a time slot and an
 * address, and tijiaos sends the request. The mode string hqdz sets the button label, the request
 * type sent to the server and which screen opens after success. Address selection goes through
 * AddrManageActivity and returns in onActivityResult, which sets dzid for the request.
 */
package com.torsarex.app.ui.xfragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xins.ReturnsAdapter;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.ui.xmodel.XqdzModel;
import com.torsarex.app.ui.xmodel.ZTModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ReturnsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recycleview;
    private TextView t_jxgm;
    private TextView t_sqth, shoufuman_value, lianxi_value, adress_value, qjdz;
    /**
     * Items in the request; read from the launch extras, shown by ReturnsAdapter, and the source
     * of the product ids and deposit id that tijiaos sends.
     */
    List<HzyfModel.HzyfInfo> lists;
    private RelativeLayout tianjia_a, shouhuoman_layout, adress_layout;
    private TextView times, riqi;
    private String xzrq;
    /**
     * Chosen address; in this code it is only assigned in onActivityResult, and initViewsAndEvents
     * shows the address rows only when it is non-null.
     */
    AddrModel defaultAddrModel;
    private String userAddressId;
    public static void actionStart(Context context, GouwucheModel.ShopCartList shops) {
        Intent intent = new Intent(context, ReturnsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code shared by every address-picker launch in onClick and matched in
     * onActivityResult.
     */
    final int REQUESTCODE_ADREESS = 7777;
    private ImageView dzimg;
    /**
     * Hourly pickup slots for the time wheel; opening the wheel writes the first entry into the
     * time field straight away.
     */
    private String[] listtimes = new String[]{"9:00~10:00", "10:00~11:00", "11:00~12:00",
            "13:00~14:00", "14:00~15:00", "15:00~16:00", "16:00~17:00",};
    /**
     * Pickup dates for the next one, two and three days, computed once when the activity object is
     * constructed, so the choices stay fixed for as long as this instance lives.
     */
    private String[] listRQ = new String[]{shijian(1), shijian(2), shijian(3),};

    /**
     * Reads the extras from getIntent() rather than from the passed bundle: DZZT is the mode ("1",
     * "2" or "3") and DZHQ is a list whose first element is itself the item list, the same
     * wrapping that onSuccess uses when it forwards lists under SHIC. Any exception is swallowed,
     * so fields that were not reached keep their previous values.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle bundle = getIntent().getExtras();
        Log.e("获取长度", "获取长度");
        try {
            hqdz = bundle.getString("DZZT");
            Log.e("获取地址", "获取地址" + hqdz);
            lists = (List) bundle.getParcelableArrayList("DZHQ").get(0);
        } catch (Exception e) {
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.returns_activity;
    }

    /**
     * Binds the views, labels the submit button by mode, shows either the chosen-address rows or
     * the pick-address prompt qjdz, and attaches ReturnsAdapter over lists. The views bound with
     * the extra this argument are exactly the ones onClick handles.
     */
    @Override
    protected void initViewsAndEvents() {
        Log.e("获取地址", "获取地址" + hqdz);
        t_jxgm = $(R.id.t_jxgm, this);
        t_sqth = $(R.id.t_sqth, this);
        riqi = $(R.id.riqi, this);
        times = $(R.id.times, this);
        tianjia_a = $(R.id.tianjia_a, this);
        qjdz = $(R.id.qjdz, this);
        dzimg = $(R.id.img_selectadress, this);
        shoufuman_value = $(R.id.shoufuman_value);
        shouhuoman_layout = $(R.id.shouhuoman_layout);
        adress_layout = $(R.id.adress_layout);
        lianxi_value = $(R.id.lianxi_value);
        adress_value = $(R.id.adress_value);
        recycleview = $(R.id.recycleview);
        // Modes 1, 2 and 3 label the button as apply to send back, apply for exchange and apply
        // for refund; any other value keeps the label from the layout.
        if (hqdz.equals("1")) {
            t_sqth.setText("申请寄回");
        } else if (hqdz.equals("2")) {
            t_sqth.setText("申请换货");
        } else if (hqdz.equals("3")) {
            t_sqth.setText("申请退款");
        }
        if (defaultAddrModel != null) {
            qjdz.setVisibility(View.GONE);
            shouhuoman_layout.setVisibility(View.VISIBLE);
            adress_layout.setVisibility(View.VISIBLE);
            shoufuman_value.setText(defaultAddrModel.getUserName());
            lianxi_value.setText(defaultAddrModel.getPhone());
            bPhone = defaultAddrModel.getPhone();
            bName = defaultAddrModel.getUserName();
            try {
                String adddz = "";
                if (defaultAddrModel.getAddress() != null) {
                    adddz = " " + defaultAddrModel.getAddress();
                }
                adress_value.setText(adddz);
                bAdress = adddz;
                // dzid is the address id that tijiaos sends; it stays null while no address is
                // chosen.
                dzid=defaultAddrModel.getId();
            } catch (Exception e) {

            }

        } else {
            qjdz.setVisibility(View.VISIBLE);
            shouhuoman_layout.setVisibility(View.GONE);
            adress_layout.setVisibility(View.GONE);
            shoufuman_value.setText("");
            lianxi_value.setText("");
            adress_value.setText("");
        }
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        // Lays the returned items out vertically, one per row.
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        ReturnsAdapter adapters = new ReturnsAdapter(lists, this);
        recycleview.setAdapter(adapters);
    }

    int reserved;
    private String bPhone;
    private String bName;
    private String bAdress;
    /**
     * Deposit id fetched by loadDepositId; tijiaos takes the deposit id from the first item rather
     * than from this field.
     */
    private String hzids;
    /**
     * Id of the chosen address, set from defaultAddrModel and passed as the first argument of the
     * request.
     */
    private String dzid;
    /**
     * Starts as the empty string, which matches none of the three modes.
     */
    private String hqdz = "";

    /**
     * Routes clicks: close, submit after checking date and time, three entry points to the address
     * picker, and the date and time wheel dialogs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.t_jxgm:
                finish();
                break;
            case R.id.t_sqth:
                // The layout's placeholder texts mark "not yet chosen". Opening either wheel
                // overwrites the placeholder with the first option, so just opening the dialog is
                // enough to pass these checks.
                if (riqi.getText().toString().equals("请选择日期")){
                    mToast.showMessage("请选择日期", 1000);
                    return;
                }
                if (times.getText().toString().equals("请选择时间")){
                    mToast.showMessage("请选择时间", 1000);
                    return;
                }
                tijiaos();
                break;
            case R.id.tianjia_a:
                Log.e("点击了跳转地址","点击了跳转地址");
                // Launched for a result, so the chosen address comes back through onActivityResult
                // with REQUESTCODE_ADREESS.
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
            case R.id.img_selectadress:
                Log.e("点击了跳转地址","点击了跳转地址");
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);

                break;
            case R.id.times:
                try {
                    View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
                    TextView xzbt = (TextView) outerView.findViewById(R.id.xzbt);
                    xzbt.setText("选择上门取件时间");
                    // Both the try and the catch end in break; without them control would fall
                    // through into the riqi case and open the date wheel as well.
                    Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                    wv.setOffset(1);
                    wv.setItems(Arrays.asList(listtimes));
                    wv.setSeletion(0);
                    // Pre-fills the first slot to match setSeletion(0), so confirming without
                    // scrolling keeps 9:00~10:00.
                    times.setText("" + listtimes[0]);
                    wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                            times.setText("" + item);
                        }
                    });
                    // The positive button has no listener and only dismisses; the wheel listener
                    // has already written the selection.
                    new AlertDialog.Builder(this)
                            .setView(outerView)
                            .setPositiveButton("确定", null)
                            .show();
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.riqi:
                try {
                    View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
                    TextView xzbt = (TextView) outerView.findViewById(R.id.xzbt);
                    xzbt.setText("选择上门取件日期");
                    Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                    wv.setOffset(1);
                    wv.setItems(Arrays.asList(listRQ));
                    wv.setSeletion(0);
                    riqi.setText("" + listRQ[0]);
                    wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                            // The date is written with a leading space, and that space is carried
                            // into the joined time string that tijiaos sends.
                            riqi.setText(" " + item);
                        }
                    });
                    new AlertDialog.Builder(this)
                            .setView(outerView)
                            .setPositiveButton("确定", null)
                            .show();
                    break;
                } catch (Exception e) {
                    break;
                }

            case R.id.qjdz:
                AddrManageActivity.actionStart(this, 1, REQUESTCODE_ADREESS);
                break;
        }
    }

    /**
     * Fetches the current user's status and stores its deposit id in hzids. On failure it closes
     * the progress dialog and shows the error; on a token failure it shows the token dialog.
     */
    private void loadDepositId() {
        String ids = CustomPreferences.getUserInfo().getId();
        RequestApi.xZTs(ids, new RequestApi.ResponseMoldel<ZTModel>() {
            @Override
            public void onSuccess(ZTModel data) {
                Log.e("首页状态计算", data.getPhone() + "首页状态计算" + data.getStatus());
                hzids = data.getDepositId();
                Log.e("打印盒子id", "打印盒子id " + hzids);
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
    }

    private int requestType;

    /**
     * Builds and sends the pickup request. Modes 1, 2 and 3 map to request types 0, 1 and 2, sent
     * as strings. Any other mode leaves requestType at its previous value, which is 0 the first
     * time.
     */
    private void tijiaos() {
        if (hqdz.equals("1")) {
            requestType = 0;
        } else if (hqdz.equals("2")) {
            requestType = 1;
        } else if (hqdz.equals("3")) {
            requestType = 2;
        }
        // Date text and slot joined by a comma, for example the wheel's date followed by
        // ",13:00~14:00".
        String sjs = riqi.getText().toString() + "," + times.getText().toString();
        ArrayList<Integer> productIds = new ArrayList<>();
        // Each productId is trimmed and parsed as an int, and a non-numeric id throws
        // NumberFormatException. add(i, …) acts as an append because the list grows by one on each
        // pass.
        for (int i = 0; i < lists.size(); i++) {
            productIds.add(i, Integer.parseInt(lists.get(i).getProductId().trim()));
        }
        // The deposit id comes from the first item, so lists must hold at least one entry.
        RequestApi.genJhhh(dzid, lists.get(0).getDepositId(), sjs, productIds, requestType + "",
                new RequestApi.ResponseMoldel<XqdzModel>() {
                    @Override
                    public void onTokenFail() {
                        Log.d("huifu", "tokenFail");
                    }

                    // Closes this screen and opens the follow-up screen for the mode, passing
                    // lists as the single element of SHIC and the server's refund id as QJID. Mode
                    // 1 goes to EvaluatesActivity, 3 to RefundActivity and 2 to ChangeActivity.
                    @Override
                    public void onSuccess(XqdzModel data) {
                        Log.e("管家信息","管家信息成功");
                        String refundId = data.getRefundId();
                        if (hqdz.equals("1")) {
                            finish();
                            Intent intents = new Intent(ReturnsActivity.this, EvaluatesActivity.class);
                            Bundle bundle = new Bundle();
                            ArrayList list = new ArrayList<>();
                            list.add(lists);
                            bundle.putParcelableArrayList("SHIC", list);
                            bundle.putString("QJID", refundId);
                            intents.putExtras(bundle);
                            startActivity(intents);
                        } else if (hqdz.equals("3")) {
                            finish();
                            Intent intents = new Intent(ReturnsActivity.this, RefundActivity.class);
                            Bundle bundle = new Bundle();
                            ArrayList list = new ArrayList<>();
                            list.add(lists);
                            bundle.putParcelableArrayList("SHIC", list);
                            bundle.putString("QJID", refundId);
                            intents.putExtras(bundle);
                            startActivity(intents);
                        } else if (hqdz.equals("2")) {
                            Log.e("换货","换货");
                            finish();
                            Intent intents = new Intent(ReturnsActivity.this, ChangeActivity.class);
                            Bundle bundle = new Bundle();
                            ArrayList list = new ArrayList<>();
                            list.add(lists);
                            bundle.putParcelableArrayList("SHIC", list);
                            bundle.putString("QJID", refundId);
                            intents.putExtras(bundle);
                            startActivity(intents);
                        }
                    }

                    // Failures and token failures are only logged; the user stays on this screen
                    // with no message.
                    @Override
                    public void onFailure(int code, String errorMsg) {

                        Log.d("huifu", errorMsg);
                    }
                });
    }

    // Returns the date a days after today, formatted as yyyy-MM-dd.
    private String shijian(int a) {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // This local riqi holds today's date and is used only in the log; it shadows the field of
        // the same name.
        String riqi = simpleDateFormat.format(curDate);
        // The offset uses int arithmetic: a = 3 gives 3 × 86,400,000 = 259,200,000 ms, which fits,
        // but from a = 25 upward the product overflows int.
        Date cu = new Date(System.currentTimeMillis() + a * 24 * 60 * 60 * 1000);
        String riqis = simpleDateFormat.format(cu);
        // xzrq is overwritten on every call, so after listRQ is built it holds the third-day date.
        xzrq = riqis;
        Log.e("获取年月日", xzrq + "获取年月日" + riqi);
        return xzrq;
    }

    /**
     * Handles the address picker's reply. On RESULT_OK the Serializable extra "data" is the chosen
     * AddrModel, and a null model brings back the pick-address prompt. Any other result code
     * leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUESTCODE_ADREESS:
                if (resultCode == RESULT_OK) {
                    final AddrModel addrModel = (AddrModel) data.getExtras().getSerializable("data");
                    Log.e("获取地址", "获取地址" + addrModel);
                    if (addrModel != null) {
                        qjdz.setVisibility(View.GONE);
                        shouhuoman_layout.setVisibility(View.VISIBLE);
                        adress_layout.setVisibility(View.VISIBLE);
                        defaultAddrModel = addrModel;
                        userAddressId = defaultAddrModel.getId();
                        // Text and fields are set in a Runnable posted to a new Handler on the
                        // main looper, so they run after this callback returns. dzid, which
                        // tijiaos reads, is only updated once that Runnable has run.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                shoufuman_value.setText(addrModel.getUserName());
                                lianxi_value.setText(addrModel.getPhone());
                                bPhone = defaultAddrModel.getPhone();
                                bName = defaultAddrModel.getUserName();
                                try {
                                    String adddz = "";
                                    if (defaultAddrModel.getAddress() != null) {
                                        adddz = adddz + defaultAddrModel.getAddress();
                                    }
                                    dzid = defaultAddrModel.getId();
                                    adress_value.setText(adddz);
                                    bAdress = adddz;
                                } catch (Exception e) {
                                    Log.e("获取地址", "获取地址" + e);
                                }

                            }
                        });

                    } else {
                        qjdz.setVisibility(View.VISIBLE);
                        shouhuoman_layout.setVisibility(View.GONE);
                        adress_layout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
