/*
 * Shows one product passed in through the intent: its name, sale and VIP prices, a square main
 * picture and a column of detail pictures. The product's size and color options are requested from
 * the server and handed to a selector dialog. When a choice is made, the dialog calls
 * onSelectedAttr, which adds the item to the cart or to the box. Each time the screen resumes,
 * login state is checked again, the box and cart counts are reloaded, and the screen picks which
 * VIP price view to show. The last box count fetched is kept and used to cap box additions.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BoxList;
import com.torsarex.app.model.HomeRecommend;
import com.torsarex.app.model.ProductAttrList;
import com.torsarex.app.model.ShopCardList;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.dialog.SkuSelectorDialog;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.sina.weibo.sdk.utils.UIUtils;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, SkuSelectorDialog.SelectAttrListener {


    /**
     * Intent extra key under which callers must put a parcelable HomeRecommend; getBundleExtras
     * reads it, and the rest of the screen assumes it is present.
     */
    public static final String DATA = "data";
    private HomeRecommend mData;
    private int mScreenW;
    private ImageView mBigPic;
    private TextView mProductNameTv;
    private TextView salePriceTv;
    private TextView vipPriceTv;
    private TextView vipPrice2Tv;
    private TextView mSelectedAttrTv;
    private LinearLayout mPicGroupLayout;
    private TextView mBoxCountTv;
    private TextView mShopcardCountTv;
    private SkuSelectorDialog mSkuDialog;
    /**
     * Updated only by a successful loadBoxCount, so it stays 0 until the first reply arrives, and
     * the box limit check uses that value.
     */
    private int mCurentBoxCount;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mData = getIntent().getParcelableExtra(DATA);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        mBigPic = $(R.id.big_pic_iv);
        mProductNameTv = $(R.id.product_name_tv);
        salePriceTv = $(R.id.sale_price_tv);
        vipPriceTv = $(R.id.vip_price_tv);
        mSelectedAttrTv = $(R.id.selected_attr_tv);
        mPicGroupLayout = $(R.id.pics_group_layout);
        mBoxCountTv = $(R.id.box_count_tv);
        mShopcardCountTv = $(R.id.shopcard_count_tv);
        $(R.id.selector_layout, this);
        $(R.id.back_iv, this);
        $(R.id.box_layout, this);
        $(R.id.add_box_tv, this);
        $(R.id.shopcard_layout, this);
        $(R.id.add_shopcard_tv, this);
        vipPrice2Tv = $(R.id.vip_price_2_tv, this);
        //计算宽高
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mScreenW = wm.getDefaultDisplay().getWidth();
        // Sets the main picture's height equal to the screen width, which makes it a square as
        // wide as the display.
        mBigPic.getLayoutParams().height = mScreenW;

        // The activity is also the dialog's listener, so choices made in the dialog come back
        // through onSelectedAttr.
        mSkuDialog = new SkuSelectorDialog(this, this);
        loadDetail();
        // The options arrive asynchronously; until they do, the dialog has no data set by this
        // screen.
        loadAttrList(mData.getProductId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts and price views refresh after returning from login, cart
        // or box screens.
        if (isLogin()) {
            mBoxCountTv.setVisibility(View.VISIBLE);
            mShopcardCountTv.setVisibility(View.VISIBLE);
            loadBoxCount();
            loadShopcardCount();
            // Only the status string "7" shows the VIP price view; every other value, and a
            // logged-out user, gets the second price view, which opens payment or login.
            boolean isVip = CustomPreferences.getUserInfo().getVipStatus().equals("7");
            if (isVip) {
                vipPriceTv.setVisibility(View.VISIBLE);
                vipPrice2Tv.setVisibility(View.GONE);
            } else {
                vipPriceTv.setVisibility(View.GONE);
                vipPrice2Tv.setVisibility(View.VISIBLE);
            }
        } else {
            vipPriceTv.setVisibility(View.GONE);
            vipPrice2Tv.setVisibility(View.VISIBLE);
            mBoxCountTv.setVisibility(View.GONE);
            mShopcardCountTv.setVisibility(View.GONE);
        }
    }

    private void loadDetail() {
        mProductNameTv.setText(mData.getProduct_name());
        salePriceTv.setText(String.format(getString(R.string.price_format), mData.getSalePrice()));
        vipPriceTv.setText(String.format(getString(R.string.vip_price_format), mData.getVipPrice()));
        vipPrice2Tv.setText(String.format(getString(R.string.vip_price_format), mData.getVipPrice()));
        // Both the primary and detail image lists must be non-null, and the primary list must hold
        // at least one URL, or get(0) throws.
        loadPic(mData.getImg().getPrimaryImgArr().get(0), mBigPic);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mData.getImg().getDetailImgArr().size(); i++) {
            View itemView = inflater.inflate(R.layout.item_pic, mPicGroupLayout, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.pic);
            // Each detail picture is as tall as the screen width minus 40dp.
            imageView.getLayoutParams().height = mScreenW - UIUtils.dip2px(40, this);
            mPicGroupLayout.addView(itemView);
            loadPic(mData.getImg().getDetailImgArr().get(i), imageView);
        }
    }

    private void loadPic(String imgUrl, ImageView imageView) {
        // The same drawable is shown while loading and when loading fails.
        Glide.with(this).load(imgUrl)
                .placeholder(R.drawable.xiangqing)
                .error(R.drawable.xiangqing)
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.selector_layout:
                mSkuDialog.show(true);
                break;
            case R.id.box_layout:
                jumpToBox();
                break;
            // When logged out, confirming the dialog opens login; when logged in, this view opens
            // the payment screen.
            case R.id.vip_price_2_tv:
                if (!isLogin()) {
                    mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                        @Override
                        public void run() {
                            XLoginActivity.actionStart(mContext, -1);
                        }
                    });
                } else {
                    final Intent intent2 = new Intent(getContext(), HpayActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.add_box_tv:
                // The box button opens the dialog with false, while the cart button and the
                // selector row pass true.
                mSkuDialog.show(false);

                break;
            case R.id.shopcard_layout:
                jumpToShopCard();
                break;
            case R.id.add_shopcard_tv:
                mSkuDialog.show(true);
                break;
        }

    }

    private void jumpToShopCard() {
        if (!isLogin()) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        } else {
            Intent intent = new Intent(this, ShopCardActivity.class);
            startActivity(intent);
        }
    }

    private void jumpToBox() {
        if (!isLogin()) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        } else {
            Intent intent = new Intent(this, BoxActivity.class);
            startActivity(intent);
        }
    }


    private void loadBoxCount() {
        RequestApi.boxList(1, new RequestApi.ResponseMoldel<BoxList>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(BoxList data) {
                // Stores the count for the box limit in onSelectedAttr and shows it in the badge.
                mCurentBoxCount = data.getItem_count();
                mBoxCountTv.setText(String.valueOf(data.getItem_count()));
            }
        });
    }

    private void loadShopcardCount() {
        // Requests page 1 with 10 per page; only the reply's item_count is used, for the badge.
        RequestApi.shopCardList(1, 10, new RequestApi.ResponseMoldel<ShopCardList>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(ShopCardList data) {
                mShopcardCountTv.setText(String.valueOf(data.getItem_count()));
            }
        });
    }

    private void addBox(int count,String color, String size) {
        // The request takes size before color, the reverse of this method's own parameter order.
        RequestApi.addBox(mData.getProductId(), String.valueOf(count),size, color,
                new RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onTokenFail() {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        // After a successful add, the box count is reloaded so the badge and the
                        // limit check see the new total.
                        mToast.showMessage(R.string.add_success, 0);
                        loadBoxCount();
                    }
                });
    }

    private void addShopCard(int count, String color, String size) {
        // The request needs the product code, product id and gift product id; as with addBox, size
        // goes before color.
        RequestApi.addShopCard(mData.getProduct_code(), mData.getProductId(), mData.getGiftProductId(),
                String.valueOf(count), size, color, new RequestApi.ResponseMoldel<String>() {
                    @Override
                    public void onTokenFail() {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        mToast.showMessage(R.string.add_success, 0);
                        loadShopcardCount();
                    }
                });
    }

    /**
     * Counts the user as logged in whenever stored user info exists; nothing else is checked.
     */
    private boolean isLogin() {
        UserInfoModel userinfo = CustomPreferences.getUserInfo();
        return userinfo != null;
    }

    private void loadAttrList(String mProductId) {
        RequestApi.requestProductAttr(mProductId, new RequestApi.ResponseMoldel<ProductAttrList>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(ProductAttrList data) {
                // Passes the options together with the name, prices and first thumbnail, so the
                // thumbnail list must not be empty.
                mSkuDialog.setData(data,mData.getProduct_name(),mData.getSalePrice(),mData.getVipPrice(),mData.getImg().getThumbImgArr().get(0));
            }
        });
    }

    @Override
    public void onSelectedAttr(boolean isShopcarCard, int prodCount, String color, String size) {
        mSelectedAttrTv.setText(size);
        if (!isLogin()) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        } else if (isShopcarCard) {
            addShopCard(prodCount, color, size);
        } else {
            // An add goes through only when the box holds fewer than 5 and the box plus the request
            // is at most 5: 4 in the box plus 5 requested is refused, 5 in the box is refused.
            if (mCurentBoxCount < 5 && mCurentBoxCount + prodCount <= 5)
                addBox(prodCount, color, size);
            else {
                // Shown when the limit blocks the add, and no request is sent; mCurentBoxCount is
                // the last fetched value, not a live one.
                mToast.showMessage(R.string.box_max_count, 0);
            }
        }
    }


}
