/*
 * Opens the launcher's articles tab without signing in and waits until its adapter holds at least
 * six items. It checks each seeded title among the row texts, then taps the first row. Robolectric
 * records the screen it would open, so the test reads that intent's class and "neirong" extra
 * instead of starting it.
 */
package com.torsarex.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.fragment.HDFragment;
import com.torsarex.app.ui.xfragment.AdActivity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

/** D6: the articles and activities tab of the launcher. */
public class ArticlesTest extends ShopTestCase {

    @Test
    public void articlesTabListsEveryArticle() {
        MainActivity main = start(MainActivity.class, new Intent());
        View hd = tab(main, HDFragment.class);
        RecyclerView list = hd.findViewById(R.id.master_recyclerView);
        // Polls the adapter's count because the list fills only after its data arrives.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() >= 6; } });
        List<String> texts = rows(list);
        for (String name : new String[]{"秋冬西装怎么选", "领带的五种系法", "衬衫领型指南", "冬季量体活动", "皮鞋保养小知识", "新店开业"})
            assertTrue(name + " in " + texts, texts.contains(name));

        // Scrolling to the top and idling lays out the first row, so findViewById on the list
        // reaches the first article's l_item.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.l_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("秋冬西装怎么选", open.getStringExtra("neirong"));
    }
}
