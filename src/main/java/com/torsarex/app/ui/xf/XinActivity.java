/*
 * Shows the items handed over by actionStart through the static shop field, with their count and
 * price total, and passes the same list on to order confirmation. onCreate builds a XinAdapter
 * over shop and fills the count and total labels. onResume registers a SubClickListener so that
 * removing a row updates both labels. actionStart must run before the activity is created. Because
 * the adapter holds the caller's list reference, rows removed here are removed from the caller's
 * list as well.
 */
package com.torsarex.app.ui.xf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.widgets.MyListView;
import com.torsarex.app.ui.xins.XinModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class XinActivity extends Activity implements View.OnClickListener{
    private TextView  goto_buy;
    private ArrayList<XinModel> xx;
    private XinAdapter xinAdapter;
    private MyListView mylist;
    /**
     * Static so actionStart can pass the list without putting it in the Intent; it keeps the last
     * list passed until another call replaces it.
     */
    private static List<HzyfModel.HzyfInfo> shop;
    int itemCount;
    private TextView  scsl,allprice;
    public static void actionStart(Context context, List<HzyfModel.HzyfInfo> shops) {
        shop=shops;
        Intent intent = new Intent(context, XinActivity.class);
        context.startActivity(intent);
    }
    private ImageView dianji;
    private View vie;
    private String[] productIds = {"1","2","3"};
    private String[] productNames = {"大衬衣","小衬衣","中衬衣"};
    private String[] productPrices = {"888元","666元","899元"};
    private String[] productQuantities = {"6","6","6"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin);

        goto_buy = (TextView) findViewById(R.id.goto_buy);
        vie = (View) findViewById(R.id.vie);
        scsl = (TextView) findViewById(R.id.sc_shuliang);
        goto_buy.setOnClickListener(this);
        dianji = (ImageView) findViewById(R.id.dianji);
        dianji.setOnClickListener(this);
        mylist = (MyListView) findViewById(R.id.mylist);
        allprice = (TextView) findViewById(R.id.fangna_allprice);
        // If shop is null, size() throws and the catch leaves the list and labels unset;
        // xinAdapter then stays null, and onResume's try block skips its work too.
        try {

            scsl.setText(shop.size() + "");
            xinAdapter = new XinAdapter(shop,this);
            mylist.setAdapter(xinAdapter);
            Log.e("获取价格","获取截个"+xinAdapter.getTotalPrice());
            // The first total is the plain double text, for example 888.0. Later updates from the
            // listener use the formatted form with ¥ and CNY.
            allprice.setText(xinAdapter.getTotalPrice() + "");
        } catch (Exception e) {

        }

        vie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    protected void onRestart() {
        super.onRestart();

    }
    @Override
    public void onResume() {
        super.onResume();

        try {

            xinAdapter.notifyDataSetChanged();
            // The listener is set again on every resume and replaces the previous one. onCreate
            // has run by then, so xinAdapter exists whenever shop was set.
            xinAdapter.setsubClickListener(new SubClickListener() {
                @Override
                public void OntopicClickListener(View v, int position) {
                    try {
                        // The value received is the count recorded when rows were last bound,
                        // minus one, so removing one of three rows sets the label to 2.
                        scsl.setText(position + "");
                        allprice.setText(" ¥ " + StringUtils.jiadh(CommonUtils.formatDouble(xinAdapter.getTotalPrice()) + "  CNY "));
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_buy:
                toOrderCommit() ;
                break;

        }
    }

    public void toOrderCommit() {
        StringBuffer b = new StringBuffer();

        boolean isWraming = false;
        // 可以进行下单支付
        Log.e("判断库存","去结算2222" + isWraming);

        // The current shop list, shortened by any removals, goes to ConfirmOrderActivitys with
        // false, and then this screen closes.
        ConfirmOrderActivitys.getInstance().actionStarts(this,shop,false);
        finish();
    }

  public   interface  SubClickListener{
        void  OntopicClickListener(View  v, int  position);




    }
    public  class   XinAdapter  extends BaseAdapter{

        private List<XinModel> list;
        private Activity  context;
        private List<HzyfModel.HzyfInfo> shop ;
        private  SubClickListener subClickListener;
        public XinAdapter(List<HzyfModel.HzyfInfo> shop,Activity  context) {
            this.shop=shop;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Counts come straight from the shared shop list, so removals show up after
            // notifyDataSetChanged.
            return shop.size();
        }

        @Override
        public Object getItem(int position) {
            return shop.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflating with a null parent drops the root's layout params. A recycled row
                // reuses the ViewHolder kept in its tag.
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_xin, null);
                viewHolder = new ViewHolder();
                viewHolder.scname = (TextView) convertView.findViewById(R.id.sc_name);
                viewHolder.scyichu = (ImageView) convertView.findViewById(R.id.sc_yichu);
                viewHolder.scprice = (TextView) convertView.findViewById(R.id.scprice);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            try {
                // itemCount records the list size each time a row is bound, and the remove handler
                // reads it to report the new count.
                XinActivity.this.itemCount = shop.size();

                final HzyfModel.HzyfInfo jiegoumData = shop.get(position);
                viewHolder.scname.setText(jiegoumData.getProductName());
                viewHolder.scprice.setText(jiegoumData.getProductPrice() + "");
                viewHolder.scyichu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position is captured when the row was bound, so the click removes the
                        // entry at that index of the shared list.
                        shop.remove(position);
                        xinAdapter.notifyDataSetChanged();

                        // The listener is called only when one is set and at least one item was
                        // counted.
                        if (subClickListener != null && itemCount >= 1) {
                            subClickListener.OntopicClickListener(v, itemCount-1);
                        }
                    }
                });
            }catch (Exception e){

            }

            return convertView;
        }

        class ViewHolder {
           TextView scname, scprice;
            ImageView scyichu;


        }

        public double getTotalPrice() {
            double sum = 0;
            for (HzyfModel.HzyfInfo info : shop) {
                // Each price goes through Double.valueOf and is added to the sum, so prices 888
                // and 666 give 1554.0.
                double price = Double.valueOf(info.getProductPrice());
                sum += price;
                Log.e("计算价格","计算价格"+sum);
            }
            return sum;
        }

        public void setsubClickListener(SubClickListener topicClickListener) {
            this.subClickListener = topicClickListener;
        }
    }
}
