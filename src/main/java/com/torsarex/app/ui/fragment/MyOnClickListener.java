/*
 * Click listener that opens PhotoPagerActivity on a given photo list, starting at the item at the
 * stored index.
 */
package com.torsarex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;

class MyOnClickListener implements View.OnClickListener {
    Context context;
    ArrayList<String> list;
    int index;

    public MyOnClickListener(Context context, ArrayList<String> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The list goes under "photos", the start position under "current_item", and "show_delete"
        // is set to false.
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("current_item", index);
        intent.putStringArrayListExtra("photos", list);
        intent.putExtra("show_delete", false);
        context.startActivity(intent);
    }
}
