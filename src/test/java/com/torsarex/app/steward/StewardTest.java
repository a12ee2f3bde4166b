/*
 * Robolectric tests for the steward's pages reached through the My tab's 更多功能 entry: the income
 * overview, withdrawing, tax and withdrawal records, team and monthly figures, the QR invite and
 * the service offer. functions signs in and opens the function page. income waits until the income
 * entry actually starts an activity, and most tests branch from the IncomeSActivity it returns.
 * Expected values come either from literal seeded figures or from server.db, which some tests also
 * read back and, in one case, change and restore. shown forces a fixed-size layout so list rows
 * can be read by child index.
 */
package com.torsarex.app.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.GEwmActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.hh.CkmxActivity;
import com.torsarex.app.ui.hh.CtcActivity;
import com.torsarex.app.ui.hh.GrmxyjbActivity;
import com.torsarex.app.ui.hh.IncomeSActivity;
import com.torsarex.app.ui.hh.RecordActivity;
import com.torsarex.app.ui.hh.ResultsmxActivity;
import com.torsarex.app.ui.hh.TaxActivity;
import com.torsarex.app.ui.hh.TxSuccessActivity;
import com.torsarex.app.ui.hh.WithdrawalsActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;
import com.torsarex.app.ui.xfragment.FunctActivity;
import com.torsarex.app.ui.xfragment.Wheels;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

/** J1-J10: the steward's income pages, withdrawing, records, team, QR invite and service offer (seeded steward 王管家). */
public class StewardTest extends AppTestCase {

    /** The steward's 更多功能 page, through the My tab, signed in as the seeded steward. */
    private FunctActivity functions() {
        // 13900000000 is the seeded steward, whose stewards record has id 9001.
        return functions("13900000000");
    }

    private FunctActivity functions(String phone) {
        loginAs(phone, "abc12345");
        // This reuses MeasurementsTest.myPage, so the My tab is again taken to be the last tab.
        MainActivity main = MeasurementsTest.myPage();
        tap(main, R.id.moreFunct);
        return next(main, FunctActivity.class);
    }

