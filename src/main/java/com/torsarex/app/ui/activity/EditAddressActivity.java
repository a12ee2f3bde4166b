/*
 * Lets the user create a delivery address or edit an existing one. actionStart passes an AddrModel
 * or null, getBundleExtras turns that into isDisplayAddr, and initValue pre-fills the form only in
 * edit mode. Tapping the region label loads the province, city and county list once through
 * RequestApi.getProvince, caches it in listCityModel and opens CityActivity. The picked county id
 * and label come back through onActivityResult. commit validates the form, then calls addAddr when
 * no address id is known or updateAddr otherwise; on success each posts EventCenter(110) on the
 * default EventBus and finishes.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.model.county.ListCityModel;
import com.torsarex.app.model.county.ProvinceModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.EditAddressView;
import com.torsarex.app.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditAddressActivity extends BaseActivity implements EditAddressView {

    /**
     * Key under which actionStart stores the AddrModel and getBundleExtras reads it back.
     */
    public static final String EXTRA_KEY = "addrentity";
    /**
     * Request code handed to CityActivity; onActivityResult only reacts to this code.
     */
    public static final int REQUEST_CODE_SELECTCITY = 100;
    TextView textChoseAddr;
    EditText editShopName, editShopPhone, editDetailAddr, editPostCode;
    Button btnSave;
    /**
     * countyId comes from the edited entity or from the city picker and is the first field commit
     * checks; addrId stays null for a new address, which makes commit add rather than update.
     */
    String userAddressId, countyId, phone, address, status, postalCode, userName, addrId;
    AddrModel entity;
    ImageView imgCommit;
    /**
     * Region list from getProvince, kept after the first load so later taps open the picker
     * without another request.
     */
    ListCityModel listCityModel;
    /** 是否显示地址 */
    boolean isDisplayAddr = false;

    /**
     * Opens the address editor, optionally pre-filled with an existing address.
     *
     * @param context
     * @param data
     *            The address to edit, or null for a new one
     */
    public static void actionStart(Context context, AddrModel data) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A null entity means an empty form for a new address; any non-null entity makes initValue
        // pre-fill the fields.
        entity = (AddrModel) extras.get(EXTRA_KEY);

        if (entity == null) {
            isDisplayAddr = false;
        } else {
            isDisplayAddr = true;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_editaddress;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleBar("收货地址", true);
        textChoseAddr = $(R.id.textChoseAddr, onclick);
        editShopName = $(R.id.editShopName);
        editShopPhone = $(R.id.editShopPhone);
        editDetailAddr = $(R.id.editDetailAddr);
        editPostCode = $(R.id.editPostCode);
        btnSave = $(R.id.btnSave, onclick);
        // initValue writes into the views, so it must run after they are bound above.
        initValue();
    }

    private void initValue() {
        if (isDisplayAddr) {
            addrId = entity.getId();
            // The label joins province, city and county with single spaces, for example "P C X".
            // countyId takes the county's id, so a save without re-picking keeps the region.
            // The stored address starts with the label; the detail field gets what follows it.
            String address = entity.getProvince() + " " + entity.getCity() + " " + entity.getCounty();
            countyId = entity.getCountyId();
            textChoseAddr.setText(address);
            // replace strips the label from the stored text: with label "P C X" and stored "P C
            // XRoad 5", as commit builds it, the field gets "Road 5".
            editDetailAddr.setText(entity.getAddress().replace(address, ""));
            editShopName.setText(entity.getUserName());
            editShopPhone.setText(entity.getPhone());
            editPostCode.setText(entity.getPostalCode());
        }
    }

    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 保存
                case R.id.btnSave:
                    commit();
                    break;
                // 获取四级选择地址
                case R.id.textChoseAddr:
                    // The first tap fetches the region list and opens the picker from the success
                    // callback; later taps reuse the cached list.
                    if (listCityModel == null)
                        getAddr();
                    else
                        CityActivity.actionStart(EditAddressActivity.this, REQUEST_CODE_SELECTCITY, listCityModel);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 提交
     */
    public void commit() {
        // errorRes stays 0 only when every check passes; the first failing check wins, in the
        // order region, name, detail, phone, and the postal code is not checked.
        int errorRes = 0;
        String shopName = editShopName.getText().toString();
        String phone = editShopPhone.getText().toString();
        String detailAddr = editDetailAddr.getText().toString();
        String postCode = editPostCode.getText().toString();// 邮政编码
        if (ValidateUtil.isEmpty(countyId)) {
            errorRes = R.string.noeffect_addr;
        } else if (ValidateUtil.isEmpty(shopName)) {
            errorRes = R.string.noeffect_name;
        } else if (ValidateUtil.isEmpty(detailAddr)) {
            errorRes = R.string.noeffect_detailaddr;
        } else if (ValidateUtil.isEmpty(phone)) {
            errorRes = R.string.noeffect_phone;
        }

        if (errorRes != 0) {
            Toast.makeText(mContext, errorRes, Toast.LENGTH_LONG).show();
        } else {
            // addrId is only set by initValue in edit mode, so null here means this screen was
            // opened for a new address.
            if (addrId == null) {
                // The saved address is the region label followed directly by the detail text, with
                // no separator; initValue relies on this prefix to split it again.
                String address = textChoseAddr.getText().toString() + editDetailAddr.getText().toString();
                addAddr(countyId, shopName, phone, address, postCode, status);
            } else {
                updateAddr(addrId, countyId, shopName, phone, textChoseAddr.getText().toString() + detailAddr, postCode, status);
            }
        }
    }

    /**
     * Shows a loading dialog and sends the new address; on success it toasts, posts
     * EventCenter(110) on the default EventBus and closes the screen, and on failure it shows the
     * server message in a dialog.
     */
    public void addAddr(String countyId, String userName, String phone, String address, String postalCode, String status) {
        mDialog.showLoadingDialog();
        RequestApi.generateaddAddr(countyId, userName, phone, address, postalCode, status, new RequestApi.ResponseMoldel<Object>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                mDialog.closeDialog();
                Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new EventCenter(110));
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }
        });
    }

    /**
     * Same flow as addAddr, but it also sends the existing address id so that record is changed
     * instead of a new one being created.
     */
    public void updateAddr(String addressId, String countyId, String userName, String phone, String address, String postalCode, String status) {
        mDialog.showLoadingDialog();
        RequestApi.updateAddr(addressId, countyId, userName, phone, address, postalCode, status, new RequestApi.ResponseMoldel<Object>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(Object data) {
                mDialog.closeDialog();
                Toast.makeText(mContext, "修改成功", 1000).show();
                EventBus.getDefault().post(new EventCenter(110));
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }
        });
    }

    /**
     * Copies the current form values into the matching fields, taking the id from the entity only
     * in edit mode.
     */
    private void packageAddrReq() {
        if (isDisplayAddr)
            userAddressId = entity.getId();
        userName = editShopName.getText().toString();
        phone = editShopPhone.getText().toString();
        postalCode = editPostCode.getText().toString();// 邮政编码
    }

    /**
     * On success the list is cached before CityActivity opens; on failure nothing is cached, so
     * the next tap on the label requests it again.
     */
    protected void getAddr() {
        mDialog.showLoadingDialog();
        RequestApi.getProvince(new RequestApi.ResponseMoldel<ListCityModel>() {

            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onSuccess(ListCityModel data) {
                mDialog.closeDialog();
                EditAddressActivity.this.listCityModel = data;

                CityActivity.actionStart(EditAddressActivity.this, REQUEST_CODE_SELECTCITY, listCityModel);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);

            }
        });
    }

    /**
     * The three EditAddressView success callbacks only close the screen; the two region-list
     * callbacks below do nothing.
     */
    @Override
    public void addMyAddrSuccess() {
        finish();
    }

    @Override
    public void updateMyAddrSuccess() {
        finish();
    }

    @Override
    public void deleteMyAddrSuccess() {
        finish();
    }

    @Override
    public void getProvinceCityCountySuccess(List<ProvinceModel> provinceCityCountys) {

    }

    @Override
    public void getProvinceCityCountyFail(String errorMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECTCITY:
                // A cancelled picker leaves the previous label and countyId as they were.
                if (resultCode == RESULT_OK) {
                    // countyName holds the value returned under RESULT_DATA_ID, which becomes
                    // countyId; the label under RESULT_DATA_NAME replaces the text that commit
                    // uses as the address prefix.
                    String countyName = data.getStringExtra("RESULT_DATA_ID");
                    String name = data.getStringExtra("RESULT_DATA_NAME");
                    textChoseAddr.setText(name);
                    countyId = countyName;
                }
                break;
        }
    }

}
