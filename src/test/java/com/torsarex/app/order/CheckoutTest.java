/*
 * Drives checkout from the try-on box screen ShiChuanActivity under Robolectric, seeding deposits,
 * products, orders and addresses on the test server and reading rows back after payment. keptItems
 * creates a fresh deposit with two kept items. checkout opens that box, selects everything and
 * waits for ConfirmOrderActivitys to show a total, and each test then works with coupons,
 * addresses or pay methods. The test feeds screens' results back itself with receiveResult, or
 * starts the next screen from the captured intent. The class runs in a tall 400 by 3200 dp window,
 * so list rows can all be laid out at once.
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MyCouponActivity;
import com.torsarex.app.ui.hh.YzmCodeActivity;
import com.torsarex.app.ui.xf.CoActivitys;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xfragment.ShiChuanActivity;
import com.torsarex.pay.PayStandIn;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.function.Predicate;


/** From the try-on box screen: G6 check out kept items (to the chosen address, with a note), G14 pick a coupon there, G12 the zero-price order code, G7 pay an unpaid box order. */
@Config(qualifiers = "w400dp-h3200dp")
public class CheckoutTest extends OrderCase {
    /**
     * A counter shared by all tests in the JVM, so each seeded deposit gets a new id.
     */
    private static int seq;

