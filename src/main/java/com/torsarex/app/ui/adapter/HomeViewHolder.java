/*
 * Holds the views of one home list row, each looked up once by id when the holder is built, so
 * HomeAdapter can bind them directly.
 */
package com.torsarex.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;

class HomeViewHolder extends RecyclerView.ViewHolder{
    /**
     * imageview1 is the single large image, imageview2 and 3 are the small-big pair, and
     * imageview4 and 5 are the big-small pair.
     */
    ImageView imageview1,imageview2,imageview3,imageview4,imageview5;
    /**
     * textview1 and textview3 are the header's title and its "more" link.
     */
    TextView textview1,textview2,textview3;
    TextView text_single_memo,text_more_memo_left,text_more_memo_right,text_more_memo_left1,text_more_memo_right1;
    /**
     * The four row-style containers that HomeAdapter shows or collapses by swapping their
     * LayoutParams.
     */
    RelativeLayout tuijian_box_layout,sigleimg_layout,moreimg_layout_smallbig,moreimg_layout_bigsmall;

    public HomeViewHolder(View convertView){
        super(convertView);

        imageview1=(ImageView) convertView.findViewById(R.id.single_imageview);
        imageview2=(ImageView) convertView.findViewById(R.id.left_imageview);
        imageview3=(ImageView) convertView.findViewById(R.id.right_imageview);
        imageview4=(ImageView) convertView.findViewById(R.id.left_imageview1);
        imageview5=(ImageView) convertView.findViewById(R.id.right_imageview1);
        textview1=(TextView)convertView.findViewById(R.id.text_tuijian_cn);
        textview3=(TextView)convertView.findViewById(R.id.more);
        text_single_memo=(TextView)convertView.findViewById(R.id.text_single_memo);
        text_more_memo_left=(TextView)convertView.findViewById(R.id.text_more_memo_left);
        text_more_memo_right=(TextView)convertView.findViewById(R.id.text_more_memo_right);
        text_more_memo_left1=(TextView)convertView.findViewById(R.id.text_more_memo_left1);
        text_more_memo_right1=(TextView)convertView.findViewById(R.id.text_more_memo_right1);
        tuijian_box_layout=(RelativeLayout)convertView.findViewById(R.id.tuijian_box_layout);
        sigleimg_layout=(RelativeLayout)convertView.findViewById(R.id.sigleimg_layout);
        moreimg_layout_smallbig=(RelativeLayout)convertView.findViewById(R.id.moreimg_layout_smallbig);
        moreimg_layout_bigsmall=(RelativeLayout)convertView.findViewById(R.id.moreimg_layout_bigsmall);
    }

}
