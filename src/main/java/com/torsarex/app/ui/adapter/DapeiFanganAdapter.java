/*
 * Binds outfit plans (FangAn) to list rows, showing each plan's main image, its name, a shortened
 * creation time and an occasion label decoded from a numeric code. Each bound row carries its
 * FangAn as the view tag. The adapter itself is the row click listener and hands that tag to an
 * optional OnFanganListener. actionStart is a separate helper that opens DaPeiDetailsActivity for
 * a given plan.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.FangAn;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.activity.DaPeiDetailsActivity;
import com.squareup.picasso.Picasso;

public class DapeiFanganAdapter extends BaseAdapter<FangAn, MyDapeiHolder> implements View.OnClickListener{
    OnFanganListener onListener;
    Context mContext;

    public void setOnListener(OnFanganListener onListener) {
        this.onListener = onListener;
    }

    LayoutInflater mLayoutInflater;

    public DapeiFanganAdapter(Context context) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public void onBindViewHolder(MyDapeiHolder holder, int position) {
        // fangAn is a shared field that every bind overwrites, so it holds only the plan bound
        // most recently.
        fangAn = getList().get(position);
        if (TestData.USE_TEST){
            holder.imageviews.setImageResource(R.drawable.default_image_loading);
        }else {
            Picasso.with(mContext).load(fangAn.getMainImg())
                    .placeholder(R.drawable.ixiansheng)
                    .error(R.drawable.ic_launcher)
                    .centerInside()			//设置ImageView的ScaleType为centerInside
                    .fit()
                    .into(holder.imageviews);
        }

        // If the name, time or tag step throws, the rest of this block is skipped and the row
        // keeps whatever tag it had before. That happens, for example, when createOn is null, or
        // has no ':' so substring gets -1.
        try {
            holder.fangna_name.setText(fangAn.getMainName());
            String createOn = fangAn.getCreateOn();
            // A value shaped "YYYY-MM-DD hh:mm:ss" becomes "YYYY/MM/DD hh:mm": dashes turn into
            // slashes and everything from the last ':' on is cut off.
            createOn= createOn.replace('-', '/');
            int index = createOn.lastIndexOf(":");
            holder.fangna_time.setText(createOn.substring(0,index));
            try {
                String occasionString=null;
                // Codes 1 to 6 map to fixed occasion labels. Any other number leaves the label
                // null, which clears the text. A non-numeric code throws and the inner catch
                // swallows it, so the tag below is still set.
                switch (Integer.parseInt(fangAn.getOccasion())) {

                    case 1:
                        occasionString="严肃职场";

                        break;
                    case 2:
                        occasionString="一般职场";

                        break;
                    case 3:
                        occasionString="晚间社交";

                        break;
                    case 4:
                        occasionString="午间社交";

                        break;
                    case 5:
                        occasionString="都市休闲";

                        break;
                    case 6:
                        occasionString="运动休闲";

                        break;

                    default:
                        break;
                }
                holder.fangan_changhe_value.setText(occasionString);
            }catch (Exception e){

            }
            holder.itemView.setTag(fangAn);
        }catch (Exception e){

        }
        // The listener is attached outside the try, so every row is clickable even when binding
        // failed part way.
        holder.itemView.setOnClickListener(this);
    }
    FangAn fangAn;
    @Override
    public MyDapeiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML layout params without
        // adding the view to the parent.
        return new MyDapeiHolder(mLayoutInflater.inflate(R.layout.adapter_dapei_list, parent, false));
    }


    public void actionStart(FangAn fangAn, Context context) {
        Intent intent = new Intent(context, DaPeiDetailsActivity.class);
        // FangAn is put in as an intent extra, so it must be Serializable or Parcelable. The value
        // 0 for "enterType" is passed along unchanged.
        intent.putExtra("fangAn", fangAn);
        intent.putExtra("enterType",0);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        // With no listener registered, a click does nothing. Otherwise the listener receives the
        // tag the row got at bind time.
        if (onListener!=null){
            onListener.onTouch(view.getTag());
        }
    }

    public interface OnFanganListener{
        public void onTouch(Object object);
    }
}
