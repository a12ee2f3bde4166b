/*
 * A Toast centered on screen whose view comes from layout_toast_custom, with the message block
 * hidden until a message is shown. showMessage accepts a string resource id or a string and shows
 * nothing while screenFront is false. The owner switches that flag by calling onResume and
 * onPause. Every show also plays a short entrance animation on the message block.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;

public class CustomToast extends Toast {

	boolean screenFront = true;

    TextView textMsgTitle;
    View relMsgLayout;

    Handler mHandler = new Handler();

    Context mContext;

	public CustomToast(Context context) {
		super(context);
        mContext = context;
        init();
	}

    private void init(){
        setGravity(Gravity.CENTER,0,0);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_custom, null);
        textMsgTitle = (TextView)rootView.findViewById(R.id.textMsgTitle);

        relMsgLayout = rootView.findViewById(R.id.relMsgLayout);
        relMsgLayout.setVisibility(View.GONE);

        setView(rootView);
    }

	public void onResume() {
		screenFront = true;
	}

	public void onPause() {
		screenFront = false;
	}

    public void showMessage(int titleId, int duration){
        String title = null;
        // Ids of 0 or below mean no title.
        if(titleId > 0){
            title = mContext.getString(titleId);
        }
        showMessage( title, duration);
    }

    public void showMessage( String title, int duration){
        if (screenFront) {
            // A null title leaves the title view's text and visibility as they were.
            if(title != null){
                textMsgTitle.setVisibility(View.VISIBLE);
                textMsgTitle.setText(title);
            }

			relMsgLayout.setVisibility(View.VISIBLE);
            setDuration(duration);
            show();
        }
    }

	@Override
	public void show( ) {
		super.show();
		// The block starts 10% larger and 10 px up and left of its final place, then settles over
		// 200 ms. The true argument makes both animations share one interpolator.
		Animation scaleAnimation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f);
		Animation transAnimation = new TranslateAnimation(-10, 0, -10, 0);
		AnimationSet animation = new AnimationSet(true);
		animation.addAnimation(scaleAnimation);
		animation.addAnimation(transAnimation);
		animation.setDuration(200);
		relMsgLayout.startAnimation(animation);
	}
}
