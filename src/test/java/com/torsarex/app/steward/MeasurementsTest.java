/*
 * Exercises the measurement and report screens against the test server: the short measurement page
 * and its empty state, the full page with body-shape flags and the downloaded report sound, a page
 * torn down while its request is held, the web report, and the influence and gift lists. Each
 * screen is reached as a user would reach it, by logging in, switching MainActivity to its last
 * tab and tapping through; myPage, myData and text shorten that path.
 * leavingBeforeTheMeasurementsArrive adds an OkHttp interceptor to the shared client, then removes
 * it and releases its latch in every case, so later requests are not blocked.
 */
package com.torsarex.app.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.GEwmActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MyDataActivity;
import com.torsarex.app.ui.xf.MyDatasActivity;
import com.torsarex.app.ui.xf.ReportsActivity;
import com.torsarex.app.ui.xfragment.FunctActivity;
import com.torsarex.app.ui.xfragment.GifActivity;
import com.torsarex.app.ui.xfragment.InfluenceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** I1-I4: my measurements, the image report with its spoken part, the report page, influence and gift lists. */
public class MeasurementsTest extends AppTestCase {

    /** The app from its start, on the My tab (the last tab). */
    static MainActivity myPage() {
        MainActivity main = start(MainActivity.class, new Intent());
        LinearLayout tabs = main.findViewById(R.id.linTabs);
        // The last child of linTabs is the My tab; clicking it switches MainActivity to that tab.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        return main;
    }

    /** 我的数据, through the My tab's 我的资料 entry. */
    private MyDatasActivity myData(String phone) {
        // All accounts here share one password; the phone number alone picks whose data the server
        // returns.
        loginAs(phone, "abc12345");
        MainActivity main = myPage();
        tap(main, R.id.mydata);
        return next(main, MyDatasActivity.class);
    }

