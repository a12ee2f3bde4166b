/*
 * Builds and binds the coupon cards of a RecyclerView list. Each row's look comes from two codes
 * on the coupon. The type code: 1 shows the discount value followed by "折", 0 shows "¥" before the
 * money amount, and any other value takes the gold-styled branch. The status code: 0 valid, 1
 * used, 2 expired. onBindViewHolder first resets text sizes and colours, because holders are
 * reused. It then overrides them per type and status, and finishes with the remark, name and
 * expiry date shared by all types. Unless the adapter was created with the personal-centre entry
 * type, each card is tagged with its coupon and wired to onClick, which passes the tag to the
 * OnCouponListener.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.DaPeiFangAnType;
import com.torsarex.app.model.PeishiType;
import com.torsarex.app.model.UserCouponContent;

import java.util.List;

/**
 * The adapter itself is the single click listener for every card; the view's tag, not the click
 * target, tells which coupon was tapped.
 */
public class MyUserCouponAdapter extends BaseAdapter<UserCouponContent, MyUserCouponHolder> implements View.OnClickListener{

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Holds only the coupon of the most recent bind and is overwritten on every call, so clicks
     * rely on the view tag instead of this field.
     */
    UserCouponContent userCouponContent;
    String userCouponId;

    /**
     * May stay null; onClick then ignores taps.
     */
    OnCouponListener onListener;

    /**
     * Compared against the integer parsed from getType(); type 2 is also tested later as a literal
     * for the date colour.
     */
    final int COUPON_TYPE_MANJIAN = 0;
    final int COUPON_TYPE_DISCOUNT = 1;
    final int COUPON_TYPE_MIANDAN = 2;

    //优惠卷状态：0有效，1已使用，2失效
    final  int COUPON_STATUS_VALID=0;
    final  int COUPON_STATUS_USED=1;
    final  int COUPON_STATUS_OUTOFDATE=2;


    //优惠卷进入界面类型
    final  int ENTERDOORTYPE_PERSONCENTER=0;
    final  int ENTERDOORTYPE_CONFIRMORDER=1;
    /**
     * Only ENTERDOORTYPE_PERSONCENTER (0) suppresses click wiring; 1 and any other value make the
     * cards tappable.
     */
    int enterDoorType;

    /**
     * Searched only for the gold-styled type; isEmpty() is called on them there, so they must be
     * non-null whenever such coupons are shown.
     */
    List<PeishiType>peishiTypeList;
    List<DaPeiFangAnType>daPeiFanganTypeList;

