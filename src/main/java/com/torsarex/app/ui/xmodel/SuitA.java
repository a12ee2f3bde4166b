/*
 * Shows a paged list of suits in a RecyclerView, plus a three-item bottom bar that either contacts
 * staff through chat or opens a search screen. The launching intent's "type" extra is read first.
 * hand sends it with each page number to RequestApi.sapi. The PullRefreshAndLoadMoreHelper drives
 * those requests on first load, pull-to-refresh and load-more, and receives each result or error.
 * The bar items need a stored user and highlight the tapped item. They then open chat directly or
 * first post a consulting request and refresh the stored user. Opening chat logs the chat client
 * in when it is not yet connected.
 */
package com.torsarex.app.ui.xmodel;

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
import com.torsarex.app.ui.xfragment.SuitdetailsActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class SuitA extends BaseActivity {
   /**
    * Category sent with every list request; hand reads it on each page load.
    */
   private String type;
    @Override
    protected void getBundleExtras(Bundle extras) {
// Reads "type" from the launching intent's extras; getExtras() returns null when the intent
// carries no extras, so this line needs them to be present.
type= getIntent().getExtras().getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aaaa;
    }
    @Override
    protected void initViewsAndEvents() {

        // The back image and back text share onClick, which closes the screen.
        mainTitleView = $(R.id.mainTitleView);
        mainTitleView.setTitleText("西服列表");
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView = $(R.id.master_recyclerView);
        // Items, icons and labels are added in the same order, so index i in viewList, imgViewList
        // and textViewList refers to one tab; changeSelectItem relies on this pairing.
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add($(R.id.imgTab1));
        imgViewList.add($(R.id.imgTab2));
        imgViewList.add($(R.id.imgTab3));
        textViewList.add($(R.id.textTab1));
        textViewList.add($(R.id.textTab2));
        textViewList.add($(R.id.textTab3));
        // Fills lists with five entries that loadListData hands to the helper.
        list();

        Log.e("yifu","t\u8df3\u8f6c\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014-------");

        // The adapter keeps a reference to myDataset itself; the null check only guards setting
        // the layout manager and adapter on the list.
        suitAdapter = new SuitssAdapterS(this,myDataset);
        if(recyclerView!=null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(suitAdapter);
        }
        // A row tap opens the suit detail screen; nothing from the tapped item is put into the
        // intent.
        suitAdapter.setOnItemClickListener(new SuitssAdapterS.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, SuitModel data) {
                Log.e("TAG","\u8df3\u8f6c\u5230\u897f\u670d\u8be6\u60c5\u5217\u886822222222222+++++++++++");
                Intent intent = new Intent(getContext(),
                        SuitdetailsActivity.class);

                startActivity(intent);

            }
        });

        // The helper calls loadListData with the page to fetch on first load, refresh and
        // load-more; checkCanDoRefresh returning true lets a pull start a refresh at any time.
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, suitAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            @Override
            public void loadListData(int currentPage) {
                // Starts the asynchronous page request; its callbacks report to the helper later.
                hand(currentPage);
                mPLHelper.loadingSuccess(lists,1);
            }

            @Override
            public boolean checkCanDoRefresh() {
                return true;
            }
        });


        // The refresh frame, load-more footer and first-load/failure view are all registered
        // before loadingStart(1) asks for page 1.
        mPLHelper.addPullToRefrensh(ptrFrame);

        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);

    }
    /**
     * Requests one page of suits for the current type. On success, the page's list and its page
     * count go to the helper. On failure, the server message goes to loadingFail. An expired token
     * shows the shared token dialog.
     */
    private void hand(int currentPage) {
        RequestApi.sapi(type , currentPage,new RequestApi.ResponseMoldel<SuitListInfo>() {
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
                Log.e("测试二级",  "测试二级" + data);
                Log.e("测试二级",  "测试二级" + data.getTitle() );
                // getPageCount is inherited by SuitListInfo from PageBaseInfo; the list is passed
                // on as returned, null included.
                mPLHelper.loadingSuccess(data.getSuitList(),data.getPageCount());

            }
        });
    }
    //赋予集合

    private   ArrayList<SuitModelS> myDataset=new ArrayList<>() ;

private int[] id={1,2,3,4,5};
    private String[] brandNames={"LUZUI","I先生","史蒂芬","SIDIFEN","LANGREN"};
    private String[] styleNames={"棕色格调","深色IT","宝石蓝格调","酒红色格调","天羽蓝天"};
    private String[] materialNames={"纯羊毛","纯羊毛","纯羊毛","纯羊毛","纯羊毛"};
    private String[] priceLabels={"$998","$886","$668","$999","$1998"};
/**
 * Five entries added by list() and passed to the helper in loadListData.
 */
