/*
 * Shows the shopping cart as a RecyclerView list and tracks which items are selected, so callers
 * can read totals and the selected ids. Selection is kept as cart ids in mSelectPosition, not as
 * adapter positions. selectAll, a tap on a row's state icon and remove each change that set,
 * refresh every row and then report the new state through onSelectedState. A tap on the remove
 * icon only hands the item to onRemoveProduct. The item leaves the list only when remove(id) is
 * called. The vip flag decides whether prices and totals use the vip price or the sale price.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ShopCardList;
import com.torsarex.app.ui.widgets.CustomTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 购物车列表
 */

public class ShopCardAdapter extends RecyclerView.Adapter<ShopCardAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<ShopCardList.ShopCard> mData = new ArrayList<>();
    /**
     * Holds cart ids in the order they were selected, and that is the order getShoppingCardIds
     * returns them in. Each id appears once: onClick adds an id only when it is absent, and
     * selectAll clears the list before refilling it. Keying by id keeps a selection attached to
     * its item when another row is removed and positions shift.
     */
    private LinkedList<String> mSelectPosition = new LinkedList<>();
    private ShopCardListener mListener;
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 12.5 prints as "12.5",
     * 10.0 as "10" and 3.456 as "3.46".
     */
    private DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Set only in the constructor, so every row takes the same vip or non-vip branch when it is
     * bound.
     */
    private boolean mVip;

    public ShopCardAdapter(Context context, boolean vip, ShopCardListener listener) {
        mContext = context;
        mListener = listener;
        mVip = vip;
    }

    /**
     * Appends to the current items rather than replacing them. A null or empty list is ignored and
     * causes no refresh.
     */
    public void setData(List<ShopCardList.ShopCard> data) {
        if (null != data && data.size() != 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing first means unchecking leaves nothing selected, and checking never adds an id
     * twice. The listener is told last, so it sees the final count, for example (true, 4) for four
     * items.
     */
    public void selectAll(boolean checked) {
        mSelectPosition.clear();
        if (checked) {
            for (int i = 0; i < getItemCount(); i++) {
                mSelectPosition.add(mData.get(i).getShoppingCartId());
            }
        }
        notifyDataSetChanged();
        updateSelectedAllState();

    }

    /**
     * The listener is called with no null check, so the constructor must receive a non-null
     * listener. An empty list reports (false, 0), so an empty cart never counts as all selected.
     */
    private void updateSelectedAllState() {
        if (mData.size() == 0) {
            mListener.onSelectedState(false, 0);
        } else {
            mListener.onSelectedState(mSelectPosition.size() == mData.size(), mSelectPosition.size());
        }
    }

    /**
     * Follows the same rule as updateSelectedAllState: when no items are loaded, this returns
     * false.
     */
    public boolean isSelectedAll() {
        return mData.size() != 0 && mData.size() == mSelectPosition.size();
    }

    /**
     * 获取总价格
     */
    public String totalAmount() {
        // For each selected id, the first item with that id adds amount times price. An id with no
        // matching item adds nothing. For example, amount 2 at a vip price of 49.9 gives 99.8,
        // which is formatted as "99.8".
        double total = 0;
        for (String shoppingCardId : mSelectPosition) {
            for (ShopCardList.ShopCard shopCard : mData) {
                if (shopCard.getShoppingCartId().equals(shoppingCardId)) {
                    double price = mVip ? shopCard.getVipPrice() : shopCard.getSalePrice();
                    total += shopCard.getAmount() * price;
                    break;
                }
            }
        }
        return format.format(total);
    }

    /**
     * 选中的购物车编号
     */
    public List<String> getShoppingCardIds() {
        // Returns only the selected ids that still match a loaded item, in selection order.
        List<String> result = new ArrayList<>();
        for (String shoppingCardId : mSelectPosition) {
            for (ShopCardList.ShopCard shopCard : mData) {
                if (shopCard.getShoppingCartId().equals(shoppingCardId)) {
                    result.add(shopCard.getShoppingCartId());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 总积分
     */
    public int totalScore() {
        // Integer sum of amount times score over the selected items. For example, amount 3 with
        // score 50 adds 150.
        int score = 0;
        for (String shoppingCardId : mSelectPosition) {
            for (ShopCardList.ShopCard shopCard : mData) {
                if (shopCard.getShoppingCartId().equals(shoppingCardId)) {
                    score += shopCard.getAmount() * shopCard.getScore();
                    break;
                }
            }
        }
        return score;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcard_new, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The icon is chosen by checking the item's id against the selection set, so it stays
        // correct after the list is reordered or shortened.
        ShopCardList.ShopCard item = mData.get(position);
        if (mSelectPosition.contains(item.getShoppingCartId())) {
            holder.stateIv.setImageResource(R.drawable.jsk_xz);
        } else {
            holder.stateIv.setImageResource(R.drawable.jsc_wxz);
        }
        loadPic(item.getThumb(), holder.picIv);
        holder.nameTv.setText(item.getProductName());
        holder.attrTv.setText(item.getSize());
        // Reset to visible on every bind, because a recycled row may have been hidden by the
        // score-product branch below.
        holder.attrTv.setVisibility(View.VISIBLE);
        holder.countTv.setText(String.format(mContext.getString(R.string.count_format), item.getAmount()));
        // onClick reads these tags back. The remove icon carries the position and the state icon
        // carries the cart id.
        holder.removeIv.setTag(position);
        holder.stateIv.setTag(item.getShoppingCartId());
        // A type of 1 is a normal priced item. Every other value is rendered as a score product.
        if (item.getType() == 1) {
            //普通商品
            holder.scoreFlagTv.setVisibility(View.GONE);
            holder.defaultColorTv.setVisibility(View.VISIBLE);
            // This text is always replaced by one of the two branches below.
            holder.priceTv.setText(String.format(mContext.getString(R.string.price_format), mVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
            // The non-vip branch does not reset the background, radius or text color. That is safe
            // only because mVip is fixed for the adapter's lifetime.
            if (mVip) {
                holder.priceTv.setSolid(ContextCompat.getColor(mContext, R.color.color_ff7f14));
                holder.priceTv.setRadius(2);
                holder.priceTv.setTextColor(Color.WHITE);
                holder.priceTv.setText(String.format(mContext.getString(R.string.vip_price_format), mVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
            } else {
                holder.priceTv.setText(String.format(mContext.getString(R.string.price_format), mVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
            }
            holder.scoreProductLayout.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.VISIBLE);
        } else {
            //积分商品
            if ("默认".equals(item.getSize())) {
                holder.attrTv.setVisibility(View.INVISIBLE);
            }
            // Swaps the row to the score layout: the flag and the score section are shown, and the
            // plain price and default color views are hidden.
            holder.scoreFlagTv.setVisibility(View.VISIBLE);
            holder.defaultColorTv.setVisibility(View.GONE);
            holder.scoreProductLayout.setVisibility(View.VISIBLE);
            holder.priceTv.setVisibility(View.GONE);
            // Strikes through the product price so it reads as the original price next to the
            // score price.
            holder.normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.normalPriceTv.setText(String.format(mContext.getString(R.string.price_format), item.getProductPrice()));
            holder.scoreCountTv.setText(String.valueOf(item.getScore()));
            // Score items always show the sale price, even for vip users.
            holder.scorePriceTv.setText(String.format(mContext.getString(R.string.price_format), format.format(item.getSalePrice())));
        }
    }

    /**
     * Uses the same drawable as both the placeholder and the error image, so a failed load looks
     * like a load still in progress.
     */
    private void loadPic(String imgUrl, ImageView imageView) {
        Glide.with(mContext)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .into(imageView);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View view) {
        // Each ViewHolder registers this adapter as the listener for both icons, so one handler
        // dispatches on the view id.
        switch (view.getId()) {
            case R.id.remove_iv:
                int position = (int) view.getTag();
                // The adapter does not remove the item itself. It passes the item to the listener.
                mListener.onRemoveProduct(mData.get(position));
                break;
            case R.id.state_iv:
                // Toggles membership of the id. The listener sees the new count before the rows
                // are refreshed.
                String shoppingCardId = (String) view.getTag();
                if (mSelectPosition.contains(shoppingCardId)) {
                    mSelectPosition.remove(shoppingCardId);
                } else {
                    mSelectPosition.add(shoppingCardId);
                }
                updateSelectedAllState();
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * The loop breaks right after removing an item, because continuing a for-each over a list just
     * modified would throw ConcurrentModificationException. An unknown id changes nothing and
     * still reports state and refreshes.
     */
    public void remove(String shoppingCardId) {
        for (ShopCardList.ShopCard shopCard : mData) {
            if (shopCard.getShoppingCartId().equals(shoppingCardId)) {
                mData.remove(shopCard);
                break;
            }
        }
        if (mSelectPosition.contains(shoppingCardId)){
            mSelectPosition.remove(shoppingCardId);
        }
        updateSelectedAllState();
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once and points both icons' clicks at the adapter. Per-row data travels
     * through the tags set in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picIv;
        TextView nameTv;
        TextView scoreFlagTv;
        TextView defaultColorTv;
        TextView attrTv;
        TextView countTv;
        CustomTextView priceTv;
        ImageView removeIv;
        ImageView stateIv;
        LinearLayout scoreProductLayout;
        TextView normalPriceTv;
        TextView scoreCountTv;
        TextView scorePriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            stateIv = (ImageView) itemView.findViewById(R.id.state_iv);
            picIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            scoreFlagTv = (TextView) itemView.findViewById(R.id.score_flag_tv);
            defaultColorTv = (TextView) itemView.findViewById(R.id.default_color_tv);
            countTv = (TextView) itemView.findViewById(R.id.count_tv);
            attrTv = (TextView) itemView.findViewById(R.id.attr_tv);
            priceTv = (CustomTextView) itemView.findViewById(R.id.price_tv);
            removeIv = (ImageView) itemView.findViewById(R.id.remove_iv);
            scoreProductLayout = (LinearLayout) itemView.findViewById(R.id.score_product_layout);
            normalPriceTv = (TextView) itemView.findViewById(R.id.normal_price_tv);
            scoreCountTv = (TextView) itemView.findViewById(R.id.score_count_tv);
            scorePriceTv = (TextView) itemView.findViewById(R.id.score_price_tv);
            removeIv.setOnClickListener(ShopCardAdapter.this);
            stateIv.setOnClickListener(ShopCardAdapter.this);
        }
    }

    /**
     * onRemoveProduct receives the item to delete. onSelectedState receives whether every item is
     * selected, plus the number of selected items.
     */
    public interface ShopCardListener {
        /**
         * 删除某个商品
         */
        void onRemoveProduct(ShopCardList.ShopCard shopCard);

        /**
         * 选中状态
         */
        void onSelectedState(boolean state, int totalNum);

    }

}
