/*
 * Home tab: builds a pull-to-refresh list with an image banner as its header and one flat list of
 * mixed entries, fetched from the home endpoint, as its body. The refresh helper drives loading.
 * Its first load and every pull call loadData, which requests the home data and passes the result
 * to handHomeData. That method rebuilds the shared list as a shop marker, six product rows, an
 * accessory marker and six accessory rows, then reports success to the helper. Item clicks from
 * the adapter open detail screens through actionStart, and the banner auto-plays only while the
 * tab is visible.
 */
package com.torsarex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torsarex.app.RequestApi;
import com.torsarex.app.config.ProportionConfig;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BannerModel;
import com.torsarex.app.model.HomeInfoModel;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.activity.PeishiStoreActivity;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.ui.activity.ShangStoreActivity;
import com.torsarex.app.ui.adapter.HomeAdapter;
import com.torsarex.app.ui.widgets.FlyBanner;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class MainTabHomeFragment extends BaseLazyFragment {

    MainTitleView mainTitleView;

    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    RecyclerView recyclerView;

    HomeAdapter homeAdapter;
    FlyBanner mBanner;

    List<BannerModel> bannerList = new ArrayList<>();
    List<ProductInfoModel> productList = new ArrayList<>();
    List<PeishiInfoModel> peishiList = new ArrayList<>();
    /**
     * Mixed entries handed to the adapter: Integer section markers, single models and two-element
     * Lists of models. The same list is cleared on every load, so a refresh replaces the entries
     * rather than appending to them.
     */
    List<Object> list = new ArrayList<>();

    boolean canPullToRefresh = true;
    PullRefreshAndLoadMoreHelper mPLHelper;


    /**
     * Boxed and added to list as section markers: 1 comes before the shop products and 2 before
     * the accessories.
     */
    final int SHANG_STORE  = 1;//商家铺子
    final int PEISHI_STORE = 2;//配饰铺子



    /**
     * Slot count per section; both sections are padded or cut to exactly this many entries before
     * being split into rows.
     */
    final int PRODUCT_SHOW_NUM = 9;//首页商品抢购商品个数


    public static MainTabHomeFragment newInstance() {
        MainTabHomeFragment newFragment = new MainTabHomeFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tab_home;
    }

    @Override
    protected void initViewsAndEvents() {
        mainTitleView=$(R.id.mainTitleView);
        ptrFrame=$(R.id.ptrFrame);
        multiStateView=$(R.id.multiStateView);

        mainTitleView.setTitleText(getString(R.string.main_text_tab1));


        recyclerView = $(R.id.recyclerView);
        homeAdapter=new HomeAdapter(getContext());
        homeAdapter.setOnListener(new HomeAdapter.OnHomeListener() {
            @Override
            public void onUse(Object object) {
                // Routes a clicked entry by its runtime type; anything else, such as null or a
                // section marker, is ignored.
                if (object != null && object instanceof ProductInfoModel){//商家抢购商品
                    ProductInfoModel product = (ProductInfoModel) object;
                    actionStart(product.getId(),getContext(), UIType.SHANG_DETAILS);
                }else if (object != null && object instanceof PeishiInfoModel){//潮流配饰
                    PeishiInfoModel product = (PeishiInfoModel) object;
                    actionStart(product.getId(),getContext(),UIType.PEISHI_DETAILS);
                }
            }
        });
        // The page number is ignored because every load, first or pulled, refetches the whole home
        // page and reports it as page 1.
        mPLHelper=new PullRefreshAndLoadMoreHelper<>(mContext, recyclerView, homeAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int pageNum) {
                // 加载列表数据
                loadData();
            }
            @Override
            public boolean checkCanDoRefresh() {
                // Returns true unconditionally, so the helper never blocks a pull.
                return true;
            }
        });

        // The pull frame, banner header, load-more footer and loading views are attached here, so
        // they exist before onFirstUserVisible calls loadingStart.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addHeader(initHeadView());
        mPLHelper.addLoadMoreView();

        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
    }

    enum  UIType {
        SHANG_STORE, PEISHI_STORE,SHANG_DETAILS,PEISHI_DETAILS
    }

    /**
     * 跳转
     */
    public void actionStart(String id, Context mContext,UIType type){
        Intent intent = null;
        switch (type){
            case SHANG_STORE://商家铺子
                intent = new Intent(mContext, ShangStoreActivity.class);
                break;
            case PEISHI_STORE://潮流配饰
                intent = new Intent(mContext, PeishiStoreActivity.class);
                break;
            case SHANG_DETAILS://商家详情
                intent = new Intent(mContext, ShangDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                intent.putExtras(bundle);
                break;
            case PEISHI_DETAILS://配饰详情
                intent = new Intent(mContext, PeishiDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id",id);
                intent.putExtras(bundle1);
                break;
            default:
                break;
        }
        mContext.startActivity(intent);
    }

    /**
     * 初始化头部布局
     */
    public View initHeadView(){
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_home_head_banner,null);
        mBanner = $(headView,R.id.bannerPager);
        // Hidden until handHomeData has data, so no empty banner shows during the first load.
        mBanner.setVisibility(View.INVISIBLE);
        // The proportional height set here is then replaced by the explicit layout params below.
        ProportionConfig.setViewHeightByDisplayWidth(mBanner, 0.584f);

        int scrollWidth = 0;
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        scrollWidth = wm.getDefaultDisplay().getWidth();
        int w = getResources().getDimensionPixelSize(R.dimen.main_banner_width);
        int h = getResources().getDimensionPixelSize(R.dimen.main_banner_height);
        // Height-to-width ratio of the two dimension resources, with the cast to float keeping the
        // fraction that integer division would drop. For example, a 1080-pixel screen with a 2:1
        // width/height pair gives a banner 1080 wide and 540 high.
        float bili = (float)h/w;
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = scrollWidth;
        layoutParams.height = (int) (scrollWidth*bili);

        mBanner.setLayoutParams(layoutParams);

        return headView;
    }


    /**
     * 首页信息
     */
    public void loadData(){
        RequestApi.homeShow(new RequestApi.ResponseMoldel<HomeInfoModel>() {
            @Override
            public void onSuccess(HomeInfoModel data) {
                handHomeData(data);
            }

            @Override
            public void onFailure(int flag, String errorMsg) {
                // Failure goes to the helper, which shows the fail state; list and the banner keep
                // their previous contents.
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });
    }

    /**
     * 首页数据处理
     */
    public void handHomeData(HomeInfoModel data) {
        // The fields are replaced by the response lists; the product and accessory lists must not
        // be null, since their sizes are read below.
        bannerList = data.getBannerList();//Banner数据

        productList = data.getProductList();//抢购商品数据
        peishiList = data.getAccessoryList();//配饰数据

        if(!list.isEmpty()){
            list.clear();
        }
        list.add(SHANG_STORE);
        List<ProductInfoModel> productList2 = new ArrayList<>();
        int size = productList.size();
        // Products are keyed by their sortNo; a later product with the same number replaces an
        // earlier one.
        HashMap<Integer, ProductInfoModel> maps = new HashMap<>();
        for (int i=0;i<size;i++){
            int index = Integer.valueOf(productList.get(i).getSortNo());
            maps.put(index, productList.get(i));
        }
        //设置占位
        if(size < PRODUCT_SHOW_NUM){
            for (int i = 0;i<PRODUCT_SHOW_NUM;i++){
                if(!maps.isEmpty()){
                    if(maps.get(i+1) != null){
                        maps.get(i + 1).setIsNull(false);
                        productList2.add(maps.get(i+1));
                    }else{
                        ProductInfoModel model = new ProductInfoModel();
                        model.setIsNull(true);
                        productList2.add(model);
                    }
                }else{
                    ProductInfoModel model = new ProductInfoModel();
                    model.setIsNull(true);
                    productList2.add(model);
                }
            }
        }else if(size == PRODUCT_SHOW_NUM){
            productList2.addAll(productList);
        }else{
            productList = productList.subList(0,PRODUCT_SHOW_NUM);
            productList2.addAll(productList);
        }


        int show_num = 4;//展示个数,商家


        //设置条数
        for (int i = 1, j = 0, len = productList2.size(); i < 7; i++, j++){
            if (i%show_num == 1 || i%show_num == 3){
                if(j < len && productList2.get(j) != null)
                    list.add(productList2.get(j));
            }else{
                List<ProductInfoModel> tempList = new ArrayList<>();
                if (j < len && productList2.get(j) != null){
                    tempList.add(productList2.get(j));

                }
                j++;
                if (j < len && productList2.get(j) != null){
                    tempList.add(productList2.get(j));
                }
                list.add(tempList);
            }
        }


        // The accessory section repeats the product steps above, with the same slot count and row
        // pattern.
        list.add(PEISHI_STORE);
        List<PeishiInfoModel> peishiList2 = new ArrayList<>();
        int size1 = peishiList.size();
        HashMap<Integer, PeishiInfoModel> maps1 = new HashMap<>();
        for (int i=0;i<size1;i++){
            int index = Integer.valueOf(peishiList.get(i).getSortNo());
            maps1.put(index,peishiList.get(i));
        }
        //设置占位
        if(size1 < PRODUCT_SHOW_NUM){
            for (int i = 0;i<PRODUCT_SHOW_NUM;i++){
                if(!maps1.isEmpty()){
                    if(maps1.get(i+1) != null){
                        maps1.get(i + 1).setIsNull(false);
                        peishiList2.add(maps1.get(i+1));
                    }else{
                        PeishiInfoModel model = new PeishiInfoModel();
                        model.setIsNull(true);
                        peishiList2.add(model);
                    }
                }else{
                    PeishiInfoModel model = new PeishiInfoModel();
                    model.setIsNull(true);
                    peishiList2.add(model);
                }
            }
        }else if (size1 == PRODUCT_SHOW_NUM){
            peishiList2.addAll(peishiList);
        }else{
            peishiList = peishiList.subList(0,PRODUCT_SHOW_NUM);
            peishiList2.addAll(peishiList);
        }


        //设置条数
        for (int i = 1, j = 0, len = peishiList2.size(); i < 7; i++, j++){
            if (i%show_num == 1 || i%show_num == 3){
                if (j < len && peishiList2.get(j) != null)
                    list.add(peishiList2.get(j));
            }else{
                List<PeishiInfoModel> tempList = new ArrayList<>();
                if (j < len && peishiList2.get(j) != null)
                    tempList.add(peishiList2.get(j));
                j++;
                if(j < len &&  peishiList2.get(j) != null)
                    tempList.add(peishiList2.get(j));
                list.add(tempList);
            }
        }



        // Made visible even when the banner list is null or empty; in that case no image URLs are
        // set.
        mBanner.setVisibility(View.VISIBLE);
        if(bannerList != null && bannerList.size() > 0){
            List<String> imagesUrl=new ArrayList<>();
            for(BannerModel model:bannerList){
                imagesUrl.add(model.getImg());
            }
            mBanner.setImagesUrl(imagesUrl);
        }

        // Hands the rebuilt list to the helper as page 1.
        mPLHelper.loadingSuccess(list, 1);
    }

    @Override
    protected void onFirstUserVisible() {
        // Starts the first load, which reaches loadData through loadListData.
        mPLHelper.loadingStart(1);

    }

    @Override
    protected void onUserVisible() {
        // Banner auto-play runs only while the tab is visible; onUserInvisible stops it.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onUserInvisible() {
        mBanner.stopAutoPlay();
    }


}
