/*
 * Shows a driving school's location on a Baidu map. The SDK is initialized before the layout is
 * inflated. The "baidulat" and "baidulng" extras place a marker, the map centres on it at zoom 18,
 * and an info window shows the "jxName" extra. The map view follows the activity's pause, resume
 * and destroy.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.util.ScreenUtils;

public class JXPlaceDetailActivity extends BaseActivity {

	// 地图
	private MapView mapView = null;
	private BaiduMap baiduMap;
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化地图，须在setContentView之前
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_jx_location);
		mapView = (MapView) findViewById(R.id.map);
		backButton = (ImageView) findViewById(R.id.i_like_btn);

		baiduMap = mapView.getMap();
		// A normal map with the live traffic layer turned on.
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		baiduMap.setTrafficEnabled(true);// 开启交通图

		// Both coordinates arrive as strings and go through Double.parseDouble, so a missing extra
		// throws NullPointerException and a non-numeric one throws NumberFormatException.
		String baidulat = getIntent().getStringExtra("baidulat");
		String baidulng = getIntent().getStringExtra("baidulng");

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 使用marker来实现地址位置标识
		LatLng latLng = new LatLng(Double.parseDouble(baidulat), Double.parseDouble(baidulng));
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_mark);
		MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
		baiduMap.addOverlay(option);// 将marker增加至地图

		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());// 设置放大18级
		baiduMap.setMapStatus(u);// 将放大等级置为18

		// The info window's content is a TextView built in code, 30 dp tall with wrap-content
		// width, placed -60 pixels along y from the marker position.
		TextView textView = new TextView(this);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(this, 30)));
		textView.setText(getIntent().getStringExtra("jxName"));
		textView.setPadding(10, 10, 10, 10);
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setBackgroundResource(R.drawable.map_back);
		InfoWindow mInfoWindow = new InfoWindow(textView, latLng, -60);
		baiduMap.showInfoWindow(mInfoWindow);// 显示此infoWindow
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// activity 暂停时同时暂停地图控件
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// activity 恢复时同时恢复地图控件
		mapView.onResume();
	}
}
