/*
 * A bottom drawer that shows a list of strings and reports the one the user taps. Both
 * constructors call initView, which inflates the layout into the drawer and wires up the list and
 * the cancel button. Callers then supply the entries with setDataAdapter and a receiver with
 * setListener. When a listener is set, a tap passes any non-empty entry to it and closes the
 * drawer if it is open, while the cancel button only closes the drawer.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHUpDrawer;

import java.util.ArrayList;

public class DealerListUpdrawer extends AHUpDrawer implements
		View.OnClickListener {

	static final String TAG = "DealerListUpdrawer";
	
	private Context ctx;
	private ListView mListView;
	/** * 取消按钮 */
	private TextView mCancelBtn;
	/**选择列表*/
	private ArrayList<String> mList;

	private DealerUpdrawerLisener mListener;

	public DealerListUpdrawer(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.ctx = ctx;
		initView();
	}

	public DealerListUpdrawer(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		initView();
	}

	

	private void initView() {
		// 设置取消隐藏
		setCancelButtonEnable(false);

		View rootView = View.inflate(context, R.layout.number_up_drawer, null);
		addDrawerChildView(rootView);

		// findViewById can find these views only because rootView was added to the drawer on the
		// line above.
		mListView = (ListView) findViewById(R.id.lv_numberarray_item);
		mCancelBtn = (TextView) findViewById(R.id.cancel_number_up_drawer);
		mCancelBtn.setOnClickListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Without a listener a tap does nothing at all, not even closing the drawer. mList
				// must already be set by setDataAdapter, because the position indexes it directly.
				if (mListener != null) {
					String content = mList.get(position);
					if (!TextUtils.isEmpty(content)) 
						mListener.onClick(content);
					if (isOpenDrawer()) {
						closeDrawer();
					}
				}
			}
		});
	}
	
	/**
	 * Keeps the same list object that the adapter shows, so the tap handler reads the entry at the
	 * clicked position from it.
	 */
	public void setDataAdapter(ArrayList<String> viewlist){
		mList = viewlist;
		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(ctx, R.layout.dealer_picker_item, mList);
		mListView.setAdapter(mAdapter);
	}

	public void setListener(DealerUpdrawerLisener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cancel_number_up_drawer) {
			if (isOpenDrawer()) {
				closeDrawer();
			}
		}
		// The base class still receives every click after the cancel check.
		super.onClick(v);
	}

	/**
	 * 列表选择监听
	 */
	public interface DealerUpdrawerLisener {
		void onClick(String content);
	}
}
