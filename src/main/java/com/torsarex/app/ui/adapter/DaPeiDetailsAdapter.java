/*
 * Fills a RecyclerView with FangAnDetails entries from the list given at construction, each row
 * showing a picture, type name, price and recommendation text. Outside test mode the picture is
 * loaded from getDetailImg, and a click on it is handed to MyImageClickListener with a one-entry
 * list and index 0. In test mode a fixed drawable is shown and no click handler is set.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.FangAnDetails;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class DaPeiDetailsAdapter extends BaseAdapter<FangAnDetails, DaPeiDetailsHolder> {

    Context mContext;
    List<FangAnDetails> list;

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor.
        return list.size();
    }

    LayoutInflater mLayoutInflater;

    public DaPeiDetailsAdapter(Context context, List<FangAnDetails> list) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Holds the entry from the latest bind; every onBindViewHolder call overwrites it.
     */
    FangAnDetails fangAnDetails;

    @Override
    public void onBindViewHolder(DaPeiDetailsHolder holder, int position) {
        fangAnDetails = list.get(position);
        if(TestData.USE_TEST){
            holder.imageview.setImageResource(R.drawable.default_image_loading);
        }else {
            ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext,fangAnDetails.getDetailImg(),holder.imageview);
            final ArrayList<String> picList = new ArrayList<>();
            picList.add(fangAnDetails.getDetailImg());
            holder.imageview.setOnClickListener(new MyImageClickListener(mContext,picList,0));
        }

        holder.fangna_name.setText(fangAnDetails.getTypeName().trim());
        // The price text is trimmed and parsed with Double.valueOf before
        // CommonUtils.formatDouble, so text that is not a number throws NumberFormatException; the
        // result is followed by 元.
        holder.fangna_price.setText(mContext.getResources().getString(R.string.peishi_price_text)+" "+ CommonUtils.formatDouble(Double.valueOf(fangAnDetails.getPrice().trim()))+"元");
        holder.details_idea.setText(mContext.getResources().getString(R.string.dapeidetails_tuijian_text)+fangAnDetails.getDetailIdea().trim());

        fangAnDetails.getCollocationPropertyList();


    }

    @Override
    public DaPeiDetailsHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against the parent without attaching, since RecyclerView attaches holder views
        // itself.
        return new DaPeiDetailsHolder(mLayoutInflater.inflate(R.layout.adapter_dapeidetails_list, parent, false));
    }
}
