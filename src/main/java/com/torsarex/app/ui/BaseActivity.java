/*
 * Base activity that runs a fixed setup sequence when created: it hands intent extras to the
 * subclass, inflates the subclass layout, looks up a shared title bar, registers with the default
 * EventBus, and only then calls initViewsAndEvents. Subclasses supply the layout id, extras
 * handling and view setup through the abstract methods. It also offers typed view lookup helpers
 * and title bar styling. A guard drops a repeated start of the same activity within one second,
 * and an event with code -1 finishes the activity.
 */
package com.torsarex.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.CustomToast;
import com.torsarex.app.ui.widgets.TitleBarView;
import com.torsarex.app.utils.DialogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it holds the simple class name of whichever activity most recently ran onCreate,
     * shared by every instance.
     */
    protected static String TAG_LOG = null;

    protected Context mContext;

    public Handler mHandler = new Handler();

    public TitleBarView mTitleBarView;

    public DialogUtil mDialog;
    public CustomToast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG_LOG = this.getClass().getSimpleName();
        mDialog = new DialogUtil(mContext);
        mToast = new CustomToast(mContext);
        // getBundleExtras runs before setContentView, so subclasses can't touch views there; it is
        // skipped entirely when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // A zero layout id aborts creation with IllegalArgumentException before the title bar
        // lookup or EventBus registration happen.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            Log.e("tt","You must return a right contentView layout resource Id11");
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        // Must follow setContentView because it searches the inflated layout; mTitleBarView stays
        // null if the layout has no view with that id.
        initBaseView();
        // Registered before initViewsAndEvents so events posted during subclass setup already
        // reach this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViewsAndEvents();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The generic cast lets callers assign to any View subtype without casting; a wrong target
     * type fails with ClassCastException at the assignment.
     */
    public <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Throws NullPointerException when the id is not found, because the listener is set before
     * returning.
     */
    public <T extends View> T $(int id, View.OnClickListener onClickListener) {
        View view = super.findViewById(id);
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

    private void initBaseView() {
        mTitleBarView = $(R.id.titlebar);
    }

    /**
     * 子类应该实现的方法, 需要初始化的View都放在这里
     */
    protected abstract void initViewsAndEvents();

    /**
     * @return the layout resource id
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Replaces the stored title bar with the given one, then applies the same styling as the
     * two-argument overload.
     */
    protected TitleBarView initTitleBar(
            TitleBarView titlebar, String titleStr, boolean showBackBtn) {
        mTitleBarView = titlebar;
        return initTitleBar(titleStr, showBackBtn);
    }

    /**
     * Needs mTitleBarView to be non-null, either found by initBaseView or passed in through the
     * three-argument overload. With showBackBtn true, tapping back finishes this activity.
     */
    protected TitleBarView initTitleBar(String titleStr,
                                        boolean showBackBtn) {
        mTitleBarView.setBackgroundResource(R.color.title_bar_color);

        mTitleBarView.setTitleText(titleStr);
        mTitleBarView
                .setTitleBarHeight(getResources().getDimensionPixelSize(R.dimen.title_height));

        if (!showBackBtn) {
            mTitleBarView.setBackVisibility(View.GONE);
        } else {
            mTitleBarView.setBackVisibility(View.VISIBLE);
            mTitleBarView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        return mTitleBarView;
    }

    /**
     * Time and target class of the last start accepted by canStartActivity.
     */
    long lastStartActivityTime;
    String lastStartActivityName;

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        // A rejected start is dropped silently, with no result ever delivered for requestCode.
        if (canStartActivity(intent)) {
            super.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * 同一个Activity在1秒内重复启动时拦截
     */
    public boolean canStartActivity(Intent intent) {
        // Example: starting the same class at t=1000 and again at t=1800 gives timeD 800, so the
        // second start is blocked; at t=2100 timeD is 1100, the start passes and becomes the new
        // reference. Blocked starts don't update the stored time, so rapid taps are measured from
        // the last accepted one. Intents with no component class compare as the empty string.
        long now = System.currentTimeMillis();
        long timeD = now - lastStartActivityTime;
        String classname = "";
        if (intent.getComponent() != null && intent.getComponent().getClassName() != null)
            classname = intent.getComponent().getClassName();
        if (timeD >= 0 && timeD <= 1000 && classname.equals(lastStartActivityName)) {
            return false;
        }

        lastStartActivityName = classname;
        lastStartActivityTime = now;
        return true;
    }

    protected TitleBarView initTitleBar(
            final int titleRes, boolean showBackBtn) {
        String titleStr = getString(titleRes);
        return initTitleBar(titleStr, showBackBtn);
    }

    /**
     * EventBus calls this for each posted EventCenter; null is ignored before dispatching to
     * onEventComming.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * Code -1 finishes this activity, and every registered BaseActivity gets the same event, so
     * posting it closes all of them; overrides should call super to keep that.
     */
    protected void onEventComming(EventCenter eventCenter) {
        int event =eventCenter.getEventCode();
        switch (event){
            case -1:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the custom toast in step with the activity lifecycle.
        mToast.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mToast.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mToast.cancel();
    }


}
