/*
 * A FrameLayout that pulls its content down and slides a header above it. The statuses follow the
 * cycle INIT, PREPARE, LOADING, COMPLETE and back to INIT. Touch handling starts a pull once the
 * finger moves down by more than the touch slop and canPull allows it. movePos, through
 * PtrIndicator, shifts both views and informs every PtrUIHandler. On release the view either holds
 * at the refresh distance and calls PtrHandler.onRefreshBegin, or animates back to 0.
 * refreshComplete must be called to leave LOADING.
 */
package com.torsarex.app.ui.widgets.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsarex.app.ui.widgets.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新布局：内容为布局里的子视图；内容到顶后下拉，超过刷新距离松手即开始刷新
 * （PtrHandler.onRefreshBegin），刷新完成后调用 refreshComplete() 收回。
 */
public class PtrFrameLayout extends FrameLayout {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Divides finger movement before it is applied; a 34 px drag moves the content 20 px.
     */
    private static final float RESISTANCE = 1.7f;

    /**
     * Set to the first child that is not the header; stays null if the layout has no such child.
     */
    private View mContent;
    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mIndicator = new PtrIndicator();
    /**
     * New pulls are refused while the status is LOADING or COMPLETE; see canPull.
     */
    private byte mStatus = PTR_STATUS_INIT;
    private final int mTouchSlop;
    private float mDownY, mLastY;
    private boolean mPulling;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The default refresh distance is 60 dp in pixels; for example 180 px at density 3.0.
        mIndicator.setOffsetToRefresh((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the header so that a header added before inflation is never taken as the content.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
                break;
            }
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) mUIHandlers.add(handler);
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 keeps the header drawn under the content child. It is moved off screen by
        // movePos through translation.
        addView(header, 0, lp);
        if (mContent == null && getChildCount() > 1) mContent = getChildAt(1);
        // Places the new header at once using the current pull distance.
        movePos(mIndicator.getCurrentPosY());
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    private boolean canPull() {
        if (mStatus == PTR_STATUS_LOADING || mStatus == PTR_STATUS_COMPLETE) return false;
        // canScrollVertically(-1) is true when the content can still scroll up, so a pull only
        // begins once it is at the top.
        if (mContent != null && mContent.canScrollVertically(-1)) return false;
        return mPtrHandler == null || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mPulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Takes over the gesture from the children only after a downward move past the
                // slop that canPull allows. Until then children get the events.
                if (!mPulling && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    startPull(ev.getY());
                }
                return mPulling;
            default:
                return mPulling;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Returns true so the following moves arrive here when no child consumes the DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    if (ev.getY() - mDownY > mTouchSlop && canPull()) startPull(ev.getY());
                    return true;
                }
                // Adds the damped change since the last event. PtrIndicator clamps the result at
                // 0, so dragging up past the top stops there.
                int pos = mIndicator.getCurrentPosY() + (int) ((ev.getY() - mLastY) / RESISTANCE);
                mLastY = ev.getY();
                movePos(pos);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    mIndicator.setUnderTouch(false);
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Cancels any running animation, so a pull that interrupts a return animation carries on from
     * the current position, and the cancelled animation's end action is skipped.
     */
    private void startPull(float y) {
        mPulling = true;
        mLastY = y;
        mIndicator.setUnderTouch(true);
        if (mAnimator != null) mAnimator.cancel();
        // Only INIT moves to PREPARE. A later pull while still in PREPARE sends no second
        // onUIRefreshPrepare.
        if (mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler h : mUIHandlers) h.onUIRefreshPrepare(this);
        }
    }

    private void onRelease() {
        // At or beyond the distance, the header animates to the refresh distance and stays there
        // while loading. UI handlers are told before PtrHandler.
        if (mIndicator.isOverOffsetToRefresh()) {
            mStatus = PTR_STATUS_LOADING;
            animateTo(mIndicator.getOffsetToRefresh(), null);
            for (PtrUIHandler h : mUIHandlers) h.onUIRefreshBegin(this);
            if (mPtrHandler != null) mPtrHandler.onRefreshBegin(this);
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }
    }

    /** 刷新完成，收回头部 */
    public void refreshComplete() {
        // Outside LOADING this does nothing, except when it finds PREPARE with no finger down;
        // then it resets at once.
        if (mStatus != PTR_STATUS_LOADING) {
            if (mStatus == PTR_STATUS_PREPARE && !mPulling) reset();
            return;
        }
        // COMPLETE blocks new pulls until the collapse animation ends and reset puts the status
        // back to INIT.
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : mUIHandlers) h.onUIRefreshComplete(this);
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    private void reset() {
        movePos(0);
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler h : mUIHandlers) h.onUIReset(this);
    }

    /**
     * Animates the position over 200 ms. The end action runs only if the animation finishes
     * without being cancelled by a new pull or another animateTo.
     */
    private void animateTo(int to, final Runnable end) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mIndicator.getCurrentPosY(), to);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                movePos((Integer) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) end.run();
                }
            });
        }
        mAnimator.start();
    }

    /**
     * Content moves down by y. The header sits at y minus its height so its bottom edge meets the
     * content's top. Before the header is measured, the refresh distance stands in for its height.
     */
    private void movePos(int pos) {
        mIndicator.setCurrentPos(pos);
        int y = mIndicator.getCurrentPosY();
        if (mContent != null) mContent.setTranslationY(y);
        if (mHeaderView != null) {
            int h = mHeaderView.getHeight() > 0 ? mHeaderView.getHeight() : mIndicator.getOffsetToRefresh();
            mHeaderView.setTranslationY(y - h);
        }
        for (PtrUIHandler h : mUIHandlers) {
            // Every position change reaches all UI handlers, including programmatic moves during
            // animations and reset.
            h.onUIPositionChange(this, mIndicator.isUnderTouch(), mStatus, mIndicator);
        }
    }
}
