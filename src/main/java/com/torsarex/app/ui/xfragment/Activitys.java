/*
 * Shows a paged list fetched from RequestApi.sapi, plus three tabs for opening a chat screen or a
 * search. initViewsAndEvents connects a PullRefreshAndLoadMoreHelper to the RecyclerView and
 * adapter. Page numbers the helper asks for go to loadData, which sends the "type" extra and
 * reports results back to the helper, also setting the title. Every tab first needs stored user
 * info. The first two tabs set callWhoTouch, which reaches DaPeiShiChatActivity as LINKWHO. The
 * second tab sends a consulting request and refreshes the profile before opening chat. Opening
 * chat logs into the EMClient chat service first if it is not connected.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torsarex.app.ui.activity.MasterSearchActivity;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.SuitssAdapter;
import com.torsarex.app.ui.xmodel.SuitListInfo;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class Activitys extends BaseActivity {
    PullRefreshAndLoadMoreHelper<SuitssAdapter> mPLHelper;
    SuitssAdapter suitAdapter;
    MainTitleView mainTitleView;//标题栏
    MultiStateView multiStateView;//网络提示区
    PtrFrameLayout ptrFrame;//刷新
    RecyclerView recyclerView;//列表
    /**
     * Query value for RequestApi.sapi, read once from the "type" extra; every page request sends
     * this same value.
     */
    private String type ;
    ImageView backView;
    TextView back_text;
    private UserInfoModel userInfo;
    /**
     * False for the first tab and true for the second. It is saved to CustomPreferences and passed
     * to the chat screen as LINKWHO, so it must be set before enterDapeishiChatUI runs.
     */
    boolean callWhoTouch;
    /**
     * Kept as fields rather than locals because the Runnable posted in enterDapeishiChatUI reads
     * them after the method has returned.
     */
    private String currentUsername = "";
    private String currentPassword = "";
    boolean canPullToRefresh=false;
    private List<String> lists=new ArrayList<String>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, Activitys.class);
        context.startActivity(intent);
    }

    /**
     * Parallel lists filled in tab order, so position i in each one holds tab i's container, icon
     * and label; changeSelectItem relies on that shared index.
     */
    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The launching intent has to carry extras containing a "type" string; loadData sends it
        // with each page request.
        type= getIntent().getExtras().getString("type");
        Log.e("获取二级","过去二级type"+type);
        }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aaaa;

    }



    /**
     * The back icon and the back text both simply close this screen.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.title_back:
                    Activitys.this.finish();
                    break;
                case  R.id.back_text:
                    Activitys.this.finish();
                    break;
            }
        }
    };
    @Override
    protected void initViewsAndEvents() {
        mainTitleView = $(R.id.mainTitleView);
        backView = $(R.id.title_back,onClick);
        back_text = $(R.id.back_text,onClick);
        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView = $(R.id.master_recyclerView);
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add(($(R.id.imgTab1)));
        imgViewList.add(($(R.id.imgTab2)));
        imgViewList.add(($(R.id.imgTab3)));
        textViewList.add(($(R.id.textTab1)));
        textViewList.add(($(R.id.textTab2)));
        textViewList.add(($(R.id.textTab3)));
        Log.e("yifu", "t跳转————————————-------");
        suitAdapter = new SuitssAdapter(this);
        // The layout manager and adapter are attached only when the list view exists in the
        // layout.
        if (recyclerView != null) {
            //设置LinearLayoutManager 布局管理
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(suitAdapter);
        }
        // Pages the helper asks for through loadListData go straight to loadData.
        // checkCanDoRefresh returning true means pull-to-refresh is allowed at any time.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, suitAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int page) {
                loadData(page);

            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });
        // The refresh frame, the load-more footer and the first-load state view are all attached
        // to the helper before loadingStart(1) begins loading at page 1.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);//第一次加载，加载失败的提示显示
        mPLHelper.loadingStart(1);
    }

    /**
     * Each outcome is reported back to mPLHelper. Success passes the items and the page count, and
     * failure passes the error message. A token failure only shows the token dialog and does not
     * notify the helper.
     */
    public void loadData(int page) {
        Log.e("获取二级","2222过去二级type"+type);
        RequestApi.sapi(type, page, new RequestApi.ResponseMoldel<SuitListInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mPLHelper.loadingFail(errorMsg);
            }
            @Override
            public void onSuccess(SuitListInfo data) {
                Log.e("测试二级","测试二级"+data);
                Log.e("测试二级","测试二级"+data.getTitle());
                mPLHelper.loadingSuccess(data.getSuitList(), data.getPageCount());
                // The title comes from the response, so it is set again on every successful page.
                mainTitleView.setTitleText(data.getTitle());
            }
        });
    }
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If checkLogin fails, nothing else happens, not even the tab highlight.
            if (checkLogin()) {
                switch (v.getId()) {
                    case R.id.linTab1:
                        callWhoTouch = false;
                        CustomPreferences.setLinkWho(callWhoTouch);
                        changeSelectItem(0);
                        // Tab 1 opens chat right away. Tab 2 first goes through letUSTalk. Tab 3
                        // leaves callWhoTouch as it is and opens the search screen.
                        enterDapeishiChatUI();
                        break;
                    case R.id.linTab2:
                        callWhoTouch = true;
                        CustomPreferences.setLinkWho(callWhoTouch);
                        changeSelectItem(1);
                        letUSTalk();
                        break;
                    case R.id.linTab3:
                        changeSelectItem(2);
                        MasterSearchActivity.actionStart(mContext);
                        break;
                }
            }
        }
    };
    /**
     * A null stored user counts as logged out. The method then returns false at once, and the
     * dialog's action opens XLoginActivity, so the tap that triggered it is not retried after
     * login.
     */
    private boolean checkLogin() {
        boolean islogin = true;
        if (CustomPreferences.getUserInfo() == null) {
            islogin = false;
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {

                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        }
        return islogin;
    }


    /**
     * First gives every label the unselected color, then colors the label at index. Both passes
     * give each icon the same drawable, so only the text color marks the choice. The index must be
     * 0 to 2, or get throws.
     */
    public void changeSelectItem(int index) {
        ColorStateList colorSelect = getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.main_tab_text_noselect);
        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            ImageView imageView = imgViewList.get(i);
            textView.setTextColor(colorNoSelect);
            if (i == 0) {
                imageView.setImageResource(R.drawable.call_kefu);
            }
            if (i == 1) {
                imageView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 2) {
                imageView.setImageResource(R.drawable.yuyueliangti);
            }
        }
        TextView selectTextView = textViewList.get(index);
        selectTextView.setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);
        switch (index) {
            case 0:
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

    public void letUSTalk() {
        // When there is no network connection, a toast is shown and no request is sent.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {//检查网络状况
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else{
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

                   // Chat opens only after the profile has been fetched again.
                   updateUserInfo();
                }
            });
        }
    }
    /**
     * Reads the stored user's id directly; this path is reached only after checkLogin has
     * confirmed stored user info.
     */
    public void updateUserInfo() {
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {
            }

            @Override
            public void onSuccess(UserInfoModel data) {
                // The stored password is copied onto the fresh profile before it replaces the
                // stored one. This keeps the value that enterDapeishiChatUI later decrypts for the
                // chat login.
                String password = CustomPreferences.getUserInfo().getPassword();
                data.setPassword(password);
                CustomPreferences.setUserInfo(data);
                enterDapeishiChatUI();
            }
            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
    public void enterDapeishiChatUI() {
        // When the chat client is already connected, login is skipped and the chat screen opens
        // directly with LINKWHO.
        if (EMClient.getInstance().isConnected()) {
            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("LINKWHO", callWhoTouch);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            userInfo= CustomPreferences.getUserInfo();
            if(userInfo!=null ){
                // Chat account names are "user" followed by the profile id; for example, id 42
                // gives user42.
                currentUsername = "user" + userInfo.getId();
                currentPassword = userInfo.getPassword();
                // The stored password is DES-encrypted and decrypted here. A decryption failure
                // leaves it empty, and the empty check below then ends the method before any login
                // attempt.
                try {
                    currentPassword = DESUtil.decrypt(userInfo.getPassword(), "DES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    currentPassword = "";
                }

                if (currentUsername == null || currentUsername.equals("") || currentPassword == null || currentPassword.equals("")) {
                    return;
                }
            }
            // new Handler() binds to the Looper of the calling thread, so the login starts on a
            // later pass of that thread's message queue, after this method has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // All conversations are loaded into memory before the chat screen
                            // opens.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            // The login callbacks are not assumed to run on the UI thread, so
                            // dialog changes go through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.closeDialog();//取消登录对话框
                                }
                            });
                            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("LINKWHO", callWhoTouch);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            // Called repeatedly during login. The dialog is closed in onSuccess and onError.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, final String message) {
                            // A failure closes the loading dialog and shows the library's
                            // login-failed text followed by the message from the error callback.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.closeDialog();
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
