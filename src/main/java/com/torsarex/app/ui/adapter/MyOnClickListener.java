/*
 * Opens PhotoPagerActivity on a click with the photo list, the start index and show_delete set to
 * false.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.github.wangeason.multiphotopicker.PhotoPagerActivity;

import java.util.ArrayList;

class MyOnClickListener implements View.OnClickListener{
    Context context;
    ArrayList<String> list;
    int index;

    /**
     * Inside MaijiaxiuFragmentAdapter the name resolves to that adapter's own inner class of the
     * same name, so that adapter does not create this class.
     */
    public MyOnClickListener(Context context, ArrayList<String> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(context,PhotoPagerActivity.class);
        intent.putExtra("current_item",index);
        intent.putStringArrayListExtra("photos",list);
        intent.putExtra("show_delete",false);
        context.startActivity(intent);
    }
}
