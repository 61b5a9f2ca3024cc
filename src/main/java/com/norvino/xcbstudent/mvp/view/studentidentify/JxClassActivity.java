/*
 * Shows a list of classes for the netId passed in the intent and returns the chosen class to the
 * caller. initContentLayout reads the netId and classId extras, and initView wires the back button
 * and the tap-to-retry on the error layout. initData creates the presenter, shows the loading
 * state and requests the data. The presenter answers through setClassDataAdapter, dialogCancel and
 * the message methods. Tapping a row finishes the activity with RESULT_CODE and that row's id and
 * class name.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.IJxClassActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.JxClassActivityPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * @Description :类描述：学员身份班级选择列表
 */

public class JxClassActivity extends BaseActivity implements IJxClassActivityView{
    /**
     * Used as the result code in place of RESULT_OK, so the caller must test for 111.
     */
    public static final int RESULT_CODE = 111;
    private ListView lvJxClass;
    private AHErrorLayout mErrorLayout;
    private int netId;
    private MyJxClassAdapter adapter;
    /**
     * The currently chosen class, handed to the adapter; it is 0 when the extra is missing.
     */
    private int mClassId;
    private IJxClassActivityPresenter mJxClassActivityPresenter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_jx_class);

        // Falls back to 0 when the extra is absent, and is then sent to the presenter as the
        // string "0".
        netId = getIntent().getIntExtra("netId", 0);
        mClassId = getIntent().getIntExtra("classId", 0);

    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lvJxClass = (ListView) findViewById(R.id.lv_jx_class);
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status_layout);

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the error layout repeats the same request.
                mJxClassActivityPresenter.getClassNameByCorpCode(JxClassActivity.this, netId+"");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mJxClassActivityPresenter = new JxClassActivityPresenter(this);
        // 显示加载状态
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mJxClassActivityPresenter.getClassNameByCorpCode(JxClassActivity.this, netId+"");//请求数据

        lvJxClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // Rows exist only after setClassDataAdapter has set the adapter, so adapter is
                // non-null here and position indexes its list.
                ArrayList<JxClassBean> list = adapter.getList();
                int id = list.get(position).getId();
                String className = list.get(position).getClassname();
                Intent intent = new Intent();
                intent.putExtra("classId", id);
                intent.putExtra("className", className);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    public void setClassDataAdapter(ArrayList<JxClassBean> list) {
        // Each call builds a new adapter and replaces the old one; mClassId lets the adapter know
        // the current choice.
        adapter = new MyJxClassAdapter(JxClassActivity.this, list, mClassId);
        lvJxClass.setAdapter(adapter);
    }

    @Override
    public void dialogCancel() {
        mErrorLayout.dismiss();
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showMessage(this, message);
    }

    @Override
    public void showSuccessMsg(String message) {
        ToastUtils.showMessage(this, message, true);
    }
}
