/*
 * Shows a list of student progress states and returns the one the user taps. onCreate pairs the
 * stu_status_id integer array with the stu_status string array by index to build JxClassBean
 * items. It also passes the starting intent's "statusId" extra to the adapter. A tap sends the
 * chosen id and name back as "statusId" and "status" with RESULT_CODE, then finishes.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.bean.JxClassBean;

import java.util.ArrayList;

/**
 * 练车进度页面
 */
public class StuProgressActivity extends BaseActivity {

    private ListView lvStuProgress;
    private ArrayList<JxClassBean> list;
    private MyJxClassAdapter adapter;
    public static final int RESULT_CODE = 121;
    private int mStatusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_progress);
        Intent intent = getIntent();
        // Defaults to 0 when the caller sends no statusId.
        mStatusId = intent.getIntExtra("statusId",0);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lvStuProgress = (ListView) findViewById(R.id.lv_stu_progress);
        int[] statuId = getResources().getIntArray(R.array.stu_status_id);
        String[] status = getResources().getStringArray(R.array.stu_status);

        list = new ArrayList<>();
        // Both arrays are read by the same index, so the string array needs at least as many
        // entries as the id array.
        for (int i = 0; i < statuId.length; i++) {
            JxClassBean jxClassBean = new JxClassBean();
            jxClassBean.setId(statuId[i]);
            jxClassBean.setClassname(status[i]);
            list.add(jxClassBean);
        }

        adapter = new MyJxClassAdapter(this, list, mStatusId);

        lvStuProgress.setAdapter(adapter);
        //列表点击事件
        lvStuProgress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header view is added, so position indexes list directly.
                int statusID = list.get(position).getId();
                String status = list.get(position).getClassname();
                    Intent intent = new Intent();
                    intent.putExtra("statusId", statusID);
                    intent.putExtra("status", status);
                    setResult(RESULT_CODE, intent);
                    finish();
            }
        });
    }
}
