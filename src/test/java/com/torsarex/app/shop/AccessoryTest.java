/*
 * Drives an accessory's details page, opened from its home-tab row or through accessory. The
 * property popup comes from popup, and every step is checked by toasts and finally by the cart
 * rows in server.db. As the assertions show, linTab2 in the popup adds to the cart, linTab1 buys
 * now and linTab3 on the page bar adds directly. Accessory 201 carries a colour and a length, 203
 * caps the quantity at 3 and 204 has no stock.
 */
package com.torsarex.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.MainActivity;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.fragment.MainTabHomeFragment;

import org.junit.Test;

import java.util.concurrent.Callable;

/** D5: accessory details from the shop tab, choosing its properties, adding it to the cart and buying it now; the checks on the way. */
public class AccessoryTest extends ShopTestCase {

    @Test
    public void chooseThePropertiesAndAddToCart() {
        loginAs("13800000000", "abc12345");
        MainActivity main = start(MainActivity.class, new Intent());
        View home = tab(main, MainTabHomeFragment.class);
        homeRow(home, "真丝斜纹领带").findViewById(R.id.single_imageview).performClick();
        PeishiDetailsActivity details = next(main, PeishiDetailsActivity.class);
        // The name view stays empty until the details load, so a non-empty name means the page is
        // filled.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) details.findViewById(R.id.peishiname)).length() > 0; } });
        assertEquals("真丝斜纹领带", ((TextView) details.findViewById(R.id.peishiname)).getText().toString());
        assertEquals("￥299.00", ((TextView) details.findViewById(R.id.peishiprice)).getText().toString());
        assertEquals("选择颜色,长度", ((TextView) details.findViewById(R.id.choice_color_cima_text)).getText().toString());
        // The details page's banner must hold two images.
        assertEquals(2, bannerImages(details.getWindow().getDecorView()));

        tap(details, R.id.skiplayout);
        View pw = popup(details);
        // Adding before any choice fails with a toast naming both missing properties; after a
        // colour is chosen, only the length is named.
        pw.findViewById(R.id.linTab2).performClick();
        assertEquals("请选择 颜色 长度 ", toast());

        tapText(pw, "酒红");
        pw.findViewById(R.id.linTab2).performClick();
        assertEquals("请选择 长度 ", toast());
        tapText(pw, "150cm");
        // The summary lists each choice in quotes, colour first, then length.
        assertEquals("已选： \"酒红\"\"150cm\"", ((TextView) pw.findViewById(R.id.choice_color_cima)).getText().toString());
        // One tap on plus raises the quantity from 1 to 2, the number later read from the stored
        // row.
        tapText(pw, "+");
        pw.findViewById(R.id.linTab2).performClick();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "添加购物车成功".equals(toast()); } });

        JsonObject row = server.db.find("cart", "accessoryId", "201");
        assertEquals("1", row.get("userId").getAsString());
        assertEquals(2, row.get("number").getAsInt());
        // The size is stored as the chosen values joined by a space. Status 0 marks this cart row,
        // unlike the status 2 that buy now writes.
        assertEquals("酒红 150cm", row.get("size").getAsString());
        assertEquals(0, row.get("status").getAsInt());
    }

    /** Buy now (status 2): the server keeps the choice, the checkout orders it (unpaid through the stand-in). */
    @Test
    public void buyNowChecksOutTheChoice() {
        loginAs("13800000000", "abc12345");
        MainActivity main = start(MainActivity.class, new Intent());
        homeRow(tab(main, MainTabHomeFragment.class), "真丝斜纹领带").findViewById(R.id.single_imageview).performClick();
        PeishiDetailsActivity details = next(main, PeishiDetailsActivity.class);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return ((TextView) details.findViewById(R.id.peishiname)).length() > 0; } });
        tap(details, R.id.skiplayout);
        View pw = popup(details);
        tapText(pw, "酒红");
        tapText(pw, "150cm");
        pw.findViewById(R.id.linTab1).performClick();
        // Buy now stores a cart row with status 2; also waiting for the popup to close lets the
        // checkout start from the details page.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return server.db.find("cart", "status", "2") != null && !pw.isShown(); } });
        JsonObject order = payUnpaid(checkoutFrom(details, "1"), "1");
        JsonObject item = order.getAsJsonArray("userOrderDetailList").get(0).getAsJsonObject();
        // Name, size and paid price are compared as one string, so a failure shows all three.
        assertEquals("真丝斜纹领带 酒红 150cm 299", item.get("name").getAsString() + " " + item.get("size").getAsString() + " " + order.get("paymentPrice").getAsString());
        assertTrue(server.db.find("cart", "status", "2") == null); // taken out of the cart
    }

    @Test
    public void cartNeedsLoginStockAndAQuantityWithinIt() {
        // Opened before signing in, so the bar's add button asks for a login in a dialog instead
        // of adding.
        PeishiDetailsActivity details = accessory("203");
        tap(details, R.id.linTab3);
        assertTrue(dialog(), dialog().contains("未登录，请先登录"));

        loginAs("13800000000", "abc12345");
        tap(details, R.id.skiplayout);
        View pw = popup(details);
        // The quantity starts at 1, so minus is refused. The pluses go 1 to 2 to 3, and the third
        // is refused, leaving 3.
        tapText(pw, "-");
        assertEquals(details.getString(R.string.peishidetails_noless_text), toast());
        tapText(pw, "+");
        tapText(pw, "+");
        tapText(pw, "+");
        assertEquals(details.getString(R.string.peishidetails_nomore_text), toast());
        assertEquals("3", ((TextView) pw.findViewById(R.id.numCount)).getText().toString());

        PeishiDetailsActivity soldOut = accessory("204");
        // The sold-out accessory fails with a stock toast and gets no cart row.
        tap(soldOut, R.id.linTab3);
        assertEquals("库存不足", toast());
        assertTrue(server.db.find("cart", "accessoryId", "204") == null);
    }

    /** An accessory without properties goes into the cart from the page's bar, one of it. */
    @Test
    public void plainAccessoryFromThePageBar() {
        // deepCopy lets the new accessory take a fresh id and an empty property list without
        // changing row 203. With no properties, no choice is needed before adding.
        JsonObject plain = server.db.find("accessories", "id", "203").deepCopy();
        plain.addProperty("id", "209");
        plain.addProperty("sortNo", "99");
        plain.add("accessoryPropertyList", new JsonArray());
        server.db.insert("accessories", plain);
        loginAs("13800000000", "abc12345");
        tap(accessory("209"), R.id.linTab3);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return "添加购物车成功".equals(toast()); } });
        // Adding from the bar puts exactly one in the cart.
        assertEquals(1, server.db.find("cart", "accessoryId", "209").get("number").getAsInt());
    }
}
