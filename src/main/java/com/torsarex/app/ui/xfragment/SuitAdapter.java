/*
 * A BaseAdapter over String items that inflates each row from adapter_suit and shows the launcher
 * drawable in the row image through Glide, using the same drawable as the error image. The fixed
 * brand, style, material and price arrays are read only to build log messages. Those reads use the
 * bind position in onBindViewHolder and the view type in onCreateViewHolder as indexes.
 */
package com.torsarex.app.ui.xfragment;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;

public class SuitAdapter extends BaseAdapter<String, MysuitViewHolder> {
    private String[] brandNames = {"LUZUI", "I先生", "史蒂芬", "SIDIFEN", "LANGREN"};
    private String[] styleNames = {"棕色格调", "深色IT", "宝石蓝格调", "酒红色格调", "天羽蓝天"};
    private String[] materialNames = {"纯羊毛", "纯羊毛", "纯羊毛", "纯羊毛", "纯羊毛"};
    private String[] prices = {"$998", "$886", "$668", "$999", "$1998"};
    /**
     * The Activity is kept separately for Glide and LayoutInflater calls in this class.
     */
    Activity mContext;
    public SuitAdapter(Activity context) {
        super(context);
        mContext=context;
    }
  String addrid;
    public void setChosedAddrId(String addrid) {

        this.addrid = addrid;
    }


    @Override
    public void onBindViewHolder(MysuitViewHolder holder, final int index) {
        MysuitViewHolder mHolder = (MysuitViewHolder) holder;
        Log.e("jieguo","结果"+holder+"测试33"+getList().get(index));
        Log.e("jieguo","结果1111111111111111"+brandNames[index]);

        // Passing the Activity to Glide ties the request to that Activity's lifecycle.
        Glide.with(this.mContext).load(R.drawable.ic_launcher).fitCenter().error(R.drawable.ic_launcher).into(mHolder.suit_i);
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    @Override
    public MysuitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("jieguo","dddddddddddd"+brandNames[viewType]+styleNames[2]+"数量"+viewType);
        // Inflating with a null parent means the row root's layout_ attributes are not turned into
        // layout params at this step.
        return new MysuitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_suit, null));
    }

}
