/*
 * Tests the My orders screen end to end. Each test seeds orders for the demo user with order, then
 * signs in and opens the list through orders. It then drives row buttons, dialogs and the details
 * and pay screens, polling both the shown text and the rows in server.db. The assertions fix the
 * status codes: 0 shows unpaid, 1 paid, a cancel writes 4, and a receipt confirmation moves 2 to
 * 3, shown as done. The pay outcome comes from PayStandIn, and the last pay test switches it with
 * setNextPaidForTest(true).
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MyOrderDetailsActivity;
import com.torsarex.app.ui.activity.OrderActivity;
import com.torsarex.app.ui.activity.OrderPayActivity;
import com.torsarex.pay.PayStandIn;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** G1-G4: my orders by status (from the My page's 我的订单), the row actions, details and paying. */
@Config(qualifiers = "w400dp-h3200dp")
public class OrdersTest extends OrderCase {
    /**
     * Appended to each order number, so orders made with the same clock remainder still differ.
     * Being static, it keeps counting across tests in one JVM.
     */
    private static int seq;

    /** A new order of the demo user in the given status; returns its order number. */
    static String order(int status, String price) {
        // Built from "T", the nanosecond clock mod 1000000000, then seq: a remainder of 123456789
        // with seq 2 gives "T1234567892".
        String no = "T" + System.nanoTime() % 1000000000 + (seq++);
        // Every seeded order has one line item, product 102, priced at the order total with no
        // discount. The address joins name, phone and street with "##", and the details test
        // expects these parts as separate texts.
        add("orders", "{'userId':'1','orderNo':'" + no + "','createdOn':'2026-12-10 08:30:00','status':'" + status
                + "','type':0,'paymentType':1,'paymentPrice':'" + price + "','totalPrice':'" + price + "','discountPrice':'0',"
                + "'address':'张先生##13800000000##上海市徐汇区漕溪北路1号','mark':'下午送','userOrderDetailList':[{'id':'102','name':'纯棉白衬衫',"
                + "'img':'{server}/img/p102.png','description':'纯棉','size':'40','price':'" + price + "','number':'1','total':'" + price + "','type':4}]}");
        return no;
    }

    static String id(String orderNo) {
        // Maps the order number a test knows to the store's id, which row and field need.
        return server.db.find("orders", "orderNo", orderNo).get("id").getAsString();
    }

    /** Signs in and opens 我的订单 as the My page does; waits until the first page shows no. */
    OrderActivity orders(String no) {
        loginAs(DEMO, PWD);
        OrderActivity a = fromMyPage(R.id.my_order, OrderActivity.class);
        // Polls the all-orders page (-1) until the given order's row is laid out, so callers can
        // tap rows at once.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(list(a, -1), no) != null; } });
        return a;
    }

    /** The list of the page showing status (-1 all, 0 unpaid, 1 paid). */
    static RecyclerView list(OrderActivity a, int status) {
        // Unlike the coupon helper, this throws an AssertionError when no page matches instead of
        // returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("ORDER_STATUS", -9) == status && f.getView() != null)
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no page for " + status);
    }

