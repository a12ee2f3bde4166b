/*
 * Tests the wardrobe tab of MainActivity in three ways: its list of outfit plans, its error state
 * when the plan list cannot be read, and a plan opened as a try-on plan. In that third test, the
 * item list is checked, one item is picked, the stylist chat is opened, and the picked item is
 * bought and paid. Finally the server's cart table is checked to confirm the bought line is gone.
 */
package com.torsarex.app.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.xfragment.TringOnActivity;
import com.torsarex.app.ui.xfragment.WardrobeFragment;

import org.junit.Test;

import java.util.concurrent.Callable;

/** F1 the wardrobe tab lists the user's outfit plans; F3 a plan opens as a try-on plan, its picked items are bought. */
public class WardrobeTest extends WardrobeTestCase {

    @Test
    public void wardrobeTabListsMyPlans() {
        MainActivity main = wardrobeTab();
        RecyclerView list = list(fragment(main, WardrobeFragment.class).getView());
        assertEquals(2 + 1, list.getAdapter().getItemCount()); // the two unpaid plans and the "no more" row
        View first = row(list, 0);
        assertEquals("商务正装搭配", text(first, R.id.fangna_name));
        // The plan time is shown as yyyy/MM/dd HH:mm.
        assertEquals("2026/12/01 10:30", text(first, R.id.fangna_time));
        assertEquals("严肃职场", text(first, R.id.fangan_changhe_value));
        assertEquals("周末休闲搭配", text(row(list, 1), R.id.fangna_name));
    }

    @Test
    public void aFailedPlanListSaysSo() {
        // MainActivity is started directly rather than through wardrobeTab(), so the property
        // below is set before the wardrobe tab is tapped.
        MainActivity main = start(MainActivity.class, new Intent());
        ViewGroup tabs = main.findViewById(R.id.linTabs);
        System.setProperty("app.server", server.url() + "/img"); // answers a picture, not JSON
        try {
            tabs.getChildAt(4).performClick(); // 衣橱
            MultiStateView state = fragment(main, WardrobeFragment.class).getView().findViewById(R.id.multiStateView);
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return state.getViewState() == MultiStateView.VIEW_STATE_ERROR; } });
        } finally {
            // Put back even if the wait fails, because other tests use the same property.
            System.setProperty("app.server", server.url());
        }
    }

    @Test
    public void aPlanOpensAsTryOnPlanWithItsItems() {
        MainActivity main = wardrobeTab();
        RecyclerView list = list(fragment(main, WardrobeFragment.class).getView());
        row(list, 0).performClick();
        TringOnActivity plan = next(main, TringOnActivity.class);
        // The plan's details arrive after the screen opens, so the wait is on a non-empty name
        // before anything is asserted.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(plan.getWindow().getDecorView(), R.id.fangna_name).length() > 0; } });
        assertEquals("商务正装搭配", text(plan.getWindow().getDecorView(), R.id.fangna_name));
        assertTrue(text(plan.getWindow().getDecorView(), R.id.fangna_price).contains("2,697"));
        RecyclerView items = plan.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return items.getAdapter() != null && row(items, 0) != null; } });
        assertEquals(2, items.getAdapter().getItemCount()); // the try-on cart: suit and shirt
        assertEquals("商务西装套装", text(row(items, 0), R.id.property_name_value));
        tap(plan, R.id.goto_buy);
        // With nothing picked, the buy button shows the shopcart_empty string, and the next line
        // checks that the plan stays open.
        assertEquals(plan.getString(R.string.shopcart_empty), toast()); // nothing picked: the plan stays open
        assertFalse(plan.isFinishing());

        row(items, 0).findViewById(R.id.tianjia).performClick(); // pick the suit
        // Picking the suit sets the count to 1 and the total to the suit's price, shown with a
        // separator as 1,999.
        assertEquals("1", text(plan.getWindow().getDecorView(), R.id.sc_shuliang));
        assertTrue(text(plan.getWindow().getDecorView(), R.id.fangna_allprice).contains("1,999"));

        tap(plan, R.id.zxdps); // ask the stylist about this plan
        // The chat is started only after the tap's work completes, so the test waits for a started
        // intent.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return nextIntent(plan) != null; } });
        DaPeiShiChatActivity chat = next(plan, DaPeiShiChatActivity.class);
        assertEquals("商务正装搭配", chat.getIntent().getStringExtra("Names"));

        tap(plan, R.id.goto_buy); // buy the picked suit
        // The paid order for user 11 has the suit as its first line and 1999 as its payment price,
        // without the separator shown on screen.
        JsonObject order = payUnpaid(checkoutFrom(plan, "11"), "11");
        assertEquals("商务西装套装", order.getAsJsonArray("userOrderDetailList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("1999", order.get("paymentPrice").getAsString());
        assertTrue(server.db.find("cart", "cartId", "401") == null); // taken out of the try-on cart
    }
}
