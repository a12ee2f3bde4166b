/*
 * Shows the user's box list and decides where the next button leads. On start it reads VIP state
 * from the stored user, sets up a vertical RecyclerView with BoxAdapter, disables next, and fires
 * two separate requests: the box list for page 1, which enables next when it has items, and the
 * user status model kept in mData. jumpToNext routes by VIP state and mData to a payment screen, a
 * web page, addBox or a message. Removing an item goes through a confirm dialog and then a remove
 * request.
 */
package com.torsarex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BoxList;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.adapter.BoxAdapter;
import com.torsarex.app.ui.widgets.CustomButton;
import com.torsarex.app.ui.xfragment.AndActivity;
import com.torsarex.app.ui.xfragment.HpayActivity;
import com.torsarex.app.ui.xmodel.ZTModel;

public class BoxActivity extends BaseActivity implements View.OnClickListener,
        BoxAdapter.OnClickListener {

    private CustomButton nextBtn;
    private RelativeLayout hintLayout;
    private BoxAdapter mAdapter;
    /**
     * Status model from xZTs; null until that request succeeds.
     */
    private ZTModel mData;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_box;
    }

    @Override
    protected void initViewsAndEvents() {
        $(R.id.close_iv, this);
        nextBtn = $(R.id.next_btn, this);
        $(R.id.back_iv, this);

        hintLayout = $(R.id.hint_layout);

        RecyclerView recyclerView = $(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A VIP status of "7" counts as VIP. This needs a stored user with a non-null status, or
        // it throws NullPointerException.
        boolean isVip = CustomPreferences.getUserInfo().getVipStatus()
                .equals("7");
        mAdapter = new BoxAdapter(this, isVip, this);
        recyclerView.setAdapter(mAdapter);

        // Next stays disabled until loadData's success sees at least one item.
        nextBtn.setClickEnabled(false);

        loadData();
        loadZtData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.close_iv:
                hintLayout.setVisibility(View.GONE);
                break;
            case R.id.next_btn:
                jumpToNext();
                break;
            default:
                break;
        }
    }

    /**
     * Decision tree, traced: a non-VIP user goes to HpayActivity. A VIP with questionnaire status
     * 0 goes to the questionnaire page. Otherwise, with status 0 or 5: 5 or more items, or 3 items
     * with box number 0, lead to the remainder page, and 3 items with box number 2 lead to the
     * supplement page. Any other status adds a box when the customized type is 0, and otherwise
     * shows a message.
     */
    private void jumpToNext() {
        // 是否是VIP
        boolean isVip = CustomPreferences.getUserInfo().getVipStatus()
                .equals("7");

        if (!isVip) { // 提示开通VIP
            Intent intent = new Intent(getContext(), HpayActivity.class);
            startActivity(intent);
        } else {
            // Tapping before the status arrives only starts another fetch; the user has to tap
            // again once it has loaded.
            if (mData == null) { // 用户状态数据尚未获取
                loadZtData();
                return;
            }
            if (mData.getQuestionnaireStatus() == 0) { // 没有填写过问卷
                jumpToWebView("/questionnaire/1.html?userSource=3");
            } else { // 已经填写过问卷
                if (mData.getStatus() == 0 || mData.getStatus() == 5) {
                    if (mAdapter.getItemCount() >= 5) {// 已添加五个商品
                        jumpToWebView("/questionnaire/remainder.html?userSource=3");
                    } else { // 未添加五个商品
                        if (mData.getBoxNum() == 0) {
                            jumpToWebView("/questionnaire/remainder.html?userSource=3");
                        } else {
                            jumpToWebView("/questionnaire/supplement.html?userSource=3");
                        }
                    }
                } else {
                    if (mData.getCustomizedType() == 0) {
                        addBox(mData.getDepositId());
                    } else {
                        mDialog.showMsgDialog("", "有盒子进行中");
                    }
                }
            }
        }
    }

    /**
     * The path already carries a query string, so "&" and the user id are appended after it, and a
     * fixed host goes in front; isCheck is passed as true.
     */
    private void jumpToWebView(String url) {
        Intent intent = new Intent(this, AndActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(
                "url",
                "http://admin.shop.example"
                        + url
                        + "&"
                        + CustomPreferences.getUserInfo().getId());
        bundle.putBoolean("isCheck", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Failure and token failure are ignored, so the list stays empty and next stays disabled.
     */
    private void loadData() {
        RequestApi.boxList(1, new RequestApi.ResponseMoldel<BoxList>() {
            @Override
            public void onTokenFail() {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(BoxList data) {
                mAdapter.setData(data.getList());
                nextBtn.setClickEnabled(mAdapter.getItemCount() > 0);
            }
        });
    }

    @Override
    public void onRemove(final BoxList.Box box, final int position) {
        mDialog.showConfirmDialog(null, "确认删除所选商品吗？", new Runnable() {
            @Override
            public void run() {
                RequestApi.removeBox(box.getBoxCartId(),
                        new RequestApi.ResponseMoldel<String>() {
                            @Override
                            public void onTokenFail() {
                                mDialog.showTokenFailDialog();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                            }

                            @Override
                            public void onSuccess(String data) {
                                mToast.showMessage(R.string.delete_ok,
                                        Toast.LENGTH_SHORT);
                                mAdapter.removeItem(position);
                            }
                        });
            }
        });
    }

    /**
     * 获取用户状态数据
     */
    private void loadZtData() {
        // With no stored user, no request is made and mData stays null. A failure closes any
        // dialog and shows the server message.
        UserInfoModel userinfo = CustomPreferences.getUserInfo();
        if (userinfo != null) {
            String id = CustomPreferences.getUserInfo().getId();
            RequestApi.xZTs(id, new RequestApi.ResponseMoldel<ZTModel>() {
                @Override
                public void onSuccess(ZTModel data) {
                    mData = data;
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    mDialog.closeDialog();
                    mToast.showMessage(errorMsg, 1000);
                }

                @Override
                public void onTokenFail() {
                    mDialog.showTokenFailDialog();
                }
            });
        }
    }

    /**
     * Success opens AddBoxSuccessActivity; failure shows nothing.
     */
    private void addBox(String depositId) {
        RequestApi.addBox(depositId, new RequestApi.ResponseMoldel<String>() {
            @Override
            public void onTokenFail() {
                mDialog.showTokenFailDialog();
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onSuccess(String data) {
                Intent intent = new Intent(BoxActivity.this, AddBoxSuccessActivity.class);
                startActivity(intent);
            }
        });
    }
}
