/*
 * Shows a screen with a close control and a gift button. Closing finishes the activity. The gift
 * button opens the gift web page in FXActivity for the signed-in user and then finishes. When no
 * user id can be read, it asks the user to sign in instead.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xfragment.FXActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;

public class TCActivity extends BaseActivity implements View.OnClickListener{
    private ImageView closeButton;
    private TextView giftButton;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, TCActivity.class);
        context.startActivity(i);
    }
    private Bundle bundles;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tc_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both views are fetched with this activity as the second argument, and their ids are the
        // ones onClick switches on.
        closeButton = $(R.id.gb,this);
        giftButton = $(R.id.ljck,this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.gb:
                finish();
                break;
            case R.id.ljck:
                try {
                    // A null id means no signed-in user, so the login prompt is shown instead.
                    if(CustomPreferences.getUserInfo().getId()!=null)
                    {
                        Intent ins = new Intent(mContext, FXActivity.class);
                        bundles = new Bundle();
                        // The page address carries the user id as a query parameter, together with
                        // two fixed flags.
                        String url = "http://admin.app.example"+"/wechat/gifts/gifts.html?"
                                +"userSource=3"+"&userId="+ CustomPreferences.getUserInfo().getId()+"&tipShade=1";
                        bundles.putString("urls",url);
                        ins.putExtras(bundles);
                        startActivity(ins);
                        // Finishing after the launch means that going back from the gift page
                        // skips this screen.
                        finish();
                    }
                    else {
                        // Confirming the dialog opens the login screen, while this screen stays
                        // open behind it.
                        mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                            @Override
                            public void run() {
                                XLoginActivity.actionStart(mContext, -1);
                            }
                        });
                    }
                }catch (Exception e){
                    // If getUserInfo returns null, the call throws, so that case also ends in the
                    // login prompt.
                    mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                        @Override
                        public void run() {
                            XLoginActivity.actionStart(mContext, -1);
                        }
                    });
                }

                break;


        }

    }
}
