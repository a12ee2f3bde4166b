/*
 * Collects a set of tags and a written reason for each product passed in under "SHIC" and submits
 * them as a refund request for the "QJID" id. A horizontal strip picks the current product, whose
 * position is held in aa; the text watcher and the tag grid both write into lists.get(aa), so each
 * product keeps its own answers. Tags load from genBiaoqian("2") and may arrive after the user
 * starts typing. huoqu turns lists into three index-aligned lists and calls genJhtxq, closing the
 * screen on success.
 */
package com.torsarex.app.ui.xfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.xmodel.BqModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xins.EvaluatesHAdapter;
import com.torsarex.app.ui.xins.EvaluatesVAdapter;
import com.torsarex.app.ui.xins.FullyGridLayoutManager;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.HzyfModel;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity implements View.OnClickListener{






	private TextView t_sqth, t_jxgm;
	private TextView pj_bh, pj_dpname;
	private RoundedImageView pj_img;
	private TextView pj_name;
	private RatingBar ratingbarId;
	private RecyclerView hrecycleview;
	private RecyclerView vrecycleview;
	private EditText edtkms;
	/**
	 * Products from the extras; the reason and tag setters change these entries in place, and
	 * huoqu reads them back.
	 */
	List<HzyfModel.HzyfInfo> lists;
	private EvaluatesVAdapter vadapter;
	private String xinxi = "";
	private int fenshu;
	private String dzid;
	/**
	 * Position of the selected product; it starts at 0, so edits made before any tap belong to the
	 * first product.
	 */
	private int aa;
	/**
	 * Filled only when the tag request succeeds; until then it is null.
	 */
	private List<String> bqs;
	private String gjid;

	@Override
	protected void getBundleExtras(Bundle extras) {
		Bundle bundle = getIntent().getExtras();
		Log.e("获取长度","获取长度");
		try {

			// Any exception in this block is swallowed, so dzid and lists keep null when the
			// extras are absent or malformed.
			dzid = bundle.getString("QJID");
			// the first element of "SHIC" is itself the product list
			lists = (List) bundle.getParcelableArrayList("SHIC").get(0);

		} catch (Exception e) {



		}
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_returns;
	}

	@Override
	protected void initViewsAndEvents() {


		pj_bh = $(R.id.pj_bh);
		pj_dpname = $(R.id.pj_dpname);
		ratingbarId = $(R.id.ratingbarId);
		hrecycleview = $(R.id.hrecycleview);
		vrecycleview = $(R.id.vrecycleview);
		edtkms = $(R.id.edtkms);

		t_sqth = $(R.id.t_sqth, this);
		t_jxgm = $(R.id.t_jxgm, this);
		t_sqth.setText("申请退款");


		edtkms.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Log.e("输入过程中执行该方法", "文字变化" + s);
			}
			//文字改变前
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				Log.e("输入前确认执行该方法", "开始输入" + s);
			}
			//文字改变后
			@Override
			public void afterTextChanged(Editable s) {
				//输入后的监听

				xinxi= s.toString();
				Log.e("输入结束执行该方法", "输入结束" + s);
				// Runs on every change, including the setText after a product switch.
				// Because aa is updated first, that call writes the newly selected product's own
				// stored reason back onto it.
				lists.get(aa).setProducttkly("" + xinxi);
				Log.e("获取 数量", xinxi + "获取数量-------------------" + aa);
			}
		});
		// Asks for tag list "2"; the grid adapter is built only inside this callback.
		RequestApi.genBiaoqian("2", new RequestApi.ResponseMoldel<BqModel>() {
			@Override
			public void onTokenFail() {
				Log.d("huifu", "tokenFail");
			}

			@Override
			public void onSuccess(BqModel data) {
				Log.e("标签信息", "标签 信息"+data.getList().size());
				bqs=new ArrayList<>();
				for (int i=0;i<data.getList().size();i++){
					// Inserting at index i while i equals the current size is the same as
					// appending, so bqs keeps the server's order.
					bqs.add(i,data.getList().get(i));
				}
				if (bqs != null) {
					vadapter = new EvaluatesVAdapter(bqs, RefundActivity.this);
					vrecycleview.setAdapter(vadapter);
					vadapter.setOnItemClickLitener(new EvaluatesVAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(View view, CheckBox CView, int position) {
							Log.e("选中的", "获取选中的标签" + CView.getText().toString());
							// Joins huoquAll() with the clicked box's text and no separator, for
							// example "AB" plus "C" gives "ABC", and replaces the current
							// product's tags with it.
							String selectedTags=vadapter.huoquAll()+CView.getText().toString();
							Log.e("获取 选中的值", "获取选中的标签" + selectedTags);

							lists.get(aa).setProductjhbq(selectedTags);

						}

					});
				}

			}

			@Override
			public void onFailure(int code, String errorMsg) {
				Log.d("huifu", errorMsg);

			}
		});

		// Horizontal strip for choosing a product; the tag grid below uses three columns.
		FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		hrecycleview.setLayoutManager(linearLayoutManager);
		EvaluatesHAdapter hadapter = new EvaluatesHAdapter(lists, RefundActivity.this);
		hrecycleview.setAdapter(hadapter);

		hadapter.setOnItemClickLitener(new EvaluatesHAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, ImageView textView, int position) {
				Log.e("获取 数量", xinxi + "获取数量" + aa);
				// aa must change before edtkms is refilled below, so the refill applies to the newly
				// selected product.
				aa = position;

				// For example productSort 3 shows "№   3".
				pj_bh.setText("№   " + lists.get(position).getProductSort());
				pj_dpname.setText(lists.get(position).getProductName());
				// Clears the grid and reloads the tag list; the null check covers a tap that comes
				// before the tag request has answered.
				vrecycleview.removeAllViews();
				if (vadapter != null) {
					vadapter.notifyDataSetChanged();
					vadapter.SetList(bqs);
				}

				Log.e("获取第几个", xinxi + "获取第几个+" + position);
				edtkms.setText(lists.get(position).getProducttkly());


			}
		});


		FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3);

		vrecycleview.setLayoutManager(gridLayoutManager);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.t_jxgm:
				finish();
				break;
			case R.id.t_sqth:
				huoqu();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds three lists with one entry per product at the same index, so genJhtxq can pair them
	 * by position.
	 */
	private void huoqu() {
		ArrayList<String> ids = new ArrayList<>();
		try {
			for (int i = 0; i < lists.size(); i++) {

					ids.add(i, lists.get(i).getProductId());

			}
		}catch (Exception e){
			Log.e("ces ","测试"+e);
		}

		ArrayList<String> newStorageId = new ArrayList<>();
		try {
			for (int i = 0; i < lists.size(); i++) {


					// Every product gets "0" in this list.
					newStorageId.add(i, "0");



			}
		}catch (Exception e){
			Log.e("获取id","获取id 出错"+e);
		}

		ArrayList<String> jhbq = new ArrayList<>();
		Log.e("申请寄回接口","申请寄回接口111");
		try {
			for (int i = 0; i < lists.size(); i++) {
				// A product with neither tags nor reason sends "", while a null half is read as
				// "", so tags "AB" with reason null send "AB" and tags null with reason "torn"
				// send "torn".
				if ((lists.get(i).getProductjhbq() == null)&&(lists.get(i).getProducttkly() == null)) {
					jhbq.add(i, "");
				} else {
					String tags = lists.get(i).getProductjhbq() == null ? "" : lists.get(i).getProductjhbq();
					String reason = lists.get(i).getProducttkly() == null ? "" : lists.get(i).getProducttkly();
					jhbq.add(i, tags + reason);
				}          }
		}catch (Exception e){
			Log.e("获取信心出错","获取寄回评价出错");
		}




		// dzid comes from the "QJID" extra; the second argument is always an empty string.
		RequestApi.genJhtxq(dzid, "", ids, newStorageId, jhbq, new RequestApi.ResponseMoldel<Object>() {
			@Override
			public void onTokenFail() {
				Log.d("huifu", "tokenFail");
			}

			@Override
			public void onSuccess(Object data) {
				Log.e("寄回标签成功", "寄回标签成功");

				mToast.showMessage("申请退款成功,请耐心等待快递员取件",1000);
				// Closes the screen only after the server accepts the request; a failure only
				// logs, and the user stays here with the entered answers.
				finish();
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				Log.d("huifu", errorMsg);
			}
		});
	}
}
