// Stand-in for the Umeng share/sign-in SDK (QQ, WeChat and Weibo sign-in can't be reached here).
// Third-party sign-in always answers cancelled (onCancel), unless a test has handed it the next
// identity with setNextIdentityForTest; that identity is used once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> nextIdentity;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the next sign-in completes with this identity (null clears it). */
    public static synchronized void setNextIdentityForTest(String uid, String name, String iconurl) {
        if (uid == null) {
            nextIdentity = null;
            return;
        }
        nextIdentity = new HashMap<String, String>();
        nextIdentity.put("uid", uid);
        nextIdentity.put("name", name);
        nextIdentity.put("iconurl", iconurl);
    }

    private static synchronized Map<String, String> takeIdentity() {
        Map<String, String> identity = nextIdentity;
        nextIdentity = null;
        return identity;
    }

    /** Answers on the main thread: onStart, then onCancel (or onComplete with a test's identity). */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // Unlike the real Umeng SDK, which asks the QQ, WeChat or Weibo app or web page for the
        // user's profile, this stub contacts no platform, and only an identity set by a test can
        // produce a completed sign-in.
        final Map<String, String> identity = takeIdentity();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                if (identity != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, identity);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** No sign-in app hands results back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
