/*
 * Builds a dialog from the ad_dialog layout with three image buttons: cancel, confirm and a
 * picture. Each button calls its optional listener and then dismisses the dialog. Listeners are
 * read when a button is clicked, so the setters work whether they are called before or after
 * initDialog.
 */
package com.torsarex.app.ui.xf;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsarex.app.gentleman.R;

public class CommonDialog {

    /**
     * Each initDialog call replaces this field, and the click handlers dismiss whatever dialog it
     * holds at click time.
     */
    private Dialog dialog;
    Context context;

    //取消按钮事件监听
    public interface  DialogNegativeListener{
        void onClick();
    }
    //确定按钮事件监听
    public interface  DialogPositiveListener{
        void onClick();
    }

    public interface  DialogImagListener{
        void onClick();
    }
    DialogImagListener imgListstener;
    DialogNegativeListener negativeListener;
    DialogPositiveListener positiveListener;

    public void setImgListstener(DialogImagListener imgListstener) {
        this.imgListstener = imgListstener;
    }

    public void setPositiveListener(
            DialogPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(
            DialogNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }
    public CommonDialog(Context context) {
        this.context = context;
    }

    public Dialog initDialog(String promptMsg){
        // Supplies the default cancel and confirm labels.
        return initDialog(promptMsg, "取消", "确认");
    }

    public Dialog initDialog(String promptMsg,String cancleBtnMsg,String sureBtnMsg){
        View view = LayoutInflater.from(context).inflate(R.layout.ad_dialog, null);
        // Match-parent params let the inflated view fill the dialog. Inflating without a parent
        // drops the layout's own root params, so they are set here.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog = ResultDialog.creatAlertDialog(context, view);
        // Touching outside cancels the dialog without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        ImageView btnCancle = (ImageView) view.findViewById(R.id.ad_qx);
        ImageView  btnSure = (ImageView)view.findViewById(R.id.ad_call);
        ImageView imgSure=(ImageView) view.findViewById(R.id.ad_img);

        btnCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The listener runs first and the dismiss second, so a listener that throws leaves
                // the dialog open.
                if (negativeListener != null) {
                    negativeListener.onClick();
                }
                dialog.dismiss();
            }
        });

        imgSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (imgListstener != null) {
                    imgListstener.onClick();
                }
                dialog.dismiss();
            }
        });



        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (positiveListener != null) {
                    positiveListener.onClick();
                }

                dialog.dismiss();

            }
        });

        return dialog;
    }

}
