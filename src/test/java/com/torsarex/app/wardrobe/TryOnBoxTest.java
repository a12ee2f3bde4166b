/*
 * Covers the try-on box screens end to end against the test server's tables. This means listing
 * unpaid and paid items, paying for selected items, and three pick-up requests: send back,
 * exchange and refund. Each request goes through ReturnsActivity and then a follow-up screen. Each
 * test reaches the box through box(), and shared helpers pick the date, time and address the same
 * way every time. The same server rows serve every test, so freshBox first resets them. It writes
 * every depositProducts row back to the status it had when first seen and empties the refunds
 * table, so status() and refund() read only what the current test did.
 */
package com.torsarex.app.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.ui.activity.DapeiFanganActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.fragment.FangAnFragment;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xfragment.ChangeActivity;
import com.torsarex.app.ui.xfragment.EvaluatesActivity;
import com.torsarex.app.ui.xfragment.RefundActivity;
import com.torsarex.app.ui.xfragment.ReturnsActivity;
import com.torsarex.app.ui.xfragment.ShiChuanActivity;
import com.torsarex.app.ui.xfragment.Wheels;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * F4 the try-on box (from 我的衣橱 on the wardrobe tab): unpaid and paid tabs, pay kept items;
 * F5 pick-up requests: send back with a review, exchange with a new size, refund with a reason.
 */
public class TryOnBoxTest extends WardrobeTestCase {
    /**
     * Keeps each depositProducts row's productStatus from the first time freshBox sees it, keyed
     * by object identity. JsonObject equality and hash codes depend on content, and the tests
     * change productStatus in place, so a content-keyed map would stop finding a row once it
     * changed. The map is static because JUnit makes a new test instance per method, yet the
     * first-seen values must last across all of them.
     */
    private static final Map<JsonObject, String> SEEDED = new IdentityHashMap<>();
    /**
     * Inserted once and reused. Later tests compare its address text and its id with what the
     * screens and the refund row show.
     */
    private static AddrModel home;

