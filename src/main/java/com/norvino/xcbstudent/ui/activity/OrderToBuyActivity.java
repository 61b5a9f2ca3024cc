/*
 * Sets up the order payment screen directly in onCreate: it loads the layout, sets the title to
 * 订单支付 and binds the views for order number, detail, composition, creation time, amounts and
 * buying. Only the title and the back image's finish action are wired in this class. The other
 * text views are found but are not filled or given listeners here.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class OrderToBuyActivity extends BaseActivity {
	
	private ImageView imgBack;
	private TextView txtTitle;
	private TextView txtOrderCount;// 订单组成
	private TextView txtOrderDetail;// 订单详情
	private TextView txtOrderBuyMoney;// 需要支付
	private TextView txtOrderTime;// 创建时间
	private TextView txtOrderNo;// 订单编号
	private TextView txtOrderMoney;
	
	
	private TextView txtBuy;

	/**
	 * The layout and views are set in onCreate itself rather than in initContentLayout and
	 * initView overrides as the other screens do.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_to_buy);
		imgBack = (ImageView) findViewById(R.id.img_back);
		txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText("订单支付");
		imgBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OrderToBuyActivity.this.finish();
			}
		});
		txtOrderNo = (TextView) findViewById(R.id.txt_order_no);
		txtOrderDetail = (TextView) findViewById(R.id.txt_order_detail);
		txtOrderCount = (TextView) findViewById(R.id.txt_order_count);
		txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
		txtOrderMoney = (TextView) findViewById(R.id.txt_money);
		txtOrderBuyMoney = (TextView) findViewById(R.id.txt_buy_money);
		txtBuy = (TextView) findViewById(R.id.txt_buy);
	}
}
