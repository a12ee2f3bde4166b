/*
 * Account-test helpers on top of the shared base. signedInUser inserts a fresh user row into the
 * server's store and logs it in through the app's request. Screens are reached by starting
 * MainActivity, switching to the My tab by its label, tapping an entry, and then picking the
 * matching intent from those the application started. The phone counter is static, so numbers
 * never repeat within one run.
 */
package com.torsarex.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.view.ViewGroup;

/** Helpers of the account and My page tests: the app's start on its My tab, dialogs, started screens. */
public abstract class AccountCase extends AppTestCase {
    /**
     * Counts the accounts made in this JVM and is never reset, so no phone number is handed out
     * twice.
     */
    private static int phones = 0;

    /** A new account in the server's store, signed in through the app's login request; returns its phone. */
    static String signedInUser(String password) {
        // The phone is "1360000" plus the zero-padded count: the third account gets 13600000003.
        // Past 9999 the number grows beyond 11 digits.
        String phone = "1360000" + String.format("%04d", ++phones);
        JsonObject u = new JsonObject();
        u.addProperty("accountNo", phone);
        u.addProperty("password", password);
        u.addProperty("userName", "用户" + phones);
        // These profile fields are present as empty strings rather than absent.
        for (String k : new String[]{"imageUrl", "gender", "age", "address", "userDCid", "adminUserId"}) u.addProperty(k, "");
        u.addProperty("vipStatus", "0");
        u.addProperty("audit", "0");
        server.db.insert("users", u);
        // The row is inserted first, so the login request finds it.
        loginAs(phone, password);
        return phone;
    }

    /** The app's start, switched to the My tab by tapping its label. */
    static MainActivity myPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewGroup tabs = main.findViewById(R.id.linTabs);
        // The tab is found by comparing its label with main_text_tab3, so its position may change;
        // each tab child must be a TextView, or the cast fails.
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (main.getString(R.string.main_text_tab3).equals(((TextView) tabs.getChildAt(i)).getText().toString()))
                tabs.getChildAt(i).performClick();
        // Runs what the tab click posted, so the My page is showing before the caller taps on it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a view of the My page and returns the screen it opened. */
    static <T extends Activity> T fromMyPage(int id, Class<T> type) {
        MainActivity main = myPage();
        tap(main, id);
        // Looks through the application's started intents rather than main's, so it finds screens
        // started from any context.
        return opened(type);
    }

    static void confirmDialog() {
        // Uses the newest dialog whether or not it is showing; that dialog must hold
        // widgets_confirm_button, or this throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of that type among those started since the last look, built and shown. */
    static <T extends Activity> T opened(Class<T> type) {
        // Consumes intents in order until one names the wanted type; the intents skipped on the
        // way are gone, so a later look will not see them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return start(type, i);
        // Reached when no remaining started intent names the type, including when nothing was
        // started.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_text)).getText().toString();
    }
}
