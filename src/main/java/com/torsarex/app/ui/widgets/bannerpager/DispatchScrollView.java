/*
 * A ScrollView that lets registered child views keep their horizontal drags. On a down event it
 * records the touch point and finds the first registered view whose screen bounds contain it. On
 * move events over such a view it settles the direction once, then intercepts a vertical drag as
 * its own scroll or leaves a horizontal drag to the child. Touches outside registered views get
 * plain ScrollView handling.
 */
package com.torsarex.app.ui.widgets.bannerpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class DispatchScrollView extends ScrollView{

	float downX;
	float downY;
	/**
	 * 0 means the direction is not decided yet, 1 means vertical and 2 means horizontal; it is
	 * reset on every down event.
	 */
	private int touchInDispatchViewToVerticalScroll = 0;
	boolean touchOnDispatchView = false;
	View dispatchView;
	List<View> useDispatchView = new ArrayList<View>();
	
	public DispatchScrollView(Context context) {
		super(context);
	}

	public DispatchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			touchInDispatchViewToVerticalScroll = 0;
			touchOnDispatchView = false;
			dispatchView = null;
			for( View view: useDispatchView ){
				if( (touchOnDispatchView = inRangeOfView( view, ev )) ){
					dispatchView = view;
					break;
				}
			}
			break;
			
		case MotionEvent.ACTION_UP:
			
		case MotionEvent.ACTION_CANCEL:
			break;
		
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			float adx = Math.abs(dx);
			float ady = Math.abs(dy);
			float x = 15;
			
			// 1: 纵向滑动交给自身处理, 2: 横向滑动交给子控件处理
			if( touchOnDispatchView ){
				if( touchInDispatchViewToVerticalScroll == 0 ){
					// With the 15 px margin, dx=10 and dy=30 give 30 > 25, so the drag is
					// vertical. dx=10 and dy=20 give 25 > 20, so it is horizontal. A zero on
					// either axis leaves the direction undecided until the next move.
					if ( ady > adx + x && ady != 0 &&  adx != 0) {
						touchInDispatchViewToVerticalScroll = 1;
					} else if ( adx + x > ady && ady != 0 &&  adx != 0) {
						touchInDispatchViewToVerticalScroll = 2;
					} else {
						touchInDispatchViewToVerticalScroll = 0;
					}
				}
				if( touchInDispatchViewToVerticalScroll == 1 ){
					return super.onInterceptTouchEvent(ev);
				}else if( touchInDispatchViewToVerticalScroll == 2 ){
					return false;
				}
			}else{
				return super.onInterceptTouchEvent(ev);
			}
			break;			
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	public void addUseDispatchView( View dispatchView ){
		useDispatchView.add(dispatchView);
	}
	
	private boolean inRangeOfView(View view, MotionEvent ev){
	    int[] location = new  int [ 2 ] ;
	    view.getLocationOnScreen(location);
	    int x = location[ 0 ];
	    int y = location[ 1 ];
	    // 与屏幕坐标比较
	    if(ev.getRawX()  <  x  ||  ev.getRawX()  >  (x  +  view.getWidth())  ||  ev.getRawY()  <  y  || ev.getRawY() > (y + view.getHeight())){
	        return  false ;
	    }
	    return  true ;
	}
}
