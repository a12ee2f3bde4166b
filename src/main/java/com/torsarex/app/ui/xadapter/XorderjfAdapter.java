/*
 * Shows order products in a RecyclerView and picks one of two row layouts for the whole list based
 * on its size. A list of at most one product uses the detailed item_shopcard row, which shows a
 * picture, name, size, and either a cash price or a points-plus-price block. Longer lists use rows
 * that show only a thumbnail. The VIP flag, read once in the constructor, decides whether cash
 * items show the VIP price or the sale price. Row clicks go to an optional listener registered
 * with setOnItemClickListener, which is read when the click happens.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.torsarex.app.ui.xmodel.SCOrderModel;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class XorderjfAdapter extends RecyclerView.Adapter {
    /**
     * These are the view types getItemViewType returns: TYPE_HEAD selects the detailed row and
     * TYPE_CONTENT the thumbnail row.
     */
    private static final int TYPE_HEAD      = 0;
    private static final int TYPE_CONTENT   = 1;
    /**
     * Size threshold: a list with this many items or fewer uses the detailed row.
     */
    private static final int HEAD_COUNT     = 1;

    private Context mContext;

    ArrayList<SCOrderModel.ProductList>products=new ArrayList<SCOrderModel.ProductList>();



    private  List<SCOrderModel.ProductList> list;

    /**
     * Set only by the two-argument constructor. It is true when the stored user's VIP status
     * equals "7", and then cash items show their VIP price.
     */
    boolean isVip;
    /**
     * Prints at most two decimals and drops trailing zeros, so 12.50 shows as 12.5 and 12.00 as
     * 12.
     */
    private DecimalFormat format = new DecimalFormat("#.##");

    public XorderjfAdapter(Context context){
        this.mContext=context;
    }

    /**
     * Keeps a reference to the given list, so later changes to it appear after a notify call. The
     * VIP status is read here, once. getUserInfo and getVipStatus must return non-null, or
     * construction throws.
     */
    public XorderjfAdapter(List<SCOrderModel.ProductList>  list,Context context){
        this.list=list;
        this.mContext=context;
        isVip = CustomPreferences.getUserInfo().getVipStatus().equals("7");
    }


    public int getContentSize() {
        return list.size();
    }
    public boolean isHead(int position) {
        return position == 0;
    }
    @Override
    public int getItemViewType(int position) {
        final int size = getContentSize();
        Log.e("打印 加载的长度","打印加载的长度"+size);

        return size <= HEAD_COUNT ? TYPE_HEAD : TYPE_CONTENT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any other viewType would leave holder null, but getItemViewType only returns these two.
        if (viewType == TYPE_HEAD) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcard, viewGroup, false);
            holder = new HeadHolder(itemView);
        }else if(viewType == TYPE_CONTENT){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.adpter_xorderjf, viewGroup,false);
            holder = new ContentHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The listener reports the position captured when this row was bound, not a fresh adapter
        // position. After inserts or removals it can be stale until the row is rebound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, viewHolder.itemView);
                }
            }
        });

        if(viewHolder instanceof HeadHolder){
            final HeadHolder holder = (HeadHolder) viewHolder;
            // Detailed rows are created only for lists of at most one item, so position here is 0.
            SCOrderModel.ProductList item = list.get(position);

            loadPic(item.getThumb(), holder.picIv);
            holder.nameTv.setText(item.getProductName());

            // INVISIBLE rather than GONE keeps the attribute line's space, so the row height stays
            // the same when the size is missing.
            if (TextUtils.isEmpty(item.getProductSize())) {
                holder.attrTv.setVisibility(View.INVISIBLE);
            } else {
                holder.attrTv.setText(item.getProductSize());
                holder.attrTv.setVisibility(View.VISIBLE);
            }

            // Type 1 is a cash item: it shows the VIP or sale price depending on isVip and hides
            // the points block. Any other type shows the points block instead: the product price
            // struck through, the score count, and the sale price as the cash part.
            if (item.getType() == 1){
                holder.scoreFlagTv.setVisibility(View.GONE);
                holder.defaultColorTv.setVisibility(View.VISIBLE);
                holder.priceTv.setText(String.format(mContext.getString(R.string.price_format),
                        isVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
                holder.scoreProductLayout.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceTv.setText(String.format(mContext.getString(R.string.price_format),
                        isVip ? format.format(item.getVipPrice()) : format.format(item.getSalePrice())));
            }else{
                holder.scoreFlagTv.setVisibility(View.VISIBLE);
                holder.defaultColorTv.setVisibility(View.GONE);
                holder.scoreProductLayout.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                // setFlags replaces all existing paint flags with strike-through alone; it does
                // not add to them.
                holder.normalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.normalPriceTv.setText(String.format(mContext.getString(R.string.price_format),
                        format.format(item.getProductPrice())));
                holder.scoreCountTv.setText(String.valueOf(item.getScore()));
                holder.scorePriceTv.setText(String.format(mContext.getString(R.string.price_format),
                        format.format(item.getSalePrice())));
            }

        }else if(viewHolder instanceof ContentHolder){
            ContentHolder myHolder = (ContentHolder) viewHolder;
            // Thumbnail rows load through the Universal Image Loader singleton with the shared
            // display options, while detailed rows use Glide through loadPic.
            ImageLoader.getInstance().displayImage(list.get(position).getThumb(),myHolder.image, ImageLoaderHelper.getDisplayOptions());
        }



    }


    /**
     * Loads the image with Glide, center-cropped. The same drawable shows while loading and on
     * failure.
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
        // Each product is exactly one row; no separate header row is added despite the type names.
        return list.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Row that shows only a thumbnail. Its image view id is resolved from com.caldroid.R, not from
     * the app's R class.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        ImageView image;
        LinearLayout neirong;

        public ContentHolder(View itemView) {
            super(itemView);
            image=(ImageView) itemView.findViewById(com.caldroid.R.id.image);
            neirong=(LinearLayout) itemView.findViewById(R.id.neirong);

        }
    }

    /**
     * Detailed product row from the item_shopcard layout. The constructor hides the state and
     * remove icons, and binding never shows them again.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        ImageView stateIv;
        ImageView picIv;
        TextView nameTv;
        TextView defaultColorTv;
        TextView countTv;
        TextView attrTv;
        TextView priceTv;
        ImageView removeIv;
        LinearLayout scoreProductLayout;
        TextView normalPriceTv;
        TextView scoreCountTv;
        TextView scorePriceTv;
        TextView scoreFlagTv;


        public HeadHolder(View itemView) {
            super(itemView);

            stateIv = (ImageView) itemView.findViewById(R.id.state_iv);
            picIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            defaultColorTv = (TextView) itemView.findViewById(R.id.default_color_tv);
            countTv = (TextView) itemView.findViewById(R.id.count_tv);
            attrTv = (TextView) itemView.findViewById(R.id.attr_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            removeIv = (ImageView) itemView.findViewById(R.id.remove_iv);
            scoreProductLayout = (LinearLayout) itemView.findViewById(R.id.score_product_layout);
            normalPriceTv = (TextView) itemView.findViewById(R.id.normal_price_tv);
            scoreCountTv = (TextView) itemView.findViewById(R.id.score_count_tv);
            scorePriceTv = (TextView) itemView.findViewById(R.id.score_price_tv);
            scoreFlagTv = (TextView) itemView.findViewById(R.id.score_flag_tv);

            removeIv.setVisibility(View.GONE);
            stateIv.setVisibility(View.GONE);


        }

    }



}
