/*
 * Shows a pull-to-refresh, load-more list of entries for the type string passed in through
 * actionStart. PullRefreshAndLoadMoreHelper drives the list: each page it wants calls loadData,
 * whose reply is handed back to the helper with the page index, or reported as a failure. The
 * request itself carries only the type, so every page asks the server for the same data. The class
 * also has a login check that offers the login screen, and a consult request whose success reloads
 * the stored user profile while keeping the saved password.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.MainTitleView;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.xadapter.ClassfyAdapter;
import com.torsarex.app.ui.xmodel.ClassfyInfo;
import com.torsarex.app.utils.PullRefreshAndLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BaseActivity {




    MultiStateView multiStateView;//异常view的显示模板,头部分类下面的框框
    PtrFrameLayout ptrFrame;      //下拉刷新效果的
    private String type;
    RecyclerView    recyclerView;//内容主要显示的
    ClassfyAdapter classAdapter;
    ImageView  backView; //返回按钮
    MainTitleView mainTitleView;//头部分类
    TextView back_text; //没有用
    private UserInfoModel userInfo;
    private String currentUsername = "";
    private String currentPassword = "";
    private List<String> lists = new ArrayList<>();
    PullRefreshAndLoadMoreHelper<ClassfyAdapter> mPLHelper;
    /**
     * Stores the type under "type", the key getBundleExtras reads; starting this screen without
     * that extra leaves type null.
     */
    public static void actionStart(Context context, String type) {
        Intent i = new Intent(context, ClassifyActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = getIntent().getExtras().getString("type");
        Log.e("获取二级","过去二级type"+type);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_classfy;
    }
    @Override
    protected void initViewsAndEvents() {
        initTitleBar("分类列表",true);
        mainTitleView = $(R.id.mainTitleView);
        ptrFrame = $(R.id.master_ptrFrame);
        multiStateView = $(R.id.master_multiStateView);
        recyclerView =  $(R.id.master_recyclerView);
        Log.e("yifu", "t跳转———————————------");
        // One adapter serves both the RecyclerView and the paging helper, so pages the helper
        // delivers land in this list.
        classAdapter = new ClassfyAdapter((this));

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(classAdapter);
        }
        //初始化recyclerview和PullRefreshAndLoadMoreHelper并实现
        mPLHelper = new PullRefreshAndLoadMoreHelper<>(this, recyclerView, classAdapter, new PullRefreshAndLoadMoreHelper.OnPullRefreshAndLoadMoreListener() {
            // Each page the helper wants, whether from the first load, a refresh or a load-more,
            // is routed to loadData with its index.
            @Override
            public void loadListData(int pageIndex) {
                loadData(pageIndex);
            }

            @Override
            public boolean checkCanDoRefresh() {
                //检测是否可以刷新(只在下拉刷新时进行检测)
                return true;
            }
        });
        // Attaches pull-to-refresh, the load-more footer and the first-load and failure view
        // before loadingStart(1) triggers the first loadData call.
        mPLHelper.addPullToRefrensh(ptrFrame);
        mPLHelper.addLoadMoreView();
        mPLHelper.setFirstLoadingAndFailViewDefault(multiStateView);
        mPLHelper.loadingStart(1);

    }

    //正式的请求数据,并解析数据
    public void loadData(final int pageIndex) {
        Log.e("获取二级","2222过去二级type"+type);
        // Only type is sent; pageIndex is used just in the success path, to tell the helper which
        // page the items belong to.
        RequestApi.classfy( type, new RequestApi.ResponseMoldel<ClassfyInfo>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }


            @Override
            public void onFailure(int code, String errorMsg) {
                // Hands the error text to the helper, which decides how the failure is shown.
                mPLHelper.loadingFail(errorMsg);
            }

            @Override
            public void onSuccess(ClassfyInfo data) {
                Log.e("测试二级","测试二级"+data);
                mPLHelper.loadingSuccess(data.getList(),pageIndex);
            }

        });

    }

    //判断是否已经登录
    private boolean checkLogin() {
        // When no stored user info exists, this returns false and asks the user to confirm opening
        // the login screen with -1.
        boolean  isLogin = true;
        if (CustomPreferences.getUserInfo() == null) {
            isLogin= false;
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            return isLogin;
        }
        return isLogin;
    }



    //网络可用时发起咨询请求，成功后刷新用户信息
    public void letUSTalk() {
        // Without a network connection, only a toast is shown and no request is made.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {


            RequestApi.consulting( new RequestApi.ResponseMoldel<Object>() {
                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onFailure(int code, String errorMsg) {

                }

                @Override
                public void onSuccess(Object data) {
                    //从服务器获取UserInfoModel数据
                    updateUserInfo();
                }
            });


        }

    }

    public void updateUserInfo() {
        // Needs stored user info, because its id identifies whose profile to fetch.
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onSuccess(UserInfoModel data) {
                // The fetched profile replaces the stored one, so the stored password is copied
                // onto it first to keep it.
                String password = CustomPreferences.getUserInfo().getPassword();
                data.setPassword(password);
                CustomPreferences.setUserInfo(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

}
