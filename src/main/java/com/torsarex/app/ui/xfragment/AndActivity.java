/*
 * Opens a questionnaire page in a WebView. The URL and the "supplementary" flag are read from the
 * intent extras before the views are set up, and the flag only changes the title text.
 */
package com.torsarex.app.ui.xfragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

/**
 * 问卷网页：加载 "url"。"isCheck"（true）或 "a"（"1"）表示已填过问卷，打开的是补充问卷。
 */
public class AndActivity extends BaseActivity {

    private String url;
    private boolean isCheck;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        // Either marker is enough to set the flag. Calling "1".equals(...) keeps a missing "a"
        // extra from throwing.
        isCheck = extras.getBoolean("isCheck") || "1".equals(extras.getString("a"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ad_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(isCheck ? "补充问卷" : "问卷调查", true);
        WebView web = $(R.id.adweb);
        // JavaScript and DOM storage are switched on before loading, so pages that depend on
        // scripts or localStorage still work.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
    }
}