    /**
     * Read at click time, so a listener set after binding still receives later taps.
     */
    public void setOnListener(OnCouponListener onListener) {
        this.onListener = onListener;
    }
    /**
     * The entry type and both type lists are kept by reference and fixed for the adapter's
     * lifetime.
     */
    public MyUserCouponAdapter(Context context,int enterDoorType,List<PeishiType>peishiTypeList,List<DaPeiFangAnType>daPeiFangAnTypes) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.enterDoorType=enterDoorType;
        this.peishiTypeList=peishiTypeList;
        this.daPeiFanganTypeList=daPeiFangAnTypes;
    }

    @Override
    public void onClick(View view) {
        if (onListener != null){
            // The tag is the UserCouponContent stored during binding, so a listener can cast it
            // back to that type.
            onListener.onUse(view.getTag());
        }
    }

    /**
     * Receives the tapped card's tag as a plain Object.
     */
    public interface OnCouponListener{
        void onUse(Object object);
    }

    @Override
    public void onBindViewHolder(MyUserCouponHolder holder, int position) {
        userCouponContent = getList().get(position);
        //展示优惠卷类型
        holder.toplayout_left_text.setTextSize(0,mContext.getResources().getDimensionPixelSize(R.dimen.toplayout_left_text_size));
        holder.toplayout_right_text.setTextSize(0,mContext.getResources().getDimensionPixelSize(R.dimen.coupon_left_top_text_size));
        // White is restored on every bind so a recycled holder does not keep the gold colours
        // applied in the last branch.
        holder.toplayout_left_text.setTextColor(Color.parseColor("#FFFFFF"));
        holder.toplayout_right_text.setTextColor(Color.parseColor("#FFFFFF"));
        //其它字体颜色默认
        holder.coupon_date_text.setTextColor(Color.parseColor("#FFFFFF"));
        holder.coupon_date_text_value.setTextColor(Color.parseColor("#FFFFFF"));

        holder.coupon_name.setTextColor(Color.parseColor("#FFFFFF"));
        holder.coupon_tongyong.setTextColor(Color.parseColor("#FFFFFF"));
        holder.top_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.down_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.left_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.right_line.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Both codes are parsed once here and drive every branch below.
        int couponType=Integer.valueOf(userCouponContent.getType());
        int couponStatus=Integer.valueOf(userCouponContent.getStatus());
        if (couponType == COUPON_TYPE_DISCOUNT) {
            // A status other than 0, 1 or 2 matches no case, so background, badge and click wiring
            // keep whatever the holder had from its last bind.
            switch (couponStatus) {
                case COUPON_STATUS_VALID:
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_normal_bj_dicount);
                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    // The status badge is hidden only for valid coupons; used and expired cards
                    // show the matching badge image.
                    holder.img.setVisibility(View.GONE);

                    // Only a valid discount coupon gets the yellow frame; its used and expired
                    // cards keep the white frame set by the reset.
                    holder.top_line.setBackgroundColor(Color.parseColor("#FFF8A3"));
                    holder.down_line.setBackgroundColor(Color.parseColor("#FFF8A3"));
                    holder.left_line.setBackgroundColor(Color.parseColor("#FFF8A3"));
                    holder.right_line.setBackgroundColor(Color.parseColor("#FFF8A3"));

                    break;
                case COUPON_STATUS_USED:
                    //优惠卷已使用,优惠卷背景设置
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon__lose_bj_dicount);   //优惠卷使用类型

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_used);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    //优惠卷已过期
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon__lose_bj_dicount);

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_losed);
                    break;
            }

            // The discount value goes in the larger left text and "折" in the smaller right text.
            holder.toplayout_left_text.setText(String.valueOf(userCouponContent.getDiscount()));
            holder.toplayout_right_text.setText("折");

        }else if(couponType == COUPON_TYPE_MANJIAN){

            switch ( couponStatus)
            {
                case COUPON_STATUS_VALID:
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_normal_bj_manjian);
                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    holder.img.setVisibility(View.GONE);//未失效不显示
                    break;
                case COUPON_STATUS_USED:
                    //优惠卷已使用,优惠卷背景设置
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_lose_bj_manjian);   //优惠卷使用类型

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_used);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    //优惠卷已过期
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_lose_bj_manjian);

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_losed);
                    break;
            }
            // "¥" is small and the amount large, so the two sizes are swapped relative to the
            // reset at the top.
            holder.toplayout_left_text.setText("¥");
            holder.toplayout_left_text.setTextSize(0,mContext.getResources().getDimensionPixelSize(R.dimen.coupon_left_top_text_size));
            holder.toplayout_right_text.setText(String.valueOf(userCouponContent.getMoney()));
            holder.toplayout_right_text.setTextSize(0,mContext.getResources().getDimensionPixelSize(R.dimen.toplayout_left_text_size));

            holder.top_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.down_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.left_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.right_line.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }else
        {   //免单类型
            // This branch catches every type value other than 0 and 1.
            switch ( couponStatus)
            {
                case COUPON_STATUS_VALID: //有效状态
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_normal_bj_miandan);
                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    holder.img.setVisibility(View.GONE);//未失效不显示
                    break;
                case COUPON_STATUS_USED:   //优惠卷已使用
                    //优惠卷已使用,优惠卷背景设置
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_lose_bj_miandan);   //优惠卷使用类型

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }

                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_used);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    //优惠卷已过期
                    holder.linearlayout.setBackgroundResource(R.drawable.mycoupon_lose_bj_miandan);

                    if(enterDoorType!=ENTERDOORTYPE_PERSONCENTER) {
                        holder.linearlayout.setTag(userCouponContent);
                        holder.linearlayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    holder.img.setImageResource(R.drawable.mycoupon_status_losed);
                    break;
            }

            // The product-type id is turned into a string and matched with equals against each
            // list entry's id. freeType 0 searches peishiTypeList and any other value searches
            // daPeiFanganTypeList; the loop stops at the first match.
            String typeid=String.valueOf(userCouponContent.getProductTypeId());//可以免单 使用小类的ID
            if( userCouponContent.getFreeType() ==0)     //配饰
            {
                if(!peishiTypeList.isEmpty())
                for(int i=0;i<peishiTypeList.size();i++)
                {
                    if(peishiTypeList.get(i).getId().equals(typeid) )
                    {
                        peishiTypeList.get(i).getName();
                        break;
                    }
                }
            }
            else   //搭配方案
            {
                if(!daPeiFanganTypeList.isEmpty())
                for(int i=0;i<daPeiFanganTypeList.size();i++)
                {
                    if(daPeiFanganTypeList.get(i).getId().equals(typeid) )
                    {
                        daPeiFanganTypeList.get(i).getName();
                        break;
                    }
                }

            }

            holder.toplayout_left_text.setText("免单");
            holder.toplayout_left_text.setTextColor(Color.parseColor("#CC9F00"));
            // The right text is cleared so a recycled row does not keep an old amount or "折".
            holder.toplayout_right_text.setText("");
            holder.lefttop_typedetail.setTextColor(Color.parseColor("#CC9F00"));

            holder.coupon_name.setTextColor(Color.parseColor("#CC9F00"));

            holder.coupon_tongyong.setTextColor(Color.parseColor("#CC9F00"));

            holder.top_line.setBackgroundColor(Color.parseColor("#CC9F00"));
            holder.down_line.setBackgroundColor(Color.parseColor("#CC9F00"));
            holder.left_line.setBackgroundColor(Color.parseColor("#CC9F00"));
            holder.right_line.setBackgroundColor(Color.parseColor("#CC9F00"));
        }
        // Remark and name are filled for every type after the branch-specific styling.
        holder.lefttop_typedetail.setText(userCouponContent.getRemark());
        holder.coupon_name.setText(userCouponContent.getName());

        //处理时间
        String strData = userCouponContent.getEndTime();

        // Keeps only the part before the first space and swaps '-' for '.', so "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy.MM.dd". A value with no space is kept whole.
        String[] strArr = strData.split(" ");
        String str = strArr[0].replace('-','.');
        holder.coupon_date_text_value.setText(str);

        // Only type 2 exactly gets this date colour; other values that reached the gold branch
        // keep the white date text.
        if(couponType == 2 )//免单
        {
            holder.coupon_date_text.setTextColor(Color.parseColor("#DFBB85"));
            holder.coupon_date_text_value.setTextColor(Color.parseColor("#DFBB85"));
        }

    }



    @Override
    public MyUserCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        MyUserCouponHolder holder = new MyUserCouponHolder(mLayoutInflater.inflate(R.layout.adapter_myusercoupon_list, parent, false));

        return holder;
    }





}
