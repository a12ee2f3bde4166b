/*
 * Shows one outfit plan and lets the user buy its items or open a stylist chat about it.
 * getBundleExtras works out the plan id (dapeiID) from the launching intent, and
 * initViewsAndEvents reads it. initViewsAndEvents then starts two independent RequestApi calls:
 * one fills the horizontal item list and its adapter, and the other fills the header views and
 * builds the PersenModel snapshot. The buy button needs a logged-in user and a non-empty adapter
 * selection before it opens ConfirmOrderActivitys. The consult button logs in to the chat server
 * if needed, then opens DaPeiShiChatActivity with person and ido as extras.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xadapter.TryingOnAdapter;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.PersenModel;
import com.torsarex.app.ui.xxz.MysGridView;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TringOnActivity extends BaseActivity {

    TextView fangna_name, fangna_price, details_idea, details_slogen;
    ImageView imageview;
    CollocationModel datas;
    private TryingOnAdapter adapter;
    private TextView scnumber;
    TextView back_text, goto_buy, fangna_allprice;
    ImageView backView, dianji;
    private ImageView zxdps;
    RecyclerView recyclerView;
    MysGridView danxi_gview;
    /**
     * Screen width and height in pixels, set in getBundleExtras; the width is handed to
     * TryingOnAdapter.
     */
    private int skuan;
    private int schang;
    /**
     * Stays null until handData runs after a successful detail load; both chat launches in
     * letUSTalk read it.
     */
    private PersenModel person;
    /**
     * Share-page address built from the plan id and the logged-in user's id. It stays null when no
     * user is stored, because getUserInfo() then returns null and the exception is swallowed.
     */
    private String ido;

    /**
     * Puts enterType as an int extra, so getBundleExtras keeps it only through its int fallback.
     */
    public static void actionStart(Context context, int enterType) {
        Intent intent = new Intent(context, TringOnActivity.class);
        intent.putExtra("enterType", enterType);
        context.startActivity(intent);
    }

    /**
     * Chat credentials derived in letUSTalk and read later by the posted login runnable, so they
     * are fields rather than locals.
     */
    private String currentUsername = "";
    private String currentPassword = "";
    int enterType;
    FangAn fangAn;
    String dapeiID;

    @Override
    protected void getBundleExtras(Bundle extras) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        skuan = dm.widthPixels;
        schang = dm.heightPixels;
        try {
            // The int extra is read first so it survives if the string parse below throws.
            // Example: actionStart(ctx, 2) gives 2 here; getString("enterType") then returns null,
            // parseInt throws, and enterType stays 2.
            enterType = getIntent().getIntExtra("enterType", 0);
            Bundle bundle = getIntent().getExtras();
            enterType = Integer.parseInt(bundle.getString("enterType"));
            // Reached only when the string form parsed; otherwise the catch leaves dapeiID unset
            // at this point.
            dapeiID = bundle.getString("DAPEIID");
        } catch (Exception e) {
        }
        // A value of 0 means the plan arrived as a serialized FangAn. If that extra is missing,
        // getId() throws, the exception is swallowed, and dapeiID keeps whatever the bundle gave.
        if (enterType == 0) {
            try {
                fangAn = (FangAn) getIntent().getSerializableExtra("fangAn");
                dapeiID = fangAn.getId();
                Log.e("搭配详情ID", "搭配详情IDenterType===0   时" + dapeiID);
            } catch (Exception e) {
            }
        } else {

            // Any other value reads the id straight from the DAPEIID string extra, replacing what
            // the bundle step found.
            dapeiID = getIntent().getStringExtra("DAPEIID");
            Log.e("搭配详情ID", "搭配详情IDenterType不等于0   时" + dapeiID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tringon;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("试穿方案", true);
        backView = $(R.id.title_back, onClick);
        zxdps = $(R.id.zxdps, onClick);
        back_text = $(R.id.back_text, onClick);
        goto_buy = $(R.id.goto_buy, onClick);
        dianji = $(R.id.dianji, onClick);
        scnumber = $(R.id.sc_shuliang);
        recyclerView = $(R.id.recyclerView);
        fangna_allprice = $(R.id.fangna_allprice);
        imageview = $(R.id.imageview, onClick);
        fangna_name = $(R.id.fangna_name);
        fangna_price = $(R.id.fangna_price);
        details_idea = $(R.id.details_idea);
        details_slogen = $(R.id.details_slogen);
        Log.e("搭配方案Id", "搭配方案Id" + dapeiID);
        // The cart request and loadData run asynchronously in either order, so each callback sets
        // up the recycler's layout manager itself.
        gouwuche();
        try {
            // Built before loadData, so handData can copy it into person when its callback
            // arrives.
            ido = "http://admin.tailor.example/share/home/dapeifangan.html?id=" + dapeiID + "&userid=" + CustomPreferences.getUserInfo().getId();
        } catch (Exception e) {
        }
        loadData(dapeiID);
    }

    private void gouwuche() {
        RequestApi.getGouwucheList("1", new RequestApi.ResponseMoldel<GouwucheModel>() {
            @Override
            public void onSuccess(GouwucheModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                // Only the shopping-cart list is used from the response.
                gouwu(data.getShoppingCartList());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("购物车", "购物车失败" + errorMsg);
            }

            @Override
            public void onTokenFail() {
                // A token failure shows the app-wide token dialog instead of an error.
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }
        });
    }

    /**
     * Builds the item adapter with the screen width and registers mAdapterListener, so selection
     * changes update the total and count. The price sum at the end is only logged; the displayed
     * total comes from setTotalPrice.
     */
    private void gouwu(List<GouwucheModel.ShopCartList> shoppingCartList) {
        try {

            Log.e("获取信息", "获取信心" + shoppingCartList);
            adapter = new TryingOnAdapter(shoppingCartList, this, skuan);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {

        }
        // Kept in its own try so that, if the adapter could not be built, the failure is logged
        // rather than ending the method before the layout manager is set.
        try {
            adapter.setListener(mAdapterListener);
        } catch (Exception e) {

            Log.e("e", "获取价格和数量" + e);
        }

        // handData installs another horizontal manager, so whichever callback runs last owns the
        // layout.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Double allMomey = 0.0;
        for (int i = 0; i < shoppingCartList.size(); i++) {
            allMomey = allMomey + shoppingCartList.get(i).getPrice();
        }
        Log.e("合计钱数", "钱数" + allMomey);
    }

    public void loadData(String id) {
        RequestApi.dapeiDetails(id, new RequestApi.ResponseMoldel<CollocationModel>() {
            @Override
            public void onSuccess(CollocationModel data) {
                // Kept in datas for later use; handData receives the same object.
                datas = data;
                Log.e("搭配xiangqing", "搭配详情-----" + data.toString());
                handData(data);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("搭配xiangqing", "搭配失败-----" + errorMsg);
            }
        });
    }

    /**
     * Runs on the detail callback: it loads the plan image with placeholder and error drawables,
     * writes the name, price and occasion, and builds person for the chat screen.
     */
    public void handData(CollocationModel data) {

        List<CollocationModel.CollocationDetailList> collocationDetailList = data.getCollocationDetailList();
        Log.e("试穿", "试穿列表" + collocationDetailList.toString());

        danxi_gview = findViewById(R.id.danxi_gview);

        danxi_gview.setFocusable(false);
        Picasso.with(mContext)
                .load(data.getImg())
                .placeholder(R.drawable.ixiansheng)
                .error(R.drawable.ic_launcher)
                .centerInside()
                .fit()
                .into(imageview);
        fangna_name.setText("" + data.getName());
        // The price is shown as a string with a yuan prefix and a CNY suffix after
        // StringUtils.jiadh formats it.
        fangna_price.setText(" ¥   " + StringUtils.jiadh("" + data.getPrice()) + "   CNY");

        // Snapshot passed to the chat screen; its id field holds the share address ido rather than
        // the plan id.
        person = new PersenModel();
        person.setImg(data.getImg());
        person.setName(data.getName());
        person.setPrice(" ¥ " + StringUtils.jiadh("" + data.getPrice()));
        person.setId(ido);

        details_idea.setText(data.getOccasion());
        // The slogan view is hidden, so the text set below does not show.
        details_slogen.setVisibility(View.GONE);
        details_slogen.setText("搭配广告语..打造男装定制服装,开启无品牌时代");

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This sum is only logged, as in gouwu.
        Double allMomey = 0.0;
        for (int i = 0; i < collocationDetailList.size(); i++) {
            allMomey = allMomey + collocationDetailList.get(i).getPrice();
        }
        Log.e("合计钱数", "钱数" + allMomey);
    }

    /**
     * One listener serves every view registered with onClick in initViewsAndEvents, switching on
     * the view id.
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
                case R.id.goto_buy:
                    Log.e("点击了购买", "点击了购买");
                    // checkLogin shows its own dialog and returns false when no user is stored. An
                    // empty or missing selection shows the empty-cart toast instead of opening the
                    // order.
                    if (checkLogin()) {
                        List<GouwucheModel.ShopCartList> list = adapter == null ? null : adapter.getSelectList();
                        if (list != null && list.size() > 0) {
                            toOrderCommit();
                        } else {
                            Toast.makeText(mContext, R.string.shopcart_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.zxdps:
                    // The flag is set and saved even when letUSTalk returns early with no network
                    // or credentials.
                    letUSTalk();
                    callWhoTouch = true;
                    CustomPreferences.setLinkWho(callWhoTouch);

                    break;
                case R.id.dianji:
                    Log.e("点击弹窗", "点击;额弹窗");
                    if (adapter != null) {
                        adapter.getSelectList();
                    }
                    break;
            }
        }
    };

    /**
     * Called by TryingOnAdapter whenever its selection changes, so the total and count labels
     * follow it.
     */
    TryingOnAdapter.CartAdapterListener mAdapterListener = new TryingOnAdapter.CartAdapterListener() {
        @Override
        public void changeListener() {
            Log.e("获取价格和数量", "获取价格和数量点击事件.......");
            setTotalPrice();
        }
    };

    /**
     * Reads the total and item count from the adapter's current selection and writes them to the
     * total and count labels.
     */
    public void setTotalPrice() {
        double money = adapter.getTotalPrice();
        int num = adapter.getNumbr();
        Log.e("获取价格和数量", "获取价格和数量" + money);
        fangna_allprice.setText(" ¥ " + StringUtils.jiadh(CommonUtils.formatDouble(money) + "  CNY "));
        scnumber.setText("" + num);
    }

    /**
     * Returns at once; the login screen opens only if the user confirms the dialog.
     */
    private boolean checkLogin() {
        if (CustomPreferences.getUserInfo() == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hands the adapter's current selection to ConfirmOrderActivitys, then finishes this screen.
     */
    public void toOrderCommit() {
        boolean isWraming = false;
        StringBuffer warmStoreString = new StringBuffer();
        adapter.getSelectList();
        if (isWraming) {
            Log.e("判断库存", "去结算111" + isWraming);
            mDialog.showConfirmDialog(null,
                    warmStoreString.toString(),
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
        } else {
            Log.e("判断库存", "去结算2222" + isWraming);

            ConfirmOrderActivitys.actionStart(mContext, adapter.getSelectList(), true);
            finish();
        }
        Log.e("结算购买", "结算购买" + fangAn);


    }

    private boolean callWhoTouch;


    /**
     * Checks the network, then initialises EaseUI on every call. If the chat client is already
     * connected it opens the chat straight away; otherwise it logs in first and opens the chat
     * from the success callback.
     */
    public void letUSTalk() {
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
            return;
        }

        EMOptions options = new EMOptions();
        EaseUI.getInstance().init(getContext(), options);
        if (EMClient.getInstance().isConnected()) {
            try {

                // If person is still null because the details have not loaded, getName() throws,
                // the catch swallows it, and no chat opens.
                Intent xiaoxi = new Intent(getContext(), DaPeiShiChatActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("LINKWHO", true);
                bundle.putString("XiaoXi", ido);
                bundle.putString("ZhuangTai", "5");
                bundle.putSerializable("Persion", person);
                bundle.putString("Names", person.getName());
                bundle.putString("Tu", person.getImg());
                bundle.putString("Price", person.getPrice());

                xiaoxi.putExtras(bundle);
                startActivity(xiaoxi);
            } catch (Exception e) {
            }
            return;
        }
        // Not connected to the chat server yet: log in first, then open the chat
        UserInfoModel user = CustomPreferences.getUserInfo();
        if (user != null) {
            currentUsername = "user" + user.getId();
            currentPassword = user.getPassword();
            String password = "";
            try {
                password = DESUtil.decrypt(user.getPassword(), "YOUR_DES_KEY");
            } catch (Exception e) {
            }
            currentPassword = password;
            if (currentUsername == null || currentUsername.equals("") || currentPassword == null || currentPassword.equals("")) {
                return;
            }
        }
        // Posts the login to this thread's looper, so it runs after the current click handling
        // finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Conversations are loaded before the chat opens. Dialog work is wrapped
                        // in runOnUiThread, and nothing opens when person is still null.
                        EMClient.getInstance().chatManager().loadAllConversations();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mDialog.closeDialog();
                            }
                        });
                        if (person == null) {
                            return;
                        }
                        Intent xiaoxi = new Intent(getContext(),
                                DaPeiShiChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("LINKWHO", true);
                        bundle.putString("XiaoXi", ido);
                        bundle.putString("ZhuangTai", "5");
                        bundle.putSerializable("Persion", person);
                        bundle.putString("Names", person.getName());
                        bundle.putString("Tu", person.getImg());
                        bundle.putString("Price", person.getPrice());

                        xiaoxi.putExtras(bundle);
                        startActivity(xiaoxi);

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mDialog.showLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String message) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mDialog.closeDialog();
                                Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

}
