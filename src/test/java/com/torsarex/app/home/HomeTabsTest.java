/*
 * Drives MainActivity's tabs against the in-process server: each test starts the activity, brings
 * a fragment's page forward with tab, clicks its buttons or list rows, and checks which screen the
 * activity then asked to start. The @Before step puts user 1 back to vipStatus "0" and empties its
 * deposits and the box cart, because the server and its store are static and outlive each test in
 * the class, so one test's changes would otherwise alter another's routing. List rows exist only
 * after their RecyclerView is measured and laid out, so tests size each list by hand before
 * clicking a row. tab and firstItemOfFirstCategory are package-visible so SuitCartTest can reuse
 * them to reach the carts and a product screen.
 */
package com.torsarex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.BoxActivity;
import com.torsarex.app.ui.activity.GouWuCheActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.ProductDetailActivity;
import com.torsarex.app.ui.adapter.NewHomeAdapter;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.xfragment.AdActivity;
import com.torsarex.app.ui.xfragment.AndActivity;
import com.torsarex.app.ui.xfragment.ClassifyActivity;
import com.torsarex.app.ui.xfragment.HomeFragment;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xfragment.HzStateActivity;
import com.torsarex.app.ui.xfragment.ListActivitys;
import com.torsarex.app.ui.xfragment.StyleFragment;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** E1 new home and E2 style home, as MainActivity's tabs; E8 a category and its items from the style home. */
public class HomeTabsTest extends AppTestCase {
    /**
     * The demo account as loginAs sends it; the box test changes the stored user with id "1" and
     * then logs this account in again to see the change, so the two are taken to be the same user.
     */
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    /**
     * Runs before each test because the store is shared across the class: a test that made the
     * user a member or filled the box would change where the box buttons lead in later tests.
     */
    @Before
    public void reset() {
        // Undoes the "7" that newHomeBoxButtonsFollowTheBoxState writes, so the membership buttons
        // lead to HpayActivity again.
        server.db.find("users", "id", "1").addProperty("vipStatus", "0");
        server.db.delete("deposits", "customerId", "1");
        // Clears the box cart list in place; the rows list is the store's own, so clearing it
        // empties the table.
        server.db.rows("boxCart").clear();
    }

