package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.GouWuCheFragment;

/**
 * 购物车：承载 GouWuCheFragment（其返回键关闭本页）。
 */
public class GouWuCheActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, GouWuCheActivity.class));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gouwuche;
    }

    @Override
    protected void initViewsAndEvents() {
        GouWuCheFragment fragment = GouWuCheFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.gouwuche_content, fragment).commitNow();
        // 懒加载的 Fragment 在可见时才加载列表
        fragment.setUserVisibleHint(true);
    }
}