    @Before
    public void freshBox() {
        // For a row seen before, the next two lines write back its stored status. A row seen for
        // the first time has its current status recorded and kept, so a row added during a test is
        // reset to whatever it had on first sight.
        for (JsonObject p : server.db.rows("depositProducts")) {
            if (!SEEDED.containsKey(p)) SEEDED.put(p, p.get("productStatus").getAsString());
            p.addProperty("productStatus", SEEDED.get(p));
        }
        // refund() asserts exactly one row, so refund rows left by earlier tests must go first.
        server.db.rows("refunds").clear();
        if (home == null) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", "11");
            a.addProperty("userName", "张先生");
            a.addProperty("phone", DEMO);
            a.addProperty("address", "上海市浦东新区世纪大道100号");
            a.addProperty("status", "1");
            // Reading the inserted row back into AddrModel gives home the id the store assigned.
            // The send-back test compares that id with the refund's refundAddressId.
            home = new Gson().fromJson(server.db.insert("addresses", a), AddrModel.class);
        }
    }

    /** The try-on box as the user reaches it: wardrobe tab, 我的衣橱, 我的试穿盒子; its unpaid items listed. */
    private ShiChuanActivity box() {
        MainActivity main = wardrobeTab();
        main.findViewById(R.id.wardrobe_all).performClick();
        DapeiFanganActivity plans = next(main, DapeiFanganActivity.class);
        fragment(plans, FangAnFragment.class).getView().findViewById(R.id.aa).performClick();
        ShiChuanActivity box = next(plans, ShiChuanActivity.class);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        // Waits until the adapter exists, has at least one item and has row 0 bound. The list
        // fills after a server reply, and the tests read rows right after box() returns.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && row(list, 0) != null; } });
        return box;
    }

    /**
     * Scans the adapter positions and returns the first row whose sc_name equals name, skipping
     * positions where row() gives null. If nothing matches, the AssertionError fails the test with
     * the name, so a bare call also serves as a check that the item is listed.
     */
    private static View item(Activity box, String name) {
        RecyclerView list = box.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (row(list, i) != null && text(row(list, i), R.id.sc_name).equals(name)) return row(list, i);
        throw new AssertionError("no item " + name);
    }

    private static void paidTab(ShiChuanActivity box) {
        tap(box, R.id.yzf_fm);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        // Waits for exactly two items with the first one labelled 已支付. The label ties the wait to
        // the paid rows rather than to any list that happens to hold two.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 2 && row(list, 0) != null && text(row(list, 0), R.id.zfzt).equals("已支付"); } });
    }

    /** Picks the first pick-up date and time in their wheel dialogs. */
    private static void pickDateAndTime(ReturnsActivity r) {
        // Each wheel dialog is accepted with its positive button and no scrolling, so the entry it
        // starts on is taken.
        tap(r, R.id.riqi);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(r, R.id.times);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Chooses the address as the address list hands it back. */
    private static void pickAddress(ReturnsActivity r) {
        tap(r, R.id.qjdz);
        // Takes the intent ReturnsActivity started for a result and checks by class name that it
        // targets AddrManageActivity. It then hands back RESULT_OK with home under the data extra.
        Intent ask = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals("com.torsarex.app.ui.activity.AddrManageActivity", ask.getComponent().getClassName());
        shadowOf(r).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("data", home));
        // Idling the main looper lets the result be delivered before the address text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getAddress(), text(r.getWindow().getDecorView(), R.id.adress_value));
    }

    private static JsonObject refund() {
        // freshBox empties the table before each test, so a count other than one means the request
        // was stored twice or not at all.
        assertEquals(1, server.db.rows("refunds").size());
        return server.db.rows("refunds").get(0);
    }

    /**
     * Reads the stored status straight from the server table, so tests check what a request
     * changed rather than what a screen shows.
     */
    private static String status(String productId) {
        return server.db.find("depositProducts", "productId", productId).get("productStatus").getAsString();
    }

    @Test
    public void boxTabsAndPayingKeptItems() {
        ShiChuanActivity box = box();
        // Three unpaid items on the first tab. The paid tab later shows two.
        assertEquals(3, ((RecyclerView) box.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("未支付", text(item(box, "纯棉白衬衫"), R.id.zfzt));
        tap(box, R.id.sc_zhifu);
        assertEquals("请选择商品", toast()); // pay: select first

        // Selecting the shirt should bring the total to its 399 and let the pay button open
        // checkout.
        item(box, "纯棉白衬衫").performClick();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return true; } });
        assertTrue(text(box.getWindow().getDecorView(), R.id.textTotalPrice).contains("399"));
        tap(box, R.id.sc_zhifu);
        // Only the class of the next intent is compared. The checkout screen itself is not run.
        assertEquals(ConfirmOrderActivitys.class.getName(), nextIntent(box).getComponent().getClassName()); // checkout of the kept item

        paidTab(box);
        assertEquals(View.VISIBLE, box.findViewById(R.id.yzf_re).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.wzf_re).getVisibility());
        // Only checks that the sweater is listed. It is left unselected, which is why the next two
        // taps give the select-first toast.
        item(box, "羊毛针织衫");
        tap(box, R.id.sc_huanhuo);
        assertEquals("请先选中商品", toast()); // exchange: select first
        tap(box, R.id.sc_tuikuan);
        assertEquals("请先选中商品", toast());
    }

    @Test
    public void selectAllLeavesOutItemsSentBack() {
        // freshBox restores this status before the next test. Here it makes select-all count only
        // the other two items.
        server.db.find("depositProducts", "productId", "101").addProperty("productStatus", "10"); // the suit is sent back
        ShiChuanActivity box = box();
        tap(box, R.id.linCheckAll);
        // Worked total: select-all skips the sent-back suit, so the total is the shirt's 399 plus
        // the tie, and 698 − 399 leaves 299 for the tie. The leading space keeps a longer number
        // such as 1698 from matching, and the text itself is the failure message.
        assertTrue(text(box.getWindow().getDecorView(), R.id.textTotalPrice), text(box.getWindow().getDecorView(), R.id.textTotalPrice).contains(" 698")); // shirt and tie
        tap(box, R.id.linCheckAll); // and all off again
        // The leading space again keeps a number such as 100 from passing as 0.
        assertTrue(text(box.getWindow().getDecorView(), R.id.textTotalPrice).contains(" 0"));
    }

    @Test
    public void anOpenBoxOrderIsOfferedBeforeCheckout() { // the box id comes from the user's status
        // Gson reads the single-quoted text leniently. The order is unpaid (status '0') and tied
        // to deposit 801. It is removed in finally because the orders table is shared and freshBox
        // does not clear it.
        JsonObject o = server.db.insert("orders", new Gson().fromJson("{'userId':'11','depositId':'801','orderNo':'B801','status':'0','paymentPrice':'399','totalPrice':'399',"
                + "'userOrderDetailList':[{'id':'102','name':'纯棉白衬衫','price':'399','number':'1','type':4}]}", JsonObject.class));
        try {
            box();
            // Waits on the dialog text rather than asserting at once, so a dialog that appears
            // after the box loads still counts.
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("您还有未支付的顶单"); } });
        } finally {
            server.db.rows("orders").remove(o);
        }
    }

    @Test
    public void sendBackWithDateTimeAndReview() {
        ShiChuanActivity box = box();
        tap(box, R.id.sc_jihui);
        ReturnsActivity r = next(box, ReturnsActivity.class);
        assertEquals("申请寄回", text(r.getWindow().getDecorView(), R.id.t_sqth));
        // Nothing was selected, and the request lists all three unpaid items.
        assertEquals(3, ((RecyclerView) r.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        tap(r, R.id.t_sqth);
        // Submit checks the date first and the time after it, each with its own toast. The address
        // is chosen last.
        assertEquals("请选择日期", toast());
        tap(r, R.id.riqi);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(r, R.id.t_sqth);
        assertEquals("请选择时间", toast());
        tap(r, R.id.times);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickAddress(r);
        tap(r, R.id.t_sqth);
        // Submit finishes the screen only once date, time and address are all set. The wait covers
        // the server reply arriving later.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return r.isFinishing(); } });
        assertEquals("10", status("101"));
        assertEquals("10", status("103"));
        assertEquals("8", status("104"));
        // The refund row records the chosen address by home's id.
        assertEquals(home.getId(), refund().get("refundAddressId").getAsString());

        // After a send-back, the next activity started from ReturnsActivity is the review screen.
        EvaluatesActivity review = next(r, EvaluatesActivity.class);
        RecyclerView tags = review.findViewById(R.id.vrecycleview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return tags.getAdapter() != null && row(tags, 0) != null; } });
        assertEquals("申请寄回", text(review.getWindow().getDecorView(), R.id.t_sqth));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(review.getWindow().getDecorView(), R.id.pj_name).equals("王管家"); } }); // the user's steward
        ((RatingBar) review.findViewById(R.id.ratingbarId)).setRating(5);
        ((CheckBox) row(tags, 0).findViewById(R.id.bq_cm)).setChecked(true);
        tap(review, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return review.isFinishing(); } });
        assertEquals("申请寄回成功,等待快递员取件", toast());
        // The review is stored on the same refund row: the rating becomes stewardScore, and the
        // checked tag's label goes into refundDetail.
        assertEquals("5", refund().get("stewardScore").getAsString());
        assertTrue(refund().get("refundDetail").toString().contains("搭配满意"));
    }

    @Test
    public void exchangeForAnotherSize() {
        // The sweater is on the paid tab, and exchange needs it selected before sc_huanhuo is
        // tapped.
        ShiChuanActivity box = box();
        paidTab(box);
        item(box, "羊毛针织衫").performClick();
        tap(box, R.id.sc_huanhuo);
        ReturnsActivity r = next(box, ReturnsActivity.class);
        assertEquals("申请换货", text(r.getWindow().getDecorView(), R.id.t_sqth));
        pickDateAndTime(r);
        pickAddress(r);
        tap(r, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return r.isFinishing(); } });
        // The exchange request already changes 104's status in the store, before any new size is
        // chosen.
        assertEquals("31", status("104"));

        ChangeActivity change = next(r, ChangeActivity.class);
        type(change, R.id.edtkms, "偏小一码");
        RecyclerView items = change.findViewById(R.id.hrecycleview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return row(items, 0) != null; } });
        row(items, 0).performClick(); // the item tapped again keeps its reason
        settle(); // the item's sizes in stock arrive
        tap(change, R.id.t_sqth);
        // With no size chosen, submit names the item by its 1-based number.
        assertEquals("请选择第1件衣服需要换货尺码", toast());
        tap(change, R.id.ccxz);
        AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
        Wheels wheel = sizes.findViewById(R.id.wheel_view_wv);
        LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
        assertEquals(2 + 2, rows.getChildCount()); // L and XL (XXL is out of stock), a blank row above and below
        // The wheel centres one row. At offset 0 the blank top row sits above L, and scrolling
        // down by one row's height brings XL to the centre.
        wheel.scrollTo(0, rows.getChildAt(0).getHeight()); // roll to XL
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at the scrolled offset, followed by 200 ms of main-looper time, gives the
        // wheel its end-of-touch handling before the dialog is accepted. The next check shows that
        // XL was taken.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        sizes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("XL", text(change.getWindow().getDecorView(), R.id.t_ccxz));
        tap(change, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return change.isFinishing(); } });
        assertEquals("申请换货成功,等待快递员取件", toast());
        JsonObject detail = refund().getAsJsonArray("refundDetail").get(0).getAsJsonObject();
        // 1042 is the storage id the server gives the sweater's XL, the size picked on the wheel.
        assertEquals("1042", detail.get("newStorageId").getAsString());
        assertEquals("偏小一码", detail.get("reason").getAsString());
    }

    @Test
    public void refundWithAReason() {
        ShiChuanActivity box = box();
        paidTab(box);
        item(box, "卡其休闲裤").performClick();
        // Idling between the two clicks lets the first selection be handled before the second item
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        item(box, "羊毛针织衫").performClick();
        tap(box, R.id.sc_tuikuan);
        ReturnsActivity r = next(box, ReturnsActivity.class);
        assertEquals("申请退款", text(r.getWindow().getDecorView(), R.id.t_sqth));
        pickDateAndTime(r);
        pickAddress(r);
        tap(r, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return r.isFinishing(); } });
        assertEquals("21", status("105"));

        RefundActivity refund = next(r, RefundActivity.class);
        RecyclerView tags = refund.findViewById(R.id.vrecycleview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return tags.getAdapter() != null && row(tags, 0) != null; } });
        // The first reason tag reads 尺码不合适. It is checked and free text is added, both for the
        // first item.
        assertEquals("尺码不合适", text(row(tags, 0), R.id.bq_cm));
        ((CheckBox) row(tags, 0).findViewById(R.id.bq_cm)).setChecked(true);
        type(refund, R.id.edtkms, "腰围偏大");
        RecyclerView items = refund.findViewById(R.id.hrecycleview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return row(items, 1) != null; } });
        items.getChildAt(1).performClick(); // to the other item and back: the first one keeps its reason
        items.getChildAt(0).performClick();
        tap(refund, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return refund.isFinishing(); } });
        assertEquals("申请退款成功,请耐心等待快递员取件", toast());
        String reason = refund().getAsJsonArray("refundDetail").get(0).getAsJsonObject().get("reason").getAsString();
        // The first detail's stored reason must carry both the tag and the typed text. The reason
        // string is the failure message.
        assertTrue(reason, reason.contains("尺码不合适") && reason.contains("腰围偏大"));
    }

    @Test
    public void aPickUpNeedsAnAddressAndBoxItemsInTheRightState() {
        ShiChuanActivity box = box();
        tap(box, R.id.sc_jihui);
        ReturnsActivity r = next(box, ReturnsActivity.class);
        pickDateAndTime(r);
        tap(r, R.id.t_sqth); // no address chosen: the server refuses, the screen stays
        settle();
        assertFalse(r.isFinishing());
        // The refusal shows in the store: no refund row, and 101 still has the status freshBox
        // gave it.
        assertTrue(server.db.rows("refunds").isEmpty());
        assertEquals("0", status("101"));

        pickAddress(r);
        tap(r, R.id.t_sqth);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return r.isFinishing(); } });
        tap(r, R.id.t_sqth); // the same items again: no longer in the box, refused
        settle();
        // Still one refund row, so the repeated request stored nothing.
        assertEquals(1, server.db.rows("refunds").size());
    }
}
