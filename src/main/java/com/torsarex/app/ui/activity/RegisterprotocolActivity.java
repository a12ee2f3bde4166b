/*
 * Shows the registration agreement text, read from the registerprotocol.txt asset into
 * protocol_content, on a screen that either back control closes.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

import java.io.InputStream;

public class RegisterprotocolActivity extends BaseActivity {

    ImageView backView;
    TextView back_text;
    TextView protocol_content;

    public static void actionStart(Context context) {
        Intent i = new Intent(context, RegisterprotocolActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rigisterprotocol;
    }

    @Override
    protected void initViewsAndEvents() {
        // title_back and back_text share onClick, and both just finish the activity.
        backView = (ImageView) $(R.id.title_back,onClick);
        back_text = (TextView)$(R.id.back_text, onClick);
        protocol_content = (TextView)$(R.id.protocol_content);
        protocol_content.setText(getFromAssets(this,"registerprotocol.txt"));
    }

    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.title_back:
                    finish();
                    break;
                case R.id.back_text:
                    finish();
                    break;
            }
        }
    };

    /**
     * Reads the whole asset into a String, sizing the buffer from available() and filling it with
     * a single read. Any exception, for example a missing asset, is printed and the empty string
     * is returned, so the text view is then set to empty text.
     */
    private static String getFromAssets(Context context,String fileName){
        String result = "";
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[]  buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            // Decoding as utf-8 means the asset must be saved in that encoding for the text to
            // display correctly.
            String tempstr = new String(buffer,"utf-8");
            in.close();
            if(tempstr != null)
                result = tempstr;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  result;
    }
}
