/*
 * Shows one product, chosen by the "id" intent extra: RequestApi.shangDetails fills an image
 * banner and a name, and passes the introduction text to a WebDetailsFragment. Two radio buttons
 * switch fragmentA and fragmentB in one container through addFragment, which keeps the visible
 * fragment in `from`. Three bottom tabs only act for a logged-in user. The first opens
 * DaPeiShiChatActivity through enterDapeishiChatUI, the second runs RequestApi.consulting and a
 * profile refresh before that same entry, and the third opens MasterSearchActivity.
 * enterDapeishiChatUI logs in to EMClient first when it is not connected, and the chat screen gets
 * callWhoTouch under LINKWHO.
 */
package com.torsarex.app.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BannerModel;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.fragment.MajiaxiuFragment;
import com.torsarex.app.ui.fragment.WebDetailsFragment;
import com.torsarex.app.ui.widgets.FlyBanner;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.ShareComponent;

import java.util.ArrayList;
import java.util.List;

public class ShangDetailsActivity extends BaseActivity {
    ImageView backView;
    TextView back_text;
    ImageView shareView;
    FlyBanner mBanner;
    TextView shangname;
    List<BannerModel> bannerList = new ArrayList<>();
    RadioGroup rgChoise;
    RadioButton mRadiobut_shangxq;
    RadioButton mRadiobut_maijiaxiu;
    Fragment fragmentA;
    Fragment fragmentB;
    String productId;
    String introduce;
    FragmentManager fragmentManager;
    /**
     * Fragment now visible in R.id.mfragment_toy. It is null until the first addFragment call, and
     * it starts null again whenever the activity is recreated.
     */
    Fragment from;
    ShareComponent mShareComponent;
    ViewPager viewpager;
    private String dapeishiID;


    /**
     * Handles the title back views, the share view and the two radio buttons. A radio click makes
     * its own label red and the other black, then swaps the matching fragment into the container.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
                case R.id.share:
                    if (checkLogin()) {

                    }
                    break;
                case R.id.mRadiobut_shangxq:
                    mRadiobut_shangxq.setTextColor(Color.parseColor("#ff0000"));
                    mRadiobut_maijiaxiu.setTextColor(Color.parseColor("#000000"));
                    addFragment(fragmentA);
                    break;
                case R.id.mRadiobut_maijiaxiu:
                    mRadiobut_maijiaxiu.setTextColor(Color.parseColor("#ff0000"));
                    mRadiobut_shangxq.setTextColor(Color.parseColor("#000000"));
                    addFragment(fragmentB);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Null-guarded so the banner's autoplay is only toggled after initViewsAndEvents has
        // looked the view up.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the launching intent rather than the `extras` argument. The intent must carry
        // extras, because getExtras() returns null otherwise and this call throws.
        // ShangStoreActivity.actionStart stores the product id under "id".
        productId = getIntent().getExtras().getString("id");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shangdetails;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both fragments are created here, but each one is only added to the container the first
        // time addFragment shows it.
        fragmentB = new MajiaxiuFragment();
        backView = $(R.id.title_back, onClick);
        back_text = $(R.id.back_text, onClick);
        shareView = $(R.id.share, onClick);
        shangname = $(R.id.shangname);
        mBanner = $(R.id.bannerPager);
        // The tab views, icons and labels are added in the same order 0 to 2, so a list index
        // matches the index given to changeSelectItem. These lists are field-initialised, so they
        // already exist when this method runs.
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add(((ImageView) $(R.id.imgTab1)));
        imgViewList.add(((ImageView) $(R.id.imgTab2)));
        imgViewList.add(((ImageView) $(R.id.imgTab3)));
        textViewList.add(((TextView) $(R.id.textTab1)));
        textViewList.add(((TextView) $(R.id.textTab2)));
        textViewList.add(((TextView) $(R.id.textTab3)));
        rgChoise = $(R.id.rgchoise);
        mRadiobut_shangxq = $(R.id.mRadiobut_shangxq, onClick);
        // The first radio button starts red because fragmentA is the fragment shown first.
        mRadiobut_shangxq.setTextColor(Color.parseColor("#ff0000"));
        mRadiobut_maijiaxiu = $(R.id.mRadiobut_maijiaxiu, onClick);
        fragmentA = new WebDetailsFragment();
        fragmentManager = getSupportFragmentManager();
        // `from` is null on a fresh instance, so addFragment cannot hide a restored fragment by
        // itself. Removing restored fragments here leaves only the new instances in the container.
        for (Fragment f : fragmentManager.getFragments()) {//恢复时留下的旧fragment先移除,避免重叠
            if (f.getId() == R.id.mfragment_toy) fragmentManager.beginTransaction().remove(f).commitAllowingStateLoss();
        }
        // Puts the details fragment in place, requests the product asynchronously, and then
        // highlights tab 0.
        addFragment(fragmentA);
        loadData();
        changeSelectItem(0);
    }

    /**
     * Hides the current fragment and shows or adds the target in a single transaction. If `to` is
     * already the visible fragment, nothing happens, so clicking the same radio button again
     * creates no transaction. Example: with `from`=A, the first switch to B hides A and adds B,
     * and switching back hides B and shows the added A.
     */
    private void addFragment(Fragment to) {
        if (from != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (from != null) {
                transaction.hide(from);
            }
            from = to;
            if (!to.isAdded()) {
                transaction.add(R.id.mfragment_toy, to).commitAllowingStateLoss();
            } else {
                transaction.show(to).commitAllowingStateLoss();
            }
        }
    }

