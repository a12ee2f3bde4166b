/*
 * Loads the items tied to a deposit id from the server, splits them into two tabs by each item's
 * product status, and sends selected items on to the returns or order-confirmation screens. On
 * resume, xin fetches the user's status to learn the deposit id, chaxundingdan loads the item list
 * into gouwus, and cxdd loads the order for the same id and may show a pending-order dialog.
 * gouwus rebuilds the list and the ShichuangAdapter for the tab chosen by gzfzt. Fields such as
 * hzid, gzfzt, gwid, mode, wzfjh and shops are shared between async callbacks and click handlers,
 * so a click acts on whatever the latest response left in them.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.GouWuCheAdapter;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xadapter.ShichuangAdapter;
import com.torsarex.app.ui.xf.CoActivitys;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.DDModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.ui.xmodel.QrddInfo;
import com.torsarex.app.ui.xmodel.ZTModel;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every view bound with $(id, this) in ininView; views bound in
 * setListener go to mOnClickListener instead.
 */
public class ShiChuanActivity  extends BaseActivity  implements  View.OnClickListener {
    ImageView backView;
    /**
     * 我的挂包数据
     */
    private RecyclerView recyclerView;//我的挂包展示
    private TextView sc_tuikuan,quanxuan;//退款
    private TextView sc_huanhuo;//换货
    private TextView sc_zhifu;//支付
    private TextView sc_jihui;//寄回退货
    private ImageView sc_jihuis;//寄回退货退货
    private FrameLayout yzf_fm,wzf_fm;//未支付背景
    private TextView yzf_t,wzf_t;//未支付背景
    private ImageView wzf_bj,yzf_bj;//未支付背景
    private RelativeLayout wzf_re,yzf_re;//未支付背景

    /**
     * Filled only by the cdingdan callback.
     */
    DDModel datas;
    HzyfModel datass;
    /**
     * Rebuilt from the product list on each successful cxdd response.
     */
    private ArrayList<QrddInfo.QrddModel> shoo;
    /**
     * All three are replaced on every gouwus call: zfsps feeds tab 0, yzfsps feeds tab 1, and
     * wzfjh is the list sent back through the return actions; all stay null until the first item
     * response arrives.
     */
    List<HzyfModel.HzyfInfo> yzfsps, wzfjh,zfsps;
/**
 * Holds the adapter's current selection, re-read at the start of each activity onClick; onResume
 * resets it to an empty list.
 */
private List<HzyfModel.HzyfInfo> shops;
    private ArrayList<HzyfModel.HzyfInfo> shos;
    /**
     * Starts from the HZID extra and is replaced by the deposit id from xin; while it is null,
     * cxdd sends no request.
     */
    private String hzid;
    private String ids;
    /**
     * gzfzt 0 shows the zfsps tab and any other value shows yzfsps; gwid becomes 1 when cxdd finds
     * an order with status "0", which makes sc_zhifu re-query the order instead of opening order
     * confirmation.
     */
    private int gzfzt=0,gwid;
    TextView back_text;


    boolean isShowPrice = true;
    boolean needUpdate = false;
    @Override
    protected void getBundleExtras(Bundle extras) {


        // getExtras can return null, and the catches then keep mode at "1" and hzid unchanged; if
        // the bundle exists but has no AAA key, mode becomes null, and the mode check in gouwus
        // then ends up in its catch.
        Bundle bundle = getIntent().getExtras();
        try {
       mode = bundle.getString("AAA");

        }catch (Exception yy){

        }
        try {
        hzid = bundle.getString("HZID");
        }catch (Exception x){
            Log.e("获取AA","获取AA的值失败"+x);

        }

    }

