/*
 * Walks the recommended-product flows against the test server's tables. signIn resets the user's
 * box cart and points cart, membership status, remaining points and deposits before logging in, so
 * every test starts from empty counts and a known 1000-point budget. detail opens a recommended
 * product from the home tab, pickSize drives the size dialog, and each test then follows the box
 * or the points cart into later screens. Every step triggers a view and then polls the UI or
 * server.db until the asynchronous answer lands, so no check runs before its request has
 * completed.
 */
package com.torsarex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.AddBoxSuccessActivity;
import com.torsarex.app.ui.activity.BoxActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.OrderActivity;
import com.torsarex.app.ui.activity.OrderListActivity;
import com.torsarex.app.ui.activity.ProductDetailActivity;
import com.torsarex.app.ui.activity.ShopCardActivity;
import com.torsarex.app.ui.xf.QDActivity;
import com.torsarex.app.ui.xfragment.AndActivity;
import com.torsarex.app.ui.xfragment.HomeFragment;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xins.PaysuActivity;
import com.torsarex.app.ui.xins.XOrderjfActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** E4-E6: a recommended product, its size picker, the try-on box and the points cart; G11 paying its order with points. */
public class ProductBoxCartTest extends AppTestCase {
    /**
     * Demo account used by signIn and again by the re-login in boxRemovesAnItemAndGoesOn, which
     * needs the changed vipStatus picked up.
     */
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    @Before
    public void signIn() {
        // Both carts start empty, so the badges read "0" and rows.get(0) is this test's row.
        // vipStatus "0" sends the box to the membership purchase, and 1000 points is the budget
        // the cart tests compare 300 + 800 against.
        server.db.rows("boxCart").clear();
        server.db.rows("shopCard").clear();
        server.db.find("users", "id", "1").addProperty("vipStatus", "0");
        server.db.find("scores", "userId", "1").addProperty("residueScore", 1000);
        server.db.delete("deposits", "customerId", "1");
        // Logs in only after the rows are reset. The box test relies on the same order when it
        // changes vipStatus and logs in again.
        loginAs(DEMO, DEMO_PWD);
    }

