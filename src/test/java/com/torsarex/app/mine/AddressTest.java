/*
 * Tests the address book: listing a user's own addresses, adding one through the region picker,
 * the editor's field checks, editing, changing the default, deleting, and choosing an address for
 * an order. Each test makes a fresh user with signedInWith, so rows left by other users never
 * match. Results are read from the screen, through a laid-out RecyclerView, and from the server's
 * addresses table, filtered by addressesOf. Screens started for a result are driven by hand: the
 * test starts the requested screen, reads its result, and passes it back with receiveResult.
 */
package com.torsarex.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.model.BrandExampleModel;
import com.torsarex.app.ui.activity.AddrManageActivity;
import com.torsarex.app.ui.activity.CityActivity;
import com.torsarex.app.ui.activity.EditAddressActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * B1-B6: the address book, opened from the My page (地址管理), and in choose mode from the
 * tailoring-box order (优惠卡 on the My page).
 */
public class AddressTest extends MineTestCase {
    /**
     * Counter shared by every test in the class, so each new user gets a different phone number.
     */
    private static int users;

    /** A new user of the server with the given addresses (the first is the default), signed in. */
    private String signedInWith(String... names) {
        // E.g. the third user made gets 13610000003; the number is padded to four digits, so
        // phones stay 11 digits for up to 9999 users.
        String phone = "1361000" + String.format("%04d", ++users);
        JsonObject u = new JsonObject();
        for (String k : new String[]{"userName", "imageUrl", "gender", "age", "address", "userDCid", "adminUserId", "audit"})
            u.addProperty(k, "");
        u.addProperty("accountNo", phone);
        u.addProperty("password", "pass1234");
        u.addProperty("vipStatus", "0");
        // insert returns the stored row, and the addresses are linked to its id.
        String id = server.db.insert("users", u).get("id").getAsString();
        for (int i = 0; i < names.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", id);
            a.addProperty("userName", names[i]);
            // Phone and street number follow the index: the second address gets a phone ending in
            // 1 and street number 2.
            a.addProperty("phone", "1380000111" + i);
            a.addProperty("address", "广东省 广州市 天河区体育西路" + (i + 1) + "号");
            a.addProperty("postalCode", "");
            a.addProperty("province", "广东省");
            a.addProperty("city", "广州市");
            a.addProperty("county", "天河区");
            a.addProperty("countyId", "440106");
            // status 1 marks the default, and only the first address gets it.
            a.addProperty("status", i == 0 ? "1" : "0");
            server.db.insert("addresses", a);
        }
        loginAs(phone, "pass1234");
        return id;
    }

