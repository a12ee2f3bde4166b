/*
 * Shows the detail screen for one suit. getBundleExtras reads suitId from the launching intent.
 * initViewsAndEvents binds the header fields and the three bottom tabs, then loadData requests the
 * suit, fills the header, the product list and the paging helper, and makes the main image open a
 * photo pager. Every bottom tab first passes checkLogin. One tab logs into the chat client if
 * needed and opens the chat screen, and the other two call addCart with status 2 or 0. loadData's
 * success stores suitDetailInfos, which addCart's purchase branch reads, so buying depends on a
 * prior successful load.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.MyListView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.SuitdetailsAdapter;
import com.torsarex.app.ui.xf.FullyLinearLayoutManager;
import com.torsarex.app.ui.xf.MyImageView;
import com.torsarex.app.ui.xmodel.Details;
import com.torsarex.app.ui.xmodel.SuitDetailInfo;
import com.torsarex.app.ui.xmodel.SuitDetailsModel;
import com.torsarex.app.ui.xxz.DetaAdapter;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.app.utils.ShareComponent;
import com.torsarex.app.utils.StringUtils;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 套装详情Activity
 */
public class DetailActivity extends BaseActivity {
    /**
     * Bound to master_recyclerView and given suitdetailsAdapter; mPLHelper drives its
     * pull-to-refresh and load-more.
     */
    RecyclerView recyclerView;
    SuitdetailsAdapter suitdetailsAdapter;

    //初始化Title
    ImageView backView;
    ImageView share;
    TextView details_title, back_text;
    MainTitleView mainTitleView;

    /**
     * 套装id
     */
    private String suitId;
    private String suitCId;

    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;

    //是否可以下拉刷新
    boolean canPullToRefresh;
    /**
     * Receives every loadData outcome through loadingSuccess or loadingFail; its page callback
     * always reloads the whole suit.
     */
    PullRefreshAndLoadMoreHelper<SuitdetailsAdapter> mPLHelper;
    boolean callWhoTouch;//可以控制谁调用touch方法
    LinearLayout ccxz;

    //商品信息展示
    TextView singlename, single_price, single_summary, single_canshu, single_ccxz,
            single_ch, single_gy, single_ml, single_cpbh, suitsingle;

    private MyImageView single_my;
    private ArrayList<SuitDetailsModel> myDataset = new ArrayList<>();

    private MyListView mylist;
    private ImageView single_i;
    private SuitDetailInfo suitDetailInfos;


    /**
     * 分享组件
     */
    private ShareComponent mShareComponent;
    /**
     * 登陆后的用户信息
     */
    private UserInfoModel userInfo;

    private int[] id = new int[]{1, 2, 3, 4, 5};
    /**
     * Chat login credentials, kept as fields because letUSTalk fills them and the posted login
     * runnable reads them later.
     */
    private String currentUsername = "";
    private String currentPassword = "";

