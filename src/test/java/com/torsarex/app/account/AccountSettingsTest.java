/*
 * Each test makes a new signed-in user, opens the My tab and walks to a settings, profile or FAQ
 * screen. It then checks both the screen (toasts, dialog texts, visibility, opened screens) and
 * the server's store (codes, user rows, feedback rows). Codes are read back from the store by
 * phone and type. Before typing a code, a test waits until the store holds one and the send button
 * is disabled. Password and phone changes end with the stored user cleared and the login screen
 * opened, after which the test signs in again with the new data.
 */
package com.torsarex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.config.AppConstants;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.AboutUsActivity;
import com.torsarex.app.ui.activity.AnswerActivity;
import com.torsarex.app.ui.activity.OptionActivity;
import com.torsarex.app.ui.activity.PersonInfoActivity;
import com.torsarex.app.ui.activity.QuestionActivity;
import com.torsarex.app.ui.activity.RevisePhoneActivity;
import com.torsarex.app.ui.activity.SettingActivity;
import com.torsarex.app.ui.activity.UpdateDetial;
import com.torsarex.app.ui.activity.UpdatePswActivity;
import com.torsarex.app.ui.xfragment.TishiActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** A6, A7, A9-A11, A13: settings, profile and FAQ screens, reached from the app's start through the My tab. */
public class AccountSettingsTest extends AccountCase {
    /**
     * Reached through the My tab's gr_sz entry, so every test that uses it also covers that
     * navigation.
     */
    private SettingActivity settings() {
        return fromMyPage(R.id.gr_sz, SettingActivity.class);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        String phone = signedInUser("oldpass1");
        SettingActivity settings = settings();
        tap(settings, R.id.update_pwd);
        UpdatePswActivity psw = next(settings, UpdatePswActivity.class);
        tap(psw, R.id.btnVerityCode);
        // Both must hold: the store has a code for this phone under type "2", and the button is
        // disabled.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.code(phone, "2") != null && !psw.findViewById(R.id.btnVerityCode).isEnabled(); } });
        type(psw, R.id.etOldPsw, "oldpass1");
        type(psw, R.id.editVerityCode, server.db.code(phone, "2"));
        type(psw, R.id.etNewPsw, "newpass2");
        type(psw, R.id.etVerifyPsw, "newpass2");
        tap(psw, R.id.tvCommit);
        // Success shows as the stored user being cleared, which means the app signed out.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return CustomPreferences.getUserInfo() == null; } });
        assertTrue(dialog().contains("修改成功，请重新登录"));
        // Fails unless the app opened the login screen after signing out.
        opened(XLoginActivity.class);
        // Logging in with the new password shows that the server saved it.
        loginAs(phone, "newpass2");
        assertEquals(phone, CustomPreferences.getUserInfo().getAccountNo());
    }

    @Test
    public void passwordChangeChecksItsInputFirst() {
        signedInUser("oldpass1");
        // Started directly, without sending a code, so the screen's own checks run before any
        // request.
        UpdatePswActivity psw = start(UpdatePswActivity.class, new Intent());
        tap(psw, R.id.tvCommit);
        // Each tap shows the toast of the first failing check. Filling one field at a time walks
        // through them in order: old password, code, new password length, then match.
        assertEquals(psw.getString(R.string.mimakong_yuan), toast());
        type(psw, R.id.etOldPsw, "oldpass1");
        tap(psw, R.id.tvCommit);
        assertEquals(psw.getString(R.string.yanzhengma_null), toast());
        type(psw, R.id.editVerityCode, "123456");
        type(psw, R.id.etNewPsw, "abc");
        tap(psw, R.id.tvCommit);
        // A three-character new password is refused by the length check.
        assertEquals(psw.getString(R.string.mimanumber_xin), toast());
        type(psw, R.id.etNewPsw, "newpass2");
        type(psw, R.id.etVerifyPsw, "newpass3");
        tap(psw, R.id.tvCommit);
        assertEquals(psw.getString(R.string.notsame), toast());
        type(psw, R.id.etVerifyPsw, "newpass2");
        tap(psw, R.id.tvCommit); // a code never sent: the server refuses, the user stays
        // The refusal arrives only after the request returns, so it is waited for, not read right
        // away.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("验证码不正确"); } });
        assertNotNull(CustomPreferences.getUserInfo());
    }

