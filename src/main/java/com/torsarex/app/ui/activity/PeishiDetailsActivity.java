/*
 * Shows one product's details, fetched by the "id" intent extra, and lets the user buy it, add it
 * to the cart or open a chat. loadData fetches the product and handData fills the page: name,
 * price, summary, banner images, and the HTML introduction passed to a web fragment. handData also
 * sets up three static lists, one entry per property in server order: names, chosen values (with
 * "1" meaning not chosen) and property ids. The bottom-sheet popup and the bottom bar read these
 * lists. Before sending the chosen ids to addCart, they check stock and that every property has a
 * value. popWindow does nothing until handData has stored the model, and the quantity buttons work
 * only after the popup has been built.
 */
package com.torsarex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.GouWuCheSucessinfoModle;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.PeishiPropertyInfoModel;
import com.torsarex.app.model.PropertyDetailsModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.xf.ConfirmOrderActivitys;
import com.torsarex.app.ui.adapter.PeishiPropertyAdapter;
import com.torsarex.app.ui.fragment.WebDetailsFragment;
import com.torsarex.app.ui.widgets.FlyBanner;
import com.torsarex.app.ui.widgets.MyListView;
import com.torsarex.app.ui.xfragment.XLoginActivity;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.DESUtil;
import com.torsarex.app.utils.DensityUtils;
import com.torsarex.app.utils.ImageLoaderHelper;
import com.torsarex.app.utils.ShareComponent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Screen hooks overridden from BaseActivity supply the id extra, the layout and the view setup.
 * `$` looks up a view and, when given one, attaches a click listener.
 */
public class PeishiDetailsActivity  extends BaseActivity{
    FragmentManager fragmentManager;
    /**
     * Fragment currently shown in the details container; addFragment hides it before switching to
     * another.
     */
    Fragment from;

    Fragment webDetailsFragment;
    FragmentTransaction trans;

    RelativeLayout skiplayout;

    ImageView skipicon,backView,shareView;
    TextView peishiname, peishiprice, peishisummary;
    FlyBanner mBanner;
    PopupWindow popupWindow;
    /**
     * Bottom-bar tabs of the page, kept index-aligned: position 0, 1 and 2 match linTab1, imgTab1,
     * textTab1 and so on.
     */
    List<View> viewList = new ArrayList<>();
    List<ImageView> imgViewList = new ArrayList<>();
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Static, so it always points at the image view of the most recently built popup.
     */
    public static ImageView popwn_imageview;
    TextView popwn_peishi_kucun;
    public static TextView popwn_choice_color_cima;
    TextView numCount;
    String peishiId;
    PeishiInfoModel peishiInfoModel;

    TextView back_text,choice_color_cima_text;
    /**
     * Read when the popup's close button is tapped: a non-empty value replaces the property label
     * shown on the page.
     */
    public  static  String propertyStr = "";
    /**
     * Stock count parsed from the model each time the popup is built; setAdd never lets the
     * quantity go above it.
     */
    int kuncun;

    String introduce;

    //拼接属性
    public static List<String> propertyStrAllList ;//  属性 颜色类型
    public static List<String> propertyStrList ;// "1" 表示该属性尚未选择
    public static List<Integer> propertyIdsList ;//属性的ID

    /**
     * Reset to an empty buffer every time a new popup is built.
     */
    public static StringBuffer choiceColorCimaStr;

    ShareComponent mShareComponent;

    /**
     * Chat login credentials; letUSTalk overwrites both from the stored user before logging in.
     */
    private String currentUsername = "me";
    private String currentPassword = "123456";


