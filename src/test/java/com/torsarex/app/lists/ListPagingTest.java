/*
 * Checks the paged-list behaviour through the message centre's system messages. The tests seed or
 * remove type "0" message rows on the server, open the centre from the fifth main tab, and count
 * the adapter's rows without its footer. 25 messages load as 20 and then 25, and a further scroll
 * asks for nothing more. An emptied table shows the empty state, and dropped tokens show the error
 * state.
 */
package com.torsarex.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MyMessageActivity;
import com.torsarex.app.ui.widgets.MultiStateView;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * The paged lists (PullRefreshAndLoadMoreHelper) as the system messages of the message centre use
 * them: first page, next page at the end of the list, the last page, an empty list, a failure.
 */
public class ListPagingTest extends AppTestCase {

    /**
     * Switches to page 4 and idles so that tab is laid out before messageCenter is tapped.
     */
    private MyMessageActivity messageCentre() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.messageCenter);
        return next(main, MyMessageActivity.class);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1; // the rows and the load-more footer
    }

    /**
     * Exact measure specs give the list a real 1920px height, so the large scroll reaches the
     * footer and triggers the next page; idling runs that load.
     */
    private static void toTheEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesUntilTheLastOne() {
        loginAs("13800000000", "abc12345");
        int seeded = 0;
        // Counts the seeded type "0" messages and inserts only the rest, so the total is 25
        // whatever the seed. With 3 seeded, for example, 22 are inserted.
        for (JsonObject m : server.db.rows("systemMessages")) if ("0".equals(m.get("type").getAsString())) seeded++;
        for (int i = seeded; i < 25; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("type", "0");
            m.addProperty("title", "通知" + i);
            m.addProperty("createdOn", "2026-12-01 09:00:00");
            m.addProperty("content", "内容" + i);
            server.db.insert("systemMessages", m);
        }
        MyMessageActivity centre = messageCentre();
        RecyclerView list = centre.findViewById(R.id.yuyue_recyclerView);
        MultiStateView state = centre.findViewById(R.id.multiStateView);
        // The first page stops at 20 of the 25 rows.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(list) == 20; } });
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());

        toTheEnd(list);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(list) == 25; } });
        toTheEnd(list); // the last page: nothing more is asked for
        // Settles before the final count, so a stray extra request would have shown up.
        settle();
        assertEquals(25, rows(list));
    }

    @Test
    public void showsEmptyAndFailedLists() {
        loginAs("13800000000", "abc12345");
        // Removes every system message so the first page comes back empty.
        server.db.rows("systemMessages").removeIf(new Predicate<JsonObject>() { @Override public boolean test(JsonObject m) { return "0".equals(m.get("type").getAsString()); } });
        MyMessageActivity centre = messageCentre();
        MultiStateView state = centre.findViewById(R.id.multiStateView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return state.getViewState() == MultiStateView.VIEW_STATE_EMPTY; } });

        // Without the user's tokens the list request fails, and a newly opened centre shows the
        // error state.
        server.db.dropTokens("1");
        MultiStateView failed = messageCentre().findViewById(R.id.multiStateView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return failed.getViewState() == MultiStateView.VIEW_STATE_ERROR; } });
    }
}
