/*
 * Lists buy-car time ranges built from two resource arrays, marks the entry whose id matches the
 * caller's buycarTimeId, and returns the tapped entry to the caller. The result carries the
 * entry's id and label under "saleCarInfoId" and "saleCarInfo" with RESULT_CODE; the back button
 * finishes without setting a result.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.SaleCarDurationBean;

import java.util.ArrayList;

/**
 * 功能：
 * 完善购车信息
 */

public class UserWithBuyCarInfoActivity extends BaseActivity {

    /**
     * Result code the caller compares in onActivityResult to recognise a pick from this screen.
     */
    public static final int RESULT_CODE = 131;
    private ArrayList<SaleCarDurationBean> list;
    private UserWithBuyCarInfoAdapter adapter;
    private ListView lvBuyCarDuration;
    private int buycarTimeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycar_duration);
        // Defaults to 0 when the caller passes no id, so only an entry whose id is 0 would then
        // show as selected.
        buycarTimeId = getIntent().getIntExtra("buycarTimeId", 0);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvBuyCarDuration = (ListView) findViewById(R.id.lv_buycar_duration);
        // The two arrays are paired by index; the loop runs over names, so ids must have at least
        // as many entries as names.
        int[] ids = getResources().getIntArray(R.array.buycar_duration_id);
        String[] names = getResources().getStringArray(R.array.buycar_duration);
        list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SaleCarDurationBean saleCarDurationBean = new SaleCarDurationBean();
            saleCarDurationBean.setId(ids[i]);
            saleCarDurationBean.setBuycarTimeDuration(names[i]);
            list.add(saleCarDurationBean);
        }
        adapter = new UserWithBuyCarInfoAdapter(this, list, buycarTimeId);
        lvBuyCarDuration.setAdapter(adapter);
        lvBuyCarDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same list instance backs the adapter, so position maps directly to the shown
                // entry.
                int saleCarInfoId = list.get(position).getId();
                String saleCarInfo = list.get(position).getBuycarTimeDuration();
                Intent intent = new Intent();
                intent.putExtra("saleCarInfoId", saleCarInfoId);
                intent.putExtra("saleCarInfo", saleCarInfo);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }
}
