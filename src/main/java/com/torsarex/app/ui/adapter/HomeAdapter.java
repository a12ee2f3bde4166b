/*
 * Binds a home-page feed to RecyclerView rows that all come from one layout holding a header, a
 * single-image block and two two-image blocks. Each bind sizes one block and collapses the other
 * three to 0x0. Rows 0 to 6 form a ProductInfoModel section and rows from 7 on a PeishiInfoModel
 * section, each opening with a header whose "more" link calls actionStart to open that section's
 * store screen. Image taps go to onClick, which passes the view's tag (the bound model) to the
 * OnHomeListener given to setOnListener. The item at each position must already be a single model
 * or a List of one or two models, as its position expects.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.HomeInfoModel;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.ui.activity.PeishiDetailsActivity;
import com.torsarex.app.ui.activity.PeishiStoreActivity;
import com.torsarex.app.ui.activity.ShangDetailsActivity;
import com.torsarex.app.ui.activity.ShangStoreActivity;
import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.List;

public class HomeAdapter extends BaseAdapter<HomeInfoModel, HomeViewHolder> implements View.OnClickListener {
    LayoutInflater mLayoutInflater;
    Context mContext;
    /**
     * Two LayoutParams objects shared by every row. paramsNull (0 by 0) hides a block by giving it
     * no size, and params (WRAP_CONTENT on both axes) lets a block take its content's size.
     */
    RelativeLayout.LayoutParams paramsNull, params;

    /**
     * Scratch slots for the model being bound. Each bind overwrites them, so they only reflect the
     * last item handled and are not read outside onBindViewHolder.
     */
    ProductInfoModel productinfo;
    PeishiInfoModel peishiinfo;


    /**
     * Targets for actionStart. In this class only the two store values are used, from the header
     * "more" links.
     */
    enum UIType {
        SHANG_STORE, PEISHI_STORE, SHANG_DETAILS, PEISHI_DETAILS
    }
    /**
     * Receives the model behind a tapped image. Until setOnListener is called it is null, and taps
     * do nothing.
     */
    OnHomeListener onListener;

    public void setOnListener(OnHomeListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Click handler shared by every bound image view. It forwards the view's tag, which
     * onBindViewHolder sets to the bound model, or to null for placeholder items.
     */
    @Override
    public void onClick(View v) {
        if (onListener!=null) onListener.onUse(v.getTag());
    }

    /**
     * Callback for image taps. obj is the ProductInfoModel or PeishiInfoModel stored as the tapped
     * view's tag, and it can be null when that tag was cleared for a placeholder.
     */
    public interface OnHomeListener{
        void onUse(Object obj);
    }

    /**
     * Builds the inflater and both LayoutParams once, so every later bind reuses the same
     * instances.
     */
    public HomeAdapter(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        initLayoutParams();
    }

    public void initLayoutParams() {
        paramsNull = new RelativeLayout.LayoutParams(0, 0);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Every row uses the same layout whatever viewType is; onBindViewHolder decides which block
     * shows.
     */
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(mLayoutInflater.inflate(R.layout.adapter_home_list, parent, false));
    }

    /**
     * Maps position p to a block. Below 7: 0 is the header; p mod 4 of 1 or 3 (1, 3, 5) is a
     * single product; 2 (2, 6) is a small-big pair; 0 (4) is a big-small pair. From 7 on, the same
     * rule runs on p minus 7: 7 is the header, 8, 10 and 12 are singles, 9 and 13 are small-big
     * pairs, and 11 and 15 are big-small pairs.
     */
    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        final Object obj = getList().get(position);
        // All four blocks are first set to show, because a recycled holder may still carry sizes
        // from another row. If the item then fails its branch's type check, these sizes stay as
        // they are.
        holder.tuijian_box_layout.setLayoutParams(params);
        holder.sigleimg_layout.setLayoutParams(params);
        holder.moreimg_layout_smallbig.setLayoutParams(params);
        holder.moreimg_layout_bigsmall.setLayoutParams(params);
        View.OnClickListener listen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener!=null) onListener.onUse(obj);
            }
        };
        if (position < 7) {
            // Header row: the section title plus a "more" link that opens ShangStoreActivity with
            // no id.
            if (position == 0) {
                holder.tuijian_box_layout.setLayoutParams(params);
                holder.sigleimg_layout.setLayoutParams(paramsNull);
                holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                holder.textview1.setText(mContext.getString(R.string.recommend_good_product));
                holder.textview3.setText(mContext.getString(R.string.more));
                holder.textview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionStart(null, mContext, UIType.SHANG_STORE);
                    }
                });
            } else if (position % 4 == 1 || position % 4 == 3) {
                // Single-image row: the ProductInfoModel fills the large image view and its
                // caption.
                if (obj != null && obj instanceof ProductInfoModel) {
                    productinfo = (ProductInfoModel) obj;
                    holder.tuijian_box_layout.setLayoutParams(paramsNull);
                    holder.sigleimg_layout.setLayoutParams(params);
                    holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                    holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                    // A model flagged by getIsNull gets the big placeholder drawable, an empty
                    // caption, no tag and no click listener, so tapping it does nothing.
                    if (productinfo.getIsNull()) {
                        holder.imageview1.setImageResource(R.drawable.please_wait_big);
                        holder.imageview1.setTag(null);
                        holder.text_single_memo.setText("");
                        holder.imageview1.setOnClickListener(null);
                    } else {
                        // A real item loads its image through ImageLoaderHelper and keeps the
                        // model as the tag, which onClick hands to the listener.
                        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, productinfo.getImgurl(), holder.imageview1);
                        holder.imageview1.setTag(productinfo);
                        holder.text_single_memo.setText(productinfo.getName());
                        holder.imageview1.setOnClickListener(this);
                    }
                }
            } else if (position % 4 == 2) {
                // Small-big pair: the List's first two models fill the left and right image views.
                // The block is shown only for a non-empty list whose first element is a
                // ProductInfoModel.
                if (obj != null && obj instanceof List) {
                    List list = (List) obj;
                    if(!list.isEmpty() && list.get(0) instanceof ProductInfoModel) {
                        holder.tuijian_box_layout.setLayoutParams(paramsNull);
                        holder.sigleimg_layout.setLayoutParams(paramsNull);
                        holder.moreimg_layout_smallbig.setLayoutParams(params);
                        holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                        if (!list.isEmpty()) {
                            ProductInfoModel obj0 = (ProductInfoModel) list.get(0);
                            if (obj0 != null) {
                                productinfo = obj0;
                                // A placeholder here clears the tag but leaves the click listener
                                // untouched. A listener kept from an earlier bind would then pass
                                // null to onUse.
                                if (productinfo.getIsNull()) {
                                    holder.imageview2.setImageResource(R.drawable.please_wait_small);
                                    holder.imageview2.setTag(null);
                                    holder.text_more_memo_left.setText("");
                                } else {
                                    ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, productinfo.getImgurl(), holder.imageview2);
                                    holder.text_more_memo_left.setText(productinfo.getName());
                                    holder.imageview2.setTag(productinfo);
                                    holder.imageview2.setOnClickListener(this);
                                }
                            }
                            // With a one-element list, the right image, caption, tag and listener
                            // are all cleared, so the recycled view shows nothing from a previous
                            // row there.
                            if (list.size() > 1) {
                                ProductInfoModel obj1 = (ProductInfoModel) list.get(1);
                                if (obj1 != null) {
                                    productinfo = obj1;
                                    if (productinfo.getIsNull()) {
                                        holder.imageview3.setImageResource(R.drawable.please_wait_middle);
                                        holder.imageview3.setTag(null);
                                        holder.text_more_memo_right.setText("");
                                    } else {
                                        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, productinfo.getImgurl(), holder.imageview3);
                                        holder.text_more_memo_right.setText(productinfo.getName());
                                        holder.imageview3.setTag(productinfo);
                                        holder.imageview3.setOnClickListener(this);
                                    }

                                }

                            } else {
                                holder.imageview3.setImageDrawable(null);
                                holder.text_more_memo_right.setText("");
                                holder.imageview3.setTag(null);
                                holder.imageview3.setOnClickListener(null);
                            }
                        }
                    }

                }
            } else {
                // Big-small pair (position 4). The blocks are sized before the list is checked,
                // and each element is cast straight to ProductInfoModel, so any other element type
                // throws ClassCastException.
                if (obj != null && obj instanceof List) {
                    List list = (List) obj;
                        holder.tuijian_box_layout.setLayoutParams(paramsNull);
                        holder.sigleimg_layout.setLayoutParams(paramsNull);
                        holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                        holder.moreimg_layout_bigsmall.setLayoutParams(params);
                    if (!list.isEmpty()) {
                        ProductInfoModel obj0 = (ProductInfoModel) list.get(0);
                        if (obj0 != null) {
                            productinfo = obj0;

                            // Placeholder sizes are swapped compared with the small-big block:
                            // here the left image takes the middle placeholder and the right image
                            // the small one.
                            if (productinfo.getIsNull()) {
                                holder.imageview4.setImageResource(R.drawable.please_wait_middle);
                                holder.imageview4.setTag(null);
                                holder.text_more_memo_left1.setText("");
                            } else {
                                ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, productinfo.getImgurl(), holder.imageview4);
                                holder.text_more_memo_left1.setText(productinfo.getName());
                                holder.imageview4.setTag(productinfo);
                                holder.imageview4.setOnClickListener(this);
                            }

                        }
                        if (list.size() > 1) {
                            ProductInfoModel obj1 = (ProductInfoModel) list.get(1);
                            if (obj1 != null) {
                                productinfo = obj1;
                                if (productinfo.getIsNull()) {
                                    holder.imageview5.setImageResource(R.drawable.please_wait_small);
                                    holder.imageview5.setTag(null);
                                    holder.text_more_memo_right1.setText("");
                                } else {
                                    ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, productinfo.getImgurl(), holder.imageview5);
                                    holder.text_more_memo_right1.setText(productinfo.getName());
                                    holder.imageview5.setTag(productinfo);
                                    holder.imageview5.setOnClickListener(this);
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Second header: set up like row 0 but with the second section's title, and its "more"
            // link opens PeishiStoreActivity.
            if (position == 7) {
                holder.tuijian_box_layout.setLayoutParams(params);
                holder.sigleimg_layout.setLayoutParams(paramsNull);
                holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                holder.textview1.setText(mContext.getString(R.string.recommend_good_peishi));
                holder.textview3.setText(mContext.getString(R.string.more));
                holder.textview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionStart(null, mContext, UIType.PEISHI_STORE);
                    }
                });
            } else if ((position - 7) % 4 == 1 || (position - 7) % 4 == 3) {
                // Single PeishiInfoModel row, bound into the large image view in the same way as
                // the product single row.
                if (obj != null && obj instanceof  PeishiInfoModel) {
                    peishiinfo = (PeishiInfoModel) obj;
                    holder.tuijian_box_layout.setLayoutParams(paramsNull);
                    holder.sigleimg_layout.setLayoutParams(params);
                    holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                    holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                    if (peishiinfo.getIsNull()) {
                        holder.imageview1.setImageResource(R.drawable.please_wait_big);
                        holder.imageview1.setTag(null);
                        holder.text_single_memo.setText("");
                        holder.imageview1.setOnClickListener(null);
                    } else {
                        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview1);
                        holder.text_single_memo.setText(peishiinfo.getName());
                        holder.imageview1.setTag(peishiinfo);
                        holder.imageview1.setOnClickListener(this);
                    }

                }

            } else if ((position - 7) % 4 == 2) {
                // Small-big pair for the second section; it is shown only when the first element
                // is a PeishiInfoModel.
                if (obj != null && obj instanceof List) {
                    List list = (List) obj;
                    if (!list.isEmpty() && list.get(0) instanceof PeishiInfoModel) {
                        holder.tuijian_box_layout.setLayoutParams(paramsNull);
                        holder.sigleimg_layout.setLayoutParams(paramsNull);
                        holder.moreimg_layout_smallbig.setLayoutParams(params);
                        holder.moreimg_layout_bigsmall.setLayoutParams(paramsNull);
                        if (!list.isEmpty()) {
                            PeishiInfoModel obj0 = (PeishiInfoModel) list.get(0);
                            if (obj0 != null) {
                                peishiinfo = obj0;
                                if (peishiinfo.getIsNull()) {
                                    holder.imageview2.setImageResource(R.drawable.please_wait_small);
                                    holder.imageview2.setTag(null);
                                    holder.text_more_memo_left.setText("");
                                } else {
                                    ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview2);
                                    holder.text_more_memo_left.setText(peishiinfo.getName());
                                    holder.imageview2.setTag(peishiinfo);
                                    holder.imageview2.setOnClickListener(this);
                                }
                            }
                            if (list.size() > 1) {
                                PeishiInfoModel obj1 = (PeishiInfoModel) list.get(1);
                                if (obj1 != null) {
                                    peishiinfo = obj1;
                                    if (peishiinfo.getIsNull()) {
                                        holder.imageview3.setImageResource(R.drawable.please_wait_middle);
                                        holder.imageview3.setTag(null);
                                        holder.text_more_memo_right.setText("");
                                    } else {
                                        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview3);
                                        holder.text_more_memo_right.setText(peishiinfo.getName());
                                        holder.imageview3.setTag(peishiinfo);
                                        holder.imageview3.setOnClickListener(this);
                                    }
                                }

                            }

                        }
                    }

                }
            } else {
                // Big-small pair for the second section. Unlike the product version, the first
                // element's type is checked here before any block is resized.
                if (obj != null && obj instanceof List) {
                    List list = (List) obj;
                    if (!list.isEmpty() && list.get(0) instanceof PeishiInfoModel) {
                        holder.tuijian_box_layout.setLayoutParams(paramsNull);
                        holder.sigleimg_layout.setLayoutParams(paramsNull);
                        holder.moreimg_layout_smallbig.setLayoutParams(paramsNull);
                        holder.moreimg_layout_bigsmall.setLayoutParams(params);
                        if (!list.isEmpty()) {
                            PeishiInfoModel obj0 = (PeishiInfoModel) list.get(0);
                            if (obj0 != null) {
                                peishiinfo = obj0;

                                if (peishiinfo.getIsNull()) {
                                    holder.imageview4.setImageResource(R.drawable.please_wait_middle);
                                    holder.imageview4.setTag(null);
                                    holder.text_more_memo_left1.setText("");
                                } else {
                                    ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview4);
                                    holder.text_more_memo_left1.setText(peishiinfo.getName());
                                    holder.imageview4.setTag(peishiinfo);
                                    holder.imageview4.setOnClickListener(this);
                                }

                            }
                            if (list.size() > 1) {
                                PeishiInfoModel obj1 = (PeishiInfoModel) list.get(1);
                                if (obj1 != null) {
                                    peishiinfo = obj1;
                                    if (peishiinfo.getIsNull()) {
                                        holder.imageview5.setImageResource(R.drawable.please_wait_small);
                                        holder.imageview5.setTag(null);
                                        holder.text_more_memo_right1.setText("");
                                    } else {
                                        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiinfo.getImgurl(), holder.imageview5);
                                        holder.text_more_memo_right1.setText(peishiinfo.getName());
                                        holder.imageview5.setTag(peishiinfo);
                                        holder.imageview5.setOnClickListener(this);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Opens the screen for type from context. The two details types put id into the extras under
     * "id", and the store types ignore id. Every enum value has a case, so intent is never null
     * when startActivity runs.
     */
    public void actionStart(String id, Context context, UIType type) {
        Intent intent = null;
        switch (type) {
            case SHANG_STORE:
                intent = new Intent(context, ShangStoreActivity.class);
                break;
            case PEISHI_STORE:
                intent = new Intent(context, PeishiStoreActivity.class);
                break;
            case SHANG_DETAILS:
                intent = new Intent(context, ShangDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                break;
            case PEISHI_DETAILS:
                intent = new Intent(context, PeishiDetailsActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", id);
                intent.putExtras(bundle2);
                break;
        }
        context.startActivity(intent);
    }
}
