package com.torsarex.app.area78;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsarex.app.AppTestCase;

import org.robolectric.shadows.ShadowActivity;

/** AppTestCase plus the screen asked for a result (the started-screen queues are shared by all activities). */
public abstract class Area78TestCase extends AppTestCase {

    /** The intent of the screen the activity started for a result, once it has (after a request). */
    protected static Intent askedFor(Activity from, Class<?> type) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            while (true) {
                ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult();
                if (i == null) return false;
                if (i.intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i.intent;
                    return true;
                }
            }
        });
        return found[0];
    }

}
