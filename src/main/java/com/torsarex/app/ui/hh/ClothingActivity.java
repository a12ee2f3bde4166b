/*
 * Shows the detail page for a clothing set. It reads an id from the launch extras and requests the
 * set's details with it. The reply fills a header, the detail views of the selected product and
 * two horizontal product selectors. Clicking an entry in either selector calls qiehuan, which
 * rewrites the same detail views for that index, so both selectors drive one shared set of views.
 * The header bar ll starts transparent, and its background fades to opaque white as the page
 * scrolls, once its first layout pass is done.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.TzxqInfo;

/**
 * 套装页面
 */
public class ClothingActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Header bar. Its first global layout triggers the scroll listener hookup, and onScrollChanged
     * sets its background alpha from the scroll offset.
     */
    private LinearLayout ll;
    //获取id
    /**
     * 标题栏
     */
    private ImageView i_left;
    private TextView t_bt;
    private ObservableScrollView scrollView;
    /**
     * 顶部信息
     */
    private ImageView i_imgd;
    private TextView t_name;
    private TextView t_jies;
    /**
     * 选中套装信息
     */
    private TextView t_xname;
    private TextView t_price;
    private RecyclerView recycleView2;
    private TextView t_xjies;
    private RecyclerView recycleView3;
    private TextView t_bianhao;
    private TextView t_mianliao;
    private TextView t_gongyi;
    private TextView t_changhe;
    private RecyclerView recyclerView;
    private LinearLayout l_4;
    /**
     * 新建一个套装的recycleView
     */
    private RecyclerView recyclerView4;
    /**
     * Set only by getBundleExtras from the "WYID" extra and passed as the request key in qingqiu.
     * It stays null when the extra is absent or extras cannot be read.
     */
    private String wyid;

    public ClothingActivity() {
    }

    /**
     * Starts the page with a plain intent that adds no extras.
     */
    public static void actionStart(Context context, int enter_activity) {
        Intent i = new Intent(context, ClothingActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, and any exception here is only logged,
        // so wyid may reach the request as null.
        try {
            wyid=extras.getString("WYID");
        } catch (Exception e) {
            Log.e("获取信息","获取信息解析"+e);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aclothing;
    }

    @Override
    protected void initViewsAndEvents() {
        /**
         * 获取控件
         */
        i_left = $(R.id.i_left,this);
        t_bt = $( R.id.t_bt);
        ll = $( R.id.ll);
        l_4 = $( R.id.l_4);
        /**
         * 顶部信息
         */
        i_imgd = $( R.id.i_imgd);
        t_name = $( R.id.t_name);

        scrollView= $(com.caldroid.R.id.scrollView);
        t_jies = $(R.id.t_jies);
        /**
         * 选中套装信息
         */
        t_xname = $(R.id.t_xname);
        t_price = $( R.id.t_price);

        t_xjies = $(R.id.t_xjies);

        t_bianhao = $(R.id.t_bianhao);
        t_mianliao= $(R.id.t_mianliao);
        t_changhe= $(R.id.t_changhe);
        recyclerView = $(R.id.recyclerView);
        recycleView2 = $(R.id.recycleView2);
        /**
         * 套装内容
         */
        recycleView3 = $(R.id.recycleView3);

        /**
         * 新建一个套装的recycleView
         */
        recyclerView4 = $(R.id.recyclerView4);

        //设置透明度
        initListeners();

        /**
         * 获取网络信息
         */
        try {
            // This try only covers exceptions thrown while issuing the request. The callbacks
            // below guard their own steps with separate try blocks.
            qingqiu();
        } catch (Exception w) {
            Log.e("获取信息","获取信息失败"+w);
        }
        // Runs right after the request is issued, so the section and the title are shown whatever
        // the request's outcome.
        l_4.setVisibility(View.VISIBLE);
        t_bt.setText("套装属性");
    }

    /**
     * 获取信息
     */
    private void qingqiu() {
        // onSuccess expects getPrimaryImg() and getProductList() to each hold at least one entry.
        // Their get(0) calls sit inside try blocks, so an empty list is only logged.
        RequestApi.genTzxq(wyid, new RequestApi.ResponseMoldel<TzxqInfo>() {
            // Holds the most recently built selector adapter. Both click handlers read this field
            // at click time, so once the second assignment runs, clicks in either list refresh the
            // adapter attached to recyclerView4.
            public ClotHAdapter StyAdapter;

            @Override
            public void onSuccess(final TzxqInfo data) {

                /**
                 * 加载网络图片
                 */
                try {
                    // An empty or missing image list throws on get(0). The catch logs it and
                    // leaves i_imgd unloaded, while the placeholder and error drawables only cover
                    // Glide's own loading.
                    Glide.with((Context) mContext).load(data.getPrimaryImg().get(0)).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerCrop().into(i_imgd);
                } catch (Exception e) {
                    Log.e("数据错误", "数据错误" + e);
                }
                t_name.setText(data.getMainTitle());
                t_jies.setText(data.getSubTitle());

                /**
                 * 设置选中的套装信息  默认显示第一个信息
                 */
                try {
                    // Index 0 is the default selection. These five fields are the same ones
                    // qiehuan rewrites for any clicked index.
                    t_xname.setText(data.getProductList().get(0).getName());
                    t_price.setText(" ¥  "+data.getProductList().get(0).getPrice());
                    t_bianhao.setText(data.getProductList().get(0).getProductCode());
                    t_mianliao.setText(data.getProductList().get(0).getFabric());
                    t_changhe.setText(data.getProductList().get(0).getOccasion());
                } catch (Exception e) {
                    Log.e("数据错误", "数据错误" + e);
                }
                /**
                 * 套装内容
                 */
                try {
                    // recycleView2 lists the selected product's primary images and recycleView3
                    // its detail images. Both are vertical lists set up the same way qiehuan
                    // rebuilds them on each switch.
                    CVAdapter stlAdapter = new CVAdapter(data.getProductList().get(0).getPrimaryImg(), mContext);
                    FullyLinearLayoutManager linearLayoutManagers = new FullyLinearLayoutManager(mContext);
                    linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
                    recycleView2.setLayoutManager(linearLayoutManagers);
                    Log.e("首页", "首页222");
                    recycleView2.setAdapter(stlAdapter);
                    t_xjies.setText(data.getProductList().get(0).getIntroduce());
                    CVsAdapter stl = new CVsAdapter(data.getProductList().get(0).getDetailImg(), mContext);
                    FullyLinearLayoutManager linearLayoutManagerss = new FullyLinearLayoutManager(mContext);
                    linearLayoutManagerss.setOrientation(LinearLayoutManager.VERTICAL);
                    recycleView3.setLayoutManager(linearLayoutManagerss);
                    Log.e("首页", "首页222");
                    recycleView3.setAdapter(stl);
                } catch (Exception e) {
                    Log.e("数据错误", "数据错误" + e);
                }

                /**
                 * 选中套装的选项
                 */
                 StyAdapter=new ClotHAdapter(data.getProductList(), mContext);
                // First selector: a horizontal list over the whole product list, where position n
                // maps to getProductList().get(n).
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(StyAdapter);
                StyAdapter.setOnItemClickListener(getContext(), new ClotHAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClicks(View view, int position) {
                        Log.e("选中了对应的i", "activity选中了对应的i"+position);
                        // Rewrites the detail views for the clicked product before the adapter is
                        // told to redraw.
                        qiehuan(data,position);
                        StyAdapter.notifyDataSetChanged();
                    }
                });

                /**
                 * recyclerView4 同样显示套装选项
                 */
                try {
                    // Second selector over the same product list. Its clicks also go through
                    // qiehuan, so both lists update the same detail views.
                    StyAdapter=new ClotHAdapter(data.getProductList(), mContext);
                    FullyLinearLayoutManager linearLayoutManagers = new FullyLinearLayoutManager(mContext);
                    linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView4.setLayoutManager(linearLayoutManagers);
                    recyclerView4.setAdapter(StyAdapter);
                    StyAdapter.setOnItemClickListener(getContext(), new ClotHAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicks(View view, int position) {
                            Log.e("选中了对应的i", "activity选中了对应的i"+position);
                            qiehuan(data,position);
                            StyAdapter.notifyDataSetChanged();
                        }
                    });
                }catch (Exception e){
                    Log.e("打印错误","错误"+e);
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Closes the loading dialog and shows the server's error message for 1000 ms.
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
                Log.e("测试", "测试+++++shibai  +PeisonInfoA" +code +"错误原因"+errorMsg);
            }

            @Override
            public void onTokenFail() {
                // Token failures get their own dialog instead of the error toast.
                mDialog.showTokenFailDialog();
                Log.e("测试", "测试+++++shibai  wenti+PeisonInfoA");
            }
        });
    }

    /**
     * 套装内容
     * @param data
     * @param i
     */
    private void qiehuan(TzxqInfo data, int i) {
        Log.e("网络请求", i+"网路请求"+data.getProductList().get(i).getPrimaryImg());
        // On each switch, new adapters and layout managers are built for both image lists,
        // replacing the previous ones. Any exception, such as an index past the list end, stops
        // the remaining updates and is only logged.
        try {
            t_xname.setText(data.getProductList().get(i).getName());
            t_price.setText(" ¥  "+data.getProductList().get(i).getPrice());
            t_bianhao.setText(data.getProductList().get(i).getProductCode());
            t_mianliao.setText(data.getProductList().get(i).getFabric());
            t_changhe.setText(data.getProductList().get(i).getOccasion());
            /**
             * 套装内容
             */
            CVAdapter stlAdapter=new CVAdapter(data.getProductList().get(i).getPrimaryImg(),mContext);
            FullyLinearLayoutManager linearLayoutManagers = new FullyLinearLayoutManager(mContext);
            linearLayoutManagers.setOrientation(LinearLayoutManager.VERTICAL);
            recycleView2.setLayoutManager(linearLayoutManagers);
            Log.e("首页", "首页222");
            recycleView2.setAdapter(stlAdapter);
            t_xjies.setText(data.getProductList().get(i).getIntroduce());
            CVsAdapter stl=new CVsAdapter(data.getProductList().get(i).getDetailImg(),mContext);
            FullyLinearLayoutManager linearLayoutManagerss = new FullyLinearLayoutManager(mContext);
            linearLayoutManagerss.setOrientation(LinearLayoutManager.VERTICAL);
            recycleView3.setLayoutManager(linearLayoutManagerss);
            Log.e("首页", "首页222");
            recycleView3.setAdapter(stl);
        } catch (Exception e1) {
            Log.e("数据错误","数据错误"+e1);
        }

    }



    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the page.
        switch (v.getId()) {
            case R.id.i_left:
                finish();
                break;
        }
    }

    private void initListeners() {
        ViewTreeObserver vto = ll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first callback means the scroll listener is
                // attached once, after ll has been laid out.
                ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollView.setScrollViewListener(ClothingActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        Log.e("打印滚动的位置","x"+x+"y"+y+"oldx"+oldx+"oldy"+oldy);
        // Maps the offset to a white background alpha. At y <= 0 the background is fully
        // transparent and above 400 it is opaque. Between them, y = 100 gives scale 0.25 and alpha
        // 63.75, cast to 63, while y = 400 gives 255.
        if (y <= 0) {
            ll.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= 400) {
            float scale = (float) y / 400;
            float alpha = (255 * scale);
            ll.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

        } else {
            ll.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
