/*
 * Tests finding measurers near the set position, a profile with its photo gallery and reviews,
 * paging the full review list, and looking a measurer up by number. Each test walks the screens
 * with MeasurerCase helpers and waits for server answers with waitFor. It then checks what the
 * views show, the intents that were started and, for paging, the adapter count.
 */
package com.torsarex.app.measurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MasterActivity;
import com.torsarex.app.ui.activity.MasterPingjiaActivity;
import com.torsarex.app.ui.activity.MasterSearchActivity;
import com.torsarex.app.ui.xf.ExperencelDetailsActivity;
import com.torsarex.app.ui.xf.ReservationActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.Callable;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

/** H1-H3, H8: find a measurer near me, the profile with photos and reviews, book by number. */
public class MeasurerTest extends MeasurerCase {

    @Test
    public void findAMeasurerNearMe() {
        loginAs(DEMO, DEMO_PWD);
        // The search is reached from the launcher's product screen while signed in; located waits
        // for the sorted list with distances.
        MasterSearchActivity search = located(searchFromLauncher());
        assertEquals("上海市静安区南京西路", text(search, R.id.master_serarch_textdistance));
        assertEquals(Arrays.asList("张师傅", "王师傅", "李师傅"),
                column(search, R.id.master_recyclerView, R.id.master_item, R.id.master_serach_name));

        // Typing narrows the list to the one matching measurer, whose profile then shows its
        // store's name.
        type(search, R.id.et_serach, "李");
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return column(search, R.id.master_recyclerView, R.id.master_item, R.id.master_serach_name)
                .equals(Arrays.asList("李师傅")); } });
        rows(search, R.id.master_recyclerView, R.id.master_item).get(0).performClick();
        MasterActivity master = next(search, MasterActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(master, R.id.master_name).equals("李师傅"); } });
        assertEquals("陆家嘴体验店", text(master, R.id.master_addr));
    }

    @Test
    public void measurerProfileAndPhotos() {
        MasterActivity master = profile("张师傅");
        assertEquals("13900000001", text(master, R.id.master_phone));
        assertTrue(text(master, R.id.quanlity_introduction).startsWith("从业十年"));

        // Tapping the third thumbnail opens the photo pager at index 2 with all four photos.
        tap(master, R.id.quanlity_image_03);
        Intent photos = shadowOf(master).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getIntExtra("current_item", -1));
        assertEquals(4, photos.getStringArrayListExtra("photos").size());

        ViewPager gallery = master.findViewById(R.id.l_p);
        assertEquals(2, gallery.getAdapter().getCount()); // photos 1-2 and 3-4 side by side
        gallery.setCurrentItem(1);
        settle();
        // After the gallery moves to its second page, that page's second image is clicked.
        gallery.getChildAt(1).findViewById(R.id.image_02).performClick();
        // The fourth photo in the intent taken earlier is the one that page shows.
        assertTrue(photos.getStringArrayListExtra("photos").get(3).endsWith("/img/m1d.png"));

        tap(master, R.id.rdoInfo); // the reviews tab: the newest review and the count
        // Index 1 of the inner pager is the reviews tab.
        assertEquals(1, ((ViewPager) master.findViewById(R.id.quanlity_viewpager)).getCurrentItem());
        assertEquals("准时上门，服务专业。", text(master, R.id.pingjia_master_two));
        // The count covers both stored reviews of this measurer.
        assertEquals("量体师评价（2条）", text(master, R.id.zongpinglun));

        tap(master, R.id.dpdz); // the measurer's store
        next(master, ExperencelDetailsActivity.class);
    }

    @Test
    public void allReviewsOfAMeasurer() {
        MasterActivity master = profile("张师傅");
        tap(master, R.id.lookmore);
        MasterPingjiaActivity reviews = next(master, MasterPingjiaActivity.class);
        // Both reviews arrive, newest first, and the author column follows the same order.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rows(reviews, R.id.masterPingjia_recyclerView, R.id.pingJiaItem).size() == 2; } });
        assertEquals(Arrays.asList("准时上门，服务专业。", "量得很仔细，西装很合身。"),
                column(reviews, R.id.masterPingjia_recyclerView, R.id.pingJiaItem, R.id.pingjia_master));
        assertEquals(Arrays.asList("刘先生", "陈先生"),
                column(reviews, R.id.masterPingjia_recyclerView, R.id.pingJiaItem, R.id.master_name));
    }

    @Test
    public void pagesAllReviews() { // the second page follows the first, once
        // Inserts 23 reviews for quantityUserId 3, enough that the list needs a second page after
        // its first 20 rows.
        for (int i = 0; i < 23; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("quantityUserId", "3");
            c.addProperty("content", "评价" + i);
            c.addProperty("userName", "顾客" + i);
            c.addProperty("imageUrl", "");
            c.addProperty("createdOn", "2026-12-01 09:00:00");
            server.db.insert("comments", c);
        }
        MasterActivity master = profile("王师傅");
        tap(master, R.id.lookmore);
        RecyclerView list = next(master, MasterPingjiaActivity.class).findViewById(R.id.masterPingjia_recyclerView);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() == 21; } }); // 20 rows and the footer
        // Measures and lays out the list at 1080x1920 so that a scroll can reach its end and the
        // footer, which asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100000);
        // Settling after the count changes lets any repeated load finish as well, so 24 shows the
        // second page was added once and not twice.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list.getAdapter().getItemCount() != 21; } });
        settle();
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void bookAMeasurerByNumber() {
        loginAs(DEMO, DEMO_PWD);
        MasterSearchActivity search = search();
        tap(search, R.id.title_right_text);
        ReservationActivity byNumber = next(search, ReservationActivity.class);
        // An unknown number gives the enter-a-correct-number toast.
        type(byNumber, R.id.re_bianhao, "9");
        tap(byNumber, R.id.re_cx);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "请输入正确的量体师编号".equals(toast()); } });

        type(byNumber, R.id.re_bianhao, "2");
        tap(byNumber, R.id.re_cx);
        // A known number shows the result card with the measurer's name and address; tapping kslt
        // hides it again.
        View card = byNumber.findViewById(R.id.re_re);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return card.getVisibility() == View.VISIBLE; } });
        assertEquals("李师傅", text(byNumber, R.id.re_name));
        assertEquals("上海市浦东新区世纪大道100号", text(byNumber, R.id.re_dizhi));
        tap(byNumber, R.id.kslt);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return card.getVisibility() == View.GONE; } });

        // A fresh start of the lookup screen lists the measurer just looked up, so the lookup
        // outlives the screen that made it.
        ReservationActivity again = start(ReservationActivity.class, new Intent());
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return column(again, R.id.master_recyclerView, R.id.pinglun_y, R.id.name_y).contains("李师傅"); } });
    }
}
