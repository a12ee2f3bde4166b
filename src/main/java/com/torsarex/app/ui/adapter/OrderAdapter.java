/*
 * Binds each UserOrderContent into a MyOrderViewHolder row: the order number, a status label with
 * the action buttons that status allows, the item count, a nested product grid, the date and the
 * price. onCreateViewHolder inflates one of two layouts, chosen by getItemViewType, and
 * onBindViewHolder then fills it. Button taps go to an optional OnMyOrderListener, while taps on
 * the row or on any grid cell open MyOrderDetailsActivity for that order. Grid adapters are looked
 * up in, and stored into, adapterMap. The expand and collapse toggles write the single
 * expandedState field, which every row shares.
 */
package com.torsarex.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.ui.activity.MyOrderDetailsActivity;
import com.torsarex.app.utils.CommonUtils;
import com.torsarex.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单列表适配器
 * 
 */
public class OrderAdapter extends BaseAdapter<UserOrderContent, MyOrderViewHolder> {

	private ArrayList<String> bb;
	OnMyOrderListener onListener;
	/**
	 * Holds whichever row view onCreateViewHolder inflated last. Each holder keeps its own
	 * reference, so this field is overwritten on every creation.
	 */
	private View view;
	/** 扩展控制 */
	private int expandedState = 0;
	private int[] itemFlags = new int[getList().size()];

	public OrderAdapter(Context mContext) {
		super(mContext);
	}

	public void setOnListener(OnMyOrderListener onListener) {
		this.onListener = onListener;
	}

