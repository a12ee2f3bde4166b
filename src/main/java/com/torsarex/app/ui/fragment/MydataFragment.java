/*
 * Shows the user's body measurements as a set of labelled text fields. initViewsAndEvents binds
 * every field first and then requests the data. On success, each field is filled by formatting its
 * own string resource with the matching measurement, and body-shape labels are built from the
 * flags equal to "1". If the request fails, text_empty is made visible instead, and a token
 * failure changes nothing.
 */
package com.torsarex.app.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MeasureDataModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.xmodel.SuJuModel;

/**
 *我的尺寸
 */
public class MydataFragment extends BaseLazyFragment {

    /**
     * Apart from text_empty, each field shows one measurement and is bound by initText to the view
     * whose id has the same name.
     */
    TextView height,weight,jingwei,xiongwei,fuwei,yaowei,tunwei;
    TextView jiaokou,dabiwei,zhouwei,xiaobiwei;
    TextView shouwanwei,jiankuan,beikuan;
    TextView qianxiongkuan,zuoxiuchang,youxiuchang,houyaojiechang,houyichang,houyaogao;
    TextView qianyaojiechang,zuokuchang,youkuchang,youjianxing;
    TextView qianyaogao,zuojianxing,text_empty,datuiwei,xiwei;
    public static MydataFragment newInstance() {
        MydataFragment newFragment = new MydataFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_data;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Views are bound before the request is made, so that the callbacks find every field
        // already assigned.
        initText();
        initvalue();
    }

    private void initText() {
        // The host screen has its own title bar; this layout's one is shared with MyDatasActivity.
        $(R.id.titlebar).setVisibility(View.GONE);
        height=$(R.id.height);
        weight=$(R.id.weight);
        jingwei=$(R.id.jingwei);
        xiongwei=$(R.id.xiongwei);
        fuwei=$(R.id.fuwei);
        yaowei=$(R.id.yaowei);
        tunwei=$(R.id.tunwei);
        datuiwei=$(R.id.datuiwei);
        xiwei=$(R.id.xiwei);
        jiaokou=$(R.id.jiaokou);
        dabiwei=$(R.id.dabiwei);
        zhouwei=$(R.id.zhouwei);
        xiaobiwei=$(R.id.xiaobiwei);
        shouwanwei=$(R.id.shouwanwei);
        jiankuan=$(R.id.jiankuan);
        beikuan=$(R.id.beikuan);
        qianxiongkuan=$(R.id.qianxiongkuan);
        zuoxiuchang=$(R.id.zuoxiuchang);
        youxiuchang=$(R.id.youxiuchang);
        houyaojiechang=$(R.id.houyaojiechang);
        houyichang=$(R.id.houyichang);
        houyaogao=$(R.id.houyaogao);
        qianyaojiechang=$(R.id.qianyaojiechang);
        qianyaogao=$(R.id.qianyaogao);
        zuokuchang=$(R.id.zuokuchang);
        youkuchang=$(R.id.youkuchang);
        zuojianxing=$(R.id.zuojianxing);
        youjianxing=$(R.id.youjianxing);
        ll_special=$(R.id.ll_special);
        ll_textsp=$(R.id.ll_textsp);
        text_empty=$(R.id.text_empty);
    }

    /**
     * ll_special receives one label view per set flag. ll_textsp is its heading and is shown or
     * hidden according to whether ll_special has any children.
     */
    LinearLayout ll_special,ll_textsp;///设置布局

