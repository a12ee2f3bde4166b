/*
 * Buyer-show section inside the product details screen. At view setup it reads the product id from
 * the host ShangDetailsActivity, requests the first page of three entries and fills a list view
 * with them. The more button stays hidden until a non-empty page arrives, then opens
 * MaijiaxiuActivity with the same product id.
 */
package com.torsarex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MaijiaxiuContent;
import com.torsarex.app.model.MaijiaxiuInfoModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.MaijiaxiuActivity;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.ui.adapter.MaijiaxiuFragmentAdapter;
import com.torsarex.app.ui.widgets.MyListView;
import com.torsarex.app.utils.CommonUtils;

import java.util.List;

public class MajiaxiuFragment extends BaseLazyFragment {

    RelativeLayout reLayout;
    MaijiaxiuFragmentAdapter adapter;
    MyListView listview;
    Button more;
    List<MaijiaxiuContent> list;
    String productId;

    /**
     * Page 1 with three entries per page, passed as strings to the request.
     */
    final String currentPage = "1";
    final String countPerPage = "3";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_majiaxiu;
    }

    @Override
    protected void initViewsAndEvents() {
        reLayout = new RelativeLayout(getActivity());
        listview = $(R.id.listview);
        more = $(R.id.more,onClick);
        more.setVisibility(View.GONE);
        // The host must be ShangDetailsActivity, otherwise this cast throws ClassCastException.
        productId = ((ShangDetailsActivity) getActivity()).getProductID();
        loadData(productId, currentPage, countPerPage);
    }

    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.more:
                    Bundle bundle = new Bundle();
                    bundle.putString("productId",productId);
                    Log.d("productId","买家秀传递："+productId);
                    Intent intent = new Intent(getContext(), MaijiaxiuActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    public void loadData(String productId, String currentPage, String countPerPage) {

        RequestApi.maijiaXiu(productId, currentPage, countPerPage, new RequestApi.ResponseMoldel<MaijiaxiuInfoModel>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            // Failure is silent: the list view stays empty and more stays hidden.
            @Override
            public void onFailure(int flag, String errorMsg) {
            }

            @Override
            public void onSuccess(MaijiaxiuInfoModel data) {
                handData(data);
            }
        });
    }

    public void handData(MaijiaxiuInfoModel data) {
        list = data.getBuyerShowList();

        // A new adapter is built for each response; list must not be null, since isEmpty is called
        // on it below.
        adapter = new MaijiaxiuFragmentAdapter(getContext(), list);
        listview.setAdapter(adapter);

        // Runs after setAdapter so the height is computed from the new rows.
        CommonUtils.setListViewHeightBasedOnChildren(listview);

        if (!list.isEmpty())
            more.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


}
