/*
 * Shows the static About Us screen. actionStart opens it with a plain intent, activity_about_us is
 * inflated, and the only setup is the 关于我们 title bar; no extras are read.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener
{

	public static void actionStart(Context context)
	{
		Intent i = new Intent(context, AboutUsActivity.class);
		context.startActivity(i);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID()
	{
		return R.layout.activity_about_us;
	}

	@Override
	protected void initViewsAndEvents()
	{
		initTitleBar("关于我们",true);
	}

	@Override
	public void onClick(View v)
	{
	}




}
