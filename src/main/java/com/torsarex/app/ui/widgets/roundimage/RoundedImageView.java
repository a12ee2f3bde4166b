/*
 * An ImageView that clips its normal drawing to a rounded rectangle or an ellipse taken from the
 * riv_corner_radius and riv_oval attributes. The path is rebuilt from the current size on every
 * draw.
 */
package com.torsarex.app.ui.widgets.roundimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;

/**
 * 圆角（riv_corner_radius）或圆形（riv_oval）的 ImageView。
 */
public class RoundedImageView extends ImageView {

    private float mRadius;
    private boolean mOval;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // getDimension returns pixels already converted from the attribute's unit.
        mRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no radius and no oval, drawing is not clipped at all.
        if (mRadius <= 0 && !mOval) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        if (mOval) {
            // The oval fills the whole view, so a non-square view gives an ellipse, not a circle.
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the image drawing, so later drawing on this
        // canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
