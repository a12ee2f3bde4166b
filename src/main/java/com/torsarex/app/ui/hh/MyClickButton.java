package com.torsarex.app.ui.hh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 左右两档的切换按钮：每点一下在左、右之间切换，并把当前是否在右档告诉监听者。
 */
public class MyClickButton extends TextView {

    public interface OnMClickListener {
        void onClick(boolean isRight);
    }

    private boolean isRight;
    private OnMClickListener listener;

    public MyClickButton(Context context) {
        this(context, null);
    }

    public MyClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("否");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRight = !isRight;
                setText(isRight ? "是" : "否");
                if (listener != null) {
                    listener.onClick(isRight);
                }
            }
        });
    }

    public void setOnMbClickListener(OnMClickListener listener) {
        this.listener = listener;
    }
}
