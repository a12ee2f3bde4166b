// Stand-in for the Hyphenate chat SDK callback (the real service can't be reached here).
package com.hyphenate;

/** Result of a chat client call (login, logout); delivered on the main thread. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