    public void loadData() {
        // Only the success callback acts, so on failure or token failure the banner and name keep
        // whatever the layout shows.
        RequestApi.shangDetails(productId, new RequestApi.ResponseMoldel<ProductInfoModel>() {
            @Override
            public void onSuccess(ProductInfoModel data) {
                handData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onTokenFail() {

            }
        });
    }

    public void handData(ProductInfoModel productInfo) {
        // TestData.USE_TEST chooses between real product data and four empty image URLs for the
        // banner.
        if (!TestData.USE_TEST) {
            productInfo.getImageArray();
            // image list arrives as a bracketed, comma-separated string
            String[] img = productInfo.getImageArray().trim().substring(1, (productInfo.getImageArray().trim().length() - 1)).split(",");
            mBanner.setVisibility(View.VISIBLE);
            if (img.length > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < img.length; i++) {
                    list.add(img[i].toString());
                }
                mBanner.setImagesUrl(list);
            }
            shangname.setText(productInfo.getName());
            introduce = productInfo.getIntroduce();
            ((WebDetailsFragment) fragmentA).setWebViewData(introduce);
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add("");
            }
            mBanner.setImagesUrl(list);
        }
    }

    public String getProductID() {
        return productId;
    }

    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    int mPagerPosition;
    int mPagerOffsetPixels;
    boolean callWhoTouch;// false: first tab clicked  true: second tab clicked
    /**
     * Bundle key for the boolean callWhoTouch extra sent to DaPeiShiChatActivity.
     */
    final String LINKWHO = "LINKWHO";

    /**
     * Returns true when stored user info exists. Otherwise it shows a confirm dialog whose action
     * opens XLoginActivity, returns false, and the caller skips its action.
     */
    private boolean checkLogin() {
        if (CustomPreferences.getUserInfo() == null) {
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Every tab is gated by checkLogin. Tabs 1 and 2 store callWhoTouch both in the field, which
     * becomes the chat extra, and in CustomPreferences before they reach the chat.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (checkLogin()) {
                switch (view.getId()) {
                    case R.id.linTab1:
                        callWhoTouch = false;
                        CustomPreferences.setLinkWho(callWhoTouch);
                        changeSelectItem(0);
                        enterDapeishiChatUI();
                        break;
                    case R.id.linTab2:
                        callWhoTouch = true;
                        CustomPreferences.setLinkWho(callWhoTouch);
                        changeSelectItem(1);
                        // Unlike tab 1, this path only reaches the chat after both the consulting
                        // request and the profile refresh succeed.
                        letUSTalk();
                        break;
                    case R.id.linTab3:
                        changeSelectItem(2);
                        MasterSearchActivity.actionStart(mContext);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Resets all three labels to the unselected colour and then colours the chosen one. Both loops
     * set the same drawables, so only the text colour marks the selection. The index must be 0, 1
     * or 2, or the list lookup throws.
     */
    public void changeSelectItem(int index) {
        ColorStateList colorSelect = getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.main_tab_text_noselect);
        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);
            if (i == 0) {
                imgView.setImageResource(R.drawable.call_kefu);
            }
            if (i == 1) {
                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 2) {
                imgView.setImageResource(R.drawable.yuyueliangti);
            }
        }
        textViewList.get(index).setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);
        switch (index) {
            case 0:
                selectImageView.setImageResource(R.drawable.call_kefu);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 2:
                selectImageView.setImageResource(R.drawable.yuyueliangti);
                break;
        }
    }


    public void letUSTalk() {
        // Stops with a network-error toast before any request when there is no connection. Request
        // failures are ignored silently.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestApi.consulting(new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                ShangDetailsActivity.this.mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }

            @Override
            public void onSuccess(Object data) {
                updateUserInfo();
            }
        });
    }


    public void updateUserInfo() {
        // Expects stored user info to be non-null. The tab listener's login check ensures this at
        // click time.
        RequestApi.getPersonInfo(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<UserInfoModel>() {
            @Override
            public void onTokenFail() {
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }

            @Override
            public void onSuccess(UserInfoModel data) {
                // The locally stored password replaces the one in the fetched model before it is
                // saved. enterDapeishiChatUI then decrypts that same local value.
                String password = CustomPreferences.getUserInfo().getPassword();
                data.setPassword(password);
                CustomPreferences.setUserInfo(data);
                enterDapeishiChatUI();
            }
        });
    }

    /**
     * Login credentials kept as fields because the posted Runnable reads them later. Both start
     * empty.
     */
    private UserInfoModel userInfo;
    private String currentUsername = "";
    private String currentPassword = "";

    /**
     * If EMClient is connected, opens the chat at once. Otherwise it builds credentials from the
     * stored user and logs in first.
     */
    public void enterDapeishiChatUI() {
        if (EMClient.getInstance().isConnected()) {
            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(LINKWHO, callWhoTouch);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            userInfo = CustomPreferences.getUserInfo();
            // If no user info is stored, the fields keep their earlier values (initially empty)
            // and the login below is still attempted.
            if (userInfo != null) {
                currentUsername = "user" + userInfo.getId();
                currentPassword = userInfo.getPassword();
                String decryptPassword = "";
                try {
                    // If decryption throws, decryptPassword stays empty and the check below
                    // returns without logging in.
                    decryptPassword = DESUtil.decrypt(userInfo.getPassword(), "YOUR_DES_KEY_HERE");
                } catch (Exception e) {
                }
                currentPassword = decryptPassword;
                // currentUsername always begins with "user", so in practice only an empty
                // decrypted password ends the method here.
                if (currentUsername == null || currentUsername.equals("") || currentPassword == null || currentPassword.equals(""))
                    return;
            }
            // new Handler() binds to the looper of the calling thread, here the main thread, so
            // the login starts on a later pass of that loop.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Dialog and toast changes are wrapped in runOnUiThread so they run on the
                    // main thread, whatever thread the callback arrives on.
                    EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                        @Override
                        public void onError(int code, final String message) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShangDetailsActivity.this.mDialog.closeDialog();
                                    Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onProgress(int arg0, String arg1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShangDetailsActivity.this.mDialog.showLoadingDialog();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            // load all local conversations
                            EMClient.getInstance().chatManager().loadAllConversations();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShangDetailsActivity.this.mDialog.closeDialog();
                                }
                            });
                            // Opens the chat with the same LINKWHO flag that the connected path
                            // uses.
                            Intent intent = new Intent(getContext(), DaPeiShiChatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(LINKWHO, callWhoTouch);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }
}
