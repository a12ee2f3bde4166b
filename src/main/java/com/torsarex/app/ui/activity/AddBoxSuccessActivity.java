/*
 * Confirmation screen with two exits: the back icon finishes it, and the home button starts
 * MainActivity. It reads no extras and has no launcher method, so callers build their own intent.
 */
package com.torsarex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class AddBoxSuccessActivity extends BaseActivity implements View.OnClickListener
{

	@Override
	protected void getBundleExtras(Bundle extras)
	{
	}

	@Override
	protected int getContentViewLayoutID()
	{
		return R.layout.activity_add_box_success;
	}

	@Override
	protected void initViewsAndEvents()
	{
		// Each view is looked up with this activity passed in, and onClick below tells them apart
		// by id.
		$(R.id.back_iv, this);
		$(R.id.back_home_btn, this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.back_iv:
				finish();
				break;
			case R.id.back_home_btn:
				// This screen is not finished and no intent flags are set, so it stays on the back
				// stack under MainActivity.
				Intent intent = new Intent(AddBoxSuccessActivity.this,MainActivity.class);
				startActivity(intent);
				break;
		}
	}
}
