/*
 * Shows the logged-in user's saved history scores for one exam type in a list, with a back button
 * that closes the screen. onCreate inflates the layout and then calls initView before initList,
 * because initList sets the adapter on the listView that initView looks up. initList reads the
 * exam type from the launching intent, queries the local score database by user id and exam type,
 * and hands the resulting list to the adapter.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvino.xcbstudent.DataBase.HistoryScoreDbManager;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.adapter.MyHistoryScoreAdapter;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;

import java.util.ArrayList;

/**
 * 历史成绩
 */
public class HistoryScoreActivity extends BaseActivity {

    private ImageView imgHistoryScoreBack;
    private ListView listView;
    private ArrayList<HistoryScoreBean> list ;
    private MyHistoryScoreAdapter adapterhistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_score);

        initView();
        initList();

        //返回上一级菜单
        imgHistoryScoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化list、adapter
     */
    private void initList() {
        // examtype is null if the launching intent has no "examtype" extra, and it is passed to
        // the query unchanged.
        String examtype = getIntent().getStringExtra("examtype");
        HistoryScoreDbManager historyScoreDbManager = HistoryScoreDbManager.getInstance();
        // The query takes the user id as a string, so the stored id is converted by string
        // concatenation.
        String userid = Storage.getLoginUserid()+"";
        list= historyScoreDbManager.select(userid,examtype);
        adapterhistory = new MyHistoryScoreAdapter(this, list);
        listView.setAdapter(adapterhistory);
    }

    protected void initView() {
        listView = (ListView) findViewById(R.id.listView_history);
        imgHistoryScoreBack = (ImageView) findViewById(R.id.img_history_back);
        // The query result in initList replaces this empty list, so it only lasts until initList
        // runs.
        list=new ArrayList<HistoryScoreBean>();
    }
}
