/*
 * A personal-center entry row. The constructor inflates cus_personaloption_view into this view and
 * stores its styled attributes. onFinishInflate then looks up the child views and applies the
 * stored values.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * 个人中心功能入口组件
 * 
 * 
 */
public class CustomPersonalOptionView extends RelativeLayout {
	TextView tvTitle;
	ImageView imgIcon;
	ImageView imgIconB;
	private Drawable pic;
	private Drawable picB;
	private String title;

	public CustomPersonalOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(
				R.layout.cus_personaloption_view, this, true);
		// Attributes read: the icon, a second icon and the title text.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CusPersView);
		pic = a.getDrawable(R.styleable.CusPersView_cpo_pic);
		picB = a.getDrawable(R.styleable.CusPersView_cpo_picB);
		title = (String) a.getText(R.styleable.CusPersView_cpo_title);
		// The TypedArray is recycled here, so every value must be copied out before this line.
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imgIcon = (ImageView) findViewById(R.id.pic_fore);
		// With no cpo_pic attribute, the icon view is removed from the layout rather than left
		// empty.
		if (pic != null)
			imgIcon.setImageDrawable(pic);
		else
			imgIcon.setVisibility(View.GONE);
		tvTitle = (TextView) findViewById(com.caldroid.R.id.title);
		// Without a title attribute, the text from the layout stays.
		if (title != null)
			tvTitle.setText(title);
	}
}
