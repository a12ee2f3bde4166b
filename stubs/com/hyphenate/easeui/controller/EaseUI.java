// Stand-in for the EaseUI chat UI kit's entry point (the library isn't served; its chat
// service can't be reached here).
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private Context appContext;
    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; the options carry nothing in the stand-in. */
    public synchronized boolean init(Context context, EMOptions options) {
        // Options are ignored and no chat client is set up here; the real EaseUI passes them to
        // EMClient.init.
        appContext = context.getApplicationContext();
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /** Gives the chat page the name and avatar of a chat user. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
