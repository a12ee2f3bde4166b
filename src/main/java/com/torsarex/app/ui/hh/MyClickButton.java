/*
 * Draws a two-state pill switch whose knob moves between left and right on each tap. The view is
 * its own click listener, so every tap flips mIsRight, redraws and reports the new side.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点一下滑块在左右之间切换，回调 onClick(isRight)。初始在左边。
 */
public class MyClickButton extends View implements View.OnClickListener {

    public interface OnMClickListener {
        void onClick(boolean isRight);
    }

    private boolean mIsRight;
    private OnMClickListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public MyClickButton(Context context) {
        this(context, null);
    }

    public MyClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnMbClickListener(OnMClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mIsRight = !mIsRight;
        // The redraw is requested before the callback, so the knob reflects the new state even if
        // the listener throws.
        invalidate();
        if (mListener != null) mListener.onClick(mIsRight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        mRect.set(0, 0, w, h);
        // The track takes the fixed colour when the knob is on the left and light gray when it is
        // on the right.
        mPaint.setColor(mIsRight ? Color.LTGRAY : Color.parseColor("#ff7e00"));
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob is 2 px smaller than half the height. At h = 40 and w = 100 its radius is 18
        // and its centre x is 20 on the left and 80 on the right.
        float r = h / 2 - 2;
        canvas.drawCircle(mIsRight ? w - h / 2 : h / 2, h / 2, r, mPaint);
    }
}
