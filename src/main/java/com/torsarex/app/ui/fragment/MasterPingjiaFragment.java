/*
 * Shows a master's first review, the total review count and a link to the full review list.
 * setData must supply the MasterModel before initViewsAndEvents runs, because initValue
 * immediately requests reviews by the model's id and onClick passes the same model to
 * MasterPingjiaActivity. The response either fills the review views or, when the list is empty,
 * reveals text_empty.
 */
package com.torsarex.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.ListMasterPJ;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.PingJiaModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.activity.MasterPingjiaActivity;
import com.torsarex.app.utils.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MasterPingjiaFragment extends BaseLazyFragment implements View.OnClickListener {

    ListMasterPJ lmj;
    ImageView img;
    TextView pingJiaName;
    TextView dataTime;
    TextView pingJiaMaster;
    TextView lookmore;

    TextView zongpinglun;
    View llpingjia;
    View llcontent;

    /**
     * Null until setData is called, since no default model is created here.
     */
    MasterModel masterModel;
    TextView text_empty;
    public static MasterPingjiaFragment newInstance() {
        MasterPingjiaFragment newFragment = new MasterPingjiaFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_master_pingjia;
    }

    public void setData(MasterModel masterModel) {
        this.masterModel = masterModel;
    }



    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        img = (ImageView) $(R.id.img_master_user_two);

        pingJiaName = (TextView) $(R.id.master_name_two);
        dataTime = (TextView) $(R.id.master_datatime_two);
        pingJiaMaster = (TextView) $(R.id.pingjia_master_two);
        lookmore = (TextView) $(R.id.lookmore,this);
        zongpinglun = (TextView) $(R.id.zongpinglun);

        llpingjia = (View) $(R.id.llpingjia);
        llcontent = (View) $(R.id.llcontent);

        text_empty = (TextView) $(R.id.text_empty);
        initValue();
    }

    private  void initValue(){
        // onSuccess closes the loading dialog, onFailure shows the server message through the same
        // mDialog, and onTokenFail does nothing with it.
        mDialog.showLoadingDialog();
        RequestApi.getMasterPjList(1, 1, masterModel.getId(), new RequestApi.ResponseMoldel<ListMasterPJ>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mDialog.showMsgDialog(null, errorMsg);
            }

            @Override
            public void onSuccess(ListMasterPJ data) {
                mDialog.closeDialog();
                // Only the first comment of the returned list is shown, and the header count comes
                // from data.getAmount() rather than from the list size.
                if (data.getCommentsList().size() != 0) {

                    PingJiaModel pjModel = data.getCommentsList().get(0);
                    if (!ValidateUtil.isEmpty(pjModel.getUser().getImageUrl())) {
                        ImageLoader.getInstance().displayImage(pjModel.getUser().getImageUrl(), img);
                    }
                    pingJiaName.setText(pjModel.getUser().getUserName());
                    dataTime.setText(pjModel.getUpdatedOn());
                    pingJiaMaster.setText(pjModel.getContent());
                    // getAmount() is turned into a string and substituted into the lltpinglun
                    // format resource.
                    zongpinglun.setText( String.format(getResources().getString(R.string.lltpinglun), data.getAmount()+""));
                } else {
                    // With an empty list the review views keep their layout contents and only
                    // text_empty becomes visible.
                    text_empty.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookmore:
                // Opens the full review list, passing the master's user name and the whole model.
                MasterPingjiaActivity.actionStart(mContext, masterModel.getUserName(), masterModel);
                break;
            default:
                break;
        }
    }
}
