/*
 * Checks the coupon screen's three tabs. Each tab is a fragment whose COUPON_STATUE argument
 * selects the coupon kind, and the test finds that fragment and reads the text of its list. The
 * tall screen qualifier gives the lists room to lay out more rows at once. A second test checks
 * that an account without coupons sees the empty state.
 */
package com.torsarex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.CouponActivity;
import com.torsarex.app.ui.widgets.MultiStateView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** G13 my coupons (the My page's 我的优惠券): discount, full-reduction and free-item coupons on three tabs. */
@Config(qualifiers = "w400dp-h3200dp")
public class CouponsTest extends OrderCase {

    /**
     * Returns null until the fragment for type exists and has a view, so callers poll it inside
     * waitFor.
     */
    static RecyclerView page(CouponActivity a, int type) {
        return (RecyclerView) tab(a, type, R.id.recyclerView);
    }

    static View tab(CouponActivity a, int type, int id) {
        // Scans the attached fragments for the one whose COUPON_STATUE argument equals type; the
        // default -9 keeps a fragment that has arguments but lacks the key from matching type 0.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("COUPON_STATUE", -9) == type && f.getView() != null)
                return f.getView().findViewById(id);
        return null;
    }

    @Test
    public void showsMyCouponsByKind() { // G13
        loginAs(DEMO, PWD);
        CouponActivity a = fromMyPage(R.id.myCoupon, CouponActivity.class);
        // Type 1 holds the discount coupons on the first page shown; per the later assertions,
        // type 0 holds the full-reduction coupons on tab2 and type 2 the free-item coupons on
        // tab3.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return page(a, 1) != null && rowWith(page(a, 1), "全场8.5折券") != null; } });
        String discount = text(page(a, 1));
        assertTrue(discount, discount.contains("8.5") && discount.contains("折") && discount.contains("2027-06-30") && discount.contains("全场9折券"));
        // A full-reduction coupon must not appear on the discount tab.
        assertFalse(discount.contains("满300减50"));
        assertFalse(page(a, 1).getChildAt(0).findViewById(R.id.uselayout).isShown()); // nothing to use it on here

        tap(a, R.id.tab2);
        // tab2 moves the pager to index 1 while its fragment's type is 0, so tab position and
        // coupon type differ.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.orderVP)).getCurrentItem());
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(page(a, 0), "满300减50") != null; } });
        String full = text(page(a, 0));
        assertTrue(full, full.contains("50") && full.contains("元") && full.contains("满500减80") && !full.contains("折券"));

        tap(a, R.id.tab3);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return rowWith(page(a, 2), "领带免单券") != null; } });
        assertTrue(text(page(a, 2)), text(page(a, 2)).contains("领带") && text(page(a, 2)).contains("免单券"));
    }

    @Test
    public void withoutCouponsThePageIsEmpty() {
        loginAs(STEWARD, PWD);
        CouponActivity a = fromMyPage(R.id.myCoupon, CouponActivity.class);
        // The steward account has no coupons, so the discount tab's MultiStateView must reach its
        // empty state instead of showing rows.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return tab(a, 1, R.id.multiStateView) != null && ((MultiStateView) tab(a, 1, R.id.multiStateView)).getViewState() == MultiStateView.VIEW_STATE_EMPTY; } });
    }
}
