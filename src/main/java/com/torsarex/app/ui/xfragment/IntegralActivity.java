/*
 * Points screen: a grid of IntegerAdapter cells plus the user's remaining points, fetched from
 * getYHJF. initViewsAndEvents binds the views and fills the grid with five "1" strings. It then
 * sends the request, whose success writes the points into the number view. The back view, the
 * right-title view and shouzimx share the onClick listener, which closes the screen or opens
 * InstructionsActivity or DetailsActivity.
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
import com.torsarex.app.ui.Preferential.DetailsActivity;
import com.torsarex.app.ui.Preferential.InstructionsActivity;
import com.torsarex.app.ui.widgets.MyGridView;
import com.torsarex.app.ui.xmodel.JfModel;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {


    private ArrayList<String> list=new ArrayList<>();
    private MyGridView gridviews;
    private IntegerAdapter integerAdapter;
    private List<InteGerModel> lists;
    private ImageView back,right;
    private TextView shouzimx,number;





    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.integral_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // onClick is a field initializer, so it is already set when these views are bound, even
        // though it is declared further down.
        back=(ImageView) $(R.id.title_back,onClick);
        right=(ImageView) $(R.id.title_right_text,onClick);
        shouzimx=(TextView) $(R.id.shouzimx,onClick);
        number=(TextView) $(R.id.wazinumber);

        gridviews=(MyGridView) $(R.id.gridviews);
        gridviews.setFocusable(false);

        // Five entries give IntegerAdapter a count of five, so the grid shows five cells.
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        integerAdapter =new IntegerAdapter(list,this);

        gridviews.setAdapter(integerAdapter);

        // Needs a stored user for getId; a failure leaves the number view showing whatever the
        // layout defines.
        RequestApi.getYHJF(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<JfModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(JfModel data) {
                // The (int) cast drops any fraction, so a score of 12.9 shows as "12".
                number.setText(String.valueOf((int) data.getResidueScore()));
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });

    }


    public static void actionStart(Context context) {
        Intent i = new Intent(context, IntegralActivity.class);
        context.startActivity(i);
    }

    View.OnClickListener onClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.title_right_text:
                    InstructionsActivity.actionStart(mContext);
                    break;
                case  R.id.shouzimx:
                    Log.e("收支明细","收支明细");
                    DetailsActivity.actionStart(mContext);
            }
        }
    };

}
