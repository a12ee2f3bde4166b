/*
 * A vertical LinearLayout holding a single WheelView that lists the dateTime strings of
 * QuantityUserTimeModel entries. show() loads the entries and selects the first one. Both that
 * initial selection and later wheel selections reach the same OnSelectItemListener. Register the
 * listener before calling show() if the first value is needed.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torsarex.app.model.QuantityUserTimeModel;
import com.torsarex.app.ui.xxz.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间段选择：滚轮列出各时间段（dateTime），显示时选中第一个，选中后回调 OnSelect(时间段)。
 */
public class BirthdayPickers extends LinearLayout {

    /**
     * Called with the chosen dateTime string, both on wheel selection and once from show().
     */
    public interface OnSelectItemListener {
        void OnSelect(String time);
    }

    private final WheelView mWheel;
    private OnSelectItemListener mListener;

    public BirthdayPickers(Context context) {
        this(context, null);
    }

    public BirthdayPickers(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mWheel = new WheelView(context);
        addView(mWheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The offset value is passed straight through to WheelView; its meaning lives there.
        mWheel.setOffset(1);
        mWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Selections made before a listener is registered are dropped.
                if (mListener != null) mListener.OnSelect(item);
            }
        });
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    /**
     * A null list is treated like an empty one: the wheel is cleared and no callback fires.
     */
    public void show(List<QuantityUserTimeModel> list) {
        List<String> times = new ArrayList<>();
        if (list != null) {
            for (QuantityUserTimeModel m : list) times.add(m.getDateTime());
        }
        mWheel.setItems(times);
        if (!times.isEmpty()) {
            // The first entry is selected in code and the listener is told directly, so the first
            // value is reported even if the user never scrolls.
            mWheel.setSeletion(0);
            if (mListener != null) mListener.OnSelect(times.get(0));
        }
    }
}
