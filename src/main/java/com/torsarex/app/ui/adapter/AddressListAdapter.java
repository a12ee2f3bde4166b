/*
 * Shows a list of AddrModel rows and lets each row be edited, made the default or deleted, with
 * the row layout chosen by type. Calling setType or setChosedAddrId stores the value and then
 * calls dataSetChange. The default and delete actions change the list directly when
 * TestData.USE_TEST is on. Otherwise they go through RequestApi and update the list in the success
 * callback. After a server-confirmed delete, the registered AddressListAdapterListener is told
 * through changeListener.
 */
package com.torsarex.app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.AddrModel;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.activity.EditAddressActivity;
import com.torsarex.app.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter<AddrModel,MyViewHolder> {

    /**
     * Called after a server-confirmed delete has removed the row, so the owner can react to the
     * shorter list.
     */
    public interface AddressListAdapterListener{
        void changeListener();
    }

    Activity mContext;
    DialogUtil mDialog;
    /**
     * Row mode: 1 makes tapping a row return its address to the caller and finish the activity. 2
     * shows the small tip with a default or non-default icon. Any other value shows only the
     * default label.
     */
    int type = 1;
    public AddressListAdapter(Activity context){
        super(context);
        mContext = context;
    }

    public void setType(int type){
        this.type = type;
        dataSetChange();

    }

    String addrid;
    public void setChosedAddrId(String id){
        addrid = id;
        dataSetChange();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so a row's id changes when a row above it is removed.
        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddrModel info = getList().get(position);
        // A new DialogUtil is made on every bind and stored in this shared field, so the dialogs
        // used later by deleteAddr and setDefaultAddr belong to the latest bind.
        mDialog = new DialogUtil(mContext);
        if(info != null){
            final MyViewHolder mHolder = holder;
            if(type == 1){
                mHolder.smalltip.setVisibility(View.GONE);
                // Status "1" marks the default address; any other value counts as not default, and
                // getStatus must not return null here.
                if(info.getStatus().equals("1")){
                    mHolder.tvDefaultAddr.setVisibility(View.VISIBLE);
                }else{
                    mHolder.tvDefaultAddr.setVisibility(View.GONE);
                }
                mHolder.imgChoise.setVisibility(View.INVISIBLE);
                mHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen AddrModel goes back as the "data" extra with RESULT_OK, so
                        // AddrModel must be a type an Intent extra can hold.
                        Intent intent = new Intent();
                        intent.putExtra("data",info);
                        mContext.setResult(Activity.RESULT_OK,intent);
                        mContext.finish();
                    }
                });
            }else if(type == 2){
                mHolder.imgChoise.setVisibility(View.INVISIBLE);
                mHolder.tvDefaultAddr.setVisibility(View.GONE);
                mHolder.smalltip.setVisibility(View.VISIBLE);
                if(info.getStatus().equals("1")){
                    mHolder.imgDef.setImageResource(R.drawable.defaultaddr);
                }else{
                    mHolder.imgDef.setImageResource(R.drawable.bumoren);
                }

            }else{
                mHolder.imgChoise.setVisibility(View.INVISIBLE);
                if(info.getStatus().equals("1")){
                    mHolder.tvDefaultAddr.setVisibility(View.VISIBLE);
                }else{
                    mHolder.tvDefaultAddr.setVisibility(View.GONE);
                }
                mHolder.smalltip.setVisibility(View.GONE);
            }
            String username = info.getUserName();
            // An empty user name falls back to a string resource; the name must not be null, since
            // equals is called on it.
            if(username.equals("")){
                username = mContext.getString(R.string.default_name_null);
            }
            mHolder.usernameTv.setText(username);
            mHolder.phonenumTv.setText(info.getPhone());

            // Each non-null part replaces the previous value, so only the last non-null one of
            // province, city, county and address is shown, e.g. with a null address the county
            // shows if set, else the city.
            String adddz = "";
            if(info.getProvince() != null)
                adddz = "" + info.getProvince();
            if(info.getCity() != null)
                adddz = "" + info.getCity();
            if(info.getCounty() != null)
                adddz = "" + info.getCounty();
            if(info.getAddress() != null)
                adddz = "" + info.getAddress();
            mHolder.addrTv.setText(adddz);

            mHolder.addrEdit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Starts the edit screen for this row; dataSetChange runs right away, not
                    // after the edit screen returns.
                    EditAddressActivity.actionStart(mContext,info);
                    dataSetChange();
                }
            });
            mHolder.addrDefault.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Only a non-default row sends the change; tapping the current default just
                    // shows a prompt.
                    if(!info.getStatus().equals("1")){
                        setDefaultAddr(info.getId(),position);
                    }else{
                        Toast.makeText(mContext, R.string.defaultaddresssprompt, Toast.LENGTH_LONG).show();
                    }
                }
            });
            mHolder.addrDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The delete runs only after the user confirms, and test mode removes by the
                    // position captured when this row was bound.
                    mDialog.showConfirmDialog(mContext.getString(R.string.quedingshanchudizhi), null, new Runnable() {

                        @Override
                        public void run() {
                            // In test mode the row is only removed locally. Otherwise the request
                            // is sent and the row is removed only once the server confirms.
                            // mListener must be set first or this throws.
                            if(TestData.USE_TEST){
                                getList().remove(position);
                                dataSetChange();
                            }else{
                                deleteAddr(info.getId());
                            }

                        }
                    });
                }
            });
        }
    }

    private AddressListAdapterListener mListener;
    public void setListener(AddressListAdapterListener listener){
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params apply, but does not attach, since RecyclerView
        // attaches holder views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_addrmanager,parent,false);

        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    private void deleteAddr(final String id){
        // The API takes a list of ids; this sends a one-entry list.
        List<String> idList = new ArrayList<String>();
        idList.add(id);
        // In test mode the dialog is closed first, and the request is still sent.
        if(TestData.USE_TEST){
            mDialog.closeDialog();
        }
        RequestApi.deleteAddr(idList, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onSuccess(Object obj) {

                // 修改显示，不另外刷新
                AddrModel addr = null;
                // Finds the row by id rather than by position, so the right entry is removed even
                // if the list changed while the request was pending; if no row matches, nothing is
                // removed but dataSetChange and the listener still run.
                for(AddrModel data : getList()){
                    if(data.getId().equals(id)){
                        addr = data;
                        break;
                    }
                }
                if(addr != null)
                    getList().remove(addr);
                dataSetChange();
                mListener.changeListener();
            }

            // A token failure shows the token-failure dialog.
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // Shows the server's error message in a dialog.
                mDialog.showMsgDialog(null, errorMsg);
            }
        });
    }

    /**
     * In test mode only the entry at position is set to "1", and others are not cleared or
     * refreshed. On server success, every entry whose id matches gets "1" and all others get "0".
     */
    protected void setDefaultAddr(final String addrId,int position) {
        if(TestData.USE_TEST){
            getList().get(position).setStatus("1");
            mDialog.closeDialog();
        }else{
            RequestApi.generateSetDefaultAddr(addrId, new RequestApi.ResponseMoldel<Object>() {

                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }

                @Override
                public void onFailure(int errorType, String errorMsg) {
                    mDialog.showMsgDialog(null, errorMsg);
                }

                @Override
                public void onSuccess(Object data) {

                    for(AddrModel info : getList()){
                        if(info.getId().equals(addrId)){
                            info.setStatus("1");
                        }else{
                            info.setStatus("0");
                        }
                    }


                    dataSetChange();
                    Toast.makeText(mContext, R.string.settingsuccess, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