    /**
     * getBundleExtras reads only AAA and HZID, so enterType is carried but not read here, and mode
     * becomes null when started this way.
     */
    public static void actionStart(Context context,int enterType) {
        Intent intent = new Intent(context, ShiChuanActivity.class);
        intent.putExtra("enterType",enterType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shicuan;
    }




    @Override
    protected void initViewsAndEvents() {
        backView =$(R.id.title_back);

        ininView();
    }
    /**
     * 初始化状态
     */
    private void xin() {
        if (CustomPreferences.getUserInfo() == null) {
            return;
        }
        ids= CustomPreferences.getUserInfo().getId();
        RequestApi.xZTs(ids, new RequestApi.ResponseMoldel<ZTModel>() {
            @Override
            public void onSuccess(ZTModel data) {
                Log.e("首页状态计算", data.getPhone()+"首页状态计算"+data.getStatus());
                String oldHzid = hzid;
                hzid=data.getDepositId();
                Log.e("打印盒子id","打印盒子id "+ hzid);
                chaxundingdan();
                // When hzid was already set, the cxdd call in onResume has already queried that
                // id; when it was null, that call sent nothing, so the order query runs here once
                // an id is known.
                if (oldHzid == null) {
                    cxdd();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Also closes the shared progress dialog, which the success path leaves alone.
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
                Log.e("测试", "测试+++++shibai  +PeisonInfoA"+code+"错误原因"+errorMsg);
            }
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA");
            }
        });
    }
    /**
     * Binds the views, wires the extra listeners, then starts the item and order requests with
     * whatever hzid the extras supplied.
     */
    private void ininView() {

        recyclerView = $(R.id.recyclerView);
sc_tuikuan=$(R.id.sc_tuikuan,this);

        quanxuan=$(R.id.quanxuan,this);
        sc_huanhuo=$(R.id.sc_huanhuo,this);
        sc_zhifu=$(R.id.sc_zhifu,this);
        sc_jihui=$(R.id.sc_jihui,this);
        sc_jihuis=$(R.id.sc_jihuis,this);
        yzf_fm=$(R.id.yzf_fm,this);
        wzf_fm=$(R.id.wzf_fm,this);

        yzf_t=$(R.id.yzf_t);
        wzf_t=$(R.id.wzf_t);

        wzf_bj=$(R.id.wzf_bj);
        yzf_bj=$(R.id.yzf_bj);

        wzf_re=$(R.id.wzf_re,this);
        yzf_re=$(R.id.yzf_re,this);

        relNoLogin = $(R.id.relNoLogin);
        textToLogin = $(R.id.textToLogin);
        linTotalPrice = $(R.id.linTotalPrice);
        linCheckAll = $(R.id.linCheckAll);
        imgCheckAll = $(R.id.imgCheckAll);
        textTotalPrice = $(R.id.textTotalPrice);
        textSubmitordelete = $(R.id.textSubmitordelete);
// Must come after the assignments above, because it calls setOnClickListener on textToLogin,
// linCheckAll and textSubmitordelete.
setListener();
        chaxundingdan();

cxdd();
    }
    /**
     * Fetches the order for hzid and keeps gwid in step with whether that order is still open.
     */
    private void cxdd() {
        if(hzid!=null) {
            RequestApi.genQureDd(hzid, new RequestApi.ResponseMoldel<QrddInfo>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                    Log.e("购物车", "购物车失败");
                }
                @Override
                public void onSuccess(final QrddInfo data) {
                    Log.e("购物车", "getOrderByDepositId" + data.toString());
                    // Only status "0" sets gwid to 1 and shows the dialog: its first action opens
                    // CoActivitys with the same HZID, and its second cancels the order through
                    // qxdds when an order id exists and resets gwid to 0.
                    if(data.getStatus().equals("0")) {
                        gwid = 1;
                        mDialog.showSCDialog("试穿订单", "您还有未支付的顶单请去取消,或者支付", new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, CoActivitys.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("HZID", hzid);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
//删除自己创建的定单
                                mToast.showMessage("订单已取消,请重新下单", 1000);
                                if (data.getOrderId() != null) {
                                    qxdds(data);
                                }

                                gwid = 0;
                                Log.e("点击了取消订单", "点击了取消订单");
                            }
                        });

                    }else {
                        gwid = 0;
                    }
                    // The catch logs any error thrown while copying, such as a null product list,
                    // and shoo keeps only the items copied so far.
                    try {
                        shoo= new ArrayList<>();
                        for(int i=0;i<data.getProductList().size();i++){
                            shoo.add(i, data.getProductList().get(i));
                        }
                    }catch (Exception r){
                        Log.e("打印","打印"+r);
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
     * Unlike cxdd, this sends the request even when hzid is null; every successful response goes
     * to gouwus.
     */
    private void chaxundingdan() {
        Log.e("盒子信息", "打印盒子信息"+hzid);
        RequestApi.genQureHzyf(hzid, new RequestApi.ResponseMoldel<HzyfModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(HzyfModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                gouwus(data.getList());
            }



            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }
    /**
     * Set right before it is tested in the tab handlers, so it decides which branch runs and is
     * not kept between taps.
     */
    private int zfzts=0;
    /**
     * Splits the response into the tab lists, shows the list for the current tab, and in mode "3"
     * offers to send back the items in wzfjh.
     */
    private void gouwus(final List<HzyfModel.HzyfInfo> data) {
        Log.e("获取数据","获取数据"+data.size());

        zfsps=new ArrayList<>();
        yzfsps=new ArrayList<>();
        wzfjh=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            String status=data.get(i).getProductStatus();
            Log.e("获取状态值","获取状态值"+status);
            // The status checks are independent, so one item can land in several lists: status "0"
            // goes into zfsps and wzfjh, "7" only into zfsps, "8" only into yzfsps, and a status
            // in no set, such as "5", into none. Each add is at index 0, which reverses server
            // order, so items A then B end up as [B, A].
            if(status.equals("0")||status.equals("7")||status.equals("9")||status.equals("10")||status.equals("1")) {
                zfsps.add(0, data.get(i));
                Log.e("添加数据i", data.get(i) + "i添加数据" + i);
            }
            //已支付
            if(status.equals("8")||status.equals("21")||status.equals("22")||status.equals("23")||
                    status.equals("31")||status.equals("32")||status.equals("33")||status.equals("34")){
                yzfsps.add(0,data.get(i));
                Log.e("添加数据",data.get(i)+"添加数据已经支付"+i);
            }
            //未支付的
            if(status.equals("0")||status.equals("9")||status.equals("1")){
                wzfjh.add(0,data.get(i));
                Log.e("添加数据","添加未支付数据"+ data.get(i));

            }
        }

// gzfzt is read when the response arrives, not when the request was sent, and a fresh adapter
// replaces the old one on every call.
try {
    if(gzfzt==0){

            Log.e("获取信息", "获取未支付商品"+zfsps);
        recyclerView.removeAllViews();
            adapter = new ShichuangAdapter(zfsps, gzfzt,ShiChuanActivity.this);
            recyclerView.setAdapter(adapter);

    }else {
            Log.e("获取信息", "获取已经支付商品"+yzfsps);
        recyclerView.removeAllViews();
            adapter = new ShichuangAdapter(yzfsps, gzfzt,ShiChuanActivity.this);
            recyclerView.setAdapter(adapter);

    }
}catch (Exception e){

}

        try {
            // The listener has to be attached to each new adapter so that selection changes keep
            // updating the check-all icon and the total price.
            adapter.setListener(mAdapterListener);
        }catch (Exception e){
            Log.e("e","获取价格和数量"+e);
        }
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        try {
            // wzfjh.get(0) on an empty list throws, which lands in the catch below, so the
            // no-items toast in the else branch shows only when the first element is null. While
            // mode stays "3", this prompt comes back on every item response, including those
            // triggered by onResume and by the tab taps.
            if(mode.equals("3")) {
                    if (wzfjh.get(0)!=null) {
                        Log.e("获取选中未支付", "获取选中未支付");

                        Log.e("发起盒子回寄的未支付衣服", "发起盒子回寄的未支付衣服" + wzfjh.get(0).toString());
                        new AlertDialog.Builder(ShiChuanActivity.this) // 先得到构造器
                                .setTitle("发起回寄") // 设置标题
                                .setMessage("确定剩余商品发起回寄麽?") // 设置内容
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            if (wzfjh.get(0) != null) {
                                                Intent in = new Intent(ShiChuanActivity.this, ReturnsActivity.class);
                                                Bundle bu = new Bundle();
                                                // DZHQ holds a single element, the whole wzfjh list,
                                                // and DZZT "1" marks it as a send-back request.
                                                ArrayList lists=new ArrayList<ArrayList<HzyfModel.HzyfInfo>>();
                                                lists.add(wzfjh);
                                                bu.putString("DZZT", "1");
                                                bu.putParcelableArrayList("DZHQ",lists);

                                                in.putExtras(bu);
                                                startActivity(in);
                                            }else {
                                                mToast.showMessage("请选中寄回商品",1000);
                                            }
                                        }catch (Exception e){
                                            mToast.showMessage("请选中寄回商品",1000);

                                        }

                                        // Runs after either branch, so confirming always closes
                                        // this screen.
                                        finish();
                                    }
                                }).setNegativeButton("返回", new DialogInterface.OnClickListener() { // 设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();// 创建
                    }else {
                        mToast.showMessage("暂未有可寄回商品",1000);
                        Log.e("获取选中未支付", "获取选中未支付2222");
                    }
            }
        }catch (Exception e){
            Log.e("是否发起回寄", "发起回寄回失败"+e);
            Log.e("获取选中未支付", "获取选中未支付3333");
        }

    }
    /**
     * 购物车
     */
    private void gouwuche() {
        RequestApi.getGouwucheList("1", new RequestApi.ResponseMoldel<GouwucheModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(GouwucheModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
            }



            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }
    /**
     * 我的订单根据id 返回信息
     */
    private void cdingdan() {
        RequestApi.getIdLB(gwid+"", new RequestApi.ResponseMoldel<DDModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(DDModel data) {
                datas=data;
                Log.e("购物车", "根据订单 id  获取订单信息展示"+data.toString());
            }



            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }
    /**
     * 取消定单
     */
    public void qxdds(QrddInfo data) {
        Log.e("取消订单","取消订单");
        RequestApi.gedelUserOrder(data.getOrderId()+"", new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
            @Override
            public void onSuccess(Object data) {
                mToast.showMessage("订单已取消,请重新下单" ,1000);

                Log.e("购物车", "取消订单" + data.toString());

            }
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });
    }

    /**
     * Bound in ininView; textSubmitordelete, linCheckAll and textToLogin get mOnClickListener
     * through setListener.
     */
    TextView textToLogin,textTotalPrice;
    ImageView textSubmitordelete;
    RelativeLayout relNoLogin;
    LinearLayout linTotalPrice;
    View linCheckAll;
    ImageView imgCheckAll;
    GouWuCheAdapter mAdapter;
    private ShichuangAdapter adapter;
    PtrClassicFrameLayout ptrFrame;

    /**
     * Sends these three views to mOnClickListener, not to the activity's onClick.
     */
    public void setListener() {
        textToLogin.setOnClickListener(mOnClickListener);
        linCheckAll.setOnClickListener(mOnClickListener);
        //提交订单
        textSubmitordelete.setOnClickListener(mOnClickListener);
    }
    /**
     * Each resume re-runs the status, order and item requests; the cxdd call here is skipped while
     * hzid is still null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        shops=new ArrayList<>();

        xin();
        cxdd();
        chaxundingdan();
        // Refreshes the current adapter at once, before the new item response replaces it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 点击事件展示
     */
    View.OnClickListener mOnClickListener  = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.linCheckAll://全选
                    if (adapter != null) {
                        adapter.setAllCheck(!adapter.isAllCheck());
                    }
                    break;
                case R.id.textSubmitordelete://支付
                    Log.e("点击了购买", "点击了购买");
                    break;
                case R.id.sc_jihui://寄回
                    Log.e("点击了寄回s", "点击了 寄回s");
                    break;
                case R.id.sc_zhifu://支付s
                    Log.e("点击了支付s", "点击了支付s");
                    break;
                case R.id.textToLogin://跳转登录页
                    XLoginActivity.actionStart(ShiChuanActivity.this.getContext(), -1);
                    break;
            }
        }
    };

    /**
     * Without a stored user, shows a confirm dialog whose action opens login, and returns false so
     * the caller stops.
     */
    private boolean checkLogin() {
        if (CustomPreferences.getUserInfo() == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(ShiChuanActivity.this.mContext,-1);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Re-reads the selection from the adapter instead of using the shops field, and hands it to
     * the ConfirmOrderActivitys singleton with a false flag.
     */
    public void  toOrderCommit() {
       StringBuffer stringBuffer=new StringBuffer();

        List<HzyfModel.HzyfInfo> shops = adapter.getSelectList();


        ConfirmOrderActivitys.getInstance().actionStarts(ShiChuanActivity.this,shops,false);
    }
    /**
     * 设置总价计算
     */
    public void setTotalPrice() {
        double price = adapter.getTotalPrice();
        adapter.getNumbr();
        Log.e("获取价格和数量","获取价格和数量"+price);
        textTotalPrice.setText(" ¥ " + StringUtils.jiadh(CommonUtils.formatDouble(price)+"  CNY "));

    }/**
     * 设置单选计算总价
     */

    ShichuangAdapter.CartAdapterListener mAdapterListener = new ShichuangAdapter.CartAdapterListener() {
        @Override
        public void changeListener() {
            if (adapter.isAllCheck()) {
                imgCheckAll.setImageResource(R.drawable.gwc_xz);
            } else {
                imgCheckAll.setImageResource(R.drawable.guc_w);
            }
            setTotalPrice();
        }
    };

    /**
     * Defaults to "1" and is overwritten from the AAA extra; only "3" turns on the send-back
     * prompt in gouwus.
     */
    String mode = "1";
    @Override
    public void onClick(View v) {
        try{
            shops = adapter.getSelectList();
            Log.e("获取寄回商品","获取寄回商品"+shops.size());

        }catch (Exception j){

        }
        Log.e("获取信息","获取信息");
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.wzf_fm:
                // Resetting zfzts to 0 here means the first branch always runs: gzfzt becomes 0,
                // the first tab's panel and marker show, and its label turns to the dh color. The
                // reload above is sent before gzfzt changes, but gouwus reads gzfzt only when the
                // reply arrives.
                zfzts = 0;
                chaxundingdan();
//未支付
                if (zfzts == 0) {
                    gzfzt = 0;
                    wzf_re.setVisibility(View.VISIBLE);
                    yzf_re.setVisibility(View.GONE);
                    // 设置背景为白色
                    wzf_bj.setVisibility(View.VISIBLE);
                    wzf_t.setTextColor(getResources().getColor(R.color.dh));

                    // 支付修改颜色
                    yzf_bj.setVisibility(View.GONE);
                    yzf_t.setTextColor(getResources().getColor(R.color.white));
                    zfzts = 1;
                } else {
                    gzfzt = 1;
                    wzf_re.setVisibility(View.GONE);
                    yzf_re.setVisibility(View.VISIBLE);
                    // 设置背景为白色
                    wzf_bj.setVisibility(View.GONE);
                    wzf_t.setTextColor(getResources().getColor(R.color.white));

                    // 支付修改颜色
                    yzf_bj.setVisibility(View.VISIBLE);
                    yzf_t.setTextColor(getResources().getColor(R.color.dh));
                    zfzts = 0;
                }
                break;
            case R.id.yzf_fm:

               // Setting zfzts to 1 here means the else branch always runs, so this tap selects
               // tab 1 and its panel, marker and label color.
               zfzts = 1;
                Log.e("获取装填值", "获取状态值" + zfzts);
                chaxundingdan();

                if (zfzts == 0) {
                    gzfzt = 0;
                    wzf_re.setVisibility(View.VISIBLE);
                    yzf_re.setVisibility(View.GONE);

                    // 设置背景为白色
                    wzf_bj.setVisibility(View.VISIBLE);
                    wzf_t.setTextColor(getResources().getColor(R.color.dh));

                    // 支付修改颜色
                    yzf_bj.setVisibility(View.GONE);
                    yzf_t.setTextColor(getResources().getColor(R.color.white));
                    zfzts = 1;
                } else {
                    gzfzt = 1;
                    wzf_re.setVisibility(View.GONE);
                    yzf_re.setVisibility(View.VISIBLE);
                    // 设置背景为白色
                    wzf_bj.setVisibility(View.GONE);
                    wzf_t.setTextColor(getResources().getColor(R.color.white));

                    // 支付修改颜色
                    yzf_bj.setVisibility(View.VISIBLE);
                    yzf_t.setTextColor(getResources().getColor(R.color.dh));
                    zfzts = 0;
                }
                break;
            // Sends wzfjh with DZZT "1" without checking it; an empty or still-null list is
            // wrapped and passed on as it is.
            case R.id.sc_jihui://寄回
                try{
                    Intent intents=new Intent(this, ReturnsActivity.class);
                    Bundle bundle=new Bundle();
                    ArrayList list =new ArrayList<ArrayList<HzyfModel.HzyfInfo>>();
                    list.add(wzfjh);
                    bundle.putParcelableArrayList("DZHQ",list);

                    bundle.putString("DZZT","1");

                    intents.putExtras(bundle);
                    startActivity(intents);
                }catch(Exception a){
                    mToast.showMessage("点击了寄回哦",1000);
                }

                Log.e("点击了寄回", "d点击了寄回");
                    break;

            // Checks wzfjh before sending: an empty list makes get(0) throw, and a null list
            // throws as well, so both reach the catch toast rather than the no-items toast.
            case R.id.sc_jihuis://寄回退货
                try {
                    if (wzfjh.get(0)!=null) {
                        Log.e("寄回商品", "寄回商品" + wzfjh);
                        Intent in = new Intent(this, ReturnsActivity.class);
                        Bundle bu = new Bundle();
                        ArrayList lists=new ArrayList<ArrayList<HzyfModel.HzyfInfo>>();
                        lists.add(wzfjh);
                        bu.putParcelableArrayList("DZHQ",lists);

                        bu.putString("DZZT", "1");
                        in.putExtras(bu);
                        startActivity(in);
                    }else {
                        mToast.showMessage("没有可寄回商品",1000);
                    }
                }catch (Exception e){
                    mToast.showMessage("请选中寄回商品",1000);
                }

                break;
            case R.id.quanxuan://
                if (adapter != null) {
                    adapter.setAllCheck(!adapter.isAllCheck());
                }
                break;
            // With no open order (gwid 0), checks login and a non-empty selection before opening
            // order confirmation; otherwise it re-queries the order, and if the status is still
            // "0", the pending-order dialog shows again.
            case R.id.sc_zhifu://支付
                Log.e("d点击了支付", "d点击了支付");
                if(gwid==0){
                    if (checkLogin()) {
                        //结算，如果有选中的商品则跳转

                        if (shops != null && shops.size() > 0) {
                            toOrderCommit();
                        } else {
                            Toast.makeText(mContext,R.string.shopcart_empty,Toast.LENGTH_SHORT).show();

                        }

                    }
                }else {
cxdd();


                }
                break;
            // Sends the selected items with DZZT "2"; an empty selection shows a toast, and a null
            // shops throws into the catch, which only logs.
            case R.id.sc_huanhuo://换货
try{

    if(shops.size()>0){
        Log.e("商品数量","商品数量"+shops.size());
    Intent intenth=new Intent(this, ReturnsActivity.class);
    Bundle bundleh=new Bundle();
    ArrayList listh =new ArrayList<ArrayList<HzyfModel.HzyfInfo>>();
    listh.add(shops);
    bundleh.putParcelableArrayList("DZHQ",listh);
    bundleh.putString("DZZT","2");

    intenth.putExtras(bundleh);
    startActivity(intenth);

        }else {
        mToast.showMessage("请先选中商品",1000);
    }

}catch (Exception p){
    Log.e("点击换货呢","点击换货失败"+p);
}
                Log.e("点击了换货", "点击了换货");
                break;
            // Same flow as the exchange case, but with DZZT "3".
            case R.id.sc_tuikuan://退款
                Log.e("点击了退款","点击了退款");
                try{
                    if(shops.size()>0) {
                        Log.e("商品数量", "商品数量" + shops.size());
                        Intent intentt = new Intent(this, ReturnsActivity.class);
                        Bundle bundlet = new Bundle();
                        ArrayList listt = new ArrayList<ArrayList<HzyfModel.HzyfInfo>>();
                        listt.add(shops);
                        bundlet.putParcelableArrayList("DZHQ",listt);
                        bundlet.putString("DZZT", "3");

                        intentt.putExtras(bundlet);
                        startActivity(intentt);

                    }else {
                        mToast.showMessage("请先选中商品",1000);
                    }

                }catch (Exception b){
                    Log.e("点击换货呢","点击退款失败"+b);
                }
                break;
        }
    }
}
