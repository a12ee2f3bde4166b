/*
 * Tests the experience-store flow: the located store list with distances and search, a store's
 * details, its map screen and the visit booking dialog. A further test checks paging for a store
 * with a single photo. book fills in and submits the visit dialog, and ChecksTest reuses it for
 * its refusal cases. frame gives a view a fixed 480x300 layout so the photo pager builds its
 * pages.
 */
package com.torsarex.app.measurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.GeocoderActivity;
import com.torsarex.app.ui.xf.ExperencelDetailsActivity;
import com.torsarex.app.ui.xfragment.ExperienceListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** H9: find an experience store near me, view it and its address, book a visit. */
public class StoreTest extends MeasurerCase {

    /** Fills the visit dialog and taps its book button. */
    static void book(Dialog d, String name, String phone) {
        ((EditText) d.findViewById(R.id.yy_name)).setText(name);
        ((EditText) d.findViewById(R.id.yy_phone)).setText(phone);
        // Both fields are overwritten on every call, so passing an empty string clears a value
        // left from an earlier call.
        d.findViewById(R.id.yy_ljyy).performClick();
    }

    @Test
    public void findAStoreViewItBookAVisit() {
        loginAs(DEMO, DEMO_PWD);
        ExperienceListActivity stores = storesFromLauncher();
        // Both stores are listed nearest first, with distances from the set position.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return column(stores, R.id.master_recyclerView, R.id.master_item, R.id.text_distance)
                .equals(Arrays.asList("1.7km", "2.7km")); } });
        assertEquals(Arrays.asList("静安体验店", "陆家嘴体验店"),
                column(stores, R.id.master_recyclerView, R.id.master_item, R.id.master_serach_name));
        type(stores, R.id.et_serach, "静安");
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(stores, R.id.master_recyclerView, R.id.master_item).size() == 1; } });
        rows(stores, R.id.master_recyclerView, R.id.master_item).get(0).performClick();

        ExperencelDetailsActivity store = next(stores, ExperencelDetailsActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(store, R.id.ed_name).equals("静安体验店"); } });
        assertEquals("上海市静安区南京西路1000号", text(store, R.id.ed_dizhi));
        // The photo count label reads 3 for this store, its comment list has one entry, and the
        // edpl view is hidden.
        assertEquals("3张", text(store, R.id.numbers));
        ListView comments = store.findViewById(R.id.listview);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return comments.getAdapter() != null && comments.getAdapter().getCount() == 1; } });
        assertEquals(View.GONE, store.findViewById(R.id.edpl).getVisibility());

        // Tapping the address opens the map screen with the store's name and address.
        tap(store, R.id.ed_dizhi);
        GeocoderActivity map = next(store, GeocoderActivity.class);
        assertEquals("静安体验店", text(map, R.id.geo_name));
        assertEquals("上海市静安区南京西路1000号", text(map, R.id.geo_address));

        tap(store, R.id.btn_yuyue);
        book(ShadowDialog.getLatestDialog(), "钱先生", "13500000001");
        // Success is shown in a dialog; the stored visit is then found by phone and is linked to
        // store 1.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return dialog().contains("提交预约成功"); } });
        JsonObject visit = server.db.find("storeVisits", "phone", "13500000001");
        assertEquals("1", visit.get("franchiseeId").getAsString());
        assertEquals("钱先生", visit.get("userName").getAsString());
    }

    @Test
    public void aStoreWithOnePhoto() {
        loginAs(DEMO, DEMO_PWD);
        // Replaces store 2's image list with a single entry, so its pager has one photo.
        server.db.find("franchisees", "id", "2").addProperty("imgDetail", "[{server}/img/s2a.png]");
        ExperienceListActivity stores = storesFromLauncher();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(stores, R.id.master_recyclerView, R.id.master_item).size() == 2; } });
        rows(stores, R.id.master_recyclerView, R.id.master_item).get(1).performClick();
        ExperencelDetailsActivity store = next(stores, ExperencelDetailsActivity.class);
        ViewPager photos = store.findViewById(R.id.viewpager);
        frame(photos); // the screen is drawn before the details arrive
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(store, R.id.numbers).equals("1张"); } });
        // Lays out again once the one-photo details are in, so the pager builds its pages from
        // them.
        frame(photos);
        for (int page : new int[]{4, 3, 2}) { // swiping through the photo
            // Jumps without animation to page indices 4, 3 and 2, which lie beyond a single photo,
            // and lays out after each jump.
            photos.setCurrentItem(page, false);
            frame(photos);
        }
        for (int i = 0; i < photos.getChildCount(); i++) assertSame(photos, photos.getChildAt(i).getParent()); // every page is the pager's own
    }

    static void frame(View v) {
        // Measures and lays out at a fixed 480x300, as one frame of drawing would.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 300);
    }
}
