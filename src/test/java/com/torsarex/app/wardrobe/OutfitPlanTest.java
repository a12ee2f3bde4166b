/*
 * Runs the outfit-plan screens against the test server through the helpers of WardrobeTestCase.
 * The first test expects the plan fragment's MultiStateView to reach its error state in two cases.
 * In the first case the app.server property points at a path that answers a picture. In the
 * second, user 11's tokens are dropped. The second test opens the plans and then the first plan's
 * details, and checks its name, price, idea and three items. It then opens the stylist chat and
 * buys the plan as one order, which is paid and read back as JSON.
 */
package com.torsarex.app.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.activity.DapeiFanganActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.fragment.FangAnFragment;
import com.torsarex.app.ui.widgets.MultiStateView;

import org.junit.Test;

import java.util.concurrent.Callable;

/** F2: 我的衣橱 (from the wardrobe tab) lists the plans; a plan opens its details with its items, and is bought. */
public class OutfitPlanTest extends WardrobeTestCase {

    @Test
    public void aFailedPlanPageSaysSo() {
        MainActivity main = wardrobeTab();
        main.findViewById(R.id.wardrobe_all).performClick();
        // Set before the plans screen is opened, so the screen opened next loads from this path.
        // The finally block below puts the normal address back even if the wait fails, because the
        // second half of this test and other tests need it.
        System.setProperty("app.server", server.url() + "/img"); // answers a picture, not JSON
        try {
            DapeiFanganActivity plans = next(main, DapeiFanganActivity.class);
            MultiStateView state = fragment(plans, FangAnFragment.class).getView().findViewById(R.id.multiStateView);
            // A reply the app cannot read must show as the error state, not as an empty list.
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return state.getViewState() == MultiStateView.VIEW_STATE_ERROR; } });
        } finally {
            System.setProperty("app.server", server.url());
        }
        // A fresh start with the normal server again, so in this second case the expired login is
        // the only cause left for the error.
        MainActivity again = wardrobeTab();
        server.db.dropTokens("11"); // and with the login expired
        again.findViewById(R.id.wardrobe_all).performClick();
        DapeiFanganActivity plans = next(again, DapeiFanganActivity.class);
        MultiStateView state = fragment(plans, FangAnFragment.class).getView().findViewById(R.id.multiStateView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return state.getViewState() == MultiStateView.VIEW_STATE_ERROR; } });
    }

    @Test
    public void planDetailsShowThePlanAndItsItems() {
        MainActivity main = wardrobeTab();
        main.findViewById(R.id.wardrobe_all).performClick();
        DapeiFanganActivity plans = next(main, DapeiFanganActivity.class);
        RecyclerView list = list(fragment(plans, FangAnFragment.class).getView());
        // Waits for row 1 because it is the row read next. A bound row 0 alone would not prove the
        // second plan is there.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return row(list, 1) != null; } });
        assertEquals("周末休闲搭配", text(row(list, 1), R.id.fangna_name));

        // Row 0 is the 商务正装搭配 plan whose details are checked below.
        row(list, 0).performClick();
        DaPeiDetailsActivity details;
        synchronized (server) { // the details are not in yet: buying waits for them
            details = next(plans, DaPeiDetailsActivity.class);
            tap(details, R.id.goto_buy);
        }
        // The buy tap came while the details were still held back by the server block above, and
        // it must not close the details screen.
        assertFalse(details.isFinishing());
        View root = details.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(root, R.id.fangna_name).length() > 0; } });
        assertEquals("商务正装搭配", text(root, R.id.fangna_name));
        // The screen shows the price with a thousands separator, as "2,697". The paid order below
        // stores it as "2697".
        assertTrue(text(root, R.id.fangna_price).contains("2,697"));
        assertEquals("深色西装配白衬衫，稳重得体", text(root, R.id.details_idea));
        RecyclerView items = details.findViewById(R.id.recyclerView);
        // The count is taken from the adapter before any item row is bound, so it reflects the
        // loaded data rather than the laid-out views.
        assertEquals(3, items.getAdapter().getItemCount());
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return row(items, 0) != null; } });
        assertEquals("商务西装套装", text(row(items, 0), R.id.property_name_value));

        tap(details, R.id.zxdps); // ask the stylist about this plan
        // The chat is not started straight from the tap, so the test waits until a started intent
        // appears before taking it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return nextIntent(details) != null; } });
        DaPeiShiChatActivity chat = next(details, DaPeiShiChatActivity.class);
        assertEquals("商务正装搭配", chat.getIntent().getStringExtra("Names"));

        tap(details, R.id.goto_buy); // buy the plan: an order of its items
        // The order is made and paid for user 11. Its three detail lines match the three items
        // listed above, and its payment price is the shown 2,697 without the separator.
        JsonObject order = payUnpaid(checkoutFrom(details, "11"), "11");
        assertEquals(3, order.getAsJsonArray("userOrderDetailList").size());
        assertEquals("2697", order.get("paymentPrice").getAsString());
    }
}
