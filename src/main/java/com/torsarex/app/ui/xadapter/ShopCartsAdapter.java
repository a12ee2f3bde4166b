/*
 * Binds GwcModel.ShopList cart rows from the BaseAdapter list returned by getList(), showing the
 * image, name, struck-through product price, score and sale price. Tapping a row's zong view
 * toggles it in mSelectList and then calls CartAdapterListener. The delete view forwards the row's
 * layout position to OnItemClicksListener, and remove takes that row and its selection out.
 * getTotalPrice, getSPJF and getJS sum sale price and score, and count rows, over entries that are
 * both in getList() and selected. Both listeners must be set before the user taps, since neither
 * is null-checked.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xmodel.GwcModel;
import com.torsarex.app.utils.DialogUtil;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopCartsAdapter extends BaseAdapter<GwcModel.ShopList, GouWuCheHolder> {
    private DialogUtil mDialog;

    private CartAdapterListener mListener;
    Context mContext;

    public OnItemClicksListener mOnItemClickListener;
    private List<GwcModel.ShopList> mSelectList = new ArrayList<>();
    private List<GwcModel.ShopList> list;

    public ShopCartsAdapter(Context context, List<GwcModel.ShopList> mList) {
        super(context);
        mContext = context;
        list=mList;
    }

    /**
     * 商品购物车
     *
     * @param context
     */
    public ShopCartsAdapter(Context context) {
        super(context);
        mContext = context;
    }


    boolean isChangeCart = false;

    public boolean isChangeCart() {
        return isChangeCart;
    }

    public void setChangeCart(boolean isChangeCart) {
        this.isChangeCart = isChangeCart;
    }

    private int number;
    private int ids;

    @Override
    public void onBindViewHolder(final GouWuCheHolder holder, int position) {
        final com.torsarex.app.ui.xmodel.GwcModel.ShopList data = getList().get(position);
        // When TestData.USE_TEST is on, a bundled placeholder is shown instead of loading
        // getThumb() through ImageLoader.
        if (TestData.USE_TEST) {
            holder.imgCart.setImageResource(R.drawable.default_image_loading);
        } else {
            ImageLoader.getInstance().displayImage(data.getThumb(), holder.imgCart, ImageLoaderHelper.getDisplayOptions());
        }

        holder.sc_name.setText(data.getProductName());//商品名称
        StringBuffer stringBuffer = new StringBuffer();
        holder.sc_yprice.setText(" ¥ " + StringUtils.jiadh(data.getProductPrice() + ""));//商品原价
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        holder.sc_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.aa.setText(data.getScore());//商品积分
        holder.price_value.setText("¥ " + data.getSalePrice()+"");//商品现在的价格
        holder.zong.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (existSelect(data)) {
                    removeSelect(data);
                } else {
                    addSelect(data);
                }
                mListener.changeListener();
            }
        });
        holder.mCheck.setChecked(existSelect(data));

        holder.shanchu.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The position is read when the click happens, not captured at bind time, so a row
                // shifted by an earlier remove reports its current index.
                int position = holder.getLayoutPosition();
                mOnItemClickListener.onItemsClick(holder.itemView, position);

            }
        });

        holder.itemView.setBackgroundResource(R.drawable.bg_view_clickble_gray);

    }

    /**
     * 删除操作
     * @param position
     */
    public void remove(int position) {
        Log.e("删除成功","删除成功");
        GwcModel.ShopList removed = getList().remove(position);
        for (int i = mSelectList.size() - 1; i >= 0; i--) {
            if (mSelectList.get(i).getProductId() == removed.getProductId()) {
                mSelectList.remove(i);
            }
        }
        // notifyItemRemoved closes the gap. The range change then rebinds the rows from this
        // position on, so their handlers see the shifted data.
        this.notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size());
    }

    @Override
    public GouWuCheHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shopcart_adapter,null);
        return new GouWuCheHolder(view);
    }


    public void setOnItemsClickListener(OnItemClicksListener paramOnItemClickListener) {
        mOnItemClickListener = paramOnItemClickListener;
    }

    //---------------------------------------------------------------------------------------------------
    //                                多选相关
    //---------------------------------------------------------------------------------------------------

    public List<GwcModel.ShopList> getSelectList() {
        return mSelectList;
    }

    public boolean existSelect(GwcModel.ShopList data) {
        boolean exist = false;
        for (GwcModel.ShopList d : mSelectList)
        {
            if (d.getProductId() == data.getProductId())
            {
                exist = true;
                break;
            }
        }
        return exist;
    }

    public void addSelect(GwcModel.ShopList data) {
        if (!existSelect(data)) {
            mSelectList.add(data);
        }
        dataSetChange();
    }

    /**
     * Keeps each entry whose id differs, then replaces mSelectList with the new list. Any
     * reference from getSelectList keeps the old contents.
     */
    public void removeSelect(GwcModel.ShopList data) {
        List<GwcModel.ShopList> newList = new ArrayList<>();
        for (GwcModel.ShopList d : mSelectList) {
            if (d.getProductId() != data.getProductId()) {
                newList.add(d);
            }
        }
        mSelectList = newList;
        dataSetChange();
    }

    /**
     * Walks getList() rather than the selection, so a selected entry that is no longer listed adds
     * nothing. count is fixed at 1, so two selected rows priced "19.9" and "5" total 24.9.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        for (GwcModel.ShopList data : getList()) {
            if (existSelect(data)) {
                int count = 1;
                double price = Double.valueOf(data.getSalePrice());
                totalPrice += count * price;
            }
        }
        return totalPrice;
    }

    /**
     * Does the same walk but sums getScore() as a double. A non-numeric score throws
     * NumberFormatException.
     */
    public double getSPJF() {
        double totalPrice = 0;
        for (GwcModel.ShopList data : getList()) {
            if (existSelect(data)) {
                int count = 1;
                double price = Double.valueOf(data.getScore());
                totalPrice += count * price;
            }
        }
        return totalPrice;
    }

    public int getJS() {
        int count = 0;
        for (GwcModel.ShopList data : getList()) {
            if (existSelect(data)) {
                count++;

            }
        }
        return count;
    }


    /**
     * Every listed row is selected, with no status filter, and then the listener is called after
     * dataSetChange.
     */
    public void setAllCheck(boolean isSelect) {
        if (isSelect) {
            mSelectList.clear();
            mSelectList.addAll(getList());
        } else {
            mSelectList.clear();
        }
        dataSetChange();
        mListener.changeListener();
    }

    /**
     *
     * 修改 购物车数量
     */
    public void updateCartNumbers(int id,int number) {
        Log.e("修改购物车数量3333","修改购物车数量"+id+"数量"+number);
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
     * True only when the selection size equals the row count and the list is not empty. Sizes are
     * compared, not ids.
     */
    public boolean isAllCheck() {
        return mSelectList.size() == getList().size() && getList().size() > 0;
    }

    public void setListener(CartAdapterListener listener) {
        mListener = listener;
    }

    public interface CartAdapterListener {
        void changeListener();
    }

}
