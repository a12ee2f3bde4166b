/*
 * Binds a list of HzyfInfo products to rows showing the product image and its sort number, and
 * keeps a parallel list of flags marking which row is selected. The first row counts as selected
 * until another row is picked. A click clears every flag, sets the clicked row's flag, redraws the
 * whole list through notifyDataSetChanged so each row switches its lines and circle drawable, and
 * then hands the row's view, image and position to the registered listener. The listener must be
 * registered before rows are bound, because the click handler is only attached when one is
 * present.
 */
package com.torsarex.app.ui.xins;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 主打系列的下面的图片数据
 */

public class EvaluatesHAdapter extends RecyclerView.Adapter<EvaluatesHAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<HzyfModel.HzyfInfo> models;
    Context mContext;
    /**
     * One flag per model, sized to the list at construction; position i is selected when its flag
     * is true, so models must not gain entries after the adapter is built or isClicks.get(i) has
     * no entry to read.
     */
    private List<Boolean> isClicks;


    public  EvaluatesHAdapter(List<HzyfModel.HzyfInfo> model,Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.models = model;
        this.mContext = mContext;
        // Every row starts unselected; position 0 is switched on when it is first bound.
        isClicks = new ArrayList<Boolean>();
        for(int i=0;i<models.size();i++){
            isClicks.add(false);
        }


    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.adapter_evah, viewGroup, false);
        Log.e("添加 布局","添加布局");
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Null until setOnItemClickLitener is called; rows bound while it is null get no click
     * handler.
     */
    private EvaluatesHAdapter.OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the clicked row view, its product image and its adapter position.
         */
        void onItemClick(View view, ImageView tag, int position);
    }

    public void setOnItemClickLitener(EvaluatesHAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        Log.e("MainShowModel", "suit 11111111111111++=" + models.get(i));
        final  HzyfModel.HzyfInfo info = models.get(i);
        if (info != null) {
            holder.number.setText("№ "+models.get(i).getProductSort());
            // Position 0 is marked selected each time it is bound, and the loop below clears it
            // again if any later position holds the selection, so the first row is only the
            // default. Example: with three items and flags [false,false,true], binding row 0 gives
            // [true,false,true] and the loop returns it to [false,false,true].
            if(i==0){
                isClicks.set(0,true);
            }
            for(int a=1;a<models.size();a++){
                if(isClicks.get(a).toString().equals("true")){
                    isClicks.set(0,false);
                }
            }
            final ViewHolder mHolder = holder;
             // The tag holds the image view, so code reading the row's tag gets the ImageView
             // rather than the data.
             holder.itemView.setTag(holder.img);
             // Picasso shows ixiansheng while loading and ic_launcher if the load fails; fit()
             // waits until the ImageView has a measured size and scales the image to it, and
             // centerInside keeps the whole image visible.
             Picasso.with(mContext)
                     .load(info.getImg())
                     .placeholder(R.drawable.ixiansheng)
                     .error(R.drawable.ic_launcher)
                     .centerInside()
                     .fit()
                     .into(mHolder.img);
            // Selected rows show xian_s, xian_z and xian_y, hide xian_xs and use the cyuan
            // drawable; other rows do the reverse with hyuan, while xian_xz and xian_xy stay
            // visible in both. Both branches set every view because holders are recycled and would
            // otherwise keep another row's state.
            if (isClicks.get(i)) {
                holder.xian_s.setVisibility(View.VISIBLE);
                holder.xian_z.setVisibility(View.VISIBLE);
                holder.xian_y.setVisibility(View.VISIBLE);
                holder.xian_xs.setVisibility(View.INVISIBLE);
                holder.xian_xz.setVisibility(View.VISIBLE);
                holder.xian_xy.setVisibility(View.VISIBLE);
                holder.yuant.setImageResource(R.drawable.cyuan);

            } else {
                holder.xian_s.setVisibility(View.INVISIBLE);
                holder.xian_z.setVisibility(View.INVISIBLE);
                holder.xian_y.setVisibility(View.INVISIBLE);
                holder.xian_xs.setVisibility(View.VISIBLE);
                holder.xian_xz.setVisibility(View.VISIBLE);
                holder.xian_xy.setVisibility(View.VISIBLE);
                holder.yuant.setImageResource(R.drawable.hyuan);
            }

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing all flags before setting the clicked one keeps a single
                        // selection, and notifyDataSetChanged rebinds every row so the previously
                        // selected one redraws as unselected. The position used is the one
                        // captured when this row was bound.
                        for(int a=0;a<isClicks.size();a++){
                            isClicks.set(a,false);
                        }
                        isClicks.set(i,true);
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(holder.itemView,holder.img, i);

                    }
                });
            }

        }
    }



    @Override
    public int getItemCount() {
        return models.size();
    }


    /**
     * Looks up the row's views once so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img,yuant;
        View xian_s,xian_z,xian_y,xian_xz,xian_xy,xian_xs;
        TextView number;
        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView)itemView.findViewById(R.id.image_p);
            yuant = (ImageView)itemView.findViewById(R.id.yuant);
            number = (TextView)itemView.findViewById(R.id.number);

            xian_s = (View)itemView.findViewById(R.id.xian_s);
            xian_z = (View)itemView.findViewById(R.id.xian_z);
            xian_y = (View)itemView.findViewById(R.id.xian_y);
            xian_xz = (View)itemView.findViewById(R.id.xian_xz);
            xian_xy = (View)itemView.findViewById(R.id.xian_xy);
            xian_xs = (View)itemView.findViewById(R.id.xian_xs);
        }
    }
}
