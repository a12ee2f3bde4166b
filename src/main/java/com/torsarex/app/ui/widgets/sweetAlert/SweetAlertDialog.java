/*
 * A Dialog that keeps its title, content, button texts, visibility flags and listeners in fields.
 * updateViews copies them onto views found in onCreate. Setters called before the dialog is shown
 * only store values, because updateViews returns while the views are null; onCreate then applies
 * everything at once. After that each setter refreshes the views straight away. The button clicks
 * go through the single onClick.
 */
package com.torsarex.app.ui.widgets.sweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

/**
 * 提示对话框：标题、内容、确定和取消按钮；PROGRESS_TYPE 时显示进度条、不显示按钮。
 * 按钮没设监听时点击即关闭。
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    /**
     * In the shown code only PROGRESS_TYPE changes the display; the other types are stored and
     * returned by getAlertType.
     */
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private int mAlertType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText;
    private String mCancelText;
    private boolean mShowContent;
    /**
     * The cancel button stays hidden unless this is set, through showCancelButton or a non-null
     * setCancelText.
     */
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    private TextView mTitleView;
    private TextView mContentView;
    private ProgressBar mProgressBar;
    private Button mConfirmButton;
    private Button mCancelButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
        mConfirmText = context.getString(R.string.dialog_ok);
        mCancelText = context.getString(R.string.dialog_cancel);
        setCancelable(true);
        // Back press closes the dialog; a touch outside it does not.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widgets_sweet_alert_dialog);
        mTitleView = (TextView) findViewById(R.id.widgets_title_text);
        mContentView = (TextView) findViewById(R.id.widgets_content_text);
        mProgressBar = (ProgressBar) findViewById(R.id.widgets_progress);
        mConfirmButton = (Button) findViewById(R.id.widgets_confirm_button);
        mCancelButton = (Button) findViewById(R.id.widgets_cancel_button);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        updateViews();
    }

    private void updateViews() {
        // mTitleView is null until onCreate, so setters used while building the dialog are applied
        // later.
        if (mTitleView == null) return;
        mTitleView.setText(mTitleText);
        // Null or empty title text hides the title view.
        mTitleView.setVisibility(TextUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
        mContentView.setText(mContentText);
        mContentView.setVisibility(mShowContent ? View.VISIBLE : View.GONE);
        mConfirmButton.setText(mConfirmText);
        mCancelButton.setText(mCancelText);
        boolean progress = mAlertType == PROGRESS_TYPE;
        mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        mConfirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        // Progress type hides both buttons, so back press is then the only way the user can close
        // it.
        mCancelButton.setVisibility(!progress && mShowCancel ? View.VISIBLE : View.GONE);
    }

    public int getAlertType() {
        return mAlertType;
    }

    public void changeAlertType(int alertType) {
        mAlertType = alertType;
        updateViews();
    }

    public String getTitleText() {
        return mTitleText;
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        updateViews();
        return this;
    }

    public String getContentText() {
        return mContentText;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        // A null text hides the content line; any non-null string, even an empty one, shows it.
        mShowContent = text != null;
        updateViews();
        return this;
    }

    public SweetAlertDialog showContentText(boolean show) {
        mShowContent = show;
        updateViews();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        mShowCancel = show;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        updateViews();
        return this;
    }

    /** 设置取消按钮文字，同时显示取消按钮 */
    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        mShowCancel = text != null;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == mConfirmButton) {
            // When a listener is set the dialog is not dismissed automatically; the listener must
            // call dismiss itself.
            if (mConfirmClickListener != null) mConfirmClickListener.onClick(this);
            else dismiss();
        } else if (v == mCancelButton) {
            if (mCancelClickListener != null) mCancelClickListener.onClick(this);
            else dismiss();
        }
    }
}
