/*
 * Shows the schools the user can bind to and lets them start a binding for an unbound one. On
 * start it marks the error layout as loading and asks the presenter for the list with the user
 * token. fillDataForUi hands the records to RecyclerJxBindingAdapter, and showErrorMsg turns the
 * layout into a network-error state whose click retries. Tapping an item with bind status 0 opens
 * JxBindingActivity with that school's corpCode. A RESULT_OK coming back triggers updateDataSet
 * followed by a full adapter redraw.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RecycleViewDivider;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoBean;
import com.norvino.xcbstudent.mvp.presenter.setting.IJxBindingListActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.setting.JxBindingListActivityPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 设置驾校绑定状态列表界面
 */

public class JxBindingListActivity extends BaseActivity implements IJxBindingListActivityView{
    /**
     * Must match the check in onActivityResult; JxBindingActivity returns RESULT_OK under this
     * code after a successful bind.
     */
    public static final int BINDING_JX_REQUEST_CODE = 100;// 驾校绑定请求码
    private TextView mTitleView;
    private ImageView mBackBtn;
    private AHErrorLayout mErrorLayout;
    private IJxBindingListActivityPresenter mPresenter;//P层
    RecyclerView mRecyclerView;
    RecyclerJxBindingAdapter mAdapter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_binding_jx_list);
        // The adapter is created here so it exists before initView attaches it to the RecyclerView
        // and registers the click listener.
        mAdapter = new RecyclerJxBindingAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mBackBtn = (ImageView) findViewById(R.id.common_layout_img_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleView = (TextView) findViewById(R.id.common_layout_title);
        mTitleView.setText("驾校绑定");
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(JxBindingListActivity.this,LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(JxBindingListActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerJxBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion comes from the item view's tag set in onBindJxInfoItemHolder and indexes
                // the adapter's current list.
                JxInfoBean jxInfoBean = mAdapter.getList().get(postion);
                int corpCode = jxInfoBean.getCorpCode();
                // Only unbound entries (status 0) open the binding screen; tapping a bound one
                // does nothing.
                if (jxInfoBean.getBindStatus() == 0){
                    Intent intent = new Intent(JxBindingListActivity.this,JxBindingActivity.class);
                    intent.putExtra(JxBindingActivity.CORPCODE_PARAMS,corpCode);
                    startActivityForResult(intent,BINDING_JX_REQUEST_CODE);
                }
            }
        });
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry: repeats the initial list request with the current token.
                mPresenter.jxBindingList(JxBindingListActivity.this, Storage.getUserToken());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new JxBindingListActivityPresenter(this);//实例化 P层
        // The error layout is set to type LOADING before the first request; showErrorMsg switches it to
        // type NETWORK_ERROR, and success dismisses it.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        // mErrorLayout is assigned in initView, so this method relies on initView having run
        // first.
        mPresenter.jxBindingList(JxBindingListActivity.this, Storage.getUserToken());
    }

    @Override
    public void showErrorMsg(String msg) {
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        mErrorLayout.dismiss();
        ToastUtils.showMessage(this, msg, true);
    }

    @Override
    public void fillDataForUi(ArrayList<JxInfoBean> infoList) {
        // A successful load hides the loading/error layout so the list beneath is visible.
        mErrorLayout.dismiss();
        mAdapter.setList(infoList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BINDING_JX_REQUEST_CODE && resultCode == RESULT_OK){
            // notifyDataSetChanged redraws from the adapter's current list object, so
            // updateDataSet's changes appear only if they reach that same list.
            mPresenter.updateDataSet(Storage.getLoginCorpcode());
            mAdapter.notifyDataSetChanged();
        }
    }


}