    private String[] productNames = new String[]{"绿色领带羊毛、丝绸", "浅蓝色条纹衬衫",
            "白色衬衫", "浅灰色圆领双面针织衫", "棕色运动鞋"};
    private String[] productPrices = new String[]{"¥128 CNY", "¥780 CNY",
            "¥880 CNY", "¥1,880 CNY", "¥1,280 CNY"};

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, DetailActivity.class);
        context.startActivity(i);
    }

    private List<String> lists = new ArrayList();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the activity's own intent, not the extras parameter; suitId feeds loadData, the
        // share case and addCart's Integer.parseInt, so the cart calls need it to be a numeric
        // string.
        Bundle bundle = getIntent().getExtras();
        suitId = bundle.getString("suitId");
        try {
            suitCId = bundle.getString("suitCId");
        } catch (Exception e) {
            Log.e("数据为空", "数据" + e);
        }

        // Creates the list that the buy and cart tabs hand to addCart.
        detailsList = new LinkedList<Integer>();
        Log.e("获取三级级", "过去三级级type" + suitId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.suitdetails;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitleBar("i 先生", true);
        backView = (ImageView) $(R.id.title_back, onClick);
        back_text = (TextView) $(R.id.back_text, onClick);
        share = (ImageView) $(R.id.share, onClick);

        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView = $(R.id.master_recyclerView);
        mylist = $(R.id.my_list);
        // The tab lists are filled in the order tab 2, tab 1, tab 3, so index 0 in each list is
        // the tab-2 views, 1 is tab 1 and 2 is tab 3; changeSelectItem indexes by this order.
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add((ImageView) $(R.id.imgTab2));
        imgViewList.add((ImageView) $(R.id.imgTab1));
        imgViewList.add((ImageView) $(R.id.imgTab3));
        textViewList.add((TextView) $(R.id.textTab2));
        textViewList.add((TextView) $(R.id.textTab1));
        textViewList.add((TextView) $(R.id.textTab3));
        initView();

        loadData(suitId);//获取三级


        suitdetailsAdapter = new SuitdetailsAdapter(this);
        Log.e("yifu", "t跳转2222————-------");

        // With nested scrolling off, the RecyclerView does not pass its own scroll events up to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        //初始化RecyclerView的LayoutManager
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            recyclerView.setAdapter(suitdetailsAdapter);
        }
        // loadListData ignores the page number and refetches the same suitId; checkCanDoRefresh
        // returns true, so pull-to-refresh is always allowed.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, suitdetailsAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadData(suitId);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });


    }

    /**
     * Binds the header widgets that loadData's onSuccess fills, so this must run before the first
     * response arrives.
     */
    private void initView() {
        single_i = $(R.id.single_i);//裁缝小i
        single_my = $(R.id.single_my);//商品总图
        singlename = $(R.id.singlename);//商品名称
        single_price = $(R.id.single_price);//价格
        single_canshu = $(R.id.single_canshu);//参数
        ccxz = $(R.id.ccxz);
        single_ccxz = $(R.id.single_ccxz);
        single_ch = $(R.id.single_ch);
        single_gy = $(R.id.single_gy);
        single_ml = $(R.id.single_ml);
        single_cpbh = $(R.id.single_cpbh);
        single_summary = $(R.id.single_summary);

    }

    /**
     * Fetches the suit through RequestApi.suitdetails. On success it stores the data, fills the
     * header, builds the product list and paging state, and wires the main image. A failure is
     * reported to mPLHelper, and a token failure shows the token dialog.
     */
    public void loadData(String suitId) {
        Log.e("获取三级级", "3333过去三级级type" + suitId);
        RequestApi.suitdetails(suitId, new RequestApi.ResponseMoldel<SuitDetailInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
                Log.e("三级界面", "三级界面shibai" + errorMsg);
            }

            @Override
            public void onSuccess(final SuitDetailInfo data) {
                // Stored for addCart, whose direct-purchase branch reads the title name and price
                // from it.
                suitDetailInfos = data;

                Log.e("三级界面", "三级界面" + data);

                singlename.setText(data.getTitle().getName());
                // The price is turned into a string by concatenation, passed to StringUtils.jiadh,
                // and prefixed with " ¥ ".
                single_price.setText(" ¥ " + StringUtils.jiadh("" + data.getTitle().getPrice()));
                single_summary.setText(data.getTitle().getDescription());
                ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, data.getTitle().getMainImg(), single_my);
                //获取商品图片数据，并放入集合中

                ArrayList<String> img = new ArrayList<>();

                // Builds img with the same indexes as getProductList, so entry i is product i's
                // image; an empty product list gives an empty img list.
                for (int i = 0; i < data.getProductList().size(); i++) {
                    String img1 = data.getProductList().get(i).getImg();
                    img.add(i, img1);
                }

                // The list is made non-focusable so filling it does not move focus onto it.
                mylist.setFocusable(false);
                DetaAdapter adapter = new DetaAdapter(mContext, data.getProductList(), img);
                mylist.setAdapter(adapter);

                // Each load hands the full product list and the server page count to the helper.
                mPLHelper.loadingSuccess(data.getProductList(), data.getPageCount());

                // The pager list holds only the main image; it is rebuilt on every success, and
                // the click listener set below replaces the previous one.
                final ArrayList<String> imgList = new ArrayList();
                imgList.add(data.getTitle().getMainImg());
                //商品总图点击事件
                single_my.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        intent.putExtra("current_item", 1);
                        intent.putStringArrayListExtra("photos", imgList);
                        Log.e("放大。。。", "msg------------" + imgList);
                        intent.putExtra("show_delete", false);
                        mContext.startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Handles the title bar: both back controls finish the activity, and the share case only logs
     * and builds a share URL from suitId.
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

                case R.id.share:
                    Log.e("点击了分享", "点击了分享");
                    String shareUrl = "http://admin.app.example/share/home/thirdly.html?id=" + suitId;
                    break;
            }
        }
    };


    /**
     * Returns true when a stored user exists. Otherwise it returns false at once and shows a
     * confirm dialog whose action opens XLoginActivity with -1.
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
        }
        return true;
    }

    /**
     * Every bottom tab is gated by checkLogin. linTab1 selects index 0 and starts chat, linTab2
     * selects index 1 and calls addCart with status 2, and linTab3 selects index 2 and calls
     * addCart with status 0.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkLogin()) {
                switch (v.getId()) {
                    case R.id.linTab1:
                        changeSelectItem(0);
                        letUSTalk();
                        break;
                    case R.id.linTab2:
                        changeSelectItem(1);
                        Toast.makeText(DetailActivity.this, "直接购买", Toast.LENGTH_SHORT).show();
                        addCart(detailsList, 2);
                        break;
                    case R.id.linTab3:
                        changeSelectItem(2);//加入购物车
                        addCart(detailsList, 0);
                        break;
                    default:
                        break;
                }
            }

        }
    };

    private LinkedList<Integer> detailsList;


    /**
     * 加入购物车
     */
    public void addCart(List<Integer> values, int status) {
        Log.e("加入购物车", "加入购物车" + Integer.parseInt(suitId));

        RequestApi.Shoppings(Integer.parseInt(suitId), 3, 1, status, new RequestApi.ResponseMoldel<Details>() {
            @Override
            public void onTokenFail() {
                Log.e("点击方法", "等待网络请求");
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Details data) {
                Log.e("购物车", "加入购物车" + data.getStatus());
                Log.e("购物车", "加入购物车" + data);

                if (data.getStatus() == 2) {
                    int intId = data.getId();
                    //直接购买时
                    Log.e("数据购买", "数据购买" + String.valueOf(suitDetailInfos));
                    Log.e("数据购买", "数据购买+++++" + suitDetailInfos.getTitle().getDescription());
                    // Needs suitDetailInfos from an earlier successful loadData, and its title
                    // price must parse as a double.
                    ConfirmOrderActivitys.actionStart(mContext, intId, suitDetailInfos.getTitle().getName(), Double.parseDouble(suitDetailInfos.getTitle().getPrice()), 3);

                } else {
                    Log.e("购物车", "购物车添加" + data.getStatus());
                    mToast.showMessage("添加购物车成功", 1000);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }
        });


    }

    /**
     * 加入购物车
     */
    public void addCarts(List<Integer> values, int status) {
        Log.e("加入购物车", "加入购物车" + Integer.parseInt(suitId));

        RequestApi.Shoppings(Integer.parseInt(suitId), 3, 1, status, new RequestApi.ResponseMoldel<Details>() {
            @Override
            public void onTokenFail() {
                Log.e("点击方法", "等待网络请求");
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Details data) {
                Log.e("购物车", "加入购物车" + data.getStatus());
                Log.e("购物车", "加入购物车" + data);

                if (data.getStatus() == 2) {
                    int intId = data.getId();
                    //直接购买时
                    Log.e("数据购买", "数据购买" + String.valueOf(suitDetailInfos));
                    Log.e("数据购买", "数据购买+++++" + suitDetailInfos.getTitle().getDescription());

                } else {
                    Log.e("购物车", "购物车添加" + data.getStatus());
                    mToast.showMessage("添加购物车成功", 1000);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }
        });


    }

    /**
     * Parallel lists in which index i refers to the same tab in every list; changeSelectItem reads
     * only the image and text lists.
     */
    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();

    /**
     * First resets every tab's text colour and icon, then applies the colour and icon again to the
     * chosen index. Both colours come from the same resource, and each index gets the same
     * drawable in both passes; for example, index 2 gets gouwuche twice. An index outside 0 to 2
     * throws IndexOutOfBoundsException at the textViewList lookup before the switch is reached.
     */
    public void changeSelectItem(int index) {
        ColorStateList colorSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);

        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);
            if (i == 0)
                imgView.setImageResource(R.drawable.zhijiegoumai);
            if (i == 1)
                imgView.setImageResource(R.drawable.zhixundapeishi);
            if (i == 2)
                imgView.setImageResource(R.drawable.gouwuche);
        }

        textViewList.get(index).setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);

        switch (index) {
            case 0:
                selectImageView.setImageResource(R.drawable.zhijiegoumai);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 2:
                selectImageView.setImageResource(R.drawable.gouwuche);
                break;

            default:
                break;
        }
    }

    /**
     * Without a network it only shows a toast. Otherwise it initialises EaseUI with new EMOptions
     * on every call. If the chat client is already connected it opens DaPeiShiChatActivity with
     * LINKWHO set to true; if not, it logs in first and opens the same screen on success.
     */
    public void letUSTalk() {

        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(),
                    R.string.sweetaLert_dialog_neterror_content,
                    Toast.LENGTH_SHORT).show();
        } else {
            EaseUI.getInstance().init(getContext(), new EMOptions());
            if (EMClient.getInstance().isConnected()) {
                Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("LINKWHO", true);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // When no user is stored, the credential fields keep their previous values ("" on
                // the first call) and the login is still attempted.
                UserInfoModel userInfo = CustomPreferences.getUserInfo();
                if (userInfo != null) {
                    // The chat account name is "user" plus the user id, so id 42 gives "user42".
                    currentUsername = "user" + userInfo.getId();
                    currentPassword = userInfo.getPassword();
                    String password = "";
                    try {
                        // A decrypt failure is swallowed and leaves the password empty, which the
                        // check below turns into a silent return.
                        password = DESUtil.decrypt(userInfo.getPassword(), "YOUR_DES_KEY");
                    } catch (Exception e) {

                    }
                    currentPassword = password;
                    if (TextUtils.isEmpty(currentUsername) || TextUtils.isEmpty(currentPassword)) {
                        return;
                    }
                }
                // A Handler built here posts to this thread's looper, so the login starts after
                // the current click handling finishes.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // call login method
                        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                            @Override
                            public void onError(int code, final String message) {
                                // Dialog and toast work in the login callbacks is moved to the UI
                                // thread with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.closeDialog();
                                        Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.showLoadingDialog();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                // Conversations are loaded into the chat manager before the chat
                                // screen is opened.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.closeDialog();
                                    }
                                });
                                Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("LINKWHO", true);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }
    }
}
