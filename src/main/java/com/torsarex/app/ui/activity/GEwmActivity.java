/*
 * Shows the steward's invitation QR code on top of a background image, and links to the influence
 * list and the gift list. Two requests start when the views are set up, one for the background and
 * one for the code. Each request gets its own ImgLoader bound to its target view, so whichever
 * reply comes first lands on the right image. A token failure shows the token dialog, and any
 * other failure shows a short toast.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.EWMBJModel;
import com.torsarex.app.ui.xfragment.GifActivity;
import com.torsarex.app.ui.xfragment.InfluenceActivity;

/**
 * 管家邀请二维码：背景图上显示管家的二维码；下方进入影响力（邀请来的会员）和礼物清单
 */
public class GEwmActivity extends BaseActivity implements View.OnClickListener {
    ImageView ewm_bj, ewm_img;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, GEwmActivity.class));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gewm;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("我的二维码", true);
        ewm_bj = $(R.id.ewm_bj);
        ewm_img = $(R.id.ewm_img);
        $(R.id.ewm_yxl, this);
        $(R.id.ewm_lw, this);
        // The two requests are independent and run in no fixed order; the leading argument is
        // passed as it stands.
        RequestApi.genSHEWMBJ("1", new ImgLoader(ewm_bj));
        RequestApi.genEWMBJ(new ImgLoader(ewm_img));
    }

    /** 把返回的图片地址显示到 iv 上 */
    class ImgLoader implements RequestApi.ResponseMoldel<EWMBJModel> {
        final ImageView iv;

        ImgLoader(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void onTokenFail() {
            mDialog.showTokenFailDialog();
        }

        @Override
        public void onSuccess(EWMBJModel data) {
            // The placeholder drawable stays visible until the address loads; dontAnimate swaps it
            // in without Glide's fade.
            Glide.with(mContext).load(data.getImg()).placeholder(R.drawable.ixiansheng).dontAnimate().into(iv);
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            // Shows the server's message for 1000 ms.
            mToast.showMessage(errorMsg, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ewm_yxl:
                InfluenceActivity.actionStart(mContext);
                break;
            case R.id.ewm_lw:
                GifActivity.actionStart(mContext);
                break;
        }
    }
}
