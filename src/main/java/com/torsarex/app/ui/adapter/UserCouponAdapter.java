/*
 * Shows a user's coupons, styling each row by coupon type and status. It exposes a "use" button
 * only when the list is opened from the confirm-order entry. In that mode every row's button is
 * tagged with its coupon and routed to onClick, which passes the tag to OnMyCouponListener.onUse.
 * Discount and money-off coupons show a number with a unit. Free-order coupons show a type name
 * looked up by product type id, in the accessory list when freeType is 0 and in the matching-plan
 * list otherwise.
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
 * Description:用户领取的优惠券列表展示
 */

public class UserCouponAdapter extends BaseAdapter<UserCouponContent,UserCouponHolder> implements View.OnClickListener{

    /**
     * Status codes compared against the parsed getStatus(). Any other value matches no case and
     * leaves the row's button and badge unchanged.
     */
    final int COUPON_STATUS_VALID = 0;    //可使用
    final int COUPON_STATUS_USED = 1;     //已使用
    final int COUPON_STATUS_OUTOFDATE = 2;  //过期

    /**
     * Type codes. Only 1 and 0 have their own branches, and every other value is rendered as a
     * free-order coupon.
     */
    final int COUPON_TYPE_DISCOUNT = 1; //折扣券
    final int COUPON_TYPE_MANJIAN = 0; //满减券
    final int COUPON_TYPE_MIANDAN = 2; //免单券

    /**
     * Any value other than 0 takes the confirm-order path and shows a clickable button.
     */
    final int ENTERDOORTYPE_PERSONCENTER = 0; //个人中心进入
    final int ENTERDOORTYPE_CONFIRMORDER = 1; //确认订单进入

    Context mContext;
    /**
     * Overwritten on every bind, so it holds the last bound coupon rather than the clicked one.
     * Clicks use the view tag instead.
     */
    UserCouponContent userCouponContent;
    LayoutInflater mLayoutInflater;
    OnMyCouponListener onListener;
    int enterDoorType ;
    List<PeishiType> peishiTypeList; // 配饰 列表
    List<DaPeiFangAnType> daPeiFanganTypeList; // 搭配方案列表

    String userCouponId;

    public UserCouponAdapter(Context context,int enterType,List<PeishiType> peishiTypes,List<DaPeiFangAnType> daPeiFanganTypes) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        enterDoorType = enterType;
        peishiTypeList = peishiTypes;
        daPeiFanganTypeList = daPeiFanganTypes;
    }

    public void setOnListener(OnMyCouponListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public void onClick(View view) {
        // Passes the coupon stored in the clicked view's tag. With no listener set, the tap does
        // nothing.
        if(onListener != null){
            onListener.onUse(view.getTag());
        }
    }

    public interface OnMyCouponListener{
        void onUse(Object obj) ;
    }

    @Override
    public void onBindViewHolder(UserCouponHolder holder, int position) {
        userCouponContent = getList().get(position);

        // Both values are converted to int before they are compared with the constants above.
        int couponType = Integer.valueOf(userCouponContent.getType());
        int couponStatus = Integer.valueOf(userCouponContent.getStatus());
        // The valid status gets a brighter background and hides the badge image. Used and expired
        // share a gray background and show the badge.
        if(couponType == COUPON_TYPE_DISCOUNT){ // 折扣
            switch (couponStatus){
                case COUPON_STATUS_VALID:
                    // In the personal-center mode the button is hidden and disabled for every
                    // status. In the other mode it is never set back to visible, which works
                    // because enterDoorType is fixed for the adapter.
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#FF7F00"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.GONE);
                    break;
                case COUPON_STATUS_USED:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        // Used coupons are still tagged and clickable here, so onUse can receive
                        // coupons that are not valid.
                        holder.uselayout.setBackgroundColor(Color.parseColor("#7F7F7F"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#7F7F7F"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }


            // Discount coupons show getDiscount() followed by the fixed unit text.
            holder.toplayout_left_text.setText(String.valueOf(userCouponContent.getDiscount()));
            holder.toplayout_right_text.setText("折");

        }else if(couponType == COUPON_TYPE_MANJIAN){ //满减
            switch (couponStatus){
                case COUPON_STATUS_VALID:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#FF981F"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.GONE);
                    break;
                case COUPON_STATUS_USED:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#999999"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#999999"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }


            // Money-off coupons show getMoney() followed by the fixed unit text.
            holder.toplayout_left_text.setText(String.valueOf(userCouponContent.getMoney()));
            holder.toplayout_right_text.setText("元");

        }else{ //免单
            switch (couponStatus){
                case COUPON_STATUS_VALID:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#FFB460"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.GONE);
                    break;
                case COUPON_STATUS_USED:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#B2B2B2"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                case COUPON_STATUS_OUTOFDATE:
                    if (enterDoorType == ENTERDOORTYPE_PERSONCENTER){
                        holder.uselayout.setVisibility(View.GONE);
                        holder.uselayout.setEnabled(false);
                    }else{
                        holder.uselayout.setBackgroundColor(Color.parseColor("#B2B2B2"));
                        holder.uselayout.setTag(userCouponContent);
                        holder.uselayout.setOnClickListener(this);
                    }
                    holder.img.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // The type id is turned into a String so it can be compared with the String ids in the
            // lookup lists.
            String typeid = String.valueOf(userCouponContent.getProductTypeId());
            String typeName = "";

            // Takes the name of the first entry whose id matches. If nothing matches, the text
            // stays empty. Both lists passed to the constructor must be non-null, because isEmpty
            // is called on them directly.
            if(userCouponContent.getFreeType() == 0){
                if(!peishiTypeList.isEmpty()){
                    for (int i = 0; i < peishiTypeList.size(); i++) {
                        if(peishiTypeList.get(i).getId().equals(typeid)){
                            typeName = peishiTypeList.get(i).getName();
                            break;
                        }
                    }
                }
            }else{
                if(!daPeiFanganTypeList.isEmpty()){
                    for (int i = 0; i < daPeiFanganTypeList.size(); i++) {
                        if(daPeiFanganTypeList.get(i).getId().equals(typeid)){
                            typeName = daPeiFanganTypeList.get(i).getName();
                            break;
                        }
                    }
                }
            }

            holder.toplayout_left_text.setText(typeName);
            holder.toplayout_right_text.setText("免单券");
        }
        
        // The name and end time are set for every type and status.
        holder.lefttop_typedetail.setText(userCouponContent.getName());
        holder.coupon_date_text_value.setText(userCouponContent.getEndTime());
    }

    @Override
    public UserCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's own sizing is respected.
        return new UserCouponHolder(mLayoutInflater.inflate(R.layout.adapter_usercoupon_list,parent,false));
    }
}
