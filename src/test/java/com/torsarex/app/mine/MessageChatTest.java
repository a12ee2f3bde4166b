/*
 * Checks the message centre, the chat history and the chat page against the in-process server and
 * the EMClient chat client: tests sign in with loginAs, open a screen, wait for its lists to fill,
 * lay views out by hand so rows can be read, and check texts, toasts and the chat client's
 * connection. The @Before step logs the chat client out and runs the looper, because
 * EMClient.getInstance() is one object across all tests and a connection left by one test would
 * decide another's sign-in checks. Chat contents are read as EMMessage items from the chat
 * ListView's adapter, and messages are sent by filling the fragment's input view and clicking its
 * send view.
 */
package com.torsarex.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.UsefulExpressionsActivity;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.activity.ChatHistory;
import com.torsarex.app.ui.activity.DaPeiShiChatActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.activity.MyMessageActivity;
import com.torsarex.app.ui.fragment.ChatFragment;
import com.torsarex.app.ui.fragment.MyMessageFragment;
import com.torsarex.app.ui.fragment.SysMessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;


/**
 * C1-C5: the message centre and the chat history, opened from the My page (消息中心, 我的聊天), and
 * the chat page as an accessory's 咨询 tab or the outfit plan page opens it, against the server and
 * the chat stand-in.
 */
public class MessageChatTest extends MineTestCase {
    private static final String DEMO = "13800000000", DEMO_PWD = "abc12345";

    @Before
    public void chatSignedOut() {
        // Logs out so each test starts with the client disconnected;
        // chatHistorySignsTheChatClientIn relies on this.
        EMClient.getInstance().logout(false, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Exact 1080x1920 specs give the view a fixed size, so pager pages and list rows exist before
     * they are read.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the type from the support fragment manager, or null
     * when none is.
     */
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Title of row i of a fragment's message list. */
    private static String messageTitle(Fragment f, int i) {
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // rows that have not been laid out.
        RecyclerView rv = f.getView().findViewById(R.id.yuyue_recyclerView);
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.message_name)).getText().toString();
    }

    private static ListView chatList(Fragment chat) {
        return chat.getView().findViewById(R.id.stubs_chat_list);
    }

    private static String lastMessage(Fragment chat) {
        // Needs at least one message in the list; the newest is the adapter's last item, as the
        // sent text shows.
        ListView l = chatList(chat);
        return ((EMMessage) l.getAdapter().getItem(l.getAdapter().getCount() - 1)).getText();
    }

    /**
     * Sends through the fragment's own input and send views, then runs the looper so the message
     * is added to the list.
     */
    private static void send(Fragment chat, String text) {
        ((EditText) chat.getView().findViewById(R.id.stubs_chat_input)).setText(text);
        chat.getView().findViewById(R.id.stubs_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signed in, on the My page. */
    private MainActivity signedInApp() {
        // Signs in first so the My page opens for a logged-in user.
        loginAs(DEMO, DEMO_PWD);
        return myPage();
    }

    @Test
    public void readSystemAndMyMessages() { // C1, C2
        loginAs(DEMO, DEMO_PWD);
        MyMessageActivity centre = openFromMyPage(R.id.messageCenter, MyMessageActivity.class);
        // Laying out the pager creates its pages, so the fragments' views exist to be searched.
        layout(centre.findViewById(R.id.yuyue_viewpager));
        SysMessageFragment sys = fragment(centre, SysMessageFragment.class);
        // Waits for both system messages before reading any row, since the list fills from the
        // server's answer.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((RecyclerView) sys.getView().findViewById(R.id.yuyue_recyclerView)).getAdapter().getItemCount() >= 2; } });
        assertEquals("冬季新品上线", messageTitle(sys, 0)); // newest first
        assertEquals("欢迎使用", messageTitle(sys, 1));

        tap(centre, R.id.rdoInfo); // the second tab: my messages
        // The rdoInfo tab moves the pager to its second page.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.yuyue_viewpager)).getCurrentItem());
        MyMessageFragment mine = fragment(centre, MyMessageFragment.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((RecyclerView) mine.getView().findViewById(R.id.yuyue_recyclerView)).getAdapter().getItemCount() >= 2; } });
        assertEquals("订单已发货", messageTitle(mine, 0));
        assertEquals("量体预约成功", messageTitle(mine, 1));
    }