    @Test
    public void listsMyOrdersByStatus() { // G1
        String unpaid = order(0, "88"), paid = order(1, "99");
        OrderActivity a = orders(paid);
        assertTrue(text(rowWith(list(a, -1), unpaid)).contains("待付款"));
        tap(a, R.id.tab2);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.orderVP)).getCurrentItem());
        // The second tab is pager index 1, but its list is the status-0 page, so only the unpaid
        // order may appear on it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(list(a, 0), unpaid) != null; } });
        assertNull(rowWith(list(a, 0), paid));
        tap(a, R.id.tab3);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(list(a, 1), paid) != null; } });
        assertNull(rowWith(list(a, 1), unpaid));
    }

    @Test
    public void cancelsConfirmsReceiptAndDeletesFromTheList() { // G2
        // Each status offers a different row action: cancel on the unpaid order, confirm receipt
        // on status 2 and delete on status 3.
        String unpaid = order(0, "10"), sent = order(2, "20"), done = order(3, "30");
        OrderActivity a = orders(done);
        tapIn(rowWith(list(a, -1), unpaid), R.id.textCancel);
        assertTrue(dialog().contains("确认要取消订单吗？"));
        confirm();
        // Two waits: the first proves the server wrote status 4, and the second proves the list
        // reloaded and relabelled the row.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return field("orders", id(unpaid), "status").equals("4"); } });
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(rowWith(list(a, -1), unpaid)).contains("已取消"); } });

        tapIn(rowWith(list(a, -1), sent), R.id.textShouhuo);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return field("orders", id(sent), "status").equals("3"); } });
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(rowWith(list(a, -1), sent)).contains("已完成"); } });

        tapIn(rowWith(list(a, -1), done), R.id.textDelete);
        confirm();
        // Deletion is checked in the list and then in the store, where the row is gone entirely.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(list(a, -1), done) == null; } });
        assertNull(server.db.find("orders", "orderNo", done));
    }

    @Test
    public void paysAnOrderFromTheList() { // G2: the billing stand-in answers unpaid
        String unpaid = order(0, "66");
        OrderActivity a = orders(unpaid);
        tapIn(rowWith(list(a, -1), unpaid), R.id.textPay);
        // The pay button opens a dialog; weixin picks the method and btnconfim submits it.
        Dialog d = latestDialog();
        d.findViewById(R.id.weixin).performClick();
        d.findViewById(R.id.btnconfim).performClick();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return PayStandIn.NOT_PAID.equals(toast()); } });
        // The order was seeded with paymentType 1 and reads 0 after weixin was chosen, so the
        // choice is stored while the status stays 0.
        assertEquals(0, row("orders", id(unpaid)).get("paymentType").getAsInt());
        assertEquals("0", field("orders", id(unpaid), "status"));
    }

    @Test
    public void showsOrderDetails() { // G3
        String unpaid = order(0, "1280");
        OrderActivity a = orders(unpaid);
        tapIn(rowWith(list(a, -1), unpaid), R.id.cc);
        MyOrderDetailsActivity d = next(a, MyOrderDetailsActivity.class);
        String shown = text(d);
        // The stored time 2026-12-10 08:30:00 is expected as 2026/12/10 08:30, with slashes and no
        // seconds. The "##" parts of the address appear separately.
        for (String s : new String[]{unpaid, "待付款", "张先生", "13800000000", "上海市徐汇区漕溪北路1号", "2026/12/10 08:30", "下午送", "纯棉白衬衫", "尺码 ：40"})
            assertTrue(s + " in " + shown, shown.contains(s));
        // An unpaid order's details offer paying but not deleting.
        assertTrue(d.findViewById(R.id.textPay).isShown() && !d.findViewById(R.id.textDelete).isShown());
    }

    @Test
    public void paysAnOrderFromItsDetails() { // G4
        String unpaid = order(0, "1280");
        OrderActivity a = orders(unpaid);
        tapIn(rowWith(list(a, -1), unpaid), R.id.cc);
        MyOrderDetailsActivity d = next(a, MyOrderDetailsActivity.class);
        tap(d, R.id.textPay);
        Dialog dlg = latestDialog();
        dlg.findViewById(R.id.zhifubao).performClick();
        dlg.findViewById(R.id.btnconfim).performClick();
        // Robolectric records the started activity instead of launching it, so the test polls for
        // the intent and then starts OrderPayActivity itself with it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(d).peekNextStartedActivity() != null; } });
        Intent payIntent = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), payIntent.getComponent().getClassName());
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        String shown = text(pay);
        // The price 1280 must show with two decimals, as 1280.00.
        assertTrue(shown, shown.contains(unpaid) && shown.contains("支付宝") && shown.contains("1280.00"));

        tap(pay, R.id.pay); // unpaid: the screen closes and the unpaid orders open
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return pay.isFinishing(); } });
        assertEquals(OrderPayActivity.RESULT_CODE_PAY_FAIL, shadowOf(pay).getResultCode());
        assertEquals(PayStandIn.NOT_PAID, toast());
        // After a failed payment the screen opens the order list on its unpaid tab, passed as the
        // "status" extra.
        assertEquals(OrderActivity.STATUE_TAB2, shadowOf(pay).getNextStartedActivity().getIntExtra("status", 0));

        PayStandIn.setNextPaidForTest(true); // paid: the details close and the lists reload
        // Runs a new instance from the same intent; the flag set just before makes this payment
        // succeed.
        OrderPayActivity again = start(OrderPayActivity.class, payIntent);
        tap(again, R.id.pay);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return again.isFinishing(); } });
        assertEquals(OrderPayActivity.RESULT_CODE_PAY_SUCCESS, shadowOf(again).getResultCode());
        // Robolectric does not deliver the result itself, so the success code is handed to the
        // details screen, which must then finish.
        shadowOf(d).receiveResult(payIntent, OrderPayActivity.RESULT_CODE_PAY_SUCCESS, null);
        assertTrue(d.isFinishing());
        // After zhifubao was chosen and paid, paymentType reads 1.
        assertEquals(1, row("orders", id(unpaid)).get("paymentType").getAsInt());
    }

    @Test
    public void payScreenClosesWithoutOrderNumber() { // the pay screen's own check
        Intent i = new Intent();
        // Only the price is given, and the missing order number alone makes the screen toast and
        // finish while it is starting.
        i.putExtra(OrderPayActivity.EXTRA_ORDER_PRICE, 10.0);
        OrderPayActivity pay = start(OrderPayActivity.class, i);
        assertEquals("订单号为空或价格为0", toast());
        assertTrue(pay.isFinishing());
    }
}
