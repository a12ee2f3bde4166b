/*
 * A settings screen whose option rows and logout button all route their clicks to a single onClick
 * switch keyed by view id. Most rows just open another screen. Logout runs a confirmation, then a
 * server request, then a success dialog, and only that dialog's confirm clears local user data and
 * signs out of the chat client. Cache clearing recursively deletes the app's root folder on
 * external storage, behind its own confirm dialog, and shows success after a fixed delay.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.config.AppConstants;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.CustomPersonalOptionView;
import com.torsarex.app.ui.widgets.sweetAlert.SweetAlertDialog;
import com.torsarex.app.ui.xfragment.TishiActivity;
import com.torsarex.app.utils.APKVersionCodeUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each row below is bound in initViewsAndEvents with this activity as its click listener.
     */
    CustomPersonalOptionView update;
    CustomPersonalOptionView clear;
    CustomPersonalOptionView updatePwd;
    CustomPersonalOptionView updateTel;
    CustomPersonalOptionView commentsUs;
    CustomPersonalOptionView aboutUs;
    CustomPersonalOptionView aboutpf;
    Button logout;

    CustomPersonalOptionView wenxin;



    public static void actionStart(Context context){
        Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(com.hyphenate.easeui.R.string.setting,true);
        // $ with a listener both finds the view and registers this activity's onClick for it.
        update = (CustomPersonalOptionView) $(R.id.update,this);
        clear = (CustomPersonalOptionView) $(R.id.clear,this);
        updatePwd = (CustomPersonalOptionView) $(R.id.update_pwd,this);
        updateTel = (CustomPersonalOptionView) $(R.id.update_tel,this);
        commentsUs = (CustomPersonalOptionView) $(R.id.comments_us,this);
        aboutUs = (CustomPersonalOptionView) $(R.id.about_us,this);
        aboutpf = (CustomPersonalOptionView) $(R.id.about_pf,this);
        logout = (Button) $(R.id.logout,this);
        wenxin = (CustomPersonalOptionView) $(R.id.wenxin,this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.logout:
                // The confirm dialog turns itself into a progress dialog in place, so one dialog
                // shows the whole logout sequence.
                SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                dialog.setContentText(getString(R.string.quedingzhuxiao));
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sweetAlertDialog) {
                        // The cancel button is hidden while the request runs, so the user cannot
                        // dismiss it halfway.
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        sweetAlertDialog.setTitleText(getString(R.string.sweetaLert_dialog_loading));
                        sweetAlertDialog.showContentText(false);
                        sweetAlertDialog.showCancelButton(false);

                        // User info is cleared only after the server reports success and the
                        // success dialog is confirmed. onTokenFail and onFailure close the dialog
                        // without clearing anything.
                        RequestApi.generateLogout(new RequestApi.ResponseMoldel<Object>() {
                            @Override
                            public void onTokenFail() {
                                sweetAlertDialog.dismiss();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                sweetAlertDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(getString(R.string.zhuxiaodengluchenggong));
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();

                                        // Local user data goes first, so the screens reached
                                        // through the broadcast and MainActivity already see the
                                        // logged-out state.
                                        CustomPreferences.removeUserInfo();
                                        mToast.showMessage("退出成功", 1);
                                        // An EventCenter with code -1 is posted on the default
                                        // EventBus for any subscribers that handle it.
                                        EventBus.getDefault().post(new EventCenter<>(-1));
                                        MainActivity.actionStart(mContext);
                                        // The chat client's logout is asynchronous; its success
                                        // only logs and its error is ignored, so the screen
                                        // finishes without waiting for it.
                                        EMClient.getInstance().logout(true, new EMCallBack() {

                                            @Override
                                            public void onSuccess() {
                                                Log.e("退出环信","退出环信请重新登录");
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                            }
                                        });
                                        // Closes settings while MainActivity is being opened.
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
                dialog.setCancelText(getString(android.R.string.cancel));
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.update://检查更新
                // Only reads the installed version name and shows it with a fixed up-to-date
                // message; no server is contacted.
                String versionCode = APKVersionCodeUtils.getVerName(this);
                mToast.showMessage("已经是最新版本了"+versionCode, 2000);
                break;
            case R.id.clear://清理缓存
                clearCachePrompt();
                break;
            case R.id.update_pwd://修改密码
                UpdatePswActivity.actionStart(mContext);
                break;
            case R.id.update_tel://修改电话号码
                RevisePhoneActivity.actionStart(mContext);
                break;
            case R.id.comments_us:
                OptionActivity.actionStart(mContext,-1,2);
                break;

            case R.id.wenxin:
                TishiActivity.actionStart(mContext);
                break;

            case R.id.about_us://关于我们
                AboutUsActivity.actionStart(mContext);
                break;
            case R.id.about_pf:
                // Passes an empty store package, so any app that handles market links may open the
                // listing.
                launchAppDetail("com.torsarex.app.gentleman","");
                break;
            default:
                break;
        }
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // The new-task flag lets the store open in its own task instead of this activity's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 清理缓存提示 */
    private void clearCachePrompt() {
        // Nothing is deleted until the user confirms; cancel just closes the dialog.
        SweetAlertDialog dialog = new SweetAlertDialog(mContext);
        dialog.setTitleText(getString(R.string.clearcacheprompt));
        dialog.setContentText(getString(R.string.clearcachecontentt));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                clearCache(sweetAlertDialog);
            }
        });
        dialog.setCancelText(getString(android.R.string.cancel));
        dialog.show();
    }

    /** 清除缓存 */
    private void clearCache(final SweetAlertDialog sweetAlertDialog) {
        // The cache folder lives on external storage, so with no storage mounted the dialog closes
        // and a toast explains why.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText(getString(R.string.sweetaLert_dialog_loading));
            sweetAlertDialog.showContentText(false);
            sweetAlertDialog.showCancelButton(false);
            // A missing folder is skipped, and the success dialog still appears.
            File file = new File(AppConstants.ROOT_PATH);
            if(file.exists()){
                delete(file);
            }
            // Deletion runs synchronously above; the 1500 ms delay only keeps the progress state
            // on screen before success is shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.qingchuchenggong));
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                }
            }, 1500);
        } else {
            sweetAlertDialog.dismiss();
            Toast.makeText(mContext, R.string.sdbucunzai, Toast.LENGTH_SHORT).show();
        }
    }
    /** 清除缓存 */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read; such a directory is
            // treated like an empty one and a direct delete is attempted.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < childFiles.length; i++) {
                    delete(childFiles[i]);
                }
                file.delete();
            }
        }
    }
}
