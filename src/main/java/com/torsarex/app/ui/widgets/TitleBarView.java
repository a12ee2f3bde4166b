/*
 * A title bar inflated from layout_titlebar into this view. It exposes a title text, a right-side
 * text, a back button and a divider line. Callers set the texts from strings or resource ids,
 * attach click listeners to the back button and the right text, and set each part's visibility
 * with View visibility constants.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

public class TitleBarView extends RelativeLayout{
	
	Context mContext;
	
	TextView mTxtTitle;
	
	TextView mTxtRight;
	
	View mBtnBack;

	View mDivingLine;

	Handler mHandler = new Handler();
	
	public TitleBarView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
		
	}

	private void init(){
		View rootView = inflate(mContext, R.layout.layout_titlebar, this);
		mTxtTitle = (TextView)rootView.findViewById(R.id.title_text);
		mTxtRight = (TextView)rootView.findViewById(R.id.title_right_text);
		mBtnBack = rootView.findViewById(R.id.title_back);

		// The divider is found by an id from the easeui library's R class, so layout_titlebar must
		// contain a view with that id.
		mDivingLine = rootView.findViewById(com.hyphenate.easeui.R.id.diving_line);
	}
	
	public void setTitleBarHeight(int height){
		// The view needs layout params first, which it has once it is in a parent; otherwise
		// getLayoutParams returns null.
		ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
		layoutParams.height = height;
		this.setLayoutParams(layoutParams);
	}

	public void setTitleText(int resId){
		String text = mContext.getString(resId);
		setTitleText(text);
	}
	
	public void setTitleText(String text){
		mTxtTitle.setText(text);
	}
	
	public void setRightText(String text, OnClickListener lis){
		mTxtRight.setText(text);
		// A null listener leaves any earlier listener on the right text in place.
		if(lis != null)mTxtRight.setOnClickListener(lis);
	}

	public void setRightText(String text){
		mTxtRight.setText(text);
	}

	public void setRightVisibility(int visibility){
		mTxtRight.setVisibility(visibility);
	}

	public void setOnBackListener(OnClickListener lis){
		mBtnBack.setOnClickListener(lis);
	}
	
	public void setBackVisibility(int visibility){
		mBtnBack.setVisibility(visibility);
	}

    public String getRightText(){
		Log.i("click edit", mTxtRight.getText().toString());
        return mTxtRight.getText().toString();
    }

	/**设置分割线可见性
	 * @param visibility
	 */
	public void setDivingLineVisibility(int visibility){
		mDivingLine.setVisibility(visibility);
	}

}