    private void initvalue(){
        // getMydate delivers a SuJuModel, which handleData accepts as its MeasureDataModel.
        RequestApi.getMydate(new RequestApi.ResponseMoldel<SuJuModel>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onSuccess(SuJuModel data) {
                // The reply may come after the user left; a detached fragment has no resources.
                if (!isAdded()) {
                    return;
                }
                // The empty notice is hidden whenever data arrives, whatever state the layout left
                // it in.
                text_empty.setVisibility(View.GONE);
                handleData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
              // Only the empty notice is shown here, and the measurement fields keep whatever text
              // the layout gives them.
              text_empty.setVisibility(View.VISIBLE);
            }

        });
    }
    TextView tingxiong;
    TextView zhongfu,dafu,liujian,songjian;
    TextView qiaotun,pingtun;
    TextView qianchongjian,houbaijian;//肩膀
    TextView tongdang;
    /**
     * Each field gets String.format applied to its own string resource, with the single matching
     * value from the model as the argument. getResources needs an attached fragment, which the
     * isAdded check in onSuccess ensures before this runs.
     */
    private void handleData(MeasureDataModel data) {
        height.setText(String.format(getResources().getString(R.string.height),data.getHeight()));
        weight.setText(String.format(getResources().getString(R.string.weight), data.getWeight()));
        jingwei.setText(String.format(getResources().getString(R.string.jingwei), data.getJingwei()));
        xiongwei.setText(String.format(getResources().getString(R.string.xiongwei), data.getXiongwei()));
        fuwei.setText(String.format(getResources().getString(R.string.fuwei), data.getFuwei()));
        yaowei.setText(String.format(getResources().getString(R.string.yaowei), data.getYaowei()));
        tunwei.setText(String.format(getResources().getString(R.string.tunwei), data.getTunwei()));

        datuiwei.setText(String.format(getResources().getString(R.string.datuiwei), data.getDatuiwei()));
        xiwei.setText(String.format(getResources().getString(R.string.xiwei), data.getXiwei()));

        jiaokou.setText(String.format(getResources().getString(R.string.jiaokou), data.getJiaokou()));
        dabiwei.setText(String.format(getResources().getString(R.string.dabiwei), data.getDabiwei()));
        zhouwei.setText(String.format(getResources().getString(R.string.zhouwei), data.getZhouwei()));
        xiaobiwei.setText(String.format(getResources().getString(R.string.xiaobiwei), data.getXiaobiwei()));
        shouwanwei.setText(String.format(getResources().getString(R.string.shouwanwei), data.getShouwanwei()));
        jiankuan.setText(String.format(getResources().getString(R.string.jiankuan), data.getJiankuan()));
        beikuan.setText(String.format(getResources().getString(R.string.beikuan), data.getBeikuan()));
        qianxiongkuan.setText(String.format(getResources().getString(R.string.qianxiongkuan), data.getQianxiongkuan()));
        zuoxiuchang.setText(String.format(getResources().getString(R.string.zuoxiuchang), data.getZuoxiuchang()));
        youxiuchang.setText(String.format(getResources().getString(R.string.youxiuchang), data.getYouxiuchang()));
        houyaojiechang.setText(String.format(getResources().getString(R.string.houyaojiechang), data.getHouyaojiechang()));
        houyichang.setText(String.format(getResources().getString(R.string.houyichang), data.getHouyichang()));
        houyaogao.setText(String.format(getResources().getString(R.string.houyaogao), data.getHouyaogao()));
        qianyaojiechang.setText(String.format(getResources().getString(R.string.qianyaojiechang), data.getQianyaojiechang()));
        qianyaogao.setText(String.format(getResources().getString(R.string.qianyaogao), data.getQianyaogao()));
        zuokuchang.setText(String.format(getResources().getString(R.string.zuokuchang), data.getZuokuchang()));
        youkuchang.setText(String.format(getResources().getString(R.string.youkuchang), data.getYoukuchang()));
        zuojianxing.setText(String.format(getResources().getString(R.string.zuojianxing), data.getZuojianxing()));
        youjianxing.setText(String.format(getResources().getString(R.string.youjianxing), data.getYoujianxing()));
        // Shape labels are added only after every measurement field has been set.
        loaddata(data);
    }

    /**
     * Checks thirteen flags in a fixed order and adds a label for each one whose value equals "1".
     * Any other value, such as "0", adds nothing. For example, with only the tingxiong and dafu
     * flags set and the counter at 0, two labels are added in that order, and the second one gets
     * the yellow background.
     */
    private void loaddata(MeasureDataModel info) {
      if (info.getTingxiong().equals("1")) {newTv("挺胸");}
        if (info.getTuobei().equals("1")) {newTv("驼背");}
        if (info.getJixiong().equals("1")) {newTv("鸡胸");}
        if (info.getZhongfu().equals("1")) {newTv("中腹");}
        if (info.getDafu().equals("1")) {newTv("大腹");}
        if (info.getLiujian().equals("1")) {newTv("溜肩");}
        if (info.getSongjian().equals("1")) {newTv("耸肩");}
        if (info.getQiaotun().equals("1")) {newTv("翘臀");}
        if (info.getPingtun().equals("1")) {newTv("平臀");}
        if (info.getQianchongjian().equals("1")) {newTv("前冲肩");}
        if (info.getHoubaijian().equals("1")) {newTv("后冲肩");}
        if (info.getOxingtui().equals("1")) {newTv("O型腿");}
        if (info.getXxingtui().equals("1")) {newTv("X型腿");}
      // The ll_textsp heading shows only when a label was added.
      ll_textsp.setVisibility(ll_special.getChildCount() > 0 ? View.VISIBLE : View.GONE);
}
   /**
    * Counts the labels newTv has created. Nothing in this class resets it, so the alternating
    * colour carries on from earlier calls.
    */
   int i=0;
    private void newTv(String typename){

        //次数自增
        TextView tv = new TextView(mContext);
        i++;
        // Even counts get the yellow background. With i starting at 0, the first label (i=1) keeps
        // the default and the second (i=2) turns yellow.
        if((i%2)==0){
        tv.setBackgroundResource(R.color.item_color_yellow);
            //设置背景颜色
        }
        tv.setText(typename);
        // setPadding takes pixels, so each side gets 35 px regardless of screen density.
        tv.setPadding(35,35,35,35);//设置间距
         tv.setGravity(Gravity.CENTER_VERTICAL);
        // Labels are appended to ll_special in call order, which is the order of the flag checks
        // in loaddata.
        ll_special.addView(tv);//绑定到ll_special中
        tv.setVisibility(View.VISIBLE);
    }
}
