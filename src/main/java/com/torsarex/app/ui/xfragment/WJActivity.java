/*
 * Shows a questionnaire page in a WebView, taking the address from the "urls" extra that
 * actionStarts sets; actionStart passes none. WebView settings are applied after the load starts.
 * Links with a scheme other than http or https go to other apps, and the back key steps through
 * the page history before leaving. The activity's pause and resume are forwarded to the WebView.
 */
package com.torsarex.app.ui.xfragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class WJActivity extends BaseActivity   {
    private WebView ggym;
    private TextView queren;
    private String url = null;
    private String urls = null;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, WJActivity.class);
        context.startActivity(i);
    }

    public static void actionStarts(Context context, String url) {
        Intent intent = new Intent(context, WJActivity.class);
        intent.putExtra("urls", url);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Started through actionStart there are no extras, so getString throws, the catch logs it,
        // and url stays null.
        Bundle extras1 = getIntent().getExtras();
        try {
            url = extras1.getString("urls");
        } catch (Exception e) {
            Log.e("获取url", "获取url 出错");
        }
        Log.e("打印跳转", "打印跳转" + url);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ad_activity;
    }


    @Override
    protected void initViewsAndEvents(){
        initTitleBar(" 问卷调查", true);
        ggym = $(R.id.adweb);
        queren = $(R.id.queren);
        Log.e("跳转URL", "跳转URL" + urls);
        // A null url falls through to the urls field.
        if (url != null) {
            Log.e("跳转首页URL", "跳转U首页RL" + url);
            ggym.loadUrl(url);
        } else {
            ggym.loadUrl(urls);
            Log.e("跳转非首页URL", "跳转非U首页RL" + urls);
        }

        Log.e("跳转URL", "跳转URL===========" + url);

        // Later calls replace earlier ones, so JavaScript ends up enabled by the second
        // setJavaScriptEnabled call.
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

        ggym.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web schemes are handed to other apps
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Example: a "tel:" link builds an ACTION_VIEW intent; if no app handles it,
                    // the exception is logged and the link is still reported as handled.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("跳转URL", "no app for " + url);
                    }
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // The WebView pauses before the activity does and resumes after it.
        ggym.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ggym.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back inside the page history goes to the previous page; on the first page the normal
        // back handling finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ggym.canGoBack()) {

            ggym.goBack();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



}
