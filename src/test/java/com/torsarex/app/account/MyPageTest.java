/*
 * Drives the My tab of MainActivity under Robolectric against the in-process test server exposed
 * as server, checking both the screens and the server's stored rows. Each test logs in or stays
 * logged out, opens the My page, taps a view by id and follows the activity that starts. Where a
 * screen is started for a result, the test starts the child itself from the recorded intent and
 * hands its result back to the parent with receiveResult, because Robolectric delivers no result
 * on its own. Background replies are awaited by polling with waitFor until a view or the saved
 * user info changes.
 */
package com.torsarex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.BindPhoneActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.PersonInfoActivity;
import com.torsarex.app.ui.activity.SettingActivity;
import com.torsarex.app.ui.activity.UpdateDetial;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.ValidateUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** A8, A11, A12 on the My page itself: the launcher's tab "我的". */
public class MyPageTest extends AccountCase {
    /**
     * The demo account's phone and password for loginAs; the phone is also what the profile's
     * tvPhone must show.
     */
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    /**
     * Reads the My page's user name label; tests compare it with the saved user info and poll it
     * after an edit.
     */
    private static String name(Activity main) {
        return ((TextView) main.findViewById(R.id.textUserName)).getText().toString();
    }

    @Test
    public void loggedOutTapAsksToLogIn() {
        // With no saved user the header shows the login link and hides the personal block, so the
        // settings entry stops at a login prompt instead of opening SettingActivity.
        MainActivity main = myPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.textLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linPersonalInfo).getVisibility());
        tap(main, R.id.gr_sz);
        assertTrue(dialog().contains("未登录，请先登录"));
        confirmDialog();
        opened(XLoginActivity.class);
    }

    @Test
    public void logOutShowsTheLoginPrompt() {
        loginAs(DEMO, DEMO_PWD);
        // Kept before logging out so the server's token table can be checked afterwards: logout
        // must remove the server row, not only clear the local copy.
        String token = CustomPreferences.getUserInfo().getToken();
        MainActivity main = myPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linPersonalInfo).getVisibility());
        assertEquals(CustomPreferences.getUserInfo().getUserName(), name(main));
        tap(main, R.id.gr_sz);
        SettingActivity settings = opened(SettingActivity.class);
        tap(settings, R.id.logout);
        assertTrue(dialog().contains(settings.getString(R.string.quedingzhuxiao)));
        confirmDialog();
        // The logout request answers off the main thread, so the test polls until the success
        // dialog appears before confirming it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains(settings.getString(R.string.zhuxiaodengluchenggong)); } });
        confirmDialog();
        assertNull(CustomPreferences.getUserInfo());
        assertEquals("退出成功", toast());
        assertNull(server.db.userByToken(token));
        assertTrue(main.isFinishing() && settings.isFinishing()); // event -1 closes every screen; the app starts afresh
        // Once every screen has finished, a new MainActivity is started, and it must show the
        // logged-out header again.
        MainActivity again = opened(MainActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.textLogin).getVisibility());
    }

    @Test
    public void editedNameShowsOnTheMyPage() {
        loginAs(DEMO, DEMO_PWD);
        MainActivity main = myPage();
        tap(main, R.id.imgHead);
        PersonInfoActivity info = opened(PersonInfoActivity.class);
        assertEquals(DEMO, ((TextView) info.findViewById(R.id.tvPhone)).getText().toString());
        tap(info, R.id.linName);
        // The profile starts the editor for a result, so the test takes that intent and starts
        // UpdateDetial with it; the editor prefills the current name from it.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        UpdateDetial detail = start(UpdateDetial.class, edit);
        assertEquals(name(main), ((TextView) detail.findViewById(R.id.etContent)).getText().toString());
        type(detail, R.id.etContent, "李先生");
        tap(detail, R.id.textSave);
        assertTrue(detail.isFinishing());
        // Handing the editor's result code and data back to the profile is what lets the profile
        // and the My page pick up the new name.
        shadowOf(info).receiveResult(edit, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "李先生".equals(name(main)); } }); // the profile's event 103 redraws the My page
        assertEquals("李先生", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        // The new name must also be stored on the server's user row, found by account number.
        assertEquals("李先生", server.db.find("users", "accountNo", DEMO).get("userName").getAsString());
    }

    @Test
    public void newHeadImageAndPhoneOnTheProfile() throws Exception {
        // signedInUser returns the phone of the account it signs in; that phone is the key for the
        // server lookup below.
        String phone = signedInUser("pass1234");
        MainActivity main = myPage();
        tap(main, R.id.img_edit);
        PersonInfoActivity info = opened(PersonInfoActivity.class);

        tap(info, R.id.linHead); // the gallery answers with a picture
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A few arbitrary bytes are enough, because the test checks only that an upload produced
        // an image URL, not the picture's content.
        File picture = new File(info.getCacheDir(), "picked.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs in the background; polling on the saved image URL waits until the
        // profile has stored the server's answer.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return !ValidateUtil.isEmpty(CustomPreferences.getUserInfo().getImageUrl()); } });
        String url = CustomPreferences.getUserInfo().getImageUrl();
        assertEquals(url, server.db.find("users", "accountNo", phone).get("imageUrl").getAsString());
        // The saved address must point at the test server, so it is the upload's result and not
        // the local file URI.
        assertTrue(url.startsWith(server.url()));

        tap(info, R.id.linPhone);
        Intent bindIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = start(BindPhoneActivity.class, bindIntent);
        String newPhone = "13522223333";
        type(bind, R.id.etPhone, newPhone);
        tap(bind, R.id.tvGetCode);
        // Waits for both the code the server recorded for the new phone and the send button
        // turning disabled, so the code typed next exists and the request has been answered.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.code(newPhone, "4") != null && !bind.findViewById(R.id.tvGetCode).isEnabled(); } });
        type(bind, R.id.etCode, server.db.code(newPhone, "4"));
        tap(bind, R.id.tvSave);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return bind.isFinishing(); } });
        // Returning the bind screen's result is what updates the profile's phone label and the
        // saved account number checked below.
        shadowOf(info).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(newPhone, ((TextView) info.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(newPhone, CustomPreferences.getUserInfo().getAccountNo());
        // The server row is found by user id here, because the account number is the value that
        // changed.
        assertEquals(newPhone, server.db.find("users", "id", CustomPreferences.getUserInfo().getId()).get("accountNo").getAsString());
    }
}
