/*
 * Shows the user's coupons, opened either from the personal center or while confirming an order.
 * Two type lists are fetched one after the other through the handler. Message 0 loads the peishi
 * types, its success posts 1 to load the dapei types, and that success posts FINISH, which builds
 * MyCouponFragment with both lists. The mode read in getBundleExtras decides whether the fragment
 * also gets cart ids, method id, cart status, price and type ids. Failure and token-failure
 * callbacks are empty, so a failed request ends the chain and no fragment is added.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeiFangAnType;
import com.torsarex.app.model.DapeiFanganTypeModel;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.MyCouponFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    ImageView backView;
    TextView back_text;
    int entrystatus,enterDoorType;
    /**
     * init compares only against this value. 0 selects the short fragment form, and any other
     * value selects the order form with cart data.
     */
    final  int ENTERDOORTYPE_PERSONCENTER=0;
    final  int ENTERDOORTYPE_CONFIRMORDER=1;

    FragmentManager fragmentManager;
    Fragment from;
    private static final String SHOPPINGCARDIDS="SHOPPINGCARDIDS";
    private static final String METHODMAINID="METHODMAINID";
    private static final String GOUWUCHESTATUS="GOUWUCHESTATUS";
    private static final String OLD_PRICE = "OLD_PRICE";
    private static final String TYPEIDS = "TYPEIDS";
    List<Integer> shoppingCartIds;
    int gouwcheStatus;
    String methodMainId="";
    double oldprice;
    List<Integer> typeIds;
    /**
     * Shared by every step of the chain. Each step reassigns it to a fresh pooled Message before
     * sending, because a Message that has been sent may not be sent again.
     */
    Message message;
    int AsyncTaskFinishCount;
    /**
     * Each list is filled by one chain step and then handed to the fragment. addAll means that
     * running the chain again would duplicate entries.
     */
    List<PeishiType> peishiTypeList = new ArrayList<>();
    List<DaPeiFangAnType> daPeiFanganTypeList= new ArrayList<>();
    final int FINISHITYPE_PEISHI=0;
    final int FINISHITYPE_DAPEI=1;
    final int FINISH=2;
    MyCouponFragment couponFragment=null;
    public static void actionStart(Context context){
        Intent intent=new Intent(context,MyCouponActivity.class);
        context.startActivity(intent);
    }
    public static void actionStart(Context context,int status,int enterDoorType){
        Intent intent=new Intent(context,MyCouponActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("enterDoorType",enterDoorType);
        context.startActivity(intent);
    }
    /**
     * Values go both as plain extras and inside a "bundle" extra, and getBundleExtras prefers the
     * bundle. OLD_PRICE and TYPEIDS are not put here, so launches through this method read 0.0 and
     * null for them.
     */
    public static void actionStart(Context context,int status,int enterDoorType,List<Integer> shoppingCartIds,String methodMainId,int gouwcheStatus){
        Intent intent=new Intent(context,MyCouponActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("enterDoorType",enterDoorType);
        Bundle bundle=new Bundle();
        bundle.putInt("status",status);
        bundle.putInt("enterDoorType",enterDoorType);
        bundle.putSerializable(SHOPPINGCARDIDS,(Serializable) shoppingCartIds);
        bundle.putString(METHODMAINID,methodMainId);
        bundle.putInt(GOUWUCHESTATUS,gouwcheStatus);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        // When the plain extras are missing, status defaults to -1 and the mode defaults to the
        // personal center.
        entrystatus=extras.getInt("status",-1);
        enterDoorType=extras.getInt("enterDoorType",ENTERDOORTYPE_PERSONCENTER);
        Bundle bundle=getIntent().getBundleExtra("bundle");
        // Present only for launches through the six-argument actionStart. Its values then
        // overwrite the plain extras, and the mode defaults to the order form.
        if(bundle!=null){
            entrystatus=bundle.getInt("status");
            enterDoorType=bundle.getInt("enterDoorType",ENTERDOORTYPE_CONFIRMORDER);
            shoppingCartIds = (List<Integer>)bundle.getSerializable(SHOPPINGCARDIDS);
            methodMainId=bundle.getString(METHODMAINID);

           gouwcheStatus = bundle.getInt(GOUWUCHESTATUS);
             oldprice = bundle.getDouble(OLD_PRICE);
             typeIds = (List<Integer>) bundle.getSerializable(TYPEIDS);


        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myusercoupon;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("优惠劵",true);
        backView=$(R.id.title_back,onClick);
        back_text=$(R.id.back_text,onClick);
        // obtain is static, so calling it through the still-null field works and returns a pooled
        // Message. what 0 starts the loading chain.
        message=message.obtain();
        message.what=0;
        hander.sendMessage(message);
    }
    View.OnClickListener onClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
            }
        }
    };

    /**
     * Each case runs one step. The next step is posted only from the previous request's success
     * callback, so the steps never overlap.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                   loadTypeData();							//加载配饰类型
                   break;
                case 1:
                    loadDapeiTypeData();//加载搭配以方案类型
                    break;
                case FINISH:
                    init();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    public void loadTypeData(){
        RequestApi.peishiType(new RequestApi.ResponseMoldel<PeishiTypeModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(PeishiTypeModel data) {
                handPeishiType(data);
            }
        });
    }

    public void handPeishiType(PeishiTypeModel data){
        peishiTypeList.addAll(data.getAccessoryTypeList());

        message = message.obtain();
        message.what = 1;
        hander.sendMessage(message);

    }

    public void loadDapeiTypeData(){
        RequestApi.dapeiFangAnType(new RequestApi.ResponseMoldel<DapeiFanganTypeModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(DapeiFanganTypeModel data) {
                handDapeiType(data);
            }
        });
    }

    public void handDapeiType(DapeiFanganTypeModel data){

        daPeiFanganTypeList.addAll(data.getCollTypeList());

        message = message.obtain();
        message.what = 2;
        hander.sendMessage(message);
    }

    public void init(){
        // Skips creation when the container already holds a fragment, such as one restored by the
        // fragment manager, so a second copy is not stacked on top.
        if(getSupportFragmentManager().findFragmentById(R.id.mfragment_toy)!=null){
            return;
        }
        if(enterDoorType==ENTERDOORTYPE_PERSONCENTER){
            couponFragment=MyCouponFragment.newInstance(1,enterDoorType,peishiTypeList,daPeiFanganTypeList);
        }else{
            // Order mode passes the cart data, method id, cart status, old price and type ids
            // taken from the "bundle" extra.
            couponFragment=MyCouponFragment.newInstance(1,enterDoorType,peishiTypeList,daPeiFanganTypeList,shoppingCartIds,methodMainId,gouwcheStatus,oldprice,typeIds);
        }
        fragmentManager=getSupportFragmentManager();
        addFragment(couponFragment);


    }





    private void addFragment(Fragment to) {
        // Asking for the fragment already shown does nothing. Otherwise the previous fragment is
        // hidden, not removed, and the new one is added on first use and only shown after that.
        if (from != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (from != null) {
                transaction.hide(from);
            }
            from = to;
            if (!to.isAdded()) {
                // commitAllowingStateLoss lets the commit proceed even if it lands after the
                // activity has saved its state. That can happen because init runs at the end of a
                // network callback chain.
                transaction.add(R.id.mfragment_toy,to).commitAllowingStateLoss();

            } else {
                transaction.show(to).commitAllowingStateLoss();
            }
        }
    }
}
