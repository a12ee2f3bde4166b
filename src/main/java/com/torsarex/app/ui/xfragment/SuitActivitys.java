/*
 * Lists the suits of one category in a paged RecyclerView with pull-to-refresh, and offers three
 * bottom tabs for contacting staff. getBundleExtras reads the category from the "type" extra.
 * loadData sends that category and a page number to RequestApi.sapi and passes each result to
 * PullRefreshAndLoadMoreHelper, which calls loadData back with page numbers. Every tab first
 * requires a stored user. The first tab confirms and then dials a phone number, and the third
 * opens ExperienceListActivity. The second runs letUSTalk, RequestApi.consulting, updateUserInfo
 * and enterDapeishiChatUI in turn, which refreshes the stored profile, logs into the chat client
 * if needed and opens DaPeiShiChatActivity.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.SuitssAdapter;
import com.torsarex.app.ui.xmodel.SuitListInfo;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class SuitActivitys extends BaseActivity {

    /**
     * Category key taken from the launching intent and sent with every page request in loadData.
     */
    private String type;


    MainTitleView mainTitleView;
    ImageView backView;
    TextView back_text;
    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    RecyclerView recyclerView;
    SuitssAdapter suitAdapter;

    boolean canPullToRefresh;//是否可以刷新
    /**
     * Set to false by the first tab and true by the second, then passed to DaPeiShiChatActivity as
     * the "LINKWHO" extra.
     */
    boolean callWhoTouch;//打电话的时候调用
    PullRefreshAndLoadMoreHelper<SuitssAdapter> mPLHelper;//下拉刷新的帮助类

    /**
     * These three lists are filled in the same tab order in initViewsAndEvents, so index i in each
     * refers to the same tab, and changeSelectItem depends on that.
     */
    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent i = new Intent(context, SuitActivitys.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the extra from getIntent() rather than from the extras parameter.
        type = getIntent().getExtras().getString("type");//获取
        Log.e("获取二级", "过去二级type" + type);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aaaa;
    }

    @Override
    protected void initViewsAndEvents() {
        mainTitleView = (MainTitleView) $(R.id.mainTitleView);
        backView = (ImageView) $(R.id.title_back, onClick);
        back_text=(TextView)$(R.id.back_text,onClick);
        ptrFrame = (PtrFrameLayout) $(R.id.master_ptrFrame);
        multiStateView = (MultiStateView) $(R.id.master_multiStateView);
        recyclerView = (RecyclerView) $(R.id.master_recyclerView);
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add((ImageView) $(R.id.imgTab1));
        imgViewList.add((ImageView) $(R.id.imgTab2));
        imgViewList.add((ImageView) $(R.id.imgTab3));
        textViewList.add((TextView) $(R.id.textTab1));
        textViewList.add((TextView) $(R.id.textTab2));
        textViewList.add((TextView) $(R.id.textTab3));
        Log.e("yifu", "t跳转————————————-------");

        suitAdapter = new SuitssAdapter(this);
        if (recyclerView != null) {//判断非空
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(suitAdapter);
        }

        // The helper asks for data through loadListData with a page number. checkCanDoRefresh
        // returns true, so pulling to refresh is never blocked.
        mPLHelper = new PullRefreshAndLoadMoreHelper<SuitssAdapter>(this, recyclerView, suitAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(final int page) {
                loadData(page);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        // The refresh frame, load-more footer and first-load state view are all attached before
        // loadingStart(1) requests the first page.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);
    }



    /**
     * On success, the helper receives the suit list and page count, and the title is set from the
     * response. Because this runs for every page, the most recently loaded page sets the title. On
     * failure, the helper gets only the error message.
     */
    public void loadData(final int page) {
        Log.e("获取二级", "2222过去二级type" + type);
        RequestApi.sapi(type, page, new RequestApi.ResponseMoldel<SuitListInfo>() {
            @Override
            public void onTokenFail() {
                // A token failure shows a dialog and does not call the helper.
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(SuitListInfo data) {
                Log.e("测试二级", "测试二级" + data);

                Log.e("测试二级", "测试二级" + data.getTitle());

                mPLHelper.loadingSuccess(data.getSuitList(), data.getPageCount());
                mainTitleView.setTitleText(data.getTitle());

            }
        });
    }

    /**
     * Returns false and offers a login prompt when no user is stored. Each tab action runs only
     * when this returns true.
     */
    private boolean checkLogin() {
        if (CustomPreferences.getUserInfo() == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(SuitActivitys.this.mContext, -1);
                }
            });

            return false;
        }

        return true;
    }

    /**
     * Both the back icon and the back text simply finish the activity.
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
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (checkLogin()) {
                switch (v.getId()) {

                    case R.id.linTab1://专员
                        callWhoTouch = false;//专员打电话
                        // This number is a constant, so the length check inside the confirm
                        // callback passes every time.
                        final String number = "4000000000";
                        mDialog.showConfirmDialog(null, "确认拨打电话" + number, new Runnable() {
                            @Override
                            public void run() {
                                if (number.length() > 7) {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, which Android allows only when the app holds the
                                    // CALL_PHONE permission.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));//拨打电话
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    case R.id.linTab2://大培师
                        // The flag is saved to preferences before the chat chain starts, so other
                        // screens can read which contact was chosen.
                        callWhoTouch = true;
                        CustomPreferences.setLinkWho(callWhoTouch);
                        changeSelectItem(1);
                        letUSTalk();
                        break;
                    case R.id.linTab3://预约量体
                        changeSelectItem(2);
                        ExperienceListActivity.actionStart(SuitActivitys.this.mContext);
                        break;
                }
            }
        }
    };


    /**
     * position must be 0 to 2 to index the three lists. The loop resets every tab to the
     * unselected text color and its default icon, then recolors the chosen tab's text. The icons
     * set in the switch are the same drawables used in the reset, so only the text color marks the
     * selected tab.
     */
    public void changeSelectItem(int position) {

        ColorStateList colorSelect = getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.main_tab_text_noselect);

        for (int i = 0; i < imgViewList.size(); i++) { //全部设置为 未选中
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);

            if (i == 0) {
                imgView.setImageResource(R.drawable.call_kefu);
            }
            if (i == 1) {
                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 2) {
                imgView.setImageResource(R.drawable.yuyueliangti);
            }

        }
        textViewList.get(position).setTextColor(colorSelect);//改变文字颜色
        ImageView selectImageView = imgViewList.get(position);
        switch (position) {
            case 0://专员
                selectImageView.setImageResource(R.drawable.call_kefu);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 2:
                selectImageView.setImageResource(R.drawable.yuyueliangti);
                break;
        }
    }


    /**
     * 点击Im icon button的方法
     */
    public void letUSTalk() {
        //判断网络是否连接
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            // With no network, only a toast is shown and neither consulting nor the chat login
            // runs.
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            // A failure callback does nothing, so the chain continues to updateUserInfo only on
            // success.
            RequestApi.consulting(new RequestApi.ResponseMoldel<Object>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                }

                @Override
                public void onSuccess(Object data) {
                    updateUserInfo();
                }
            });
        }
    }

    //1更新个人信息
    public void updateUserInfo() {
        // The stored user is present here because this chain starts only after checkLogin passed.
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {
            }

            @Override
            public void onSuccess(UserInfoModel data) {
                // Copies the stored password onto the freshly fetched profile before saving it,
                // because enterDapeishiChatUI later reads the password from the stored profile.
                String pass = CustomPreferences.getUserInfo().getPassword();
                data.setPassword(pass);
                CustomPreferences.setUserInfo(data);
                enterDapeishiChatUI();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    /**
     * These fields carry the login credentials into the posted Runnable and the EMCallBack.
     */
    private UserInfoModel userInfo;
    private String currentUsername = "";
    private String currentPassword = "";

    //2进入大培师聊天
    public void enterDapeishiChatUI() {
        // If the chat client is already connected, the chat screen opens at once without logging
        // in.
        if (EMClient.getInstance().isConnected()) {
            //进入大培师聊天界面
            Intent intent_DapeishiHome = new Intent(getContext(), DaPeiShiChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("LINKWHO", callWhoTouch);
            intent_DapeishiHome.putExtras(bundle);
            startActivity(intent_DapeishiHome);
        } else {
            userInfo = CustomPreferences.getUserInfo();
            // With no stored user, the previous field values are used for login, and those start
            // as empty strings.
            if (userInfo != null) {
                currentUsername = "user" + userInfo.getId();
                currentPassword = userInfo.getPassword();
                String pass = "";
                try {//解密
                    // The stored password is decrypted with DESUtil. If decryption throws, pass
                    // stays empty, and the check below returns without logging in.
                    pass = DESUtil.decrypt(userInfo.getPassword(), "YOUR_DES_KEY");
                } catch (Exception e) {
                }
                currentPassword = pass;
                // If the username or password is empty, the method returns silently and no chat
                // screen opens.
                if (TextUtils.isEmpty(currentUsername) || TextUtils.isEmpty
                        (currentPassword)) {

                    return;
                }
            }
            // The Handler is bound to the current thread's looper, so the login call is queued to
            // run after the current click handling finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {        //回调
                        @Override
                        public void onError(final int code, final String message) {
                            // The dialog and toast are updated through runOnUiThread because the
                            // callback may arrive on another thread.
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
                                    // Every progress callback asks for the loading dialog, and
                                    // onError or onSuccess closes it.
                                    mDialog.showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            // Loads stored conversations into memory before the chat screen is
                            // opened.
                            EMClient.getInstance().chatManager().loadAllConversations();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.closeDialog();
                                }
                            });
                            //进入大培师聊天界面
                            Intent intent_DapeishiHome = new Intent(getContext(), DaPeiShiChatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("LINKWHO", callWhoTouch);
                            intent_DapeishiHome.putExtras(bundle);
                            startActivity(intent_DapeishiHome);
                        }
                    });
                }
            });
        }
    }

}
