/*
 * The adapter serves two view types. getItemViewType picks the type from the position alone, and
 * onCreateViewHolder inflates adapter_gif_heart for the header or adapter_gift for content.
 * onBindViewHolder then tells the rows apart by holder class, not by position. The header holder
 * wires its image to a toast. Each content holder shows an entry's user name and wires its image
 * to a different toast.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.InfModel;

import java.util.List;

/**
 * Shows one header row followed by content rows, chosen by position. Position 0 is always the
 * header. Every other position binds list.get(position - HEAD_COUNT), so positions are offset by
 * the header from list indices.
 */
public class GiftAdapter extends RecyclerView.Adapter {
    //设置itemType
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    //头部数量
    private static final int HEAD_COUNT = 1;
    /**
     * Content entries. getItemCount adds HEAD_COUNT to their count, so a list of 3 entries gives 4
     * rows.
     */
    private List<InfModel> list;//内容数据集
    private Context mContext;

    /**
     * Sets only the context. The list field is left unassigned by this constructor.
     */
    public GiftAdapter(Context context){
        super();
        mContext=context;
    }

    //有参构造函数，用来初始化上下文和数据集合
    public GiftAdapter(List<InfModel> list, Context context) {
        super();
        this.list = list;
        this.mContext = context;
    }


    //数据集合的长度

    public int getContentSize() {
        // Counts content entries only, without the header row.
        return list.size() ;
    }
    //判断是否是头部
    public boolean isHead(int position){
        // True only for position 0. It does not look at the list, so the header counts as present
        // even when the list is empty.
        boolean isHead=false;
        if(position==0){
            isHead=true;
        }
        return isHead;
    }

    //返回不同的ItemType的标记
    @Override
    public int getItemViewType(int position) {
        getContentSize();
        // Position 0 is the header whatever the list size. Every other position is content.
        if(position==0){//头部
            return  TYPE_HEAD;
        }
        return TYPE_CONTENT;//内容数据
    }

    //创建View，如果ItemView == TYPE_HEAD，使用第一个布局，否则使用第二个布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Stays null only if viewType is neither constant. getItemViewType only returns these two
        // values.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the layout params resolve.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gif_heart, viewGroup, false);
            holder= new HeadHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gift, viewGroup, false);
            holder= new ContentHolder(view);
        }
        return holder;
    }

    //绑定view，根据holder的类型进行绑定

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The holder class matches the view type that created it, so checking the class is
        // equivalent to checking the position.
        if (viewHolder instanceof HeadHolder) {
            HeadHolder myHolder = (HeadHolder) viewHolder;
            // A new listener is set on every bind and replaces the one from the holder's previous
            // use.
            myHolder.g_ljlq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "点击了立即领取", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (viewHolder instanceof ContentHolder) {
            ContentHolder myHolder = (ContentHolder) viewHolder;
            // Subtracting HEAD_COUNT maps row to list index. Position 1 reads index 0, and the
            // last position, list.size(), reads index list.size() - 1.
            myHolder.gift_name.setText(list.get(position - HEAD_COUNT).getUserName());
            //绑定图片点击事件
            myHolder.gift_img.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    Toast.makeText(mContext, "i先生更懂你", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    //Item数量
    @Override
    public int getItemCount() {
        // Counts list entries plus the header row.
        return list.size() + HEAD_COUNT;
    }

    //头部
    private class HeadHolder  extends RecyclerView.ViewHolder {
        /**
         * The header's clickable image, found once in the constructor.
         */
        ImageView g_ljlq;
        public HeadHolder(View itemView) {
            super(itemView);
            g_ljlq= (ImageView) itemView.findViewById(R.id.g_ljlq);

        }
    }
    //内容
    private class ContentHolder extends RecyclerView.ViewHolder{
        TextView gift_name;
        ImageView gift_img;
        public ContentHolder(View itemView){
            super(itemView);
            // Both views are looked up once here so binding does not search the view tree again.
            gift_name= (TextView) itemView.findViewById(R.id.gift_name);
            gift_img= (ImageView) itemView.findViewById(R.id.gift_img);
        }
    }
}
