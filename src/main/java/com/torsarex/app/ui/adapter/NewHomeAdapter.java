/*
 * Drives a home-screen RecyclerView whose position 0 is a header with an auto-playing banner and
 * two action buttons. Every later position shows a recommended product from mData, offset by one.
 * Banner data and the login and VIP flags live in fields; changing them rebinds only position 0,
 * while setRecommendData appends products and refreshes everything. The adapter is the click and
 * banner listener for all rows and turns view ids and tags into calls on the OnItemClickListener
 * given at construction. Pictures load through Picasso with centre-crop, fit and placeholder
 * images.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.HomeRecommend;
import com.torsarex.app.model.NewBannerModel;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewHomeAdapter extends BaseAdapter<NewBannerModel.Page, NewHomeAdapter.ViewHolder>
        implements OnBannerListener, View.OnClickListener {

    /**
     * TYPE_TOP is returned only for position 0; every other position is TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 1;

    private static final int TYPE_TOP = 0;
    /**
     * Called without null checks from onClick and OnBannerClick, so a non-null listener must be
     * passed to the constructor.
     */
    private OnItemClickListener mListener;
    /**
     * Both flags start false until updateHeaderStatus sets them. They choose the header's right
     * icon and are forwarded with action clicks.
     */
    private boolean isLogin;
    private boolean isVip;
    /**
     * Null until setBannerData is called; the header then binds an empty list.
     */
    private List<NewBannerModel.Page> mBannerList;
    /**
     * Grows by appending and is never cleared here, so repeated calls accumulate products.
     */
    private List<HomeRecommend> mData = new ArrayList<>();

    public NewHomeAdapter(Context context, OnItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Only the header depends on these flags, so only position 0 is rebound.
     */
    public void updateHeaderStatus(boolean isLogin, boolean isVip) {
        this.isLogin = isLogin;
        this.isVip = isVip;
        notifyItemChanged(0);
    }

    public void setBannerData(List<NewBannerModel.Page> data) {
        mBannerList = data;
        notifyItemChanged(0);
    }

    /**
     * 设置推荐数据
     */
    public void setRecommendData(List<HomeRecommend> data) {
        // Null or empty input returns early, leaving earlier products in place.
        if (data == null || data.size() == 0) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = getItemViewType(viewType);
        View view = null;
        // The header uses item_home_top; every other type uses item_new_home.
        if (type == TYPE_TOP) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_top, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_home, parent, false);
        }
        // The type is passed on so the holder wires listeners once, at creation, instead of on
        // every bind.
        return new ViewHolder(view, type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_TOP) {
            Banner bannerView = (Banner) holder.itemView.findViewById(R.id.banner);
            // An empty list is substituted so update never receives null before banner data
            // arrives.
            bannerView.update(mBannerList == null ? new ArrayList() : mBannerList);
            ImageView actionRight = (ImageView) holder.itemView.findViewById(R.id.action_right);
            if (isVip) {
                actionRight.setImageResource(R.drawable.ic_new_box);
            } else {
                actionRight.setImageResource(R.drawable.ic_new_user);
            }
        } else {
            // The header occupies position 0, so position 1 maps to mData index 0.
            HomeRecommend item = mData.get(position - 1);
            // Each product needs at least one advertise image and three partial images, since
            // indexes 0 to 2 are read without checks.
            loadPic(item.getImg().getAdvertiseImg().get(0), holder.pic1);
            loadPic(item.getImg().getPartialImg().get(0), holder.pic2);
            loadPic(item.getImg().getPartialImg().get(1), holder.pic3);
            loadPic(item.getImg().getPartialImg().get(2), holder.pic4);
            holder.productNameTv.setText(item.getProduct_name());
            holder.salePriceTv.setText(String.format(mContext.getString(R.string.price_format), item.getSalePrice()));
            holder.vipPriceTv.setText(String.format(mContext.getString(R.string.vip_price_format), item.getVipPrice()));
            // The tag carries the product to onClick, which reads it back from the clicked row.
            holder.itemView.setTag(item);
        }
    }

    private void loadPic(String picUrl, ImageView imageView) {
        Picasso.with(mContext)
                .load(picUrl)
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .centerCrop()
                .fit()
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty product list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner's position indexes mBannerList directly, and the linked URL goes to the
        // listener.
        mListener.jumpBanner(mBannerList.get(position).getLinkedUrl());
    }

    @Override
    public void onClick(View v) {
        // One handler serves header buttons and product rows. Product rows are matched by the
        // item_product_layout id on their root and identified by their tag.
        switch (v.getId()) {
            case R.id.action_left:
                mListener.jumpActionLeft(isLogin);
                break;
            case R.id.action_right:
                mListener.jumpActionRight(isLogin, isVip);
                break;
            case R.id.item_product_layout:
                if (v.getTag() != null) {
                    HomeRecommend product = (HomeRecommend) v.getTag();
                    mListener.jumpToProductDetail(product);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 顶部为 banner，其余为推荐商品
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView pic1;
        ImageView pic2;
        ImageView pic3;
        ImageView pic4;

        TextView productNameTv;
        TextView salePriceTv;
        TextView vipPriceTv;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            if (type == TYPE_TOP) {
                // Header setup runs once per holder, so the image loader, timing and listeners are
                // not re-applied on rebinds.
                Banner mBannerView = (Banner) itemView.findViewById(R.id.banner);
                // 图片加载器
                mBannerView.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each path is a NewBannerModel.Page because the header passes its Page
                        // list to update, so the cast recovers the image URL.
                        Picasso.with(mContext)
                                .load(((NewBannerModel.Page) path).getImg())
                                .placeholder(R.drawable.ixiansheng)
                                .error(R.drawable.ic_launcher)
                                .centerCrop()
                                .fit()
                                .into(imageView);
                    }
                });
                //设置轮播间隔并自动轮播
                mBannerView.setDelayTime(4000);
                mBannerView.isAutoPlay(true);

                LinearLayout mCircleIndicator = (LinearLayout) mBannerView.findViewById(R.id.circleIndicator);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mCircleIndicator.getLayoutParams();
                // The indicator is lifted 20 dp above the banner's bottom; at density 2.0 that is
                // 40 px.
                lp.bottomMargin = dp2px(mContext, 20);

                mBannerView.setOnBannerListener(NewHomeAdapter.this);
                mBannerView.setIndicatorGravity(6);

                itemView.findViewById(R.id.action_left).setOnClickListener(NewHomeAdapter.this);
                itemView.findViewById(R.id.action_right).setOnClickListener(NewHomeAdapter.this);
            } else {
                // The whole row root is the click target for product rows.
                itemView.setOnClickListener(NewHomeAdapter.this);
                pic1 = (ImageView) itemView.findViewById(R.id.pic1);
                pic2 = (ImageView) itemView.findViewById(R.id.pic2);
                pic3 = (ImageView) itemView.findViewById(R.id.pic3);
                pic4 = (ImageView) itemView.findViewById(R.id.pic4);
                productNameTv = (TextView) itemView.findViewById(R.id.product_name_tv);
                salePriceTv = (TextView) itemView.findViewById(R.id.sale_price_tv);
                vipPriceTv = (TextView) itemView.findViewById(R.id.vip_price_tv);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 20 dp at density 1.5 gives
        // 30.5, which truncates to 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Implemented by the host to handle navigation for banner taps, the two header actions and
     * product taps.
     */
    public interface OnItemClickListener {
        void jumpBanner(String url);

        void jumpActionLeft(boolean isLogin);

        void jumpActionRight(boolean isLogin, boolean isVip);

        void jumpToProductDetail(HomeRecommend product);
    }
}