    /**
     * Banner auto-play runs only while the screen is in the foreground and is stopped again in
     * onPause. The null check covers calls made before initViewsAndEvents has bound the banner.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
    protected void getBundleExtras(Bundle extras) {
        // Reads the id from the activity's own intent rather than from the extras argument, so a
        // launch without extras throws here.
        peishiId = getIntent().getExtras().getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_peishidetails;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both back controls finish the activity, and the skip icon and its layout open the popup,
        // all through the onClick listener.
        backView= (ImageView) $(R.id.title_back,onClick);
        back_text= (TextView) $(R.id.back_text,onClick);
        skipicon= (ImageView) $(R.id.skipicon,onClick);
        skiplayout= (RelativeLayout) $(R.id.skiplayout,onClick);

        choice_color_cima_text=$(R.id.choice_color_cima_text);
        // The static lists are recreated for every new instance of this activity, so handData
        // always starts filling them from empty.
        propertyStrList = new LinkedList<>();
        propertyIdsList = new LinkedList<>() ;
        propertyStrAllList = new ArrayList<>() ;

        mBanner = $(R.id.bannerPager);
        peishiname = $(R.id.peishiname);
        peishiprice = $(R.id.peishiprice);
        peishisummary = $(R.id.peishisummary);
        // Bottom-bar tabs go through onClickListener, which requires login before chatting, buying
        // or adding to the cart.
        viewList.add($(R.id.linTab1, onClickListener));
        viewList.add($(R.id.linTab2, onClickListener));
        viewList.add($(R.id.linTab3, onClickListener));
        imgViewList.add((ImageView) $(R.id.imgTab1));
        imgViewList.add((ImageView) $(R.id.imgTab2));
        imgViewList.add((ImageView) $(R.id.imgTab3));
        textViewList.add((TextView) $(R.id.textTab1));
        textViewList.add((TextView) $(R.id.textTab2));
        textViewList.add((TextView) $(R.id.textTab3));
        // The web fragment is attached before any data arrives; handData later hands it the
        // introduction HTML.
        webDetailsFragment=new WebDetailsFragment();
        fragmentManager=getSupportFragmentManager();
        trans=fragmentManager.beginTransaction();
        addFragment(webDetailsFragment);
        loadData();

    }

    /**
     * Switches the visible fragment: hides the current one, replaces the container on first use,
     * or shows it again if already added. Calls with the fragment already shown do nothing.
     * commitAllowingStateLoss keeps a commit made after the state has been saved from throwing.
     */
    private void addFragment(Fragment to) {
        if(from != to){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(from != null)
                transaction.hide(from);
            from = to;
            if(!to.isAdded()){
                transaction.replace(R.id.mfragment_xq, to).commitAllowingStateLoss();
            }else{
                transaction.show(to).commitAllowingStateLoss();
            }
        }
    }


