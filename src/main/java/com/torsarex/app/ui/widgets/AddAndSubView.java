/*
 * A counter widget that shows an integer between a plus image and a minus image, starting at 1
 * unless the two-argument constructor gives another value. Each constructor stores the value and
 * calls control(), which inflates the layout, shows the value and attaches the click handler to
 * both buttons. Plus raises the count and minus lowers it unless it is 1. After either change the
 * optional OnNumChangeListener receives this view, the type and the value read back from the text.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * 增减器
 * 
 * 
 */
public class AddAndSubView extends LinearLayout {
	/**
	 * The AttributeSet constructor never assigns this field, so it keeps this initializer's value.
	 * Field initializers run after super(), so getContext() already returns the context passed up.
	 */
	private Context context = getContext();
	// 增减
	public final static int TYPE_SUBTRACT = 0;
	/**
	 * These values match the type argument that the click handler passes to onNumChange: 0 after
	 * minus and 1 after plus.
	 */
	public final static int TYPE_ADD = 1;
	// 默认显示数字
	int num;

	private ImageView addButton;
	private ImageView subButton;
	private TextView editText;

	/*
	 * 当数值改变时,提供事件
	 */
	private OnNumChangeListener onNumChangeListener;

	public AddAndSubView(Context context) {
		super(context);
		this.context = context;
		num = 1;
		control();
	}

	public AddAndSubView(Context context, int num) {
		super(context);
		this.context = context;
		this.num = num;
		control();
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.num = 1;
		control();
	}

	private void control() {
		initView();
		setViewListener();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_view_add_sub, null);
		addButton = (ImageView) view.findViewById(R.id.num_jia);
		subButton = (ImageView) view.findViewById(R.id.num_jian);
		editText = (TextView) view.findViewById(R.id.select_num);
		// Starts the display at the num the constructor set.
		setNum(num);
		addView(view);
	}

	public void setNum(int num) {
		this.num = num;
		editText.setText(String.valueOf(num));
	}

	public int getNum(){	
		// Reads the shown text rather than the field and returns 0 when the text is blank after
		// trimming; the untrimmed text is what gets parsed.
		return	TextUtils.isEmpty(	editText.getText().toString().trim() )  ?  0  :  Integer.parseInt( editText.getText().toString() );
	}
	
	/***
	 * 提供当数值改变时的事件
	 * 
	 * @param onNumChangeListener
	 */
	public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
		this.onNumChangeListener = onNumChangeListener;
	}

	/***
	 * 设置按钮的点击事件
	 */
	private void setViewListener() {
		addButton.setOnClickListener(new OnButtonClickListener());
		subButton.setOnClickListener(new OnButtonClickListener());
	}

	/***
	 * 当前状态改变时，提供的事件
	 * 
	 * 
	 */
	public interface OnNumChangeListener {
		public void onNumChange(View view, int type, int num);
	}

	private class OnButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			
			String	strNum = editText.getText().toString();
			
			//如果界面没有数字则恢复默认
			if (TextUtils.isEmpty(strNum)){
				// Empty text is reset to 1 before the switch, so minus then changes nothing, and
				// plus gives 2.
				num = 1;
				editText.setText("1");
			}
			
			// 判断类型
			switch (v.getId()) {
			case R.id.num_jian:
				// 当数字不为1时才能执行
				if (num != 1) {
					// The num != 1 guard means a minus click at 1 neither changes the value nor
					// notifies the listener.
					num--;
					setNum(num);
					// 如果回调接口不为空，则执行方法
					if (onNumChangeListener != null) {
						onNumChangeListener.onNumChange(AddAndSubView.this, 0,
								getNum());
					}
				}
				break;
			case R.id.num_jia:
				num++;
				setNum(num);
				// 如果回调接口不为空，则执行方法
				if (onNumChangeListener != null) {
					onNumChangeListener.onNumChange(AddAndSubView.this, 1, getNum());
				}
				break;
			}
		}
	}
}
