/*
 * RecyclerView adapter for Classy items, read from the base adapter's getList: each row shows two
 * images loaded by Picasso, and tapping the row's LinearLayout opens ListActivitys with the item's
 * type, occasion type and name as string extras. The root view of each row also forwards clicks to
 * an optional OnRecyclerViewItemClickListener, passing the view and its tag cast to SuitModel.
 */
package com.torsarex.app.ui.xadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xf.MyImageView;
import com.torsarex.app.ui.xfragment.ListActivitys;
import com.torsarex.app.ui.xmodel.Classy;
import com.torsarex.app.ui.xmodel.SuitModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClassfyAdapter extends BaseAdapter<Classy,
        ClassfyAdapter.MyViewHolder> implements View.OnClickListener{
    private List<Classy> mDatas;
    /**
     * 声明变量
     */
    Activity mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 数据
     */
    String addrid;
    public ClassfyAdapter(Activity mContext) {
        super(mContext);
        this.mContext=mContext;
    }
    /**
     * 获取列表页面传来的参数
     */
    public ClassfyAdapter(Activity mContext, List<Classy> mDatas) {
        super(mContext);
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * 创建ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * ImageView
         */
        ImageView imageView,name;
        /**
         * LinearLayout
         */
        LinearLayout item;
        /**
         * 获取资源Id
         */
        public MyViewHolder(View view) {
            super(view);
            // The view at my_imgs must be a MyImageView; any other type makes this cast throw
            // ClassCastException.
            imageView = (MyImageView) view.findViewById(R.id.my_imgs);
            name = (ImageView) view.findViewById(R.id.imgs);
            item = (LinearLayout) view.findViewById(R.id.zong);
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuitModel userModel);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 创建 ViewHolder 并绑定资源 Id
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.classfy_adapter, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The adapter itself is the root view's click listener, so every row routes through
        // onClick below.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Forwards only when a listener is set; the tag is cast to SuitModel, so a tag of
            // another type throws ClassCastException, while a null tag is passed on as null.
            mOnItemClickListener.onItemClick(v, (SuitModel) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder mHolder, int position) {
        // The placeholder shows while each image loads and the launcher icon on failure; fit
        // scales to the ImageView's measured size, with centerInside keeping the whole picture
        // visible.
        final Classy info = (Classy) getList().get(position);
        Log.e("SUIT","suit ++="+((Classy) getList().get(position)).toString());
        /**
         * 加载图片 imageView
         */
        Picasso.with(mContext).load(info.getUrl())
                .placeholder(R.drawable.ixiansheng)  //加载的图片
                .error(R.drawable.ic_launcher)   //加载失败
                .centerInside()
                .fit()
                .into(mHolder.imageView);
        // getUrlName is loaded as an image into the name view, with the same placeholder, error
        // icon and scaling as the picture above.
        Picasso.with(mContext).load(info.getUrlName())
                .placeholder(R.drawable.ixiansheng)  //加载的图片
                .error(R.drawable.ic_launcher)   //加载失败
                .centerInside()//在视图居中，适当地按比例
                .fit()
                .into(mHolder.name);
        // A new listener per bind captures this position's info, so a recycled holder always opens
        // the item it currently shows.
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳转到类型列表
                 */
                Intent intent=new Intent(mContext, ListActivitys.class);
                Bundle bundle=new Bundle();
                // String concatenation turns a null field into the text "null" rather than a
                // missing extra; for example, a Classy with no name sends Name = "null".
                bundle.putString("TYPE",""+info.getType());
                bundle.putString("OCC_type",""+info.getOcc_type());
                bundle.putString("Name",""+info.getName());
                Log.e("二级跳转 三级","二级跳转三级++++++" + info.getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

}
