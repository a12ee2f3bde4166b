/*
 * Shows coupons in three CouponFragment pages inside a ViewPager, kept in step with a three-button
 * RadioGroup. Before any page exists it fetches two lists over the network in sequence, first
 * through peishiType and then through dapeiFangAnType, moving from step to step with handler
 * message codes 0, 1 and 2. Only after both requests succeed does init build the fragments and
 * hand both lists to them. The intent decides which tab is checked first and, when enterDoorType
 * is not ENTERDOORTYPE_PERSONCENTER, carries cart ids, a method id and a cart status that init
 * passes on to each fragment.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeiFangAnType;
import com.torsarex.app.model.DapeiFanganTypeModel;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.CouponFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    /**
     * Values for the status extra; 1, 2 and 3 check tab1, tab2 and tab3 once the pages are built.
     */
    public static final int STATUE_TAB1 = 1;
    public static final int STATUE_TAB2 = 2;
    public static final int STATUE_TAB3 = 3;

    /**
     * Keys inside the nested "bundle" extra; OLD_PRICE and TYPEIDS are read, but no actionStart
     * overload here writes them, so when started through these overloads oldprice stays 0.0 and
     * typeIds stays null.
     */
    private static final String SHOPPINGCARDIDS = "SHOPPINGCARDIDS";
    private static final String METHODMAINID = "METHODMAINID";
    private static final String GOUWUCHESTATUS = "GOUWUCHESTATUS";
    private static final String OLD_PRICE = "OLD_PRICE";
    private static final String TYPEIDS = "TYPEIDS";
    
    ImageView backView;
    TextView back_text;
    ViewPager orderVP;
    RadioGroup groupOrder;
    RadioButton btnTab1;
    RadioButton btnTab2;
    RadioButton btnTab3;

    /**
     * Read from the nested bundle and handed unchanged to each fragment when the entry is not the
     * personal center.
     */
    int gouwcheStatus;

    /**
     * Tab to check first; a value outside 1 to 3 checks none of the buttons.
     */
    int entrystatus;
    int enterDoorType;

    double oldprice;
    List<Integer> typeIds;
    List<Integer> shoppingCartIds;
    /**
     * Filled once by init; this same list object is handed to MyPagerAdapter.
     */
    List<Fragment> couponFragment = new ArrayList<>();

    //进入入口类型 0是个人中心  1是订单确认页

    final int ENTERDOORTYPE_PERSONCENTER = 0;
    final int ENTERDOORTYPE_CONFIRMORDER = 1;
    int AsyncTaskFinishCount;
    String methodMainId = "";
    /**
     * Obtained afresh before every send, since a Message given to sendMessage belongs to the queue
     * and is recycled after it is dispatched.
     */
    Message message;
    /**
     * Filled by the first request and passed to every fragment in init.
     */
    List<PeishiType> peishiTypeList = new ArrayList<PeishiType>();
    List<DaPeiFangAnType> daPeiFanganTypeList = new ArrayList<DaPeiFangAnType>();
    final int FINISHITYPE_PEISHI=0;
    final int FINISHITYPE_DAPEI=1;
    final int FINISH=2;
    /**
     * Built with the looper of the thread that constructs the activity, so each step of the load
     * chain runs there whichever thread delivers a network callback; code 0 starts the first
     * request, 1 the second, and 2 builds the pages.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadTypeData();
                    break;
                case 1:
                    loadDapeiTypeData();
                    break;
                case 2:
                    init();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    /**
     * status picks the first tab, and enterDoorType picks which CouponFragment factory init uses.
     */
    public static void actionStart(Context context, int status, int enterDoorType) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("enterDoorType", enterDoorType);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int status,
                                   int enterDoorType, List<Integer> shoppingCartIds,
                                   String methodMainId, int gouwcheStatus) {

        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("enterDoorType", enterDoorType);
        // status and enterDoorType go both at top level and into the nested bundle;
        // getBundleExtras reads the top level first and then lets the bundle values replace them.
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("enterDoorType", enterDoorType);
        // The cast needs a Serializable list implementation such as ArrayList; any other list
        // makes it throw at runtime.
        bundle.putSerializable(SHOPPINGCARDIDS, (Serializable) shoppingCartIds);
        bundle.putString(METHODMAINID, methodMainId);
        bundle.putInt(GOUWUCHESTATUS, gouwcheStatus);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Defaults: a status of -1 checks no tab, and a missing door type counts as the personal
        // center entry.
        entrystatus = extras.getInt("status", -1);
        enterDoorType = extras.getInt("enterDoorType", ENTERDOORTYPE_PERSONCENTER);

        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            // Unlike the top-level read, this has no -1 default, so a bundle without status yields
            // 0 and no tab is checked.
            entrystatus = b.getInt("status");
            enterDoorType = b.getInt("enterDoorType", ENTERDOORTYPE_PERSONCENTER);
            shoppingCartIds = (List<Integer>) b.getSerializable(SHOPPINGCARDIDS);
            methodMainId = b.getString(METHODMAINID);
            gouwcheStatus = b.getInt(GOUWUCHESTATUS);
            oldprice = b.getDouble(OLD_PRICE);
            typeIds = (List<Integer>) b.getSerializable(TYPEIDS);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_usercoupon;
    }

    @Override
    protected void initViewsAndEvents() {
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        orderVP = $(R.id.orderVP);
        groupOrder = $(R.id.ordergroup);
        btnTab1 = $(R.id.tab1);
        btnTab2 = $(R.id.tab2);
        btnTab3 = $(R.id.tab3);

        // Starts the load chain; the pager stays empty until both requests succeed.
        message = Message.obtain();
        message.what = 0;
        hander.sendMessage(message);
    }


    public void loadTypeData() {

        // Failures and token failures do nothing, which ends the chain here, so neither the
        // fragments nor the pager adapter get created.
        RequestApi.peishiType(new RequestApi.ResponseMoldel<PeishiTypeModel>() {
            @Override
            public void onSuccess(PeishiTypeModel data) {

                handPeishiType(data);
            }

            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });


    }

    public void handPeishiType(PeishiTypeModel data) {

        // Runs in the network callback; it only fills the list and leaves the next request to the
        // handler through code 1.
        peishiTypeList.addAll(data.getAccessoryTypeList());
        message = Message.obtain();
        message.what = 1;
        hander.sendMessage(message);
    }

    public void loadDapeiTypeData() {


        RequestApi.dapeiFangAnType(new RequestApi.ResponseMoldel<DapeiFanganTypeModel>() {
            @Override
            public void onSuccess(DapeiFanganTypeModel data) {
                handDapeiType(data);
            }

            @Override
            public void onTokenFail() {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });

    }

    public void handDapeiType(DapeiFanganTypeModel data) {
        // The second list is now filled, and code 2 makes the handler call init, so both lists are
        // complete before any fragment receives them.
        daPeiFanganTypeList.addAll(data.getCollTypeList());
        message = Message.obtain();
        //数据全部回调回来   初始化
        message.what = 2;
        hander.sendMessage(message);
    }

    /**
     * The first int given to CouponFragment.newInstance runs 1, 0, 2 for pages 0, 1, 2, so tab1
     * shows the fragment created with 1 and tab2 the one created with 0.
     */
    public void init() {


        if (enterDoorType == ENTERDOORTYPE_PERSONCENTER) {

            couponFragment.add(CouponFragment.newInstance(1, enterDoorType, peishiTypeList, daPeiFanganTypeList));
            couponFragment.add(CouponFragment.newInstance(0, enterDoorType, peishiTypeList, daPeiFanganTypeList));
            couponFragment.add(CouponFragment.newInstance(2, enterDoorType, peishiTypeList, daPeiFanganTypeList));

        } else {

            couponFragment.add(CouponFragment.newInstance(1, enterDoorType, peishiTypeList, daPeiFanganTypeList, shoppingCartIds,
                    methodMainId, gouwcheStatus, oldprice, typeIds));
            couponFragment.add(CouponFragment.newInstance(0, enterDoorType, peishiTypeList, daPeiFanganTypeList, shoppingCartIds,
                    methodMainId, gouwcheStatus, oldprice, typeIds));
            couponFragment.add(CouponFragment.newInstance(2, enterDoorType, peishiTypeList, daPeiFanganTypeList, shoppingCartIds,
                    methodMainId, gouwcheStatus, oldprice, typeIds));
        }

        orderVP.setAdapter(new MyPagerAdapter(this.getSupportFragmentManager(), couponFragment));
        orderVP.addOnPageChangeListener(new MyPagerChangeListener());
        // A limit of 3 keeps all three pages alive while swiping between them.
        orderVP.setOffscreenPageLimit(3);
        // Called last, so the initial tab check moves a pager that already has its adapter.
        initRadioBtn();

    }

    private void initRadioBtn() {
        // The listener is installed before the initial setChecked below, so checking a tab also
        // moves the pager; for example, status 2 checks tab2 and shows page 1.
        groupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab1:
                        orderVP.setCurrentItem(0);
                        break;
                    case R.id.tab2:
                        orderVP.setCurrentItem(1);
                        break;
                    case R.id.tab3:
                        orderVP.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });

        switch (entrystatus) {
            case 1:
                btnTab1.setChecked(true);
                break;
            case 2:
                btnTab2.setChecked(true);
                break;
            case 3:
                btnTab3.setChecked(true);
                break;
            default:
                break;
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);

            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            // Positions map one to one onto the list passed from init.
            return fragments != null ? fragments.get(arg0) : null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    class MyPagerChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int page) {
            // Mirrors the page back to the radio group; checking a button that is already checked
            // fires no change, and a new check only moves the pager to the page it already shows.
            switch (page) {
                case 0:
                    btnTab1.setChecked(true);
                    break;
                case 1:
                    btnTab2.setChecked(true);
                    break;
                case 2:
                    btnTab3.setChecked(true);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * The back arrow and the back text both close the activity.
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

                default:
                    break;
            }
        }
    };
}