    /** MainActivity with the tab of the given fragment type shown; returns that fragment's view. */
    static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Looks through every adapter position for the first fragment of the wanted type; the cast
        // means the pager's adapter must be a support FragmentPagerAdapter, or the cast throws.
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (type.isInstance(f)) {
                // Switches without smooth scrolling so the page is current at once; settle then
                // gives the page's requests 1.5 s, since no single condition fits every tab.
                pager.setCurrentItem(i, false);
                settle();
                return f.getView();
            }
        }
        // Fails the test instead of returning null, so a missing tab shows up here and not as a
        // later NullPointerException.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Clicks a view under root and runs the main looper, so work the click posts has happened
     * before the next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity also takes the intent off the queue, so each call sees the next
     * screen asked for.
     */
    private static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue("no screen started", i != null);
        return i;
    }

    @Test
    public void newHomeListsRecommendationsAndRoutesItsButtons() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.master_recyclerView);
        // The adapter count only changes once the server's answer has been bound, so waiting on
        // the count is the sign the request finished.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 4; } });   // header + 3 recommendations

        // logged out: the box buttons ask to log in first
        click(home, R.id.action_left);
        // dialog() joins every visible text of the showing dialog with '|', so contains finds the
        // message among the title and button texts.
        assertTrue(dialog().contains("未登录，请先登录"));
        // Pressing the dialog's confirm button is what queues the XLoginActivity start checked
        // next.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(XLoginActivity.class.getName(), started(main).getComponent().getClassName());

        // a banner opens its page
        ((NewHomeAdapter) list.getAdapter()).OnBannerClick(2);
        // OnBannerClick(2) is called on the adapter directly; the resulting intent carries the
        // page address in its "urls" extra.
        Intent ad = started(main);
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("urls").endsWith("/ad/1.html"));

        // a recommendation opens its product
        list.measure(0, 0);
        // Measuring with 0,0 specs and laying out at 1080x4000 makes the list create and bind
        // holders for every row; position 1 is the first recommendation, after the header at 0.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = started(main);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // Starts the product screen from the intent the click queued, so the product id travels
        // exactly as the app sent it.
        ProductDetailActivity detail = start(ProductDetailActivity.class, product);
        assertEquals("羊毛西装外套", ((android.widget.TextView) detail.findViewById(R.id.product_name_tv)).getText().toString());
    }

    @Test
    public void newHomeBoxButtonsFollowTheBoxState() {
        loginAs(DEMO, DEMO_PWD);
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, HomeFragment.class);
        click(home, R.id.action_left);                 // no box yet: status 0
        Intent state = started(main);
        assertEquals(HzStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("0", state.getStringExtra("HZZT"));
        click(home, R.id.action_right);                // not a member: buy the membership
        assertEquals(HpayActivity.class.getName(), started(main).getComponent().getClassName());

        // The status is changed in the store, then the test logs in again and builds a fresh
        // MainActivity so the new value reaches the app through a new login answer.
        server.db.find("users", "id", "1").addProperty("vipStatus", "7");
        loginAs(DEMO, DEMO_PWD);
        MainActivity main2 = start(MainActivity.class, new Intent());
        View home2 = tab(main2, HomeFragment.class);
        click(home2, R.id.action_right);               // a member with an empty box: the questionnaire
        Intent q = started(main2);
        assertEquals(AndActivity.class.getName(), q.getComponent().getClassName());
        // A member with an empty box is sent to AndActivity, whose "url" extra points at the
        // questionnaire page.
        assertTrue(q.getStringExtra("url").contains("/questionnaire/1.html"));
    }

    @Test
    public void styleHomeShowsSeriesAndItsButtons() {
        loginAs(DEMO, DEMO_PWD);
        MainActivity main = start(MainActivity.class, new Intent());
        View style = tab(main, StyleFragment.class);
        RecyclerView series = style.findViewById(R.id.recyclerView);
        // The adapter is only set once the answer arrives, so the null check has to come before
        // the count of one series.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return series.getAdapter() != null && series.getAdapter().getItemCount() == 1; } });
        series.measure(0, 0);
        series.layout(0, 0, 1080, 1920);
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent suit = started(main);
        assertEquals(ClothingActivity.class.getName(), suit.getComponent().getClassName());
        // The series row's intent must carry "501" in its WYID extra.
        assertEquals("501", suit.getExtras().get("WYID"));

        click(style, R.id.i_lghz);                     // not a member
        assertEquals(HpayActivity.class.getName(), started(main).getComponent().getClassName());
        click(style, R.id.i_zfhz);
        assertEquals(HzStateActivity.class.getName(), started(main).getComponent().getClassName());

        // the title bar's cart
        click(style, R.id.linTitleShopCart);
        assertEquals(GouWuCheActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * actionStart queues the start on main, and next builds the screen from that same intent, so
     * the category type "2" arrives as the app would send it.
     */
    @Test
    public void aCategoryOpensWithItsType() {
        MainActivity main = start(MainActivity.class, new Intent());
        ClassifyActivity.actionStart(main, "2");
        ClassifyActivity category = next(main, ClassifyActivity.class);
        RecyclerView kinds = category.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return kinds.getAdapter().getItemCount() == 1 + 1; } }); // 休闲外套 and the "no more" row
    }

    /** Style home, first category type, its first kind, its first item: the product screen. */
    static SuitsingleActivity firstItemOfFirstCategory(MainActivity main) {
        // Each step below waits for its list's answer, lays the list out and clicks a child view
        // inside row 0; next asserts the started class before building each screen.
        View style = tab(main, StyleFragment.class);
        RecyclerView shows = style.findViewById(R.id.recyler);
        // The style home's category list must show exactly two entries before the first one is
        // used.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shows.getAdapter() != null && shows.getAdapter().getItemCount() == 2; } });
        shows.measure(0, 0);
        shows.layout(0, 0, 1080, 1920);
        shows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.style_yi).performClick();
        ClassifyActivity category = next(main, ClassifyActivity.class);
        RecyclerView kinds = category.findViewById(R.id.master_recyclerView);
        // At least two rows, because the list ends with a "no more" row after the kinds, as
        // aCategoryOpensWithItsType shows.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return kinds.getAdapter().getItemCount() >= 2; } });
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1080, 1920);
        kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zong).performClick();
        ListActivitys items = next(category, ListActivitys.class);
        RecyclerView products = items.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return products.getAdapter().getItemCount() >= 1; } });
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.suit_item).performClick();
        SuitsingleActivity single = next(items, SuitsingleActivity.class);
        // Returns only once the product's name has loaded, so callers can tap its buttons straight
        // away.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((android.widget.TextView) single.findViewById(R.id.singlename)).getText().toString().equals("藏青羊毛西装"); } });
        return single;
    }
}
