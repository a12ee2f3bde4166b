/*
 * Tests the login screen as a signed-out user reaches it: MainActivity, pager page 4, the login
 * link, then the confirm in the login dialog. From there each test logs in by password or SMS
 * code, binds a phone after a WeChat sign-in, registers, or resets a password, and checks toasts,
 * dialogs and the stored user. Codes are read from the server's store by phone and type once the
 * send button's countdown has disabled it. The demo account must already exist in the store; the
 * reset test puts its old password back so that other tests still work, whatever the order.
 */
package com.torsarex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.BindMobileActivity;
import com.torsarex.app.ui.activity.ForgetPwdActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.RegisterActivity;
import com.torsarex.app.ui.activity.RegisterprotocolActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

/** A1-A5: the login screen (opened as the login prompt opens it) and the screens it leads to. */
public class LoginTest extends AppTestCase {
    /**
     * The demo account the server's store must already hold; these tests do not insert it.
     */
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    /** From the start: the My tab, its login link, the "please log in" confirm, the login screen. */
    private XLoginActivity loginScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.textLogin);
        // Tapping the link while signed out shows this prompt instead of opening a screen.
        assertTrue(dialog().contains("未登录，请先登录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, XLoginActivity.class);
    }

    /** Taps the code button and waits until the screen has the code (its countdown runs). */
    private String askCode(android.app.Activity screen, int button, String phone, String type) {
        tap(screen, button);
        // Returns only once the store holds the code and the button is disabled, so the request
        // has come back to the screen.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.code(phone, type) != null && !screen.findViewById(button).isEnabled(); } });
        return server.db.code(phone, type);
    }

    @Test
    public void logInWithPassword() {
        XLoginActivity login = loginScreen();
        // Switches the screen to password login before the password fields are used.
        tap(login, R.id.mmdls);
        type(login, R.id.em_phone, DEMO);
        type(login, R.id.em_mm, "wrong123");
        tap(login, R.id.logins);
        // The server refuses the wrong password, the screen shows it in a dialog, and no user is
        // stored.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("密码错误"); } });
        assertNull(CustomPreferences.getUserInfo());

        type(login, R.id.em_mm, DEMO_PWD);
        tap(login, R.id.logins);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return CustomPreferences.getUserInfo() != null; } });
        assertEquals(DEMO, CustomPreferences.getUserInfo().getAccountNo());
        assertEquals(login.getString(R.string.dengluchenggong), toast());
        // A successful login also closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginChecksItsInputFirst() {
        XLoginActivity login = loginScreen();
        tap(login, R.id.mmdls);
        tap(login, R.id.logins);
        // Checks run in order: empty phone, empty password, password format, phone format. Each
        // step fixes or fills only the field the previous toast named.
        assertEquals(login.getString(R.string.shoujikong), toast());
        type(login, R.id.em_phone, DEMO);
        tap(login, R.id.logins);
        assertEquals(login.getString(R.string.mimakong), toast());
        // "ab 12" fails the format check: it holds a space and has only five characters.
        type(login, R.id.em_mm, "ab 12");
        tap(login, R.id.logins);
        assertEquals(login.getString(R.string.mimanumber), toast());
        type(login, R.id.em_phone, "12345");
        type(login, R.id.em_mm, DEMO_PWD);
        tap(login, R.id.logins);
        assertEquals(login.getString(R.string.shoujigeshicuowu), toast());
    }

    @Test
    public void logInWithSmsCode() {
        XLoginActivity login = loginScreen();
        type(login, R.id.e_haoma, DEMO);
        String code = askCode(login, R.id.yanzheng_code, DEMO, "0");
        // A code sure to be wrong: 000000, or 111111 when the real code happens to be 000000.
        type(login, R.id.e_yzm, "000000".equals(code) ? "111111" : "000000");
        tap(login, R.id.logins);
        // The toast is read right after the tap, with no waiting.
        assertEquals("验证码不正确", toast());

        type(login, R.id.e_yzm, code);
        tap(login, R.id.logins);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return CustomPreferences.getUserInfo() != null; } });
        assertEquals(DEMO, CustomPreferences.getUserInfo().getAccountNo());
    }

    @Test
    public void thirdPartyLoginBindsAPhone() {
        XLoginActivity login = loginScreen();
        tap(login, R.id.imgLoginWeixin); // the sign-in service answers cancelled: nothing happens
        // settle() is used because a cancelled sign-in changes nothing a test could wait on.
        settle();
        assertNull(CustomPreferences.getUserInfo());

        // The next WeChat sign-in answers with this id and name, and the app then opens the bind
        // screen.
        UMShareAPI.setNextIdentityForTest("wx-7", "微信用户", "");
        tap(login, R.id.imgLoginWeixin);
        settle();
        BindMobileActivity bind = next(login, BindMobileActivity.class);
        type(bind, R.id.editPhoneNum, "13900000007");
        type(bind, R.id.editPassword, "pass1234");
        // The bind screen's code is stored under type "3".
        type(bind, R.id.editVerityCode, askCode(bind, R.id.btnVerityCode, "13900000007", "3"));
        tap(bind, R.id.textBind);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return CustomPreferences.getUserInfo() != null; } });
        assertEquals("13900000007", CustomPreferences.getUserInfo().getAccountNo());
        assertEquals(bind.getString(R.string.bind_success), toast());
    }

    @Test
    public void registerAfterReadingTheAgreement() {
        XLoginActivity login = loginScreen();
        tap(login, R.id.regiters);
        RegisterActivity reg = next(login, RegisterActivity.class);
        tap(reg, R.id.agreelayout);
        RegisterprotocolActivity protocol = next(reg, RegisterprotocolActivity.class);
        // The agreement opens over the register screen, which stays alive, so the test goes on
        // typing into it.
        assertTrue(((TextView) protocol.findViewById(R.id.protocol_content)).getText().toString().contains("用户协议"));

        type(reg, R.id.e_haoma, "13700000001");
        type(reg, R.id.e_yzm, askCode(reg, R.id.yanzheng_code, "13700000001", "1"));
        type(reg, R.id.e_password, "newpass1");
        tap(reg, R.id.r_zhuce);
        // With the agree box unticked, registering stops at the yueduxieyitixing dialog.
        assertTrue(dialog().contains(reg.getString(R.string.yueduxieyitixing)));

        ((CheckBox) reg.findViewById(R.id.tongyi_selectbox)).setChecked(true);
        tap(reg, R.id.r_zhuce);
        // Success finishes the register screen, stores the new user and starts MainActivity.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return reg.isFinishing(); } });
        assertEquals("13700000001", CustomPreferences.getUserInfo().getAccountNo());
        next(reg, MainActivity.class);
    }

    @Test
    public void resetAForgottenPassword() {
        XLoginActivity login = loginScreen();
        tap(login, R.id.mmdls);
        tap(login, R.id.t_wjmm);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.e_haoma, DEMO);
        type(forget, R.id.e_yzm, askCode(forget, R.id.yanzheng_code, DEMO, "2"));
        // Sixty one-second steps of the looper clock run the countdown to its end, so the code
        // button is enabled again.
        for (int s = 0; s < 60; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the countdown ends
        assertTrue(forget.findViewById(R.id.yanzheng_code).isEnabled());
        type(forget, R.id.e_password, "reset999");
        type(forget, R.id.e_epassword, "reset998");
        tap(forget, R.id.r_queren);
        // The mismatch is caught on the screen and shown as a dialog.
        assertTrue(dialog().contains(forget.getString(R.string.notsame)));

        type(forget, R.id.e_epassword, "reset999");
        tap(forget, R.id.r_queren);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return forget.isFinishing(); } });
        assertEquals(forget.getString(R.string.xiugaimimachenggong), toast());
        loginAs(DEMO, "reset999");
        // Puts DEMO_PWD back in the store so that tests run after this one can still log in with
        // it.
        server.db.find("users", "accountNo", DEMO).addProperty("password", DEMO_PWD);
    }
}