    /** 我的收入: its entry works once the page has the steward id from the server. */
    private IncomeSActivity income() {
        FunctActivity f = functions();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The click is repeated on every poll, because until the steward id has arrived
                // the entry starts nothing. peekNextStartedActivity only looks, leaving the intent
                // for next to take.
                f.findViewById(R.id.f_income).performClick();
                return shadowOf(f).peekNextStartedActivity() != null;
            }
        });
        IncomeSActivity a = next(f, IncomeSActivity.class);
        // The available-income label ending in 元 marks the overview data as loaded, so callers can
        // assert on it directly.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(a, R.id.i_kysr).endsWith("元"); } });
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject steward() {
        // The object returned here is also written with addProperty in withdrawChecksTheAmount to
        // change what the server answers.
        return server.db.find("stewards", "id", "9001");
    }

    /** Lays the list out so its rows exist as views. */
    private static RecyclerView shown(Activity a, int id) {
        // The default height is 4000 pixels. taxRecords passes 200 instead, so that only a few
        // rows fit.
        return shown(a, id, 4000);
    }

    private static RecyclerView shown(Activity a, int id, int height) {
        RecyclerView list = a.findViewById(id);
        // Both specs are EXACTLY, so the list is 480 wide and height tall whatever its layout
        // params say. layout then places and binds the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    private static String row(RecyclerView list, int pos, int id) {
        // pos is a child index, not an adapter position, so it matches positions only while the
        // list starts at its top.
        return ((TextView) list.getChildAt(pos).findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        // This clicks the confirm button of the most recently shown dialog, which must contain
        // widgets_confirm_button.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
    }

    @Test
    public void stewardFunctions() {
        FunctActivity f = functions();
        assertEquals(View.VISIBLE, f.findViewById(R.id.f_income).getVisibility());
        IncomeSActivity a = income();
        // The intent that income() captured must carry the steward id 9001 under SRGJID.
        assertEquals("9001", a.getIntent().getStringExtra("SRGJID"));
        tap(f, R.id.f_dzgl);
        next(f, AddrManageActivity.class);
        // a member who is no steward sees no income entry
        FunctActivity member = functions("15624680001");
        assertEquals(View.GONE, member.findViewById(R.id.f_income).getVisibility());
    }

    @Test
    public void incomeOverview() {
        IncomeSActivity a = income();
        // The withdrawable amount is read from server.db rather than fixed, so the check holds
        // whatever that value is at run time. The other figures are literal seeded totals.
        assertEquals(" " + steward().get("canWithdraw").getAsString() + "元", text(a, R.id.i_kysr));
        assertEquals(" 11880.00", text(a, R.id.i_zsr));
        assertEquals(" 9900.00元", text(a, R.id.i_grwc));
        assertEquals(" 2 人", text(a, R.id.i_tdrs));
        assertEquals(" 860.00元", text(a, R.id.i_yjsr));
    }

    @Test
    public void withdraw() {
        IncomeSActivity a = income();
        // The balance is parsed as a double. With a balance of 1500.5, the screen must show
        // 1500.50 元, and afterwards the stored value must be 1400.50.
        double before = Double.parseDouble(steward().get("canWithdraw").getAsString());
        int rows = server.db.rows("withdrawals").size();
        tap(a, R.id.i_tixian);
        WithdrawalsActivity w = next(a, WithdrawalsActivity.class);
        assertEquals(String.format("%.2f", before) + " 元", text(w, R.id.tx_kyye));
        // The limit line is checked only by shape: any text ending in 还可以申请体现 followed by one
        // digit.
        assertTrue(text(w, R.id.tx_jh), text(w, R.id.tx_jh).matches(".*还可以申请体现\\d次"));
        type(w, R.id.tx_eje, "100");
        tap(w, R.id.tx_tixian);
        // dialog() is passed as the assertion message, so a failure shows the actual dialog text.
        assertTrue(dialog(), dialog().contains("您确认提现100元吗?"));
        confirmDialog();
        // A new row in withdrawals shows the request reached the server. settle then lets the app
        // react before the success page is expected.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.rows("withdrawals").size() == rows + 1; } });
        settle();
        next(w, TxSuccessActivity.class);
        assertEquals(String.format("%.2f", before - 100), steward().get("canWithdraw").getAsString());
        // The test expects the newest withdrawal at index 0, stored with two decimals.
        assertEquals("100.00", server.db.rows("withdrawals").get(0).get("withdraw").getAsString());
    }

    @Test
    public void withdrawChecksTheAmount() {
        IncomeSActivity a = income();
        tap(a, R.id.i_tixian);
        WithdrawalsActivity w = next(a, WithdrawalsActivity.class);
        int rows = server.db.rows("withdrawals").size();
        // nothing typed: the app asks for an amount and sends nothing
        tap(w, R.id.tx_tixian);
        assertTrue(dialog(), dialog().contains("请您输入提现金额。"));
        confirmDialog();
        settle();
        // After the prompt is dismissed and the app has settled, the row count must not have
        // changed.
        assertEquals(rows, server.db.rows("withdrawals").size());
        // more than the balance: the server refuses and the screen shows why
        type(w, R.id.tx_eje, "99999");
        tap(w, R.id.tx_tixian);
        // confirmDialog accepts the app's own confirmation question, and the refusal text then has
        // to appear in a later dialog.
        confirmDialog();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("可提现余额不足"); } });
        assertEquals(rows, server.db.rows("withdrawals").size());
        // 全部提现 fills in the whole balance; with this month's withdrawals used up the server says so
        tap(w, R.id.tx_qbtx);
        // 全部提现 must copy the stored balance string verbatim into the amount field.
        assertEquals(steward().get("canWithdraw").getAsString(), text(w, R.id.tx_eje));
        int perMonth = steward().get("withdrawPerMonth").getAsInt();
        // withdrawPerMonth is set to 0 on the stored steward so the next attempt is refused. The
        // saved value is put back once the refusal text shows.
        steward().addProperty("withdrawPerMonth", 0);
        tap(w, R.id.tx_tixian);
        confirmDialog();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("本月提现次数已用完"); } });
        steward().addProperty("withdrawPerMonth", perMonth);
        assertEquals(rows, server.db.rows("withdrawals").size());
    }

    @Test
    public void taxRecords() {
        IncomeSActivity a = income();
        tap(a, R.id.i_tixian);
        WithdrawalsActivity w = next(a, WithdrawalsActivity.class);
        tap(w, R.id.sk_sm);
        TaxActivity t = next(w, TaxActivity.class);
        tap(t, R.id.l_skdk);
        assertEquals(View.VISIBLE, t.findViewById(R.id.l_slgz).getVisibility());
        RecyclerView list = t.findViewById(R.id.master_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 11; } }); // first page of 10, then the load-more row
        // At only 200 pixels tall, the list's end is within reach of a single scroll.
        shown(t, R.id.master_recyclerView, 200);
        // The first laid-out row shows 2018-06 with 27.00 in r_gs.
        assertEquals("2018-06", row(list, 0, R.id.r_name));
        assertEquals("27.00", row(list, 0, R.id.r_gs));
        list.scrollBy(0, 4000); // to the end of a short list: the next page comes
        // Scrolling to the end brings the next page, and the count grows from 11 to 14.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 14; } });
    }

    @Test
    public void withdrawalRecords() {
        IncomeSActivity a = income();
        tap(a, R.id.i_tixian);
        WithdrawalsActivity w = next(a, WithdrawalsActivity.class);
        tap(w, R.id.tx_ckjl);
        RecordActivity r = next(w, RecordActivity.class);
        int n = 0;
        // The expected count is taken from server.db for stewardId 9001, so it stays right
        // whatever withdrawal rows exist.
        for (JsonObject x : server.db.rows("withdrawals")) if (x.get("stewardId").getAsString().equals("9001")) n++;
        int rows = n;
        // A z_je total ending in 元 marks the record data as loaded.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(r, R.id.z_je).endsWith("元"); } });
        RecyclerView list = shown(r, R.id.master_recyclerView);
        // The adapter holds one more item than the steward has withdrawals.
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        // Position rows - 2 counts back from the end. With 5 withdrawals it is child 3, which must
        // be the refused 300.00 元 one.
        assertEquals("审核未通过", row(list, rows - 2, R.id.r_sr));
        assertEquals("300.00 元", row(list, rows - 2, R.id.r_gs));
    }

    @Test
    public void teamPerformanceAndAMembersMonths() {
        IncomeSActivity a = income();
        tap(a, R.id.l_yjmx);
        ResultsmxActivity team = next(a, ResultsmxActivity.class);
        RecyclerView list = team.findViewById(R.id.master_recyclerView);
        // The team list must hold three items, and child 0 is checked field by field.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 3; } });
        shown(team, R.id.master_recyclerView);
        assertEquals("蓝先生", row(list, 0, R.id.r_name));
        assertEquals("570.00", row(list, 0, R.id.r_sr));
        assertEquals("12 个", row(list, 0, R.id.r_gs));
        assertEquals("320.00", row(list, 0, R.id.r_gxsr));

        // The row's lls view opens that member's monthly table, whose title is the member's name
        // followed by 明细业绩表.
        list.getChildAt(0).findViewById(R.id.lls).performClick();
        GrmxyjbActivity m = next(team, GrmxyjbActivity.class);
        assertEquals("蓝先生明细业绩表", ((TextView) m.findViewById(R.id.title_text)).getText().toString());
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((RecyclerView) m.findViewById(R.id.recyclevies)).getAdapter() != null; } });
        RecyclerView months = shown(m, R.id.recyclevies);
        // The adapter being set is the signal, and then six months are expected, starting at 1月
        // with 70.00.
        assertEquals(6, months.getAdapter().getItemCount());
        assertEquals("1月", row(months, 0, R.id.r_name));
        assertEquals("70.00", row(months, 0, R.id.r_sr));
    }

    @Test
    public void ownIncomeByMonth() {
        IncomeSActivity a = income();
        tap(a, R.id.l_ckmx);
        CkmxActivity c = next(a, CkmxActivity.class);
        // The year label reads 2018年 before any other year is chosen.
        assertEquals("2018年", text(c, R.id.nianfen));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((RecyclerView) c.findViewById(R.id.recyclevies)).getAdapter() != null; } });
        RecyclerView months = shown(c, R.id.recyclevies);
        assertEquals(6, months.getAdapter().getItemCount());
        // Child 5, the last of six rows, is 6月.
        assertEquals("6月", row(months, 5, R.id.r_name));
        assertEquals("1100.00", row(months, 5, R.id.r_sr));
        assertEquals("220.00", row(months, 5, R.id.r_gs));

        // another year: turn the wheel to 2017 and confirm
        tap(c, R.id.l_nian);
        // The year picker is the latest dialog, and its wheel is found by id inside it.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        Wheels wheel = d.findViewById(R.id.wheel_view_wv);
        shadowOf(Looper.getMainLooper()).idle();
        // The wheel is moved to scroll offset 0 and then sent a lone ACTION_UP. After 200 ms of
        // looper time, the year label must already read 2017年, before the dialog is confirmed.
        wheel.scrollTo(0, 0);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("2017年", text(c, R.id.nianfen));
        // Confirming reloads the months: 2017 has three rows, and the first is 10月.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((RecyclerView) c.findViewById(R.id.recyclevies)).getAdapter().getItemCount() == 3; } });
        assertEquals("10月", row(shown(c, R.id.recyclevies), 0, R.id.r_name));
    }

    @Test
    public void qrInvite() {
        FunctActivity f = functions();
        // f_hyjhs opens the QR invite page, the same entry MeasurementsTest uses for the influence
        // list.
        tap(f, R.id.f_hyjhs);
        GEwmActivity q = next(f, GEwmActivity.class);
        // both pictures come from the server (Glide's drawables replace the placeholder)
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((ImageView) q.findViewById(R.id.ewm_img)).getDrawable() instanceof GlideDrawable
                && ((ImageView) q.findViewById(R.id.ewm_bj)).getDrawable() instanceof GlideDrawable; } });
    }

    @Test
    public void serviceOffer() {
        FunctActivity f = functions();
        tap(f, R.id.f_sjewm);
        CtcActivity c = next(f, CtcActivity.class);
        // The expected date is 15 days ahead: 15 * 24 * 3600 * 1000 = 1296000000 ms added to now,
        // formatted in the default time zone.
        String in15 = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis() + 15L * 24 * 3600 * 1000));
        assertEquals("预计收获时间 : " + in15, text(c, R.id.yjshsj));
        tap(c, R.id.l_hzfy);
        // l_hzfy opens the l_zong panel. Choosing i_qn then shows the toast and hides the panel
        // again.
        assertEquals(View.VISIBLE, c.findViewById(R.id.l_zong).getVisibility());
        tap(c, R.id.i_qn);
        assertEquals("点击了全年 99元", toast());
        assertEquals(View.GONE, c.findViewById(R.id.l_zong).getVisibility());
        // getGlobalVisibleRect returning true means at least part of qr_zhifu is on screen before
        // it is tapped.
        assertTrue(c.findViewById(R.id.qr_zhifu).getGlobalVisibleRect(new Rect()));
        tap(c, R.id.qr_zhifu);
        assertEquals("确认订单", text(next(c, COrderActivity.class), R.id.title_text));
    }
}
