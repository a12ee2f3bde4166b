/*
 * Shared helpers for tests that start on the My page. myPage starts the main activity and jumps to
 * its last tab, and openFromMyPage taps a link there and returns the activity that the link opens.
 * askedFor finds the intent of the screen that an activity started for a result.
 */
package com.torsarex.app.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/** AppTestCase plus the My page and the screen asked for a result (the started-screen queues are shared by all activities). */
public abstract class MineTestCase extends AppTestCase {

    /** The app from its start, on the My tab (the last tab). */
    protected static MainActivity myPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager tabs = main.findViewById(R.id.main_viewpager);
        // Jumps without a smooth scroll and then idles, so the My tab's views exist before a test
        // taps them.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a link of the My page and returns the screen it opens. */
    protected static <T extends Activity> T openFromMyPage(int link, Class<T> type) {
        MainActivity main = myPage();
        tap(main, link);
        return next(main, type);
    }

    /** The intent of the screen the activity started for a result, once it has (after a request). */
    protected static Intent askedFor(Activity from, Class<?> type) {
        // A one-element array lets the anonymous Callable hand the intent out, because it can only
        // capture effectively final locals.
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call drains the activity's for-result queue. Intents for other classes are
                // taken off and dropped, an empty queue returns false so the check runs again, and
                // the first match is kept and ends the wait.
                while (true) {
                    ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult();
                    if (i == null) return false;
                    if (i.intent.getComponent().getClassName().equals(type.getName())) {
                        found[0] = i.intent;
                        return true;
                    }
                }
            }
        });
        return found[0];
    }

}
