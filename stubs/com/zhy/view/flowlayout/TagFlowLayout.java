// Stand-in for the zhy flowlayout UI library's TagFlowLayout (no registry serves the library).
// Shows the adapter's tags in rows; tapping a tag selects it (one at a time): the view gets
// setSelected(true), the adapter onSelected, the previous one unSelected, and the listener the
// selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private int selected = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tag);
        }
    }

    private void select(int position) {
        // Tapping the selected tag again keeps it selected, and at most one tag is ever selected.
        // In the library a second tap deselects the tag, and max_select, which is unlimited by
        // default, lets several tags be selected at once.
        if (position == selected) return;
        if (selected >= 0) {
            View old = getChildAt(selected);
            old.setSelected(false);
            adapter.unSelected(selected, old);
        }
        selected = position;
        View view = getChildAt(position);
        view.setSelected(true);
        adapter.onSelected(position, view);
        if (onSelectListener != null) onSelectListener.onSelected(Collections.singleton(position));
    }
}
