/*
 * Lists cart entries with a quantity stepper and a check area, and tracks selected entries in
 * mSelectList, matched by getId(). Quantity changes that pass the 1 to MAX_SIZE bounds are written
 * into the entry, set isChangeCart and call changeListener. Selection toggles, select-all and
 * quantity changes all report through changeListener, which is called without a null check, so
 * setListener must be called before rows can be tapped. getTotalPrice and isAllCheck read the
 * selection against getList().
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GouWuCheContent;
import com.torsarex.app.ui.widgets.AddAndSubView;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseAdapter<GouWuCheContent, CartViewHolder> {
    /**
     * Upper bound for one entry's quantity. It is also inserted into the warning text shown when
     * the bound is exceeded.
     */
    public static final int MAX_SIZE = 20;
    private CartAdapterListener mListener;
    private List<GouWuCheContent> mSelectList = new ArrayList<>();
    /**
     * Becomes true on any accepted quantity change and goes back to false only through
     * setChangeCart.
     */
    boolean isChangeCart = false;
    String yuanStr;
    String jianStr;
    Context mContext;

    public ShopCartAdapter(Context context) {
        super(context);
        yuanStr = context.getString(R.string.yuan);
        jianStr = context.getString(R.string.jian);
        this.mContext = context;
    }

    public boolean isChangeCart() {
        return isChangeCart;
    }

    public void setChangeCart(boolean isChangeCart) {
        this.isChangeCart = isChangeCart;
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        final GouWuCheContent data = getList().get(position);
        ImageLoader.getInstance().displayImage(data.getImgurl(), holder.imgCart, ImageLoaderHelper.getDisplayOptions());
        holder.textName.setText(data.getName());
        String content = "";
        holder.textContent.setText(content);
        holder.textDoudaValue.setText("¥ " + CommonUtils.formatDouble(data.getPrice()));
        holder.addAndSubCart.setNum(data.getNumber());
        // stype 1 checks only the upper bound and any other stype checks only the lower bound. For
        // example, going to 21 shows a warning and resets the stepper to 20, and going to 0 shows
        // a warning and sets it to 0. In both cases the entry's stored number is not updated.
        holder.addAndSubCart.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int stype, int num) {

                if (stype == 1) {
                    if (num > MAX_SIZE) {
                        String promptStr = mContext.getString(R.string.shopcart_size_more);
                        promptStr = String.format(promptStr, MAX_SIZE);
                        Toast.makeText(mContext, promptStr, Toast.LENGTH_LONG).show();
                        holder.addAndSubCart.setNum(MAX_SIZE);
                    } else {
                        data.setNumber(num);
                        ShopCartAdapter.this.mListener.changeListener();
                        isChangeCart = true;
                    }
                } else {
                    if (num <= 0) {
                        String promptStr = mContext.getString(R.string.shopcart_size_zero);
                        Toast.makeText(mContext, promptStr, Toast.LENGTH_LONG).show();
                        holder.addAndSubCart.setNum(0);
                    } else {
                        data.setNumber(num);
                        mListener.changeListener();
                        isChangeCart = true;
                    }
                }
            }
        });


        // Tapping the check area flips this entry's selection and then notifies the listener.
        holder.linCheckCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (existSelect(data))
                    removeSelect(data);
                else
                    addSelect(data);
                mListener.changeListener();
            }
        });

        // Set on every bind from the selection list, because holders are reused across entries.
        holder.mCheck.setChecked(existSelect(data));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.itemView.setBackgroundResource(R.drawable.bg_view_clickble_gray);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup arg0, int position) {
        // Inflated with a null parent, so the layout's root parameters are not applied against the
        // list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_list, null);
        return new CartViewHolder(view);
    }

    public List<GouWuCheContent> getSelectList() {
        return mSelectList;
    }

    /**
     * Linear scan of the selection list, comparing getId() values with ==.
     */
    public boolean existSelect(GouWuCheContent data) {
        boolean exist = false;
        for (GouWuCheContent d : mSelectList) {
            if (d.getId() == data.getId()) {
                exist = true;
                break;
            }

        }
        return exist;
    }

    public void addSelect(GouWuCheContent data) {
        if (!existSelect(data)) {
            mSelectList.add(data);
        }
        dataSetChange();
    }

    /**
     * Builds a new list without the entry and replaces the field. A list obtained earlier from
     * getSelectList keeps the old contents.
     */
    public void removeSelect(GouWuCheContent data) {
        List<GouWuCheContent> newList = new ArrayList<GouWuCheContent>();
        for (GouWuCheContent d : mSelectList) {
            if (d.getId() != data.getId()) {
                newList.add(d);
            }

        }
        mSelectList = newList;
        dataSetChange();
    }

    /**
     * Sums number times price over the loaded entries that are selected. For example, 2 at 19.5
     * plus an unselected entry gives 39.0. The price goes through Double.valueOf before it is
     * multiplied.
     */
    public double getTotalPrice() {
        double total = 0;
        for (GouWuCheContent data : getList()) {
            if (existSelect(data)) {
                int count = data.getNumber();
                double price = Double.valueOf(data.getPrice());
                total = total + count * price;
            }
        }
        return total;
    }

    /**
     * Checking copies every loaded entry into the selection. Unchecking empties it. Both cases
     * refresh and then notify the listener.
     */
    public void setAllCheck(boolean isChecked) {
        if (isChecked) {
            mSelectList.clear();
            mSelectList.addAll(getList());
        } else
            mSelectList.clear();
        dataSetChange();
        mListener.changeListener();
    }

    /**
     * An empty list is never reported as fully checked.
     */
    public boolean isAllCheck() {
        return mSelectList.size() == getList().size() && getList().size() > 0;
    }

    public void setListener(CartAdapterListener listener) {
        this.mListener = listener;
    }

    public interface CartAdapterListener {
        void changeListener();
    }
}
