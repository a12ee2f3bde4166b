/*
 * Shows a report page in a WebView. initViewsAndEvents binds the views and then calls intV, which
 * takes the request text from RequestEntityBuilder.xingxiang(), encrypts it, Base64-encodes it,
 * appends it as the data query parameter and loads the page. The WebViewClient keeps http and
 * https navigation inside the WebView and hands every other scheme to the system. The lifecycle
 * overrides forward pause, resume and destroy to the WebView, and onClick handles back, share and
 * a forward skip on the media player.
 */
package com.torsarex.app.ui.xf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.encrypt.AES256Encryption;
import com.torsarex.app.net.encrypt.Base64Util;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.ShareComponent;

import java.io.File;

public class ReportsActivity extends BaseActivity implements View.OnClickListener {
    //報告單
    TextView report;
    // 网页
    private WebView ggym;

    private LinearLayout xx_l;
    //拖动条
    private SeekBar seekbar;
    private TextView qssj;
    //结束时间
    private TextView jssj;
    //音频播放
    private ImageView bf;
    //进
    private ImageView jin;
    //退
    private ImageView tui;
    //分享
    private ImageView fenxiang;
    //返回
    private ImageView fanhui;
    private ImageView ima;

    private MediaPlayer mediaPlayer;
    private boolean isOnPause;
    private boolean endtongbu;
    private int longshijian;
    private String longshijian1;

    private File file;
    //分享
    private ShareComponent mShareComponent;
    private int names;
    /**
     * Holds the URL last built by intV; the share button logs it.
     */
    private String url;
    private boolean judge = false;
    private int flag = 0;

 private  String path=null;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, ReportsActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_report;
    }

    @Override
    protected void initViewsAndEvents() {
        report = $(R.id.yuyue_report);

        ggym = $(R.id.webwiew);
        seekbar = $(R.id.seeekBar);
        xx_l = $(R.id.xx_l);
        qssj = $(R.id.yin_qssj);
        jssj = $(R.id.yin_jssj);
        bf = $(R.id.yin_bf, this);
        fenxiang = $(R.id.fenxiang, this);
        fanhui = $(R.id.fanhui, this);
        jin = $(R.id.yin_jin, this);
        tui = $(R.id.yin_tui, this);
        ima = $(R.id.ima, this);
       intV();
    }

    // 进入初始化接口
    private void intV() {
        //将用户信息进行加密
        String userid = CustomPreferences.getUserInfo().getId();
        // The order of steps is fixed: the plain text becomes bytes, the bytes are AES-encrypted,
        // and the result is Base64-encoded so it can travel as text in the query string.
        String jsonEncrypt = RequestEntityBuilder.xingxiang();
        try {
            byte[] plainData = jsonEncrypt.getBytes();
            byte[] data = AES256Encryption.encrypt(plainData);
            String base64EncodedString = Base64Util.encode(data);
            jsonEncrypt = base64EncodedString;
            url = "http://admin.app.example/user!request.action?data=" + base64EncodedString;
            ggym.loadUrl(url);
            Log.e("url", "url +" + url);
            Log.e("网络请求获取data", "获取data============" + jsonEncrypt);
        } catch (Exception ex) {
        }

                // If encryption throws, the catch swallows it, no page is loaded and url stays
                // null, but the WebView is still configured below.
                ggym.getSettings().setUseWideViewPort(false);
        ggym.getSettings().setLoadsImagesAutomatically(true);
        ggym.getSettings().setSupportZoom(true);
        ggym.getSettings().setJavaScriptEnabled(true);
        ggym.getSettings().setLoadWithOverviewMode(true);
        ggym.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links reload in this same WebView instead of opening a browser.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // Any other scheme, such as tel: or mailto:, goes to whichever app handles it. If
                // no app does, the exception is only logged, and returning true still stops the
                // WebView from loading it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("url", "无法打开链接" + url);
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;


            case R.id.fenxiang:
                //分享内容的网络地址
                Log.e("打印分享内容", "打印分享内容" + url);
                // The share button only logs url and shows a toast.
                Toast.makeText(this, "点击了分享", 1000).show();
                break;

            case R.id.yin_jin:
                //进
                if (mediaPlayer != null) {
                    // Skips ten seconds ahead in milliseconds: from 25000 the target is 35000, and
                    // the seek happens only while the target is below longshijian.
                    int times = mediaPlayer.getCurrentPosition() + 10 * 1000;
                    if (times < longshijian) {
                        mediaPlayer.seekTo(times);
                    }
                }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused with the activity and resumed in onResume, so its page processing
        // stops while the screen is hidden.
        ggym.onPause();

        Log.e("生命周期暂停", "生命周期OnPause");

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("猜测是", "onResume");
        ggym.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("猜测是", "webViewonDestroy");
        // The WebView is released here and must not be used after this call.
        ggym.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("生命周期暂停", "生命周期onStart");

    }

}
