/*
 * Follows the box status, suit detail, ad web page and membership purchase screens from
 * MainActivity's tabs, asserting on drawables, text, loaded web addresses and activity result
 * codes. The @Before hook resets user 1 to a non-member with no deposit and logs in, so every test
 * starts from the same account. tab is reused from HomeTabsTest. deposit reads the server's
 * deposit row, which the first status request creates, so it fails the test if called earlier.
 * Where one screen waits on another's result, the result is handed back with receiveResult.
 */
package com.torsarex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.ShopCardActivity;
import com.torsarex.app.ui.adapter.NewHomeAdapter;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.hh.TCActivity;
import com.torsarex.app.ui.xfragment.AdActivity;
import com.torsarex.app.ui.xfragment.FXActivity;
import com.torsarex.app.ui.xfragment.HSussActivity;
import com.torsarex.app.ui.xfragment.HomeFragment;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xfragment.HzStateActivity;
import com.torsarex.app.ui.xfragment.LhzStateActivity;
import com.torsarex.app.ui.xfragment.StyleFragment;
import com.torsarex.app.ui.xfragment.XZPAYActivty;
import com.torsarex.pay.PayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/** E3 box status, E12 suit properties, E13 web pages, G10 buy VIP, each reached from the launcher's tabs. */
public class PagesTest extends AppTestCase {
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    @Before
    public void signIn() {
        server.db.find("users", "id", "1").addProperty("vipStatus", "0");
        server.db.delete("deposits", "customerId", "1");
        loginAs(DEMO, DEMO_PWD);
    }

    private static String url(Activity a) {
        // Returns the last address the shadow of the adweb WebView was asked to load; the ad page
        // and the gifts page both use that id.
        return shadowOf((WebView) a.findViewById(R.id.adweb)).getLastLoadedUrl();
    }

    private static int picture(Activity a, int id) {
        // Returns the resource id the ImageView's drawable was created from, so a picture can be
        // compared with an R.drawable constant.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's box state as the server keeps it (made by a first status request). */
    private static JsonObject deposit() {
        JsonObject d = server.db.find("deposits", "customerId", "1");
        assertTrue(d != null);
        return d;
    }

    @Test
    public void boxStatusShowsItsPicture() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = HomeTabsTest.tab(main, HomeFragment.class);
        deposit().addProperty("status", 1);            // the box is being put together
        click(home, R.id.action_left);                 // (the status asked at start is still 0)
        next(main, HzStateActivity.class);
        // The first status screen still shows the status fetched when the home loaded, so a second
        // MainActivity is started to pick up status 1 from a fresh request.
        MainActivity main2 = start(MainActivity.class, new Intent());
        View home2 = HomeTabsTest.tab(main2, HomeFragment.class);
        click(home2, R.id.action_left);
        // Status 1 must show ic_box_state_2.
        assertEquals(R.drawable.ic_box_state_2, picture(next(main2, HzStateActivity.class), R.id.images));

        // a member with the questionnaire filled and a box under way: the style home's box state
        server.db.find("users", "id", "1").addProperty("vipStatus", "7");
        deposit().addProperty("questionnaireStatus", 1);
        View style = HomeTabsTest.tab(main2, StyleFragment.class);
        click(style, R.id.i_lghz);                     // asks the status again, routes by the last one
        // settle lets the new status reply arrive between the two taps, so the second tap routes
        // on the member and questionnaire state and opens LhzStateActivity.
        settle();
        click(style, R.id.i_lghz);
        assertEquals(R.drawable.xin_jxz, picture(next(main2, LhzStateActivity.class), R.id.images));
    }

    @Test
    public void suitPropertiesShowTheSuitAndItsPieces() {
        MainActivity main = start(MainActivity.class, new Intent());
        View style = HomeTabsTest.tab(main, StyleFragment.class);
        RecyclerView series = style.findViewById(R.id.recyclerView);
        // The suit screen is reached the same way as in the style home test: wait for the single
        // series, lay out the list and click its first row.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return series.getAdapter() != null && series.getAdapter().getItemCount() == 1; } });
        series.measure(0, 0);
        series.layout(0, 0, 1080, 1920);
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClothingActivity c = next(main, ClothingActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) c.findViewById(R.id.t_name)).getText().toString().equals("经典商务"); } });
        assertEquals("藏青西装", ((TextView) c.findViewById(R.id.t_xname)).getText().toString());
        RecyclerView pieces = c.findViewById(R.id.recyclerView);
        // The seeded suit has two pieces, and before any piece is chosen the first piece's code
        // shows.
        assertEquals(2, pieces.getAdapter().getItemCount());
        assertEquals("P5011", ((TextView) c.findViewById(R.id.t_bianhao)).getText().toString());
        pieces.measure(0, 0);
        // A fixed layout pass creates the piece view holders, so the second piece can be clicked.
        pieces.layout(0, 0, 1080, 400);
        pieces.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second piece: its own code
        assertEquals("白色衬衫", ((TextView) c.findViewById(R.id.t_xname)).getText().toString());
        assertEquals("P5012", ((TextView) c.findViewById(R.id.t_bianhao)).getText().toString());
    }

    @Test
    public void webPagesLoadTheirAddress() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = HomeTabsTest.tab(main, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 4; } });
        ((NewHomeAdapter) list.getAdapter()).OnBannerClick(2);   // the banner with a page
        AdActivity ad = next(main, AdActivity.class);
        // The address comes from the banner's extra and must end with the seeded ad page.
        assertTrue(url(ad).endsWith("/ad/1.html"));
    }

    @Test
    public void buyVipPaysThroughTheBillingStandIn() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = HomeTabsTest.tab(main, HomeFragment.class);
        click(home, R.id.action_right);                // not a member yet
        HpayActivity hpay = next(main, HpayActivity.class);
        tap(hpay, R.id.pays);
        // peek leaves the start queued, so next can still open XZPAYActivty from it, while the
        // intent is kept for handing the result back later.
        Intent payIntent = shadowOf(hpay).peekNextStartedActivityForResult().intent;
        XZPAYActivty pay = next(hpay, XZPAYActivty.class);
        settle();

        tap(pay, R.id.xzwx);                       // WeChat Pay: the stand-in answers unpaid
        settle();
        assertEquals(PayStandIn.NOT_PAID, toast());
        // An unpaid answer must leave result code 201 on the pay screen.
        assertEquals(201, shadowOf(pay).getResultCode());

        PayStandIn.setNextPaidForTest(true);       // a paid answer closes with 200
        tap(pay, R.id.xzzfb);
        settle();
        assertEquals(200, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());

        // Returning 200 to HpayActivity is what makes it open the gifts pop-up and the success
        // screen and then finish.
        shadowOf(hpay).receiveResult(payIntent, 200, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Both screens are started from hpay, so next is called on it twice, gifts first.
        TCActivity gifts = next(hpay, TCActivity.class);   // the gifts pop-up over the questionnaire
        next(hpay, HSussActivity.class);
        assertTrue(hpay.isFinishing());

        // the gifts pop-up opens the gifts page, whose "to cart" link opens the points cart
        tap(gifts, R.id.ljck);
        FXActivity page = next(gifts, FXActivity.class);
        // The gifts page address must carry the signed-in user's id, 1.
        assertTrue(url(page).contains("gifts.html?userSource=3&userId=1"));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.adweb));
        // Calls the page's WebViewClient directly with the app link, and the client must open
        // ShopCardActivity and finish the page.
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.findViewById(R.id.adweb), "app:///goToShoppingCart");
        next(page, ShopCardActivity.class);
        assertTrue(page.isFinishing());
    }
}