	@Override
	public void onBindViewHolder(final MyOrderViewHolder holder,
			final int position) {
		Log.e("订单", "订单列表的长度"+ this.getList().size());
		final UserOrderContent model = getList().get(position);
		holder.textOrderNumber.setText(model.getOrderNo());

		// Rows are recycled, so every action view is hidden first and the status switch re-shows
		// only those that apply. Without this, a reused row could keep a previous order's buttons.
		holder.textDelete.setVisibility(View.GONE);
		holder.textCancel.setVisibility(View.GONE);
		holder.textPay.setVisibility(View.GONE);
		holder.textShouhuo.setVisibility(View.GONE);
		holder.zzxs.setVisibility(View.GONE);

		String statusStr = "";
		Log.e("订单状态", "订单状态"+ model.getStatus());
		// Status codes map as follows: 0 shows cancel and pay, 1 shows the "已付款" note, 2 shows the
		// receive button, 3 shows delete and 4 shows the cancelled note. Any other code leaves the
		// label empty and all actions hidden.
		switch (Integer.valueOf(model.getStatus())) {
		case 0: // 待付款
			statusStr = "待付款";
			holder.textCancel.setVisibility(View.VISIBLE);
			holder.textPay.setVisibility(View.VISIBLE);
			holder.zzxs.setVisibility(View.GONE);
			break;
		case 1: // 待发货
			statusStr = "待发货 ";
			holder.zzxs.setText("已付款");
			holder.zzxs.setVisibility(View.VISIBLE);
			break;
		case 2: // 待收货
			statusStr = "待收货 ";
			holder.textShouhuo.setVisibility(View.VISIBLE);
			break;
		case 3: // 已完成
			statusStr = "已完成";
			holder.textDelete.setVisibility(View.VISIBLE);
			break;
		case 4: // 已取消
			holder.zzxs.setText("订单已取消");
			holder.zzxs.setVisibility(View.VISIBLE);
			statusStr = "已取消";
			holder.textCancel.setVisibility(View.GONE);
			holder.textPay.setVisibility(View.GONE);
			break;
		}

		holder.textStatus.setText(statusStr);
		holder.liuyan.setText("留言 ："+model.getMark());
		holder.gongji.setText("共"+model.getUserOrderDetailList().size()+"件");   
		
		// A one-item order gets neither toggle. With two or more items, only the expand toggle
		// starts visible, whatever expandedState currently holds.
		if(model.getUserOrderDetailList().size() ==1){
			holder.zhanxian.setVisibility(View.GONE);
			holder.shouqi.setVisibility(View.GONE);
		}else{
		   holder.zhanxian.setVisibility(View.VISIBLE);
		   holder.shouqi.setVisibility(View.GONE);
		}
		
		      Log.e("订单信心", "订-----------------------------单信息"+model.getUserOrderDetailList().toString());
		      
			  // When the lookup yields no adapter, a new UserOrderProductsListAdapter is built and
			  // given the whole detail list before it is attached to the grid. It is registered in
			  // adapterMap once per detail item, under that item's image value.
			  UserOrderProductsListAdapter adapter =  adapterMap.get(model.getUserOrderDetailList());
				Log.e("订单0000","订单0000"+adapter);
				if(adapter==null){
					if(model.getUserOrderDetailList() != null){
						adapter = new UserOrderProductsListAdapter(mContext,true);
						for(int i=0;i<model.getUserOrderDetailList().size();i++){
						adapterMap.put(String.valueOf(model.getUserOrderDetailList().get(i).getImg()), adapter);
						Log.e("订单列表","列表增加"+i+"+++++++++++++++++"+model.getUserOrderDetailList().get(i).getImg());
						}
						Log.e("订单","3.3月订单"+model.getUserOrderDetailList());  
						adapter.setList(model.getUserOrderDetailList());
						}	
				}
				holder.gridview.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			    
		
		// Expanding sets the shared expandedState to 1, swaps the toggles so that only collapse
		// shows, and re-attaches a grid adapter. A newly built adapter receives expandedState 1 in
		// its constructor.
		holder.zhanxian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				expandedState = 1;
				if (expandedState == 0) {

					holder.zhanxian.setVisibility(View.VISIBLE);
					holder.shouqi.setVisibility(View.GONE);
				} else if (expandedState == 1) {

					holder.zhanxian.setVisibility(View.GONE);
					holder.shouqi.setVisibility(View.VISIBLE);
				} else {
					holder.zhanxian.setVisibility(View.VISIBLE);
					holder.shouqi.setVisibility(View.GONE);
				}
				 
				
				UserOrderProductsListAdapter adapter =  adapterMap.get(model.getUserOrderDetailList());
				Log.e("订单0000111111","订单0000"+adapter);
				if(adapter==null){
					if(model.getUserOrderDetailList() != null){
						adapter = new UserOrderProductsListAdapter(mContext,true,expandedState); 
						for(int i=0;i<model.getUserOrderDetailList().size();i++){
						adapterMap.put(String.valueOf(model.getUserOrderDetailList().get(i).getImg()), adapter);
						Log.e("订单列表","列表增加"+i+"+++++++++++++++++"+model.getUserOrderDetailList().get(i).getImg());
						}
						Log.e("订单","3.3月订单"+model.getUserOrderDetailList());   
						adapter.setList(model.getUserOrderDetailList());
						}	
				}
				holder.gridview.setAdapter(adapter); 
				adapter.notifyDataSetChanged();
			}
			
		});
		
		// Collapsing mirrors the expand handler with expandedState 0, so only the expand toggle
		// shows again.
		holder.shouqi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				expandedState = 0;
			    if(expandedState == 0){
			    	
			    	holder.zhanxian.setVisibility(View.VISIBLE);
			    	holder.shouqi.setVisibility(View.GONE);
			    }else if(expandedState==1){
			    	
			    	holder.zhanxian.setVisibility(View.GONE);
			    	holder.shouqi.setVisibility(View.VISIBLE);
			    }else{
			    	holder.zhanxian.setVisibility(View.VISIBLE);
			    	holder.shouqi.setVisibility(View.GONE);
			    }
				
				UserOrderProductsListAdapter adapter =  adapterMap.get(model.getUserOrderDetailList());
				Log.e("订单000022222","订单0000"+adapter);
				if(adapter==null){
					if(model.getUserOrderDetailList() != null){
						adapter = new UserOrderProductsListAdapter(mContext,true,expandedState);
						for(int i=0;i<model.getUserOrderDetailList().size();i++){
						adapterMap.put(String.valueOf(model.getUserOrderDetailList().get(i).getImg()), adapter);
						Log.e("订单列表","列表增加"+i+"+++++++++++++++++"+model.getUserOrderDetailList().get(i).getImg());
						}
						Log.e("订单","3.3月订单"+model.getUserOrderDetailList());  
						adapter.setList(model.getUserOrderDetailList());
						}	
				}
				holder.gridview.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			    
			}
		});
		
		String createOn = model.getCreatedOn();
		// Dashes become slashes and everything from the last colon on is dropped, so "YYYY-MM-DD
		// hh:mm:ss" shows as "YYYY/MM/DD hh:mm". A value with no colon gives index -1, and
		// substring then throws StringIndexOutOfBoundsException.
		String createOnString = createOn.replace('-', '/');
		int index = createOnString.lastIndexOf(":");
		holder.date.setText(createOnString.substring(0, index));
		// The payment price string is parsed with Double.valueOf, so a non-numeric value throws
		// NumberFormatException. The same paymentPrice feeds both this total and the service-fee
		// line below.
		holder.heji_price.setText("合计：¥ "+StringUtils.jiadh(""+CommonUtils.formatDouble(Double.valueOf(model.getPaymentPrice()))));
		holder.h_price.setText("服务费：¥ "+StringUtils.jiadh(""+CommonUtils.formatDouble(Double.valueOf(model.getPaymentPrice()))));
		holder.h_time.setText(createOnString.substring(0, index));
		// One listener serves all four action buttons and dispatches on the clicked view id. Taps
		// are ignored while no OnMyOrderListener has been set.
		View.OnClickListener onClick = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onListener != null){
					switch(view.getId())
					{
					case R.id.textCancel:
						onListener.onCancel(model);
						break;
					case R.id.textDelete:
						onListener.onDelete(model);
						break;
					case R.id.textPay:
						onListener.onPay(model);
						break;
					case R.id.textShouhuo:
						onListener.onShouhuo(model);
						break;
					}
				}
			}
		}; 
		holder.textDelete.setOnClickListener(onClick);
		holder.textCancel.setOnClickListener(onClick);
		holder.textPay.setOnClickListener(onClick);
		holder.textShouhuo.setOnClickListener(onClick);
		
		
		// Any exception thrown while registering the two navigation listeners is caught and only
		// logged, leaving the rest of the row bound.
		try{
		    holder.cc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.e("点击订单", "点击订单 跳转支付");
					Log.e("点击跳转","跳转Model++"+model.toString());
					MyOrderDetailsActivity.actionStart(mContext,model);
				}
				
			 });
			// Every grid cell opens the details of the whole order, not of the tapped product.
			holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					 MyOrderDetailsActivity.actionStart(mContext,model);
					 Log.e("订单详情信息","订单详情信息"+model.toString());
				}
			});
			
			}catch(Exception e){
				Log.e("跳转失败","跳转失败"+e);
			}
		
	}

	/**
	 * Cache shared by all rows for the adapter's lifetime; nothing in this class removes entries.
	 */
	Map<String, UserOrderProductsListAdapter> adapterMap = new HashMap<String, UserOrderProductsListAdapter>();
	
	@Override
	public MyOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		MyOrderViewHolder holder = null; 
		
		Log.e("获取 状态码","获取状态码"+viewType);
		// Only view types 0 and 2 inflate a layout, and any other value returns a null holder.
		// getItemViewType produces only these two.
		if(viewType == 0){
			 view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_listitem, null); 
			holder = new MyOrderViewHolder(view);
		}else if(viewType == 2){
			 view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_listitems, null);
			holder = new MyOrderViewHolder(view);
		}
		return holder;
	}

	public interface OnMyOrderListener {
		void onDelete(UserOrderContent model);

		void onPay(UserOrderContent model) ;

		void onCancel(UserOrderContent model);
		
		void onShouhuo(UserOrderContent model);
	}

	@Override
	public int getItemViewType(int position) {
		   // Order type 5 selects view type 2, and every other type, 0 included, selects 0; for
		   // example, type 3 gives 0.
		   return (getList().get(position).getType() == 0 ? 0 : (5 == getList().get(position).getType() ? 2: 0));
		   
	}
	
	private static final int TYPE_A=0;
	private static final int TYPE_B=1;
	private static final int TYPE_C=2;
	/**
	 * Switches the touched view between the pressed and normal drawables on down and up. It
	 * returns false so the view's own click handling still runs.
	 */
	class ButtonTouchListener implements View.OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			
			if (event.getAction() == MotionEvent.ACTION_UP) {//松开
			
				v.setBackgroundResource(R.drawable.button_normal);
			}
			if ((event.getAction() == MotionEvent.ACTION_DOWN)) {//按下
			
				v.setBackgroundResource(R.drawable.button_press);
			}
			return false;
		}

	}
	ButtonTouchListener buttonTouchListener=new ButtonTouchListener();
}
