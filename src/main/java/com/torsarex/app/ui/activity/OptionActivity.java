/*
 * Collects free text on one screen for one of two uses, chosen by the launch extra: when type is
 * pinglun the text is posted as a comment against subscribeId, and when it is fankui it is sent as
 * feedback. getBundleExtras stores the extras. initViewsAndEvents then sets the title, hint and
 * button text for the chosen type. onClick checks the text and makes the matching RequestApi call,
 * whose callbacks close the loading dialog or show a message dialog. A type equal to neither
 * constant gets no title or hint change.
 */
package com.torsarex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.RequestApi;
import com.torsarex.app.eventbus.EventCenter;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

public class OptionActivity extends BaseActivity implements View.OnClickListener {

    public  static final  int fnoid = -1;
    /**
     * These are the values of the typeId extra; initViewsAndEvents and onClick compare type only
     * against pinglun and fankui.
     */
    public static final  int pinglun=1;
    public  static final  int fankui=2;

    String subscribeId;
    TextView editOpinion;
    TextView textSend;

    private int type;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OptionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the int subscribeId and the type into the intent; getBundleExtras reads them back under
     * the same keys, "typeId" and "subscribeId".
     */
    public static void actionStart(Context context,int subscribeId,int type) {
        Intent intent = new Intent(context, OptionActivity.class);
        intent.putExtra("typeId",type);
        intent.putExtra("subscribeId",subscribeId);
        context.startActivity(intent);
    }



    @Override
    protected void getBundleExtras(Bundle extras) {
        type  = extras.getInt("typeId");
        // Turned into a String, which is the form later passed to generateaddComments; a missing
        // extra reads as 0 and becomes "0".
        subscribeId = extras.getInt("subscribeId")+"";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initViewsAndEvents() {
        // textSend is looked up with this activity as the second argument, and this activity is
        // the click listener whose onClick handles R.id.textSend; editOpinion is looked up without
        // one.
        textSend = $(R.id.textSend,this);
        editOpinion = $(R.id.editOpinion);
        if (type==fankui){
            initTitleBar("反馈",true);
            editOpinion.setHint("请留下您宝贵的意见");
        }
        if (type==pinglun){
            initTitleBar("评价量体师",true);
            editOpinion.setHint("请输入您对量体师的评价");
            textSend.setText("发布");
        }
    }

    @Override
    public void onClick(View v) {
        // The text is checked before the id switch, so text that ValidateUtil.isEmpty counts as
        // empty shows the toast and sends nothing, whichever view was clicked.
        if(ValidateUtil.isEmpty(editOpinion.getText().toString())){
            Toast.makeText(mContext, "输入信息不能为空", Toast.LENGTH_SHORT).show();

        }else {

            switch (v.getId()){
                case R.id.textSend:
                    mDialog.showLoadingDialog();
                    if (type==pinglun) {
                        mDialog.showLoadingDialog();
                        Log.e("评论id",editOpinion.getText().toString()+"评论的id"+subscribeId);
                        // On success the screen posts an EventCenter with code 1111 on the default
                        // EventBus for subscribers elsewhere, then finishes itself.
                        RequestApi.generateaddComments(subscribeId, editOpinion.getText().toString(), new RequestApi.ResponseMoldel<Object>() {
                            @Override
                            public void onTokenFail() {
                                mDialog.closeDialog();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                // A failure shows the server's errorMsg in a message dialog and
                                // leaves the screen open, with the text still there, for another
                                // attempt.
                                mDialog.showMsgDialog(null, errorMsg);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                mDialog.closeDialog();
                                Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventCenter(1111));
                                finish();
                            }
                        });
                            }
                            else  if (type==fankui){
                                        mDialog.showLoadingDialog();
                                        // Feedback sends only the text; subscribeId plays no part
                                        // on this path.
                                        RequestApi.addFeedback(editOpinion.getText().toString(), new RequestApi.ResponseMoldel<Object>() {
                                            @Override
                                            public void onTokenFail() {
                                                mDialog.closeDialog();
                                            }

                                            @Override
                                            public void onFailure(int code, String errorMsg) {
                                                mDialog.showMsgDialog(null, errorMsg);
                                            }

                            @Override
                            public void onSuccess(Object o) {
                                // Unlike the comment path, success keeps this screen open behind a
                                // confirm dialog, and the dialog's Runnable opens SettingActivity
                                // when it runs.
                                mDialog.showConfirmDialog(null, "反馈成功", new Runnable() {
                                    @Override
                                    public void run() {
                                        SettingActivity.actionStart(mContext);
                                    }
                                });
                            }
                        });

                        break;
                    }

                        break;
                    }

            }
        }
    }