    @Test
    public void chatWithTheStylistThenSeeItInTheHistory() { // C4, C3
        MainActivity main = signedInApp();
        // accessory returns only once the accessory's name has loaded, so the 咨询 tab acts on a
        // loaded page.
        PeishiDetailsActivity details = accessory("201");
        tap(details, R.id.linTab1); // 咨询: signs the chat client in with the server's chat password
        // The client connects from another thread; waitFor keeps running the main looper until it
        // reports connected.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return EMClient.getInstance().isConnected(); } });
        // The chat user name comes from the signed-in account, "user1".
        assertEquals("user1", EMClient.getInstance().getCurrentUser());
        DaPeiShiChatActivity chatScreen = next(details, DaPeiShiChatActivity.class);
        ChatFragment chat = fragment(chatScreen, ChatFragment.class);
        send(chat, "你好，想定制一套西装");
        assertEquals("你好，想定制一套西装", lastMessage(chat));
        // The sent message is also kept in the client's conversation with "steward1", and it is
        // the only one there.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("steward1").getAllMessages().size());

        // main is still the signed-in My page, so its myChat view opens the history.
        tap(main, R.id.myChat);
        ChatHistory history = next(main, ChatHistory.class);
        ViewPager pages = history.findViewById(R.id.orderVP);
        // The history's pager adapter is only set once the chat client has signed in.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return pages.getAdapter() != null; } });
        layout(pages);
        assertEquals(2, pages.getAdapter().getCount());
        // The first page shows the same stylist conversation, ending with the message just sent.
        Fragment stylist = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        assertEquals("你好，想定制一套西装", lastMessage(stylist));
        Fragment service = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        // The second page's "userId" argument names the service account; nothing was sent there,
        // so its list is empty.
        assertEquals("ixianshengdingzhi", service.getArguments().getString("userId"));
        assertEquals(0, chatList(service).getAdapter().getCount());
    }

    @Test
    public void chatHistorySignsTheChatClientIn() { // C3: the history page logs the chat client in itself
        MainActivity main = signedInApp();
        // Disconnected here because of the @Before logout, so the connection checked below must
        // come from the history page.
        assertFalse(EMClient.getInstance().isConnected());
        tap(main, R.id.myChat);
        ChatHistory history = next(main, ChatHistory.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((ViewPager) history.findViewById(R.id.orderVP)).getAdapter() != null; } });
        assertEquals("user1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void noNetworkToastWhenOffline() { // C4's network check
        MainActivity main = signedInApp();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the shadow reports null, which is what the history page checks
        // before signing in.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(main, R.id.myChat);
        ChatHistory history = next(main, ChatHistory.class);
        // Nothing changes that a test could wait on, so settle runs the looper for 1.5 s before
        // the checks.
        settle();
        assertEquals(history.getString(R.string.sweetaLert_dialog_neterror_content), toast());
        // The pager never gets its adapter when the network check fails.
        assertNull(((ViewPager) history.findViewById(R.id.orderVP)).getAdapter());
        assertFalse(EMClient.getInstance().isConnected());
    }

    @Test
    public void aFailedChatLoginSaysSo() { // C3: a chat password that doesn't decrypt
        MainActivity main = signedInApp();
        // Replaces the stored password with "x" and saves the user, so the history page's chat
        // sign-in works from that value.
        UserInfoModel user = CustomPreferences.getUserInfo();
        user.setPassword("x");
        CustomPreferences.setUserInfo(user);
        tap(main, R.id.myChat);
        ChatHistory history = next(main, ChatHistory.class);
        settle();
        // The toast joins the chat library's Login_failed string with the reason 用户名或密码为空.
        assertEquals(history.getString(com.hyphenate.easeui.R.string.Login_failed) + "用户名或密码为空", toast());
        assertFalse(EMClient.getInstance().isConnected());
    }

    @Test
    public void pickACannedPhrase() { // C5
        MainActivity main = signedInApp();
        tap(main, R.id.myChat);
        ChatHistory history = next(main, ChatHistory.class);
        ViewPager pages = history.findViewById(R.id.orderVP);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return pages.getAdapter() != null; } });
        layout(pages);
        Fragment stylist = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        // The 常用语 view of the stylist page asks for UsefulExpressionsActivity from the history
        // screen.
        stylist.getView().findViewById(R.id.stubs_chat_phrases).performClick(); // 常用语
        Intent asked = askedFor(history, UsefulExpressionsActivity.class);
        UsefulExpressionsActivity phrases = start(UsefulExpressionsActivity.class, asked);
        ListView l = phrases.findViewById(R.id.listview);
        // Clicks the phrase at position 2, with id 2, through the list's own item-click path.
        l.performItemClick(l.getAdapter().getView(2, null, l), 2, 2);
        // Picking a phrase sets a result and finishes the phrases screen.
        assertTrue(phrases.isFinishing());
        // Robolectric does not pass results between activities, so the phrases screen's result
        // intent is handed to the history screen by hand with RESULT_OK.
        shadowOf(history).receiveResult(asked, Activity.RESULT_OK, shadowOf(phrases).getResultIntent());
        EditText input = stylist.getView().findViewById(R.id.stubs_chat_input);
        // The chosen phrase lands in the stylist page's input, not sent.
        assertEquals("管家，请帮我推荐一套休闲装", input.getText().toString());
    }
}
