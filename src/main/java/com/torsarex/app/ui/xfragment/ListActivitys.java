/*
 * Shows a paged list fetched with the TYPE and OCC_type extras of the launching intent, plus a
 * three-tab bar for reaching customer service. initViewsAndEvents wires the RecyclerView to a
 * PullRefreshAndLoadMoreHelper, whose loadListData callback calls loadData, and then starts the
 * first page. Every tab click passes through checkLogin first. The second tab starts a chain,
 * letUSTalk then updateUserInfo then enterDapeishiChatUI, where each step is started from the
 * previous request's success callback. callWhoTouch is shared state: the tab handler sets it and
 * the chat screen receives it as the LINKWHO extra.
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
import com.torsarex.app.ui.xadapter.ListAdapter;
import com.torsarex.app.ui.xmodel.ListInfo;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class ListActivitys extends BaseActivity {
    ImageView backView;
    TextView back_text;
    /**
     * False after the first tab is tapped and true after the second; enterDapeishiChatUI forwards
     * it to the chat screen as the LINKWHO extra.
     */
    boolean callWhoTouch;
    boolean canPullToRefresh;
    PullRefreshAndLoadMoreHelper<ListAdapter> mPLHelper;
    MainTitleView mainTitleView;
    MultiStateView multiStateView;
    String occtype;
    PtrFrameLayout ptrFrame;
    RecyclerView recyclerView;
    ListAdapter suitAdapter;
    private String type;
    private String Vame;
    /**
     * Page size sent with every list request.
     */
    private int size=20;
    /**
     * Chat login credentials, built in enterDapeishiChatUI and read later by the posted login
     * runnable; they start as empty strings.
     */
    private String currentUsername = "";
    private String currentPassword = "";
    private UserInfoModel userInfo;
    private List<String> lists = new ArrayList();
    /**
     * The three lists are filled in the same tab order, so index i in each refers to tab i+1, and
     * changeSelectItem depends on that alignment.
     */
    List<View> viewList = new ArrayList();
    List<ImageView> imgViewList = new ArrayList();
    List<TextView> textViewList = new ArrayList();

    public ListActivitys() {
    }

    public static void actionStart(Context context) {
        Intent i = new Intent(context, ListActivitys.class);
        context.startActivity(i);
    }

    /**
     * Reads from the activity's own intent, not the extras parameter. TYPE and OCC_type become the
     * filters for every list request, and Name becomes the title.
     */
    protected void getBundleExtras(Bundle extras) {
        Bundle bundle = this.getIntent().getExtras();
        this.type = bundle.getString("TYPE");
        this.occtype = bundle.getString("OCC_type");
        this.Vame = bundle.getString("Name");
        Log.e("获取二级", "过去二级type" + this.type);
    }

    protected int getContentViewLayoutID() {
        return R.layout.activity_lists;
    }

    protected void initViewsAndEvents() {


        // The title bar is set up only when a Name extra was supplied.
        if (this.Vame != null) {

            this.initTitleBar(this.Vame, true);
        }
        this.ptrFrame = (PtrFrameLayout)this.$(R.id.master_ptrFrame);
        this.multiStateView = (MultiStateView)this.$(R.id.master_multiStateView);
        this.recyclerView = (RecyclerView)this.$(R.id.master_recyclerView);
        // All three tabs share one click listener, which tells them apart by view id.
        this.viewList.add($(R.id.linTab1, this.onClickListener));
        this.viewList.add($(R.id.linTab2, this.onClickListener));
        this.viewList.add($(R.id.linTab3, this.onClickListener));
        this.imgViewList.add((ImageView)this.$(R.id.imgTab1));
        this.imgViewList.add((ImageView)this.$(R.id.imgTab2));
        this.imgViewList.add((ImageView)this.$(R.id.imgTab3));
        this.textViewList.add((TextView)this.$(R.id.textTab1));
        this.textViewList.add((TextView)this.$(R.id.textTab2));
        this.textViewList.add((TextView)this.$(R.id.textTab3));


        Log.e("yifu","t跳转———————————-------");

        this.suitAdapter = new ListAdapter(this);

        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.recyclerView.setAdapter(this.suitAdapter);
            // Refresh is always allowed, and each page the helper asks for is fetched through
            // loadData.
            this.mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, this.recyclerView, this.suitAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
                public boolean checkCanDoRefresh() {
                    return true;
                }

                public void loadListData(int position) {
                    ListActivitys.this.loadData(position);
                }
            });
            this.mPLHelper.addPullToRefrensh(this.ptrFrame);
            this.mPLHelper.addLoadMoreView();
            this.mPLHelper.setFirstLoadingAndFailViewDefault(this.multiStateView);
            // Starts the first load with page index 1, which reaches loadData through
            // loadListData.
            this.mPLHelper.loadingStart(1);
        }

    }

    /**
     * Requests one page of size rows (20) for the current type and occtype. On success the list
     * and the same pageIndex go back to the helper, and on failure the error message is passed to
     * it.
     */
    public void loadData(final int pageIndex) {
        Log.e("获取二级","2222过去二级type" + this.type);
        RequestApi.Lists(this.type,this.occtype,pageIndex, this.size, new RequestApi.ResponseMoldel<ListInfo>() {
            public void onTokenFail() {
                ListActivitys.this.mDialog.showTokenFailDialog();
            }

            public void onFailure(int code, String errorMsg) {
                ListActivitys.this.mPLHelper.loadingFail(errorMsg);
            }

            public void onSuccess( final ListInfo data) {
                Log.e("测试二级", "测试二级" + data);
                ListActivitys.this.mPLHelper.loadingSuccess(data.getList(), pageIndex);
            }
        });
    }


    /**
     * Returns false and shows a confirm dialog leading to XLoginActivity when no user is stored;
     * callers skip their action in that case.
     */
    private boolean checkLogin() {

        if (CustomPreferences.getUserInfo() == null) {
            this.mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                public void run() {
                    XLoginActivity.actionStart(ListActivitys.this.mContext, -1);
                }
            });
           return false;
        }

        return true;

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {


            // While logged out, a tap on any tab only produces the login prompt.
            if (ListActivitys.this.checkLogin()) {
                switch(view.getId()) {
                    case R.id.linTab1:

                        // The first tab does not change the tab highlight; after confirmation it
                        // starts a direct call intent for the fixed number.
                        ListActivitys.this.callWhoTouch = false;
                        ListActivitys.this.mDialog.showConfirmDialog(null, "确认拨打电话010-55501234", new Runnable() {
                            public void run() {
                                String number = "55501234";
                                if (number.length() > 7) {
                                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
                                    ListActivitys.this.startActivity(intent);
                                }

                            }
                        });
                        break;
                    case R.id.linTab2:
                        // The flag is saved to preferences as well as kept in the field, before
                        // the chat flow starts.
                        ListActivitys.this.callWhoTouch = true;
                        CustomPreferences.setLinkWho(ListActivitys.this.callWhoTouch);
                        ListActivitys.this.changeSelectItem(1);


                        ListActivitys.this.letUSTalk();



                        break;
                    case R.id.linTab3:
                        ListActivitys.this.changeSelectItem(2);
                        ExperienceListActivity.actionStart(ListActivitys.this.mContext);
                        break;

                }

            }

        }
    };
    /**
     * Paints every tab label with the unselected colour, then only the label at index with the
     * selected colour; for example, index 1 leaves labels 0 and 2 unselected. Each icon gets the
     * same drawable in both passes, so only the label colour marks the selection. index must be 0,
     * 1 or 2 to stay within the lists.
     */
    public void changeSelectItem(int index) {
        ColorStateList colorSelect = this.getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList colorNoSelect = this.getResources().getColorStateList(R.color.main_tab_text_noselect);

        for(int i = 0; i < this.imgViewList.size(); ++i) {
            TextView textName = (TextView)this.textViewList.get(i);
            ImageView imgView = (ImageView)this.imgViewList.get(i);
            textName.setTextColor(colorNoSelect);
            if (i == 0) {
                imgView.setImageResource(R.drawable.call_kefu);
            }

            if (i == 1) {
                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i== 2) {
                imgView.setImageResource(R.drawable.yuyueliangti);
            }

        }

        ((TextView)this.textViewList.get(index)).setTextColor(colorSelect);
        ImageView selectImageView = (ImageView)this.imgViewList.get(index);
        switch(index) {
            case 0:
                selectImageView.setImageResource(R.drawable.call_kefu);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 2:
                selectImageView.setImageResource(R.drawable.yuyueliangti);

            default:
        }

    }

    /**
     * First step of the chat flow. Without a network only a toast is shown; otherwise the
     * consulting request is sent, and on success updateUserInfo runs. Failures of that request are
     * silently ignored.
     */
    public void letUSTalk() {
        if (!EaseCommonUtils.isNetWorkConnected(this.getContext())) {
            Toast.makeText(this.getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            RequestApi.consulting( new RequestApi.ResponseMoldel<Object>() {
                public void onTokenFail() {
                    ListActivitys.this.mDialog.showTokenFailDialog();
                }

                public void onFailure(int code, String errorMsg) {
                }

                public void onSuccess(Object data) {
                    ListActivitys.this.updateUserInfo();
                }
            });
        }
    }

    /**
     * Reloads the profile of the stored user by id and saves it, then opens the chat. The stored
     * password is copied onto the fresh model before saving, so the later chat login can still
     * read it. Relies on a stored user, which checkLogin checked before the tab click.
     */
    public void updateUserInfo() {
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            public void onTokenFail() {
            }
            public void onSuccess(UserInfoModel data) {
                String password = CustomPreferences.getUserInfo().getPassword();
                data.setPassword(password);
                CustomPreferences.setUserInfo(data);
                ListActivitys.this.enterDapeishiChatUI();
            }

            public void onFailure(int code, String errorMsg) {
            }
        });
    }

    /**
     * Opens DaPeiShiChatActivity directly when the chat client is already connected; otherwise it
     * logs in first and opens the screen from the login success callback.
     */
    public void enterDapeishiChatUI() {
        if (EMClient.getInstance().isConnected()) {
            Intent bundle = new Intent(this.getContext(), DaPeiShiChatActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("LINKWHO", this.callWhoTouch);
            bundle.putExtras(bundle1);
            this.startActivity(bundle);
        } else {
            this.userInfo = CustomPreferences.getUserInfo();
            if (this.userInfo != null) {
                // Chat user names are "user" plus the stored id; for example, id 42 gives user42.
                this.currentUsername = "user" + this.userInfo.getId();
                this.currentPassword = this.userInfo.getPassword();
                String temPwd = "";

                // the stored password is DES-encrypted; decrypt it for the chat login
                try {
                    temPwd = DESUtil.decrypt(this.userInfo.getPassword(), "DES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    ;
                }

                // If decryption threw, temPwd is still empty, so the check below returns without
                // logging in.
                this.currentPassword = temPwd;
                if (this.currentUsername == null || this.currentUsername.equals("") || this.currentPassword == null || this.currentPassword.equals("")) {
                    return;
                }
            }

            (new Handler()).post(new Runnable() {
                public void run() {
                    EMClient.getInstance().login(ListActivitys.this.currentUsername, ListActivitys.this.currentPassword, new EMCallBack() {
                        public void onSuccess() {
                            // Conversations are loaded before the chat screen opens.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            // Dialog calls are wrapped in runOnUiThread so they run on the main
                            // thread, whatever thread the callback arrives on.
                            ListActivitys.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    ListActivitys.this.mDialog.closeDialog();
                                }
                            });
                            Intent bundle = new Intent(ListActivitys.this.getContext(), DaPeiShiChatActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putBoolean("LINKWHO", ListActivitys.this.callWhoTouch);
                            bundle.putExtras(bundle1);
                            ListActivitys.this.startActivity(bundle);
                        }

                        public void onProgress(int progress, String status) {
                            // The loading dialog shown here is closed in onSuccess or onError.
                            ListActivitys.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    ListActivitys.this.mDialog.showLoadingDialog();
                                }
                            });
                        }

                        // On failure the dialog is closed and the server message is appended to
                        // the Login_failed text in a toast.
                        public void onError(int code, String message) {
                            ListActivitys.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    ListActivitys.this.mDialog.closeDialog();
                                    Toast.makeText(ListActivitys.this.getContext(), ListActivitys.this.getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            });
        }
    }



}
