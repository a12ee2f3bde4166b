/*
 * A FrameLayout that switches between its own content children and three optional state views
 * (loading, error, empty). The views come from layout attributes or setViewForState. The
 * constructor inflates the state views but does not attach them. onFinishInflate adds them after
 * the XML children and applies the starting state. From then on, every state change runs
 * applyState, which makes exactly the matching views VISIBLE and every other child GONE.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torsarex.app.gentleman.R;

/**
 * 多状态视图：子视图为内容，另有加载中、出错、无数据三个视图，
 * 同一时刻只显示当前状态对应的视图。
 * 状态：0 内容，1 出错，2 无数据，3 加载中。
 * 布局属性 msv_loadingView / msv_errorView / msv_emptyView（布局）与 msv_viewState。
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    /**
     * Any int is accepted. A value that is not 0 to 3 hides every child, content included, because
     * applyState matches none of the branches.
     */
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        LayoutInflater inflater = LayoutInflater.from(context);
        int loading = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        int error = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int empty = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        // Inflated with attachToRoot false, so the view can be added later in onFinishInflate,
        // after the XML content children.
        if (loading != 0) mLoadingView = inflater.inflate(loading, this, false);
        if (error != 0) mErrorView = inflater.inflate(error, this, false);
        if (empty != 0) mEmptyView = inflater.inflate(empty, this, false);
        // The state from attributes is only stored here; it becomes visible when onFinishInflate
        // calls applyState.
        mViewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (View v : new View[]{mLoadingView, mErrorView, mEmptyView}) {
            // The getParent check stops a view that is already attached from being added a second
            // time.
            if (v != null && v.getParent() == null) addView(v);
        }
        applyState();
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        applyState();
    }

    /** 返回某状态的视图（内容状态返回 null） */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING: return mLoadingView;
            case VIEW_STATE_ERROR: return mErrorView;
            case VIEW_STATE_EMPTY: return mEmptyView;
            default: return null;
        }
    }

    /** 设置某状态的视图，替换原有的 */
    public void setViewForState(View view, int state) {
        // For the content state, or an unknown state, old is null and the method returns before
        // any change is made.
        View old = getView(state);
        if (old != null) removeView(old);
        if (state == VIEW_STATE_LOADING) mLoadingView = view;
        else if (state == VIEW_STATE_ERROR) mErrorView = view;
        else if (state == VIEW_STATE_EMPTY) mEmptyView = view;
        else return;
        // Passing null removes the old state view and leaves that state with nothing to show.
        if (view != null) addView(view);
        applyState();
    }

    /**
     * A child counts as content when it is not one of the three stored state views. All XML
     * children therefore switch together: with state 3 only the loading view is VISIBLE, and every
     * content child is GONE.
     */
    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == mLoadingView) show = mViewState == VIEW_STATE_LOADING;
            else if (child == mErrorView) show = mViewState == VIEW_STATE_ERROR;
            else if (child == mEmptyView) show = mViewState == VIEW_STATE_EMPTY;
            else show = mViewState == VIEW_STATE_CONTENT;
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
