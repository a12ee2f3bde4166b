/*
 * Shows the shopping cart, tracks which items are selected and turns the selection into an order
 * paid partly with points. Setup fires two independent requests: the cart list goes into
 * ShopCardAdapter and the point balance goes into mTotalScore. The adapter calls back through
 * ShopCardListener. onSelectedState recomputes the amount, the points needed and the order button
 * state after a selection change. onRemoveProduct runs a confirm dialog, then a server delete,
 * then removal from the adapter. createOrder sends the points from the last selection callback,
 * the adapter's amount and the selected cart ids, then opens the order screen with the server's
 * reply.
 */
package com.torsarex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ShopCardList;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.ShopCardAdapter;
import com.torsarex.app.ui.widgets.CustomButton;
import com.torsarex.app.ui.xins.XOrderjfActivity;

/**
 * 购物车界面
 */
public class ShopCardActivity extends BaseActivity implements View.OnClickListener,ShopCardAdapter.ShopCardListener {
    private TextView mTotalAmountTv;
    private TextView mHistoryScoreTv;
    private TextView mTotalScoreTv;
    private ShopCardAdapter mAdapter;
    private ImageView mStateIv;
    private CustomButton createOrderBtn;
    /**
     * Point balance from the server. It stays 0 until requestHistoryScore succeeds, so a selection
     * made before then that needs any points shows as insufficient.
     */
    private int mTotalScore;
    /**
     * Points required by the current selection, set in onSelectedState and sent as-is by
     * createOrder.
     */
    private int mUseScore;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.shopcard;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);
        $(R.id.back_iv,this);
        createOrderBtn=(CustomButton)$(R.id.create_order_btn,this);
        mStateIv = (ImageView) $(R.id.select_iv,this);
        mTotalAmountTv = (TextView) $(R.id.total_amount_tv);
        mHistoryScoreTv = (TextView)$(R.id.history_score_tv);
        mTotalScoreTv = (TextView)$(R.id.total_score_tv);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The result of comparing the stored VIP status as a string is only passed to the adapter.
        boolean isGold=CustomPreferences.getUserInfo().getVipStatus().equals("7");//是否是贵宾
        mAdapter=new ShopCardAdapter(this,isGold,this);
        recyclerView.setAdapter(mAdapter);
        // Start with a zero amount and a disabled button showing 0 items, so nothing can be
        // ordered until the adapter reports a selection.
        mTotalAmountTv.setText(String.format(getString(R.string.price_format),"0"));
        createOrderBtn.setText(String.format(getString(R.string.create_order_format),0));
        createOrderBtn.setClickEnabled(false);
        loadShopCardData();
        requestHistoryScore();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_iv:
                // Toggles the selection: if every item is already selected this clears them all,
                // otherwise it selects them all.
                mAdapter.selectAll(!mAdapter.isSelectedAll());
                break;
            case R.id.create_order_btn:
                createOrder();
                break;
        }
    }

    /**
     * 获取购物车列表
     */
    private void loadShopCardData(){
        RequestApi.shopCardList(1, 200, new RequestApi.ResponseMoldel<ShopCardList>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(ShopCardList data) {
                // The returned list replaces the adapter's data; on failure the list is left as it
                // was.
                mAdapter.setData(data.getList());
            }
        });
    }

    /**
     * 请求历史积分
     */
    private void requestHistoryScore(){
        RequestApi.getHistoryScore(new RequestApi.ResponseMoldel<Integer>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(Integer data) {
                mTotalScore = data;
                // Only the balance label is refreshed here; the order button keeps the state from
                // the last onSelectedState call.
                mTotalScoreTv.setText(String.valueOf(mTotalScore));
            }
        });
    }
    @Override
    public void onRemoveProduct(final ShopCardList.ShopCard product) {
        // Nothing is sent until the user confirms. The cart id is then removed on the server
        // first, and from the adapter only after success, so a failed delete keeps the row.
        mDialog.showConfirmDialog(null, "确认删除所选商品吗？", new Runnable() {
            @Override
            public void run() {
                RequestApi.removeProductByShopCard(product.getShoppingCartId(), new RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        mToast.showMessage(R.string.delete_ok, Toast.LENGTH_SHORT);
                        mAdapter.remove(product.getShoppingCartId());
                    }
                });

            }
        });
    }

    @Override
    public void onSelectedState(boolean selectAll,int selected) {
        if(selectAll){//全选
            mStateIv.setImageResource(R.drawable.jsk_xz);
        } else{//非全选
            mStateIv.setImageResource(R.drawable.jsc_wxz);
        }
        // Amount and points are recomputed from the adapter on each call rather than tracked step
        // by step.
        String totalAmount = mAdapter.totalAmount();
        mTotalAmountTv.setText(String.format(getString(R.string.price_format),totalAmount));//显示总金额
        mUseScore = mAdapter.totalScore();
        // Points outrank the selection count. With a balance of 100, a selection needing 120 shows
        // the shortage text and disables the button. One needing 80 shows the item count and
        // enables the button only when selected is not 0.
        if(mUseScore > mTotalScore){//积分不足
            createOrderBtn.setText("积分不足");
            createOrderBtn.setClickEnabled(false);
        }else{//积分充足
            createOrderBtn.setText(String.format(getString(R.string.create_order_format),selected));
            createOrderBtn.setClickEnabled(selected != 0);
        }
        // Shown as a deduction, for example 80 becomes "-80" and 0 becomes "-0".
        String score = "-"+String.valueOf(mUseScore);
        mHistoryScoreTv.setText(score);//显示积分
    }

    /**
     * 生成订单
     */
    private void createOrder(){
        // The amount is read fresh from the adapter while the points come from mUseScore, both
        // sent as strings.
        RequestApi.createOrder(String.valueOf(mUseScore),
                mAdapter.totalAmount(), mAdapter.getShoppingCardIds(),
                new RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onTokenFail() {
                        mDialog.showTokenFailDialog();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    // The reply string is passed straight to the order screen; this screen is not
                    // finished, so it stays underneath.
                    @Override
                    public void onSuccess(String data) {
                        //进入订单
                        XOrderjfActivity.actionStart(mContext,data);

                    }
                });
    }
}