    private MyDatasActivity myData() {
        return myData("13800000000");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myMeasurementsAreShown() {
        MyDatasActivity a = myData();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(a, R.id.height).contains("176"); } });
        assertEquals("体重：72 kg", text(a, R.id.weight));
        assertEquals("肩宽：46 cm", text(a, R.id.jiankuan));
        // The empty note must be hidden once measurements have arrived.
        assertEquals(View.GONE, a.findViewById(R.id.text_empty).getVisibility());
    }

    @Test
    public void withoutMeasurementsTheEmptyNoteShows() {
        MyDatasActivity a = myData("15624680001");
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return a.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE; } });
        // With no measurements, the height field stays empty instead of showing a label without a
        // number.
        assertEquals("", text(a, R.id.height));
    }

    @Test
    public void imageReportDownloadsAndPlaysItsSound() throws Exception {
        // External storage is marked as mounted so that the report sound can be written to its
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyDatasActivity my = myData();
        tap(my, R.id.title_right_text);
        MyDataActivity a = next(my, MyDataActivity.class);
        // first tab: the measurements, all of them
        assertEquals("测量数据", text(a, R.id.rdoTroduce));
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(a, R.id.datuiwei).contains("58"); } });
        assertEquals("膝围：40 cm", text(a, R.id.xiwei));
        LinearLayout shape = a.findViewById(R.id.ll_special); // the body-shape flags set to "1", under their heading
        assertEquals("挺胸", ((TextView) shape.getChildAt(0)).getText().toString());
        // The second flag view and the ll_textsp heading must both be actually shown, not just
        // present.
        assertTrue(shape.getChildAt(1).isShown() && a.findViewById(R.id.ll_textsp).isShown());
        assertTrue(a.findViewById(R.id.height).getGlobalVisibleRect(new Rect())); // on screen, not squeezed out
        // second tab: the report; its sound is fetched from the server and kept on the card
        tap(a, R.id.rdoInfo);
        assertEquals("形象报告", text(a, R.id.rdoInfo));
        File sound = new File(Environment.getExternalStorageDirectory(), "ixiansheng/report_1.wav");
        // The reference size is read straight from the server, so the wait below ends only once
        // the whole file has been written.
        long size = read(new URL(server.url() + "/files/report_1.wav").openStream()).length;
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return a.findViewById(R.id.xx_l).getVisibility() == View.VISIBLE && sound.length() == size; } });
        // Worked example: a 16044-byte file gives (16044 - 44) * 1000 / 8000 = 2000 ms, which the
        // player shadow then reports as the duration for any source.
        int ms = (int) ((size - 44) * 1000 / 8000); // 8 kHz, 8 bit, mono after a 44-byte header
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() { @Override public ShadowMediaPlayer.MediaInfo get(DataSource ds) { return new ShadowMediaPlayer.MediaInfo(ms, 0); } });
        tap(a, R.id.yin_bf);
        // The expected 00:02 ties the end-time label to the duration that the shadow reports.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(a, R.id.yin_jssj).equals("00:02"); } });
        tap(a, R.id.yin_jin); // ten seconds on would pass the end
        // Skipping ahead past the end is refused with this toast instead of a seek.
        assertEquals("已经不可 快进", toast());
    }

    @Test
    public void leavingBeforeTheMeasurementsArrive() throws Exception {
        MyDatasActivity my = myData();
        tap(my, R.id.title_right_text);
        // The latch holds every request made through this client until the page has been
        // destroyed.
        final CountDownLatch left = new CountDownLatch(1);
        Interceptor hold = new Interceptor() { // answers reach the app only after the user left
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    left.await();
                } catch (InterruptedException e) {
                    // Interruption is turned into an IOException, the checked exception intercept
                    // is allowed to throw, so the call fails like a network error.
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            }
        };
        // In OkHttp 2 this list belongs to the client and can be changed, so the hold applies to
        // requests the app makes during this test.
        List<Interceptor> interceptors = client().interceptors();
        interceptors.add(hold);
        try {
            // Built from the intent that MyDatasActivity started and run through setup, so the
            // page's request starts and then blocks in the interceptor.
            ActivityController<MyDataActivity> data = Robolectric.buildActivity(MyDataActivity.class, shadowOf(my).getNextStartedActivity()).setup();
            data.pause().stop().destroy();
        } finally {
            // Both steps run in finally, so even a failure frees the blocked call; the hold is
            // removed before the release, which leaves the client as it was.
            interceptors.remove(hold);
            left.countDown();
        }
        Dispatcher calls = calls();
        // Polls the dispatcher until no call is running or queued, so the held answer has come
        // back before the looper is run.
        while (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle(); // the answer reaches the page that is gone
    }

    @Test
    public void reportPageLoadsTheUsersReport() throws Exception {
        MyDatasActivity my = myData();
        tap(my, R.id.title_right_text);
        MyDataActivity data = next(my, MyDataActivity.class);
        tap(data, R.id.rdoInfo);
        tap(data, R.id.yuyue_report);
        ReportsActivity a = next(data, ReportsActivity.class);
        // The WebView loads nothing for real; its shadow records the URL the page asked for.
        String url = shadowOf((WebView) a.findViewById(R.id.webwiew)).getLastLoadedUrl();
        assertTrue(url, url.contains("user!request.action?data="));
        // the page the WebView asks for, from the replacement server
        String page = new String(read(new URL(url.replaceFirst("^[^:/]+://[^/]+", server.url())).openStream()), "UTF-8");
        assertTrue(page, page.contains("演示用户的形象报告") && page.contains("<td>身高</td><td>176 cm</td>"));
        tap(a, R.id.fanhui);
        assertTrue(a.isFinishing());
    }

    @Test
    public void influenceAndGiftLists() {
        loginAs("13900000000", "abc12345");
        MainActivity main = myPage();
        tap(main, R.id.moreFunct);
        FunctActivity f = next(main, FunctActivity.class);
        tap(f, R.id.f_hyjhs);
        GEwmActivity qr = next(f, GEwmActivity.class);
        tap(qr, R.id.ewm_yxl);
        InfluenceActivity inf = next(qr, InfluenceActivity.class);
        RecyclerView list = inf.findViewById(R.id.master_recyclerView);
        // The test waits on the adapter count rather than on child views, because rows exist as
        // views only after the measure and layout below.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 4; } }); // three members and the 没有更多了 row
        list.measure(0, 0);
        // An unspecified measure followed by a fixed 480 by 2000 layout makes the RecyclerView
        // create its row views, so getChildAt can read them.
        list.layout(0, 0, 480, 2000);
        assertEquals("赵先生", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("15624680001", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());

        tap(qr, R.id.ewm_lw);
        GifActivity gif = next(qr, GifActivity.class);
        RecyclerView gifts = gif.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return gifts.getAdapter() != null; } });
        gifts.measure(0, 0);
        gifts.layout(0, 0, 480, 2000);
        assertEquals(4, gifts.getAdapter().getItemCount()); // the 立即领取 header, then the three members
        assertTrue(gifts.getChildAt(0).findViewById(R.id.g_ljlq) != null);
        assertEquals("赵先生", ((TextView) gifts.getChildAt(1).findViewById(R.id.gift_name)).getText().toString());
        // Child 3 is the last of the three members, after the header at child 0.
        assertEquals("孙先生", ((TextView) gifts.getChildAt(3).findViewById(R.id.gift_name)).getText().toString());
    }

    /**
     * InputStream.read into a non-empty buffer returns at least one byte or -1, so the loop's > 0
     * test stops only at the end of the stream.
     */
    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        in.close();
        return b.toByteArray();
    }
}
