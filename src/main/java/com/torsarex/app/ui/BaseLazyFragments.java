/*
 * Base fragment for lazy loading: it delays onFirstUserVisible until both the activity has been
 * created and the fragment has first been shown to the user, in whichever order those happen.
 * Afterwards it reports onUserVisible and onUserInvisible as the visibility hint or the resume
 * state changes. It builds dialog and toast helpers on attach, inflates the subclass layout, and
 * registers with the default EventBus while the view exists. It calls initViewsAndEvents once the
 * view is created. The view lookup helpers search the fragment's root view.
 */
package com.torsarex.app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.CustomToast;
import com.torsarex.app.ui.widgets.TitleBarView;
import com.torsarex.app.ui.xf.CommonDialog;
import com.torsarex.app.utils.DialogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseLazyFragments extends Fragment {
    protected static String TAG_LOG = null;

    protected Context mContext = null;

    public Handler mHandler = new Handler();

    /**
     * isPrepared is set by the first initPrepare call; the three first-flags give the first
     * resume, the first visible hint and the first hidden hint their one-time handling.
     */
    private boolean isPrepared;
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    public TitleBarView mTitleBarView;

    public DialogUtil mDialog;

    public CustomToast mToast;

    public CommonDialog cDialog;

    public MediaController controller;

    /**
     * Searches the fragment's own view, so it only works once that view exists, from
     * initViewsAndEvents onwards, not from onCreate or IntViews.
     */
    public <T extends View> T $(int id) {
        return (T) getView().findViewById(id);
    }

    public <T extends View> T $(int id, View.OnClickListener onClickListener) {
        View view = getView().findViewById(id);
        view.setOnClickListener(onClickListener);
        return (T) view;
    }

    public <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    public <T extends View> T $(View view, int id, View.OnClickListener onClickListener) {
        View v = view.findViewById(id);
        v.setOnClickListener(onClickListener);
        return (T) v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = this.getClass().getSimpleName();
        // IntViews runs before any view is inflated, so it can't use the $ helpers.
        IntViews();
    }

    public void IntViews() {
    }


    /**
     * Must be called after the view exists; the back button is always hidden here.
     */
    protected TitleBarView initTitleBar(String titleStr) {
        mTitleBarView = (TitleBarView) $(R.id.titlebar);
        mTitleBarView.setBackgroundResource(R.color.title_bar_color);

        mTitleBarView.setTitleText(titleStr);
        mTitleBarView.setTitleBarHeight(getResources().getDimensionPixelSize(R.dimen.title_height));
        mTitleBarView.setBackVisibility(View.GONE);
        return mTitleBarView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mToast and the dialogs stay null until attach, which is why the lifecycle callbacks
        // below check mToast.
        mContext = activity;
        mDialog = new DialogUtil(mContext);
        mToast = new CustomToast(mContext);
        cDialog = new CommonDialog(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // Inflated without a parent, so root layout params from the XML are not resolved
            // against the container; a zero id falls back to the default, which supplies no view.
            View view = inflater.inflate(getContentViewLayoutID(), null);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is tied to the view: it is undone in onDestroyView, so a recreated view
        // registers again here.
        EventBus.getDefault().register(this);
        initViewsAndEvents();
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity creation is one of the two conditions initPrepare waits for; the other is the
        // first setUserVisibleHint(true).
        initPrepare();
        initCreated();
    }

    public void initCreated() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initial visibility goes through initPrepare; later
        // resumes report onUserVisible only while the fragment is the visible one.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
        if (mToast != null) {
            mToast.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible fragment reports onUserInvisible on pause, so hidden pages don't get a
        // duplicate callback.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
        if (mToast != null) {
            mToast.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If this hint comes before onActivityCreated, this call only sets isPrepared and the
            // later onActivityCreated call fires onFirstUserVisible; in the reverse order, this
            // call fires it.
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
            if (mToast != null) {
                mToast.onResume();
            }
        } else {
            // The first hidden hint goes to the empty onFirstUserInvisible, so subclasses get no
            // invisible callback before ever being visible.
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
            if (mToast != null) {
                mToast.onPause();
            }

        }
    }

    /**
     * 视图创建与首次可见都发生后才调用onFirstUserVisible
     */
    private synchronized void initPrepare() {
        // The first call only marks the fragment prepared; any later call invokes
        // onFirstUserVisible.
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    /**
     * 第一次fragment不可见
     */
    private void onFirstUserInvisible() {
    }

    /**
     * 第一次fragment可见（进行初始化工作）
     */
    protected abstract void onFirstUserVisible();

    /**
     * fragment可见（切换回来或者onResume）
     */
    protected abstract void onUserVisible();

    /**
     * fragment不可见（切换掉或者onPause）
     */
    protected abstract void onUserInvisible();

    /**
     * 子类应该实现的方法, 需要初始化的View都放在这里
     */
    protected abstract void initViewsAndEvents();

    /**
     * @return the layout resource id
     */
    protected abstract int getContentViewLayoutID();


}
