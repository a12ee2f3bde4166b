/*
 * Shows a confirmation screen after payment and fills it with data fetched for the logged-in user.
 * initViewsAndEvents looks up the views, and guanjia requests a GJXXsModel by user id. Its
 * callback puts the returned image into img_tx and the returned name into y_name, and greets the
 * user by name in d_name. The back button leaves to MainActivity.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xmodel.GJXXsModel;
import com.torsarex.app.utils.ImageLoaderHelper;

public class ZFcgActivity extends BaseActivity {
    private ImageView title_back;


    private RoundedImageView img_tx;
    private TextView d_name,y_name;

    public static void actionStart(Context context){
        Intent i = new Intent(context,ZFcgActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zfcg;
    }

    @Override
    protected void initViewsAndEvents() {
        title_back = $(R.id.title_back);
        img_tx = $(R.id.img_tx);
        d_name = $(R.id.d_name);
        y_name = $(R.id.y_name);
        // The views are filled asynchronously when the request returns, so they show their layout
        // contents until then.
        guanjia();
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and opens MainActivity, so back leads to the main screen
                // rather than to the payment screens.
                finish();
                MainActivity.actionStart(mContext);
            }
        });
    }
    /**
     * Loads the data for the current user's id into the three views; only onSuccess touches them.
     */
    private void guanjia(){
        String ids= CustomPreferences.getUserInfo().getId();
        RequestApi.genGjxxs(ids, new RequestApi.ResponseMoldel<GJXXsModel>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu", "设置管家信息tokenFail");
            }

            @Override
            public void onSuccess(GJXXsModel data) {
                Log.e("设置管家信息 方式","GJXXsModel 设置管家信息");
                ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, data.getImgUrl(),img_tx);
                y_name.setText(data.getName());
                // The greeting prefix is joined directly to the stored user name, with no
                // separator.
                d_name.setText("亲爱的"+CustomPreferences.getUserInfo().getUserName());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failure is only logged, so the views keep whatever the layout gave them.
                Log.e("设置管家信息huifu支付方式失败", errorMsg);
            }

        });
    }




}
