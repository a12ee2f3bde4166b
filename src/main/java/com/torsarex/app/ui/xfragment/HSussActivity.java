/*
 * Shows a questionnaire web page in a WebView and picks either the first page or the supplement
 * page based on surveyStage. In both cases the current user's id is appended as userId, with
 * userSource fixed at 3. Links that do not use http or https are handed to the system through
 * ACTION_VIEW, while web links stay in the WebView. The activity forwards its pause and resume
 * events to the WebView and destroys it when the activity itself is destroyed.
 */
package com.torsarex.app.ui.xfragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

/**
 * 问卷网页
 */
public class HSussActivity extends BaseActivity {


    private WebView ggym;
    private TextView pays;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, HSussActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Fetches the extras but discards them, since this screen takes no input.
        getIntent().getExtras();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hpay_activity;

    }

    /**
     * 0 加载问卷首页, 其他值加载补充页
     */
    int surveyStage=0;
    @Override
    protected void initViewsAndEvents() {
        initTitleBar(" ", true);

        ggym = $(R.id.adweb);
        pays = $(R.id.pays);


        // With surveyStage at its initial 0, the first questionnaire page is loaded; any other
        // value selects the supplement page.
        if(surveyStage==0){
            ggym.loadUrl("http://survey.example/questionnaire_new/1.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
        }else{
            ggym.loadUrl("http://survey.example/questionnaire_new/supplement.html?userSource=3&userId=" + CustomPreferences.getUserInfo().getId());
        }

        pays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        ggym.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 非 http(s) 链接交给系统处理
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        // If no installed app can handle the link, the exception is swallowed and
                        // the tap does nothing.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 无可处理该链接的应用
                    }

                    // Returns true whether or not an app was found, so the WebView never tries to
                    // load a non-web link itself.
                    return true;
                }
                // Web links load into this same WebView, and the method returns false.
                view.loadUrl(url);
                return false;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViewsAndEvents has assigned the
        // WebView.
        if (ggym != null) {
            ggym.destroy();
        }
    }


    @Override
    protected void onPause() {
        // Pauses the WebView before the activity pause runs; onResume later undoes this.
        ggym.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ggym != null) {
            ggym.onResume();
        }
    }



}
