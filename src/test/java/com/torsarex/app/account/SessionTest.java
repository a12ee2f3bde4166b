/*
 * Checks how screens react when the test server answers a request with an ended session or with a
 * body that is not JSON. The first test logs in, drops the user's tokens on the server and opens
 * the orders screen from the My tab, so the order request is rejected. The second points the
 * app.server property at an image endpoint for a single login attempt and restores it in finally,
 * so later tests reach the normal server.
 */
package com.torsarex.app.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.OrderActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** How the app meets the server's answers (ResultParser): an ended session, an unreadable reply. */
public class SessionTest extends AppTestCase {

    @Test
    public void anEndedSessionAsksToLogInAgain() {
        loginAs("13800000000", "abc12345");
        // The locally saved token stays, so the server rejects the order request that follows.
        server.db.dropTokens("1");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.my_order);
        OrderActivity orders = next(main, OrderActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains(orders.getString(R.string.token_fail_content)); } });

        // Confirming the session dialog must finish both the orders screen and the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orders.isFinishing());
        assertTrue(main.isFinishing());
        java.util.Set<String> started = new java.util.HashSet<>();
        // Drains every recorded start into a set, so the checks below do not depend on the order
        // in which the two screens were started.
        for (Intent i; (i = shadowOf(orders).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(MainActivity.class.getName())); // a fresh root, then the login screen
        assertTrue(started.contains(XLoginActivity.class.getName()));
    }

    @Test
    public void anUnreadableReplyIsAFailure() {
        System.setProperty("app.server", server.url() + "/img"); // answers a picture, not JSON
        try {
            Intent i = new Intent();
            i.putExtra("enter_activity", 0);
            XLoginActivity login = start(XLoginActivity.class, i);
            tap(login, R.id.mmdls);
            type(login, R.id.em_phone, "13800000000");
            type(login, R.id.em_mm, "abc12345");
            tap(login, R.id.logins);
            // The failure dialog shows the format error key, and the login screen must stay open.
            waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("error_format"); } });
            assertTrue(!login.isFinishing());
        } finally {
            System.setProperty("app.server", server.url());
        }
    }
}
