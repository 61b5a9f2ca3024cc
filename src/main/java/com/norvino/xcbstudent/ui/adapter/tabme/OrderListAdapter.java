/*
 * Shows a user's orders as rows with a status label and action buttons, and runs a background
 * countdown for unpaid orders. getView maps orderStatus 0, 1 and 2 to completed, awaiting payment
 * and cancelled. showReBuy chooses between the pay and cancel buttons and the rebuy button, and
 * click listeners go only on the buttons left visible. start() launches a thread that rewrites
 * each awaiting order's timediff text, which waitpay reads on the next bind, until stop() clears
 * isRunning. Cancelling goes through a confirmation dialog and UserInfoReqManager.cancelOrder,
 * whose success callback marks the matching order as status 2.
 */
package com.norvino.xcbstudent.ui.adapter.tabme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderListItemBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends BaseAdapter {
	private static final int DURATION_MINUTES = 15;	//支付设定的时间间隔为：15分钟
	private Activity context;
	private ArrayList<OrderListItemBean> list;
	private Thread thread;
	/**
	 * Read by the countdown thread on each pass; start sets it and stop clears it so the thread
	 * returns.
	 */
	private boolean isRunning = false;
	/**
	 * The countdown thread returns when the list size equals this value; at 0 an empty list ends
	 * it on its first pass.
	 */
	int result = 0;
	public OrderListAdapter(Activity context, ArrayList<OrderListItemBean> list ) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder;
		 final OrderListItemBean beanTemp = list.get(position);
		 final ViewHolder holdertemp;
		if (convertView == null) {
			holder = new ViewHolder();
		    convertView = LayoutInflater.from(context).inflate(R.layout.buy_time_list_item, parent, false);
		    holder.orderNo = (TextView) convertView.findViewById(R.id.order_item_no);
		    holder.orderJxName = (TextView) convertView.findViewById(R.id.order_list_item_school_name);
		    holder.orderStatus = (TextView) convertView.findViewById(R.id.order_list_item_status);
		    holder.orderKemu = (TextView) convertView.findViewById(R.id.order_list_item_kemu);
		    holder.orderCount = (TextView) convertView.findViewById(R.id.order_list_item_count);
		    holder.orderAllDetail = (TextView) convertView.findViewById(R.id.order_list_item_time_total);
		    holder.orderMoney = (TextView) convertView.findViewById(R.id.order_list_item_pay_total);
		    holder.btnBuy = (TextView) convertView.findViewById(R.id.pay_button_in_time);
		    holder.btnCancel = (TextView) convertView.findViewById(R.id.cancel_pay_button);
		    holder.btnReBuy = (TextView) convertView.findViewById(R.id.repay_button);
		    convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A final copy so the dialog's button listener can reach this row's holder.
		holdertemp = holder;
		int status = beanTemp.getOrderStatus(); 
		switch(status){
		case 0:
			holder.orderStatus.setText("订单已完成");
			holder.orderStatus.setTextColor(context.getResources().getColor(R.color.textcolor03));
			showReBuy(holder,true);
			break;
		case 1:
			holder.orderStatus.setText("等待支付");
			holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
			waitpay(holder,beanTemp);
			break;
		case 2:
			holder.orderStatus.setText("订单已取消");
			holder.orderStatus.setTextColor(context.getResources().getColor(R.color.textcolor03));
			showReBuy(holder,true);
			break;
		}

		 holder.orderNo.setText(beanTemp.getOrderNo());
		 holder.orderJxName.setText(beanTemp.getOrderJxName());
		 holder.orderKemu.setText(beanTemp.getOrderKemu());
		 holder.orderCount.setText(context.getResources().getString(R.string.ks_count,String.valueOf(beanTemp.getOrderCount())));
		 holder.orderAllDetail.setText(context.getResources().getString(R.string.ks_count_minutes,String.valueOf(beanTemp.getOrderCount()),String.valueOf(beanTemp.getOrderCountMinutes())));
		 holder.orderMoney.setText(context.getResources().getString(R.string.ks_money_pay,String.valueOf(beanTemp.getOrderMoney())));

		// These checks run after the switch has set visibility, so each button gets a listener
		// only in the state where it is shown.
		if(holder.btnBuy.getVisibility()==View.VISIBLE) {
			holder.btnBuy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ControlJumpPage.payOnlinePayActivity(context, beanTemp.getOrderId());
				}
			});
		}
		if(holder.btnCancel.getVisibility() == View.VISIBLE) {
			holder.btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("取消订单").setMessage("确定取消订单吗?").setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The buttons switch to rebuy at once, before the server
									// answers; the order's status only changes in the result
									// listener.
									showReBuy(holdertemp,true);
									//调后台接口，通知取消订单
									UserInfoReqManager.getInstance().cancelOrder(context, beanTemp.getOrderId(), getResultLisenter(beanTemp.getOrderId()));
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
					builder.show();
				}
			});
		}
		if(holder.btnReBuy.getVisibility() == View.VISIBLE) {
			holder.btnReBuy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ControlJumpPage.rePayBuyTimeActivity(context, beanTemp.getOrderId(),beanTemp.getOrderCountMinutes());
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		TextView orderNo;
		TextView orderJxName;
		TextView orderStatus;
		TextView orderKemu;
		TextView orderCount;
		TextView orderAllDetail;
		TextView orderMoney;
		TextView btnBuy;
		TextView btnCancel;
		TextView btnReBuy;
	}

	/**
	 * The timediff text decides the buttons. Empty text or "时间到" leaves only rebuy. Any other text
	 * shows pay and cancel, with the countdown appended to the pay label.
	 */
	private void waitpay(ViewHolder holder,OrderListItemBean bean) {
		if(!TextUtils.isEmpty(bean.getTimediff())){
			if("时间到".equals(bean.getTimediff())){
				showReBuy(holder,true);
			}else {
				showReBuy(holder,false);
				holder.btnBuy.setText("去支付"+bean.getTimediff());
			}
		}else {
			showReBuy(holder,true);
		}
	}
	/**
	 * true shows only rebuy; false shows pay and cancel and hides rebuy.
	 */
	private void showReBuy(ViewHolder holder,boolean flag) {
		if(flag) {
			holder.btnReBuy.setVisibility(View.VISIBLE);
			holder.btnCancel.setVisibility(View.GONE);
			holder.btnBuy.setVisibility(View.GONE);
		}else  {
			holder.btnReBuy.setVisibility(View.GONE);
			holder.btnCancel.setVisibility(View.VISIBLE);
			holder.btnBuy.setVisibility(View.VISIBLE);
		}
	}

	public void stop() {
		isRunning = false;
	}
	/**
	 * The thread only changes bean fields and does not refresh any view; rows show a new countdown
	 * the next time getView binds them.
	 */
	public void start() {
		final String FORMAT = "yyyy-MM-dd HH:mm:ss";
		isRunning = true;
		thread = new Thread() {
			@Override
			public void run() {
				while (true) {
					try {
						if(list==null||result==list.size()||!isRunning) {
							return;
						}
						// Pauses one millisecond between passes over the list.
						sleep(1);
						for(OrderListItemBean bean: list) {
							if("时间到".equals(bean.getTimediff())){
								continue;
							}
							if(bean.getOrderStatus()!=1) {
								continue;
							}
							// The current time comes from DateTimeUtil.getRealServiceTime and the
							// order time from bean.getTime; both are parsed with FORMAT.
							Date nowTime = DateTimeUtil.string2Date(DateTimeUtil.getRealServiceTime(FORMAT), FORMAT);
							Date orderTime = DateTimeUtil.string2Date(bean.getTime(), FORMAT);
							long diffTime = DateTimeUtil.diffTimeWithDruation(nowTime,orderTime,DURATION_MINUTES);
							// A positive difference is shown as minutes and seconds, so 754 gives
							// 12分34秒. Zero or less sets "时间到", which later passes skip.
							if(diffTime>0) {
								LogUtil.d("lhp", "diffTime:" + diffTime);
								bean.setTimediff((diffTime / 60) + "分" + (diffTime % 60) + "秒");
							}else{
								LogUtil.d("lhp", "diffTime:" + diffTime +"时间到!");
								bean.setTimediff("时间到");
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		};
		thread.start();
	}

	/**
	 * Builds the callback for one cancel request. A non-null result sets status 2 on the first
	 * order with this id; onErrorHappened does nothing.
	 */
	private UIDataListener<ResultCodeBean> getResultLisenter(final String orderId){
		return new UIDataListener<ResultCodeBean>() {
			@Override
			public void onDataChanged(ResultCodeBean bean) {
				if(bean != null){	//取消成功，将订单标记为已取消
					int size = list.size();
					for(int i= 0;i<size;i++) {
						if(orderId.equals(list.get(i).getOrderId())) {
							list.get(i).setOrderStatus(2);
							break;
						}
					}
				}
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
			}
		};
	}
}