    /**
     * Handles the header and skip controls; only the skip icon and its layout lead on to the
     * popup.
     */
    View.OnClickListener onClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
                case R.id.skipicon:
                case R.id.skiplayout:
                    popWindow();
                    break;
                case R.id.share:
                    if (checkLogin()) {
                    }
                    break;
            }


        }
    };
    //----------------------Fragmeng   数据

    public void loadData() {
        RequestApi.peishiDetails(peishiId, new RequestApi.ResponseMoldel<PeishiInfoModel>() {


            @Override
            public void onSuccess(PeishiInfoModel data) {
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

    /**
     * Storing the model is what enables popWindow and the stock checks. The price goes through
     * Double.valueOf, so a non-numeric price string throws here.
     */
    public void handData(PeishiInfoModel peishiInfo) {
        peishiInfoModel = peishiInfo;
        peishiname.setText(peishiInfo.getName());
        String priceText=getResources().getString(R.string.peishi_price_text);
        peishiprice.setText(priceText+ CommonUtils.formatDouble(Double.valueOf(peishiInfo.getPrice())));
        peishisummary.setText("  " + peishiInfo.getSummary());

        List<PeishiPropertyInfoModel> propertyList=peishiInfo.getAccessoryPropertyList();

        // Builds the page label from the property names, for example names 颜色 and 尺码 give
        // "选择颜色,尺码", with no comma after the last name.
        StringBuffer propertyNameBuffer=new StringBuffer();
        propertyNameBuffer.append("选择");
        for(int i=0;i<propertyList.size();i++){
            propertyStrAllList.add(propertyList.get(i).getPropertyName());
            propertyNameBuffer.append(propertyList.get(i).getPropertyName());
            if(i != propertyList.size() -1){
                propertyNameBuffer.append(",");
            }
        }
        choice_color_cima_text.setText(propertyNameBuffer.toString());

        // Every property starts unchosen ("1") with id 0, which keeps the three static lists
        // index-aligned.
        for(int i=0;i<propertyStrAllList.size();i++){
            propertyStrList.add("1");
        }

        for(int i=0;i<propertyStrAllList.size();i++){
            propertyIdsList.add(0);
        }
        //----------------
        if(!TestData.USE_TEST){
            // The image field is a bracketed comma list: the first and last characters are
            // stripped and the rest is split, so "[a.jpg,b.jpg]" gives two URLs. The field must be
            // at least two characters long.
            String[] img = peishiInfo.getImageArray().trim().substring(1, peishiInfo.getImageArray().trim().length() - 1).split(",");
            mBanner.setVisibility(View.VISIBLE);
            if (img.length > 0) {
                List<String> imagesUrl = new ArrayList<String>();
                for (int i1 = 0; i1 < img.length; i1++) {
                    imagesUrl.add(img[i1].toString());
                }
                mBanner.setImagesUrl(imagesUrl);
            }
            introduce=peishiInfo.getIntroduce();
            ((WebDetailsFragment)webDetailsFragment).setWebViewData(introduce);
        }else
        {
            // Test mode shows four empty URLs so the banner has four placeholder pages.
            List<String> imagesUrl = new ArrayList<String>();
            for (int i1 = 0; i1 < 4; i1++) {
                imagesUrl.add("");
            }
            mBanner.setImagesUrl(imagesUrl);
        }
    }
    //-------------------Fragment End

    //-------弹出框

    public void popWindow() {
        // Builds and shows the popup only when none exists and the details have loaded; every
        // dismiss path nulls popupWindow so the next tap builds a fresh one. Nothing happens
        // until handData has run, because peishiInfoModel is needed to read the property list.
        if (popupWindow == null && peishiInfoModel != null) {

            // A new buffer for each popup, so choices made in an earlier popup are not carried
            // over.
            choiceColorCimaStr=new StringBuffer();

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, because the PopupWindow below sets its width and height.
            final RelativeLayout popupview = (RelativeLayout) layoutInflater.inflate(R.layout.activity_psdetails_pw, null);
            popwn_imageview = (ImageView) popupview.findViewById(R.id.imageview);
            TextView peishi_price = (TextView) popupview.findViewById(R.id.peishi_price);
            popwn_peishi_kucun = (TextView) popupview.findViewById(R.id.peishi_kucun);
            popwn_choice_color_cima = (TextView) popupview.findViewById(R.id.choice_color_cima);

            //-----
            List<PeishiPropertyInfoModel> propertyList=peishiInfoModel.getAccessoryPropertyList();
            StringBuffer propertyNameBuffer=new StringBuffer();
            // Prompt listing every property name separated by spaces, for example "请选择 颜色 尺码".
            propertyNameBuffer.append("请选择 ");
            for(int i=0;i<propertyList.size();i++){
                propertyNameBuffer.append(propertyList.get(i).getPropertyName());
                if(i != propertyList.size() -1){
                    propertyNameBuffer.append(" ");
                }
            }
            popwn_choice_color_cima.setText(propertyNameBuffer.toString());
            //-----------

            ImageView imgTab1 = (ImageView) popupview.findViewById(R.id.imgTab1);
            ImageView imgTab2 = (ImageView) popupview.findViewById(R.id.imgTab2);

            TextView textTab1 = (TextView) popupview.findViewById(R.id.textTab1);
            TextView textTab2 = (TextView) popupview.findViewById(R.id.textTab2);

            //--两个Tab
            LinearLayout linTab1 = (LinearLayout) popupview.findViewById(R.id.linTab1);
            LinearLayout linTab2 = (LinearLayout) popupview.findViewById(R.id.linTab2);


            ImageView closeview = (ImageView) popupview.findViewById(R.id.closeview);
            // Restores the window alpha, dismisses the popup and clears the reference so the next
            // tap rebuilds it. It then copies propertyStr to the page label when that is
            // non-empty.
            closeview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                        popupWindow = null;
                        //更新属性
                        if (!propertyStr.equals("")) {
                            choice_color_cima_text.setText(propertyStr);
                        }
                    }
                }
            });
            //显示商品图片、价格和库存
            if (peishiInfoModel != null) {
                if (TestData.USE_TEST) {
                    popwn_imageview.setImageResource(R.drawable.default_image_loading);
                } else {
                    ImageLoaderHelper.displayImageViewPlaceHolderForListener(mContext, peishiInfoModel.getDetailImg(), popwn_imageview);
                }
                peishi_price.setText(mContext.getResources().getString(R.string.peishi_price_text) + peishiInfoModel.getPrice().trim());
                // Integer.valueOf throws on a non-numeric store value. The parsed count is the
                // upper bound used by setAdd.
                kuncun = Integer.valueOf(peishiInfoModel.getStore());
                popwn_peishi_kucun.setText(mContext.getResources().getString(R.string.peishi_kucun_text) + peishiInfoModel.getStore().trim() + mContext.getResources().getString(R.string.peishi_kucun_num_text));

            }
            List<View> viewList= new ArrayList<>();
            List<ImageView> imgViewList = new ArrayList<>();
            List<TextView> textViewList = new ArrayList<>();
            // The quantity buttons and both popup tabs share onClickListener1, so each of them
            // asks for login first.
            TextView reduce=(TextView)popupview.findViewById(R.id.reduce);
            reduce.setOnClickListener(onClickListener1);
            numCount=(TextView)popupview.findViewById(R.id.numCount);
            TextView add=(TextView)popupview.findViewById(R.id.add);
            add.setOnClickListener(onClickListener1);


            linTab1.setOnClickListener(onClickListener1);
            linTab2.setOnClickListener(onClickListener1);
            viewList.add(linTab1);
            viewList.add(linTab2);
            imgViewList.add(imgTab1);
            imgViewList.add(imgTab2);
            textViewList.add(textTab1);
            textViewList.add(textTab2);

            MyListView listview=(MyListView)popupview.findViewById(R.id.listview);
            List<PeishiPropertyInfoModel> list=peishiInfoModel.getAccessoryPropertyList();

            // The adapter shows one row per property of the loaded model.
            PeishiPropertyAdapter adapter=new PeishiPropertyAdapter(getContext(),list);
            listview.setAdapter(adapter);

            //------高度重要限制
            CommonUtils.setListViewHeightBasedOnChildren(listview);
            //------弹出框高度为屏幕高度减去顶部留白

            int screenwidth = DensityUtils.getDisplayWidth(this);
            int screenheight = DensityUtils.getDisplayHeight(this);
            int height = screenheight - DensityUtils.dip2px(this, (int) this.getResources().getDimension(R.dimen.peishidetails_pwd_height));
            popupWindow = new PopupWindow(popupview, screenwidth, height);
            // A focusable, outside-touchable popup with a non-null background can be dismissed by
            // the back key or by a tap outside it. The background set below is what makes outside
            // taps work on older platform versions.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Runs on every dismissal, including back and outside taps that skip the close button.
            // It undims the window and nulls the reference so popWindow can build again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    popupWindow = null;
                }

            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The first child of the content view only serves as the window token for showing the
            // popup.
            View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            // Dims the page to half opacity while the popup is up; every dismiss path sets it back
            // to 1.
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }
    //---------点击事件  PopupWindow

    View.OnClickListener onClickListener1 = new View.OnClickListener() {
        UserInfoModel userInfo = CustomPreferences.getUserInfo();
        @Override
        public void onClick(View v) {
            if (checkLogin()) {
                switch (v.getId()) {
                    case R.id.reduce:
                        setReduce();
                        break;
                    case R.id.add:
                        setAdd();
                        break;
                    // Direct buy: passes status 2, which addCart's success handler turns into a
                    // checkout when the response also carries status 2.
                    case R.id.linTab1:
                        changeSelectItem1(0);
                        //加入详情没有库存结束
                        if(peishiInfoModel != null && Integer.valueOf( peishiInfoModel.getStore())<=0){
                            mToast.showMessage("库存不足",1000);
                            return;
                        }

                        //加入为选择
                        boolean isNoAll=false;
                        for (int i = 0; i < propertyStrList.size(); i++) {
                            if (propertyStrList.get(i).equals("1")) {
                                isNoAll = true;
                                break;
                            }
                        }

                        // Lists each property still marked "1". For example, names [颜色, 尺码] with
                        // values [红, "1"] give the toast "请选择 尺码 ".
                        if (isNoAll) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("请选择 ");
                            for (int i = 0; i < propertyStrAllList.size(); i++) {
                                    if (propertyStrList.get(i).equals("1")) {
                                        stringBuffer.append(propertyStrAllList.get(i) + " ");
                                    }
                            }
                            mToast.showMessage(stringBuffer.toString(), 1000);
                            return;
                        }
                        addCart(propertyIdsList, 2);
                        break;
                    // Add to cart: the same stock and selection checks, then status 0.
                    case R.id.linTab2:
                        changeSelectItem1(1);
                        if(peishiInfoModel != null && Integer.valueOf( peishiInfoModel.getStore())<=0){
                            mToast.showMessage("库存不足",1000);
                            return;
                        }

                        boolean isNoAll1=false;
                        for(int i=0;i<propertyStrList.size();i++){
                            if(propertyStrList.get(i).equals("1")) {
                                isNoAll1 = true;
                                break;
                            }
                        }
                        if(isNoAll1){
                            StringBuffer stringBuffer=new StringBuffer();
                            stringBuffer.append("请选择 ");
                            for(int i=0;i<propertyStrAllList.size();i++){
                               if(propertyStrList.get(i).equals("1")){
                                  stringBuffer.append(propertyStrAllList.get(i) + " ");
                               }
                            }
                            mToast.showMessage(stringBuffer.toString(), 1000);
                            return;
                        }
                        addCart(propertyIdsList, 0);


                        break;

                }
            }
        }
    };

    //购物车
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkLogin()) {
                switch (v.getId()) {
                    case R.id.linTab1:
                        changeSelectItem(0);
                        letUSTalk();
                        break;
                    case R.id.linTab2:
                        changeSelectItem(1);
                        //加入详情没有库存结束
                        if(peishiInfoModel != null && Integer.valueOf(peishiInfoModel.getStore())<=0){
                            mToast.showMessage("库存不足",1000);
                            return;
                        }
                        //加入为选择
                        boolean isNoAll=false;
                        for (int i = 0; i < propertyStrList.size(); i++) {
                            if (propertyStrList.get(i).equals("1")) {
                                isNoAll = true;
                                break;
                            }
                        }

                        if (isNoAll) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("请选择 ");
                            for (int i = 0; i < propertyStrAllList.size(); i++) {
                                    if (propertyStrList.get(i).equals("1")) {
                                        stringBuffer.append(propertyStrAllList.get(i) + " ");
                                    }
                            }
                            mToast.showMessage(stringBuffer.toString(), 1000);
                            return;
                        }
                        addCart(propertyIdsList, 2);
                        break;
                    case R.id.linTab3:
                        changeSelectItem(2);
                        //加入详情没有库存结束
                        if(peishiInfoModel != null && Integer.valueOf(peishiInfoModel.getStore())<=0){
                            mToast.showMessage("库存不足",1000);
                            return;
                        }

                        //加入为选择
                        boolean isNoAll1=false;
                        for(int i=0;i<propertyStrList.size();i++){
                            if(propertyStrList.get(i).equals("1")) {
                                isNoAll1 = true;
                                break;
                            }
                        }

                        if(isNoAll1){
                            StringBuffer stringBuffer=new StringBuffer();
                            stringBuffer.append("请选择 ");
                            for(int i=0;i<propertyStrAllList.size();i++){
                                    if(propertyStrList.get(i).equals("1")){
                                        stringBuffer.append(propertyStrAllList.get(i) + " ");
                                    }
                            }
                            mToast.showMessage(stringBuffer.toString(), 1000);
                            return;
                        }

                        addCart(propertyIdsList, 0);

                        break;
                }
            }
        }
    };
    // 弹出框底部选项选中状态
    public void changeSelectItem1(int index) {
        ColorStateList colorSelect = getResources().getColorStateList(R.color.main_more_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.main_tab_text_noselect);
        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);
            if (i == 0) {
                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 1) {
                imgView.setImageResource(R.drawable.zhijiegoumai);
            }
            if (i == 2) {
                imgView.setImageResource(R.drawable.gouwuche);
            }
        }
        textViewList.get(index).setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);
        switch (index) {
            case 0:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhijiegoumai);

                break;
            case 2:
                selectImageView.setImageResource(R.drawable.gouwuche);
                break;
            default:
                break;
        }

    }
    /**
     * Same as changeSelectItem1, but the selected and unselected colors come from one resource, so
     * every tab ends up with that color.
     */
    public void changeSelectItem(int index) {
        ColorStateList colorSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);
        ColorStateList colorNoSelect = getResources().getColorStateList(R.color.peishidetails_btmlayout_text_color);
        for (int i = 0; i < imgViewList.size(); i++) {
            TextView textName = textViewList.get(i);
            ImageView imgView = imgViewList.get(i);
            textName.setTextColor(colorNoSelect);
            if (i == 0) {
                imgView.setImageResource(R.drawable.zhixundapeishi);
            }
            if (i == 1) {
                imgView.setImageResource(R.drawable.zhijiegoumai);
            }
            if (i == 2) {
                imgView.setImageResource(R.drawable.gouwuche);
            }
        }
        textViewList.get(index).setTextColor(colorSelect);
        ImageView selectImageView = imgViewList.get(index);
        switch (index) {
            case 0:
                selectImageView.setImageResource(R.drawable.zhixundapeishi);
                break;
            case 1:
                selectImageView.setImageResource(R.drawable.zhijiegoumai);

                break;
            case 2:
                selectImageView.setImageResource(R.drawable.gouwuche);
                break;
            default:
                break;
        }

    }
    /**
     * Returns false when no user is stored and offers a dialog whose confirm action opens the
     * login screen. It returns at once, so the click that triggered it is dropped rather than
     * retried after login.
     */
    private boolean checkLogin() {
        boolean result = true;
        if (CustomPreferences.getUserInfo() == null) {
            result = false;
            mDialog.showConfirmDialog(null, "未登录，请先登录", new Runnable() {
                @Override
                public void run() {
                    XLoginActivity.actionStart(mContext, -1);
                }
            });
        }
        return result;
    }

    //  0  1  2  状态值
    public void addCart(final List<Integer> values, final int status) {
        mDialog.showLoadingDialog();
        RequestApi.addToShoppingCart(peishiId, numCount == null ? "1" : numCount.getText().toString(), values, status, new RequestApi.ResponseMoldel<GouWuCheSucessinfoModle>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(GouWuCheSucessinfoModle data) {

                // A response status of 2 closes the popup and opens the checkout of the kept row,
                // with no toast or cart event. Any other status posts event 1101 and reports success.
                if (data.getStatus() == 2)
                {

                    data.getId();
                    List<PropertyDetailsModel> PropertyDetailsModelList = new ArrayList<>();
                    for (int i = 0; i < propertyStrAllList.size(); i++) {
                            PropertyDetailsModel propertyDetailsModel=new PropertyDetailsModel();
                            propertyDetailsModel.setPropertyName(propertyStrAllList.get(i));
                            propertyDetailsModel.setPropertyValue(propertyStrList.get(i));
                            PropertyDetailsModelList.add(propertyDetailsModel);
                    }
                    mDialog.closeDialog();
                    if(popupWindow!=null) {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // Parses the returned id as an int and the model price as a double before
                    // opening the order screen.
                    ConfirmOrderActivitys.actionStart(mContext, Integer.parseInt(data.getId()), peishiInfoModel.getName(), Double.valueOf(peishiInfoModel.getPrice()), 4);

                } else {
                    mDialog.closeDialog();
                    EventBus.getDefault().post(new EventCenter<String>(1101));//更新购物车
                    mToast.showMessage("添加购物车成功", 1000);
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.closeDialog();
                mToast.showMessage(errorMsg, 1000);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, so 0.5 dims the page behind the popup and 1
     * restores it. mContext must be this activity for the cast to succeed.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Raises the quantity by one while it is below the stock. For example, with stock 3 and a
     * shown 3 it stays at 3 and the "no more" toast appears. It needs numCount, so it is only
     * reachable from the popup.
     */
    public void setAdd() {
        int num = Integer.valueOf(numCount.getText().toString());
        if(num < kuncun) {
            num++;
            numCount.setText(String.valueOf(num));
        }else {
            Toast.makeText(mContext, getResources().getString(R.string.peishidetails_nomore_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lowers the quantity but never below 1; at 1 it shows the "no less" toast instead.
     */
    public void setReduce() {
        int num = Integer.valueOf(numCount.getText().toString());

        if (num > 1) {
            num --;
            numCount.setText(String.valueOf(num));
        }else {
            Toast.makeText(mContext,getResources().getString(R.string.peishidetails_noless_text),Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------环信
    public void letUSTalk(){


        // step 1:check connect to network
        if (!EaseCommonUtils.isNetWorkConnected(getContext())){
            // Without a network connection it only shows a toast and does nothing else.
            Toast.makeText(getContext(), R.string.sweetaLert_dialog_neterror_content, Toast.LENGTH_SHORT).show();
        } else {
            //环信
            EaseUI.getInstance().init(getContext(),new EMOptions());
            // If the client is already connected it goes straight to the chat screen with LINKWHO
            // set to true.
            if(EMClient.getInstance().isConnected()){
                Intent intent=new Intent(getContext(),DaPeiShiChatActivity.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("LINKWHO",true);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                UserInfoModel userInfo=CustomPreferences.getUserInfo();
                if (userInfo!=null){
                    // The chat username is "user" followed by the stored user id.
                    currentUsername="user"+userInfo.getId();
                    currentPassword=userInfo.getPassword();
                    String decryptPassword="";
                    try {
                        // The stored password is decrypted with DESUtil. Any exception leaves it
                        // empty, and the empty check below then returns without logging in.
                        decryptPassword= DESUtil.decrypt(userInfo.getPassword(), "YOUR_DES_KEY");
                    } catch (Exception e) {
                    }
                    currentPassword=decryptPassword;
                    if(TextUtils.isEmpty(currentUsername)||TextUtils.isEmpty(currentPassword)){
                        return ;
                    }
                }
                // Posting to a main-thread Handler defers the login until the current click
                // handling has finished.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                            @Override
                            public void onError(int code, final String message) {
                                // SDK callbacks are moved onto the UI thread before they touch
                                // dialogs or start activities.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.closeDialog();
                                        Toast.makeText(getContext(), getString(com.hyphenate.easeui.R.string.Login_failed)+message,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            @Override
                            public void onProgress(int arg0, String arg1) {
                                // The loading dialog is shown on each progress callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.showLoadingDialog();
                                    }
                                });
                            }
                            @Override
                            public void onSuccess() {
                                // Conversations are loaded into the chat manager before the chat
                                // screen opens.
                                EMClient.getInstance().chatManager().loadAllConversations();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDialog.closeDialog();
                                        Intent intent=new Intent(getContext(),DaPeiShiChatActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putBoolean("LINKWHO",true);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                });

            }

        }
    }



}
