/*
 * Grid adapter over PeishiInfoModel items. Each cell uses adapter_peishinewstore_griditem and gets
 * its item's image loaded through ImageLoaderHelper. Tapping a cell hands that item to the
 * registered OnNewProdListClickListener.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.utils.ImageLoaderHelper;

/**
 * 配饰新店
 * 
 */
public class PeishiNewStoreAdapter extends BaseGridAdapter<PeishiInfoModel> {
    OnNewProdListClickListener listener;
    public PeishiNewStoreAdapter(Context mContext) {
        super(mContext, 2);
    }

    public void setListener(OnNewProdListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutID() {
        return R.layout.adapter_peishinewstore_griditem;
    }

    /**
     * Overwritten on every bind, so it holds the id of the most recently bound item rather than
     * that of any particular cell.
     */
    String id;

    @Override
    public void onBindView(View view, int width, int position) {
        final PeishiInfoModel model = getList().get(position);
        id = model.getId();
        ImageView product_pic = (ImageView) view.findViewById(R.id.product_pic);
        ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext,
                model.getImgurl(), product_pic);
        // The listener captures this position's model, so each cell reports its own item. Taps do
        // nothing until setListener has supplied a listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (null != listener) {
                    listener.onClickListener(model);
                }
            }
        });

    }


    public interface OnNewProdListClickListener {
        void onClickListener(PeishiInfoModel model);
    }
}