    /** Product number index of the new home's recommendations, opened from the home tab. */
    private ProductDetailActivity detail(int index) {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = HomeTabsTest.tab(main, HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 4; } });
        // The tall 4000px layout binds every holder; without it findViewHolderForAdapterPosition
        // can return null for the lower rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        ProductDetailActivity d = next(main, ProductDetailActivity.class);
        // Both badges stay empty until their count requests answer, so callers never compare
        // against a count that is not loaded yet.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return !((TextView) d.findViewById(R.id.box_count_tv)).getText().toString().isEmpty()
                && !((TextView) d.findViewById(R.id.shopcard_count_tv)).getText().toString().isEmpty(); } });
        return d;
    }

    /** Opens the size dialog with the given button, picks size number pick (or none) and confirms. */
    private Dialog pickSize(Activity a, int button, int pick) {
        settle(); // the sizes arrive with the product attributes
        tap(a, button);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        if (pick >= 0) {
            ((ViewGroup) d.findViewById(R.id.size_flexbox)).getChildAt(pick).performClick();
            d.findViewById(R.id.confirm_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return d;
    }

    /**
     * Presses the confirm button of the app's own confirmation dialog, the latest one shown, and
     * runs the queued main-thread work it posts.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productDetailAddsToBoxAndPointsCart() {
        ProductDetailActivity d = detail(0);
        assertEquals("羊毛西装外套", text(d, R.id.product_name_tv));
        assertEquals("0", text(d, R.id.box_count_tv));

        // Tag 1 is stored as "M" here and tag 2 as "L" below, so the tags follow the product's
        // size order.
        pickSize(d, R.id.add_box_tv, 1);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.box_count_tv).equals("1"); } });
        // The success toast is checked only after the badge reads 1, which means the add request
        // has answered.
        assertEquals(d.getString(R.string.add_success), toast());
        assertEquals("M", server.db.rows("boxCart").get(0).get("size").getAsString());

        pickSize(d, R.id.add_shopcard_tv, 2);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.shopcard_count_tv).equals("1"); } });
        assertEquals("L", server.db.rows("shopCard").get(0).get("size").getAsString());
    }

    @Test
    public void sizeMustBePickedAndBoxHoldsFive() {
        ProductDetailActivity d = detail(1);
        Dialog sizes = pickSize(d, R.id.add_box_tv, -1);
        assertFalse("confirm waits for a size", sizes.findViewById(R.id.confirm_btn).isEnabled());
        ViewGroup tags = sizes.findViewById(R.id.size_flexbox);
        tags.getChildAt(tags.getChildCount() - 1).performClick(); // the box-only choice, then the cart: pick again
        // The box dialog is closed before the cart button opens a fresh one. That dialog again
        // starts with confirm disabled, because a size tapped in the box dialog does not carry
        // over.
        sizes.dismiss();
        assertFalse(pickSize(d, R.id.add_shopcard_tv, -1).findViewById(R.id.confirm_btn).isEnabled());
        sizes.dismiss();

        // Adds five times with tag 0 and waits for each badge value from 1 to 5 before the next
        // add, so the requests never overlap.
        for (int n = 1; n <= 5; n++) {
            final String want = String.valueOf(n);
            pickSize(d, R.id.add_box_tv, 0);
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.box_count_tv).equals(want); } });
        }
        // The sixth add only shows the box_max_count toast. After settle the table still holds 5
        // rows, so the limit stops it before anything is stored.
        pickSize(d, R.id.add_box_tv, 0);
        assertEquals(d.getString(R.string.box_max_count), toast());
        settle();
        assertEquals(5, server.db.rows("boxCart").size());
    }

    @Test
    public void boxRemovesAnItemAndGoesOn() {
        ProductDetailActivity d = detail(0);
        // Two adds are made back to back, and the single wait for badge "2" covers both.
        pickSize(d, R.id.add_box_tv, 0);
        pickSize(d, R.id.add_box_tv, 1);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.box_count_tv).equals("2"); } });

        tap(d, R.id.box_layout);
        BoxActivity box = next(d, BoxActivity.class);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 2; } });
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The remove icon of row 0 asks for confirmation first; confirmDialog accepts it, and the
        // server row and the adapter row both go.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.rows("boxCart").size() == 1; } });
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 1; } });
        settle();

        // not a member yet: the box asks to buy the membership first
        tap(box, R.id.next_btn);
        next(box, HpayActivity.class);

        // a member who has not filled in the questionnaire gets the questionnaire
        server.db.find("users", "id", "1").addProperty("vipStatus", "7");
        loginAs(DEMO, DEMO_PWD);
        BoxActivity box2 = start(BoxActivity.class, new Intent());
        settle();
        tap(box2, R.id.next_btn);
        AndActivity questionnaire = next(box2, AndActivity.class);
        assertTrue(shadowOf(questionnaire.<android.webkit.WebView>findViewById(R.id.adweb)).getLastLoadedUrl().contains("/questionnaire/1.html"));

        // questionnaire filled and a box under way: the items join that box
        JsonObject deposit = server.db.find("deposits", "customerId", "1");
        // Baseline count, so kept + 1 proves that exactly the one remaining box item moved into
        // the deposit.
        int kept = server.db.rows("depositProducts").size();
        // questionnaireStatus 1 marks the questionnaire as filled and status 1 marks a box as
        // under way, which turns next_btn into adding to that box.
        deposit.addProperty("questionnaireStatus", 1);
        deposit.addProperty("status", 1);
        BoxActivity box3 = start(BoxActivity.class, new Intent());
        settle();
        tap(box3, R.id.next_btn);
        // The next screen starts only after the server answers, so the test polls for a started
        // activity before next.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(box3).peekNextStartedActivity() != null; } });
        AddBoxSuccessActivity done = next(box3, AddBoxSuccessActivity.class);
        assertTrue(server.db.rows("boxCart").isEmpty());
        List<JsonObject> inBox = server.db.rows("depositProducts");
        assertEquals(kept + 1, inBox.size());
        assertEquals(deposit.get("depositId"), inBox.get(inBox.size() - 1).get("depositId"));
        tap(done, R.id.back_home_btn);
        next(done, com.torsarex.app.ui.activity.MainActivity.class);
    }

    @Test
    public void pointsCartCreatesAnOrder() {
        // Existing point orders. The new order is appended last, so it later appears at adapter
        // position `orders` (0-based).
        int orders = server.db.rows("pointOrders").size();
        ProductDetailActivity d = detail(1);   // 300 points
        pickSize(d, R.id.add_shopcard_tv, 0);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d, R.id.shopcard_count_tv).equals("1"); } });
        ProductDetailActivity d2 = detail(2);  // 800 points
        pickSize(d2, R.id.add_shopcard_tv, 0);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(d2, R.id.shopcard_count_tv).equals("2"); } });

        tap(d2, R.id.shopcard_layout);
        ShopCardActivity cart = next(d2, ShopCardActivity.class);
        // The total shown is the 1000 points set in signIn.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(cart, R.id.total_score_tv).equals("1000"); } });
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 2; } });
        assertFalse("nothing selected", cart.findViewById(R.id.create_order_btn).isEnabled());

        // select_iv selects both rows: 300 + 800 = 1100 exceeds 1000, so the button shows the
        // shortage label and stays disabled.
        tap(cart, R.id.select_iv);                      // both: 1100 points > 1000
        assertEquals("积分不足", text(cart, R.id.create_order_btn));
        assertFalse(cart.findViewById(R.id.create_order_btn).isEnabled());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Deselects row 1. The later "-300" shows this was the 800-point row, leaving 300 ≤ 1000,
        // so ordering is enabled.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.state_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cart.findViewById(R.id.create_order_btn).isEnabled());
        tap(cart, R.id.create_order_btn);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(cart).peekNextStartedActivity() != null; } });
        XOrderjfActivity order = next(cart, XOrderjfActivity.class);
        // Point orders carry "JF" in their number.
        assertTrue(text(order, R.id.order_no_tv).contains("JF"));
        assertEquals(1000, server.db.find("scores", "userId", "1").get("residueScore").getAsInt()); // taken when paid
        // Only the ordered row leaves the points cart; the deselected 800-point row stays.
        assertEquals(1, server.db.rows("shopCard").size());
        assertEquals(orders + 1, server.db.rows("pointOrders").size());

        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(order, R.id.jianshu).equals("共(1)件"); } });
        tap(order, R.id.queren);                        // pay with points: the success page
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(order).peekNextStartedActivity() != null; } });
        PaysuActivity done = next(order, PaysuActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(done, R.id.zf_jf).equals("-300"); } });
        assertEquals("积分支付", text(done, R.id.zf_zffs));
        // Paying takes 300 from the remaining points: 1000 − 300 = 700.
        assertEquals(700, server.db.find("scores", "userId", "1").get("residueScore").getAsInt());
        tap(done, R.id.zf_hdsy);                        // home, then My, 我的订单, 积分订单: the order's items
        MainActivity main = next(done, MainActivity.class);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.my_order);
        OrderActivity mine = next(main, OrderActivity.class);
        tap(mine, R.id.title_right_text);
        OrderListActivity jf = next(mine, OrderListActivity.class);
        RecyclerView rows = jf.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows.getAdapter().getItemCount() > orders; } });
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(orders).itemView.performClick(); // the new order, last
        QDActivity items = next(jf, QDActivity.class);
        // The order screen passes its number as "orderNo", and the items screen receives it under
        // "order".
        assertEquals(order.getIntent().getStringExtra("orderNo"), items.getIntent().getStringExtra("order"));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(items, R.id.jianshu).equals("共(1)件"); } });
    }
}
