package com.torsarex.app.area10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.GouWuCheActivity;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.xfragment.DetailActivity;
import com.torsarex.app.ui.xfragment.StyleFragment;
import com.torsarex.app.ui.xfragment.SuitdetailsActivity;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xins.XOrderjfActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * E7 cart (from the style home's title bar), E11 a product with its size (from a category's items), E10
 * suit details (DetailActivity and SuitdetailsActivity are opened as their list rows open them: no screen
 * the launcher reaches lists suits, see the area report).
 */
public class SuitCartTest extends AppTestCase {

    @Before
    public void signIn() {
        server.db.rows("cart").clear();
        server.db.rows("shopCard").clear();
        loginAs("13800000000", "abc12345");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void ok() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productPicksASizeAndGoesToTheCart() {
        MainActivity main = start(MainActivity.class, new Intent());
        SuitsingleActivity p = HomeTabsTest.firstItemOfFirstCategory(main);
        tap(p, R.id.linTab3);
        ok();
        waitFor(() -> "添加购物车成功".equals(toast()));
        assertEquals("48", server.db.rows("cart").get(0).get("size").getAsString());
    }

    @Test
    public void customProductIsNotForTheCart() {
        Intent i = new Intent();
        i.putExtra("productId", "303");
        SuitsingleActivity p = start(SuitsingleActivity.class, i);
        waitFor(() -> text(p, R.id.singlename).equals("定制礼服"));
        tap(p, R.id.linTab3);
        assertEquals("此商品为定制商品，请联系搭配师购买！", toast());
        settle();
        assertTrue(server.db.rows("cart").isEmpty());
    }

    @Test
    public void suitDetailsAddTheSuit() {
        Intent i = new Intent();
        i.putExtra("suitId", "401");
        DetailActivity d = start(DetailActivity.class, i);
        waitFor(() -> text(d, R.id.singlename).equals("商务两件套"));
        tap(d, R.id.linTab3);
        waitFor(() -> !server.db.rows("cart").isEmpty());
        assertEquals(3, server.db.rows("cart").get(0).get("typeId").getAsInt());

        SuitdetailsActivity s = start(SuitdetailsActivity.class, i);
        RecyclerView list = s.findViewById(R.id.master_recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    /** Puts a home recommendation into the points cart through the app's own request. */
    private static void addToPointsCart(String productId, String code, String storageId) {
        final boolean[] done = new boolean[1];
        com.torsarex.app.RequestApi.addShopCard(code, productId, storageId, "1", "M", "默认",
                new com.torsarex.app.RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onSuccess(String data) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(int c, String m) {
                        throw new AssertionError(m);
                    }

                    @Override
                    public void onTokenFail() {
                        throw new AssertionError("token");
                    }
                });
        waitFor(() -> done[0]);
    }

    @Test
    public void cartOrdersWithPoints() {
        server.db.find("scores", "userId", "1").addProperty("residueScore", 1000);
        addToPointsCart("202", "G202", "2021");   // 300 points
        addToPointsCart("203", "G203", "2031");   // 800 points
        MainActivity main = start(MainActivity.class, new Intent());
        View style = HomeTabsTest.tab(main, StyleFragment.class);
        style.findViewById(R.id.linTitleShopCart).performClick();
        GouWuCheActivity cart = next(main, GouWuCheActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && text(cart, R.id.gw_zsjf).contains("1000"));
        settle(); // the cart list is asked for twice: both answers in before selecting

        tap(cart, R.id.textSubmitordelete);       // nothing selected
        assertEquals(cart.getString(R.string.shopcart_empty), toast());

        tap(cart, R.id.linCheckAll);              // 1100 points > 1000
        assertEquals("积分不足", text(cart, R.id.textSubmitordelete));
        tap(cart, R.id.textSubmitordelete);
        assertEquals("积分不足, 请重新选择", toast());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();             // the row toggles its selection
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("立即下单(1)", text(cart, R.id.textSubmitordelete));
        tap(cart, R.id.textSubmitordelete);
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        XOrderjfActivity order = next(cart, XOrderjfActivity.class);
        waitFor(() -> text(order, R.id.jianshu).equals("共(1)件"));
        assertEquals(1000, server.db.find("scores", "userId", "1").get("residueScore").getAsInt()); // taken when paid
    }
}
