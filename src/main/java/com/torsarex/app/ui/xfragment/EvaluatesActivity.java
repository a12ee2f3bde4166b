/*
 * Lets the user rate and tag each product in a send-back request, then submits the request. The
 * address id and product list come from the intent extras; the steward's profile and the tag
 * choices are loaded over the network when the views are set up. Clicking a product in the
 * horizontal list makes it current (its index is held in aa), and tag clicks are written onto that
 * product. The star rating is kept as a whole number. The send-back button builds per-product
 * lists from the products and posts them with the rating.
 */
package com.torsarex.app.ui.xfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.CustomPreferences;
import com.torsarex.app.RequestApi;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.xmodel.BqModel;
import com.torsarex.app.ui.BaseActivity;
import com.torsarex.app.ui.widgets.roundimage.RoundedImageView;
import com.torsarex.app.ui.xins.EvaluatesHAdapter;
import com.torsarex.app.ui.xins.EvaluatesVAdapter;
import com.torsarex.app.ui.xins.FullyGridLayoutManager;
import com.torsarex.app.ui.xins.FullyLinearLayoutManager;
import com.torsarex.app.ui.xmodel.GuanjiaModel;
import com.torsarex.app.ui.xmodel.HzyfModel;

import java.util.ArrayList;
import java.util.List;

/*
申请寄回中的评价管理
 */
