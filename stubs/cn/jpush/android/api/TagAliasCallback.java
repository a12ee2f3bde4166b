// Stand-in for the JPush push SDK's alias callback (the push service can't be reached here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** code 0 means the alias was set. */
    void gotResult(int code, String alias, Set<String> tags);
}
