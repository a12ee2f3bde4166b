// Stand-in for the Hyphenate chat SDK client (the real service can't be reached here).
// A small local chat client: login needs a non-empty user and password and succeeds,
// sent messages are kept per conversation in memory; no replies arrive (no server).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code handed to onError when the user name or the password is empty. */
    public static final int ERROR_INVALID_USER = 1;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * True after any login with non-empty credentials, whereas in Hyphenate it reports a live link
     * to the chat server.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    /** The logged-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(final String user, String password, final EMCallBack callBack) {
        final boolean ok = user != null && user.length() > 0 && password != null && password.length() > 0;
        if (ok) {
            currentUser = user;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) return;
                if (ok) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERROR_INVALID_USER, "用户名或密码为空");
                }
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callBack) {
        currentUser = null;
        chatManager.clear();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onSuccess();
            }
        });
    }
}
