/*
 * Caches by id the views of one details row: picture, name, price, idea text, a grid and a slogan
 * view. DaPeiDetailsAdapter creates it in onCreateViewHolder. On each bind it sets the picture and
 * the three text views.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.MyGridView;

class DaPeiDetailsHolder extends RecyclerView.ViewHolder {
    ImageView imageview;
    TextView fangna_name;
    TextView fangna_price;
    TextView details_idea;
    MyGridView danxi_gview;
    TextView details_slogen;

    public DaPeiDetailsHolder(View view){
        super(view);
        imageview = (ImageView) view.findViewById(R.id.imageview);
        fangna_name = (TextView) view.findViewById(R.id.fangna_name);
        fangna_price = (TextView) view.findViewById(R.id.fangna_price);
        details_idea = (TextView) view.findViewById(R.id.details_idea);
        // The grid is a custom MyGridView, so the layout must declare that type at this id or the
        // cast fails.
        danxi_gview = (MyGridView) view.findViewById(R.id.danxi_gview);
        details_slogen = (TextView) view.findViewById(R.id.details_slogen);
    }
}
