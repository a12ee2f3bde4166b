/*
 * Shows the products of an order as read-only rows in the item_shopcard layout, with the remove
 * and state icons hidden. Rows with type 1 are shown as regular products with a single price,
 * which is styled as a VIP price when the user's VIP flag is set. Any other type is shown as a
 * points product with a struck-through original price, a score count and a score price. Only the
 * two-argument constructor sets the product list and the VIP flag. The flag is read once at
 * construction, so later status changes need a new adapter.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.CustomTextView;
import com.torsarex.app.ui.xmodel.SCOrderModel;

import java.text.DecimalFormat;
import java.util.List;

public class XQAdapter extends RecyclerView.Adapter {

    /**
     * Formats amounts with at most two decimals and no trailing zeros, so 12.50 shows as "12.5"
     * and 12.0 as "12".
     */
    private DecimalFormat format = new DecimalFormat("#.##");
    /** 数据源 */
    private List<SCOrderModel.ProductList> list;

    private Context mContext;

    /** 是VIP吗 */
    private boolean isVip;

    public XQAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public XQAdapter(List<SCOrderModel.ProductList> list, Context context) {
        this.list = list;
        this.mContext = context;
        // The VIP flag is true only when the stored user's VIP status string equals "7".
        isVip = CustomPreferences.getUserInfo().getVipStatus().equals("7");
    }

    /**
     * 返回数据集合大小
     */
    public int getContentSize() {
        int count = list.size();
        return count;
    }

    /**
     * Every row returns type 1, so all rows share one holder type and onCreateViewHolder ignores
     * viewType. The content size is computed only for the log.
     */
    @Override
    public int getItemViewType(int position) {
               int contentSize = getContentSize();
                 Log.e("打印 加载的长度", "打印加载的长度" + contentSize);

        return 1;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcard, parent, false);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeadHolder) {
            final HeadHolder holder = (HeadHolder) viewHolder;
            SCOrderModel.ProductList item = list.get(position);

            loadPic(item.getThumb(),holder.picIv);
            holder.nameTv.setText(item.getProductName());
            holder.countTv.setText(String.format(mContext.getString(R.string.count_format), item.getAmount()));

            if (TextUtils.isEmpty(item.getProductSize())) {
                holder.attrTv.setVisibility(View.INVISIBLE);
            } else {
                holder.attrTv.setText(item.getProductSize());
                holder.attrTv.setVisibility(View.VISIBLE);
            }

            //商城普通商品
            if (item.getType() == 1) {
                //积分标记隐藏
                holder.scoreFlagTv.setVisibility(View.GONE);
                holder.defaultColorTv.setVisibility(View.VISIBLE);
                // This text is a starting value that the VIP or non-VIP branch below sets again.
                holder.priceTv.setText(String.format(mContext.getString(R.string.price_format), isVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
                holder.scoreProductLayout.setVisibility(View.GONE);

                //VIP客户并且是普通商品才会显示会员价,显示VIP样式
                if (isVip) {
                    holder.priceTv.setSolid(ContextCompat.getColor(mContext, R.color.color_ff7f14));//背景色
                    holder.priceTv.setRadius(2);
                    holder.priceTv.setTextColor(Color.WHITE);
                    holder.priceTv.setText(String.format(mContext.getString(R.string.vip_price_format), isVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
                }
                //非VIP客户正常显示价格
                else {
                    holder.priceTv.setText(String.format(mContext.getString(R.string.price_format), isVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
                }

                holder.priceTv.setVisibility(View.VISIBLE);

                //商城积分商品
            } else {
                holder.scoreFlagTv.setVisibility(View.VISIBLE);
                holder.defaultColorTv.setVisibility(View.GONE);
                holder.scoreProductLayout.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                // The original price is struck through and paired with the points count and the
                // points price, which come from getSalePrice.
                holder.normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.normalPriceTv.setText(String.format(mContext.getString(R.string.price_format), format.format(item.getProductPrice())));
                holder.scoreCountTv.setText(String.valueOf(item.getScore()));
                holder.scorePriceTv.setText(String.format(mContext.getString(R.string.price_format), format.format(item.getSalePrice())));
            }
        }
    }

    /**
     * Glide center-crops the image and uses the same xiangqing drawable as both placeholder and
     * error image.
     */
    private void loadPic(String url, ImageView target) {
        Glide
                .with(mContext)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .into(target);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    private class HeadHolder extends RecyclerView.ViewHolder {
        ImageView stateIv, picIv, removeIv;
        TextView nameTv, countTv, attrTv,defaultColorTv, scoreCountTv,scorePriceTv,normalPriceTv, scoreFlagTv;
        LinearLayout scoreProductLayout;
        CustomTextView priceTv;

        public HeadHolder(View view) {
            super(view);
            stateIv = (ImageView) view.findViewById(R.id.state_iv);
            picIv = (ImageView)view.findViewById(R.id.pic_iv);

            nameTv = (TextView)view.findViewById(R.id.name_tv);
            defaultColorTv = (TextView)view.findViewById(R.id.default_color_tv);
            countTv = (TextView)view.findViewById(R.id.count_tv);
            attrTv = (TextView)view.findViewById(R.id.attr_tv);
            priceTv = (CustomTextView)view.findViewById(R.id.price_tv);

            removeIv = (ImageView)view.findViewById(R.id.remove_iv);

            scoreProductLayout = (LinearLayout)view.findViewById(R.id.score_product_layout);
            normalPriceTv = (TextView)view.findViewById(R.id.normal_price_tv);
            scoreCountTv= (TextView)view.findViewById(R.id.score_count_tv);
            scorePriceTv = (TextView)view.findViewById(R.id.score_price_tv);
            scoreFlagTv = (TextView)view.findViewById(R.id.score_flag_tv);
            // These icons are hidden once when the holder is created, and nothing in this adapter
            // shows them again.
            removeIv.setVisibility(View.GONE);
            stateIv.setVisibility(View.GONE);
        }
    }
}
