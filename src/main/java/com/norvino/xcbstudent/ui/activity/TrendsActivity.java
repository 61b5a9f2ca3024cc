/*
 * Shows the logged-in student's own trends. Local drafts that have at least one successfully
 * published item are merged with pages fetched from the server, and the user can delete entries.
 * initView wires pull-to-refresh and load-more, builds the adapter on mList, then sends the first
 * request with an empty start id. The gesture handlers and the reply listener share mList, endid
 * and isRresh: a gesture sets isRresh, and the listener reads it to decide between rebuilding the
 * list and appending a page. Each deletion goes through a confirm dialog that removes the row at
 * once; for server items it also records the id in a preferences set until the server confirms.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.mvp.model.happystream.datasource.DeleteInfoTrendsRequest;
import com.norvino.xcbstudent.ui.adapter.MyTrendsAdapter;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.dataRequest.happystream.GetTrendsRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements the adapter's callback so that a click on a trend reaches clickTrends along with the
 * clicked view.
 */
public class TrendsActivity extends BaseActivity implements MyTrendsAdapter.Callback{
    private HEListView mListView;
    private ImageView imgBack;
    private TextView txtTitle;
    private MyTrendsAdapter adapter;
    private ArrayList<TrendsBean> mList;
    /**
     * Id of the last item in the most recent non-empty page, sent as startid on load-more; it
     * starts empty, which asks for the first page.
     */
    private String endid="";
    private RefreshLayout mRefreshLayout;
    private TextView txtnodata;
    /**
     * Counts the deletions confirmed in the dialog; the back button reports result 0 when it is
     * above zero and 1 otherwise.
     */
    private int count=0;
    /**
     * True while the pending request is a refresh, which rebuilds the list, and false for a
     * load-more, which appends a page; the reply listener reads it.
     */
    private boolean isRresh=true;
    /**
     * Created on the first request and reused after that, so its listener is attached only once.
     */
    private  GetTrendsRequest getTrendsRequest=null;
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;
    /**
     * Replaced with a new object on every delete.
     */
    DeleteInfoTrendsRequest deleteInfoTrendsRequest=null;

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
        mRefreshLayout.setColorSchemeResources(R.color.dark_blue,
                R.color.dark_blue, R.color.dark_blue,
                R.color.hatgreen);
        mRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always asks for the first page by passing an empty start id;
                        // isRresh is set after sending because the listener reads it only when a
                        // reply is delivered.
                        if (mList != null) {
                            mRefreshLayout.setRefreshing(true);
                            sendGetTrendsRequest("");
                            isRresh = true;
                        }
                    }
                });
        mRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Load-more is allowed only once something is listed, because endid comes from an
                // earlier page; otherwise the loading indicator is simply turned off.
                if (mList != null && mList.size() > 0) {
                    mRefreshLayout.setRefreshing(false);
                    sendGetTrendsRequest(endid);
                    isRresh = false;
                } else {
                    mRefreshLayout.setLoading(false);
                }
            }
        });
        // The list must exist before the adapter receives it and before any reply arrives, because
        // both listener methods call mList.size().
        mList=new ArrayList<TrendsBean>();

        txtTitle.setText("动态");
        //取得屏幕的宽度
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        //获取屏幕宽度
        wm.getDefaultDisplay().getMetrics(metrics);
        // The screen width in pixels goes to the adapter, with this activity passed as both the
        // context and the delete callback.
        int twidth=metrics.widthPixels;
        adapter=new MyTrendsAdapter(this,this,twidth);
        adapter.setList(mList);
        mListView.setAdapter(adapter);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TrendsActivity.this, MainActivity.class);
                // Result 0 means at least one deletion was confirmed on this screen, and 1 means
                // none was.
                if(count>0){
                    setResult(0,intent);
                }else{
                    setResult(1,intent);
                }
                finish();
            }
        });
        // Either listener method dismisses this progress dialog.
        progressDialogShow("数据加载中。。。");
        sendGetTrendsRequest("");

    }

    /**
     * Builds the GET parameters for one page of trends that starts at startId (empty for the first
     * page) and sends them; how the reply is handled depends on the shared isRresh flag.
     */
    private void sendGetTrendsRequest(final String startId) {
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
                    // The last item's id becomes the cursor for the next load-more; for example, a
                    // page whose last item has id "57" makes the next load send startid "57".
                    endid=data.get(size - 1).getId();
                    if (data != null) {
                        // On refresh the list is rebuilt with local published drafts first and the
                        // server page after them, so drafts appear on top.
                        if (isRresh) {
                            mList.clear();// 移除所有数据
                            // getLocalData returns a new list, so mList now points to a different
                            // object and must be handed to the adapter again.
                            mList=getLocalData();
                            if (mList != null) {
                                mList.addAll(data);
                            }
                            adapter.setList(mList);
                            adapter.notifyDataSetChanged();
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            // Load-more appends the page after what is already shown.
                            if (mList != null && mList.size() > 0) {
                                mList.addAll(data);
                            }
                            adapter.setList(mList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // An empty page on refresh leaves only the local drafts; the no-more-data
                    // footer appears for refresh and load-more alike.
                    if (isRresh) {
                        mList=getLocalData();
                        adapter.setList(mList);
                        adapter.notifyDataSetChanged();
                    }
                    mListView.showFooterView(true, "没有更多数据了");
                }
                // When nothing is left to show, the no-data text is displayed and the list footer
                // is hidden.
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
                // Any failure, including a failed load-more, drops the server items and falls back
                // to local drafts only, then shows the error message.
                mList.clear();// 移除所有数据
                mList=getLocalData();
                adapter.setList(mList);
                adapter.notifyDataSetChanged();
                if(mList.size()==0){
                    txtnodata.setVisibility(View.VISIBLE);
                }else{
                    txtnodata.setVisibility(View.GONE);
                }
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showMessage(TrendsActivity.this, errorMessage, false);

            }
        });
    }
        List<NameValuePair> requestParams = new LinkedList<NameValuePair>();
        // userid is sent as the plain stored value turned into a string, and trendtype is fixed at
        // 1 on this screen.
        requestParams.add(new BasicNameValuePair("userid", ""+Storage.getLoginUserid()));

        requestParams.add(new BasicNameValuePair("trendtype", "1"));
        requestParams.add(new BasicNameValuePair("startid", startId));
        requestParams.add(new BasicNameValuePair("fromappid", "student"));
        requestParams.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
        requestParams.add(new BasicNameValuePair("pagename", "trend"));

        getTrendsRequest.sendGETRequest(SystemParams.GETINDIVIDUALLIST,requestParams);
    }
    /**
     * Reads every draft trend from RoughDraftDb and keeps each one that has at least one publish
     * entity whose isSucessPublish is 1. The break stops at the first match, so a bean whose
     * entities are flagged 0, 1, 1 is added once, and a bean with no entities is never kept.
     */
    private ArrayList<TrendsBean> getLocalData(){
        ArrayList<TrendsBean> localBeans=new ArrayList<TrendsBean>();
       ArrayList<TrendsBean> treadsBeanFromDb= RoughDraftDb.getInstance().getTreadsBeanFromDb();
        ArrayList<PublishEntity> publishEntities;
        for(int i=0;i<treadsBeanFromDb.size();i++){
            TrendsBean trendsBean=treadsBeanFromDb.get(i);
            publishEntities=trendsBean.getPublishEntities();
            for (int j=0;j<publishEntities.size();j++){
                int isSucessPublish=publishEntities.get(j).getIsSucessPublish();
                if(isSucessPublish==1){
                    localBeans.add(trendsBean);
                    break;
                }
            }

        }

        return  localBeans;
    }

    @Override
    public void clickTrends(final View view) {
       createDeleteDialog(view);

    }


    /**
     * The dialog cannot be cancelled by touching outside it; only the confirm button changes
     * anything, and the cancel button just closes it.
     */
    private void createDeleteDialog(final View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("要删除这张照片吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    count=count+1;
                    // The tag is read at confirm time, so it must still match a position in mList
                    // at that moment.
                    final int index = (Integer) view.getTag();
                    TrendsBean trendsbean=mList.get(index);
                    String id=trendsbean.getId();
                    String draftId=trendsbean.getDraftId();
                    // An empty id marks a trend that exists only as a local draft, so it is
                    // removed from the draft database by draftId. Any other id is a server item:
                    // it is saved to the pending set first, then the delete request is sent.
                    if(!id.equals("")){
                        saveDeleteIDToLocal(id);
                        sendDeleteTrendsInfoRequest(id);
                    }else{
                        RoughDraftDb.getInstance().deleteItem(draftId);
                    }
                    // The row disappears at once, whatever the outcome of the server request.
                    mList.remove(index);
                    adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // 显示对话框
        builder.show();
    }
    /**
     * Adds id to the "localdelete" string set in private preferences. The stored set is copied
     * before it is changed because the set returned by getStringSet must not be modified. Adding
     * an id that is already present changes nothing, and commit writes synchronously.
     */
    private void saveDeleteIDToLocal(String id){
        sharedPreferences=getSharedPreferences("localdelete", Context.MODE_PRIVATE);
        Set<String> idSet=new HashSet<String>(sharedPreferences.getStringSet("localdelete",new HashSet<String>()));
        idSet.add(id);
        editor=sharedPreferences.edit();
        editor.putStringSet("localdelete", idSet);
        editor.commit();
    }
    /**
     * Counterpart of saveDeleteIDToLocal, called once the server confirms a delete; removing an id
     * that is absent leaves the set unchanged.
     */
    private void removeDeleteIDFromLocal(String id){
        sharedPreferences=getSharedPreferences("localdelete", Context.MODE_PRIVATE);
        Set<String> idSet=new HashSet<String>(sharedPreferences.getStringSet("localdelete",new HashSet<String>()));
        idSet.remove(id);
        editor=sharedPreferences.edit();
        editor.putStringSet("localdelete", idSet);
        editor.commit();
    }
    /**
     * Asks the server to delete one trend by its id.
     */
    private void sendDeleteTrendsInfoRequest(final String id){
        // a new request object per call keeps each reply tied to its own listener
        deleteInfoTrendsRequest=new DeleteInfoTrendsRequest(this);
        // the listener is set on every call so that it refers to the id being deleted now
        deleteInfoTrendsRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                // Success clears the id from the pending set; on error the id stays there and only
                // a message is shown.
                removeDeleteIDFromLocal(id);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(TrendsActivity.this, errorMessage, false);
            }
        });

        List<NameValuePair> requestParams=new LinkedList<NameValuePair>();
        // The id is encrypted with EncryptUtils before it is sent as individualtrendid.
        String idencrypt= EncryptUtils.encrpty(id);
        requestParams.add(new BasicNameValuePair("individualtrendid", idencrypt));
        deleteInfoTrendsRequest.sendGETRequest(SystemParams.DELETETRENDSINFO,requestParams);
    }
}
