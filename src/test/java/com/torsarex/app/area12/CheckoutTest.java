package com.torsarex.app.area12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MyCouponActivity;
import com.torsarex.app.ui.hh.YzmCodeActivity;
import com.torsarex.app.ui.xf.CoActivitys;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.xf.XinActivity;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.pay.PayStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** G6 check out kept try-on items, G14 pick a coupon there, G12 the zero-price order code, G7 pay an unpaid box order. */
@Config(qualifiers = "w400dp-h3200dp")
public class CheckoutTest extends Area12Case {
    private static int seq;

    /** Kept items of a new deposit of the user (a suit 1999 and a shirt 399), as the try-on box screen hands them on. */
    static List<HzyfModel.HzyfInfo> keptItems(String userId) {
        String dep = String.valueOf(9000 + 10 * Integer.parseInt(userId) + (seq++));
        add("deposits", "{'customerId':'x" + dep + "','depositId':'" + dep + "','residue':'0'}");
        add("depositProducts", "{'depositId':'" + dep + "','productId':'101','productName':'商务西装套装','productPrice':'1999','productSize':'52','typeId':'5','img':'{server}/img/p101.png'}");
        add("depositProducts", "{'depositId':'" + dep + "','productId':'102','productName':'纯棉白衬衫','productPrice':'399','productSize':'40','typeId':'3','img':'{server}/img/p102.png'}");
        Gson g = new Gson();
        return Arrays.asList(
                g.fromJson("{'depositId':'" + dep + "','productId':'101','productStorageId':'1','productName':'商务西装套装','productPrice':'1999','productSize':'52','img':'x','number':'1'}", HzyfModel.HzyfInfo.class),
                g.fromJson("{'depositId':'" + dep + "','productId':'102','productStorageId':'2','productName':'纯棉白衬衫','productPrice':'399','productSize':'40','img':'x','number':'1'}", HzyfModel.HzyfInfo.class));
    }


    /** The kept items in the "selected items" sheet (as the try-on box screen opens it), then 结算: checkout; waits for the price. */
    ConfirmOrderActivitys checkout(String phone, String userId) {
        loginAs(phone, PWD);
        defaultAddress(userId);
        MainActivity main = start(MainActivity.class, new Intent());
        XinActivity.actionStart(main, new ArrayList<>(keptItems(userId)));
        XinActivity sheet = next(main, XinActivity.class);
        assertTrue(text(sheet), text(sheet).contains("商务西装套装") && text(sheet).contains("纯棉白衬衫") && shown(sheet, R.id.sc_shuliang).equals("2"));
        tap(sheet, R.id.goto_buy);
        assertTrue(sheet.isFinishing());
        ConfirmOrderActivitys c = next(sheet, ConfirmOrderActivitys.class);
        waitFor(() -> ((TextView) c.findViewById(R.id.heji_value)).getText().length() > 0);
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
        assertTrue(shown(c, R.id.old_price_value), shown(c, R.id.old_price_value).contains("2,398"));
        assertTrue(shown(c, R.id.heji_value).contains("2,398"));

        tap(c, R.id.goto_buy); // no pay method chosen yet
        assertEquals("请选择支付方式", toast());

        tap(c, R.id.youhuiquan_layout);
        Intent pick = shadowOf(c).getNextStartedActivity();
        MyCouponActivity coupons = start(MyCouponActivity.class, pick);
        waitFor(() -> coupons.findViewById(R.id.recyclerView) != null
                && rowWith((RecyclerView) coupons.findViewById(R.id.recyclerView), "满300减50") != null);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertTrue(rowWith(list, "全场9折券") == null); // used coupons are not offered
        tapIn(rowWith(list, "满10万减500"), R.id.linearlayout);
        assertTrue(dialog(), dialog().contains("亲,不满足满减的条件!"));
        tapIn(rowWith(list, "领带免单券"), R.id.linearlayout);
        assertTrue(dialog(), dialog().contains("此优惠券不能用于此商品免单"));
        tapIn(rowWith(list, "满300减50"), R.id.linearlayout);
        assertTrue(coupons.isFinishing());
        assertEquals(1111, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("602", chosen.getStringExtra("userCouponId"));

        shadowOf(c).receiveResult(pick, 1111, chosen);
        waitFor(() -> shown(c, R.id.heji_value).equals("2348"));
        assertEquals("满300减50", shown(c, R.id.youhuiquan_value));

        tap(c, R.id.pay_weixin);
        tap(c, R.id.goto_buy);
        waitFor(() -> PayStandIn.NOT_PAID.equals(toast()));
        assertEquals(ConfirmOrderActivitys.RESULT_CODE_PAY_FAIL, shadowOf(c).getResultCode());
    }

    @Test
    public void stewardPaysFromBalanceWithACode() { // G12
        ConfirmOrderActivitys c = checkout(STEWARD, "2");
        waitFor(() -> shown(c, R.id.heji_value).contains("¥ 0CNY"));
        tap(c, R.id.ra_zfb);
        tap(c, R.id.goto_buy);
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        YzmCodeActivity code = next(c, YzmCodeActivity.class);
        String orderNo = code.getIntent().getStringExtra("DDBH");
        String sms = server.db.code(STEWARD, "10001");
        assertTrue(sms != null);
        type(code, R.id.stubs_gpv_input, "000000".equals(sms) ? "111111" : "000000"); // a wrong code first
        tap(code, R.id.queren);
        waitFor(() -> "验证码不正确".equals(toast()));
        type(code, R.id.stubs_gpv_input, sms);
        tap(code, R.id.queren);
        waitFor(() -> "购买成功".equals(toast()));
        next(code, MainActivity.class);
        assertEquals("1", server.db.find("orders", "orderNo", orderNo).get("status").getAsString());
        assertEquals("2602", server.db.find("users", "id", "2").get("balance").getAsString());
    }

    @Test
    public void paysAnUnpaidBoxOrder() { // G7
        ConfirmOrderActivitys first = checkout(DEMO, "1"); // leaves an unpaid order on the deposit
        String depositId = server.db.rows("orders").get(server.db.rows("orders").size() - 1).get("depositId").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoActivitys.class);
        i.putExtra("HZID", depositId);
        CoActivitys co = start(CoActivitys.class, i);
        waitFor(() -> shown(co, R.id.heji_value).contains("2,398"));
        assertTrue(shown(co, R.id.old_price_value).contains("2398"));
        tap(co, R.id.goto_buy);
        assertEquals("请选择支付方式", toast());
        tap(co, R.id.youhuiquan_layout); // the items are known: the coupon list opens
        assertEquals(MyCouponActivity.class.getName(), shadowOf(co).getNextStartedActivity().getComponent().getClassName());
        tap(co, R.id.pay_alipay);
        tap(co, R.id.goto_buy);
        waitFor(() -> PayStandIn.NOT_PAID.equals(toast()));
    }
}