    @Test
    public void changePhone() {
        String phone = signedInUser("pass1234");
        SettingActivity settings = settings();
        tap(settings, R.id.update_tel);
        RevisePhoneActivity revise = next(settings, RevisePhoneActivity.class);
        assertTrue(((TextView) revise.findViewById(R.id.old_number_tv)).getText().toString().contains(phone));
        // A seven-digit number fails the phone check before any request, so the toast is there at
        // once.
        type(revise, R.id.etPhone, "1350000");
        tap(revise, R.id.tvGetCode);
        assertEquals("请输入正确的手机号码", toast());

        String newPhone = "13511112222";
        type(revise, R.id.old_password, "pass1234");
        type(revise, R.id.etPhone, newPhone);
        tap(revise, R.id.tvGetCode);
        // The code goes to the new number and is stored under type "4".
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.code(newPhone, "4") != null && !revise.findViewById(R.id.tvGetCode).isEnabled(); } });
        tap(revise, R.id.tvSave);
        // Saving without a code is refused before any request is sent.
        assertEquals("请输入验证码", toast());
        type(revise, R.id.etCode, server.db.code(newPhone, "4"));
        tap(revise, R.id.tvSave);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return CustomPreferences.getUserInfo() == null; } });
        opened(XLoginActivity.class);
        // No user row keeps the old number; the account now answers to the new one.
        assertNull(server.db.find("users", "accountNo", phone));
        loginAs(newPhone, "pass1234");
    }

    @Test
    public void clearCacheAndAboutUs() throws Exception {
        signedInUser("pass1234");
        // With storage reported as mounted, the clear step works on the files under ROOT_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A file that the clear step must delete.
        File cached = new File(AppConstants.ROOT_PATH, "Images/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        SettingActivity settings = settings();
        tap(settings, R.id.clear);
        // The confirmation dialog shows the clearcachecontentt text before anything is deleted.
        assertTrue(dialog().contains(settings.getString(R.string.clearcachecontentt)));
        confirmDialog();
        // The file is already gone right after confirming, before the success dialog appears.
        assertFalse(cached.exists());
        // Advances the looper clock by 1.6 s so that the success dialog, which appears only later,
        // is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(dialog().contains(settings.getString(R.string.qingchuchenggong)));
        confirmDialog();

        tap(settings, R.id.about_us);
        assertEquals("关于我们", title(next(settings, AboutUsActivity.class)));
        tap(settings, R.id.wenxin);
        next(settings, TishiActivity.class);
        tap(settings, R.id.update);
        // The update check answers with a toast rather than opening a screen.
        assertEquals("已经是最新版本了1.0", toast());
    }

    @Test
    public void clearCacheWithoutStorageSaysSo() {
        signedInUser("pass1234");
        // With storage reported as removed, confirming ends in the sdbucunzai toast instead of a
        // deletion.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SettingActivity settings = settings();
        tap(settings, R.id.clear);
        confirmDialog();
        assertEquals(settings.getString(R.string.sdbucunzai), toast());
    }

    @Test
    public void sendFeedback() {
        signedInUser("pass1234");
        SettingActivity settings = settings();
        tap(settings, R.id.comments_us);
        OptionActivity option = next(settings, OptionActivity.class);
        assertEquals("反馈", title(option));
        tap(option, R.id.textSend);
        assertEquals("输入信息不能为空", toast());
        // The empty send wrote nothing to the store.
        assertTrue(server.db.rows("feedback").isEmpty());

        type(option, R.id.editOpinion, "希望增加更多尺码");
        tap(option, R.id.textSend);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("反馈成功"); } });
        // The first feedback row holds exactly the typed text.
        assertEquals("希望增加更多尺码", server.db.rows("feedback").get(0).get("content").getAsString());
    }

    @Test
    public void faqAnswerOpens() {
        signedInUser("pass1234");
        QuestionActivity faq = fromMyPage(R.id.person_setting, QuestionActivity.class);
        View promise = faq.findViewById(R.id.da_wenxin);
        // The answer starts hidden, and the tap on cn shows it.
        assertEquals(View.GONE, promise.getVisibility());
        tap(faq, R.id.cn);
        assertEquals(View.VISIBLE, promise.getVisibility());

        tap(faq, R.id.wen_er);
        // wen_er toggles da_ers: the first tap hides it and the second shows it again.
        assertEquals(View.GONE, faq.findViewById(R.id.da_ers).getVisibility());
        tap(faq, R.id.wen_er);
        tap(faq, R.id.da_ers);
        AnswerActivity answer = next(faq, AnswerActivity.class);
        assertEquals("什么是量化美学", title(answer));
        // The answer screen shows only the answer that was tapped and hides the first one.
        assertEquals(View.VISIBLE, answer.findViewById(R.id.da_er).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.da_yi).getVisibility());
    }
}
