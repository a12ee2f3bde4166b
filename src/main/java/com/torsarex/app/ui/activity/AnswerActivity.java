/*
 * Shows the answer to one of eight FAQ questions. The question number arrives as the string extra
 * wenti, from "1" to "8". It picks the title and leaves only the matching answer TextView, da_yi
 * through da_ba, visible, hiding the other seven. Any other value sets no title and leaves every
 * view as the layout defines it.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class AnswerActivity extends BaseActivity{

    /**
     * There is one TextView per answer, in the order of questions 1 to 8.
     */
    private TextView yi,er,san,si,wu,liu,qi,ba;
    private String wenti;

    /**
     * This adds no extras, so a caller that wants an answer shown must put the wenti extra on the
     * intent itself.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, AnswerActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This reads from the activity's own intent rather than from the extras parameter, and
        // getExtras() must be non-null here.
        wenti = getIntent().getExtras().getString("wenti");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initViewsAndEvents() {
        // Turning null into an empty string keeps the equals chains below from throwing, and ""
        // matches no branch.
        if (wenti == null) wenti = "";

        // Example: wenti "4" sets the title 关于上门服务, and the chain below then shows only da_si.
        if (wenti.equals("1")){
            initTitleBar("「i先生」是什么",true);
        }else if (wenti.equals("2")){
            initTitleBar("什么是量化美学",true);
        }else if (wenti.equals("3")){
            initTitleBar("i先生如何服务",true);
        }else if (wenti.equals("4")){
            initTitleBar("关于上门服务",true);
        }else if (wenti.equals("5")){
            initTitleBar("关于形象报告",true);
        }else if (wenti.equals("6")){
            initTitleBar("关于私人服装管家",true);
        }else if (wenti.equals("7")){
            initTitleBar("关于服装",true);
        }else if (wenti.equals("8")){
            initTitleBar("关于价格",true);
        }
        // The eight views are looked up before the visibility chain, which needs all of them.
        yi = $(R.id.da_yi);
        er = $(R.id.da_er);
        san = $(R.id.da_san);
        si = $(R.id.da_si);
        wu = $(R.id.da_wu);
        liu = $(R.id.da_liu);
        qi = $(R.id.da_qi);
        ba = $(R.id.da_ba);

        // Each branch sets all eight views, so exactly one answer is VISIBLE. When nothing
        // matches, no view is touched.
        if (wenti.equals("1")){
            yi.setVisibility(View.VISIBLE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("2")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.VISIBLE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("3")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.VISIBLE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("4")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.VISIBLE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("5")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.VISIBLE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("6")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.VISIBLE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("7")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.VISIBLE);
            ba.setVisibility(View.GONE);
        }else if (wenti.equals("8")){
            yi.setVisibility(View.GONE);
            er.setVisibility(View.GONE);
            san.setVisibility(View.GONE);
            si.setVisibility(View.GONE);
            wu.setVisibility(View.GONE);
            liu.setVisibility(View.GONE);
            qi.setVisibility(View.GONE);
            ba.setVisibility(View.VISIBLE);
        }

    }

}
