/*
 * A Glide BitmapTransformation that redraws a bitmap with rounded corners. The radius is fixed in
 * pixels when the object is built.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换，radius 为 dp。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        // dp becomes pixels once here; for example 4 dp at density 3.0 gives 12 px.
        mRadius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;
        // The output bitmap keeps the source size; outWidth and outHeight are ignored. A pooled
        // bitmap is reused when one is available.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling stretches edge pixels, though the rect drawn never goes past the bitmap's
        // own bounds.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Only the rounded-rect area is painted, so the corners stay transparent in the ARGB_8888
        // result.
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded pixel radius becomes part of the cache key. Transforms with different radii
        // therefore cache separately; a 12 px radius adds "12" to the class name.
        return getClass().getName() + Math.round(mRadius);
    }
}
