/*
 * Edits one profile value and hands it back to the caller. actionStart launches the screen for a
 * result and also stores the request code as an extra. initViewsAndEvents uses that code to pick
 * the mode: 100 edits the name, 102 edits the age, and anything else finishes. The save button
 * returns the field text under RESULT_KEY with RESULT_OK, which the caller reads in its result
 * callback for the same request code.
 */
package com.torsarex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;

public class UpdateDetial extends BaseActivity implements View.OnClickListener {

    String updateInfo;
    int requestCode;
    Button textSave;
    EditText etContent;
    /**
     * Extra key under which the caller reads the edited text.
     */
    public static final String RESULT_KEY="updatedInfo";
    public static void actionStart(Activity context, int requestCode,String infoString) {
        Intent intent = new Intent(context, UpdateDetial.class);
        intent.putExtra("updateInfo", infoString);
        intent.putExtra("requestCode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        updateInfo = extras.getString("updateInfo");
        requestCode = extras.getInt("requestCode");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updatenamefamily;
    }

    @Override
    protected void initViewsAndEvents() {
        etContent = (EditText) $(R.id.etContent);
        if (requestCode == 100) {
            initTitleBar(R.string.updateusername, true);
            etContent.setHint(R.string.prompt_update_name);
            // Caps the name at 10 characters; setFilters replaces any filters already on the
            // field.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (requestCode == 102) {
            initTitleBar(R.string.updateusergae, true);
            etContent.setHint(R.string.prompt_update_age);
            // Age is limited to 2 characters typed on a numeric keyboard, so values up to 99.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            finish();
        }
        textSave = (Button) $(R.id.textSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(RESULT_KEY, etContent.getText().toString());
                Log.i("mei", (etContent.getText().toString())+"abc");
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        // The text is prefilled after the filters are set, so TextView applies them to it too: a
        // 12-character name shows only its first 10.
        if (updateInfo != null) {
            etContent.setText(updateInfo);
        }
    }
}
