/*
 * Lets the user request an exchange for the items of one order: each item gets a replacement size
 * and an optional reason, and then all items are sent in one request. The item list and the order
 * id come from the intent. The selected index aa ties the screen together, because the reason
 * watcher, the size picker and the size fetch in chicun all read or write lists.get(aa). Tapping
 * an item moves aa and fetches its sizes again, and the picker opens only after that fetch has
 * filled listsize and listId. Submitting through huoqu needs a size id on every item, builds three
 * index-aligned lists, posts them, and closes the screen on success.
 */
package com.torsarex.app.ui.xfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.xmodel.CMInfo;
import com.torsarex.app.model.xmodel.CmModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xins.EvaluatesHAdapter;
import com.torsarex.app.ui.xins.EvaluatesVAdapter;
import com.torsarex.app.ui.xins.FullyGridLayoutManager;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.HzyfModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView hrecycleview, vrecycleview;
    private RoundedImageView pj_img;
    private TextView pj_name, pj_bh, pj_dpname, hh_dqcm, t_ccxz;
    private RatingBar ratingbarId;
    private LinearLayout ccxz;
    private EvaluatesVAdapter vadapter;
    private EditText edtkms;
    private TextView t_sqth, t_jxgm;
    private List<String> bqs;
    /**
     * Index into lists of the item being edited; it starts at 0 and changes only when an item in
     * the horizontal strip is tapped.
     */
    private int aa = 0;
    /**
     * listsize and listId are parallel arrays filled by chicun's reply, so the same index gives a
     * size label and its id. They are null while a fetch is pending or when the reply had no
     * sizes.
     */
    private String[] listsize = null;
    private String[] listId = null;
    private String xzid, gjid;
    /**
     * Filled in getBundleExtras and shared with the horizontal adapter; every per-item choice made
     * on this screen is stored on these entries.
     */
    List<HzyfModel.HzyfInfo> lists;
    private String dzid;
    /**
     * Last text typed as the exchange reason; it is only read for logging.
     */
    private String xinxi = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the activity intent's extras directly; an exception here is caught and ignored,
        // which leaves dzid or lists unset.
        Bundle bundle = getIntent().getExtras();
        Log.e("获取长度", "获取长度");
        try {
            dzid = bundle.getString("QJID");
            // The first element of the "SHIC" parcelable list is itself the item list, cast
            // without a type check.
            lists = (List) bundle.getParcelableArrayList("SHIC").get(0);
        }catch (Exception e){}

    }

    private int fenshu;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change;
    }

    @Override
    protected void initViewsAndEvents() {
        pj_bh = $(R.id.pj_bh);
        pj_dpname = $(R.id.pj_dpname);
        ratingbarId = $(R.id.ratingbarId);
        hrecycleview = $(R.id.hrecycleview);
        vrecycleview = $(R.id.vrecycleview);
        edtkms = $(R.id.edtkms);
        hh_dqcm = $(R.id.hh_dqcm);
        t_ccxz = $(R.id.t_ccxz);
        t_sqth = $(R.id.t_sqth, this);
        t_jxgm = $(R.id.t_jxgm, this);
        ccxz = $(R.id.ccxz, this);
        t_sqth.setText("申请换货");
        // Starts the size fetch for the first item (aa is 0), so lists must already hold at least
        // one entry.
        chicun();
        hh_dqcm.setText("换尺码");
        edtkms.setHint("填写换货理由");
        edtkms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the reason into the item at aa on every edit, including the setText made
                // when another item is tapped.
                xinxi = s.toString();
                Log.e("输入结束执行该方法", "输入结束" + s);
                lists.get(aa).setProducttkly("" + xinxi);
                Log.e("获取 数量", xinxi + "获取数量-------------------" + aa);
            }

        });
        // Fixed reason tags shown in the three-column grid below the items.
        bqs = new ArrayList<>();
        bqs.add("尺码不合适");
        bqs.add("款式不满意");
        bqs.add("材质不喜欢");
        bqs.add("价格不满意");
        bqs.add("颜色不喜欢");
        bqs.add("品质不满意");
        bqs.add("已有类似款式");
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecycleview.setLayoutManager(linearLayoutManager);
        final EvaluatesHAdapter hadapter = new EvaluatesHAdapter(lists, this);
        hrecycleview.setAdapter(hadapter);
        // Switching items updates aa first, then starts the size fetch, then refreshes the labels,
        // the tag grid and the reason box for the new item.
        hadapter.setOnItemClickLitener(new EvaluatesHAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageView item, int position) {

                Log.e("获取 数量", xinxi + "获取数量" + aa);
                // Must be set before chicun runs, because chicun captures aa to drop replies for
                // an item that is no longer selected.
                aa = position;

                chicun();
                pj_bh.setText("№   " + lists.get(position).getProductSort());
                pj_dpname.setText(lists.get(position).getProductName());
                // Clears the grid's child views and hands the tag list back to the adapter, so
                // tags ticked for the previous item are not shown again.
                vrecycleview.removeAllViews();
                vadapter.notifyDataSetChanged();
                vadapter.SetList(bqs);
                Log.e("获取第几个", xinxi + "获取第几个+" + position);
                hh_dqcm.setText("尺码大小");
                // Runs after aa has moved to position and shows the reason already stored on the newly
                // chosen item, so the watcher writes that same reason back.
                edtkms.setText(lists.get(position).getProducttkly());
                t_ccxz.setText("请选择");
            }
        });

        //GridLayoutManager第二个参数表示Grid一行有多少列
        final FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3);
        vrecycleview.setLayoutManager(gridLayoutManager);
        // vadapter is assigned here, after the item-click listener that uses it; that listener
        // runs only on a tap, by which time vadapter is set.
        vadapter = new EvaluatesVAdapter(bqs, this);
        vrecycleview.setAdapter(vadapter);
        vadapter.setOnItemClickLitener(new EvaluatesVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CheckBox item, int position) {
                Log.e("选中的", "获取选中的标签" + item.getText().toString());
                // Joins the labels returned by huoquAll with the tapped label and a trailing
                // semicolon; for example "尺码不合适;" plus "款式不满意" gives "尺码不合适;款式不满意;".
                String selectedTags = vadapter.huoquAll() + item.getText().toString() + ";";
                Log.e("获取 选中的值", "获取选中的标签" + selectedTags);
            }
        });
        for (int i = 0; i < lists.size(); i++) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ccxz:
                // listsize is null until chicun's reply for the current item arrives, or when that
                // reply had no sizes; in both cases the toast suggests a refund.
                if (listsize != null) {
                    View outerView = LayoutInflater.from(mContext).inflate(R.layout.wheel_view, null);
                    Wheels wheelView = (Wheels) outerView.findViewById(R.id.wheel_view_wv);
                    wheelView.setOffset(1);
                    wheelView.setItems(Arrays.asList(listsize));
                    wheelView.setSeletion(0);
                    // Preselects the first size for display, but producthhcc stays unset until
                    // onSelected runs or 确定 is pressed.
                    sizeIndex = 0;
                    // Records the first size's id and label as the default choice for the item at
                    // aa.
                    xzid = listId[0];
                    lists.get(aa).setHhcm(listsize[0]);
                    wheelView.setOnWheelViewListener(new Wheels.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            Log.e("选哪种", "选择的低级个 " + selectedIndex + ", item: " + item);

                            t_ccxz.setText(item);
                            // Maps the wheel index to an array index. selectedIndex 3 gives sizeIndex 2,
                            // while 0 and 1 both give 0.
                            if (selectedIndex > 1) {
                                sizeIndex = selectedIndex - 1;
                            } else {
                                sizeIndex = 0;
                            }

                            try {
                                xzid = listId[sizeIndex];
                                // This call and 确定 set producthhcc, and huoqu requires it on
                                // every item.
                                lists.get(aa).setProducthhcc(xzid);
                                lists.get(aa).setHhcm(listsize[sizeIndex]);
                            } catch (Exception e) {
                                Log.e("错误信息", "错误信息: " + e);
                            }
                        }
                    });
                    // 确定 saves the entry at sizeIndex, so confirming without moving the wheel
                    // saves the first size and its id.
                    new AlertDialog.Builder(mContext).setView(outerView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // An index or null error while saving is caught and ignored, leaving
                            // the item's previous values as they were.
                            try {
                                t_ccxz.setText(listsize[sizeIndex]);
                                lists.get(aa).setHhcm(listsize[sizeIndex]);
                                lists.get(aa).setProducthhcc(listId[sizeIndex]);
                            } catch (Exception e) {
                            }

                        }
                    }).show();
                } else {
                    mToast.showMessage("该商品没有库存了,请选择退款", 1000);
                }

                break;
            // Submits the exchange for all items.
            case R.id.t_sqth:
                huoqu();
                break;
            // Closes the screen without sending anything.
            case R.id.t_jxgm:
                finish();
                break;
        }
    }

    /**
     * Index into listsize and listId of the wheel's current choice; it is reset to 0 each time the
     * picker opens.
     */
    int sizeIndex = 0;

    /**
     * Fetches sizes for the item at aa asynchronously. listsize and listId stay null until the
     * reply for that item arrives.
     */
    private void chicun() {

        // Clearing both arrays first makes the size button refuse to open until this item's reply
        // arrives.
        listsize = null;
        listId = null;
        // Captures the item index so a late reply can be matched to the item it was requested for.
        final int forItem = aa;
        String ids = "" + lists.get(aa).getProductId();
        RequestApi.genSPCM(ids, new RequestApi.ResponseMoldel<CMInfo>() {

            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");
            }

            @Override
            public void onSuccess(CMInfo data) {
                // Ignores replies for an item the user has already left; without this check, one
                // item's sizes could end up on another item.
                if (forItem != aa) {
                    return;
                }
                listsize = null;
                listId = null;
                if (data.getList().size() > 0) {
                    listsize = new String[data.getList().size()];
                    for (int i = 0; i < data.getList().size(); i++) {
                        // Entries with a null size or null size id leave a null slot, so listsize
                        // and listId keep the reply's length and stay aligned.
                        if (((CmModel) data.getList().get(i)).getSize() != null) {
                            listsize[i] = ((CmModel) data.getList().get(i)).getSize();
                        }
                    }
                    listId = new String[data.getList().size()];
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (((CmModel) data.getList().get(i)).getSizeId() != null) {
                            listId[i] = ((CmModel) data.getList().get(i)).getSizeId();
                        }
                    }
                    Log.e("获取尺码", "获取尺码" + data);

                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("huifu", errorMsg);
            }
        });
    }

    /**
     * Builds three lists that follow the order of lists: the new size ids, the product ids and the
     * reasons. It then sends them with the order id.
     */
    private void huoqu() {


        ArrayList<String> newStorageId = new ArrayList<>();

        // Stops at the first item without a size id and names it with a 1-based number; for
        // example, a missing size on index 1 shows "请选择第2件衣服需要换货尺码" and nothing is sent.
        for (int h = 0; h < lists.size(); h++) {
            if (lists.get(h).getProducthhcc() != null) {
                newStorageId.add(h, lists.get(h).getProducthhcc());
            } else {
                mToast.showMessage("请选择第" + (h + 1) + "件衣服需要换货尺码", 1000);
                return;
            }

        }


        for (int i = 0; i < lists.size(); i++) {

        }


        ArrayList<String> ids = new ArrayList<>();
        try {
            for (int i = 0; i < lists.size(); i++) {
                ids.add(i, lists.get(i).getProductId());
            }
        } catch (Exception e) {
            Log.e("换货成功", "换货页面失败" + e);
        }
        // A null reason is sent as an empty string, so jhbq has exactly one entry per item.
        ArrayList<String> jhbq = new ArrayList<>();
        try {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getProducttkly() != null) {
                    jhbq.add(i, lists.get(i).getProducttkly());
                } else {
                    jhbq.add(i, "");
                }
            }
        } catch (Exception e) {
            mToast.showMessage("请查看尺码和理由", 1000);
        }

        // Sends dzid, an empty second argument and the three aligned lists; on success the screen
        // finishes and a pickup message is shown.
        RequestApi.genJhtxq(dzid, "", ids, newStorageId, jhbq, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu", "tokenFail");
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("寄回标签成功", "寄回标签成功");
                finish();
                mToast.showMessage("申请换货成功,等待快递员取件", 1000);
                Log.e("管家信息", "管家信息成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("huifu", errorMsg);
            }
        });
    }

}
