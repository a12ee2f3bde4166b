/*
 * A main-screen title bar inflated from layout_main_titlebar, with a title text and two tappable
 * areas. Both areas share one click listener, which first checks for stored user info. Without it,
 * checkLogin shows a confirm dialog whose action opens the login screen, and the click goes no
 * further. With it, the cart area opens the cart activity and the other area opens the order
 * activity.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.activity.GouWuCheActivity;
import com.torsarex.app.ui.xfragment.COrderActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.DialogUtil;

/**
 * 主界面标题
 * 
 * 
 */
public class MainTitleView extends FrameLayout{
	
	Context mContext;
	
	Handler mHandler = new Handler();
	
	DialogUtil dialogUtil;
	
	View rootView;
	View viewShopCart;
	View viewLiangTi;
	TextView textTitleName;

	public MainTitleView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public MainTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init(){
        dialogUtil = new DialogUtil(mContext);
		rootView = inflate(mContext, R.layout.layout_main_titlebar, this);
        viewShopCart = rootView.findViewById(R.id.linTitleShopCart);
        viewLiangTi = rootView.findViewById(R.id.linTitleLiangTi);
        textTitleName = (TextView)rootView.findViewById(R.id.textTitleName);
        viewShopCart.setOnClickListener(onClickListener);
        viewLiangTi.setOnClickListener(onClickListener);
	}
	
	public void setTitleText(String text){
		textTitleName.setText(text);
	}

    /**
     * This field is initialized right after super() and before the constructor body calls init(),
     * so init() attaches a listener that is not null.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!checkLogin()) return;

            switch (v.getId()){
                case R.id.linTitleShopCart:
                    GouWuCheActivity.actionStart(mContext, true);
                    break;
                case R.id.linTitleLiangTi:
                    COrderActivity.actionStart(mContext);
                    break;
            }
        }
    };

    //验证登录
    private boolean checkLogin(){
        boolean islogin = true;
        // Login is judged only by whether stored user info exists. The method returns false at
        // once, and whatever the user picks in the dialog does not change that result.
        if( CustomPreferences.getUserInfo() == null){
            dialogUtil.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext,-1);
                }
            });
            islogin = false;
        }
        return islogin;
    }
}
