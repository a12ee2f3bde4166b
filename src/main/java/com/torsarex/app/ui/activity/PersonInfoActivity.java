/*
 * Shows and edits the signed-in user's avatar, name, age and phone, starting from the copy stored
 * in CustomPreferences. Name and age open UpdateDetial and the phone opens BindPhoneActivity, each
 * for a result. Picking an image from the gallery starts a two-step upload. A new name or age
 * reaches the local copy only after the server accepts it. Every successful change goes through
 * saveUserInfo, which stores the user, redraws this page and posts the user-info-update event.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xmodel.ImagesModel;
import com.torsarex.app.utils.ValidateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;

/**
 * 个人信息：头像、姓名、年龄、手机号。
 * 姓名、年龄在 UpdateDetial 里修改（请求码 100、102），手机号在 BindPhoneActivity 里绑定，头像从相册选取后上传。
 * 修改成功后存回本地用户，并发 103 通知“我的”页面刷新。
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The request codes tell onActivityResult which row started the child screen, so the four
     * values must stay distinct.
     */
    private static final int REQUEST_NAME = 100;
    private static final int REQUEST_AGE = 102;
    private static final int REQUEST_PHONE = 103;
    private static final int REQUEST_HEAD = 104;

    ImageView imgHead;
    TextView tvName, tvAge, tvPhone;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, PersonInfoActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("个人信息", true);
        $(R.id.linHead, this);
        $(R.id.linName, this);
        $(R.id.linAge, this);
        $(R.id.linPhone, this);
        imgHead = $(R.id.imgHead);
        tvName = $(R.id.tvName);
        tvAge = $(R.id.tvAge);
        tvPhone = $(R.id.tvPhone);
        showUserInfo();
    }

    private void showUserInfo() {
        // Fields are read from the stored user rather than from this page's views, so the page
        // always matches what was last saved.
        UserInfoModel user = CustomPreferences.getUserInfo();
        tvName.setText(user.getUserName());
        tvAge.setText(user.getAge());
        tvPhone.setText(user.getAccountNo());
        // An empty address leaves the current avatar image untouched.
        if (!ValidateUtil.isEmpty(user.getImageUrl())) {
            ImageLoader.getInstance().displayImage(user.getImageUrl(), imgHead);
        }
    }

    @Override
    public void onClick(View v) {
        // The stored value is passed as the editor's starting text.
        UserInfoModel user = CustomPreferences.getUserInfo();
        switch (v.getId()) {
            case R.id.linHead:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_HEAD);
                break;
            case R.id.linName:
                UpdateDetial.actionStart(this, REQUEST_NAME, user.getUserName());
                break;
            case R.id.linAge:
                UpdateDetial.actionStart(this, REQUEST_AGE, user.getAge());
                break;
            case R.id.linPhone:
                startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_PHONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        UserInfoModel user = CustomPreferences.getUserInfo();
        switch (requestCode) {
            case REQUEST_NAME:
                // The server call takes both name and age, so the field not being edited is resent
                // with its stored value.
                updateUserInfo(data.getStringExtra(UpdateDetial.RESULT_KEY), user.getAge());
                break;
            case REQUEST_AGE:
                updateUserInfo(user.getUserName(), data.getStringExtra(UpdateDetial.RESULT_KEY));
                break;
            case REQUEST_PHONE:
                // The bound number is saved locally straight from the result; this screen makes no
                // server call for it.
                user.setAccountNo(data.getStringExtra("bindphone"));
                saveUserInfo(user);
                break;
            case REQUEST_HEAD:
                uploadHead(data.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored gender and address unchanged with the new name and age. The local user is
     * updated only in onSuccess, so a failed call leaves the old values both stored and shown.
     */
    private void updateUserInfo(final String name, final String age) {
        final UserInfoModel user = CustomPreferences.getUserInfo();
        mDialog.showLoadingDialog();
        RequestApi.generateUpdateUserinfo(name, user.getGender(), age, user.getAddress(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel data) {
                mDialog.closeDialog();
                user.setUserName(name);
                user.setAge(age);
                saveUserInfo(user);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });
    }

    /** 把选中的图片复制到缓存目录，上传后把地址设为头像 */
    private void uploadHead(Uri uri) {
        // The same cache file is overwritten on each pick.
        File file = new File(getCacheDir(), "head.jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // Copies the picked content in 8 KB chunks and stops when read returns 0 or -1.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // A read failure ends here, before any loading dialog or request starts.
            mToast.showMessage("读取图片失败", Toast.LENGTH_SHORT);
            return;
        }
        mDialog.showLoadingDialog();
        // The first request uploads the file, and its reply carries the image address. The second
        // request sets that address as the avatar. The local avatar changes only after both
        // succeed.
        RequestApi.XuploadImage(file.getPath(), new RequestApi.ResponseMoldel<ImagesModel>() {
            @Override
            public void onSuccess(ImagesModel data) {
                final String url = data.getImageurl();
                RequestApi.updateUserHead(url, new RequestApi.ResponseMoldel<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mDialog.closeDialog();
                        UserInfoModel user = CustomPreferences.getUserInfo();
                        user.setImageUrl(url);
                        saveUserInfo(user);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mDialog.showMsgDialog(null, errorMsg);
                    }

                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }
        });
    }

    /**
     * Saves, redraws and notifies, in that order, so listeners on the event read the stored copy
     * after it has been updated.
     */
    private void saveUserInfo(UserInfoModel user) {
        CustomPreferences.setUserInfo(user);
        showUserInfo();
        EventBus.getDefault().post(new EventCenter(EventCenter.EVENTCODE_Userinfo_INFO_UPDATE));
    }
}
