// Stand-in for the Umeng share/sign-in SDK's WeChat callback screen (WeChat can't be reached here).
// WeChat never calls back, so the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
