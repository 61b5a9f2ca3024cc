/*
 * Drawer listing the numbers 1 to 24: initView inflates its layout into the drawer, fills the list
 * from getListData and wires the taps. A tapped number goes to the NumberUpdrawerLisener and the
 * drawer then closes. The layout's own cancel text closes the drawer without reporting.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

import java.util.ArrayList;
import java.util.List;

public class NumberUpdrawer extends AHUpDrawer implements View.OnClickListener {

    static final String TAG = "NumberUpdrawer";

    /** 显示小时的本弹出窗 */
    private ListView mListView;
    /** 取消按钮 */
    private TextView mCancelBtn;
    private ArrayList<String> list = new ArrayList<String>();
    private static final int MAX_ITEM_COUNT = 24;
    private Context ctx;

    public List<String> getListData() {
        for (int i = 0; i < MAX_ITEM_COUNT; i++) {
            list.add(String.valueOf(i + 1));
        }
        return list;
    }

    public NumberUpdrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        initView();
    }

    public NumberUpdrawer(Context context) {
        super(context);
        ctx = context;
        initView();
    }

    private void initView() {

        // The inflated layout supplies its own cancel text, so the inherited cancel button is
        // turned off.
        setCancelButtonEnable(false);
        View mainView = View.inflate(context, R.layout.number_up_drawer, null);
        addDrawerChildView(mainView);

        // The ids are searched on this view, so they are found only once mainView sits inside it.
        mListView = (ListView) findViewById(R.id.lv_numberarray_item);
        mCancelBtn = (TextView) findViewById(R.id.cancel_number_up_drawer);
        mCancelBtn.setOnClickListener(this);

        // Entry i of the adapter holds the text of i + 1, giving rows 1 through MAX_ITEM_COUNT.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, R.layout.number_picker_item, getListData());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // With no listener set, a tap neither reports a value nor closes the drawer.
                if (mListener != null) {
                    // index is zero-based while row i shows i + 1, so the value passed equals the
                    // number shown, e.g. the first row gives 1.
                    mListener.onClick(index + 1);
                    if (isOpenDrawer()) {
                        closeDrawer();
                    }
                }

            }
        });

    }

    public interface NumberUpdrawerLisener {
        public void onClick(int itemValue);
    }

    private NumberUpdrawerLisener mListener;

    public void setListener(NumberUpdrawerLisener lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.cancel_number_up_drawer:
            // Closing is guarded by isOpenDrawer so a drawer already shut is left alone.
            if (isOpenDrawer()) {
                closeDrawer();
            }
            break;

        default:
            break;
        }
        // Base handling runs for every click, after the cancel case.
        super.onClick(v);
    }

}
