// Stand-in for the zhy flowlayout UI library's TagAdapter (no registry serves the library).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the view of each tag of a TagFlowLayout and hears when a tag is (un)selected. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    /**
     * The library's notifyDataChanged has no counterpart here. The tag views are built only in
     * TagFlowLayout.setAdapter, so after the list changes the adapter must be set again.
     */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
