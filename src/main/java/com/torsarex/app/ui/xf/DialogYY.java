/*
 * Shows a booking dialog from the yy_dialog layout that collects a name and a phone number. The
 * confirm button checks the inputs in a fixed order. On the first failure it shows a toast and
 * keeps the dialog open. On success it dismisses the dialog and passes both strings to the
 * positive listener. The close button calls the optional negative listener and then dismisses.
 */
package com.torsarex.app.ui.xf;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.CustomToast;
import com.torsarex.app.utils.ValidateUtil;

public class DialogYY {

    /**
     * Set by initDialog and read by the confirm handler at click time.
     */
    private EditText name;
    private EditText phone;

    private Dialog dialog;
    Context context;
    private CustomToast mToast;
    public interface  DialogNegativeListener{
        void onClick();
    }
    //确定按钮事件监听
    public interface  DialogPositiveListener{
        void onClick(String name, String phone);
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

    public DialogYY(Context context) {
        this.context = context;

    }

    public Dialog initDialog(String promptMsg){
        return initDialog(promptMsg, "取消", "确认");
    }

    public Dialog initDialog(String promptMsg,String cancleBtnMsg,String sureBtnMsg){
        View view = LayoutInflater.from(context).inflate(R.layout.yy_dialog, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog = ResultDialog.creatAlertDialog(context, view);
        // Touching outside cancels the dialog without calling the negative listener.
        dialog.setCanceledOnTouchOutside(true);
        ImageView btnCancle = (ImageView) view.findViewById(R.id.yy_gb);

        name = (EditText) view.findViewById(R.id.yy_name);
        final EditText  phone = (EditText)view.findViewById(R.id.yy_phone);
        ImageView  btnSure = (ImageView)view.findViewById(R.id.yy_ljyy);
        ImageView view1=(ImageView) view.findViewById(R.id.yy_gb);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick();
                    // The log line runs only when a listener is set; the dismiss below runs every
                    // time.
                    Log.e("点击取消","点击了取消");
                }
                dialog.dismiss();
            }
        });


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String names=name.getText().toString();
                String calls=phone.getText().toString();

                // "1" means no error; any other value is the message to show. The checks run in
                // the order phone empty, name empty, phone format, and only the first failure is
                // reported. For example, when both boxes are empty the user sees the empty-phone
                // message, not the empty-name one.
                String errorRes = "1";

                if (ValidateUtil.isEmpty(calls)) {
                    errorRes="预约人手机号为空,请重新填写";
                } else if(ValidateUtil.isEmpty(names)){
                    errorRes="预约人姓名为空,请重新填写";
                } else if (!ValidateUtil.validateMobileNO(calls)) {
                    errorRes="预约人手机号格式不正确,请输入正确手机号";
                }


                if (!errorRes.equals("1")) {
                    Log.e("手机","手机"+errorRes);
                    Toast.makeText(context, errorRes,Toast.LENGTH_LONG).show();
                }else {
                    // The dialog is dismissed before the listener runs. The listener gets the text
                    // exactly as typed, without trimming.
                    dialog.dismiss();

                    if (positiveListener != null) {
                        positiveListener.onClick(names,calls);
                    }
                }

            }
        });

        return dialog;
    }

}
