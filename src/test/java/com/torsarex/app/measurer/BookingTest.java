/*
 * Covers the measurer booking flow using the helpers from MeasurerCase. Tests pick a day and slot
 * on the time screen, confirm a shop or home visit, and read and review bookings on the two-tab
 * bookings screen. The day passed to day(...) is keyed to the weekday the chosen measurer rests,
 * and dates are formatted the way each screen shows them before comparing. myBookings and
 * reviewAMeasurer depend on the single finished booking already held by the server's subscribes
 * table.
 */
package com.torsarex.app.measurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MyYuYueActivity;
import com.torsarex.app.ui.activity.OptionActivity;
import com.torsarex.app.ui.activity.ServiceTimeSelectActivity;
import com.torsarex.app.ui.activity.SureYuYueActivity;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** H4-H7: pick a day and a slot, confirm the booking and see it, my bookings, review a measurer. */
public class BookingTest extends MeasurerCase {

    @Before
    public void signedIn() {
        loginAs(DEMO, DEMO_PWD);
    }

    /**
     * Day format used on the confirm screen and in booking rows. The confirm screen appends three
     * spaces and the slot, while a row appends one space and the start time.
     */
    static String ymd(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** The bookings page of a tab of the bookings screen. */
    static View page(MyYuYueActivity screen, int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void pickADayAndASlot() {
        ServiceTimeSelectActivity time = timeScreen("张师傅"); // 张师傅 rests on Sundays
        Calendar day = day(Calendar.SUNDAY, false);
        tapDay(time, day);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(time, R.id.resTime_text).equals("09:00-10:00"); } }); // the first slot is picked
        // The time screen shows the chosen day in its own year-month-day format, not ymd.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(day.getTime()), text(time, R.id.select_time_text));
        tap(time, R.id.ok);
        SureYuYueActivity sure = next(time, SureYuYueActivity.class);
        assertEquals("张师傅", text(sure, R.id.master_name_sure));
        assertEquals(ymd(day) + "   09:00-10:00", text(sure, R.id.data_sure));
        assertEquals("到店量体", text(sure, R.id.yuyue_method));
        // A shop visit hides the address field; the home-visit test fills it in.
        assertEquals(View.GONE, sure.findViewById(R.id.et_address).getVisibility());
    }

    @Test
    public void confirmTheBookingAndSeeIt() {
        ServiceTimeSelectActivity time = timeScreen("王师傅"); // 王师傅 rests on Mondays
        Calendar day = day(Calendar.MONDAY, false);
        tapDay(time, day);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(time, R.id.resTime_text).equals("09:00-10:00"); } });
        tap(time, R.id.rdoInfo); // a home visit
        tap(time, R.id.ok);
        SureYuYueActivity sure = next(time, SureYuYueActivity.class);
        assertEquals("上门量体", text(sure, R.id.yuyue_method));
        type(sure, R.id.ed_name, "周先生");
        type(sure, R.id.ed_tel, "13600000001");
        type(sure, R.id.et_address, "上海市徐汇区漕溪北路1号");
        tap(sure, R.id.ll_commit);
        // The bookings screen opens only after the server answers the commit, and the confirm
        // screen then finishes itself.
        MyYuYueActivity mine = nextAfterAnswer(sure, MyYuYueActivity.class);
        assertEquals("预约成功", toast());
        assertTrue(sure.isFinishing());

        View running = page(mine, 0);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return column(running, R.id.yuyue_recyclerView, R.id.item_yuyue, R.id.yuyue_name).contains("王师傅"); } });
        View row = rows(running, R.id.yuyue_recyclerView, R.id.item_yuyue).get(0);
        assertEquals(ymd(day) + " 09:00", text(row, R.id.tv_time));
        assertEquals("上门", text(row, R.id.yuyue_method));
        assertEquals("上海市徐汇区漕溪北路1号", text(row, R.id.yuyue_address));
        // The stored booking keeps the phone typed on the confirm screen, not the account's
        // number.
        JsonObject booked = server.db.find("subscribes", "quantityUserId", "3");
        assertEquals("13600000001", booked.get("phone").getAsString());
    }

    @Test
    public void myBookings() {
        MyYuYueActivity mine = start(MyYuYueActivity.class, new Intent());
        assertEquals("我的预约", text(mine, R.id.title_text));
        tap(mine, R.id.rdoInfo);
        // rdoInfo moves the pager to page 1, the finished bookings.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.yuyue_viewpager)).getCurrentItem());
        View done = page(mine, 1);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).size() == 1; } });
        View row = rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).get(0);
        assertEquals("张师傅", text(row, R.id.yuyue_name));
        assertEquals("2026-12-01 10:00", text(row, R.id.tv_time));
        assertEquals("到店", text(row, R.id.yuyue_method));
        assertEquals("上海市静安区南京西路1000号", text(row, R.id.yuyue_address));
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_tousu).getVisibility()); // review
    }

    @Test
    public void reviewAMeasurer() {
        MyYuYueActivity mine = start(MyYuYueActivity.class, new Intent());
        View done = page(mine, 1);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).size() == 1; } });
        rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).get(0).findViewById(R.id.text_tousu).performClick();
        OptionActivity review = next(mine, OptionActivity.class);
        assertEquals("评价量体师", text(review, R.id.title_text));
        type(review, R.id.editOpinion, "量体很专业，推荐！");
        tap(review, R.id.textSend);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return review.isFinishing(); } });
        assertEquals("评论成功", toast());
        // After a review the refreshed row disables its review button, so it cannot be reviewed
        // twice.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return !rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).isEmpty()
                && !rows(done, R.id.yuyue_recyclerView, R.id.item_yuyue).get(0).findViewById(R.id.text_tousu).isEnabled(); } });
        JsonObject c = server.db.find("comments", "content", "量体很专业，推荐！");
        assertEquals("1", c.get("quantityUserId").getAsString());
        // The booking's evaluate flag is no longer 0 once it has been reviewed.
        assertFalse(server.db.find("subscribes", "id", "1").get("evaluate").getAsInt() == 0);
    }
}
