/*
 * Screen of collapsible question-and-answer sections. Each header view toggles the visibility of
 * its paired panel, and an int flag per pair remembers which way the next tap goes. cn with cnuo
 * works the same way for the wenxin panel and also swaps the cn_img drawable. initViewsAndEvents
 * wires the views and applies the first cn toggle. onClick then handles each tap delivered to it,
 * sending any clicked view whose id it does not list to AnswerActivity with that view's tag as the
 * "wenti" extra.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class QuestionActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout cn;
    private LinearLayout wenxin;
    private ImageView img;
    /**
     * Toggle state for the cn/wenxin pair: 0 means the next toggle hides wenxin and shows g_sy, 1
     * means it shows wenxin and shows dd_sq; only 0 and 1 are ever stored.
     */
    int cnuo = 0;
    private TextView wyi;
    private LinearLayout dyi;
    /**
     * The flags yi through ba all start at 0, so the first tap on a header hides its panel,
     * whatever the layout's own initial visibility; each later tap flips the flag between 1 and 0.
     */
    int yi = 0;
    private LinearLayout der;
    int er = 0;
    private LinearLayout dsan;
    int san = 0;
    private LinearLayout dsi;
    int si = 0;
    private LinearLayout dwu;
    int wu = 0;
    private LinearLayout dliu;
    int liu =0;
    private LinearLayout dqi;
    int qi = 0;
    private LinearLayout dba;
    int ba = 0;
    private TextView wer;
    private TextView wsan;
    private TextView wsi;
    private TextView wwu;
    private TextView wliu;
    private TextView wqi;
    private TextView wba;
    /**
     * Launches this screen with no extras, which is why getBundleExtras has nothing to read.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, QuestionActivity.class);
        context.startActivity(i);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("常见问题",true);
        // Views fetched with this as the second argument are the ones whose taps reach onClick;
        // the headers and the answer panels are all registered that way.
        cn = (LinearLayout) $(R.id.cn,this);
        // wenxin and cn_img are fetched without a listener, so they change only through the cn
        // toggle.
        wenxin = (LinearLayout) $(R.id.da_wenxin);
        img = (ImageView) $(R.id.cn_img);
        wyi = (TextView) $(R.id.wen_yi,this);
        // The da_*s answer panels are registered too, but their ids are not cases in onClick, so a
        // tap on one falls to the default branch and opens AnswerActivity.
        dyi = (LinearLayout) $(R.id.da_yis,this);
        der = (LinearLayout) $(R.id.da_ers,this);
        dsan = (LinearLayout) $(R.id.da_sans,this);
        dsi = (LinearLayout) $(R.id.da_sis,this);
        dwu = (LinearLayout) $(R.id.da_wus,this);
        dliu = (LinearLayout) $(R.id.da_lius,this);
        dqi = (LinearLayout) $(R.id.da_qis,this);
        dba = (LinearLayout) $(R.id.da_bas,this);
        wer = (TextView) $(R.id.wen_er,this);
        wsan = (TextView) $(R.id.wen_san,this);
        wsi = (TextView) $(R.id.wen_si,this);
        wwu = (TextView) $(R.id.wen_wu,this);
        wliu = (TextView) $(R.id.wen_liu,this);
        wqi = (TextView) $(R.id.wen_qi,this);
        wba = (TextView) $(R.id.wen_ba,this);
        // On the first call cnuo is still 0, so g_sy is shown, wenxin is hidden and cnuo becomes
        // 1, which makes the first tap on cn reveal wenxin.
        if(cnuo == 0) {
            img.setImageResource(R.drawable.g_sy);
            wenxin.setVisibility(View.GONE);
            cnuo = 1;
        }else{
            if(cnuo == 1)
            {
                img.setImageResource(R.drawable.dd_sq);
                wenxin.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.cn:
                // Trace: after startup cnuo is 1, so tap one shows wenxin with dd_sq and sets 0,
                // and tap two hides it with g_sy and sets 1.
                if(cnuo == 0) {
                    img.setImageResource(R.drawable.g_sy);
                    wenxin.setVisibility(View.GONE);
                    cnuo = 1;
                }else{
                    if(cnuo == 1)
                    {
                        img.setImageResource(R.drawable.dd_sq);
                        wenxin.setVisibility(View.VISIBLE);
                        cnuo = 0;
                    }
                }
                break;
            case R.id.wen_yi:
                if(yi == 0) {
                    dyi.setVisibility(View.GONE);
                    yi = 1;
                }else{
                    if(yi == 1)
                    {
                        dyi.setVisibility(View.VISIBLE);
                        yi = 0;
                    }
                }
                break;
            case R.id.wen_er:
                if(er == 0) {
                    der.setVisibility(View.GONE);
                    er = 1;
                }else{
                    if(er == 1)
                    {
                        der.setVisibility(View.VISIBLE);
                        er = 0;
                    }
                }
                break;
            case R.id.wen_san:
                if(san == 0) {
                    dsan.setVisibility(View.GONE);
                    san = 1;
                }else{
                    if(san == 1)
                    {
                        dsan.setVisibility(View.VISIBLE);
                        san = 0;
                    }
                }
                break;
            case R.id.wen_si:
                if(si == 0) {
                    dsi.setVisibility(View.GONE);
                    si = 1;
                }else{
                    if(si == 1)
                    {
                        dsi.setVisibility(View.VISIBLE);
                        si = 0;
                    }
                }
                break;
            case R.id.wen_wu:
                if(wu == 0) {
                    dwu.setVisibility(View.GONE);
                    wu = 1;
                }else{
                    if(wu == 1)
                    {
                        dwu.setVisibility(View.VISIBLE);
                        wu = 0;
                    }
                }
                break;
            case R.id.wen_liu:
                if(liu == 0) {
                    dliu.setVisibility(View.GONE);
                    liu = 1;
                }else{
                    if(liu == 1)
                    {
                        dliu.setVisibility(View.VISIBLE);
                        liu = 0;
                    }
                }
                break;
            case R.id.wen_qi:
                if(qi == 0) {
                    dqi.setVisibility(View.GONE);
                    qi = 1;
                }else{
                    if(qi == 1)
                    {
                        dqi.setVisibility(View.VISIBLE);
                        qi = 0;
                    }
                }
                break;
            case R.id.wen_ba:
                if(ba ==0){
                    dba.setVisibility(View.GONE);
                    ba = 1;
                }else{
                    if(ba ==1)
                    {
                        dba.setVisibility(View.VISIBLE);
                        ba = 0;
                    }
                }
                break;
            default:
                // Reached by the answer panels and any other view routed here; the tag is cast to
                // String, so a non-String tag throws ClassCastException and a missing tag passes
                // null as the "wenti" extra.
                startActivity(new Intent(mContext, AnswerActivity.class).putExtra("wenti", (String) v.getTag()));
                break;
        }
    }
}
