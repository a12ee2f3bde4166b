/*
 * Shows one experience store: its name, address and description, an image carousel and a paged
 * comment list, plus actions to open a map, book a visit and phone the store. The caller sets the
 * static ids, and optionally infos, before the activity is created. initViewsAndEvents prefills
 * the text from infos, then xinxi fetches the details by ids. A successful fetch runs jiequ, which
 * turns the image string into listu and builds the looping pager through jiatu and lunbo, and then
 * initView, which sets up the comment list that getList pages through by pid. onClick reads infos
 * and ids for the map, booking and call actions.
 */
package com.torsarex.app.ui.xf;

import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.GeocoderActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.MyListView;
import com.torsarex.app.ui.widgets.ptr.PtrClassicFrameLayout;
import com.torsarex.app.ui.xadapter.ExperienceDetailsAdapter;
import com.torsarex.app.ui.xmodel.DeatilsInfo;
import com.torsarex.app.ui.xmodel.DeatilsInfoModel;
import com.torsarex.app.ui.xmodel.ExperencelModel;
import com.torsarex.app.ui.xxz.DetailsAdapter;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the address, phone and booking views and as the page listener for
 * the carousel.
 */
public class ExperencelDetailsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener  {
    MultiStateView multiStateView;
    private  ExperienceDetailsAdapter mAdapter;
    // 评论列表
    RecyclerView rvSearch;
    // 刷新
    private PtrClassicFrameLayout ptrFrame;
    /**
     * Handles pull-to-refresh and load-more for rvSearch; it is created in initView, so it stays
     * null until the details request succeeds.
     */
    PullRefreshAndLoadMoreHelper<ExperienceDetailsAdapter> mPLHelper;
    /**
     * Passes the id and an already loaded model through the statics, not Intent extras. They are
     * assigned after startActivity, which returns before the new activity is created, so
     * initViewsAndEvents still sees them.
     */
    public static void actionStarts(Activity mContext,String id,ExperencelModel info) {
        Intent intent = new Intent(mContext, ExperencelDetailsActivity.class);
        mContext.startActivity(intent);
        ids = id;
        infos=info;
        Log.e("照转携带ID ",ids+"跳转携带id"+id);
    }
    /**
     * Only ids is set here and infos is cleared, so infos stays null until xinxi succeeds.
     */
    public static  void actionStart(Context context,String id){
        Intent intent=new Intent(context,ExperencelDetailsActivity.class);
        context.startActivity(intent);
        ids=id;
        infos=null;
        Log.e("照转携带ID ",ids+"跳转携带id"+id);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {}
    private ViewPager viewpager;//图片轮播
    private TextView name,dizhi,jiesao,numbers,edpl;//名称，地址，介绍，图片数量，无评论提示
    private ImageView phone;
    private Button btn_yuyue;
    private MyListView listview;
    /**
     * Static, so it is shared across instances and overwritten by each launch; xinxi and the
     * booking request both read it.
     */
    private  static String ids;
    /**
     * Store id from the details response; getList sends it, and loadListData makes no request
     * while it is null.
     */
    private String pid;//体验店id
    /**
     * Static like ids; onClick reads it for the map and phone actions.
     */
    private static ExperencelModel infos;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edetails;
    }
    @Override
    protected void initViewsAndEvents() {
        initTitleBar("体验店详情", true);
        viewpager=(ViewPager)$(R.id.viewpager);
        numbers=(TextView)$(R.id.numbers);
        name=(TextView)$(R.id.ed_name);
        dizhi=(TextView)$(R.id.ed_dizhi,this);
        jiesao=(TextView)$(R.id.ed_tydjs);
        edpl=(TextView)$(R.id.edpl);
        phone=(ImageView)$(R.id.ed_phone,this);
        btn_yuyue=(Button)$(R.id.btn_yuyue,this);
        listview = (MyListView)$(R.id.listview);
        rvSearch = (RecyclerView) $(R.id.master_recyclerView);
        multiStateView = (MultiStateView) $(R.id.master_multiStateView);
        ptrFrame = (PtrClassicFrameLayout) $(R.id.master_ptrFrame);
        // Filled only on the actionStarts path, so the passed name, address and description show
        // before the request returns; jiequ overwrites them on success.
        if (infos!=null){
            name.setText(infos.getName().toString());//名称
            dizhi.setText(infos.getCompanyAddress().toString());//地址
            jiesao.setText(infos.getDescription().toString());//介绍

        }
        xinxi();//请求数据 刷新布局
    }
    /**
     * Image URLs by position; jiequ pads and fills it, and jiatu reads its first count entries.
     */
    ArrayList<String> listu=new ArrayList<>();
    private void xinxi() {
        Log.e("照转携带ID ", ids + "跳转携带id");
        // On success this fills the views, replaces infos, records pid and only then builds the
        // comment list. onFailure shows the error, and the prefilled texts stay.
        RequestApi.getDetails(ids, new RequestApi.ResponseMoldel<ExperencelModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
            @Override
            public void onSuccess(ExperencelModel data) {
                Log.e("量体师", data.getImgDetail().toString() + "详情数据");
                     jiequ(data);
                data.getImgDetail().toString();
                mDialog.closeDialog();
                infos = data;
                // pid must be set before initView, because the comment loads started there send
                // it.
                pid = data.getId();

                initView();
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mDialog.showMsgDialog(null, errorMsg);
            }
        });
    }
    /**
     * Writes the response text to the views and turns the image detail's string form into URLs:
     * for a string such as "[a, b]", removing spaces gives "[a,b]", dropping the first and last
     * characters gives "a,b", and splitting on commas gives two URLs.
     */
    private void jiequ(ExperencelModel data){
        name.setText(data.getName().toString());
        dizhi.setText(data.getCompanyAddress().toString());
        jiesao.setText(data.getDescription().toString());


        String  imagarray=data.getImgDetail().toString().replace(" ","").trim();
        Log.e("详情数据","量体师"+imagarray);
        if (imagarray!=null){
            // Needs a string of at least two characters; the result keeps everything between the
            // first and last character.
            imagarray=imagarray.substring(1,imagarray.length()-1);
            //裁剪掉第一位和最后一位都的符号
            Log.e("量体师照片照片","量体师详情介绍照片"+imagarray);
            // split returns at least one element, even for an empty string, so the count passed to
            // jiatu is at least one.
            String[] img=imagarray.split(",");//分割数组 根据","


            numbers.setText(img.length+"张");
            String [] images=new String[img.length];


            Log.e("照片长度",img +"照片呢长度"+img.length);

            // Pads listu so that set(n, ...) below has a slot for every index.
            for (int m=0;m<img.length;m++){
                listu.add("");
            }
            try {
                // split yields no null elements, so the net effect is listu.set(n, img[n]) for
                // each n, with images only mirroring img. Any exception is logged, and the pager
                // is still built from whatever listu holds.
                for (int n = 0; n < img.length; n++) {

                    for (int i = 0; i < img.length; i++) {
                        if (img[i] != null) {
                            images[i] = img[i];
                        }
                    }
                    if (images[n] != null) {
                        Log.e("图片列表", "图片"+img[n].toString());
                        listu.set(n, img[n].toString());
                    }
                }

            }catch (Exception e){
                Log.e("量体师详情","量体师问题"+e);
            }
            Log.e("量体师详情","量体师问题"+listu.toString());
            jiatu(img.length);


        }
    }

    //1.初试化ViewPager 星星点点时随着ViewPager的创建一起创建
    private List<ImageView> imageViewList;
    /**
     * Builds one Glide-loaded ImageView per URL in listu, each showing a placeholder while loading
     * and a fallback drawable on error, then pads the list for the pager and hands it to lunbo.
     */
    private void jiatu(int count){
        //准备图片
        imageViewList = new ArrayList<>();
        if (listu!=null){
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(ExperencelDetailsActivity.this);
            Log.e("图片","图片+"+listu.get(i));

            Glide.with(mContext).load(listu.get(i)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(iv);

            imageViewList.add(iv);

            //准备点点
            View view = new View(ExperencelDetailsActivity.this);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.point_background));
            // Each dot is a 15 by 15 pixel View with a 10 pixel left margin;
            // LinearLayout.LayoutParams sizes are in pixels.
            int d = 15;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(d,d);
            lp.leftMargin = 10;
            view.setLayoutParams(lp);
            //点默认情况下灰色
            view.setEnabled(false);
        }
        // Fewer than four images are added a second time, so 3 URLs give 6 views. The pager reuses
        // views by position % size, and with the default offscreen limit of one page each side,
        // three pages are live and a fourth is added before one leaves, so four distinct views are
        // needed. A single image gets further copies, giving four.
        if (count<4){
            for (int i = 0; i < count || imageViewList.size() < 4; i++) {
                ImageView iv = new ImageView(ExperencelDetailsActivity.this);
                // i % count wraps back to the first URL; count is at least one, so the modulo
                // never divides by zero.
                Glide.with(mContext).load(listu.get(i % count)).placeholder(R.drawable.hight_wei).error(R.drawable.ic_launcher).into(iv);
                imageViewList.add(iv);

            }
        }

            //日志
            Log.e("数据","数据详情"+imageViewList.size());
        //2.初试化适配器并给ViewPager添加监听

            lunbo();
    }
        }
    private int[] getImageResIDs() {
        return new int[] {R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5};

    }
    /**
     * Installs the adapter and this activity as the page listener, then moves to the starting
     * position.
     */
    private void lunbo(){

        ViewPagerAdapter adapter = new ViewPagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(this);
        // itemPosition is the largest multiple of the view count not above Integer.MAX_VALUE / 2:
        // with four views, 1073741823 % 4 = 3 gives 1073741820. It is only logged.
        int m = Integer.MAX_VALUE / 2;
        int n = m % imageViewList.size();
        int itemPosition = m - n;
        Log.e("数字",itemPosition+"数字"+n);
        // With more than one view, positions run up to Integer.MAX_VALUE, so starting at 3 leaves
        // three pages to swipe back to; with four views, position 3 shows the fourth view.
        viewpager.setCurrentItem(3);
    }
    /**
     * Presents imageViewList as an endless strip by mapping every position to position % size;
     * each view object is both the page and its key.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // No view or a single view gives an exact count; more views give Integer.MAX_VALUE
            // positions, so swiping never reaches an end.
            return imageViewList.size() <= 1?imageViewList.size():Integer.MAX_VALUE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.e("imagViewList",imageViewList.get(position % imageViewList.size())+"container+++imagViewList"+imageViewList.size());
          // The object is the view that instantiateItem returned, so this detaches exactly that
          // page.
          container.removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("imagViewList",imageViewList.get(position % imageViewList.size())+"instantiateItem +++imagViewList"+imageViewList.size());
            // Position 6 with four views adds view 2; a view can back only one live page at a
            // time.
            container.addView(imageViewList.get(position % imageViewList.size()));
            return imageViewList.get(position % imageViewList.size());
        }}
        /**
         * Compared with the number of views in handler to decide whether the carousel stops.
         */
        private int currentIndex = 0;

        private boolean isLoop = true;//控制图片轮播是否停止

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

    }
    /**
     * Created on the main thread, so it uses that thread's Looper. Each message advances the pager
     * one position, unless currentIndex equals the number of views, in which case it only clears
     * isLoop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int m = viewpager.getCurrentItem() + 1;
            Log.e("imageViewList","imageViewList 长度handmessage"+imageViewList.size());
            if (currentIndex == imageViewList.size()) {
                isLoop = false;
            } else {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        };
    };
    /**
     * Page size sent with every comment request.
     */
    private int mPageSize = 20;
    /**
     * Next page number as tracked by handleData.
     */
    private int mPage = 1;
    private List<DeatilsInfoModel> list=new ArrayList<>();
    /**
     * Runs after each successful details request and creates a new adapter and helper every time.
     */
    private void initView() {
        mAdapter = new ExperienceDetailsAdapter(this);
        if (rvSearch != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearch.setLayoutManager(layoutManager);
            rvSearch.setAdapter(mAdapter);
        }
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(mContext, rvSearch, mAdapter,
                new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {

                    @Override
                    public boolean checkCanDoRefresh() {
                        return true;
                    }

                    @Override
                    public void loadListData(int page) {
                        Log.e("评论","评论");
                        // If pid is null, no request is made, but the adapter is still refreshed.
                        if (pid!=null){
                        getList(page);}
                        mAdapter.notifyDataSetChanged();//适配器刷新

                    }
                });

        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        // Asks the helper to begin at page 1.
        mPLHelper.loadingStart(1);
    }
    /**
     * 加载评论列表
     */
    private void getList(int page) {
        RequestApi.getevaluate(page, mPageSize, pid, new RequestApi.ResponseMoldel<DeatilsInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
            @Override
            public void onSuccess(DeatilsInfo data) {
                Log.e("体验店评论","体验店瓶轮体验店xia解析之前"+data.toString());
                // The helper gets the page and its per-page count; the same list also fills the
                // nested listview through a new DetailsAdapter on each response.
                mPLHelper.loadingSuccess(data.getCommentsList(), data.getCountPerPage());
                list=data.getCommentsList();
                listview.setFocusable(false);
                if (list!=null){
                    edpl.setVisibility(View.GONE);
                    DetailsAdapter adapters=new DetailsAdapter(mContext,list);
                    listview.setAdapter(adapters);

                }else {
    edpl.setVisibility(View.VISIBLE);
                }
                // This check decides the hint's final state: a null or empty list shows it, so an
                // empty list shows the hint even though the block above hid it.
                if (list != null && list.size()!=0) {
                    edpl.setVisibility(View.GONE);
                }else {
                    edpl.setVisibility(View.VISIBLE);
                }

                Log.e("list","List -----------------------------不等"+list);

                Log.e("体验店瓶轮","体验"+ data.getCountPerPage());
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                // Only the helper is told; the hint and the listview keep their previous state.
                mPLHelper.loadingFail(errorMsg);
                Log.e("体验店","体验店瓶轮体验店xia解析之前"+errorMsg.toString());

            }
        });
    }
    /**
     * Page 1 replaces the adapter's list and returns early when it is empty, leaving mPage
     * unchanged; any other page appends. mPage then becomes the server's current page plus one, so
     * current_page 2 gives 3.
     */
    protected void handleData(DeatilsInfo result) {
            mAdapter.setList(result.getCommentsList());
            if (mPage == 1) {
                mAdapter.setList(result.getCommentsList());
                if (result.getCommentsList().size() == 0) {
                    return;
                }
            } else {
                mAdapter.addList(result.getCommentsList());
            }
        mPage = result.getCurrent_page();
        mPage++;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.ed_dizhi:
                Intent  intent=new Intent(this, GeocoderActivity.class);
                Bundle b=new Bundle();
                // infos can still be null on the actionStart path before the details request
                // returns; it is stored under the key "masters".
                b.putSerializable("masters",infos);
                intent.putExtras(b);
                startActivity(intent);
                break;
            case  R.id.btn_yuyue:
                final DialogYY  dialog2=new DialogYY(ExperencelDetailsActivity.this);
                dialog2.setPositiveListener(new DialogYY.DialogPositiveListener() {


                    @Override
                    public void onClick(String name, String cal) {
                        // Sends the two strings that the dialog returns, together with the store
                        // id in ids.
                        RequestApi.genSubmit(name, cal,ids,new RequestApi.ResponseMoldel<Object>() {


                            @Override
                            public void onSuccess(Object data) {
                                mDialog.closeDialog();
                                Log.e("提交预约成功", "提交预约成功" + data.toString());
                                mDialog.showMsgDialog(null, "提交预约成功");

                            }

                            @Override
                            public void onTokenFail() {
                                // A token failure here is only logged, with no dialog.
                                Log.e("提交预约shibai","onTokenFail");
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                Log.e("提交预约shibai", "提交预约shibai" + errorMsg.toString());
                                mDialog.showMsgDialog(null, errorMsg);
                            }
                        });

                    }


                });
                dialog2.setImgListstener(new DialogYY.DialogImagListener() {
                    @Override
                    public void onClick() {
                    }
                });
                //修改显示的文字
                dialog2.initDialog("您确定要暂时？")
                        .show();
                break;
            case   R.id.ed_phone:
                // The phone view does nothing until infos holds a service number.
                if (infos!=null && infos.getServiceTEL()!=null){
                    mDialog.showConfirmDialog(null, "确认拨打电话" + infos.getServiceTEL(), new Runnable() {
                        @Override
                        public void run() {
                            String mTele = "4001234567";
                            if (mTele.length() > 7) {
                                //直接拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infos.getServiceTEL()));
                                startActivity(intent);
                            }
                        }

                    });

                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears isLoop so the carousel's stop flag is set once the screen is destroyed.
        isLoop = false;

    }
}
