/*
 * Exercises the shop cart and its checkout and the points cart: tests fill the carts through the
 * app's screens, by writing rows straight into the server's cart and shopCard tables, or through
 * RequestApi.addShopCard, then open GouWuCheActivity and check both its texts and toasts and the
 * rows the server kept. The money checkouts reach ConfirmOrderActivitys through checkoutFrom and
 * finish with payUnpaid, which returns the stored order for price and item checks. The @Before
 * step empties both cart tables and logs the demo account in, so every test starts signed in with
 * empty carts. HomeTabsTest's helpers are reused to reach the product screen and the carts from
 * MainActivity.
 */
package com.torsarex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.GouWuCheActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.fragment.MainTabMyFragment;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xfragment.DetailActivity;
import com.torsarex.app.ui.xfragment.StyleFragment;
import com.torsarex.app.ui.xfragment.SuitdetailsActivity;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xins.XOrderjfActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * E7 the cart and its checkout (from the title bar) and the points cart (from the My tab), E11 a product
 * with its size, to the cart and bought now (from a category's items), E10 suit details (DetailActivity is opened as its list rows
 * open it: no screen the launcher reaches lists suits; SuitdetailsActivity from the suit's cart row).
 */
public class SuitCartTest extends AppTestCase {

    @Before
    public void signIn() {
        // The store outlives each test, so rows left by an earlier add or checkout would change
        // the counts and totals checked here.
        server.db.rows("cart").clear();
        server.db.rows("shopCard").clear();
        // loginAs also keeps the user in the preferences, which the signedOut step of the base
        // class cleared before this runs.
        loginAs("13800000000", "abc12345");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Confirms the dialog the previous tap showed, by its positive button, and runs the work the
     * click posts.
     */
    private static void ok() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productPicksASizeGoesToTheCartAndIsBoughtNow() {
        MainActivity main = start(MainActivity.class, new Intent());
        SuitsingleActivity p = HomeTabsTest.firstItemOfFirstCategory(main);
        tap(p, R.id.linTab3);
        ok();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "添加购物车成功".equals(toast()); } });
        // The stored row must carry the size "48" that was chosen on the product screen when the
        // add was confirmed.
        assertEquals("48", server.db.rows("cart").get(0).get("size").getAsString());

        tap(p, R.id.linTab2); // buy now, in the size chosen
        // peekNextStartedActivity leaves the intent queued, so checkoutFrom can still take it
        // through next.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(p).peekNextStartedActivity() != null; } });
        ConfirmOrderActivitys c = checkoutFrom(p, "1");
        // Opening the cart also runs its list requests; one row means buying now went straight to
        // the checkout without writing a second row.
        assertEquals(1, ((RecyclerView) shopCart(1).findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // not the buy-now row
        // payUnpaid also asserts the typed note, the stored status "0" and that the price the
        // screen charged equals the order's paymentPrice.
        JsonObject order = payUnpaid(c, "1");
        assertEquals("2999", order.get("paymentPrice").getAsString());
        assertEquals("藏青羊毛西装", order.getAsJsonArray("userOrderDetailList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void customProductIsNotForTheCart() {
        Intent i = new Intent();
        i.putExtra("productId", "303");
        SuitsingleActivity p = start(SuitsingleActivity.class, i);
        // Waits on the loaded name, since linTab3 acts on the product the screen has loaded.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(p, R.id.singlename).equals("定制礼服"); } });
        tap(p, R.id.linTab3);
        // The toast is read right after the tap with no waitFor, so the refusal comes from the
        // screen as the tap is handled.
        assertEquals("此商品为定制商品，请联系搭配师购买！", toast());
        // Gives any request the tap might have sent 1.5 s to land before checking that no cart row
        // was written.
        settle();
        assertTrue(server.db.rows("cart").isEmpty());
    }

    /** The cart that 加入购物车 fills, from the style home's title bar, once both of its list's answers are in. */
    private static GouWuCheActivity shopCart(int rows) {
        // Each call builds a new MainActivity, so the cart is opened fresh and reads the table as
        // it is now.
        MainActivity main = start(MainActivity.class, new Intent());
        HomeTabsTest.tab(main, StyleFragment.class).findViewById(R.id.linTitleShopCart).performClick();
        GouWuCheActivity cart = next(main, GouWuCheActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows; } });
        // A count reached after the first answer could be rebound by the second, so both answers
        // must be in before rows are read or selected.
        settle(); // the cart list is asked for twice
        // Laying the list out creates the row holders that callers click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return cart;
    }

    @Test
    public void suitDetailsAddTheSuitAndBuyItNow() {
        Intent i = new Intent();
        i.putExtra("suitId", "401");
        DetailActivity d = start(DetailActivity.class, i);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.singlename).equals("商务两件套"); } });
        tap(d, R.id.linTab3);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return !server.db.rows("cart").isEmpty(); } });
        // The same typeId the hand-written row for id 401 uses in
        // cartChecksOutTheChosenRowsWithACoupon.
        assertEquals(3, server.db.rows("cart").get(0).get("typeId").getAsInt());

        GouWuCheActivity cart = shopCart(1); // the suit's row opens its details
        ((RecyclerView) cart.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCart).performClick();
        // Clicking the row's imgCart view, not the row itself, is what starts SuitdetailsActivity.
        SuitdetailsActivity s = next(cart, SuitdetailsActivity.class);
        RecyclerView list = s.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2; } });
        tap(s, R.id.linTab2); // buy now
        // Peeks rather than takes the intent, so checkoutFrom can take it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(s).peekNextStartedActivity() != null; } });
        // checkoutFrom first stores a default address for user "1", which the checkout needs
        // before it shows a price.
        JsonObject order = payUnpaid(checkoutFrom(s, "1"), "1");
        assertEquals("3299", order.get("paymentPrice").getAsString());
        assertEquals("商务两件套", order.getAsJsonArray("userOrderDetailList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void cartChecksOutTheChosenRowsWithACoupon() {
        // Each row is written with single quotes, given the fields both rows share by replacing
        // its closing brace, and then parsed after swapping the quotes for double quotes; the two
        // prices are 3299 and 499.
        for (String row : new String[]{"{'cartId':71,'id':401,'typeId':3,'name':'商务两件套','price':3299}", "{'cartId':72,'id':302,'typeId':4,'name':'白色商务衬衫','price':499}"})
            server.db.rows("cart").add(new JsonParser().parse((row.replace("}", ",'number':1,'img':'','introduce':'','size':'-1','store':'10','userId':'1','fitting':'0'}")).replace('\'', '"')).getAsJsonObject());
        GouWuCheActivity cart = shopCart(2);
        tap(cart, R.id.textSubmitordelete); // nothing selected
        // With no row selected the submit only toasts the empty-cart string and starts nothing.
        assertEquals(cart.getString(R.string.shopcart_empty), toast());
        tap(cart, R.id.linCheckAll);
        tap(cart, R.id.textSubmitordelete);
        ConfirmOrderActivitys c = checkoutFrom(cart, "1");
        // The total of both rows: 3299 + 499 = 3798.
        assertEquals("3798", text(c, R.id.heji_value));
        tap(c, R.id.youhuiquan_layout);
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(3798, pick.getBundleExtra("bundle").getDouble("OLD_PRICE"), 0.001); // what a coupon's threshold is checked against
        // Delivers the coupon pick by hand with request code 1111, coupon id "602" and its name,
        // as the picker would answer; the screen then reprices the order.
        shadowOf(c).receiveResult(pick, 1111, new Intent().putExtra("userCouponId", "602").putExtra("userCouponName", "满300减50"));
        // The coupon takes 50 off: 3798 - 50 = 3748.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(c, R.id.heji_value).equals("3748"); } });
        JsonObject order = payUnpaid(c, "1");
        assertEquals("3748", order.get("paymentPrice").getAsString());
        assertEquals("602", order.get("couponId").getAsString());
        // Both chosen rows become details of the one order.
        assertEquals(2, order.getAsJsonArray("userOrderDetailList").size());
        // Checking out removes the bought rows from the server's cart table.
        assertTrue(server.db.rows("cart").isEmpty());
    }

    /** Puts a home recommendation into the points cart through the app's own request. */
    private static void addToPointsCart(String productId, String code, String storageId) {
        // A one-element array so the anonymous callback can set the flag the wait below reads.
        final boolean[] done = new boolean[1];
        // Every row added here uses the same fixed values "1", "M" and "默认" after the storage id;
        // only code, product and storage vary.
        com.torsarex.app.RequestApi.addShopCard(code, productId, storageId, "1", "M", "默认",
                new com.torsarex.app.RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onSuccess(String data) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(int c, String m) {
                        throw new AssertionError(m);
                    }

                    @Override
                    public void onTokenFail() {
                        throw new AssertionError("token");
                    }
                });
        // Returns only after the server acknowledged the row, so the cart opened next already
        // lists it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return done[0]; } });
    }

    @Test
    public void cartOrdersWithPoints() {
        // Gives user "1" 1000 points to spend, the figure the cart's points text must show.
        server.db.find("scores", "userId", "1").addProperty("residueScore", 1000);
        addToPointsCart("202", "G202", "2021");   // 300 points
        addToPointsCart("203", "G203", "2031");   // 800 points
        MainActivity main = start(MainActivity.class, new Intent());
        HomeTabsTest.tab(main, MainTabMyFragment.class).findViewById(R.id.profile_head_receipt).performClick(); // the My tab's 购物车
        GouWuCheActivity cart = next(main, GouWuCheActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Waits both for the two rows and for the points total to be shown, since these come from
        // separate answers.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && text(cart, R.id.gw_zsjf).contains("1000"); } });
        settle(); // the cart list is asked for twice: both answers in before selecting

        tap(cart, R.id.textSubmitordelete);       // nothing selected
        assertEquals(cart.getString(R.string.shopcart_empty), toast());

        tap(cart, R.id.linCheckAll);              // 1100 points > 1000
        // With both rows chosen the submit button's own text turns to 积分不足 instead of an order
        // count.
        assertEquals("积分不足", text(cart, R.id.textSubmitordelete));
        tap(cart, R.id.textSubmitordelete);
        assertEquals("积分不足, 请重新选择", toast());
        tap(cart, R.id.textEdit);                 // edit mode and back: still short
        tap(cart, R.id.textEdit);
        // Leaving edit mode recomputes the button from the same selection, so it still reads 积分不足.
        assertEquals("积分不足", text(cart, R.id.textSubmitordelete));

        // Lays the list out so row 1's holder exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();             // the row toggles its selection
        shadowOf(Looper.getMainLooper()).idle();
        // Dropping row 1 leaves one chosen row whose points fit within 1000, so the button offers
        // 立即下单 with the count 1.
        assertEquals("立即下单(1)", text(cart, R.id.textSubmitordelete));
        tap(cart, R.id.textSubmitordelete);
        // The order screen starts only after the server answers, so the test waits for the queued
        // intent before next takes it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(cart).peekNextStartedActivity() != null; } });
        XOrderjfActivity order = next(cart, XOrderjfActivity.class);
        // The order screen lists the one chosen item.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(order, R.id.jianshu).equals("共(1)件"); } });
        assertEquals(1000, server.db.find("scores", "userId", "1").get("residueScore").getAsInt()); // taken when paid
    }

    @Test
    public void pointsOrderKeepsBothStoragesOfOneProduct() {
        server.db.find("scores", "userId", "1").addProperty("residueScore", 1000);
        addToPointsCart("202", "G202", "2021");   // one tie, two storages: 600 points
        // Same product and code with a second storage id; the wait below for two rows shows it is
        // kept as its own row.
        addToPointsCart("202", "G202", "2022");
        MainActivity main = start(MainActivity.class, new Intent());
        HomeTabsTest.tab(main, MainTabMyFragment.class).findViewById(R.id.profile_head_receipt).performClick();
        GouWuCheActivity cart = next(main, GouWuCheActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && text(cart, R.id.gw_zsjf).contains("1000"); } });
        // Both cart answers must be in before selecting, as in the test above.
        settle();
        tap(cart, R.id.linCheckAll);
        tap(cart, R.id.textSubmitordelete);
        // The points order is made before the next screen starts, so the table can be checked once
        // the intent is queued.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(cart).peekNextStartedActivity() != null; } });
        assertEquals(0, server.db.rows("shopCard").size()); // both rows went into the order
    }
}
