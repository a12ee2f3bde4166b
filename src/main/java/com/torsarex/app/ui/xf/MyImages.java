/*
 * An ImageView whose height is always 0.67 times the width its parent offers.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class MyImages extends ImageView {
    public MyImages(Context context) {
        super(context);

    }

    public MyImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImages(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //宽度的0.67倍作为新的高度
        int newHeight = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 0.67), MeasureSpec.EXACTLY);
        Log.e("搭配方案",newHeight+"大--------------小"+widthMeasureSpec);
        // The width spec passes through unchanged. A 300 pixel width gives an exact height of 201,
        // and EXACTLY means the parent's height spec plays no part.
        super.onMeasure(widthMeasureSpec, newHeight);

    }
}
