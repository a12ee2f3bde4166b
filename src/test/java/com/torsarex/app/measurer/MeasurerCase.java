/*
 * Provides shared setup and view helpers for the measurer and store tests. Before each test,
 * system properties give the device a fixed position and address, and the request limit is cut to
 * one so answers arrive in the order asked; after each test both are undone. Navigation helpers go
 * from screen to screen (launcher to product to search, search to profile to time screen) by
 * clicking a view and taking the started activity with next. rows, column and text read list
 * contents by view id. day and tapDay choose a date and click it in the time screen's calendar
 * grid.
 */
package com.torsarex.app.measurer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.ui.activity.MasterSearchActivity;
import com.torsarex.app.ui.activity.ServiceTimeSelectActivity;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.ui.xfragment.ClassifyActivity;
import com.torsarex.app.ui.xfragment.ExperienceListActivity;
import com.torsarex.app.ui.xfragment.ListActivitys;

import hirondelle.date4j.DateTime;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers of the measurer, booking and store tests; the device reports a position in Shanghai. */
public abstract class MeasurerCase extends AppTestCase {
    /**
     * Phone number and password of the demo account the tests sign in with.
     */
    static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    @Before
    public void located() {
        // Latitude, longitude and address the app takes as the device's location; the search
        // screen shows this address as its location text.
        System.setProperty("app.location.latitude", "31.2304");
        System.setProperty("app.location.longitude", "121.4737");
        System.setProperty("app.location.address", "上海市静安区南京西路");
    }

    @After
    public void notLocated() {
        // ChecksTest also calls this directly in the middle of a test, and running it again
        // afterwards is harmless because clearing an absent property does nothing.
        for (String k : new String[]{"latitude", "longitude", "address"}) System.clearProperty("app.location." + k);
    }

    /**
     * The search screen asks again before the answers it asked for are in (on start, after the
     * fix, on each key), and shows the last answer to arrive: answers come in the order asked.
     */
    @Before
    public void answersInOrder() throws ReflectiveOperationException {
        calls().setMaxRequests(1);
    }

    @After
    public void answersAtOnce() throws ReflectiveOperationException {
        // Raises the limit back to 64 concurrent requests after each test.
        calls().setMaxRequests(64);
    }

    /** The measurer search, once the located list (nearest first) is in. */
    static MasterSearchActivity search() {
        // Waits until the list holds the three measurers, nearest first, with their distances from
        // the set position.
        return located(start(MasterSearchActivity.class, new Intent()));
    }

