/*
 * Hosts a ChatFragment and decides who the chat peer is. When the LINKWHO extra is true, the peer
 * is "steward" plus the stored user's admin user ID, and the plan message, name, image and price
 * are forwarded; otherwise a fixed customer-service account is used. Before the fragment is added,
 * two bundled drawables are written as PNG files, and an EaseUI profile provider maps usernames to
 * those files or to the user's own image URL. A static activityInstance points at the live screen
 * until onDestroy.
 */
package com.torsarex.app.ui.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.ChatFragment;
import com.torsarex.app.ui.xmodel.PersenModel;

import de.greenrobot.event.EventBus;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 聊天页面
 */
public class DaPeiShiChatActivity extends BaseActivity {
    private boolean old = true;
    final String LINKWHO = "LINKWHO";
    final String IXIANSHENGDINGZHI = "ixianshengdingzhi";
    final String DPS = "dps.png";
    final String KF = "kf.png";
    protected int chatTypes;

    private EaseChatFragment chatFragment;
    private boolean linkWho;
    private String xiaoxi;
    private String zhuangtai;
    private PersenModel person;
    private String names;
    private String tus;
    private String prices;

    private String dapeishiID;


    public static DaPeiShiChatActivity activityInstance;
    private UserInfoModel userInfo;

    @Override
    public void onBackPressed() {

        // The event code depends on the flag DaPeiDetailsActivity stores when its chat icon is
        // tapped: 20003 when set, 20002 otherwise. The fragment then handles the actual back
        // action.
        if (CustomPreferences.getLinkWho()) {

            EventBus.getDefault().post(new EventCenter<String>(20003));

        } else {

            EventBus.getDefault().post(new EventCenter<String>(20002));

        }
        chatFragment.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // activityInstance is set in initViewsAndEvents and cleared here, so outside that window
        // it reads null.
        activityInstance = null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        Bundle bundle = getIntent().getExtras();
        linkWho = extras.getBoolean(LINKWHO);
        xiaoxi = bundle.getString("XiaoXi");
        zhuangtai = bundle.getString("ZhuangTai");
        person = (PersenModel) bundle.getSerializable("Persion");
        names = bundle.getString("Names");
        tus = bundle.getString("Tu");
        prices = bundle.getString("Price");
        Log.e("消息", "消息" + xiaoxi);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both avatar files are written before the profile provider below can hand out their
        // paths.
        saveAvtarToSD(true);
        saveAvtarToSD(false);

        EMClient.getInstance().chatManager().loadAllConversations();
        activityInstance = this;

         userInfo = CustomPreferences.getUserInfo();
        if (userInfo != null) {
            Log.e("搭配师 ID", "搭配师Info++++++++++++++++++++" + userInfo.getId());
            // With no stored user, dapeishiID stays null, and that null is passed as the peer ID
            // when linkWho is true.
            dapeishiID = "steward" + userInfo.getAdminUserId();
            Log.e("搭配师 ID", "搭配师ID++++++++++++++++++++" + dapeishiID);
        }
        EaseUI easeUI = EaseUI.getInstance();
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
        chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        // Only the stored-user path forwards the plan details; the customer-service chat gets just
        // the peer ID.
        if (linkWho) {
            //聊天对方的ID
            args.putString("userId", dapeishiID);
            args.putString("XiaoXi", xiaoxi);
            args.putString("ZhuangTai", zhuangtai);
            args.putSerializable("Persion", person);
            args.putSerializable("Names", names);
            args.putSerializable("Tu", tus);
            args.putSerializable("Price", prices);

        } else {
            //聊天对方的ID
            args.putString("userId", IXIANSHENGDINGZHI);
        }
        Log.e("用户--- ID", "搭配师++++++++++++++++++++" + dapeishiID);
        Log.e("发送消息", dapeishiID + "发送消息" + xiaoxi);
        Log.e("用户--- ID", "搭配师+++i先生落落大方+++++++++++++++++" + IXIANSHENGDINGZHI);
        // Arguments are attached before the fragment transaction, since a fragment's arguments
        // must be set before it is added.
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commit();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        super.onEventComming(eventCenter);
        eventCenter.getEventCode();


    }

    private EaseUser getUserInfo(String userName) {
        EaseUser easeUser = new EaseUser(userName);
        // Picks the avatar by username prefix: "steward12" gets dps.png, and the customer-service
        // name gets kf.png. Any other name, including the local user's, gets the stored user's
        // image URL, so a stored user must exist.
        if (userName.startsWith("steward")) {
            easeUser.setAvatar(getAvtarPath(DPS));
        } else if (userName.startsWith("ixianshengdingzhi")) {
            easeUser.setAvatar(getAvtarPath(KF));
        } else {
            userInfo = CustomPreferences.getUserInfo();
            easeUser.setAvatar(userInfo.getImageUrl());
        }
        return easeUser;
    }

    public void saveAvtarToSD(boolean huanxin) {

        Resources res = getResources();
        BitmapDrawable d;
        if (huanxin) {
             // true writes the logos drawable as dps.png and false writes call_kefu as kf.png, the
             // file names getUserInfo asks for.
             d = (BitmapDrawable) res.getDrawable(R.drawable.logos);

        }else{
             d = (BitmapDrawable) res.getDrawable(R.drawable.call_kefu);
        }
        Bitmap img = d.getBitmap();
        String fn;


        if (huanxin) {
            fn = DPS;

        } else {
            fn = KF;

        }

        String path = "/sdcard/" + fn;


        try {

            OutputStream os = new FileOutputStream(path);
            // PNG is lossless, so the quality value of 100 has no effect. Write failures are only
            // logged, leaving the file missing or partial.
            img.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();

        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
    }

    public String getAvtarPath(String avatarString) {
        // Joins the external storage directory and the file name; kf.png becomes that directory
        // plus /kf.png.
        String path_img = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + avatarString;
        Log.e("环信聊天图片头像", "环信聊聊天头像" + path_img);
        return path_img;
    }


}
