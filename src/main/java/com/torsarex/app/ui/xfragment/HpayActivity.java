/*
 * Shows the membership page in a WebView and starts the payment chooser for a result. When that
 * result comes back with code 200, it opens the follow-up pages and closes itself, so a paid user
 * does not land back here.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.hh.TCActivity;

/**
 * 开通会员：会员介绍网页，"立即开通" 打开支付方式（XZPAYActivty，商品 902）。
 * 支付成功（结果 200）后进入问卷页 HSussActivity，并弹出会员礼品提示 TCActivity。
 */
public class HpayActivity extends BaseActivity {

    /**
     * Request code that onActivityResult uses to recognise the payment chooser's reply.
     */
    private static final int REQUEST_PAY = 902;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hpay_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("开通会员", true);
        WebView web = $(R.id.adweb);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl("http://admin.shop.example/vip/index.html?userSource=3");
        $(R.id.pays, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, XZPAYActivty.class), REQUEST_PAY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 200 from this request counts as paid. Any other result, such as the user
        // backing out, leaves this page open so they can try again.
        if (requestCode == REQUEST_PAY && resultCode == 200) {
            HSussActivity.actionStart(mContext);
            TCActivity.actionStart(mContext);
            // Finishing here means pressing back from the new pages skips the membership page.
            finish();
        }
    }
}
