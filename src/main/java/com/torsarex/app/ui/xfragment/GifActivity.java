/*
 * Shows the user's influence list in a RecyclerView. It requests page 1 with a page size of 20 for
 * the current account number, and on success builds a GiftAdapter from the returned list. Failures
 * are ignored, so the list stays empty.
 */
package com.torsarex.app.ui.xfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xadapter.GiftAdapter;
import com.torsarex.app.ui.xmodel.InfInfo;
import com.torsarex.app.ui.xmodel.InfModel;

import java.util.ArrayList;

/**
 * 影响力清单
 */
public class GifActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private GiftAdapter adapters;
    public static void actionStart(Context context) {
        Intent i = new Intent(context, GifActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gif;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = $(R.id.recyclerView);
       // Only the first page is ever requested here.
       loadData(1);


        // The layout manager is attached after the request is issued; both happen within this
        // method.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    }

    /**
     * 请求数据
     */
    private void loadData(int page) {
        // Page and size are sent as strings, so page 1 becomes "1" and the size is "20".
        RequestApi.genYXL(CustomPreferences.getUserInfo().getAccountNo(), page + "", "20", new RequestApi.ResponseMoldel<InfInfo>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(InfInfo inf) {
                Log.e("影响力", "影响力" + inf);
                ceshi(inf);
            }
        });
    }

    /**
     * Copies the response list into a new ArrayList, and every call installs a fresh adapter that
     * replaces the previous one.
     */
    private void ceshi(InfInfo inf) {
        ArrayList<InfModel> data = new ArrayList<>();
        data.addAll(inf.getList());

        adapters = new GiftAdapter(data, GifActivity.this);
        recyclerView.setAdapter(adapters);
    }
}
