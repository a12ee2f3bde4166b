/*
 * Shows a bottom-anchored dialog where the user picks one size tag from a ProductAttrList and a
 * quantity, then reports the choice through SelectAttrListener and closes. setData must run before
 * the dialog is shown, because updateUI reads the stored list, name, prices and image URL.
 * show(boolean) stores the shopping-cart flag and lets Dialog.show() run onCreate on first
 * display. It then rebuilds the tag list: with the flag false an extra size entry is appended, and
 * with it true that entry is removed. The confirm button stays disabled until a tag is picked.
 */
package com.torsarex.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ProductAttrList;
import com.torsarex.app.ui.widgets.CustomButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class SkuSelectorDialog extends Dialog implements View.OnClickListener, TagFlowLayout.OnSelectListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private TagFlowLayout flowLayout;
    private TextView productNameTv, selectedAttrTv, countTv, salePriceTv, vipPriceTv;
    private ImageView picIv;
    private String mSalePrice,mVipPrice,mProductName,mImageUrl;
    private ProductAttrList list;
    private SelectAttrListener mListener;
    /**
     * mCount starts at 1 and updateUI never resets it, so the quantity carries over between shows
     * of the same dialog. mSelectedIndex is the adapter position of the last selected tag.
     */
    private int mCount = 1, mSelectedIndex;
    private CustomButton mConfirmBtn;
    /**
     * Passed unchanged to the listener as isShoppingcard on confirm, and also decides in
     * show(boolean) whether the extra size entry is present.
     */
    private boolean mShopcard;

    public SkuSelectorDialog(@NonNull Context context,SelectAttrListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListener = listener;
    }

    /**
     * Only stores references and draws nothing, so values set here take effect when updateUI next
     * runs.
     */
    public void setData(ProductAttrList list,String productName, String salePrice, String vipPrice,String imgUrl){
        this.list = list;
        mSalePrice =salePrice;
        mVipPrice = vipPrice;
        mProductName = productName;
        mImageUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_attr);

        picIv = (ImageView) findViewById(R.id.pic_iv);
        productNameTv = (TextView) findViewById(R.id.product_name_tv);
        salePriceTv = (TextView) findViewById(R.id.sale_price_tv);
        vipPriceTv = (TextView) findViewById(R.id.vip_price_tv);
        selectedAttrTv = (TextView) findViewById(R.id.selected_attr_tv);
        countTv = (TextView) findViewById(R.id.count_tv);

        flowLayout = (TagFlowLayout) findViewById(R.id.size_flexbox);
        flowLayout.setOnSelectListener(this);
        findViewById(R.id.plus_iv).setOnClickListener(this);
        findViewById(R.id.minus_iv).setOnClickListener(this);
        mConfirmBtn = (CustomButton) findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        // Disabled here so that confirm cannot index the list before any tag has been selected.
        mConfirmBtn.setClickEnabled(false);

        // The first fill uses add false, which strips the extra size entry if the list ends with
        // it. show(boolean) then refills with its own flag.
        updateUI(false);

        Window window = getWindow();
        if (window != null) {
            WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getWidth();

            // Gives a full-width, content-height window, which the gravity below pins to the
            // bottom of the screen.
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;

            //坐在 底部
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom);
        }
    }

    public void show(boolean shop) {
        mShopcard = shop;
        show();
        // Runs after show() so the views looked up in onCreate exist on the first call. Example:
        // list [S, M] with shop false becomes [S, M, extra entry], and a later show(true) turns it
        // back into [S, M].
        updateUI(!shop);
    }

    private void updateUI(boolean add) {
        productNameTv.setText(mProductName);
        salePriceTv.setText(String.format(mContext.getString(R.string.price_format),mSalePrice));
        vipPriceTv.setText(String.format(mContext.getString(R.string.vip_price_format),mVipPrice));
        Glide.with(mContext).load(mImageUrl)
                .fitCenter()
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing).into(picIv);
        List<ProductAttrList.Attr> newData = list.getList();

        if(add){
            // Only the last element is checked, so repeated shows with add true still append the
            // entry once.
            if(newData.isEmpty() || !newData.get(newData.size()-1).getSize().equals("由服务管家为我选尺码")){
                newData.add(new ProductAttrList.Attr("由服务管家为我选尺码"));
            }
        }else{
            if(!newData.isEmpty() && newData.get(newData.size()-1).getSize().equals("由服务管家为我选尺码")){
                newData.remove(newData.size()-1);
            }
        }

        // A new adapter starts with nothing selected, so the button is disabled again until
        // onSelected fires.
        mConfirmBtn.setClickEnabled(false);
        flowLayout.setAdapter(new TagAdapter<ProductAttrList.Attr>(newData) {
            @Override
            public View getView(FlowLayout parent, int position, ProductAttrList.Attr tag) {
                TextView attr = (TextView) mInflater.inflate(R.layout.item_attr,flowLayout,false);
                attr.setText(tag.getSize());
                return attr;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView)view).setTextColor(Color.WHITE);
                // The label put into selectedAttrTv is read from list.getList() at this position,
                // the same lookup the confirm branch of onClick uses.
                mSelectedIndex = position;
                mConfirmBtn.setClickEnabled(true);
                selectedAttrTv.setText(String.format(mContext.getString(R.string.selected_format),list.getList().get(mSelectedIndex).getSize()));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView)view).setTextColor(ContextCompat.getColor(mContext, R.color.ziq));

            }
        });
        countTv.setText(String.valueOf(mCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.plus_iv:
                mCount ++;
                countTv.setText(String.valueOf(mCount));
                break;

            case R.id.minus_iv:
                mCount --;
                // Clamps the quantity at 1: from 1, minus gives 0, which is set back to 1.
                if(mCount <1) mCount = 1;
                countTv.setText(String.valueOf(mCount));
                break;

            case R.id.confirm_btn:
                // The unit is always the fixed literal shown here, and the size is the label at
                // mSelectedIndex.
                mListener.onSelectedAttr(mShopcard,mCount,"默认",list.getList().get(mSelectedIndex).getSize());
                dismiss();
                break;
        }
    }

    //属性选中的监听
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
    }

    /**
     * Receives the shopping-cart flag, the quantity, a fixed unit string and the chosen size label
     * when confirm is tapped.
     */
    public interface SelectAttrListener{
        void onSelectedAttr(boolean isShoppingcard,int count,String unit,String size);
    }
}
