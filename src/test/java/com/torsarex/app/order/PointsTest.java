/*
 * Checks the points features reached from the My page: the points-order list behind 我的订单, that
 * list's error state when the server answers with a picture instead of JSON, and the points total,
 * points detail list and instructions page. Seed data is written into the test server's tables
 * before login. Because the lists load asynchronously, each list check waits on rows or on a view
 * state before asserting.
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.Preferential.DetailsActivity;
import com.torsarex.app.ui.Preferential.InstructionsActivity;
import com.torsarex.app.ui.activity.OrderActivity;
import com.torsarex.app.ui.activity.OrderListActivity;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.xfragment.IntegralActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** G5 points-mall orders (My page, 我的订单, 积分订单), G15 points (My page, 我的积分). */
@Config(qualifiers = "w400dp-h3200dp")
public class PointsTest extends OrderCase {

    /** Two points-mall orders of the demo user, as the points cart makes them. */
    static void pointsOrders() {
        // Returns early when JF2026701 already exists, so several tests can call it and each order
        // is still added only once.
        if (server.db.find("pointOrders", "orderNo", "JF2026701") != null) return;
        // Each entry holds the order number, creation time, product name and points price; the
        // price fills payScore, both detail prices and the product's score, while paymentPrice
        // stays 0.
        for (String[] o : new String[][]{{"JF2026701", "2026-11-10 12:00:00", "真丝领带", "380"}, {"JF2026702", "2026-11-18 18:40:00", "银色袖扣", "260"}})
            add("pointOrders", "{'userId':'1','orderNo':'" + o[0] + "','createdOn':'" + o[1] + "','paymentPrice':'0','payScore':'" + o[3] + "','paymentType':3,"
                    + "'orderDetail':{'thumb':'{server}/img/jf.png','productName':'" + o[2] + "','productSize':'均码','salePrice':'" + o[3] + "','vipPrice':'" + o[3] + "'},"
                    + "'productList':[{'productName':'" + o[2] + "','productSize':'均码','thumb':'{server}/img/jf.png','amount':1,'score':" + o[3] + ",'type':1,'productPrice':0,'salePrice':" + o[3] + ",'vipPrice':" + o[3] + "}]}");
    }

    @Test
    public void listsMyPointsOrders() { // G5
        pointsOrders();
        loginAs(DEMO, PWD);
        OrderActivity orders = fromMyPage(R.id.my_order, OrderActivity.class);
        // The title bar's right text opens the points-order list from the ordinary order page.
        tap(orders, R.id.title_right_text);
        OrderListActivity a = next(orders, OrderListActivity.class);
        RecyclerView list = a.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(list, "JF2026701") != null; } });
        // row is the whole text of the entry that holds the order number, so product, size, points
        // and time must all sit in that one entry.
        String row = text(rowWith(list, "JF2026701"));
        assertTrue(row, row.contains("真丝领带") && row.contains("均码") && row.contains("380") && row.contains("2026-11-10 12:00:00"));
        assertTrue(rowWith(list, "银色袖扣") != null);
    }

    @Test
    public void aFailedPointsOrderListSaysSo() {
        loginAs(DEMO, PWD);
        OrderActivity orders = fromMyPage(R.id.my_order, OrderActivity.class);
        tap(orders, R.id.title_right_text);
        // Switched only while the list activity is built, so the list's request goes to the
        // picture path; the finally block restores the URL for later tests.
        System.setProperty("app.server", server.url() + "/img"); // answers a picture, not JSON
        try {
            OrderListActivity a = next(orders, OrderListActivity.class);
            MultiStateView state = a.findViewById(R.id.master_multiStateView);
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return state.getViewState() == MultiStateView.VIEW_STATE_ERROR; } });
        } finally {
            System.setProperty("app.server", server.url());
        }
    }

    @Test
    public void showsPointsDetailsAndInstructions() { // G15
        // Sets the remaining points to 1290 before login; the same number must appear as the total
        // and as a +1290 detail entry.
        server.db.find("scores", "userId", "1").addProperty("residueScore", 1290);
        loginAs(DEMO, PWD);
        IntegralActivity a = fromMyPage(R.id.myIntegral, IntegralActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) a.findViewById(R.id.wazinumber)).getText().toString().equals("1290"); } }); // the user's points
        tap(a, R.id.shouzimx);
        DetailsActivity details = next(a, DetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.master_recyclerView);
        // At least three rows must be laid out before their text is checked.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getChildCount() >= 3; } });
        assertTrue(text(list), text(list).contains("购买奖励") && text(list).contains("+1290"));
        // Tapped on the points page, not on the details page, so the instructions open from
        // IntegralActivity.
        tap(a, R.id.title_right_text);
        InstructionsActivity how = next(a, InstructionsActivity.class);
        assertTrue(text(how), text(how).contains("使用说明"));
    }
}
