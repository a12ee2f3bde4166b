/*
 * Binds monthly detail rows from an XjModel list into adapter_tr rows for the RecyclerView. Each
 * row shows the month followed by 月, the money value and the box amount. Even and odd positions
 * get white or light grey backgrounds, chosen through getItemViewType.
 */
package com.torsarex.app.ui.hh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xf.MyImageView;
import com.torsarex.app.ui.xmodel.XjModel;

import java.util.List;

public class GrmxyjbAdapter extends RecyclerView.Adapter<GrmxyjbAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    List<XjModel> lists;
    int kuan;
    Context mContext;
    List<RModel> list;
    private static final int FIRST_TYPE = 1;
    private static final int OTHERS_TYPE = 2;
    /**
     * A scratch value that is rewritten on every bind and is meaningful only inside
     * onBindViewHolder.
     */
    private int currentType;

    /**
     * The given list is held as is, not copied; getItemCount and onBindViewHolder read it
     * directly.
     */
    public GrmxyjbAdapter(List<XjModel> lists, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.lists=lists;
        this.mContext=mContext;

    }
    /**
     * Leaves lists null, and getItemCount calls lists.size(), so lists must be assigned before
     * this instance is attached.
     */
    public GrmxyjbAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext=mContext;

    }

    @Override
    public GrmxyjbAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type inflates the same layout; the type affects only the background chosen in
        // onBindViewHolder.
        View view = mInflater.inflate(
                R.layout.adapter_tr, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        XjModel data = lists.get(i);
        currentType = getItemViewType(i);
        viewHolder.name.setText(data.getMonth()+"月");
        viewHolder.r_sr.setText(data.getMoney());
        viewHolder.r_gs.setText(data.getBoxAmount());

        // Positions 0 and 2 get #ffffff, and positions 1 and 3 get #fafafa. Both branches set a
        // colour so that a recycled row never keeps its previous background.
        if (currentType == FIRST_TYPE) {
            viewHolder.lls.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.lls.setBackgroundColor(Color.parseColor("#fafafa"));

        }
    }



    @Override
    public int getItemCount() {
        return lists.size();
    }
    // Even and odd rows alternate types for striped backgrounds
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position %2 ==0) {
            type = FIRST_TYPE;
        } else {
            type = OTHERS_TYPE;
        }
        return type;
    }


    /**
     * Only name, r_sr, r_gs and lls are looked up; imageView and r_gxsr stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyImageView imageView;
        TextView name;
        TextView r_sr;
        TextView r_gs;
        LinearLayout lls;
        TextView r_gxsr;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.r_name);
            r_sr = (TextView) view.findViewById(R.id.r_sr);
            r_gs = (TextView) view.findViewById(R.id.r_gs);
            lls = (LinearLayout) view.findViewById(R.id.lls);

        }
    }

}
