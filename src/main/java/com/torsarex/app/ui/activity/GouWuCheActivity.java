/*
 * Hosts exactly one cart fragment. The "shopCart" extra chooses which one, and the no-argument
 * actionStart leaves it false, so the points cart is the default. The fragment is attached
 * synchronously and then marked visible, which starts its lazy loading.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.fragment.GouWuCheFragment;
import com.torsarex.app.ui.fragment.ShiCFragment;

/**
 * 购物车：承载积分购物车 GouWuCheFragment，或（shopCart 为 true 时）加入购物车的商品 ShiCFragment（其返回键关闭本页）。
 */
public class GouWuCheActivity extends BaseActivity {
    boolean shopCart;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, GouWuCheActivity.class));
    }

    public static void actionStart(Context context, boolean shopCart) {
        context.startActivity(new Intent(context, GouWuCheActivity.class).putExtra("shopCart", shopCart));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBoolean gives false when the key is absent, so the plain actionStart opens
        // GouWuCheFragment.
        shopCart = extras.getBoolean("shopCart");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gouwuche;
    }

    @Override
    protected void initViewsAndEvents() {
        BaseLazyFragment fragment = shopCart ? ShiCFragment.newInstance() : GouWuCheFragment.newInstance();
        // commitNow attaches the fragment before the next line runs, so the visibility hint
        // reaches a fragment that is already added.
        getSupportFragmentManager().beginTransaction().replace(R.id.gouwuche_content, fragment).commitNow();
        // 懒加载的 Fragment 在可见时才加载列表
        fragment.setUserVisibleHint(true);
    }
}
