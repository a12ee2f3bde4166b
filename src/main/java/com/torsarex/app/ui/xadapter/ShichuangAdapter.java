/*
 * Shows a list of HzyfInfo products in a RecyclerView, styles each row by its string product
 * status, and lets the user tick rows into a selection kept in mSelectLists. A row click toggles
 * that row in or out of the selection unless its status is in the blocked set, then calls
 * CartAdapterListener so the screen can read getNumbr and getTotalPrice again. setAllCheck and
 * isAllCheck work on the same selection and also skip blocked statuses. setListener must run
 * before the first row click or select-all, because both call mListener without a null check.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.HzyfModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShichuangAdapter extends RecyclerView.Adapter<ShichuangAdapter.ViewHolder>
{
    private final LayoutInflater mInflater;
    /**
     * Backing rows, held as the same list object the caller passed in. Binding and getItemCount
     * read it directly, so the owner must call a notify method after changing it.
     */
    List<HzyfModel.HzyfInfo> lists;
    private CartAdapterListener mListener;
    private int zfzt;
    Context mContext;
    private List<CollocationModel.CollocationDetailList> mSelectList = new ArrayList<>();
    /**
     * Current selection. removeSelect replaces this field with a new list, while setAllCheck
     * clears and refills it in place, so a list obtained from getSelectList can go stale after a
     * removal.
     */
    private List<HzyfModel.HzyfInfo> mSelectLists = new ArrayList<>();
    private Bundle bundle;

    public ShichuangAdapter(List<HzyfModel.HzyfInfo> list,int zt,Context mContext)
    {
        mInflater = LayoutInflater.from(mContext);
        lists=list;
        this.mContext=mContext;
        zfzt=zt;
    }

    public ShichuangAdapter(List<HzyfModel.HzyfInfo> list,Context mContext)
    {
        mInflater = LayoutInflater.from(mContext);
        lists=list;
        this.mContext=mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = mInflater.inflate(R.layout.adapter_shichuan, viewGroup, false);
        Log.e("添加 布局","添加布局");
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
//展示列表

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        Log.e("打印数量","打印商品数量会"+position);

        Log.e("打印数量","打印商品数量会---------------------"+lists.get(position).getProductName());

        final HzyfModel.HzyfInfo data = lists.get(position);
        Log.e("列表信息",""+data.getProductPrice()+"列表信息-----------"+data.getProductName());
        holder.sc_name.setText(""+data.getProductName());
        holder.sc_price.setText("¥ "+data.getProductPrice()+"   CNY");

            // Any exception from getProductSort is swallowed, and sc_number keeps whatever text it
            // already had.
            try {
                holder.sc_number.setText("№ "+data.getProductSort());
            }catch (Exception e)
            {}

        // Statuses 8 and 0 show the tickable checkbox with dark text. Every other status, 9
        // included, shows the checkCarts image with grey text instead. getProductStatus must not
        // return null here.
        if(data.getProductStatus().equals("8"))
        {
            holder.checkCarts.setVisibility(View.GONE);
            holder.mCheck.setVisibility(View.VISIBLE);
            holder.sc_name.setTextColor(Color.rgb(24,48,81));
            holder.sc_price.setTextColor(Color.rgb(24,48,81));
            holder.sc_number.setTextColor(Color.rgb(24,48,81));
            holder.zfzt.setTextColor(Color.rgb(24,48,81));
        }else if(data.getProductStatus().equals("0"))
        {
            holder.checkCarts.setVisibility(View.GONE);
            holder.mCheck.setVisibility(View.VISIBLE);
            holder.sc_name.setTextColor(Color.rgb(24,48,81));
            holder.sc_price.setTextColor(Color.rgb(24,48,81));
            holder.sc_number.setTextColor(Color.rgb(24,48,81));
            holder.zfzt.setTextColor(Color.rgb(24,48,81));
        }
        else {
            Log.e("已经支付了","已经支付了");
            holder.checkCarts.setVisibility(View.VISIBLE);
            holder.mCheck.setVisibility(View.GONE);
            holder.sc_name.setTextColor(Color.rgb(153,153,153));
            holder.sc_price.setTextColor(Color.rgb(153,153,153));
            holder.sc_number.setTextColor(Color.rgb(153,153,153));
            holder.zfzt.setTextColor(Color.rgb(153,153,153));
        }


        // Maps the status string to the zfzt label. A status with no branch here leaves zfzt's
        // text untouched by this method.
        if(data.getProductStatus().equals("0"))
        {
            holder.zfzt.setText("未支付");
        }else if(data.getProductStatus().equals("9"))
        {
            holder.zfzt.setText("未支付");
        }
        else if(data.getProductStatus().equals("7"))
        {
            holder.zfzt.setText("已寄回");
        }
        else if(data.getProductStatus().equals("10"))
        {
            holder.zfzt.setText("待寄回");
        }else if(data.getProductStatus().equals("8"))
        {
            holder.zfzt.setText("已支付");
        }else if(data.getProductStatus().equals("21"))
        {
            holder.zfzt.setText("待寄回");
        }else if(data.getProductStatus().equals("22"))
        {
            holder.zfzt.setText("待退款");
        }else if(data.getProductStatus().equals("23"))
        {
            holder.zfzt.setText("已退款");
        }else if(data.getProductStatus().equals("31"))
        {
            holder.zfzt.setText("待寄回");
        }
        else if(data.getProductStatus().equals("32"))
        {
            holder.zfzt.setText("待换货");
        }
        else if(data.getProductStatus().equals("33"))
        {
            holder.zfzt.setText("已发货");
        }
        else if(data.getProductStatus().equals("34"))
        {
            holder.zfzt.setText("换货完成");
        }


        final ArrayList<String> picList = new ArrayList<>();


        picList.add(data.getImg());
        holder.itemViews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The parsed value is discarded. An id that is not an integer throws
                // NumberFormatException here, before the selection changes.
                Integer.parseInt(data.getProductId());
                /**
                 * 不能购买的状态
                 */

                if(data.getProductStatus().equals("7") ||
                        data.getProductStatus().equals("10")||
                        data.getProductStatus().equals("21")||
                        data.getProductStatus().equals("22")||
                        data.getProductStatus().equals("23")||
                        data.getProductStatus().equals("31")||
                        data.getProductStatus().equals("33")||
                        data.getProductStatus().equals("32")||
                        data.getProductStatus().equals("34"))
                {
                    Log.e("已经支付了","已经支付了");

                }else {
                    // Statuses outside the blocked list, such as 0, 8 and 9, reach this branch.
                    // That means a status-9 row can be selected even though its checkbox is
                    // hidden.
                    Log.e("点击商品","点击商品添加移除");
                    // Both add and remove call notifyDataSetChanged, so the checkbox is rebound
                    // below from existSelect before the listener runs.
                    if (existSelect(data))
                    {
                        removeSelect(data);
                    } else {
                        addSelect(data);

                    }
                    mListener.changeListener();

                }
            }
        });

        holder.itemViews.setBackgroundResource(R.drawable.bg_view_clickble_gray);
        // The checked state is always derived from the selection rather than stored in the holder,
        // so a rebound row shows the current selection.
        holder.mCheck.setChecked(existSelect(data));

    }

    @Override
    public int getItemCount() {
        Log.e("item 的长度","item 的长度"+lists.size());
        return lists.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        CheckBox mCheck;
        LinearLayout itemViews;
        TextView sc_number,sc_name,sc_price,zfzt;
        ImageView checkCarts;
        View linCheckCart;

        public ViewHolder(View view)
        {
            super(view);
            linCheckCart=(View)view.findViewById(R.id.linCheckCart);
            mCheck = (CheckBox) view.findViewById(R.id.checkCart);
            itemViews = (LinearLayout) view.findViewById(R.id.itemView);
            sc_number  = (TextView) view.findViewById(R.id.sc_number);
            sc_name=(TextView)view.findViewById(R.id.sc_name);
            checkCarts=(ImageView)view.findViewById(R.id.checkCarts);
            sc_price=(TextView)view.findViewById(R.id.sc_price);
            zfzt=(TextView)view.findViewById(R.id.zfzt);

        }
    }


