/*
 * Drives two box-ordering flows through the app's activities against the test server's tables,
 * then checks the rows the app wrote. ordersATailoringBox first removes the demo user's addresses,
 * so the missing-address and missing-frequency prompts fire before an address is set and the pay
 * screen is reached. renewsAFinishedBox seeds one finished deposit with a single remaining box,
 * uses it up from the home screen, then buys more boxes. Both tests tap a pay option on XZActivty,
 * wait for the PayStandIn.NOT_PAID toast and result code 201, and read the newest orders row for
 * price, note and pay type.
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;
import com.torsarex.app.ui.xfragment.RePayActivity;
import com.torsarex.app.ui.xfragment.ReNewActivity;
import com.torsarex.app.ui.xfragment.XZActivty;
import com.torsarex.app.ui.xfragment.ZFcgActivity;
import com.torsarex.pay.PayStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

/** G8 order a tailoring box (the My page's 优惠卡 / the title bar's 量体), G9 renew a finished box (the home's box button) and pay. */
public class BoxOrderTest extends OrderCase {

    /**
     * Reads a view's current text by id; a view that is not a TextView fails with
     * ClassCastException, and an id the activity lacks fails with NullPointerException.
     */
    static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersATailoringBox() { // G8
        loginAs(DEMO, PWD);
        // Removes every address of user 1, so the box page opens with no address to fill in.
        server.db.rows("addresses").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject a) { return a.get("userId").getAsString().equals("1"); } });
        COrderActivity box = fromMyPage(R.id.discountCard, COrderActivity.class);
        settle();
        assertEquals("请选择地址", shown(box, R.id.adress_value));
        // Confirming payment with no address must stop at the address prompt.
        tap(box, R.id.qr_zhifu);
        assertEquals("请先选择邮寄地址", toast());

        // Gives user 1 a default address again; the page is opened a second time below so that it
        // loads this address.
        defaultAddress("1");
        tap(box, R.id.img_selectadress); // pick the address in the address list
        // The test only checks that the address button starts AddrManageActivity; it does not
        // drive the address list.
        assertEquals(AddrManageActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        box = fromMyPage(R.id.discountCard, COrderActivity.class); // reopened: the default address is filled in
        // Copied into b because the anonymous Callables can capture only effectively final locals,
        // and box was reassigned.
        COrderActivity b = box;
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(b, R.id.adress_value).contains("世纪大道100号"); } });
        assertEquals("张先生", shown(b, R.id.shoufuman_value));

        tap(b, R.id.qr_zhifu); // no frequency chosen yet
        // Only the start of the toast is compared, so any text after the frequency prompt still
        // passes.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return toast() != null && toast().startsWith("请选择收盒频率"); } });
        tap(b, R.id.pl);
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        wheel.cancel(); // dismissed: the frequency the page shows is the one ordered
        // Runs the main looper's pending work so that the cancel has taken effect before the label
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("两个月1次", shown(b, R.id.plxz));
        tap(b, R.id.qr_zhifu);
        // The next activity starts asynchronously, so the test polls for it before taking it with
        // next.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(b).peekNextStartedActivity() != null; } });
        XZActivty pay = next(b, XZActivty.class);
        tap(pay, R.id.xzwx);
        // This pay option ends unpaid; the pay page then sets result code 201, which the next line
        // checks.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return PayStandIn.NOT_PAID.equals(toast()); } });
        assertEquals(201, shadowOf(pay).getResultCode());
        // The newest order is taken as the last row of the orders table, so no other step may add
        // an order between creation and this read.
        final com.google.gson.JsonObject o = server.db.rows("orders").get(server.db.rows("orders").size() - 1);
        assertEquals("99", o.get("paymentPrice").getAsString());
        assertEquals("收盒频率：两个月1次", o.get("mark").getAsString());
        // Polled rather than asserted at once, so a pay-type update that lands after the toast
        // still passes.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return o.get("paymentType").getAsInt() == 0; } }); // WeChat Pay kept as the order's pay type
    }

    @Test
    public void renewsAFinishedBox() { // G9
        loginAs(DEMO, PWD);
        server.db.rows("addresses").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject a) { return a.get("userId").getAsString().equals("1"); } });
        // A renew page opened directly while user 1 has no address must refuse to add a box.
        ReNewActivity noAddress = start(ReNewActivity.class, new Intent());
        settle();
        tap(noAddress, R.id.t_laigehezi);
        assertEquals("请选择收货地址", toast());
        defaultAddress("1");
        // A phone that differs from the account's lets the final order's address string show that
        // it carries the address's own contact.
        server.db.find("addresses", "userId", "1").addProperty("phone", "13911112222"); // a contact other than the account's
        // Leaves user 1 with exactly one deposit, so the home's box state and the remaining count
        // come only from the row added next.
        server.db.rows("deposits").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return d.get("customerId").getAsString().equals("1"); } });
        // residue is the remaining count: it shows as 1 次 on the renew page and is expected to be
        // 0 after the renew.
        add("deposits", "{'customerId':'1','depositId':'8801','status':5,'boxNum':1,'customizedType':0,'questionnaireStatus':1,'residue':'1'}");
        MainActivity main = start(MainActivity.class, new Intent());
        settle(); // the home's box state
        tap(main, R.id.action_left); // a finished box: renew it
        ReNewActivity renew = next(main, ReNewActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(renew, R.id.t_cishu).equals("1 次"); } });
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(renew, R.id.adress_value).contains("世纪大道100号"); } });
        tap(renew, R.id.t_laigehezi); // a box from the remaining ones
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "新增盒子成功".equals(toast()); } });
        ZFcgActivity done = next(renew, ZFcgActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(done, R.id.y_name).equals("王管家"); } });
        assertEquals("亲爱的演示用户", shown(done, R.id.d_name));
        tap(done, R.id.title_back);
        // Back from the success page must return to MainActivity.
        next(done, MainActivity.class);

        // The server row confirms that the box came from the remainder, with residue going from 1
        // to 0.
        assertEquals("0", server.db.find("deposits", "customerId", "1").get("residue").getAsString());

        // Tapped on the renew activity object the test still holds, even though the success page
        // was started from it.
        tap(renew, R.id.t_xuding); // buy more boxes
        RePayActivity more = next(renew, RePayActivity.class);
        assertEquals("1 次", shown(more, R.id.t_cishu)); // the count the renew screen had
        tap(more, R.id.i_dghz);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(more).peekNextStartedActivity() != null; } });
        XZActivty pay = next(more, XZActivty.class);
        tap(pay, R.id.xzzfb);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return PayStandIn.NOT_PAID.equals(toast()); } });
        assertEquals(201, shadowOf(pay).getResultCode());
        final com.google.gson.JsonObject o = server.db.rows("orders").get(server.db.rows("orders").size() - 1);
        assertEquals("199", o.get("paymentPrice").getAsString());
        assertEquals("0", o.get("status").getAsString()); // unpaid, to the chosen address and its contact
        // The stored address is name, phone and address joined by ##; the regex allows any text
        // before the street part.
        assertTrue(o.get("address").getAsString().matches("张先生##13911112222##.*世纪大道100号"));
        // Pay type 1 here against 0 in the first test, because a different pay button was tapped.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return o.get("paymentType").getAsInt() == 1; } });
    }
}