    static MasterSearchActivity located(MasterSearchActivity search) {
        // Matching the whole distance column, not only the row count, ensures that the answer to
        // the located request has replaced any earlier one made without a location.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return column(search, R.id.master_recyclerView, R.id.master_item, R.id.text_distance)
                .equals(Arrays.asList("0.0km", "5.9km", "6.8km")); } });
        return search;
    }

    /** The launcher, showing the tab at index. */
    static MainActivity launcher(int tab) {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(tab);
        settle();
        return main;
    }

    /** Launcher, shop tab, a product, its "book a measurement" tab: the measurer search (signed in). */
    static MasterSearchActivity searchFromLauncher() {
        MainActivity main = launcher(2);
        // Finds the product by its title text and clicks the image under the same parent, because
        // the image itself has no text to search by.
        View name = find(main.getWindow().getDecorView(), "商务西装套装");
        ((View) name.getParent()).findViewById(R.id.single_imageview).performClick();
        ShangDetailsActivity product = next(main, ShangDetailsActivity.class);
        tap(product, R.id.linTab3);
        return next(product, MasterSearchActivity.class);
    }

    /** Launcher, style tab, a category, a kind of item, its store tab: the store list. */
    static ExperienceListActivity storesFromLauncher() {
        MainActivity main = launcher(1);
        main.findViewById(R.id.style_yi).performClick();
        ClassifyActivity category = next(main, ClassifyActivity.class);
        // The zong view can be missing at first, so the test waits until it is found before
        // clicking it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return category.findViewById(R.id.zong) != null; } });
        category.findViewById(R.id.zong).performClick();
        ListActivitys items = next(category, ListActivitys.class);
        tap(items, R.id.linTab3);
        return next(items, ExperienceListActivity.class);
    }

    /**
     * Searches the view tree depth first for the first TextView whose text equals the given one;
     * returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A measurer's profile, opened from the search list. */
    static MasterActivity profile(String name) {
        MasterSearchActivity search = search();
        // indexOf gives -1 for a name that is not listed, and get then throws an
        // IndexOutOfBoundsException.
        int i = column(search, R.id.master_recyclerView, R.id.master_item, R.id.master_serach_name).indexOf(name);
        rows(search, R.id.master_recyclerView, R.id.master_item).get(i).performClick();
        MasterActivity master = next(search, MasterActivity.class);
        // Waiting on the name confirms that the profile's details have arrived.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(master, R.id.master_name).equals(name); } });
        return master;
    }

    /** The time screen of a measurer's profile (the user is signed in). */
    static ServiceTimeSelectActivity timeScreen(String name) {
        MasterActivity master = profile(name);
        tap(master, R.id.btn_yuyue);
        // Uses nextFocused rather than next because the time screen adds its calendar when it
        // gains window focus.
        return nextFocused(master, ServiceTimeSelectActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<View> rows(Activity a, int listId, int rowId) {
        return rows(a.getWindow().getDecorView(), listId, rowId);
    }

    static List<String> column(Activity a, int listId, int rowId, int id) {
        return column(a.getWindow().getDecorView(), listId, rowId, id);
    }

    /** The rows a list shows (the "load more" footer left out). */
    static List<View> rows(View root, int listId, int rowId) {
        // Keeps only the children that contain the row id, so a footer without it is skipped; only
        // the views the list currently holds as children are seen.
        ViewGroup list = root.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(rowId) != null) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The texts of view id in each row of a list. */
    static List<String> column(View root, int listId, int rowId, int id) {
        List<String> out = new ArrayList<>();
        // Values come out in the list's child order, one per row.
        for (View row : rows(root, listId, rowId)) out.add(text(row, id));
        return out;
    }

    /** The next screen, shown and given the window focus as a device does (the calendar is added then). */
    static <T extends Activity> T nextFocused(Activity from, Class<T> type) {
        // Polls until some start request exists, then takes it; a wrong class fails with the
        // started component in the message.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(from).peekNextStartedActivity() != null; } });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        // Builds and sets up the activity from that same intent, then signals window focus as a
        // device would.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The screen started next, once it has been asked for (after an answer from the server). */
    static <T extends Activity> T nextAfterAnswer(Activity from, Class<T> type) {
        // Polls like nextFocused, for screens that are started only after a server answer, then
        // hands over to next.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(from).peekNextStartedActivity() != null; } });
        return next(from, type);
    }

    /** The first day after today that falls on the given weekday (Calendar.SUNDAY ...), or not on it. */
    static Calendar day(int weekday, boolean on) {
        Calendar c = Calendar.getInstance();
        // Always moves forward at least one day and stops on the first day whose weekday match
        // equals on; e.g. from a Wednesday, day(SUNDAY, true) gives the coming Sunday and
        // day(SUNDAY, false) gives Thursday.
        do c.add(Calendar.DATE, 1); while ((c.get(Calendar.DAY_OF_WEEK) == weekday) != on);
        return c;
    }

    /** Taps a day in the calendar of the screen. */
    static void tapDay(Activity a, Calendar day) {
        // Calendar counts months from 0 and date4j counts them from 1, hence the +1.
        DateTime want = DateTime.forDateOnly(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE));
        List<GridView> grids = new ArrayList<>();
        grids(a.getWindow().getDecorView(), grids);
        // Looks through every collected grid for a DateTime item on the wanted date and clicks the
        // first one found; items that are not DateTime are skipped.
        for (GridView g : grids)
            for (int i = 0; i < g.getAdapter().getCount(); i++)
                if (g.getAdapter().getItem(i) instanceof DateTime && want.isSameDayAs((DateTime) g.getAdapter().getItem(i))) {
                    g.performItemClick(g.getChildAt(i), i, i);
                    return;
                }
        // Fails when no grid holds the date, e.g. a day outside the months the calendar shows.
        throw new AssertionError("no day " + want + " in the calendar");
    }

    private static void grids(View v, List<GridView> out) {
        // Keeps only grids with more than seven items; getAdapter must be non-null for every
        // GridView in the tree, or this throws.
        if (v instanceof GridView && ((GridView) v).getAdapter().getCount() > 7) out.add((GridView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grids(((ViewGroup) v).getChildAt(i), out);
    }
}