    private List<JsonObject> addressesOf(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : server.db.rows("addresses")) if (a.get("userId").getAsString().equals(userId)) l.add(a);
        return l;
    }

    /** The address book as the My page opens it, with its first page shown. */
    private AddrManageActivity openBook(int rows) {
        AddrManageActivity book = openFromMyPage(R.id.addressManage, AddrManageActivity.class);
        // Waits until the adapter holds at least rows items; with 0 the wait ends at once.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list(book).getAdapter().getItemCount() >= rows; } });
        return book;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Row i of the list, laid out. */
    private static View row(Activity a, int i) {
        RecyclerView rv = list(a);
        // Measures and lays out at 1080x1920 first, because findViewHolderForAdapterPosition finds
        // only holders that are laid out; otherwise it returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // Idles the main looper so the work posted by the click has run before the test checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks province, city and county by name in the region picker; returns its result. */
    private static Intent pick(CityActivity city, String... names) {
        ListView lv = city.findViewById(R.id.brand_listview);
        for (String name : names) {
            // Keeps the last item whose name matches; -1 when none does, which fails with the
            // missing name in the message.
            int pos = -1;
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                if (((BrandExampleModel) lv.getAdapter().getItem(i)).getName().equals(name)) pos = i;
            assertTrue("no " + name, pos >= 0);
            // Clicks with a row view built fresh from the adapter, so the item need not be on
            // screen; each click moves the picker down one level.
            lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        }
        // After the county is picked, the picker finishes with RESULT_OK and a result intent for
        // its caller.
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        return shadowOf(city).getResultIntent();
    }

    @Test
    public void listShowsMyAddresses() { // B1
        // Makes two users; the second is the one signed in, so only its single address may show.
        signedInWith("张三", "李四");
        signedInWith("王五");
        AddrManageActivity book = openBook(1);
        settle();
        assertEquals(1, list(book).getAdapter().getItemCount() - 1); // the rows and the load-more footer
        View row = row(book, 0);
        assertEquals("王五", text(row, R.id.username));
        assertEquals("广东省 广州市 天河区体育西路1号", text(row, R.id.addr));
        // The default marker shows on this row because signedInWith gave the first address status
        // 1.
        assertEquals(View.VISIBLE, row.findViewById(R.id.default_addr).getVisibility());
    }

    @Test
    public void addAnAddressThroughTheRegionPicker() { // B2
        String me = signedInWith();
        AddrManageActivity book = openBook(0);
        // The view with the logout id here opens the editor for a new address.
        tap(book, R.id.logout);
        EditAddressActivity edit = next(book, EditAddressActivity.class);

        tap(edit, R.id.textChoseAddr);
        // askedFor gives the intent the editor started for a result; the test runs that picker
        // itself and hands its result back.
        Intent asked = askedFor(edit, CityActivity.class);
        CityActivity city = start(CityActivity.class, asked);
        Intent picked = pick(city, "广东省", "广州市", "天河区");
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, picked);
        // The three chosen names are joined without spaces.
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.textChoseAddr)).getText().toString());

        type(edit, R.id.editShopPhone, "13800001234");
        type(edit, R.id.editDetailAddr, "体育西路8号");
        tap(edit, R.id.btnSave); // the name is missing
        assertEquals(edit.getString(R.string.noeffect_name), toast());
        // A refused save writes nothing to the server.
        assertTrue(addressesOf(me).isEmpty());

        type(edit, R.id.editShopName, "赵六");
        tap(edit, R.id.btnSave);
        // The editor finishes once the save is confirmed, so waiting on isFinishing puts the
        // checks that follow after it.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return edit.isFinishing(); } });
        assertEquals("添加成功", toast());
        JsonObject saved = addressesOf(me).get(0);
        assertEquals("天河区", saved.get("county").getAsString());
        assertEquals("1", saved.get("status").getAsString()); // a user's first address is the default
        // The book reloads and shows the new address as its first row.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list(book).getAdapter().getItemCount() > 0; } });
        assertEquals("赵六", text(row(book, 0), R.id.username));
    }

    @Test
    public void editorChecksRegionDetailAndPhoneInThatOrder() { // B2's input checks
        String me = signedInWith();
        AddrManageActivity book = openBook(0);
        tap(book, R.id.logout);
        EditAddressActivity edit = next(book, EditAddressActivity.class);
        type(edit, R.id.editShopName, "赵六");
        tap(edit, R.id.btnSave);
        // With only a name filled in, the region check fails first; the rest of the test fills one
        // field at a time to show the order region, then detail, then phone.
        assertEquals(edit.getString(R.string.noeffect_addr), toast());

        tap(edit, R.id.textChoseAddr);
        Intent asked = askedFor(edit, CityActivity.class);
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, pick(start(CityActivity.class, asked), "北京市", "北京市", "海淀区"));
        tap(edit, R.id.btnSave);
        assertEquals(edit.getString(R.string.noeffect_detailaddr), toast());

        type(edit, R.id.editDetailAddr, "中关村大街1号");
        tap(edit, R.id.btnSave);
        assertEquals(edit.getString(R.string.noeffect_phone), toast());
        assertTrue(addressesOf(me).isEmpty());
        // No address is stored, and the editor stays open.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void editAnAddress() { // B3
        String me = signedInWith("张三");
        AddrManageActivity book = openBook(1);
        // Switches the book to manage mode before the row's edit button is tapped.
        tap(book, R.id.tv_manage_addr);
        tapIn(row(book, 0), R.id.address_edit);
        EditAddressActivity edit = next(book, EditAddressActivity.class);
        // The editor opens prefilled: the region with spaces, as stored, and only the street part
        // in the detail field.
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.textChoseAddr)).getText().toString());
        assertEquals("体育西路1号", ((TextView) edit.findViewById(R.id.editDetailAddr)).getText().toString());

        type(edit, R.id.editShopName, "张三丰");
        type(edit, R.id.editDetailAddr, "体育西路9号");
        tap(edit, R.id.btnSave);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return edit.isFinishing(); } });
        assertEquals("修改成功", toast());
        JsonObject saved = addressesOf(me).get(0);
        assertEquals("张三丰", saved.get("userName").getAsString());
        // The county id is carried through the edit unchanged.
        assertEquals("440106", saved.get("countyId").getAsString());
        // Waits for the list to show the changed name before reading the address text.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return text(row(book, 0), R.id.username).equals("张三丰"); } });
        assertEquals("广东省 广州市 天河区体育西路9号", text(row(book, 0), R.id.addr));
    }

    @Test
    public void setAnotherDefault() { // B4
        String me = signedInWith("张三", "李四");
        AddrManageActivity book = openBook(2);
        tap(book, R.id.tv_manage_addr);
        tapIn(row(book, 0), R.id.address_default); // already the default
        // Tapping the current default only gives a prompt toast; the next tap, on the second row,
        // makes the change.
        assertEquals(book.getString(R.string.defaultaddresssprompt), toast());

        // Making the second row the default clears the first, so the stored statuses become 0 and
        // 1.
        tapIn(row(book, 1), R.id.address_default);
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return book.getString(R.string.settingsuccess).equals(toast()); } });
        assertEquals("0", addressesOf(me).get(0).get("status").getAsString());
        assertEquals("1", addressesOf(me).get(1).get("status").getAsString());
    }

    @Test
    public void deleteAnAddress() { // B5
        String me = signedInWith("张三", "李四");
        AddrManageActivity book = openBook(2);
        tap(book, R.id.tv_manage_addr);
        tapIn(row(book, 1), R.id.address_del);
        // Confirms the delete in the dialog that the row's delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_confirm_button).performClick();
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list(book).getAdapter().getItemCount() - 1 == 1; } }); // the row goes once the server confirms
        // Only the second address, the one tapped, is gone from the server.
        assertEquals(1, addressesOf(me).size());
        assertEquals("张三", addressesOf(me).get(0).get("userName").getAsString());
    }

    @Test
    public void chooseAnAddressForAnOrder() { // B6: the tailoring-box order (优惠卡 on the My page) picks its address
        signedInWith("张三", "李四");
        COrderActivity order = openFromMyPage(R.id.discountCard, COrderActivity.class);
        // Waits for both views and a non-empty address value, so the order's data has arrived
        // before the click.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return order.findViewById(R.id.toplayout) != null && order.findViewById(R.id.shoufuman_value) != null
                && ((TextView) order.findViewById(R.id.shoufuman_value)).getText().toString().length() > 0; } });
        order.findViewById(R.id.toplayout).performClick();
        Intent asked = askedFor(order, AddrManageActivity.class);
        AddrManageActivity book = start(AddrManageActivity.class, asked);
        // Started from the order's intent, the book opens in choose mode, as its title shows.
        waitFor(new Callable<Boolean>() { @Override public Boolean call() { return list(book).getAdapter().getItemCount() >= 2; } });
        assertEquals(book.getString(R.string.chooseaddr), ((TextView) book.findViewById(R.id.title_text)).getText().toString());
        // In choose mode a row click ends the book, with the chosen AddrModel in the data extra.
        row(book, 1).performClick();
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        AddrModel chosen = (AddrModel) shadowOf(book).getResultIntent().getSerializableExtra("data");
        assertEquals("李四", chosen.getUserName());
        // Passes that result back to the order, then idles so the order can update the address it
        // shows.
        shadowOf(order).receiveResult(asked, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("李四", ((TextView) order.findViewById(R.id.shoufuman_value)).getText().toString());
    }
}
