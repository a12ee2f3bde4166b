/*
 * Shows one outfit plan's details and lets the user buy it or chat about it. The plan ID comes
 * from the launching intent, either from a serialized FangAn or from a DAPEIID string. loadData
 * fetches the plan, stores it in datas and fills the views through handData. The buy button turns
 * the stored plan's detail items into order lines for ConfirmOrderActivitys. The chat icon logs
 * into the Hyphenate chat client if needed, then opens DaPeiShiChatActivity with the plan's name,
 * image, price and share link carried in a PersenModel.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torsarex.app.model.OrderCommitModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xadapter.DaperReAdapter;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.PersenModel;
import com.torsarex.app.ui.xxz.MysGridView;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配方案详情
 **/

public class DaPeiDetailsActivity extends BaseActivity {

    /**
     * The int extra written here is what getIntExtra reads back. The later getString attempt in
     * getBundleExtras finds no string under this key, so its parse throws, the throw is swallowed,
     * and this int stays in place.
     */
    public static void actionStart(Context context, int enterType) {
        Intent intent = new Intent(context, DaPeiDetailsActivity.class);
        intent.putExtra("enterType", enterType);
        context.startActivity(intent);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        skuan = dm.widthPixels;//得到宽度
        schang = dm.heightPixels;//得到高度

        // enterType has two sources: the int extra first, then a string extra of the same name,
        // which overrides it when present and numeric. A missing bundle, a missing string or a
        // non-numeric value throws inside the try. That keeps the int value and also skips the
        // DAPEIID read just below.
        enterType = getIntent().getIntExtra("enterType", 0);
        try {
            Bundle extras1 = getIntent().getExtras();
            enterType = Integer.parseInt(extras1.getString("enterType"));
            dapeiID = extras1.getString("DAPEIID");
        } catch (Exception e) {

        }
        // With enterType 0 the ID comes from the serialized FangAn. If that extra is absent, getId
        // on null throws, the catch swallows it, and dapeiID keeps whatever the block above set.
        if (enterType == 0) {
            try {
                fangAn = (FangAn) getIntent().getSerializableExtra("fangAn");
                dapeiID = fangAn.getId();
                Log.e("搭配详情ID", "搭配详情IDenterType===0   时" + dapeiID);
            } catch (Exception e) {

            }

        } else {
            // Any non-zero enterType reads the plan ID straight from the DAPEIID string extra,
            // replacing any value set above.
            dapeiID = getIntent().getStringExtra("DAPEIID");
            Log.e("搭配详情ID", "搭配详情IDenterType不等于0   时" + dapeiID);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dapeidetails;
    }

    ImageView backView;
    TextView back_text;
    TextView goto_buy;//立即购买
    RecyclerView recyclerView;
    TextView fangna_allprice;
    ImageView imageview;
    TextView fangna_name;
    TextView fangna_price;
    TextView details_idea;
    TextView details_slogen;
    MysGridView danxi_gview;
    int enterType;
    /**
     * Set only on the enterType 0 path, and read elsewhere just for logging in toOrderCommit.
     */
    FangAn fangAn;
    String dapeiID;
    /**
     * Filled only by a successful loadData; while it is null the buy button does nothing.
     */
    CollocationModel datas;
    private ImageView zxdps;
    /**
     * Share link built in initViewsAndEvents. It stays null when no user is stored, and it is
     * passed to the chat both as XiaoXi and as the PersenModel id.
     */
    private String ido;
    /**
     * Built in handData, so it is null until the plan details have arrived.
     */
    private PersenModel person;
    private int skuan;
    private int schang;

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("搭配方案", true);
        backView = $(R.id.title_back, onClick);
        zxdps = $(R.id.zxdps, onClick);
        back_text = $(R.id.back_text, onClick);
        goto_buy = $(R.id.goto_buy, onClick);
        recyclerView = $(R.id.recyclerView);
        fangna_allprice = $(R.id.fangna_allprice);
        imageview = $(R.id.imageview, onClick);
        fangna_name = $(R.id.fangna_name);
        fangna_price = $(R.id.fangna_price);
        details_idea = $(R.id.details_idea);
        details_slogen = $(R.id.details_slogen);
        try {
            // Needs both dapeiID and the stored user's ID. With no logged-in user, getUserInfo
            // gives null, getId throws, and the link is left null.
            ido = "http://admin.shop.example/share/home/dapeifangan.html?id=" + dapeiID + "&userid=" + CustomPreferences.getUserInfo().getId();
        } catch (Exception e) {

        }
        Log.e("搭配方案Id", "搭配方案Id" + dapeiID);
        // The request starts only after the views are bound, because the success callback writes
        // into them.
        loadData(dapeiID);
    }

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
                    // Needs both a logged-in user and a loaded plan. The screen closes only after
                    // the order screen has been started.
                    if (checkLogin() && datas != null) {
                        toOrderCommit();
                        finish();
                    }