//---------------------------------------------------------------------------------------------------
    //                                多选相关
    //---------------------------------------------------------------------------------------------------

    public List<HzyfModel.HzyfInfo> getSelectList()
    {
        return mSelectLists;
    }

    /**
     * Linear scan over the selection that compares product ids with ==. Its cost grows with the
     * number of selected rows.
     */
    public boolean existSelect(HzyfModel.HzyfInfo data)
    {
        boolean exist = false;
        for (HzyfModel.HzyfInfo d : mSelectLists)
        {
            if (d.getProductId() == data.getProductId()) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * existSelect prevents duplicates. notifyDataSetChanged then redraws every row so all
     * checkboxes are refreshed.
     */
    public void addSelect(HzyfModel.HzyfInfo data) {
        if (!existSelect(data)) {
            mSelectLists.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps each entry whose id differs, so all matching entries are dropped in one pass, and then
     * swaps the field to the new list.
     */
    public void removeSelect(HzyfModel.HzyfInfo data) {
        List<HzyfModel.HzyfInfo> newList = new ArrayList<>();
        for (HzyfModel.HzyfInfo d : mSelectLists) {
            if (d.getProductId() != data.getProductId()) {
                newList.add(d);
            }
        }
        mSelectLists = newList;
        notifyDataSetChanged();
    }



    //数量

    public int getNumbr()
    {
        int count=0;

        count=mSelectLists.size();
        return count;

    }

    /**
     * Adds Double.valueOf(getProductPrice()) for each selected entry. For example, prices "12.5"
     * and "30" give 42.5. A non-numeric price throws NumberFormatException.
     */
    public double getTotalPrice()
    {
        double totalPrice = 0;
        for (HzyfModel.HzyfInfo data : mSelectLists)
        {
            if (existSelect(data))
            {
                double price = Double.valueOf(data.getProductPrice());
                totalPrice += price;
            }
            Log.e("计算价格","计算价格"+totalPrice);
        }
        return totalPrice;
    }



    /**
     * Statuses a row can't be bought in, as in the row click handler.
     */
    private static final List<String> BLOCKED_STATUSES = Arrays.asList("7", "10", "21", "22", "23", "31", "33", "32", "34");

    /**
     * Select-all copies every row that a click could tick, blocked statuses left out, into the
     * current list in place. mListener must be set.
     */
    public void setAllCheck(boolean isSelect)
    {
        // The list is cleared before refilling, so rows picked earlier are not added a second
        // time.
        if (isSelect) {
            mSelectLists.clear();
            for (HzyfModel.HzyfInfo data : lists) {
                if (!BLOCKED_STATUSES.contains(data.getProductStatus())) {
                    mSelectLists.add(data);
                }
            }
        } else {
            mSelectLists.clear();
        }
        notifyDataSetChanged();
        // The listener runs after the redraw, so any totals it reads already reflect the new
        // selection.
        mListener.changeListener();
    }

    /**
     * Counts the rows that a click could tick and compares that count with the selection size. For
     * example, 5 rows with 2 blocked statuses need exactly 3 selected entries.
     */
    public boolean isAllCheck() {
        int count = 0;
        for (HzyfModel.HzyfInfo data : lists) {
            if (!BLOCKED_STATUSES.contains(data.getProductStatus())) {
                count++;
            }
        }
        // A list with no row to tick never counts as all checked.
        return mSelectLists.size() == count && count > 0;
    }

    public void setListener(CartAdapterListener listener) {
        mListener = listener;
    }

    /**
     * A single callback, fired after every selection change made by a row click or by setAllCheck.
     */
    public interface CartAdapterListener {
        void changeListener();
    }


}
