/*
 * Shared helpers for Robolectric tests of the home and shop screens. They switch the launcher to a
 * tab, walk view trees depth-first for shown text, scroll a RecyclerView one position at a time so
 * each row gets bound, and reach a screen's private popup by reflection. Every step that clicks or
 * scrolls is followed by idling the main looper, so posted work runs before the next lookup. find
 * is the lookup that homeRow and tapText build on.
 */
package com.torsarex.app.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.widgets.FlyBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers of the home and shop tests: read lists, tap by text, reach a screen's popup. */
abstract class ShopTestCase extends AppTestCase {

    /** The launcher with the tab of the given fragment type shown; returns that fragment's view. */
    static View tab(MainActivity main, Class<? extends Fragment> type) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Tab buttons in linTabs are matched to pager positions by identity. The pager item at
            // position i must be this very fragment instance, and the tab child at the same index
            // is the one clicked.
            if (type.isInstance(f)) {
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    if (((FragmentPagerAdapter) pager.getAdapter()).getItem(i) == f) {
                        ((ViewGroup) main.findViewById(R.id.linTabs)).getChildAt(i).performClick();
                    }
                }
                // Idling the main looper lets the click and any posted page change run before the
                // view is returned. If no position matched, nothing was clicked, but the view is
                // still returned.
                shadowOf(Looper.getMainLooper()).idle();
                return f.getView();
            }
        }
        // Only fragments already attached to the fragment manager are seen, so a tab whose
        // fragment was never created ends here.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The home tab's list, loaded, scrolled to the row of the given text; returns that row. */
    static View homeRow(View home, String text) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The row search starts only once the adapter holds more than ten items.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() > 10; } });
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling makes the RecyclerView lay out and bind that
            // row, because only attached children can be searched.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View v = find(list, text);
            // The match may be a nested TextView, so the code climbs parents until it reaches the
            // list's direct child, which is the whole row view.
            if (v != null) {
                while (v.getParent() != list) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no home row " + text);
    }

    /** Texts of a list's rows, scrolled through from top to bottom. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Texts are collected from every attached child at each scroll position, and
            // duplicates are dropped. Two rows that both show the same price contribute it once,
            // in first-seen order.
            texts(list, out);
        }
        return out;
    }

    static void texts(View v, List<String> out) {
        // isShown needs the view and all its ancestors to be visible, so text inside a GONE
        // subtree is skipped.
        if (v instanceof TextView && v.isShown()) {
            String t = ((TextView) v).getText().toString();
            if (!t.isEmpty() && !out.contains(t)) out.add(t);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the shown view with this text, looked up in root (or the row holding it, as a finger would). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        assertTrue("no view with text " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The walk up stops at the first clickable ancestor, or at the top view, whose parent is
        // not a View. The click goes to that view even if it is not clickable.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // The search is depth-first in child order. The first shown TextView whose whole text
        // equals the given text wins, so a partial match never counts.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static int bannerImages(View root) {
        FlyBanner banner = root.findViewById(R.id.bannerPager);
        // The banner's first child is taken to be its ViewPager, and the result is that pager
        // adapter's page count.
        return ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
    }

    /** The content of the popup window the screen keeps in its popupWindow field. */
    static View popup(Activity a) {
        try {
            // getDeclaredField looks only at the activity's own runtime class, not its
            // superclasses. A missing field surfaces as an AssertionError wrapping the reflection
            // exception.
            Field f = a.getClass().getDeclaredField("popupWindow");
            f.setAccessible(true);
            return ((PopupWindow) f.get(a)).getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
