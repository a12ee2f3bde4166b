/*
 * Static factory that wraps a caller-supplied view in a bare Dialog. The caller still has to call
 * show(), and can adjust the returned dialog first.
 */
package com.torsarex.app.ui.xf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 以给定视图为内容、无标题、透明背景的对话框。
 */
public class ResultDialog {

    public static Dialog creatAlertDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // Window features have to be requested before setContentView, or Android throws when the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow() can be null, so the check avoids a crash; the transparent drawable lets the
        // view's own background and corners show through.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
