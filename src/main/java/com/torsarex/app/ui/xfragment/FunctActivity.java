/*
 * Shows a "more functions" menu whose entries open address management, GEwmActivity, CtcActivity
 * and an income list. On init it shows the income entry only when the user's audit value is "6" or
 * "1". It also requests the user's gjid through RequestApi.genGJID and stores the reply in a
 * field. The income click depends on that stored value: until the request succeeds, tapping the
 * entry does nothing, and afterwards the value is passed on as "SRGJID". All entries are
 * registered with this activity as their click listener.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.GEwmActivity;
import com.torsarex.app.ui.hh.CtcActivity;
import com.torsarex.app.ui.hh.IncomeSActivity;

/**
 * 更多功能
 */
public class FunctActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout f_sjewm;
    private LinearLayout f_dzgl;
    private LinearLayout f_income;

    private LinearLayout f_hyjhs;

    /**
     * Null until genGJID succeeds; it stays null after a token or network failure.
     */
    private String gjid = null;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, FunctActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_func;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("更多功能", true);
        f_sjewm = $(R.id.f_sjewm, this);
        f_dzgl = $(R.id.f_dzgl, this);

        f_income = $(R.id.f_income, this);
        f_hyjhs = $(R.id.f_hyjhs, this);
        // Guards the audit check against getUserInfo or getAudit failing; on any exception the
        // entry keeps the visibility set in the layout.
        try {
            // 审核状态为 6 或 1 时显示收入入口
            if (CustomPreferences.getUserInfo().getAudit().equals("6") || CustomPreferences.getUserInfo().getAudit().equals("1")) {
                f_income.setVisibility(View.VISIBLE);
            } else {
                f_income.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Starts the gjid request only after the views and listeners exist.
        cxgjid();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Has no effect when gjid is still null, for example if the entry is tapped before the
            // request answers or after it failed.
            case R.id.f_income:
//                数据收入清单
                if (gjid != null) {
                    Intent intent = new Intent(mContext, IncomeSActivity.class);
                    Bundle bundl = new Bundle();
                    bundl.putString("SRGJID", gjid);
                    intent.putExtras(bundl);
                    startActivity(intent);
                }

                break;
            case R.id.f_dzgl:
                AddrManageActivity.actionStart(mContext);
                break;
            case R.id.f_hyjhs:
                GEwmActivity.actionStart(mContext);
                break;
            case R.id.f_sjewm:
                CtcActivity.actionStart(mContext);
                break;

        }
    }

    /**
     * 查询管家ID
     */
    private void cxgjid() {
        Log.e("请求", "请求数据请求管家ID"+CustomPreferences.getUserInfo().getId());
        RequestApi.genGJID(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GjidModel>() {
            @Override
            public void onTokenFail() {
                // An expired token shows the shared dialog; other failures are ignored, leaving
                // gjid null.
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GjidModel data) {
                // Stores the id that the income entry later passes on.
                gjid = data.getUserDCid();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

}
