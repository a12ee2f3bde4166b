/*
 * Builds the home tab: when the view is set up it measures the screen, sizes the banner,
 * configures Bugly's Beta upgrade checks and fires requests for the outfit list, the category list
 * and the banner images. Those responses fill the RecyclerViews and the BannerPager. The
 * user-status request stores its ZTModel in datas, and the two entry images read it in onClick to
 * choose the next screen. onResume repeats the status and banner requests. Between onStart and
 * onStop a single-thread scheduler advances currentItem, and mHandler applies it to the ViewPager.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.config.ProportionConfig;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.bannerpager.BannerPager;
import com.torsarex.app.ui.widgets.bannerpager.BannerViewData;
import com.torsarex.app.ui.xadapter.StyleAdapter;
import com.torsarex.app.ui.xf.CommonDialog;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.LBInfo;
import com.torsarex.app.ui.xmodel.LBTModel;
import com.torsarex.app.ui.xmodel.LbModel;
import com.torsarex.app.ui.xmodel.MainShowInfoModel;
import com.torsarex.app.ui.xmodel.MainShowModel;
import com.torsarex.app.ui.xmodel.ZTModel;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own click listener; onClick only reacts to the two entry images i_zfhz and
 * i_lghz.
 */
public class StyleFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * A list is created here, but this class never fills or reads it.
     */
    private List<MainShowModel> list1 = new ArrayList<>();
    private StyleAdapter styleAdapter;
    /**
     * Holds the user id most recently sent by loadUserStatus.
     */
    private String ids;
    /**
     * Reassigned on every banner click before it is attached to the AdActivity intent.
     */
    private Bundle bundle;
    private BannerPager banner;
    MainTitleView mainTitleView;
    private int type;
    RecyclerView recyclerView;
    private ImageView mBanner;
    private String img;
    private String url;
    private ImageView i_lghz, i_zfhz;
    /**
     * Screen height and width in pixels, read once in initViewsAndEvents; skuan drives the banner
     * size.
     */
    private int schang, skuan;
    /**
     * Holds the latest status response. It stays null until a loadUserStatus request succeeds, and
     * onClick reads it.
     */
    private ZTModel datas;
    RecyclerView recycle;
    private ViewPager vp;
    private ViewPagerAdapter adapter;
    /**
     * Created in onStart and shut down and cleared in onStop, so each start gets a fresh
     * scheduler.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Index of the page to show. ViewPageTask writes it on the scheduler thread and mHandler reads
     * it when it handles the message.
     */
    private int currentItem  = 0;
    private ArrayList<ImageView> images;

    public static StyleFragment newInstance() {
        StyleFragment fragment = new StyleFragment();
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // When nobody is logged in, checkLogin shows the login prompt and nothing else happens.
        if (checkLogin()) {
            switch (view.getId()) {
                case R.id.i_zfhz:
                    // Starts a fresh status request. The branches below use whatever datas holds
                    // at this moment, which is the result of an earlier response if one has
                    // arrived.
                    loadUserStatus();
                    try{
                        // Statuses 0 to 3 open HzStateActivity with HZZT set to the same digit, 4
                        // opens ShiChuanActivity with the deposit id, and 5 or any other value
                        // sends HZZT "5".
                        if (datas.getStatus() == 0) {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "0");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        } else if (datas.getStatus() == 1) {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "1");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        } else if (datas.getStatus() == 2) {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "2");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        } else if (datas.getStatus() == 3) {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "3");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        } else if (datas.getStatus() == 4) {
                            // This is the only branch that passes a Serializable deposit id under
                            // "HZID" instead of an HZZT string, and it starts the activity through
                            // getContext().
                            Intent intent = new Intent(getContext(), ShiChuanActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("HZID", datas.getDepositId());
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else if (datas.getStatus() == 5) {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "5");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        } else {
                            Intent intents = new Intent(getContext(), HzStateActivity.class);
                            Bundle bundles = new Bundle();
                            bundles.putString("HZZT", "5");
                            intents.putExtras(bundles);
                            startActivity(intents);
                        }
                    }catch (Exception e){

                        // If datas is still null, the access above throws and the user lands here
                        // with HZZT "0", the same screen as status 0.
                        Intent intents = new Intent(getContext(), HzStateActivity.class);
                        Bundle bundles = new Bundle();
                        bundles.putString("HZZT", "0");
                        intents.putExtras(bundles);
                        startActivity(intents);
                    }

                    break;
                case R.id.i_lghz:
                    loadUserStatus();
                    try {
                        // The checks run in order. A VIP status other than "7" goes to
                        // HpayActivity, an unanswered questionnaire (0) opens AndActivity with
                        // a="0", and only then is status consulted. A null datas or a null VIP
                        // status throws and is only logged.
                        if (!datas.getVipStatus().equals("7")) {
                            Intent intent = new Intent(getContext(), HpayActivity.class);
                            startActivity(intent);

                        } else if (datas.getQuestionnaireStatus() == 0) {
                            Intent intent = new Intent(getContext(), AndActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "http://admin.example/questionnaire/1.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                            bundle.putString("a", "0");
                            Log.e("体验测试", "体验问卷管家链接数据http://admin.example/questionnaire/welcome.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            try {
                                // Status 0 or 5 opens the questionnaire page with a="1". Statuses
                                // 1, 2, 3, 4, 10 and every other value open LhzStateActivity.
                                if (datas.getStatus() == 0) {
                                    Intent intent = new Intent(getContext(), AndActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", "http://admin.example/questionnaire/1.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                                    bundle.putString("a", "1");
                                    Log.e("体验测试", "体验问卷管家000链接数据http://admin.example/questionnaire/welcome.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if (datas.getStatus() == 1 || datas.getStatus() == 10) {
                                    Intent intent = new Intent(getContext(), LhzStateActivity.class);
                                    startActivity(intent);
                                } else if (datas.getStatus() == 2) {
                                    Intent intent = new Intent(getContext(), LhzStateActivity.class);
                                    startActivity(intent);
                                } else if (datas.getStatus() == 3) {
                                    Intent intent = new Intent(getContext(), LhzStateActivity.class);
                                    startActivity(intent);
                                } else if (datas.getStatus() == 4) {
                                    Intent intent = new Intent(getContext(), LhzStateActivity.class);
                                    startActivity(intent);
                                } else if (datas.getStatus() == 5) {
                                    Intent intent = new Intent(getContext(), AndActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", "http://admin.example/questionnaire/1.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                                    bundle.putString("a", "1");
                                    Log.e("体验测试", "体验问卷管555家链接数据http://admin.example/questionnaire/welcome.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), LhzStateActivity.class);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Log.e("处理", "才处理" + e);
                            }
                        }

                    } catch (Exception e) {
                        Log.e("体验问卷管家链接数据", "体验问卷管家链接数据" + e);
                    }
                    break;
            }
        }

    }

    /**
     * 判断是否登录
     */
    private boolean checkLogin() {
        // A null user record counts as logged out. Confirming the dialog calls
        // XLoginActivity.actionStart with -1.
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tab_style;
    }

    @Override
    protected void initViewsAndEvents() {
        // Stores the full display size in pixels. For example, a 1080×2160 screen gives skuan 1080
        // and schang 2160.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        skuan = outMetrics.widthPixels;
        schang = outMetrics.heightPixels;
        // loadUserStatus dereferences the stored user info, so a logged-out user would throw. It
        // is wrapped here so the rest of the setup still runs.
        try {
            loadUserStatus(); //获取用户的状态
        } catch (Exception e) {

        }
        // Configures the Bugly Beta upgrade settings, setting the check period to one minute (1000
        // × 60 ms), then asks for an upgrade check.
        Beta.autoDownloadOnWifi = true;
        //设置为60秒
        Beta.upgradeCheckPeriod = 1000L * 60L;
        Beta.checkUpgrade(false, false);
        mainTitleView = (MainTitleView) $(R.id.mainTitleView);
        i_lghz = (ImageView) $(R.id.i_lghz, this);
        i_zfhz = (ImageView) $(R.id.i_zfhz, this);
        mainTitleView.setTitleText("首页");
        recyclerView = (RecyclerView) $(R.id.recyclerView);
        banner = (BannerPager) $(R.id.bannner);
        vp = (ViewPager) $(R.id.vp);
        recycle=(RecyclerView)$(R.id.recyler);

        // The outfit-list request is started before the banner is resized; its response fills
        // recyclerView.
        liaobiaos();

        try {
            // Makes the banner full width with a height of three quarters of that width. For
            // example, skuan 1080 gives an 810-pixel banner.
            int width = skuan;
            int height = (int) (skuan * 0.75);
            int ratioHeight = (int) (skuan * 0.67);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
            rl.addRule(RelativeLayout.ALIGN_LEFT);
            rl.setMargins(0, 0, 0, 0);//设置外边距
            banner.setLayoutParams(rl);

        } catch (Exception e) {
            Log.e("changkuang", skuan + "cuowu " + schang);
        }

        try {
            // Loads page "1" of the category list into recycle, then the banner images. One try
            // block covers both calls, so an exception in loadData skips liebiao.
            loadData("1");
            liebiao();


        } catch (Exception e) {
        }
    }


    private void liaobiaos(){
        // The adapter and layout manager are only built once a response arrives. Until then
        // recyclerView has no adapter.
        RequestApi.genClothing("1", "10", new RequestApi.ResponseMoldel<LBInfo>() {
            @Override
            public void onSuccess(final LBInfo data) {
                try {
                    StysAdapter stysAdapter = new StysAdapter(data.getList(), mContext);
                    FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(stysAdapter);
                    stysAdapter.setOnItemClickListener(getContext(), new StysAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicks(View view, int position) {
                            Intent intent = new Intent(mContext, ClothingActivity.class);
                            Bundle bundle = new Bundle();
                            // Uses the clicked position to look up the element in the response
                            // list and casts it to LbModel to get the suit id sent as "WYID".
                            bundle.putSerializable("WYID", ((LbModel) data.getList().get(position)).getSuitId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }catch (Exception e){
                    Log.e("获取套装","获取套装失败"+e);
                }


                Log.e("套装列表","套装列表"+data);
            }

            // The three callbacks are handled the same way in every request in this class: a
            // failure closes the progress dialog and shows the server message, and a token failure
            // shows the token dialog.
            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);

            }


            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });

    }

    private void loadUserStatus() {
        // Requires a logged-in user. Without one, getUserInfo() returns null and this line throws
        // before any request is sent.
        ids = CustomPreferences.getUserInfo().getId();
        RequestApi.xZTs(ids, new RequestApi.ResponseMoldel<ZTModel>() {


            @Override
            public void onSuccess(ZTModel data) {
                // Overwrites the shared status that onClick reads. Nothing else in this class
                // updates datas.
                datas = data;
                Log.e("首页状态计算", data.getPhone() + "首页状态计算" + data.getStatus());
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

    private void liebiao() {
        RequestApi.mainLBT(new RequestApi.ResponseMoldel<LBTModel>() {

            @Override
            public void onSuccess(final LBTModel data) {
                Log.e("测试", "测试+++++shibai  +PeisonInfoA成功原因" + data);
                // Each banner entry becomes a BannerViewData that carries the image URL and keeps
                // the link URL as its object. A null or empty list leaves the banner's previous
                // data untouched.
                final List<LBTModel.LModel> bannerList = data.getList();
                Log.i("uri", "" + (bannerList == null ? 0 : bannerList.size()));
                if (bannerList != null && bannerList.size() > 0) {
                    List<BannerViewData> bannerDataList = new ArrayList<>();
                    for (LBTModel.LModel lModel : bannerList) {
                        final BannerViewData b = new BannerViewData();
                        b.setImgUrl(lModel.getImg());
                        b.setObj(lModel.getLinkedUrl());
                        bannerDataList.add(b);
                    }
                    banner.setData(bannerDataList);
                }
                // The listener is attached on every successful response, even when the data was
                // not replaced.
                banner.setOnBannerListener(new BannerPager.OnBannerListener() {
                    @Override
                    public void onClick(int position, BannerViewData obj) {
                        Log.e("点击选中的状态", position + "点击" + obj.getObj());
                        // Only links longer than five characters open AdActivity. A null link or a
                        // short one such as "abc" is ignored.
                        if (obj.getObj() != null && obj.getObj().toString().length() > 5) {

                            Intent intent = new Intent(mContext, AdActivity.class);
                            bundle = new Bundle();
                            bundle.putString("urls", obj.getObj().toString());
                            bundle.putString("neirong", "这是一篇好文章");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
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

    @Override

    public void onResume() {
        // Status and banners are refetched each time the fragment resumes. Each call has its own
        // try, so a logged-out user, who makes loadUserStatus throw, still gets the banner
        // request.
        try {
            loadUserStatus(); //获取用户的状态
        } catch (Exception e) {
        }
        try {
            liebiao();   //获取图片列表
        } catch (Exception e) {
        }
        super.onResume();

    }

    /**
     * Inflates the header layout and sizes its single banner image to the screen width, keeping
     * the aspect ratio of the main_banner dimensions.
     */
    private View intViews() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_stayle_head, null);
        mBanner = (ImageView) $(headView, R.id.bannerPager);

        // This proportional height is then replaced by the dimension-based height set below.
        ProportionConfig.setViewHeightByDisplayWidth(mBanner, 0.584F);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int scrollWidth = wm.getDefaultDisplay().getWidth();
        int bannerWidth = getResources().getDimensionPixelSize(R.dimen.main_banner_width);
        int bannerHeight = getResources().getDimensionPixelSize(R.dimen.main_banner_height);
        // Casting to float before dividing keeps the fraction. For example, 210/360 gives 0.583,
        // so a 1080-pixel width yields a 630-pixel height; integer division would give 0.
        float bannerBili = (float) bannerHeight / bannerWidth;
        ViewGroup.LayoutParams bannerLayoutParams = mBanner.getLayoutParams();
        bannerLayoutParams.width = scrollWidth;
        bannerLayoutParams.height = (int) (scrollWidth * bannerBili);
        mBanner.setLayoutParams(bannerLayoutParams);
        return headView;
    }

    public void loadData(String page) {
        // On success the category adapter is rebuilt on recycle from the response list, and hand
        // then sets the same list on it.
        RequestApi.mainShows(page, new RequestApi.ResponseMoldel<MainShowInfoModel>() {

            public StyAdapter StyAdapter;

            @Override
            public void onSuccess(MainShowInfoModel data) {
                // The dialog is closed before the adapter is built, so it disappears even if
                // building the list throws.
                mDialog.closeDialog();
                // 首页分类列表（recyler）：由返回的 mainShowList 填充
                styleAdapter = new StyleAdapter(mContext, data.getMainShowModelList());
                recycle.setLayoutManager(new FullyLinearLayoutManager(mContext));
                recycle.setAdapter(styleAdapter);
                hand(data);
                banner.refreshDrawableState();
                Log.e("首页广告图", "首页广告" + data.getAdvert().toString());
                Log.e("测试", "测试-----------+" + data.getMainShowModelList().toString());
                Log.e("首页", "首页444");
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

    /**
     * Shows the advert image in mBanner and makes a tap on it open a CommonDialog. The dialog
     * either confirms a phone call or opens the advert URL. mBanner must already have been set by
     * intViews.
     */
    private void loads(MainShowInfoModel data) {
        img = data.getAdvert().getImg();
        url = data.getAdvert().getUrl();
        try {
            // The image is requested twice: once through ImageLoaderHelper, then through Picasso
            // with a placeholder and an error drawable, center-inside and fitted to the view.
            ImageLoaderHelper.displayMyImage(img, mBanner);
            Picasso.with(mContext).load(img).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(mBanner);
        } catch (Exception e) {
            Log.e("获取头像", "获取头像" + e);
        }
        mBanner.setOnClickListener(new View.OnClickListener() {
            public Bundle bundle;

            @Override
            public void onClick(View view) {
                CommonDialog dialog2 = new CommonDialog(getActivity());
                dialog2.setPositiveListener(new CommonDialog.DialogPositiveListener() {
                    @Override
                    public void onClick() {
                        // The call intent is only built after this second confirmation, and only
                        // when the number is longer than seven characters.
                        mDialog.showConfirmDialog(null, "确认拨打电话" + "4000000000", new Runnable() {
                            @Override
                            public void run() {
                                String number = "4000000000";
                                if (number.length() > 7) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });

                dialog2.setImgListstener(new CommonDialog.DialogImagListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(getContext(), AdActivity.class);
                        bundle = new Bundle();
                        // Reads the url field as it stands at tap time, which is the advert URL
                        // from the last loads call.
                        bundle.putString("urls", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                dialog2.initDialog("您确定要暂时？").show();
            }

        });
    }


    /**
     * Needs styleAdapter to be non-null. loadData creates it just before calling this.
     */
    private void hand(MainShowInfoModel result) {
        Log.e("请求成功", "请求成功" + result);
        MainShowInfoModel list = result;
        styleAdapter.setList(list.getMainShowModelList());
    }

    enum UIType {
        PEISHI_DETAILS
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    public void onStart() {
        super.onStart();
        // The first page change runs 2 seconds after start. After that, each run waits 5 seconds
        // after the previous one finishes, because the delay is fixed rather than the rate.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        //开启任务 使用scheduleWithFixedDelay方法
        //参数说明：Runnable command 线程任务
        //long initialDelay 第一次启动线程延时时间
        //long delay 每次间隔时间
        //TimeUnit unit 时间单位 例如 TimeUnit.SECONDS
        scheduledExecutorService.scheduleWithFixedDelay(
                new ViewPageTask(),
                2,
                5,
                TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check lets onStop run safely more than once. Clearing the field makes the next
        // onStart create a new scheduler.
        if (scheduledExecutorService != null)
        {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    private class ViewPageTask implements Runnable{
        @Override
        public void run() {
            // Wraps around the page count. With three images the index goes 0, 1, 2, 0. The
            // ViewPager is not touched here because this runs on the scheduler thread.
            currentItem = (currentItem + 1) % images.size();
            //使用Handler传递任务
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Uses the ImageViews in images as its pages; the constructor arguments are only stored.
     */
    private class ViewPagerAdapter extends PagerAdapter{
        private List<String> datas;
        private Context context;

        public ViewPagerAdapter(){

        }

        public ViewPagerAdapter(List<String> datas,Context context){
            this.datas = datas;
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works by identity because instantiateItem returns the ImageView itself as the page
            // key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the same ImageView that instantiateItem added at this position.
            view.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(images.get(position));
            return images.get(position);
        }

    }

    /**
     * Created together with the fragment, so it handles messages on the looper of the thread that
     * built the fragment. This is where ViewPageTask's index is applied to vp.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            vp.setCurrentItem(currentItem);
        }
    };
}
