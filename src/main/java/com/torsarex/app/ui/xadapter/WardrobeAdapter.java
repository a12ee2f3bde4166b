/*
 * Binds FangAn plans from the BaseAdapter list into adapter_ward_list rows. Each row shows an
 * image, the plan name, a trimmed creation time and an occasion label. Each bound row stores its
 * FangAn as the view tag, and the adapter itself is the click handler. A click hands that tag to
 * the registered OnFanganListener. The `fangAn` field is overwritten on each bind and holds only
 * the most recently bound item.
 */
package com.torsarex.app.ui.xadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.xfragment.ShiChuanActivity;
import com.squareup.picasso.Picasso;

public class WardrobeAdapter extends BaseAdapter<FangAn, MyDapeiHolder> implements View.OnClickListener{
        FangAn fangAn;
        Context mContext;
        LayoutInflater mLayoutInflater;
        OnFanganListener onListener;

        public void setOnListener(OnFanganListener onListener) {
            this.onListener = onListener;
        }

        public WardrobeAdapter(Context mContext) {
            super(mContext);
            this.mContext = mContext;
            mLayoutInflater=LayoutInflater.from(mContext);
        }

        @Override
        public void onBindViewHolder(MyDapeiHolder holder, int position) {
            fangAn = (FangAn) getList().get(position);
            // In test mode a fixed local drawable replaces the network image, and no Picasso
            // request is made.
            if (TestData.USE_TEST) {
                holder.imageviews.setImageResource(R.drawable.default_image_loading);
            }else {
                Picasso.with(mContext)
                        .load(fangAn.getMainImg())
                        .placeholder(R.drawable.ixiansheng)
                        .error(R.drawable.ic_launcher)
                        .centerInside()
                        .fit()
                        .into(holder.imageviews);
            }

            try {
                holder.fangna_name.setText(fangAn.getMainName());
                // Turns a "YYYY-MM-DD hh:mm:ss" value into "YYYY/MM/DD hh:mm" by cutting at the
                // last colon. A value with no colon makes substring throw, which the outer catch
                // absorbs.
                String str=fangAn.getCreateOn().replace('-','/');
                int zi=str.lastIndexOf(":");
                holder.fangna_time.setText(str.substring(0,zi));

                // A non-numeric occasion is caught here, so the name and time stay set. A code
                // outside 1–6 leaves chaghe null, and null is passed to setText.
                try {
                    String chaghe= null;
                    switch (Integer.parseInt(fangAn.getOccasion())) {
                        case 1:
                            chaghe="严肃职场";
                            break;
                        case 2:
                            chaghe="一般职场";
                            break;
                        case 3:
                            chaghe="晚间社交";
                            break;
                        case 4:
                            chaghe="午间社交";
                            break;
                        case 5:
                            chaghe="都市休闲";
                            break;
                        case 6:
                            chaghe="运动休闲";
                            break;
                    }
                    holder.fangan_changhe_value.setText(chaghe);
                }catch (Exception e){

                }
                // Any exception earlier in the outer try skips this line, so the view keeps
                // whatever tag it already had.
                holder.itemView.setTag(fangAn);
            }catch (Exception e){

            }
            holder.itemView.setOnClickListener(this);

        }

        @Override
        public MyDapeiHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View mview = mLayoutInflater.inflate(R.layout.adapter_ward_list, parent, false);
            MyDapeiHolder myDapeiHolder = new MyDapeiHolder(mview);

            return myDapeiHolder;
        }


        /**
         * Starts ShiChuanActivity with no extras; neither `inner` nor any adapter state is passed
         * on.
         */
        public void actionStart(FangAn inner, Context context) {
            Intent intent = new Intent(context,ShiChuanActivity.class);
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            if (onListener != null) {
                onListener.onTouch(v.getTag());
            }
        }

        public interface OnFanganListener{
            void onTouch(Object select);
        }


    }
