/*
 * Drives each screen into a refusal and checks both the message shown and that nothing was started
 * or stored. The refusals covered are no location, not signed in, no time picked, a rest day,
 * empty booking fields, a bad phone and an empty review. Most tests reach their screen through
 * MeasurerCase helpers such as profile and timeScreen, and they wait on list rows with waitFor
 * because server answers arrive later. Each ends with settle before reading the server's database,
 * so a request that arrives late would still be caught by the check.
 */
package com.torsarex.app.measurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.ui.activity.MasterSearchActivity;
import com.torsarex.app.ui.activity.MyYuYueActivity;
import com.torsarex.app.ui.activity.OptionActivity;
import com.torsarex.app.ui.activity.ServiceTimeSelectActivity;
import com.torsarex.app.ui.activity.SureYuYueActivity;
import com.torsarex.app.ui.xf.ExperencelDetailsActivity;
import com.torsarex.app.ui.xfragment.ExperienceListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** The checks the measurer, booking and store screens make, and the screens without a location. */
public class ChecksTest extends MeasurerCase {

    @Test
    public void withoutALocationMeasurersComeUnsortedAndStoresNotAtAll() {
        // Clears the position set before the test, so both list screens run as if the device had
        // no location.
        notLocated();
        MasterSearchActivity search = start(MasterSearchActivity.class, new Intent());
        // Waits for all three measurers to be listed; with no position, every row's distance text
        // stays blank, as the next checks show.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(search, R.id.master_recyclerView, R.id.master_item).size() == 3; } });
        assertEquals("定位失败", text(search, R.id.master_serarch_textdistance));
        assertEquals(Arrays.asList("", "", ""), column(search, R.id.master_recyclerView, R.id.master_item, R.id.text_distance));

        // Unlike the measurer list, the store list loads no rows at all when there is no position.
        ExperienceListActivity stores = start(ExperienceListActivity.class, new Intent());
        // Settles first, so the emptiness check cannot pass merely because the answer has not
        // arrived yet.
        settle();
        assertEquals("定位失败", text(stores, R.id.master_serarch_textdistance));
        assertTrue(rows(stores, R.id.master_recyclerView, R.id.master_item).isEmpty());
    }

    @Test
    public void bookingAsksToLogInFirst() {
        MasterActivity master = profile("张师傅");
        // Not signed in, the booking button only raises a login prompt dialog; settle lets any
        // pending start happen before the check that none did.
        tap(master, R.id.btn_yuyue);
        assertTrue(dialog().contains("您没有登陆"));
        settle();
        assertNull(shadowOf(master).getNextStartedActivity());
    }

    @Test
    public void timeScreenWantsASlotAndAWorkingDay() {
        loginAs(DEMO, DEMO_PWD);
        ServiceTimeSelectActivity time = timeScreen("张师傅");
        // Confirming before any day is chosen gives the choose-a-time toast.
        tap(time, R.id.ok);
        assertEquals("请选择时间", toast());

        // A weekday that is not Sunday shows the measurer's first slot, while a Sunday shows the
        // rest text and confirming on it is refused.
        tapDay(time, day(Calendar.SUNDAY, false));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(time, R.id.resTime_text).equals("09:00-10:00"); } });
        tapDay(time, day(Calendar.SUNDAY, true)); // 张师傅 rests on Sundays
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(time, R.id.resTime_text).equals("量体师休息"); } });
        tap(time, R.id.ok);
        assertEquals("请更换日期", toast());
        // a slot picked from the wheel, which still lists the working day's slots, books nothing either
        ((ViewGroup) time.findViewById(R.id.picker_birthday)).getChildAt(0).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("09:00-10:00", text(time, R.id.resTime_text));
        // Even with a slot text showing, confirming on a rest day starts no screen.
        tap(time, R.id.ok);
        assertNull(shadowOf(time).getNextStartedActivity());
    }

    @Test
    public void bookingFormWantsNamePhoneAndForAHomeVisitAnAddress() {
        loginAs(DEMO, DEMO_PWD);
        ServiceTimeSelectActivity time = timeScreen("李师傅"); // 李师傅 rests at weekends
        // day(SATURDAY, false) gives the first day after today that is not a Saturday, which can
        // be a Sunday, so the loop steps on to Monday; e.g. on a Friday the helper returns Sunday
        // and the loop moves it to Monday.
        Calendar day = day(Calendar.SATURDAY, false);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) day.add(Calendar.DATE, 1);
        tapDay(time, day);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(time, R.id.resTime_text).equals("10:00-11:00"); } });
        // The option tapped here is the one that later makes the form demand an address.
        tap(time, R.id.rdoInfo);
        tap(time, R.id.ok);
        SureYuYueActivity sure = next(time, SureYuYueActivity.class);
        // Each commit is refused on the first empty field in turn: name, then phone, then address.
        tap(sure, R.id.ll_commit);
        assertEquals(sure.getString(R.string.yuyuerenkong), toast());
        type(sure, R.id.ed_name, "孙先生");
        tap(sure, R.id.ll_commit);
        assertEquals(sure.getString(R.string.yuyuedianhuakong), toast());
        type(sure, R.id.ed_tel, "13600000002");
        tap(sure, R.id.ll_commit);
        assertEquals(sure.getString(R.string.dizhikong), toast());
        // Nothing may reach the subscribes table under the phone typed above.
        settle();
        assertNull(server.db.find("subscribes", "phone", "13600000002"));
    }

    @Test
    public void visitDialogWantsANameAndAGoodPhone() {
        loginAs(DEMO, DEMO_PWD);
        ExperienceListActivity stores = start(ExperienceListActivity.class, new Intent());
        // Waits for both stores, then opens the second; the name field confirms the store's
        // details have loaded.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(stores, R.id.master_recyclerView, R.id.master_item).size() == 2; } });
        rows(stores, R.id.master_recyclerView, R.id.master_item).get(1).performClick();
        ExperencelDetailsActivity store = next(stores, ExperencelDetailsActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(store, R.id.ed_name).equals("陆家嘴体验店"); } });
        tap(store, R.id.btn_yuyue);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog checks the phone for emptiness before the name, then refuses a seven-digit
        // number as malformed, and it stays open throughout.
        StoreTest.book(d, "", "");
        assertEquals("预约人手机号为空,请重新填写", toast());
        StoreTest.book(d, "", "13500000002");
        assertEquals("预约人姓名为空,请重新填写", toast());
        StoreTest.book(d, "吴先生", "1350000");
        assertEquals("预约人手机号格式不正确,请输入正确手机号", toast());
        assertTrue(d.isShowing());
        settle();
        assertNull(server.db.find("storeVisits", "userName", "吴先生"));
    }

    @Test
    public void aReviewMustHaveText() {
        loginAs(DEMO, DEMO_PWD);
        MyYuYueActivity mine = start(MyYuYueActivity.class, new Intent());
        // Waits until the page that BookingTest.page returns for index 1 shows the user's one
        // booking, then opens its review screen.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(BookingTest.page(mine, 1), R.id.yuyue_recyclerView, R.id.item_yuyue).size() == 1; } });
        rows(BookingTest.page(mine, 1), R.id.yuyue_recyclerView, R.id.item_yuyue).get(0).findViewById(R.id.text_tousu).performClick();
        OptionActivity review = next(mine, OptionActivity.class);
        // Sending an empty review is refused, and after settling the booking's evaluate field is
        // still 0.
        tap(review, R.id.textSend);
        assertEquals("输入信息不能为空", toast());
        settle();
        assertEquals(0, server.db.find("subscribes", "id", "1").get("evaluate").getAsInt());
    }
}
