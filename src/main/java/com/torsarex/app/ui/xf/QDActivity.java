/*
 * Shows the product lines of one order. actionStart puts the order string into the launching
 * Intent, getBundleExtras reads it back into orders, and initViewsAndEvents fetches the order
 * through RequestApi.genXDDXQ only when that string was found. The success callback fills the
 * count label and hands the product list to an XQAdapter shown in a vertical RecyclerView.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xadapter.XQAdapter;
import com.torsarex.app.ui.xmodel.SCOrderModel;

import java.util.List;

public class QDActivity extends BaseActivity implements View.OnClickListener {

    private ImageView left;
    private TextView jianshu;

    private List<SCOrderModel.ProductList> list;
    private XQAdapter adapter;
    private RecyclerView recyclerView;
    private  String  orders;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    /**
     * Starts the screen with the order passed under the "order" key, the same key getBundleExtras
     * reads.
     */
    public static void actionStart(Context context,String
                                           order) {
        Intent intent = new Intent(context, QDActivity.class);
        intent.putExtra("order",order);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        try {
            // Any exception here, for example from a null extras bundle, is swallowed and leaves
            // orders null, so initViewsAndEvents skips the request.
            orders = extras.getString("order");
            Log.e("获取订单编号", "获取订单编号" +orders);
        } catch (Exception e) {

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.qd_activity;
    }

    @Override
    protected void initViewsAndEvents() {

        jianshu = $(R.id.jianshu);
        recyclerView = $(R.id.recyclerView);
        left = $(R.id.left, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Without an order string no request is sent and the list stays empty.
        if(orders!=null){
            loadXD();
        }


    }

    public void loadXD() {
        RequestApi.genXDDXQ(orders, new RequestApi.ResponseMoldel<SCOrderModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
                Log.e("购物车", "购物车失败");
            }

            @Override
            public void onSuccess(SCOrderModel data) {
                Log.e("购物车", "购物车展示" + data.toString());
                // The number in the label is the size of the product list, so three entries put 3
                // between the parentheses.
                jianshu.setText("共(" +data.getProductList().size()+ ")件");
                adapter = new XQAdapter(data.getProductList(), QDActivity.this);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failures are only logged, and the list and count label keep whatever they showed
                // before.
                Log.e("购物车", "购物车失败" + errorMsg);
            }
        });

    }
}
