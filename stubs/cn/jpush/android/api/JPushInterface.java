// Stand-in for the JPush push SDK (the push service can't be reached here). Plain: no pushes
// arrive; setting an alias answers code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {
    /** Nothing to start: no push service here. */
    public static void init(Context context) {
    }

    /** Answers code 0 with the alias on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, alias, Collections.<String>emptySet());
            }
        });
    }
}
