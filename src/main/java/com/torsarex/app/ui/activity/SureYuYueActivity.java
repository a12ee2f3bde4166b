/*
 * Confirms a measurement booking with a master. It shows the master, date, time and method chosen
 * on the previous screen, collects a name, a phone number and optionally an address, and submits
 * them. actionStart packs the inputs into the intent, and getBundleExtras reads them back under
 * the same keys before initViewsAndEvents uses them to fill the views. The commit listener
 * validates the form, maps the method text to a code and sends the request behind a loading
 * dialog. On success it opens the booking list and closes this screen.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.QuantityUserTimeModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.ValidateUtil;

public class SureYuYueActivity extends BaseActivity {

    /**
     * The keys here, including the spelling "datatime", must match those read in getBundleExtras.
     * MasterModel and QuantityUserTimeModel go in as extras, so they travel as Serializable or
     * Parcelable values.
     */
    public static void actionStart(Context context, MasterModel entity, String datetime, QuantityUserTimeModel txt, String method, boolean b) {
        Intent intent = new Intent(context, SureYuYueActivity.class);
        intent.putExtra("master", entity);
        intent.putExtra("datatime", datetime);
        intent.putExtra("method", method);
        intent.putExtra("resTime", txt);
        intent.putExtra("displayaddr", b);
        context.startActivity(intent);
    }

    TextView sureData, sureMethod,masterName;
    EditText editName, editPhone,etaddress;
    View commit;
    String datetime,method;
    QuantityUserTimeModel resTime;
    MasterModel entity;
    /**
     * When true the address field is shown and required; when false it is hidden and skipped by
     * validation.
     */
    boolean display;
    @Override
    protected void getBundleExtras(Bundle extras) {
        entity=(MasterModel) extras.get("master");
        datetime=extras.getString("datatime");
        method=extras.getString("method");
        resTime=(QuantityUserTimeModel) extras.get("resTime");
        display=extras.getBoolean("displayaddr");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sureyuyue;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar(R.string.sureyue, true);
        masterName=(TextView) $(R.id.master_name_sure);
        sureData = (TextView) $(R.id.data_sure);
        sureMethod = (TextView) $(R.id.yuyue_method);
        editName = (EditText) $(R.id.ed_name);
        editPhone = (EditText) $(R.id.ed_tel);
        etaddress=(EditText) $(R.id.et_address);
        // The onclick field is assigned during construction, before this method runs, so it is
        // already set when passed here.
        commit = $(R.id.ll_commit,onclick);
        initetaddr();
        initValue();
    }
    private void initetaddr() {
        if (display) {
            etaddress.setVisibility(View.VISIBLE);
        } else {
            etaddress.setVisibility(View.GONE);
        }
    }
    private void initValue() {
        masterName.setText(entity.getUserName());
        // The label joins the date and the model's getDateTime with three spaces, while the
        // request later sends getRestTime from the same model.
        sureData.setText(datetime + "   " + resTime.getDateTime());
        sureMethod.setText(method);
    }

    View.OnClickListener onclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_commit:
                    // Checks run in order and only the first failure is shown: name, then phone,
                    // then address when it is displayed.
                    int errorRes = 0; //错误提示
                    if (ValidateUtil.isEmpty(editName.getText().toString())){
                        errorRes=R.string.yuyuerenkong;
                    }else if(ValidateUtil.isEmpty(editPhone.getText().toString()) ){
                        errorRes=R.string.yuyuedianhuakong;
                    }else if(display && ValidateUtil.isEmpty(etaddress.getText().toString())){
                        errorRes=R.string.dizhikong;
                    }
                    if (errorRes != 0){
                        mToast.showMessage(getContext().getString(errorRes), Toast.LENGTH_SHORT);
                        return;
                    }
                    String yuyuemethod=null;
                    // Only the two exact method strings map to codes, "1" and "0"; any other text
                    // stops with a message and sends nothing.
                    if (ValidateUtil.validatesEqual(method,"上门量体")) {
                        yuyuemethod="1";
                    }else if (ValidateUtil.validatesEqual(method,"到店量体")) {
                        yuyuemethod="0";
                    }
                    if (yuyuemethod == null) {
                        mToast.showMessage("预约方式错误", 1000);
                        return;
                    }
                    mDialog.showLoadingDialog();
                    // The master id is converted to a string, and the address field's text is sent
                    // in either display mode.
                    RequestApi.CoomitSubscribeMode(mContext, entity.getId() + "", editName.getText().toString(), editPhone.getText().toString(), etaddress.getText().toString(), datetime, resTime.getRestTime(), yuyuemethod, new RequestApi.ResponseMoldel<Object>() {
                        @Override
                        public void onTokenFail() {
                            mDialog.showTokenFailDialog();
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            mDialog.showMsgDialog(null, errorMsg);
                        }

                        // On success the booking list is opened and this screen is finished, so
                        // back does not return to the filled form.
                        @Override
                        public void onSuccess(Object data) {
                            mToast.showMessage("预约成功", 1000);
                            MyYuYueActivity.actionStart(mContext);
                            finish();
                        }
                    });
                    break;
                default:break;
            }
        }
    };
}
