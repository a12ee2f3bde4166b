/*
 * Covers the launcher's home tab and the shop screens it leads to, without signing in. Each test
 * starts MainActivity, gets the home view with tab and finds a section by its header text or an
 * item name with homeRow. It then clicks through and waits on adapter counts or filled views
 * before asserting what the seeded store holds. The last test reads Robolectric's recorded intent
 * rather than opening the details screen.
 */
package com.torsarex.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.MaijiaxiuActivity;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.activity.PeishiStoreActivity;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.ui.activity.ShangStoreActivity;
import com.torsarex.app.ui.fragment.MainTabHomeFragment;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

/** D1-D4 from the launcher's tabs: home, merchant products, details and buyer shows, accessories by type */
public class HomeShopTest extends ShopTestCase {

    @Test
    public void homeShowsBannerAndFeaturedItems() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, MainTabHomeFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The count is only a readiness threshold; the checks below name what must be among the
        // rows.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() > 10; } });
        // One banner image is expected for each row of the banners table.
        assertEquals(server.db.rows("banners").size(), bannerImages(home));
        List<String> texts = rows(list);
        assertTrue(texts.toString(), texts.contains("商家铺子") && texts.contains("潮流配饰"));
        for (String name : new String[]{"商务西装套装", "纯棉白衬衫", "羊毛混纺大衣", "休闲西裤", "真丝斜纹领带", "牛皮自动扣皮带"})
            assertTrue(name + " in " + texts, texts.contains(name));
    }

    @Test
    public void browseMerchantProductsAndOpenOne() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, MainTabHomeFragment.class);
        // The merchant-products section is found by its header string resource, and its more
        // button opens the full store list.
        homeRow(home, main.getString(R.string.recommend_good_product)).findViewById(R.id.more).performClick();
        ShangStoreActivity store = next(main, ShangStoreActivity.class);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() > 1; } });
        List<String> names = rows(list);
        for (String name : new String[]{"商务西装套装", "纯棉白衬衫", "羊毛混纺大衣", "休闲西裤"})
            assertTrue(name + " in " + names, names.contains(name));

        // Scrolling to the top and idling lays the first rows out before the tap by text.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapText(list, "纯棉白衬衫");
        ShangDetailsActivity details = next(store, ShangDetailsActivity.class);
        // Waiting for the tapped product's name proves the tap opened that product.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) details.findViewById(R.id.shangname)).getText().toString().equals("纯棉白衬衫"); } });
    }

    @Test
    public void productDetailsAndAllBuyerShows() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, MainTabHomeFragment.class);
        homeRow(home, "商务西装套装").findViewById(R.id.single_imageview).performClick();
        ShangDetailsActivity details = next(main, ShangDetailsActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) details.findViewById(R.id.shangname)).length() > 0; } });
        assertEquals("商务西装套装", ((TextView) details.findViewById(R.id.shangname)).getText().toString());
        assertEquals(2, bannerImages(details.getWindow().getDecorView()));
        WebView web = details.findViewById(R.id.webView);
        // The description is loaded with loadDataWithBaseURL, which Robolectric records, so the
        // data is read back instead of rendered.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("意大利面料"));

        tap(details, R.id.mRadiobut_maijiaxiu);
        View more = details.findViewById(R.id.more);
        // more is looked up before the tab's data arrives; the wait only needs it to turn visible.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return more != null && more.getVisibility() == View.VISIBLE; } });
        android.widget.ListView preview = details.findViewById(R.id.listview);
        // The preview holds 3 buyer shows, while the full list below must hold at least five and
        // must not show one further name.
        assertEquals(3, preview.getAdapter().getCount());

        more.performClick();
        MaijiaxiuActivity all = next(details, MaijiaxiuActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() >= 5; } });
        List<String> texts = rows(list);
        for (String who : new String[]{"张先生", "李先生", "王先生", "赵先生", "周先生"})
            assertTrue(who + " in " + texts, texts.contains(who));
        assertTrue(!texts.contains("吴先生"));
    }

    @Test
    public void browseAccessoriesByType() {
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, MainTabHomeFragment.class);
        homeRow(home, main.getString(R.string.recommend_good_peishi)).findViewById(R.id.more).performClick();
        PeishiStoreActivity store = next(main, PeishiStoreActivity.class);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 3; } }); // 4 accessories in rows of 2, and the footer
        settle();

        tap(store, R.id.button);
        View types = popup(store);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return find(types, "皮带") != null; } });
        assertEquals(4, ((RecyclerView) types.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // 全部 and each type once
        tapText(types, "领带");
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 2; } }); // 2 ties in a row, and the footer
        // The filter button takes the chosen type's name as its label.
        assertEquals("领带", ((TextView) store.findViewById(R.id.button)).getText().toString());
        // The first product_pic's item sits in a row of two items, and the row's second child must
        // be visible. Tapping the first item must start the details for accessory 201, passed as
        // the "id" extra.
        View tie = (View) list.findViewById(R.id.product_pic).getParent();
        assertEquals(View.VISIBLE, ((ViewGroup) tie.getParent()).getChildAt(1).getVisibility()); // the second tie
        tie.performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(PeishiDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("id"));
    }

}
