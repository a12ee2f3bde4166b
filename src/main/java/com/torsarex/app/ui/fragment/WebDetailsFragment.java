/*
 * Shows an HTML string in a WebView. The string may arrive before or after the view exists. Both
 * onCreateView and setWebViewData store their part and call showHtml, and whichever runs second
 * finds both ready and loads the page.
 */
package com.torsarex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torsarex.app.gentleman.R;

/**
 * 商品/配饰详情：显示详情页交给它的 HTML 介绍。
 * setWebViewData 可在视图创建前调用，视图建好后再显示。
 */
public class WebDetailsFragment extends Fragment {

    WebView webView;
    String html;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webdetails, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        showHtml();
        return view;
    }

    public void setWebViewData(String html) {
        this.html = html;
        showHtml();
    }

    private void showHtml() {
        // Skips loading until both the view and the HTML are present.
        if (webView != null && html != null) {
            // The null base URL and null history URL load the string as given, encoded as UTF-8.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