public class EvaluatesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Products under review, read from the first element of the "SHIC" extra; the horizontal
     * adapter and the submit step both index into it.
     */
    List<HzyfModel.HzyfInfo> lists;
    private RoundedImageView pj_img;
    private TextView pj_name,pj_bh,pj_dpname,t_sqth,t_jxgm;
    private RecyclerView  hrecycleview,vrecycleview;
    private RatingBar ratingbarId;
    private EvaluatesHAdapter hadapter;
    private EvaluatesVAdapter vadapter;
    /**
     * Address id from the "QJID" extra; it is sent as the first argument of the send-back request.
     */
    private String dzid;
    /**
     * Rebuilt on each submit so that entry i holds the tag string of product i.
     */
    private ArrayList<String> jhbq=new ArrayList<String>();
    /**
     * Tag texts from the tag request; null until that request succeeds.
     */
    private List<String> bqs;
    /**
     * Star rating rounded to an int; stays 0 if the user never touches the bar.
     */
    private int fenshu ;
    private int   aa ;  //表示选中了哪个商品的标签
    private String  gjid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the activity's own intent extras rather than the passed bundle. If either read
        // throws, the exception is dropped and the field keeps its previous value, so lists can
        // stay null.
        Bundle  bundle =getIntent().getExtras();
        Log.e("获取长度","获取长度");
        try{
            dzid=bundle.getString("QJID");
            Log.e("获取地址id","获取地址id"+dzid);

            // The parcelable list's first element is cast to the product list itself, so the extra
            // is expected to wrap the list as element 0.
            lists = (List<HzyfModel.HzyfInfo>) bundle.getParcelableArrayList("SHIC").get(0);
        }catch (Exception e){

        }


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluates;
    }
    @Override
    protected void initViewsAndEvents() {
        pj_img=$(R.id.pj_img);
        pj_name=$(R.id.pj_name);
        pj_bh=$(R.id.pj_bh);
        pj_dpname=$(R.id.pj_dpname);
        ratingbarId=$(R.id.ratingbarId);
        hrecycleview=$(R.id.hrecycleview);
        vrecycleview=$(R.id.vrecycleview);
        t_sqth =$(R.id.t_sqth,this);
        t_jxgm=$(R.id.t_jxgm,this);


        t_sqth.setText("申请寄回");

        // Loads the current user's steward; on success its id is kept in gjid and its name and
        // picture fill the header.
        RequestApi.genGuanjia(CustomPreferences.getUserInfo().getId(), new RequestApi.ResponseMoldel<GuanjiaModel>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu","tokenFail");
            }
            @Override
            public void onSuccess(GuanjiaModel data) {
                gjid=data.getId();

                pj_name.setText(data.getUserName());
                Glide.with(mContext).load(data.getImageUrl()).fitCenter()
                        .error(R.drawable.ic_launcher)
                        .into(pj_img);

                Log.e("管家信息","管家信息成功");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("huifu",errorMsg);

            }
        });

        //标签
        RequestApi.genBiaoqian("1", new RequestApi.ResponseMoldel<BqModel>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu","tokenFail");
            }
            @Override
            public void onSuccess(BqModel data) {
                Log.e("标签信息","标签 信息"+data.getList().size());

                    bqs=new ArrayList<String>();
                    for (int i=0;i<data.getList().size();i++){
                        bqs.add(i,data.getList().get(i));

                    }
                if (bqs!=null){
                    vadapter=new EvaluatesVAdapter(bqs,EvaluatesActivity.this);
                    vrecycleview.setAdapter(vadapter);
                    vadapter.setOnItemClickLitener(new EvaluatesVAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, CheckBox CView, int position) {
                            //把选中的标签保存到当前选中的商品中
                            Log.e("选中的","获取选中的标签"+CView.getText().toString() );

                            // Appends the clicked tag and a ";" to whatever huoquAll() returns and
                            // stores that on the current product. For example, if it returns "A;"
                            // and "B" is clicked, the product gets "A;B;".
                            String selectedTags=vadapter.huoquAll()+CView.getText().toString()+";";
                            Log.e("获取 选中的值","获取选中的标签"+selectedTags );
                            lists.get(aa).setProductjhbq(selectedTags);
                        }
                    });

                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("huifu",errorMsg);

            }
        });




        //设置ratingbar的监听
        ratingbarId.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
            {
                Log.e("获取星星个数","获取星星个数"+rating);
                // Rounds the float rating. For example, 3.5 becomes 4 and 2.4 becomes 2.
                fenshu=Math.round(rating);

            }
        });





        //横向列表商品
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecycleview.setLayoutManager(linearLayoutManager);
        // The adapter is built from lists as read in getBundleExtras.
        hadapter=new  EvaluatesHAdapter(lists,this);
        hrecycleview.setAdapter(hadapter);

        hadapter.setOnItemClickLitener(new EvaluatesHAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageView textView, int position) {
                // Records which product the next tag clicks apply to.
                aa=position;

                pj_bh.setText("№   "+lists.get(position).getProductSort());
                pj_dpname.setText(lists.get(position).getProductName());

                // Clears the tag grid and reloads it with the full tag list when a new product is
                // chosen.
                vrecycleview.removeAllViews();
                if (vadapter!=null){
                vadapter.notifyDataSetChanged();
                if (bqs!=null){
                vadapter.SetList(bqs);
                }
                }

            }
        });


        //纵向列表是标签
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3);
        vrecycleview.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onClick(View v) {

        // t_jxgm closes the screen; t_sqth submits.
        switch (v.getId()){

            case  R.id.t_jxgm:
                finish();
                break;
            case R.id.t_sqth:
                huoqu();

                break;

        }
    }

    /**
     * Builds three lists of the same length, indexed by product, and posts them with the address
     * id and rating.
     */
    private void  huoqu(){
        Log.e("申请寄回接口","申请寄回接口111");

        //评价标签
        jhbq.clear();
        try{

            // A product with no tags gets "". For example, products with tags null and "x;" give
            // ["", "x;"].
            for (int i = 0; i < lists.size(); i++) {

                if (lists.get(i).getProductjhbq()!=null){
                    jhbq.add(i, lists.get(i).getProductjhbq());

                }else {
                    jhbq.add(i,"");
                }
            }

        }catch (Exception e){
            Log.e("获取信心出错","获取寄回评价出错");

        }






        //商品id
        ArrayList<String>listid = new ArrayList<String>();
        try{
         for (int i = 0; i < lists.size(); i++) {
            listid.add(i, lists.get(i).getProductId());
                   }

        }catch (Exception e){
            Log.e("获取id","获取id 出错"+e);

        }
        // One "0" storage id per product.
        ArrayList<String>newStorageId = new ArrayList<String>();
        try{
            for (int i = 0; i < lists.size(); i++) {
                newStorageId.add(i, "0");
            }

        }catch (Exception e){
            Log.e("获取id","获取id 出错"+e);

        }



        // The rating is sent as a string. On success the screen closes and a toast says the
        // request is waiting for courier pickup.
        RequestApi.genJhtxq(dzid,fenshu+"", listid,newStorageId,jhbq, new RequestApi.ResponseMoldel<Object>() {
            @Override
            public void onTokenFail() {
                Log.d("huifu","tokenFail");
            }
            @Override
            public void onSuccess(Object data) {
                Log.e("寄回标签成功","寄回标签成功");
                finish();
                mToast.showMessage("申请寄回成功,等待快递员取件", 1000);


                Log.e("管家信息","管家信息成功");

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Log.d("huifu",errorMsg);

            }
        });




    }


}
