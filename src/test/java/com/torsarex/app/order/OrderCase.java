/*
 * Shared base of the order, points and coupon tests, adding to AppTestCase lookups of on-screen
 * text and list rows, dialog taps and direct access to server.db. text walks the view tree so
 * tests assert on what a user would read, and rowWith builds on it to pick list rows. add lets a
 * test seed rows before opening a screen, and row and field read back what the app then wrote.
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the order, checkout and coupon tests: texts on screen, list rows, dialogs, store rows. */
public abstract class OrderCase extends AppTestCase {
    /**
     * Phone numbers and the shared password passed to loginAs; the tests seed the demo user's rows
     * with userId 1.
     */
    static final String DEMO = "13800000000", STEWARD = "13900000000", PWD = "abc12345";

    /** From the start: the launcher's My tab, then the row with the given id; returns the screen it opens. */
    static <T extends Activity> T fromMyPage(int row, Class<T> type) {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, row);
        return next(main, type);
    }

    /** The visible texts under v, joined by " | ". */
    static String text(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        // The separator keeps neighbouring texts apart, so a contains check cannot match across
        // two views. For example, a row with texts 待付款 and 88 gives "待付款 | 88".
        return String.join(" | ", out);
    }

    static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden layouts
        // add nothing even when their children are visible. Empty TextViews are left out as well.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The row of a list whose texts contain s (null when none shows it). */
    static View rowWith(ViewGroup list, String s) {
        // Returns the first match in child order. Only the list's current child views are
        // searched, so a row that is not laid out counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(s)) return list.getChildAt(i);
        return null;
    }

    static void tapIn(View root, int id) {
        View v = root.findViewById(id);
        // A missing view fails with its id in the message instead of a NullPointerException.
        assertTrue("no view " + id, v != null);
        v.performClick();
    }

    /** Taps the confirm button of the dialog showing (the app's confirm dialogs). */
    static void confirm() {
        // Acts on Robolectric's record of the most recent dialog, so it has to follow the tap that
        // opened the dialog it means.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static JsonObject row(String table, String id) {
        return server.db.find(table, "id", id);
    }

    static String field(String table, String id, String key) {
        // A Gson JsonObject returns null from get for an absent key, so a missing field ends in a
        // NullPointerException here.
        return row(table, id).get(key).getAsString();
    }

    /** Adds a row to a table of the server's store (json with single quotes), returns its id. */
    static String add(String table, String json) {
        // Single quotes become double quotes so JSON can be written in Java strings without
        // escapes, which also means no value may contain an apostrophe. The id is read from the
        // object that insert returns.
        return server.db.insert(table, new JsonParser().parse(json.replace('\'', '"')).getAsJsonObject()).get("id").getAsString();
    }
}
