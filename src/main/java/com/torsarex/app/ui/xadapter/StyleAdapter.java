/*
 * Binds MainShowModel rows into one layout that holds five image views. Each row shows one image,
 * chosen by the row's type and loaded with Picasso. Rows come from the list given to the second
 * constructor when there is one, otherwise from the base adapter's getList(). onBindViewHolder
 * shows the image view that matches the type and hides the others. It then sets a click listener
 * on all five image views that opens ClassifyActivity with the row's type as the string extra
 * "type". Only the one-argument constructor builds the two RelativeLayout parameter objects.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xfragment.ClassifyActivity;
import com.torsarex.app.ui.xmodel.MainShowModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 七种类别
 *
 */
public class StyleAdapter extends BaseAdapter<MainShowModel, StyleViewHolder> {
    /**
     * When set, onBindViewHolder reads rows from this list by position, so it must hold at least as many
     * items as getList() reports.
     */
    private List<MainShowModel> model;

    /**
     * Used both as the Picasso context and to start ClassifyActivity from every click listener.
     */
    Context mContext;
    /**
     * Built only by initLayoutParams, so this and params stay null when the list-taking
     * constructor is used.
     */
    RelativeLayout.LayoutParams paramsNull;
    RelativeLayout.LayoutParams params;
    enum UIType {PEISHI_DETAILS,}

    /**
     * With this constructor model stays null, so every row is read from getList().
     */
    public StyleAdapter(Context context) {
        super(context);
        this.mContext = context;
        initLayoutParams();
    }

    /**
     * The first item's name is logged before the list is stored, when the list is non-empty and
     * that name is set.
     */
    public StyleAdapter(Context context, List<MainShowModel> model) {
        super(context);
        this.mContext = context;
        if (!model.isEmpty() && model.get(0) != null && model.get(0).getName() != null) Log.e("打印", "打印" + model.get(0).getName().toString());
        // Stored by reference, so later changes to the caller's list are seen by onBindViewHolder.
        this.model = model;
    }

    private void initLayoutParams() {

        // Zero width and zero height.
        paramsNull = new RelativeLayout.LayoutParams(0, 0);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public StyleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new StyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_style, parent, false));
    }

    @Override
    public void onBindViewHolder(final StyleViewHolder holder, int position) {
        // This reads getList() at the position even when model is set, so getList() must also have
        // an element at this position or the call throws before any binding.
        Log.e("MainShowModel","suit 11111111111111++="+((MainShowModel)(getList().get(position))).toString());
        // Example: with model holding three items and position 2, the row is model.get(2); with
        // model null it is getList().get(2) cast to MainShowModel.
        final MainShowModel info = model != null ? model.get(position) : (MainShowModel) getList().get(position);
        // A null row changes nothing, so the recycled holder keeps the visibility, image and
        // listeners from its previous binding.
        if (info != null) {
            StyleViewHolder mHolder = holder;
            Log.e("代码","1"+ info.getId());
            // Types 1, 3, 4 and 6 show imageview1, type 2 shows imageview2, type 5 shows
            // imageview4 and type 7 shows imageview6. imageview7 is hidden in every branch. Any
            // other type changes no visibility and loads no image.
            if (info.getType()==1){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview4.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.VISIBLE);
                // ixiansheng shows while the image loads and ic_launcher shows if it fails. fit()
                // waits until the view has been measured and then scales the image to that size.
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview1);
            }else if(info.getType()==2){
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview4.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.GONE);
                holder.imageview2.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview2);
            }else if (info.getType()==3){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview4.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview1);
            }else if (info.getType()==4){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.VISIBLE);
                holder.imageview4.setVisibility(View.GONE);
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview1);
            }else if (info.getType()==5){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview4.setVisibility(View.VISIBLE);
                holder.imageview6.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.GONE);

                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview4);
            }else if (info.getType()==6){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.VISIBLE);
                holder.imageview4.setVisibility(View.GONE);
                holder.imageview7.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.GONE);
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview1);
            }else if (info.getType()==7){
                holder.imageview2.setVisibility(View.GONE);
                holder.imageview1.setVisibility(View.GONE);
                holder.imageview4.setVisibility(View.GONE);
                holder.imageview6.setVisibility(View.VISIBLE);
                holder.imageview7.setVisibility(View.GONE);
                Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).centerInside().fit().into(((StyleViewHolder) mHolder).imageview6);

            }

            // Listeners go on all five image views whatever the type, replacing those from an
            // earlier binding. Each one captures this binding's info, so a tap on a type-5 row
            // sends "5".
            holder.imageview1.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    bundle = new Bundle();
                    // ""+ turns the int type into its decimal string, so the extra is a String,
                    // not an int.
                    bundle.putString("type",""+info.getType());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            holder.imageview2.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    bundle = new Bundle();
                    bundle.putString("type",""+info.getType());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            holder.imageview4.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    bundle = new Bundle();
                    bundle.putString("type",""+info.getType());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            holder.imageview6.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    bundle = new Bundle();
                    bundle.putString("type",""+info.getType());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            holder.imageview7.setOnClickListener(new View.OnClickListener() {
                public Bundle bundle;
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    bundle = new Bundle();
                    bundle.putString("type",""+info.getType());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });


        }

    }

    public interface OnStyleListener {
        void onUse(Object object);
    }
}
