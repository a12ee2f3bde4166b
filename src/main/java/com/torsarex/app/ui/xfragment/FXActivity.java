/*
 * Shows a web page whose address arrives in the "urls" intent extra, inside an embedded WebView
 * with zoom, wide viewport and DOM storage turned on. getBundleExtras must run before
 * initViewsAndEvents, because the latter loads whatever url holds at that moment. A WebViewClient
 * watches for one app-specific address and hands control to the shopping cart screen when it
 * appears; every other link opens in the same WebView. The back key and the fanhui text step back
 * through page history, while the left image closes the screen.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.activity.ShopCardActivity;

/**
 * 访问网页, 地址由 "urls" 传入
 */
public class FXActivity extends BaseActivity {


    private WebView ggym;
    private ImageView left;
    private TextView fanhui;
    private TextView bt;

    /**
     * Holds the page address read from the extras; it stays null if the "urls" extra is absent.
     */
    private String url = null;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the extras from the activity's intent rather than from the extras parameter; if
        // the intent has no extras, getString fails, the catch logs it and url stays null.
        Bundle extras1 = getIntent().getExtras();
        try {
            url = extras1.getString("urls");
        } catch (Exception e) {
            Log.e("获取url", "获取url 出错");
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.aa_activity;

    }

    @Override
    protected void initViewsAndEvents() {
        ggym = $(R.id.adweb);
        left = $(R.id.left);
        bt = $(R.id.bt);
        fanhui = $(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page in the WebView's own history.
                ggym.goBack();
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen.
                finish();
            }
        });

        ggym.getSettings().setAllowFileAccess(false);
        ggym.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ggym.getSettings().setJavaScriptEnabled(false);
        ggym.getSettings().setAllowFileAccess(false);
        ggym.getSettings().setAllowFileAccessFromFileURLs(false);
        ggym.getSettings().setAllowUniversalAccessFromFileURLs(false);
        ggym.getSettings().setAppCacheEnabled(true);
        ggym.getSettings().setDomStorageEnabled(true);
        ggym.getSettings().setJavaScriptEnabled(true);
        ggym.getSettings().setBuiltInZoomControls(true);
        ggym.getSettings().setSupportZoom(true);
        ggym.getSettings().setUseWideViewPort(true);
        ggym.getSettings().setLoadWithOverviewMode(true);
        // Loads the address stored by getBundleExtras.
        ggym.loadUrl(url);
        Log.e("跳转URL", "跳转URL===========" + url);
        try {
            ggym.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean b = true;

                    // Only an exact string match counts; on a match the cart screen opens, this
                    // screen finishes, and b stays true so the WebView does not try to load the
                    // app-specific address.
                    if (url.equals("app:///goToShoppingCart")) {  //拦截H5点击确认按钮跳转页面
                        Log.e("点击了确认按钮", "shouldOverrideUrlLoading: " + url);
                        Intent intent = new Intent(FXActivity.this, ShopCardActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.e("拦截", "拦截 H5 出错");
                        // Any other link is loaded into this same WebView, and the method returns
                        // false.
                        ggym.loadUrl(url);
                        b = false;
                    }
                    return b;
                }
            });
        } catch (Exception e) {
            Log.e("拦截失败,拦截时报", "拦截失败" + e);
        }
    }

    @Override
    protected void onPause() {
        // Reloads the current page each time the screen pauses, before the superclass pause runs.
        ggym.reload();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当WebView组件可以返回时执行退栈操作
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ggym.canGoBack()) {
            //点击返回按钮的时候判断有没有上一页
            ggym.goBack(); // goBack()表示返回WebView的上一页面
            // Returning true consumes the key, so the screen stays open; with no history left, the
            // default handling takes over and usually closes the activity.
            return true;
        } else {
            // 交给默认处理
            return super.onKeyDown(keyCode, event);
        }
    }


}
