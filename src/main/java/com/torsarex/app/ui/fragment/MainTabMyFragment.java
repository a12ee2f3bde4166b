/*
 * Personal-center tab: shows either a login prompt or the saved user's name and avatar, and opens
 * a separate screen for each entry tapped. Login state comes from CustomPreferences.getUserInfo(),
 * where null means logged out. updateLayoutForUserInfoChange re-reads that state at setup,
 * whenever the tab becomes visible and on event codes 100 to 103. Every tap passes through
 * checkLogin first, so a logged-out user gets a confirm dialog leading to login instead of the
 * target screen. getUserInfo refreshes profile fields from the server, stores them and posts code
 * 102.
 */
package com.torsarex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.ChatHistory;
import com.torsarex.app.ui.activity.CouponActivity;
import com.torsarex.app.ui.activity.GouWuCheActivity;
import com.torsarex.app.ui.activity.MyMessageActivity;
import com.torsarex.app.ui.activity.OrderActivity;
import com.torsarex.app.ui.activity.PersonInfoActivity;
import com.torsarex.app.ui.activity.QuestionActivity;
import com.torsarex.app.ui.activity.SettingActivity;
import com.torsarex.app.ui.widgets.CustomPersonalOptionView;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.xf.MyDatasActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;
import com.torsarex.app.ui.xfragment.FunctActivity;
import com.torsarex.app.ui.xfragment.FXSActivity;
import com.torsarex.app.ui.xfragment.IntegralActivity;
import com.torsarex.app.ui.xfragment.TishiActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 我的
 */
public class MainTabMyFragment extends BaseLazyFragment implements View.OnClickListener {

    MainTitleView mainTitleView;
    View linPersonalInfo;
    View textLogin;

    FrameLayout my_order, profile_head_ship, profile_head_receipt;
    LinearLayout myData, discountCard, myAddress, messageCenter;
    CustomPersonalOptionView myChat; // 我的聊天
    ImageView imgEdit;
    TextView textUserName;
    ImageView imgHead;

    float mScreenWidth, mScreenHeight; // 屏幕的宽度, 高度
    private ImageView grsz;
    LinearLayout wenxin;
    LinearLayout setting;

    private int chatType;


    public static MainTabMyFragment newInstance() {
        MainTabMyFragment newFragment = new MainTabMyFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tab_my;
    }

    @Override
    protected void initViewsAndEvents() {
        mainTitleView = $(R.id.mainTitleView);
        mainTitleView.setTitleText(getString(R.string.main_text_tab3));

        linPersonalInfo = $(R.id.linPersonalInfo);
        // Views fetched with this as the second argument get this fragment as their click
        // listener; linPersonalInfo and textUserName get none.
        textLogin = $(R.id.textLogin, this);

        my_order = $(R.id.my_order, this);
        profile_head_ship = $(R.id.profile_head_ship, this);
        profile_head_receipt = $(R.id.profile_head_receipt, this);

        myData = $(R.id.mydata, this);
        grsz = $(R.id.gr_sz, this);

        myChat = $(R.id.myChat, this);
        discountCard = $(R.id.discountCard, this);
        // These two entries are not kept in fields; only their ids matter, for matching in
        // onClick.
        $(R.id.myCoupon, this); // the personal-center entries of my coupons and my points
        $(R.id.myIntegral, this);
        myAddress = $(R.id.addressManage, this);
        messageCenter = $(R.id.messageCenter, this);
        $(R.id.moreFunct, this);

        setting = $(R.id.person_setting, this);
        wenxin = $(R.id.person_wenxin, this);

        imgEdit = $(R.id.img_edit, this);
        imgHead = $(R.id.imgHead, this);
        textUserName = $(R.id.textUserName);

        // Sets the initial logged-in or logged-out layout as soon as the views exist.
        updateLayoutForUserInfoChange();
    }


    private void findView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        setListener();