                    break;
                case R.id.zxdps:
                    //跳转聊天页面

                    letUSTalk();
                    // The flag is stored even when letUSTalk returns early. DaPeiShiChatActivity
                    // reads it on back press to choose which event code to post.
                    callWhoTouch = true;
                    CustomPreferences.setLinkWho(callWhoTouch);
                    break;

            }

        }
    };

    public void loadData(String fangId) {
        // A token failure shows the token dialog and other failures are only logged, so datas
        // stays null in both cases.
        RequestApi.dapeiDetails(fangId, new RequestApi.ResponseMoldel<CollocationModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("搭配xiangqing", "搭配失败-----" + errorMsg);
            }

            @Override
            public void onSuccess(CollocationModel data) {
                // datas must be stored before handData runs, because the buy and order paths read
                // the field, not this argument.
                datas = data;
                Log.e("搭配xiangqing", "搭配详情-----" + data.toString());
                handData(data);
            }
        });
    }

    public void handData(CollocationModel data) {
        List<CollocationModel.CollocationDetailList> collocationDetailList = data.getCollocationDetailList();
        danxi_gview = (MysGridView) findViewById(R.id.danxi_gview);
        danxi_gview.setFocusable(false);
        Picasso.with(mContext).load(data.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(imageview);
        fangna_name.setText("" + data.getName());
        fangna_price.setText(" ¥   " + StringUtils.jiadh(data.getPrice() + "") + "   CNY");
        // PersenModel carries the name, image, formatted price and share link to the chat screen;
        // its id holds the share link, not a plan ID.
        person = new PersenModel();
        person.setImg(data.getImg());
        person.setName(data.getName());
        person.setPrice(" ¥ " + StringUtils.jiadh(data.getPrice() + ""));
        person.setId(ido);
        details_idea.setText(data.getOccasion());
        // The slogan text is set, but the view is hidden, so it is never shown.
        details_slogen.setVisibility(View.GONE);
        details_slogen.setText("搭配广告语..打造男装定制服装,开启无品牌时代");


        fangna_allprice.setText(" ¥  " + StringUtils.jiadh(data.getPrice() + " ") + " CNY");
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        // Detail items scroll horizontally. DaperReAdapter also gets the screen width from
        // getBundleExtras, and any failure while building it leaves the list without an adapter.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        try {
            DaperReAdapter adapter = new DaperReAdapter(collocationDetailList, this, skuan);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {

        }
        Double allMomey = 0.00;
        for (int i = 0; i < collocationDetailList.size(); i++) {
            allMomey = allMomey + collocationDetailList.get(i).getPrice();
        }
        Log.e("合计钱数", "钱数" + allMomey);
    }

    /**
     * Returns false at once when no user is stored. The login screen opens only if the user
     * confirms the dialog, and the caller does not wait for that login.
     */
    private boolean checkLogin() {
        boolean isLogin = true;
        if (CustomPreferences.getUserInfo() == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            isLogin = false;
        }
        return isLogin;
    }

    public void toOrderCommit() {
        // The log reads the first detail item, so an empty detail list throws here before any
        // order line is built.
        Log.e("结算购买", "结算购买" + datas.toString());
        Log.e("结算购买", "结算购买" +
                "222222"
                + datas.getName()
                + "" + datas.getCollocationDetailList().get(0).toString()
                + "" + datas.getImg()
                + "" + datas.getPrice()
                + "" + datas.getId()
        );
        Log.e("结算购买", "结算购买" + fangAn);


        List<OrderCommitModel> list = new ArrayList<>();
        // One order line per detail item, each marked as part of a plan. For example, a plan with
        // a shirt and trousers yields two lines priced per item, and the plan ID is passed
        // separately.
        for (CollocationModel.CollocationDetailList item : datas.getCollocationDetailList()) {
            OrderCommitModel orderItem = new OrderCommitModel();
            orderItem.name = item.getName();
            orderItem.price = item.getPrice();
            orderItem.setIsFangAn(true);
            list.add(orderItem);
        }
        ConfirmOrderActivitys.actionStart(this, list, ConfirmOrderActivitys.TYPE_DAPEIFA, 0, datas.getId());
    }

    /**
     * Only ever set to true, then written to CustomPreferences.
     */
    private boolean callWhoTouch;

    public void letUSTalk() {
        // Without a network connection the method stops after a toast, before any chat setup.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {//判断网络连接
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // 环信初始化
        EaseUI.getInstance().init(getContext(), new EMOptions());
        // When not connected, the code logs in first and opens the chat from the success callback;
        // when already connected, the else branch opens the chat at once.
        if (!EMClient.getInstance().isConnected()) {
            //点击聊天按钮的时候，检查是否登陆环信SDK
            //判断环信是否登陆
            //调用登陆环信接口
            UserInfoModel userInfo = CustomPreferences.getUserInfo();
            if (userInfo != null) {
                // Chat account names are "user" plus the app user ID; for example, ID 42 gives
                // user42.
                currentUsername = "user" + userInfo.getId();
                // 解密失败时密码为空
                currentPassword = "";
                // A failed decryption leaves the password empty, which makes the check below
                // return before any login attempt.
                try {
                    currentPassword = DESUtil.decrypt(userInfo.getPassword(), "YOUR_DES_KEY");

                } catch (Exception e) {

                }
                if (currentUsername == null || currentUsername.equals("") || currentPassword == null || currentPassword.equals(""))
                    return;
            }

            // The login is posted through a Handler on the calling thread's looper, and it reads
            // the username and password from the fields at the end of the class.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                        //回调
                        @Override
                        public void onSuccess() {
                            // Conversations are loaded before the chat screen opens, and all
                            // dialog work in these callbacks goes through runOnUiThread.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.closeDialog();
                                }
                            });
                            //登录成功之后跳转到聊天页面
                            Intent intent = new Intent(DaPeiDetailsActivity.this.getContext(), DaPeiShiChatActivity.class);
                            Bundle bundle = new Bundle();
                            // DaPeiShiChatActivity reads these keys. LINKWHO true makes it chat
                            // with the steward account instead of customer service. person must
                            // already have been set by handData.
                            bundle.putBoolean("LINKWHO", true);
                            bundle.putString("XiaoXi", ido);
                            bundle.putString("ZhuangTai", "5");
                            bundle.putSerializable("Persion", person);
                            bundle.putString("Names", person.getName());
                            bundle.putString("Tu", person.getImg());
                            bundle.putString("Price", person.getPrice());
                            intent.putExtras(bundle);
                            startActivity(intent);


                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            //显示登陆的进度
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, final String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.closeDialog();
                                    Toast.makeText(DaPeiDetailsActivity.this.getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // Uses the same bundle as the login path. Any failure here, such as a null person, is
            // swallowed and nothing opens.
            try {
                Intent intent = new Intent(DaPeiDetailsActivity.this.getContext(), DaPeiShiChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("LINKWHO", true);
                bundle.putString("XiaoXi", ido);
                bundle.putString("ZhuangTai", "5");
                bundle.putSerializable("Persion", person);
                bundle.putString("Names", person.getName());
                bundle.putString("Tu", person.getImg());
                bundle.putString("Price", person.getPrice());
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Held as fields so the posted Runnable can read them. They start empty and are overwritten on
     * every login attempt made with a stored user.
     */
    private String currentUsername = "";
    private String currentPassword = "";


}
