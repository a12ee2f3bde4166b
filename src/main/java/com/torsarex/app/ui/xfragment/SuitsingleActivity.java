/*
 * Shows one product's detail page: it reads productId and productCId from the launching intent,
 * requests the product through RequestApi, and fills the image, name, price, property fields, size
 * arrays and detail list from the response. The load callback sets details, person, types,
 * listsize and listId, and the tab handlers, addCart and letUSTalk read them later. The three
 * bottom tabs first require a stored user, then open a chat, buy directly or add to the cart. Both
 * purchase paths need a size id in sizes, chosen through a wheel dialog whose position maps back
 * into listId. Before opening the chat screen, letUSTalk logs the chat client in with stored
 * credentials when it is not connected.
 */
package com.torsarex.app.ui.xfragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.SuitsingleAdapter;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xf.MyImageView;
import com.torsarex.app.ui.xmodel.Details;
import com.torsarex.app.ui.xmodel.PersenModel;
import com.torsarex.app.ui.xmodel.SingModel;
import com.torsarex.app.ui.xxz.SingsAdapter;
import com.torsarex.app.ui.xxz.WheelView;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;
import com.torsarex.app.utils.ShareComponent;
import com.torsarex.app.utils.StringUtils;
import com.squareup.picasso.Picasso;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SuitsingleActivity extends BaseActivity {

    private int value;
    /**
     * Product type copied from the load response. linTab2 refuses direct purchase when it is 16,
     * and linTab3 refuses add-to-cart when it is 15. It is 0 until a response arrives, so neither
     * refusal applies before then.
     */
    private int types;
    MainTitleView mainTitleView;
    PtrFrameLayout ptrFrame;
    TextView suitsingle, details_title;
    ImageView backView,share,single_i;
    ImageView mBanner;
    private TextView backtext;
    RecyclerView recyclerView;
    private ListView myList;
    SuitsingleAdapter suitsingleAdapter;
    PullRefreshAndLoadMoreHelper<SuitsingleAdapter> mPLHelper;
    private String productId,productCId;
    /**
     * Set to true when the chat tab is tapped, then stored through CustomPreferences.setLinkWho.
     */
    boolean callWhoTouch;
    /**
     * Last successful load response. addCart and addCarts read its product name and price when
     * they open checkout, so those paths need loadDatas to have succeeded first.
     */
    private SingModel details;
    private UserInfoModel userInfo;
    private int cmid = -1;
    /**
     * Chat login credentials used in letUSTalk. The username is "user" followed by the stored user
     * id, and the password is the decrypted stored password. Both start empty.
     */
    private String currentUsername = "";
    private String currentPassword = "";
    private PersenModel person;
    private ShareComponent mShareComponent;
    private MyImageView single_my;
    TextView singlename, single_price, single_canshu, single_ccxz, single_ch, single_gy, single_ml, single_cpbh, single_summary;
    LinearLayout ccxz;
    int i = 6;
    List<View>viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Parallel arrays built from the product's size list: listsize[k] is the label shown on the
     * wheel and listId[k] is the id of the same entry as a string. Both stay null until a response
     * with at least one size arrives.
     */
    private String[] listsize;
    private String[] listId;
    /**
     * Created empty in initViewsAndEvents and passed as the values argument to addCart. Nothing in
     * this class adds elements to it.
     */
    private LinkedList< Integer >detailsList;
    /**
     * Id of the chosen size as a string, later parsed with Integer.parseInt. A wheel dialog sets
     * it to listId[0] when it opens and replaces it on each wheel selection. Once it is set,
     * linTab2 and linTab3 submit at once instead of asking again.
     */
    String sizes;


    /**
     * Starts this screen with no extras, so productId and productCId stay null when it is launched
     * this way.
     */
    public static void actionStart(Context context ){
        Intent i = new Intent( context ,SuitsingleActivity.class );

        context.startActivity( i );
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent().getExtras() rather than the extras parameter. If there is no
        // bundle, getString throws, the catch logs it, and both ids stay null.
        Bundle bundle = getIntent().getExtras();
        try {
            productId = bundle.getString("productId");
           productCId = bundle.getString("productCId");
        } catch (Exception e) {
            Log.e("数据为空", "数据" + e);
        }

        Log.e("获取四级级", "1111111过去四级级type" + productId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_suitsingle;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("单品详情",true);

      // Must exist before any tab tap can reach addCart, which receives it.
      detailsList = new LinkedList<>();

        ptrFrame = $(R.id.master_ptrFrame);
        backView = $(R.id.title_back, onClick);
        backtext = $(R.id.back_text, onClick);

        suitsingle = $(R.id.suitsingle);
        suitsingle.setText("单品详情");
        details_title = $(R.id.details_title);

        recyclerView = $(R.id.single_recycleView);
        suitsingleAdapter = new SuitsingleAdapter(this);
        // The helper reloads the same product whatever page number it asks for, and refresh is
        // always allowed. loadDatas reports back to it through loadingSuccess or loadingFail.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, suitsingleAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadDatas(productId);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        myList = $(R.id.my_list);
        myList.setFocusable(false);
        // Must run before loadDatas, the single_price text and the ccxz listener below, because
        // all of them use the views it binds.
        intView();
        // The lists share one index order, the one changeSelectItem uses: 0 chat, 1 direct
        // purchase, 2 cart.
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add((ImageView) $(R.id.imgTab1));
        imgViewList.add((ImageView) $(R.id.imgTab2));
        imgViewList.add((ImageView) $(R.id.imgTab3));
        textViewList.add((TextView) $(R.id.textTab1));
        textViewList.add((TextView) $(R.id.textTab2));
        textViewList.add((TextView) $(R.id.textTab3));
        // The response arrives asynchronously, so the fixed price text on the next line shows
        // until onSuccess overwrites single_price.
        loadDatas(productId);
        single_price.setText("售价9999元");

        // Tapping the size row opens the size wheel. riqi also catches its own exceptions, so this
        // catch is a second guard.
        ccxz.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    riqi();
                }
                catch (Exception e){
                    Log.e("数据为空","数据为空");
                }
            }
        });

    }



    /**
     * Binds the product detail views. It must be called before anything reads or writes these
     * fields.
     */
    private void intView() {
        single_i = $(R.id.single_i);
        single_my = $(R.id.single_my);
        singlename = $(R.id.singlename);
        single_price = $(R.id.single_price);
        single_canshu = $(R.id.single_canshu);
        ccxz = $(R.id.ccxz);
        single_ccxz = $(R.id.single_ccxz);
        single_ch = $(R.id.single_ch);
        single_gy = $(R.id.single_gy);
        single_ml = $(R.id.single_ml);
        single_cpbh = $(R.id.single_cpbh);
        single_summary = $(R.id.single_summary);

    }



    /**
     * 点击我的尺寸响应是dialog选择框
     */
    private void riqi() {
        // Shows the size wheel with listsize, preselects the first entry and sets sizes to
        // listId[0] at once, so a size id exists even if the user confirms without scrolling. If
        // no sizes were loaded, listsize is null and Arrays.asList throws; the empty catch then
        // means no dialog appears.
        try {
            View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
            Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
            wv.setOffset(1);
            wv.setItems(Arrays.asList(listsize));
            wv.setSeletion(0);
            sizes = listId[0];
            wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                    if (listId != null) {
                        // The wheel has an offset of 1, and the listener subtracts 1 before
                        // indexing listId. For example, a reported index of 2 reads listId[1], the
                        // second size.
                        sizes = listId[selectedIndex - 1];
                        Log.e("数组ID", "数组ID" + sizes);
                    }
                    single_ccxz.setText("尺寸 ： " + item);
                }
            });
            // The confirm button has no listener. The wheel callback has already stored the choice
            // in sizes, so the button only closes the dialog.
            new AlertDialog.Builder(this)
                    .setView(outerView)
                    .setPositiveButton("确定", null)
                    .show();
        } catch (Exception e) {

        }
    }


    // 响应点击事件
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the back icon and the back text finish the activity.
            switch (v.getId()) {
                case R.id.title_back:   //左上角的返回按钮
                    finish();
                    break;
                case R.id.back_text:   //左上角的返回“ 文字”
                   finish();
                    break;
                case R.id.share: //右上角的分享按钮
                    if (!checkLogin()) {
                        return;
                    }

                default:
                    break;
            }
        }
    };

    /**
     * 头部布局
     */
    private View intViews() {
        // Inflates the header layout with no parent view and returns it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_suitsingle_head, null);
        return view;
    }


    /**
     * A second size picker that uses WheelView and the wheelview layout, with index 1 preselected.
     * On selection it updates only the label in single_ccxz and leaves sizes as it was.
     */
    private void initRiQi() {
        Log.e("数组","数组"+listsize);
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.wheelview, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_viee);
        TextView dateselect = (TextView) outerView.findViewById(R.id.textWheel);
        dateselect.setText("请选择尺码");
        wv.setOffset(1);
        wv.setItems(Arrays.asList(listsize));
        wv.setSeletion(1);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                String s = listId[selectedIndex-1];
                single_ccxz.setText(item);
            }
        });
        new AlertDialog.Builder(SuitsingleActivity.this)
                .setView(outerView)
                .setPositiveButton("确定", null)
                .show();
    }


    /**
     * 单品列表的网络请求
     */

    private void loadDatas(String productId) {
        // onSuccess is the only place that sets details, types, person, listsize and listId. The
        // tabs and chat read these fields, so they act on unloaded data until this request
        // succeeds.
        Log.e("获取四级级", "3333过去四级级type" + productId);
        // On failure the message goes to mPLHelper so the list shows a failed state. On success
        // the whole page is filled from one SingModel.
        RequestApi.suitSings(productId, new RequestApi.ResponseMoldel< SingModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
                Log.e("四级界面", "四级界面" + errorMsg);
            }

            @Override
            public void onSuccess(final SingModel data) {
                // Stored first so that checkout in addCart can read the product once this callback
                // has run.
                details = data;
                Log.e("四级界面", "四级------------界面" + data.toString());
                // 头部人物图片
                Picasso.with(mContext)
                        .load(data.getProduct().getImg())
                        .placeholder(R.drawable.ixiansheng)
                        .error(R.drawable.ic_launcher)
                        .fit().centerInside().into(single_my);

                // Holds only the main product image. The pager is opened with current_item 1 over
                // this one-element list.
                final ArrayList<String> imgList = new ArrayList<String>();
                imgList.add(data.getProduct().getImg());

                single_i.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                        //当前项 在图片集列表中的位置
                        intent.putExtra("current_item", 1);
                        //传入的图片地址列表
                        intent.putStringArrayListExtra("photos", imgList);
                        //是否显示删除按钮
                        intent.putExtra("show_delete", false);
                        mContext.startActivity(intent);
                    }
                });


                // Read by the linTab2 and linTab3 handlers to refuse purchases of some product
                // types.
                types = data.getProduct().getType();
                // person supplies the chat extras in letUSTalk. It stays null until this runs,
                // and letUSTalk does nothing until then.
                person = new PersenModel();
                person.setImg(data.getProduct().getImg());
                person.setName(data.getProduct().getName());
                // The price is formatted by StringUtils.jiadh with a yuan sign in front, and the
                // same string is used for single_price below.
                person.setPrice(" ¥ " + StringUtils.jiadh("" + data.getProduct().getPrice()));
                // Holds the product's share address. letUSTalk sends the same address as the
                // XiaoXi extra.
                person.setId("http://admin.store.example/share/home/fourthly.html?id=" + productId);
                Log.e("Id", "id" + productId);
                singlename.setText(data.getProduct().getName());

                single_price.setText(" ¥ " + StringUtils.jiadh("" + data.getProduct().getPrice()));
                // Properties are read by position: index 0 goes to single_cpbh, 1 to single_ml, 2
                // to single_gy, and 3 is an occasion code. A list shorter than four throws here,
                // and the rest of onSuccess does not run.
                single_gy.setText(data.getProduct().getProperty().get(2));
                single_ml.setText(data.getProduct().getProperty().get(1));
                single_cpbh.setText(data.getProduct().getProperty().get(0));
                // Occasion codes 1, 2, 4, 5, 6 and 7 each set a label. Code 3 or any other value
                // leaves single_ch with its previous text.
                if (data.getProduct().getProperty().get(3).equals("1")) {
                    Log.e("产品详情", "产品详情场合" + data.getProduct().getProperty().get(3));
                    single_ch.setText("严肃职场");
                } else if (data.getProduct().getProperty().get(3).equals("2")) {
                    single_ch.setText("一般职场");
                } else if (data.getProduct().getProperty().get(3).equals("4")) {
                    single_ch.setText("晚间社交");
                } else if (data.getProduct().getProperty().get(3).equals("5")) {
                    single_ch.setText("午间社交");
                } else if (data.getProduct().getProperty().get(3).equals("6")) {
                    single_ch.setText("都市休闲");
                } else if (data.getProduct().getProperty().get(3).equals("7")) {
                    single_ch.setText("运动休闲");
                }


                //  数组展示
                if (!data.getProduct().getSize().isEmpty()) {
                    // Logs only the first size, and only when the list is not empty.
                    Log.e("数组展示", "数组展示" + data.getProduct().getSize().get(0).getSize());
                }

                // Builds listsize and listId in the same order, so wheel position k names and
                // identifies the same size. For example, three sizes give two arrays of length 3.
                // An empty size list leaves both arrays as they were, which is null on the first
                // load.
                try {
                    if (data.getProduct().getSize().size() != 0) {
                        listsize = new String[data.getProduct().getSize().size()];
                        for (int index = 0; index < data.getProduct().getSize().size(); index++) {
                            listsize[index] = data.getProduct().getSize().get(index).getSize();
                        }
                        listId = new String[data.getProduct().getSize().size()];
                        for (int index = 0; index < data.getProduct().getSize().size(); index++) {
                            listId[index] = "" + data.getProduct().getSize().get(index).getId();
                        }
                    }
                } catch (Exception e) {
                }
                single_summary.setText(data.getProduct().getIntroduce());

                //listview的数据展示
                SingsAdapter adapter = new SingsAdapter( mContext, data.getDetailList() );
                myList.setAdapter( adapter );
                mPLHelper.loadingSuccess(data.getDetailList(), data.getPageCount());
            }
        });
    }

    /**
     * 检测登录状态
     */
    private boolean checkLogin() {
        // Returns false when no user info is stored, and shows a confirm dialog whose Runnable
        // opens XLoginActivity.
        boolean flag = true;
        UserInfoModel userInfo = CustomPreferences.getUserInfo();
        if (userInfo == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            flag = false;
        }
        return flag;
    }


    /**
     * 加入购物车或直接购买
     */
    public void addCart(List< Integer> values, int status) {
        // Sends productId, the parsed size id and status; the tab handlers pass 2 for direct
        // purchase and 0 for the cart. Both ids go through Integer.parseInt, so a null or
        // non-numeric productId or sizes throws before any request is sent.
        Log.e("加入购物车ID","尺码id "+sizes);
       Log.e("加入购物车", "加入购物车" + Integer.parseInt(productId));
        RequestApi.Shopping(Integer.parseInt(productId),4, 1, status,Integer.parseInt(sizes), new RequestApi.ResponseMoldel<Details>(){
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
            @Override
            public void onSuccess(Details data) {
                Log.e("购物车", "加入购物车" + data);
                // A status of 2 opens checkout with details, so it relies on loadDatas having
                // succeeded. Any other status shows the cart toast.
                if (data.getStatus() == 2) {
                    data.getId();
                    Log.e("数据购买", "数据购买" + details.getProduct());
                    Log.e("数据购买", "数据购买+++++" + details.getProduct().getPrice());
                    // Checkout receives the order id from the response and the name and price from
                    // details. The price string is parsed as a double, so "199.00" becomes 199.0.
                    ConfirmOrderActivitys.actionStart(mContext, data.getId(), details.getProduct().getName(), Double.parseDouble(details.getProduct().getPrice()), 4);

                } else {
                    Log.e("购物车", "购物车添加" + data.getStatus());
                    mToast.showMessage("添加购物车成功", 1000);

                }
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                // Any request failure shows the server message for one second.
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }

    /**
     * 加入购物车或直接购买
     */
    public void addCarts(List< Integer> values, int status) {

       // Same flow as addCart, but submits productCId as the product id.
       Log.e("加入购物车", "加入购物车" + Integer.parseInt(productCId));
        RequestApi.Shopping(Integer.parseInt(productCId),4, 1, status,Integer.parseInt(sizes), new RequestApi.ResponseMoldel<Details>(){
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
            @Override
            public void onSuccess(Details data) {
                Log.e("购物车", "加入购物车" + data.getStatus());
                if (data.getStatus() == 2) {
                    data.getId();
                    Log.e("数据购买", "数据购买+++++" + details.getProduct().getPrice());
                    ConfirmOrderActivitys.actionStart(mContext, data.getId(), details.getProduct().getName(), Double.parseDouble(details.getProduct().getPrice()), 4);

                } else {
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
     * Confirm action for linTab2's size dialog: direct purchase with status 2, using whatever
     * sizes holds when the user confirms.
     */
    DialogInterface.OnClickListener onck = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            addCart(detailsList,2);
        }
    };

    /**
     * Confirm action for linTab3's size dialog: add-to-cart with status 0.
     */
    DialogInterface.OnClickListener oncks = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            addCart(detailsList,0);
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The login check comes before the switch, so with no stored user a tab tap changes
            // neither the highlight nor anything else.
            if (!checkLogin()) {
                return;
            }
            switch (v.getId()) {
                case R.id.linTab1: //左边 聊天的点击事件 咨询搭配师
                    changeSelectItem(0);
                    letUSTalk();
                    callWhoTouch = true;
                    CustomPreferences.setLinkWho(callWhoTouch);
                    break;

                case R.id.linTab2://直接购买
                    changeSelectItem(1);
                    // Type 16 blocks only direct purchase. linTab3 checks type 15 instead.
                    if (types == 16 ) {
                        Toast.makeText(SuitsingleActivity.this, "此商品为定制商品，请联系搭配师购买！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (sizes != null) {
                        addCart(detailsList, 2);
                    } else {
                        try {
                            // With no size chosen yet, this preselects the first size, stores its
                            // id and label at once, and then shows the dialog; the purchase runs
                            // only when the user confirms through onck. If the sizes never loaded,
                            // Arrays.asList throws, and the empty catch means no dialog and no
                            // purchase.
                            View outerView = LayoutInflater.from(SuitsingleActivity.this).inflate(R.layout.wheel_view, null);
                            Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                            wv.setOffset(1);
                            wv.setItems(Arrays.asList(listsize));
                            Log.e("listsize.", listsize[0] + "默认为1设置选择 框的 默认值" + listsize.length);
                            wv.setSeletion(0);

                            sizes = listId[0];
                            single_ccxz.setText("尺寸 ： " + listsize[0]);
                            Log.e("选中尺寸", sizes + "选中尺寸" + single_ccxz.getText().toString());

                            wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                                @Override
                                public void onSelected(int selectedIndex, String item) {
                                    Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                                    if (listId != null) {
                                        // Same offset rule as in riqi: a reported index of n reads
                                        // listId[n - 1].
                                        sizes = listId[selectedIndex - 1];
                                        Log.e("数组ID", "数组ID" + sizes);
                                    }
                                    single_ccxz.setText("尺寸 ： " + item);
                                    Log.e("选中的id", "选中的id" + listId[selectedIndex - 1]);
                                }
                            });
                            new AlertDialog.Builder(SuitsingleActivity.this)
                                    .setView(outerView)
                                    .setPositiveButton("确定", onck)
                                    .show();
                        } catch (Exception e) {
                        }
                    }
                    break;

                case R.id.linTab3://加入购物车
                    changeSelectItem(2);
                    // The same layout as linTab2, but with the type-15 check and oncks as the
                    // confirm action.
                    if (types == 15) {
                        Toast.makeText(SuitsingleActivity.this, "此商品为定制商品，请联系搭配师购买！", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (sizes != null) {
                        addCart(detailsList, 0);
                    } else {
                        try {
                            // Same dialog setup as linTab2, including the immediate preselection
                            // of the first size.
                            View outerView = LayoutInflater.from(SuitsingleActivity.this).inflate(R.layout.wheel_view, null);
                            Wheels wv = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                            wv.setOffset(1);
                            wv.setItems(Arrays.asList(listsize));
                            wv.setSeletion(0);
                            sizes = listId[0];
                            single_ccxz.setText("尺寸 ： " + listsize[0]);
                            Log.e("选中尺寸", sizes + "选中尺寸" + single_ccxz.getText().toString());

                            wv.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                                @Override
                                public void onSelected(int selectedIndex, String item) {
                                    Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);
                                    if (listId != null) {
                                        sizes = listId[selectedIndex - 1];
                                        Log.e("数组ID", "数组ID" + sizes);
                                    }
                                    single_ccxz.setText("尺寸 ： " + item);
                                    Log.e("选中的id", "选中的id" + listId[selectedIndex - 1]);
                                }
                            });
                            new AlertDialog.Builder(SuitsingleActivity.this)
                                    .setView(outerView)
                                    .setPositiveButton("确定", oncks)
                                    .show();

                        } catch (Exception e) {

                        }
                    }
            }
        }
    };


    /**
     * Resets all three tabs to the unselected colour and their fixed icon, then applies the
     * selected colour and icon to index. An index outside 0 to 2 throws in textViewList.get.
     */
    public void changeSelectItem(int index) {

        ColorStateList colorSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);

        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);

            if (i==0){
             imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i==1){
                imgView.setImageResource(R.drawable.zhijiegoumai);
            }
            if (i==2){
                imgView.setImageResource(R.drawable.gouwuche);
            }

        }
        textViewList.get(index).setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);

        switch (index) {
            case 0:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhijiegoumai);
                break;
            case 2:
                selectImageView.setImageResource(R.drawable.gouwuche);
                break;
            default:
                break;
        }
    }

    /**
     * With no network it only shows a toast. Otherwise it initialises EaseUI on every call and
     * returns early while person is null. It opens the chat directly when the client is connected,
     * and logs in first when it is not.
     */
    public void letUSTalk() {
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            EaseUI.getInstance().init(getContext(), new EMOptions());
            if (person == null) {
                return;
            }
            if (EMClient.getInstance().isConnected()) {
                Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("LINKWHO", true);
                // The chat screen receives the product's share address, the person object and its
                // name, image and price as separate extras, plus a fixed status of "5".
                bundle.putString("XiaoXi", "http://admin.store.example/share/home/fourthly.html?id=" + productId);
                bundle.putSerializable("Persion", person);
                bundle.putString("ZhuangTai", "5");
                bundle.putString("Names", person.getName());
                bundle.putString("Tu", person.getImg());
                bundle.putString("Price", person.getPrice());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // With no stored user, the login below still runs with whatever credentials the
                // fields already hold, which start empty.
                UserInfoModel userInfo = CustomPreferences.getUserInfo();
                // 如果曾经登录过 则需要自动登录一次
                if (userInfo != null) {
                    currentUsername = "user" + userInfo.getId();
                    currentPassword = userInfo.getPassword();

                    String decryptStr = null;
                    try {
                        // The stored password is decrypted with DESUtil. Any exception yields an
                        // empty string, which makes the check below return without logging in.
                        decryptStr = DESUtil.decrypt(userInfo.getPassword(), "DES_KEY_PLACEHOLDER");
                    } catch (Exception e) {
                        decryptStr = "";
                    }
                    currentPassword = decryptStr;
                    if (currentUsername == null || currentUsername.equals("")
                            || currentPassword == null || currentPassword.equals("")) {
                        return;
                    }
                }

                // Posts the login to a Handler on the calling thread. The login callbacks wrap
                // dialog and toast work in runOnUiThread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

                            @Override
                            public void onError(final int code, final String message) {
                                runOnUiThread(new Runnable() {
                                    @Override


                                    public void run() {
                                        // Closes the loading dialog that onProgress may have
                                        // opened, then shows the failure message.
                                        mDialog.closeDialog();
                                        //设置登陆是失败结果
                                        Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int arg0, String arg1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.showLoadingDialog();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                // Loads all stored conversations before the chat screen opens.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                //设置登录成功结果
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.closeDialog();
                                    }
                                });
                                //开始跳转
                                Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                                // Builds the same extras as the connected path above.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("LINKWHO", true);
                                bundle.putString("XiaoXi", "http://admin.store.example/share/home/fourthly.html?id=" + productId);
                                bundle.putString("ZhuangTai", "5");
                                bundle.putSerializable("Persion", person);
                                bundle.putString("Names", person.getName());
                                bundle.putString("Tu", person.getImg());
                                bundle.putString("Price", person.getPrice());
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