        CustomPreferences.getUserInfo();

    }

    private void setListener() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);

        // 更新信息改变后的布局
        switch (eventCenter.getEventCode()) {
            case 100:
            case 101:
            case 102:
            case 103:
                updateLayoutForUserInfoChange();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    private void getUserInfo() {
        // Returns early, with the login dialog shown, when no user is stored, so the id read below
        // is only reached for a stored user.
        if (!checkLogin()) {
            return;
        }
        mDialog.showLoadingDialog();
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onSuccess(UserInfoModel data) {
                mDialog.closeDialog();
                // Only address, age, gender, image URL and user name are copied onto the stored
                // user, so its id, password and other stored fields survive the refresh before it
                // is saved back.
                UserInfoModel userinfo = CustomPreferences.getUserInfo();
                userinfo.setAddress(data.getAddress());
                userinfo.setAge(data.getAge());
                userinfo.setGender(data.getGender());
                userinfo.setImageUrl(data.getImageUrl());
                userinfo.setUserName(data.getUserName());
                userinfo.setPassword(userinfo.getPassword());
                CustomPreferences.setUserInfo(userinfo);

                // Event 102 is one of the codes onEventComming answers by redrawing the user
                // section.
                EventBus.getDefault().post(new EventCenter(102));

            }

            @Override
            public void onFailure(int flag, String errorMsg) {
                // Shows the server's error message.
                mDialog.showMsgDialog(null, errorMsg);
            }
        });
    }

    @Override
    protected void onUserVisible() {//页面显示时调用
        // Re-reads the stored user each time the tab returns, so a login or profile edit made on
        // another screen appears without an event.
        updateLayoutForUserInfoChange();
    }

    @Override
    protected void onUserInvisible() {//页面不显示时调用

    }

    // 更新登录状态后的布局
    public void updateLayoutForUserInfoChange() {
        // 根据状态显示控件
        UserInfoModel userInfo = CustomPreferences.getUserInfo();
        // No stored user: hide the info block, show the login text and restore the default avatar.
        if (userInfo == null) {//没登陆
            linPersonalInfo.setVisibility(View.GONE);
            textLogin.setVisibility(View.VISIBLE);
            imgHead.setImageResource(R.drawable.gerenzhongxin);


        } else {
            linPersonalInfo.setVisibility(View.VISIBLE);
            textLogin.setVisibility(View.GONE);

            // An empty image URL leaves the avatar view showing whatever it already had.
            if (!ValidateUtil.isEmpty(userInfo.getImageUrl())) {
                ImageLoader.getInstance().displayImage(userInfo.getImageUrl(), imgHead);
            }
            textUserName.setText(userInfo.getUserName());
        }
    }

    /**
     * 检查登陆状态
     *
     * @return true  已经登陆, false 未登陆
     */
    private boolean checkLogin() {
        boolean canGo = true;
        if (CustomPreferences.getUserInfo() == null) {
            canGo = false;
            // The method returns false at once; the dialog action later opens login with -1 as its
            // argument.
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        }
        return canGo;
    }

    @Override
    public void onClick(View v) {
        // This gate covers every tap, the login text included. While logged out, tapping textLogin
        // shows the confirm dialog instead of reaching its case below, so that case runs only
        // while a user is stored.
        if (!checkLogin())
            return;
        switch (v.getId()) {
            // 个人中心设置
            case R.id.gr_sz:
                SettingActivity.actionStart(mContext);
                break;
            // 个人头像
            case R.id.imgHead:
                PersonInfoActivity.actionStart(mContext);
                break;
            // 登录
            case R.id.textLogin:
                XLoginActivity.actionStart(mContext, -1);
                break;
            // 我的订单
            case R.id.my_order:
                OrderActivity.actionStart(mContext);
                break;
            // 编辑资料
            case R.id.img_edit:
                PersonInfoActivity.actionStart(mContext);
                break;
            // 我的分销
            case R.id.profile_head_ship:
                // Opens FXSActivity with a questionnaire page address under the key "urls", with
                // the stored user's id appended as the userId query value.
                Intent forResult = new Intent(getContext(),FXSActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("urls","http://admin.example/questionnaire/a1.html?userId=" + CustomPreferences.getUserInfo().getId());
                forResult.putExtras(bundle);
                startActivity(forResult);
                break;
            // 购物车
            case R.id.profile_head_receipt:
                GouWuCheActivity.actionStart(mContext);
                break;
            // 我的资料
            case R.id.mydata:
                MyDatasActivity.actionStart(mContext);
                break;
            // 我的聊天
            case R.id.myChat:
                ChatHistory.actionStart(mContext);
                break;
            // 优惠卡
            case R.id.discountCard:
                COrderActivity.actionStart(mContext);
                break;
            case R.id.myCoupon:
                CouponActivity.actionStart(mContext);
                break;
            case R.id.myIntegral:
                IntegralActivity.actionStart(mContext);
                break;
            // 地址管理
            case R.id.addressManage:
                AddrManageActivity.actionStart(mContext);
                break;
            // 消息中心
            case R.id.moreFunct:
                // moreFunct opens FunctActivity; the message center is the messageCenter case that
                // follows.
                FunctActivity.actionStart(mContext);
                break;
            case R.id.messageCenter:
                MyMessageActivity.actionStart(mContext);
                break;
            // 温馨提示
            case R.id.person_wenxin:
                TishiActivity.actionStart(mContext);
                break;
            // 设置
            case R.id.person_setting:
                // person_setting opens QuestionActivity, while the settings screen is opened from
                // gr_sz.
                QuestionActivity.actionStart(mContext);
                break;
            default:
                break;
        }

    }

}
