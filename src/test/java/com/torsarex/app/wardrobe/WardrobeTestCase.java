/*
 * Base for the wardrobe tests. Every test starts signed in with the demo account through loginAs,
 * and the helpers open MainActivity on its 衣橱 tab and read its fragments, list rows, texts and
 * started intents. JUnit runs signIn before the @Before methods of subclasses, so their setup runs
 * after sign-in.
 */
package com.torsarex.app.wardrobe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.xfragment.WardrobeFragment;

import org.junit.Before;

import java.util.concurrent.Callable;

/** Shared steps of the wardrobe tests: signed in as the try-on user (seeded with plans and a box), the wardrobe tab open. */
public abstract class WardrobeTestCase extends AppTestCase {
    /**
     * The account whose seeded plans and try-on box the tests read; TryOnBoxTest also uses the
     * number as the address phone.
     */
    protected static final String DEMO = "13800000011", DEMO_PWD = "abc12345";

    @Before
    public void signIn() {
        loginAs(DEMO, DEMO_PWD);
    }

    /** MainActivity with its 衣橱 tab chosen, once the tab's plans are listed. */
    protected MainActivity wardrobeTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewGroup tabs = main.findViewById(R.id.linTabs);
        View tab = null;
        // The tab is found by its label, not its position. Each child must be a TextView or the
        // cast fails, and if several read 衣橱 the last one is taken.
        for (int i = 0; i < tabs.getChildCount(); i++)
            if ("衣橱".equals(((TextView) tabs.getChildAt(i)).getText().toString())) tab = tabs.getChildAt(i);
        assertTrue("no wardrobe tab", tab != null);
        tab.performClick();
        RecyclerView list = list(fragment(main, WardrobeFragment.class).getView());
        // Returns only once the first plan row is laid out, so callers can read rows straight
        // away.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return row(list, 0) != null; } });
        return main;
    }

    protected static <F extends Fragment> F fragment(AppCompatActivity a, Class<F> type) {
        // Returns the first fragment of the type held by the support fragment manager; with none,
        // it fails as an assertion.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The laid-out row at position, or null. */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, such as
        // rows off screen, so callers test for null or wait.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    protected static String text(View root, int id) {
        // Fails with a ClassCastException when the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Intent nextIntent(Activity from) {
        // Peeks without taking the intent off the queue, so it returns the same one until
        // something consumes it.
        return shadowOf(from).peekNextStartedActivity();
    }
}
