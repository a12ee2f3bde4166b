/*
 * Shows the detail page for one suit, identified by the "suitId" extra. A header view with the
 * banner image, name, price and description sits above a RecyclerView list, and a
 * PullRefreshAndLoadMoreHelper manages both. On the first load and on every refresh,
 * RequestApi.suitdetails fetches the suit. A successful response fills the header, hands the
 * product list and page count to the helper, and keeps the result in suitDetailInfos for the buy
 * flow. Three bottom tabs only act after a login check. One opens the chat screen, logging into
 * EMClient first when it is not connected. The other two send a cart request with status 2 or 0.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.torsarex.app.config.ProportionConfig;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.SuitdetailsAdapter;
import com.torsarex.app.ui.xmodel.Details;
import com.torsarex.app.ui.xmodel.SuitDetailInfo;
import com.torsarex.app.ui.xmodel.SuitDetailsModel;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.app.utils.ShareComponent;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SuitdetailsActivity extends BaseActivity {
    private ImageView share;
    private ShareComponent mShareComponent;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, SuitdetailsActivity.class);
        context.startActivity(i);
    }

    boolean callWhoTouch;
    /**
     * Created empty in getBundleExtras and passed to addCart as its cartIds argument.
     */
    private LinkedList<Integer> detailsList;

    private ArrayList<SuitDetailsModel> myDataset = new ArrayList<>();
    private int[] id = {1, 2, 3, 4, 5};
    private String[] itemNames = {"绿色领带羊毛、丝绸", "浅蓝色条纹衬衫", "白色衬衫", "浅灰色圆领双面针织衫", "棕色运动鞋"};
    private String[] itemPrices = {"¥128 CNY", "¥780 CNY", "¥880 CNY", "¥1,880 CNY", "¥1,280 CNY"};
    private List<String> lists = new ArrayList<>();
    /**
     * Holds the last successful detail response and stays null until loadData succeeds. addCart
     * reads its title for the order screen when the server returns status 2.
     */
    private SuitDetailInfo suitDetailInfos;

    /**
     * Used as the detail request key, and parsed with Integer.parseInt for cart requests, so it
     * must hold a decimal integer before any cart tab is tapped.
     */
    private String suitId;
    MainTitleView mainTitleView;
    ImageView backView;
    TextView back_text;
    SuitdetailsAdapter suitdetailsAdapter;
    boolean canPullToRefresh;
    /**
     * Only stored here; the shown code never reads it again.
     */
    private String suitCId;
    /**
     * 控件
     */
    MultiStateView multiStateView;
    PtrFrameLayout ptrFrame;
    RecyclerView recyclerView;
    /**
     * 组合头部
     */
    TextView caizi, pic, ms;
    ImageView mBanner;

    /**
     * Owns pull-to-refresh, load-more, the list header and the first-load/failure state view for
     * the RecyclerView.
     */
    PullRefreshAndLoadMoreHelper<SuitdetailsAdapter> mPLHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the activity's own intent extras instead of the extras parameter, so the launching
        // intent must carry a bundle; getString on that bundle returns null for a missing key.
        Bundle bundle = this.getIntent().getExtras();
        suitId = bundle.getString("suitId");
        try {
            suitCId = bundle.getString("suitCId");

        } catch (Exception e) {
            Log.e("数据为空","数据"+e);
        }
        detailsList = new LinkedList<>();
        Log.e("获取三级级", "过去三级级type" + suitId);

    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_suitdetails;

    }

    /**
     * 入口逻辑方法
     */
    @Override
    protected void initViewsAndEvents() {
        initTitleBar("i 先生", true);
        // Both back controls share onClick, which finishes the activity for either id.
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        share = $(R.id.share, onClick);
        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView = $(R.id.master_recyclerView);

        // The three lists are filled in the order tab2, tab1, tab3, so index 0 holds
        // linTab2/imgTab2/textTab2 and index 1 holds the tab1 views. changeSelectItem indexes the
        // lists by these positions.
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));

        imgViewList.add(((ImageView) $(R.id.imgTab2)));     //选中效果的导航图
        imgViewList.add(((ImageView) $(R.id.imgTab1)));
        imgViewList.add(((ImageView) $(R.id.imgTab3)));

        textViewList.add(((TextView) $(R.id.textTab2)));      //显示内容
        textViewList.add(((TextView) $(R.id.textTab1)));
        textViewList.add(((TextView) $(R.id.textTab3)));


        suitdetailsAdapter = new SuitdetailsAdapter(this);
        Log.e("yifu", "t跳转2222————-------" );
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(suitdetailsAdapter);
        }

        // Each time the helper asks for data it reloads the same suitId, whatever the
        // pullToRefresh value, because the whole page comes from a single request.
        mPLHelper = new PullRefreshAndLoadMoreHelper<SuitdetailsAdapter>(this, recyclerView, suitdetailsAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int pullToRefresh) {
                Log.e("获取三级级", "2222过去三级级type" + suitId);
                loadData(suitId);
            }

            @Override
            public boolean checkCanDoRefresh() {
                //允许下拉刷新加载
                return true;
            }
        });

        // Refresh, load-more view, header and state view are all attached before loadingStart, so
        // the first response has a header to fill.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.addHeader(intViews());
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);

    }

    /**
     * Inflates the list header, keeps references to its banner and three text views for loadData,
     * and sizes the banner from the screen metrics.
     */
    private View intViews() {
        //初始化头部控件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_suitdetails_head, null);
        mBanner = $(view, R.id.bannerPager);
        caizi = $(view, R.id.suitdetails_h_caizi);
        pic = $(view, R.id.suitdetails_h_pic);
        ms = $(view, R.id.suitdetails_h_ms);

        //获得屏幕宽度和高度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widths = metric.widthPixels;  // 屏幕宽度（像素）
        int heights = metric.heightPixels;  // 屏幕高度（像素）
        Log.e("屏幕的宽度1,gaodu","宽度 ："+widths+"高度： "+heights );
        // The layout params set below overwrite both width and height, so the final banner size
        // comes from those two lines.
        ProportionConfig.setViewHeightByDisplayWidth(mBanner, 0.584F);
        WindowManager wm= (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int scrollWidth = wm.getDefaultDisplay().getWidth();
        int bannerWidth = widths;
        Log.e("屏幕的宽度1,gaodu","宽度 ："+bannerWidth+"高度： "+scrollWidth );
        int bannerHeight = heights;
        // Height-to-width ratio of the screen. On a 1080×1920 display this is about 1.778.
        float bannerBili = bannerHeight / (float) bannerWidth; //高度÷宽度
        float f = bannerWidth / (float) bannerHeight; //宽度÷高度
        float bans=3/4f;
        Log.e("屏幕的宽度22,gaodu","宽度 ："+bannerBili+"高度： "+bannerHeight );

        ViewGroup.LayoutParams bannerLayoutParams = mBanner.getLayoutParams();
        // On the same 1080×1920 display: width = 1080 × 0.75 = 810 px, and height = 1080 × 1.778 −
        // 40 ≈ 1880 px, which is the screen height less 40.
        bannerLayoutParams.width = (int) (scrollWidth * bans);
        bannerLayoutParams.height = (int) (scrollWidth*bannerBili)-40;
        mBanner.setLayoutParams(bannerLayoutParams);

        return view;
    }

    /**
     * Fetches the suit detail. Token failure opens the token dialog, other failures go to the
     * helper's failure view, and success fills the header and the list.
     */
    public void loadData(String suitId) {
        //加载网络数据,获取三级界面数据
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
            public void onSuccess(SuitDetailInfo data) {
                suitDetailInfos = data;
                Log.e("三级界面", "三级界面" + data);
                // Every header field comes from data.getTitle(), so a successful response must
                // include a title object.
                caizi.setText(data.getTitle().getName());
                pic.setText(data.getTitle().getPrice() + "元");
                ms.setText(data.getTitle().getDescription());
                ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, data.getTitle().getMainImg(), mBanner);
                // Passes the product list and page count to the helper, which fills the adapter
                // and decides whether more pages can load.
                mPLHelper.loadingSuccess(data.getProductList(), data.getPageCount());
                //点击事件图片的放大
                final ArrayList<String> imgList = new ArrayList<String>();
                imgList.add(data.getTitle().getMainImg());
                mBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        intent.putExtra("current_item", 1);
                        intent.putStringArrayListExtra("photos", imgList);
                        Log.e("放大。。。", "msg------------" + String.valueOf(imgList));
                        intent.putExtra("show_delete", false);
                        mContext.startActivity(intent);
                    }
                });

            }
        });
    }


    /**
     * Handles the title bar controls; a tap on either back view ends the activity.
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
                    Log.e("点击了分享","点击了分享");
                    String url = "http://admin.example/share/home/thirdly.html?id="+suitId;

                default:
                    break;
            }
        }
    };

    /**
     * 检查是否已登录
     */
    private boolean checkLogin() {
        UserInfoModel userInfo = CustomPreferences.getUserInfo();
        boolean r = true;
        if (userInfo == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            r = false;
        }
        return r;
    }

    /***
     * 加入购物车和直接购买的逻辑方法
     */
    public void addCart(List<Integer> cartIds, int status) {
        Log.e("加入购物车","加入购物车"+Integer.parseInt(suitId));
        RequestApi.Shoppings(Integer.parseInt(suitId), 3, 1, status, new RequestApi.ResponseMoldel<Details>() {

            @Override
            public void onTokenFail() {
                Log.e("点击方法","等待网络请求");
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Details data) {
                Log.e("购物车","加入购物车"+data.getStatus());

                Log.e("购物车","加入购物车"+data);
                // The branch follows the status the server returns, not the status that was sent.
                // With status 2 the returned id becomes the cart id for ConfirmOrderActivitys. The
                // price text must parse as a double, for example "128" becomes 128.0, and
                // suitDetailInfos must already be loaded.
                if (data.getStatus() == 2) {
                    int cartId = data.getId();
                    Log.e("数据购买", "数据购买" + String.valueOf(suitDetailInfos));
                    Log.e("数据购买", "数据购买+++++" + suitDetailInfos.getTitle().getDescription());
                    ConfirmOrderActivitys.actionStart(mContext, cartId, suitDetailInfos.getTitle().getName(), Double.parseDouble(suitDetailInfos.getTitle().getPrice()), 3);
                } else {
                    Log.e("购物车","购物车添加"+data.getStatus() );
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
     * Sends the same request as addCart. On a returned status 2 it only logs and opens no screen;
     * any other status shows the same success toast.
     */
    public void addCarts(List<Integer> cartIds, int status) {
        Log.e("加入购物车","加入购物车"+Integer.parseInt(suitId));
        RequestApi.Shoppings(Integer.parseInt(suitId), 3, 1, status, new RequestApi.ResponseMoldel<Details>() {

            @Override
            public void onTokenFail() {
                Log.e("点击方法","等待网络请求");
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Details data) {
                Log.e("购物车","加入购物车"+data.getStatus());

                Log.e("购物车","加入购物车"+data);
                if (data.getStatus() == 2) {
                    int cartId = data.getId();
                    Log.e("数据购买", "数据购买" + String.valueOf(suitDetailInfos));
                    Log.e("数据购买", "数据购买+++++" + suitDetailInfos.getTitle().getDescription());
                } else {
                    Log.e("购物车","购物车添加"+data.getStatus() );
                    mToast.showMessage("添加购物车成功", 1000);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }

    // 以下是选项卡逻辑方法加点击效果以及点击事件
    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();

    /**
     * First resets the text colour and icon on every tab, then styles the chosen one. The position
     * must be 0 to 2, or the list lookups throw IndexOutOfBoundsException.
     */
    public void changeSelectItem(int position) {



        ColorStateList colorSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);

        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);    //名字
            ImageView imgView = imgViewList.get(i);     //图标
            textName.setTextColor(colorNoSelect);
            if (i == 0) {

                imgView.setImageResource(R.drawable.zhijiegoumai);
            }
            if (i == 1) {

                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 2) {

                imgView.setImageResource(R.drawable.gouwuche);
            }

        }
        TextView selecText = textViewList.get(position);
        selecText.setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(position);

        switch (position) {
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
     * Bottom tab handler. The login check comes first, so no chat or cart request starts without
     * stored user info.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkLogin()) {
                switch (v.getId()) {
                    case R.id.linTab1:

                        // linTab1 maps to position 0, which holds the linTab2 views because of the
                        // list order set up in initViewsAndEvents.
                        changeSelectItem(0);
                        letUSTalk();
                        break;
                    case R.id.linTab2:

                        changeSelectItem(1);
                        Toast.makeText(SuitdetailsActivity.this, "直接购买", Toast.LENGTH_SHORT).show();
                        // Status 2 takes the order confirmation path in addCart when the server
                        // echoes status 2.
                        addCart(detailsList, 2);
                        break;
                    case R.id.linTab3:
                        changeSelectItem(2);
                        // Status 0 normally ends in the success toast branch of addCart.
                        addCart(detailsList, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    // 以下是大陪侍的聊天逻辑
    private String currentUsername = "";
    private String currentPassword = "";
    private UserInfoModel userInfo;
    /**
     * Opens the chat screen with LINKWHO set to true. It shows a network-error toast when offline,
     * and logs in first when the chat client is not connected. EaseUI is initialised on every call
     * before the connection check.
     */
    public void letUSTalk() {

        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {  //判断网络

            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            EaseUI.getInstance().init(getContext(), new EMOptions());

            if (EMClient.getInstance().isConnected()) {
                //直接跳转到聊天
                Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("LINKWHO", true);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {  //未连接时，用当前用户的环信账号和密码登录
                UserInfoModel userInfo = CustomPreferences.getUserInfo();
                if (userInfo != null) {
                    // The chat account name is "user" plus the stored user id; for example, id 57
                    // gives "user57".
                    currentUsername = "user" + userInfo.getId();
                    currentPassword = userInfo.getPassword();
                    String decryptPassword = "";
                    try {
                        // If decryption throws, the exception is swallowed and decryptPassword
                        // stays empty, so the check below returns without any login attempt or
                        // message.
                        decryptPassword = DESUtil.decrypt(userInfo.getPassword(), "DES_KEY_PLACEHOLDER");
                    } catch (Exception e) {
                    }
                    currentPassword = decryptPassword;
                    // Skips the login when either credential is empty. On the tab path, checkLogin
                    // has already made sure user info exists.
                    if (TextUtils.isEmpty(currentUsername) || TextUtils.isEmpty(currentPassword)) {
                        return;
                    }

                }
                // A Handler created on the main thread posts the login to run on a later pass of
                // the main loop.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {

                                // Loads stored conversations before the chat screen opens, so
                                // existing messages are already available there.
                                EMClient.getInstance().chatManager().loadAllConversations();

                                // The callbacks touch dialogs and start activities, so they hop to
                                // the UI thread whatever thread the client calls them on.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        mDialog.closeDialog();

                                        //直接跳转到聊天
                                        Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("LINKWHO", true);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Each progress report shows the loading dialog; onSuccess
                                        // and onError both close it.
                                        mDialog.showLoadingDialog();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String message) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        mDialog.closeDialog();
                                        // The failure toast joins the library's Login_failed text
                                        // with the message from the client.
                                        Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }
}
