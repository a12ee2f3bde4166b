package com.torsarex.app.area10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.AppTestCase;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.ShopCardActivity;
import com.torsarex.app.ui.hh.ClothingActivity;
import com.torsarex.app.ui.hh.TCActivity;
import com.torsarex.app.ui.xfragment.AdActivity;
import com.torsarex.app.ui.xfragment.AndActivity;
import com.torsarex.app.ui.xfragment.FXActivity;
import com.torsarex.app.ui.xfragment.HSussActivity;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xfragment.HzStateActivity;
import com.torsarex.app.ui.xfragment.LhzStateActivity;
import com.torsarex.app.ui.xfragment.XZPAYActivty;
import com.torsarex.pay.PayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** E3 box status, E12 suit properties, E13 web pages, G10 buy VIP: the screens the home links to. */
public class PagesTest extends AppTestCase {

    @Before
    public void signIn() {
        server.db.find("users", "id", "1").addProperty("vipStatus", "0");
        loginAs("13800000000", "abc12345");
    }

    private static String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.adweb)).getLastLoadedUrl();
    }

    private static int picture(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void boxStatusShowsItsPicture() {
        Intent i = new Intent();
        i.putExtra("HZZT", "1");
        assertEquals(R.drawable.ic_box_state_2, picture(start(HzStateActivity.class, i), R.id.images));
        i.putExtra("HZZT", "3");
        assertEquals(R.drawable.ic_box_state_3, picture(start(HzStateActivity.class, i), R.id.images));
        assertEquals(R.drawable.xin_jxz, picture(start(LhzStateActivity.class, new Intent()), R.id.images));
    }

    @Test
    public void suitPropertiesShowTheSuitAndItsPieces() {
        Intent i = new Intent();
        i.putExtra("WYID", "501");
        ClothingActivity c = start(ClothingActivity.class, i);
        waitFor(() -> ((TextView) c.findViewById(R.id.t_name)).getText().toString().equals("经典商务"));
        assertEquals("藏青西装", ((TextView) c.findViewById(R.id.t_xname)).getText().toString());
        android.support.v7.widget.RecyclerView pieces = c.findViewById(R.id.recyclerView);
        assertEquals(2, pieces.getAdapter().getItemCount());
    }

    @Test
    public void webPagesLoadTheirAddress() {
        Intent ad = new Intent();
        ad.putExtra("urls", "http://127.0.0.1/ad/1.html");
        ad.putExtra("neirong", "这是一篇好文章");
        assertEquals("http://127.0.0.1/ad/1.html", url(start(AdActivity.class, ad)));

        Intent q = new Intent();
        q.putExtra("url", "http://127.0.0.1/questionnaire/1.html?userSource=3&userId=1");
        q.putExtra("a", "1");
        AndActivity and = start(AndActivity.class, q);
        assertTrue(url(and).contains("questionnaire/1.html"));

        // the gifts pop-up opens the gifts page, whose "to cart" link opens the points cart
        TCActivity tc = start(TCActivity.class, new Intent());
        tap(tc, R.id.ljck);
        FXActivity gifts = next(tc, FXActivity.class);
        assertTrue(url(gifts).contains("gifts.html?userSource=3&userId=1"));
        ShadowWebView web = shadowOf((WebView) gifts.findViewById(R.id.adweb));
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) gifts.findViewById(R.id.adweb), "app:///goToShoppingCart");
        next(gifts, ShopCardActivity.class);
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void buyVipPaysThroughTheBillingStandIn() {
        HpayActivity hpay = start(HpayActivity.class, new Intent());
        tap(hpay, R.id.pays);
        Intent payIntent = shadowOf(hpay).peekNextStartedActivityForResult().intent;
        XZPAYActivty pay = next(hpay, XZPAYActivty.class);
        settle();

        tap(pay, R.id.xzwx);                       // WeChat Pay: the stand-in answers unpaid
        settle();
        assertEquals(PayStandIn.NOT_PAID, toast());
        assertEquals(201, shadowOf(pay).getResultCode());

        PayStandIn.setNextPaidForTest(true);       // a paid answer closes with 200
        tap(pay, R.id.xzzfb);
        settle();
        assertEquals(200, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());

        shadowOf(hpay).receiveResult(payIntent, 200, null);
        shadowOf(Looper.getMainLooper()).idle();
        next(hpay, TCActivity.class);              // the gifts pop-up over the questionnaire
        next(hpay, HSussActivity.class);
        assertTrue(hpay.isFinishing());
    }
}
