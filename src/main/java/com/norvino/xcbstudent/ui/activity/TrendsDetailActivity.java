/*
 * Shows one kind of trend list for the logged-in user, chosen by the intent extra trendtype: 0 for
 * coach evaluations and 2 for exam results, each with its own title, page name and adapter mode.
 * The activity itself listens for both gestures: refresh requests the first page and replaces the
 * list, while load-more sends the last seen id and appends the page. The gesture handlers set
 * isRresh, and the single reply listener reads it along with mList and endid. No local drafts are
 * merged, so a refresh that returns an empty page, or any error, leaves the list empty.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.MyTrendsDetailAdapter;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.dataRequest.happystream.GetTrendsRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * initView registers the activity for both gestures, so onRefresh and onLoad below drive the
 * paging.
 */
public class TrendsDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private HEListView mListView;
    private ImageView imgBack;
    private TextView txtTitle;
    private MyTrendsDetailAdapter adapter;
    private ArrayList<TrendsBean> mList;
    private String endid="";
    private RefreshLayout mRefreshLayout;
    private TextView txtnodata;
    /**
     * Read from the intent in initView and sent unchanged as the trendtype parameter.
     */
    private int trendtype;
    private int count=0;
    private boolean isRresh=true;
    private  GetTrendsRequest getTrendsRequest=null;
    /**
     * Set together with the title according to trendtype and sent as the pagename parameter.
     */
    private String pagename="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_trends_detail);

    }
    @Override
    protected void initView() {
        imgBack=(ImageView)findViewById(R.id.img_back);
        txtTitle=(TextView)findViewById(R.id.txt_title);
        mListView = (HEListView)findViewById(R.id.trends_detail_list);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.layout_refresh);
        txtnodata=(TextView)findViewById(R.id.txt_nodata);
        mList=new ArrayList<TrendsBean>();

        mRefreshLayout.setColorSchemeResources(R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen,
                R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        // A missing extra defaults to 0, the coach evaluation page; the boolean passed to the
        // adapter is true only for that page.
        trendtype=getIntent().getIntExtra("trendtype",0);
        if(trendtype==0){
            pagename = "evaluatetrend";
            txtTitle.setText("教练评价");
            adapter=new MyTrendsDetailAdapter(this, true);
        }else if(trendtype==2){
            pagename = "examtrend";
            txtTitle.setText("考试成绩");
            adapter=new MyTrendsDetailAdapter(this, false);
        }

        adapter.setList(mList);
        mListView.setAdapter(adapter);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts an analytics event before leaving; the result is 0 when count is positive
                // and 1 otherwise.
                UMengConstants.addUMengCount("v440_personalHomePage_TrendsDetail", "个人主页_教练评价_返回");
                Intent intent=new Intent(TrendsDetailActivity.this, MainActivity.class);
                if(count>0){
                    setResult(0,intent);
                }else{
                    setResult(1,intent);
                }
                finish();
            }
        });
        // The first page is requested with an empty start id, and the reply listener dismisses the
        // dialog.
        progressDialogShow("数据加载中。。。");
        sendGetTrendsRequest(trendtype,"");
        UMengConstants.addUMengCount("v440_personalHomePage_TrendsDetail","个人主页_教练评价_下拉刷新");
    }

    /**
     * The listener is attached only when the request object is first created, and it reads the
     * shared fields again for every later reply.
     */
    private void sendGetTrendsRequest(int trendtype,final String startId) {
        if(getTrendsRequest==null){
            getTrendsRequest=new GetTrendsRequest(this);
        getTrendsRequest.setUiDataListener(new UIDataListener<ArrayList<TrendsBean>>() {
            @Override
            public void onDataChanged(ArrayList<TrendsBean> data) {
                progressDialogCancel();
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                if(data.size()!=0){
                    int size=data.size();
                    // The id of the page's last item becomes endid for the next load-more.
                    endid=data.get(size - 1).getId();
                    if (data != null) {
                        if (isRresh) {
                            mList.clear();// 移除所有数据
                            if (mList != null) {
                                mList.addAll(data);
                            }
                            adapter.setList(mList);
                            adapter.notifyDataSetChanged();
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            if (mList != null && mList.size() > 0) {
                                mList.addAll(data);
                            }
                            adapter.setList(mList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // An empty page on refresh clears everything; on load-more it only shows the
                    // no-more-data footer.
                    if (isRresh) {
                        mList.clear();// 移除所有数据
                        adapter.notifyDataSetChanged();
                    }
                    mListView.showFooterView(true, "没有更多数据了");
                }
                if (mList.size() == 0) {
                    txtnodata.setVisibility(View.VISIBLE);
                    mListView.showFooterView(false);
                }else{
                    txtnodata.setVisibility(View.GONE);

                }

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                progressDialogCancel();
                // Errors clear the list, so the no-data text is shown together with the error
                // message.
                mList.clear();// 移除所有数据
                adapter.setList(mList);
                adapter.notifyDataSetChanged();
                if(mList.size()==0){
                    txtnodata.setVisibility(View.VISIBLE);
                }else{
                    txtnodata.setVisibility(View.GONE);
                }
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showMessage(TrendsDetailActivity.this, errorMessage, false);

            }
        });
    }
        List<NameValuePair> requestParams = new LinkedList<NameValuePair>();
        //获取登录的用户信息
        requestParams.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // Here userid is sent in its encrypted form, and trendtype and pagename follow the choice
        // made from the intent.
        requestParams.add(new BasicNameValuePair("trendtype", trendtype+""));
        requestParams.add(new BasicNameValuePair("startid", startId));
        requestParams.add(new BasicNameValuePair("fromappid", "student"));
        requestParams.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
        requestParams.add(new BasicNameValuePair("pagename", pagename));
        getTrendsRequest.sendGETRequest(SystemParams.GETINDIVIDUALLIST,requestParams);
    }


    @Override
    public void onRefresh() {
        // isRresh is set after the request is sent because the listener reads it only when a reply
        // is delivered.
        if (mList != null) {
            UMengConstants.addUMengCount("v440_personalHomePage_TrendsDetail","个人主页_教练评价_下拉刷新");
            mRefreshLayout.setRefreshing(true);
            sendGetTrendsRequest(trendtype,"");
            isRresh = true;
        }
    }

    @Override
    public void onLoad() {
        // Load-more needs at least one listed item, because endid is taken from an earlier page.
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setRefreshing(false);
            UMengConstants.addUMengCount("v440_personalHomePage_TrendsDetail", "个人主页_教练评价_上拉加载");
            sendGetTrendsRequest(trendtype,endid);
            isRresh = false;
        } else {
            mRefreshLayout.setLoading(false);
        }
    }

}
