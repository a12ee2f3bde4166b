/*
 * A FrameLayout that stacks a ViewPager of image pages over a row of dot indicators. setData
 * replaces the items, rebuilds the pages and dots, and starts auto play. A main-thread Handler
 * posts mNext every INTERVAL ms to step the pager and wrap around. The mAutoPlay flag together
 * with the attach and detach callbacks makes sure the timer only runs while the view is in a
 * window.
 */
package com.torsarex.app.ui.widgets.bannerpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：按 BannerViewData 的 imgUrl 显示图片，底部圆点指示，多于一张时自动轮播，点击回调。
 */
public class BannerPager extends FrameLayout {

    public interface OnBannerListener {
        void onClick(int position, BannerViewData obj);
    }

    /**
     * Auto play period in milliseconds.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BannerViewData> mData = new ArrayList<>();
    private OnBannerListener mListener;
    /**
     * Remembers whether auto play was requested, so attaching to a window again restarts it.
     */
    private boolean mAutoPlay;

    /**
     * Reposts itself every time, so the timer keeps running even with one item or none; it only
     * stops through removeCallbacks.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // Wraps to the first page. With 3 items, going forward from index 2 gives (2+1)%3
                // = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size(), true);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mDots, lp);
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * Writes each item's list index into the passed objects through setRealIndex, so the caller's
     * items are changed.
     */
    public void setData(List<BannerViewData> data) {
        mData.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setRealIndex(i);
                mData.add(data.get(i));
            }
        }
        // This works together with getItemPosition returning POSITION_NONE, so every page is
        // rebuilt with the new data.
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        mDots.removeAllViews();
        // A single image, or none, shows no dots. updateDots then has no children to colour.
        if (mData.size() > 1) {
            for (int i = 0; i < mData.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(6), dp(6));
                dlp.leftMargin = dlp.rightMargin = dp(3);
                mDots.addView(dot, dlp);
            }
        }
        updateDots(0);
        // Auto play turns on again with every new data set, even after stopAutoPlay.
        startAutoPlay();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        mHandler.removeCallbacks(mNext);
        // Only posts while attached; otherwise onAttachedToWindow starts it later because
        // mAutoPlay is true.
        if (getWindowToken() != null) mHandler.postDelayed(mNext, INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes callbacks but leaves mAutoPlay unchanged, so a detached banner resumes when it
        // is attached again.
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) startAutoPlay();
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white; the others are white at about half alpha.
            d.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    /**
     * Rounds dp to pixels; for example 6 dp at density 2.75 gives 16.5 + 0.5, which becomes 17 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, instead of
            // keeping stale images.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final BannerViewData data = mData.get(position);
            ImageLoaderHelper.displayImageViewPlaceHolderForListener(getContext(), data.getImgUrl(), iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter index. Pages are not looped, so it matches the
                    // item's realIndex.
                    if (mListener != null) mListener.onClick(position, data);
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