private List<String> lists = new ArrayList<>();

    private void list(){
        lists.add("1");
        lists.add("1");
        lists.add("1");
        lists.add("1");
        lists.add("1");
    }




    /**
     * Created in initViewsAndEvents; hand's callbacks dereference it, so it must be set before any
     * page load.
     */
    PullRefreshAndLoadMoreHelper<SuitssAdapterS> mPLHelper;

    public void loadData(String currentPage, String countPerPage, String accessoryTypeId){
    }
    MainTitleView mainTitleView;
    ImageView backView;
    TextView back_text;
    PtrFrameLayout ptrFrame;
    MultiStateView multiStateView;
    RecyclerView recyclerView;
    SuitssAdapterS suitAdapter;
    boolean canPullToRefresh ;
    /**
     * Both back controls finish the activity; other ids do nothing.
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
    /**
     * Returns true when a stored user exists. Otherwise it shows a confirm dialog whose action
     * opens the login screen with -1, and returns false so the click handler stops.
     */
    private boolean checkLogin() {
        boolean result = false;
        if (CustomPreferences.getUserInfo() != null ) {

            result = true;
        } else {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        }
        return result;
    }
    /**
     * 页面中底部item点击的监听
     */


    boolean callWhoTouch;
    /**
     * Does nothing until checkLogin passes. Tab 1 saves false as the link choice and opens chat at
     * once. Tab 2 saves true and goes through letUSTalk, which reaches chat only after two
     * requests succeed. Tab 3 opens the search screen. callWhoTouch is kept in preferences and
     * later sent to the chat screen as LINKWHO.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (checkLogin() == false) return;
            switch (v.getId()) {
                case R.id.linTab1: {
                    callWhoTouch = false;
                    CustomPreferences.setLinkWho(callWhoTouch);
                    changeSelectItem(0);
                    enterDapeishiChatUI();
                    break;
                }
                case R.id.linTab2: {
                    callWhoTouch = true;
                    CustomPreferences.setLinkWho(callWhoTouch);
                    changeSelectItem(1);
                    letUSTalk();
                    break;
                }
                case R.id.linTab3: {
                    changeSelectItem(2);
                    MasterSearchActivity.actionStart(mContext);
                    break;
                }

                default:
                    break;
            }

        }
    };

    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Resets every label to the unselected colour and every icon to its image, then gives the
     * label at index the selected colour. The index must be 0 to 2; a larger value throws from the
     * list get.
     */
    public void changeSelectItem(int index) {
        ColorStateList csl = getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList csl1 = getResources().getColorStateList(R.color.main_tab_text_noselect);//默认颜色

        for (int i = 0; i < imgViewList.size(); i++) {
            TextView itemTabTxt = textViewList.get(i);
            ImageView itemTabImg = imgViewList.get(i);
            itemTabTxt.setTextColor(csl1);
            if (i == 0)
                itemTabImg.setImageResource(R.drawable.call_kefu);
            if (i == 1)
                itemTabImg.setImageResource(R.drawable.zhixundapeishi);
            if (i == 2)
                itemTabImg.setImageResource(R.drawable.yuyueliangti);
        }
        textViewList.get(index).setTextColor(csl);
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
    /**
     * Without a network connection it shows a toast and stops. Otherwise it posts the consulting
     * request. Only success continues to updateUserInfo; failure does nothing, and an expired
     * token shows the token dialog.
     */
    public void letUSTalk() {
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            RequestApi.consulting(new RequestApi.ResponseMoldel<Object>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onSuccess(Object result) {
                    updateUserInfo();
                }

                @Override
                public void onFailure(int code, String error) {
                }
            });

        }

    }

    /**
     * Fetches the profile for the stored user's id and stores it after copying in the locally
     * stored password, which enterDapeishiChatUI decrypts for the chat login; a stored user must
     * exist or getUserInfo().getId() throws.
     */
    public void updateUserInfo(){
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {
            }

            @Override
            public void onSuccess(UserInfoModel result) {
                String password = CustomPreferences.getUserInfo().getPassword();
                result.setPassword(password);
                CustomPreferences.setUserInfo(result);
                enterDapeishiChatUI();
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
    }
    //大陪师UI
    private String currentUsername = "";
    /**
     * Chat login credentials filled in enterDapeishiChatUI and read later by the posted runnable.
     */
    private String currentPassword = "";
    private UserInfoModel userInfo;
    /**
     * If the chat client is already connected, opens the chat screen at once with LINKWHO set to
     * callWhoTouch. Otherwise it builds the username as "user" plus the stored id (id 42 gives
     * "user42") and DES-decrypts the stored password. A decryption exception leaves the password
     * empty, and an empty password returns without a login.
     */
    public void enterDapeishiChatUI() {
        if (EMClient.getInstance().isConnected()) {
            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
            Bundle bdl = new Bundle();
            bdl.putBoolean("LINKWHO", callWhoTouch);
            intent.putExtras(bdl);
            startActivity(intent);
        } else {
            userInfo = CustomPreferences.getUserInfo();
            if (userInfo != null) {
                currentUsername = "user" + userInfo.getId();
                currentPassword = userInfo.getPassword();
                String desCurPwd = "";
                try {
                    desCurPwd = DESUtil.decrypt(userInfo.getPassword(), "DES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                }
                currentPassword = desCurPwd;
                if (currentUsername == null || currentUsername.equals("") || currentPassword == null || currentPassword.equals(""))
                    return;
            }
            // The login is queued on a Handler bound to the calling thread's looper instead of
            // running inline.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Dialog changes and the failure toast go through runOnUiThread. On success,
                    // all conversations are loaded before the chat screen opens with the same
                    // LINKWHO extra. Progress shows the loading dialog, and an error closes it and
                    // appends the message to the failure text.
                    EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().chatManager().loadAllConversations();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.closeDialog();
                                }
                            });
                            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                            Bundle bdl = new Bundle();
                            bdl.putBoolean("LINKWHO", callWhoTouch);
                            intent.putExtras(bdl);
                            startActivity(intent);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onError(final int code, final String message) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mDialog.closeDialog();
                                    Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Starts this screen from the given context with an intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SuitA.class);
        context.startActivity(intent);
    }

}
