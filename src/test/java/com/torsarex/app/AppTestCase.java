package com.torsarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.pay.PayStandIn;
import com.torsarex.server.MockServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the replacement server runs in-process on a free loopback port and the
 * app is pointed at it (app.server); helpers start screens, type, tap and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static MockServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockServer().start(0);
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Before
    public void signedOut() {
        CustomPreferences.clear(); // the preferences object outlives one test's application
    }

    /** Lets the requests a test started answer within it: an answer arriving later would run in the next test. */
    @After
    public void requestsAnswered() throws ReflectiveOperationException {
        Dispatcher calls = calls();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return calls.getRunningCallCount() + calls.getQueuedCallCount() == 0; } });
    }

    /** The app's HTTP client's dispatcher: the requests running and waiting. */
    protected static Dispatcher calls() throws ReflectiveOperationException {
        return client().getDispatcher();
    }

    /** The app's HTTP client. */
    protected static OkHttpClient client() throws ReflectiveOperationException {
        Field client = HttpComponent.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        return (OkHttpClient) client.get(null);
    }

    /** An accessory's details page, as the shop opens it. */
    protected static PeishiDetailsActivity accessory(String id) {
        Intent i = new Intent();
        i.putExtra("id", id);
        PeishiDetailsActivity details = start(PeishiDetailsActivity.class, i);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) details.findViewById(R.id.peishiname)).length() > 0; } });
        return details;
    }

    /** Runs the main looper until cond holds; answers arrive from the server on other threads. */
    protected static void waitFor(Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!cond.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending requests finish for a while (for answers that change nothing a test can wait on). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity asked to start next, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast, plain or the app's CustomToast. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null && t.getView().findViewById(R.id.textMsgTitle) != null)
            return ((TextView) t.getView().findViewById(R.id.textMsgTitle)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts of the latest dialog that is showing ("" when none is). */
    protected static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder b = new StringBuilder();
        texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** Signs in through the app's own request and keeps the user as the login screen does. */
    protected static UserInfoModel loginAs(String phone, String password) {
        final UserInfoModel[] user = new UserInfoModel[1];
        RequestApi.login(phone, password, new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                user[0] = model;
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onTokenFail() {
                throw new AssertionError("token");
            }
        });
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return user[0] != null; } });
        CustomPreferences.setUserInfo(user[0]);
        return user[0];
    }

    /** A default address of the user in the store (what the address list answers first). */
    protected static void defaultAddress(String userId) {
        server.db.insert("addresses", new JsonParser().parse(("{'userId':'" + userId + "','userName':'张先生','phone':'13800000000','province':'上海市',"
                + "'city':'上海市','county':'浦东新区','address':'世纪大道100号','postalCode':'200120','status':'1'}").replace('\'', '"')).getAsJsonObject());
    }

    /** The checkout the screen opened (the user with a default address); waits for its price. */
    protected static ConfirmOrderActivitys checkoutFrom(Activity from, String userId) {
        defaultAddress(userId);
        ConfirmOrderActivitys c = next(from, ConfirmOrderActivitys.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) c.findViewById(R.id.heji_value)).length() > 0; } });
        return c;
    }

    /**
     * The checkout's tail as a user does it: a note, WeChat, 去支付. Returns the user's newest order once
     * it holds the shown address; the note is on it, the stand-in answered unpaid and the price
     * charged is the order's.
     */
    protected static JsonObject payUnpaid(ConfirmOrderActivitys c, String userId) {
        type(c, R.id.liuyan_e, "周末送货");
        tap(c, R.id.pay_weixin);
        tap(c, R.id.goto_buy);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return PayStandIn.NOT_PAID.equals(toast()); } });
        String shown = ((TextView) c.findViewById(R.id.adress_value)).getText().toString();
        JsonObject[] order = new JsonObject[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (JsonObject o : server.db.rows("orders")) if (o.get("userId").getAsString().equals(userId)) order[0] = o;
                return order[0].get("address").getAsString().endsWith(shown);
            }
        });
        assertEquals("周末送货", order[0].get("mark").getAsString());
        assertEquals("0", order[0].get("status").getAsString());
        try {
            Field charged = ConfirmOrderActivitys.class.getDeclaredField("orderprice");
            charged.setAccessible(true);
            assertEquals(order[0].get("paymentPrice").getAsDouble(), (Double) charged.get(c), 0.001);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return order[0];
    }
}
