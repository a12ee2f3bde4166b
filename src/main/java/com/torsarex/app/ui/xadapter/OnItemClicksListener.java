/*
 * A callback with one method that reports the clicked view together with its position as an int.
 */
package com.torsarex.app.ui.xadapter;

import android.view.View;

public interface OnItemClicksListener {
    void onItemsClick(View view, int position);
}
