/*
 * Drives the shopping cart list. Each row shows an item's image, name, introduction, optional size
 * and price. A quantity widget edits the item's count, and a checkbox area toggles selection.
 * Selection lives in mSelectList and is matched by cart id, not by object identity. The select
 * helpers, getTotalPrice and isAllCheck all read that list. Quantity changes update the local
 * model first, then notify CartAdapterListener, then send the new count to the server through
 * RequestApi. setListener must be called before rows are bound and used, because mListener is
 * dereferenced without a null check.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.widgets.AddAndSubView;
import com.torsarex.app.ui.widgets.CustomToast;
import com.torsarex.app.ui.xfragment.SuitdetailsActivity;
import com.torsarex.app.ui.xfragment.SuitsingleActivity;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.utils.DialogUtil;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GouWuCheAdapter extends BaseAdapter<GouwucheModel.ShopCartList, GouWuCheHolder> {
Context mContext;

    /**
     * Selected cart items. getSelectList returns this live list, but removeSelect replaces it with
     * a new list, so a caller holding the old reference will not see later removals.
     */
    private List<GouwucheModel.ShopCartList> mSelectList = new ArrayList<GouwucheModel.ShopCartList>();
    private CustomToast mToast;
    /**
     * Becomes true after an increase in quantity passes the stock check. The accessors let the
     * owner read it and reset it.
     */
    boolean isChangeCart=false;
    public boolean isChangeCart() {
        return isChangeCart;
    }

    public void setChangeCart(boolean changeCart) {
        isChangeCart = changeCart;
    }
    private int ids;
    private int number;
    public GouWuCheAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    private DialogUtil mDialog;

    @Override
    public void onBindViewHolder(GouWuCheHolder holder, int position) {
        final GouwucheModel.ShopCartList data = getList().get(position);
        if (TestData.USE_TEST){
            holder.imgCart.setImageResource(R.drawable.default_image_loading);
        }else {
            ImageLoader.getInstance().displayImage(data.getImg(), holder.imgCart, ImageLoaderHelper.getDisplayOptions());
        }

            holder.english_name.setText(data.getName());
            holder.chinise_name.setText(""+data.getIntroduce());
            new StringBuffer();
        // A size of "-1" hides the whole size row. Any other value is shown as text. Because the
        // visibility is set in both branches, a recycled row never keeps the previous item's
        // state.
        if(data.getSize().equals("-1")){
            holder.gwcc.setVisibility(View.GONE);
        }else {
            holder.gwcc.setVisibility(View.VISIBLE);

            holder.textContent.setText(data.getSize());
        }

            holder.textDoudaValue.setText(" ¥ "+ StringUtils.jiadh(""+data.getPrice()));
            // The widget is reset to the model's count on each bind, before the listener is
            // attached.
            holder.addAndSubCart.setNum(data.getNumber());
            holder.addAndSubCart.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
                @Override
                public void onNumChange(View view, int stype, int num) {
                    Log.e("点击修改数量","点击修改数量+++++");
                    ids=data.getCartId();
                    number=data.getNumber();
                    // stype 1 is checked against the stock ceiling, and any other stype against
                    // zero. Example: with store "5" and num 6, a toast shows the formatted limit 5
                    // and the widget snaps back to 5. The model is not changed and no request is
                    // sent.
                    if (stype == 1) {
                        // store is a string parsed on each change, so a non-numeric value throws
                        // here.
                        int storeSize = Integer.valueOf(data.getStore());
                        if (num > storeSize) {
                            String text = mContext.getString(R.string.shopcart_size_more);
                            String format = String.format(text, storeSize);
                            Toast.makeText(mContext, format, Toast.LENGTH_SHORT).show();
                            holder.addAndSubCart.setNum(storeSize);
                        } else {
                            // The model is updated before the listener and the server call, so
                            // totals computed in changeListener already see the new count.
                            data.setNumber(num);
                            Log.e("打印数据","打印修改购物车数量++++++++++++"+ num);
                            Log.e("打印数据","打印修改购物车数量"+ data.getNumber());

                            mListener.changeListener();

                            updateCartNumbers(ids,data.getNumber());
                            isChangeCart=true;
                        }
                    } else {
                        // At zero or below, the widget shows 0 but the model keeps its previous
                        // count and no request is sent.
                        if (num <= 0) {
                            String text = mContext.getString(R.string.shopcart_size_zero);
                            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                            holder.addAndSubCart.setNum(0);
                        } else {
                            Log.e("打印数据","打印修改购物车数量++++++++++++"+ num);

                            data.setNumber(num);
                            Log.e("打印数据","打印修改购物车数量"+ data.getNumber());
                            mListener.changeListener();
                            updateCartNumbers(ids,data.getNumber());

                        }
                    }
                }
            });

            holder.imgCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // typeId 3 opens the suit page with "suitId" and "suitCId". typeId 4 opens the
                    // single-product page with "productId" and "productCId". Any other type does
                    // nothing. Both ids are sent as strings.
                    if (data.getTypeId()==3){
                        intent=new Intent(mContext,SuitdetailsActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("suitId",""+data.getId());
                        bundle.putString("suitCId",""+data.getCartId());
                        Log.e("跳转","跳转3级");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }else if (data.getTypeId()==4){
                        Log.e("跳转","跳转四级");
                        intent=new Intent(mContext,SuitsingleActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("productId",""+data.getId());
                        bundle.putString("productCId",""+data.getCartId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                }
            });

            holder.linCheckCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Toggling goes through existSelect, so a second tap removes the item. The
                    // listener is then told to refresh any totals or the select-all state.
                    if (existSelect(data)) {
                        removeSelect(data);
                    } else {
                        addSelect(data);
                    }
                    mListener.changeListener();
                }
            });
            // The check mark is derived from mSelectList on every bind, because holders are reused
            // across items.
            holder.mCheck.setChecked(existSelect(data));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.itemView.setBackgroundResource(R.drawable.bg_view_clickble_gray);

    }


    @Override
    public GouWuCheHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflating with a null parent means the row root's layout_* XML attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_list, null);
        return new GouWuCheHolder(view);
    }

    public List<GouwucheModel.ShopCartList> getSelectList() {
        return mSelectList;
    }

    public boolean existSelect(GouwucheModel.ShopCartList data) {

        // A linear scan that compares cart ids, so two different objects with the same cart id
        // count as one selection.
        boolean exist = false;
        for (GouwucheModel.ShopCartList d : mSelectList) {

            if (d.getCartId() == data.getCartId()) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    public void addSelect(GouwucheModel.ShopCartList data) {
        // The existence check keeps each cart id at most once in mSelectList.
        if (!existSelect(data)) {
            mSelectList.add(data);
        }
        dataSetChange();
    }

    public void removeSelect(GouwucheModel.ShopCartList data) {
        // The list is rebuilt rather than changed in place, which drops every entry that has this
        // cart id.
        List<GouwucheModel.ShopCartList> newList = new ArrayList<GouwucheModel.ShopCartList>();
        for (GouwucheModel.ShopCartList d : mSelectList) {
            if (d.getCartId() != data.getCartId()) {
                newList.add(d);
            }
        }
        mSelectList = newList;
        dataSetChange();
    }

    public double getTotalPrice() {
        double total = 0;
        // Only items in the current list that are also selected count. Example: number 2 at price
        // 199.5 adds 399.0 to the total.
        for (GouwucheModel.ShopCartList data : getList()) {
            if (existSelect(data)) {
                int count = data.getNumber();
                double price = Double.valueOf(data.getPrice().doubleValue());
                total += count * price;
            }
        }
        return total;
    }

    /**
     * Selecting all copies every current item into mSelectList, and deselecting empties it. Both
     * paths refresh the rows and notify the listener.
     */
    public void setAllCheck(boolean isChecked) {
        if (isChecked) {
            mSelectList.clear();
            mSelectList.addAll(this.getList());
        } else {
            mSelectList.clear();
        }
        dataSetChange();
        mListener.changeListener();
    }
    public void updateCartNumbers(int id,int number){
        Log.e("修改购物车数量3333","修改购物车数量"+id+"数量"+number);
        // The request is asynchronous and its results are only logged. The local count has already
        // changed by then and is not rolled back if the request fails.
        RequestApi.updateShoppingCartNumber(id, number, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.e("更改","更改购物车数量失败");
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("修改购物车数量33333","修改++++++++++++++++++++++"+data.toString());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("修改失败","修改 失败"+errorMsg);
            }
        });
    }
    /**
     * Compares sizes only. An empty cart always reports false, so select-all does not look checked
     * with no items.
     */
    public boolean isAllCheck() {
        return (mSelectList.size() == this.getList().size())
                && (this.getList().size() > 0);
    }

    private CartAdapterListener mListener;

    public void setListener(CartAdapterListener listener) {
        this.mListener = listener;
    }

    public interface CartAdapterListener {
        void changeListener();
    }
}