    /** The user's try-on box (a new deposit) with a suit 1999 and a shirt 399 kept. */
    static String keptItems(String userId) {
        // For example, user 1 with seq 0 gives 9000 + 10 + 0 = 9010, and a following call for user
        // 2 gives 9000 + 20 + 1 = 9021.
        String dep = String.valueOf(9000 + 10 * Integer.parseInt(userId) + (seq++));
        // Drops the user's existing deposits, so the box screen finds only this one.
        server.db.rows("deposits").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return d.get("customerId").getAsString().equals(userId); } });
        add("deposits", "{'customerId':'" + userId + "','depositId':'" + dep + "','status':4,'boxNum':1,'customizedType':0,'questionnaireStatus':1,'residue':'0'}");
        // The two items at 1999 and 399 make up the 2398 total that the confirm screen later shows
        // as 2,398.
        add("depositProducts", "{'depositId':'" + dep + "','productId':'101','productStorageId':'1','productName':'商务西装套装','productPrice':'1999','productSize':'52','productSort':'A1','productStatus':'0','payStatus':'0','number':'1','typeId':'5','img':'{server}/img/p101.png'}");
        add("depositProducts", "{'depositId':'" + dep + "','productId':'102','productStorageId':'2','productName':'纯棉白衬衫','productPrice':'399','productSize':'40','productSort':'A2','productStatus':'0','payStatus':'0','number':'1','typeId':'3','img':'{server}/img/p102.png'}");
        return dep;
    }

    /** The try-on box screen (as the home screen opens it): select all kept items, 支付: checkout; waits for the price. */
    ConfirmOrderActivitys checkout(String phone, String userId) {
        loginAs(phone, PWD);
        defaultAddress(userId);
        Intent i = new Intent();
        // HZID carries the id of the deposit that the box screen loads.
        i.putExtra("HZID", keptItems(userId));
        ShiChuanActivity box = start(ShiChuanActivity.class, i);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(box).contains("纯棉白衬衫"); } });
        settle(); // the screen's other answers (paid items, steward) arrive too
        tap(box, R.id.quanxuan);
        tap(box, R.id.sc_zhifu);
        ConfirmOrderActivitys c = next(box, ConfirmOrderActivitys.class);
        // The total arrives from the server, so empty text means the price is not in yet.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) c.findViewById(R.id.heji_value)).getText().length() > 0; } });
        return c;
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checksOutKeptItemsWithACoupon() { // G6, G14
        ConfirmOrderActivitys c = checkout(DEMO, "1");
        assertEquals("张先生", shown(c, R.id.shoufuman_value));
        assertTrue(shown(c, R.id.adress_value).contains("世纪大道100号"));
        // The shown text doubles as the failure message, so a mismatch reports what was displayed.
        assertTrue(shown(c, R.id.old_price_value), shown(c, R.id.old_price_value).contains("2,398"));
        assertTrue(shown(c, R.id.heji_value).contains("2,398"));

        tap(c, R.id.goto_buy); // no pay method chosen yet
        assertEquals("请选择支付方式", toast());

        tap(c, R.id.youhuiquan_layout);
        // The coupon list is started by the test with the intent the confirm screen asked for, and
        // that same intent is later matched in receiveResult.
        Intent pick = shadowOf(c).getNextStartedActivity();
        MyCouponActivity coupons = start(MyCouponActivity.class, pick);
        // Waits until the list exists and holds the 满300减50 row, which means the coupons have
        // loaded.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return coupons.findViewById(R.id.recyclerView) != null
                && rowWith((RecyclerView) coupons.findViewById(R.id.recyclerView), "满300减50") != null; } });
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertTrue(rowWith(list, "全场9折券") == null); // used coupons are not offered
        // Two coupons are refused. One needs a 100000 minimum, far above the 2398 total, and the
        // other cannot make these items free. Each shows a dialog and leaves the list open.
        tapIn(rowWith(list, "满10万减500"), R.id.linearlayout);
        assertTrue(dialog(), dialog().contains("亲,不满足满减的条件!"));
        tapIn(rowWith(list, "领带免单券"), R.id.linearlayout);
        assertTrue(dialog(), dialog().contains("此优惠券不能用于此商品免单"));
        tapIn(rowWith(list, "满300减50"), R.id.linearlayout);
        assertTrue(coupons.isFinishing());
        // A valid coupon finishes the list with code 1111 and the chosen userCouponId in the
        // result.
        assertEquals(1111, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("602", chosen.getStringExtra("userCouponId"));

        shadowOf(c).receiveResult(pick, 1111, chosen);
        // 2398 minus 50 gives the 2348 that the total is waited on.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(c, R.id.heji_value).equals("2348"); } });
        assertEquals("满300减50", shown(c, R.id.youhuiquan_value));

        tap(c, R.id.img_selectadress); // another address, as the address list hands it back
        Intent ask = shadowOf(c).getNextStartedActivityForResult().intent;
        // A second address for user 1 is added and read back as an AddrModel, which is handed back
        // under the data extra.
        AddrModel office = new Gson().fromJson(row("addresses", add("addresses", "{'userId':'1','userName':'李先生','phone':'13800000001','address':'人民路8号','status':'0'}")), AddrModel.class);
        shadowOf(c).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("data", office));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(c, R.id.adress_value).equals("人民路8号"); } });
        JsonObject order = payUnpaid(c, "1"); // the chosen address and note, the coupon price charged
        // The order keeps the newly chosen address as name##phone##street, in place of the default
        // one.
        assertEquals("李先生##13800000001##人民路8号", order.get("address").getAsString());
        assertEquals("2348", order.get("paymentPrice").getAsString());
        // The unpaid attempt leaves RESULT_CODE_PAY_FAIL as the confirm screen's result.
        assertEquals(ConfirmOrderActivitys.RESULT_CODE_PAY_FAIL, shadowOf(c).getResultCode());
    }

    @Test
    public void stewardPaysFromBalanceWithACode() { // G12
        // The steward account checks out user 2's box; its total is expected to drop to the ¥ 0CNY
        // that is waited on.
        ConfirmOrderActivitys c = checkout(STEWARD, "2");
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(c, R.id.heji_value).contains("¥ 0CNY"); } });
        tap(c, R.id.ra_zfb);
        tap(c, R.id.goto_buy);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(c).peekNextStartedActivity() != null; } });
        YzmCodeActivity code = next(c, YzmCodeActivity.class);
        // The order number reaches the code screen in the DDBH extra and is used afterwards to
        // find the order row.
        String orderNo = code.getIntent().getStringExtra("DDBH");
        // Reads the code the server stored for the steward; a code must exist before it is typed.
        String sms = server.db.code(STEWARD, "10001");
        assertTrue(sms != null);
        // The wrong code is chosen to differ from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(code, R.id.stubs_gpv_input, "000000".equals(sms) ? "111111" : "000000"); // a full grid sends: a wrong code first
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "验证码不正确".equals(toast()); } });
        type(code, R.id.stubs_gpv_input, sms);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "购买成功".equals(toast()); } });
        next(code, MainActivity.class);
        // After the right code, the order's status is 1 and user 2's balance reads 2602.
        assertEquals("1", server.db.find("orders", "orderNo", orderNo).get("status").getAsString());
        assertEquals("2602", server.db.find("users", "id", "2").get("balance").getAsString());
    }

    @Test
    public void paysAnUnpaidBoxOrder() { // G7: the try-on box screen prompts for the open order
        loginAs(DEMO, PWD);
        defaultAddress("1");
        // 7300 plus the counter keeps this deposit id apart from earlier ones in the run; for
        // example it is 7302 after two keptItems calls.
        String dep = String.valueOf(7300 + (seq++));
        server.db.rows("deposits").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject d) { return d.get("customerId").getAsString().equals("1"); } });
        add("deposits", "{'customerId':'1','depositId':'" + dep + "','status':4,'boxNum':1,'customizedType':0,'questionnaireStatus':1,'residue':'0'}");
        // Adds an open order with status 0, tied to the deposit, whose three items add up to 399 +
        // 199 + 299 = 897, matching its price fields.
        add("orders", "{'userId':'1','orderNo':'B" + dep + "','createdOn':'2026-12-12 10:00:00','status':'0','type':7,'paymentType':1,'depositId':'" + dep + "',"
                + "'paymentPrice':'897','totalPrice':'897','discount':'1','depositDeductionPrice':'0','payByBalanceSum':'0','discountPrice':'0','address':'','mark':'',"
                + "'userOrderDetailList':[{'id':'102','name':'纯棉白衬衫','img':'{server}/img/p102.png','description':'纯棉','size':'40','price':'399','number':'1','total':'399','type':4},"
                + "{'id':'103','name':'真丝领带','price':'199','number':'1','type':4},{'id':'104','name':'银色袖扣','price':'299','number':'1','type':4}]}");
        Intent i = new Intent();
        i.putExtra("HZID", dep);
        ShiChuanActivity box = start(ShiChuanActivity.class, i);
        // Opening a box that has an unpaid order shows a prompt, and confirming it opens
        // CoActivitys for that order.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("您还有未支付的顶单"); } });
        confirm();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shadowOf(box).peekNextStartedActivity() != null; } });
        CoActivitys co = next(box, CoActivitys.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return shown(co, R.id.heji_value).contains("897"); } });
        assertTrue(shown(co, R.id.old_price_value).contains("897"));
        ListView items = co.findViewById(R.id.listview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return items.getChildCount() == 3; } }); // all three items show
        tap(co, R.id.goto_buy);
        assertEquals("请选择支付方式", toast());
        tap(co, R.id.youhuiquan_layout); // the items are known: the coupon list opens
        assertEquals(MyCouponActivity.class.getName(), shadowOf(co).getNextStartedActivity().getComponent().getClassName());
        // With a pay method picked, buying ends in the NOT_PAID toast.
        tap(co, R.id.pay_alipay);
        tap(co, R.id.goto_buy);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return PayStandIn.NOT_PAID.equals(toast()); } });
    }
}
