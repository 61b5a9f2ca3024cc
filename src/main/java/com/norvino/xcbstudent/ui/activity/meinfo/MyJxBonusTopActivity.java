/*
 * Shows the school's points ranking. onCreate shows a progress dialog and sends one GET request,
 * and the listener fills a list with the returned entries. It also searches the entries for the
 * logged-in user and, when found, fills a separate row with that user's rank, points, avatar and
 * name through showMeBonus. An empty or null result shows the no-data layout and hides both the
 * list and that row; an error cancels the progress dialog and toasts the server message.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.MyListView;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.adapter.MyBonusTopAdapter;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetRankPointRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 驾校积分排行榜
 */
public class MyJxBonusTopActivity extends BaseActivity {

    private LinearLayout layoutNodata;

    private MyListView listView;

    private MyBonusTopAdapter adapter;

    private RelativeLayout layoutMe;
    private TextView txtMeIndex;
    private RemoteSelectableRoundedImageView imgMeHeader;
    private TextView txtMeName;
    private TextView txtMeBonus;

    /**
     * Created and given its listener only on the first call; later calls reuse that request and
     * listener.
     */
    private GetRankPointRequest getRankPointRequest=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The dialog is cancelled in both the data callback and the error callback.
        progressDialogShow("数据加载中。。。");
        sendGetTopList();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_my_jx_bonus_top);
    }

    @Override
    protected void initView() {
        listView = (MyListView) findViewById(R.id.lv_bonus_top);
        layoutNodata=(LinearLayout) findViewById(R.id.layout_nodata);
        layoutMe=(RelativeLayout)findViewById(R.id.layout_me);
        txtMeName=(TextView) findViewById(R.id.txt_me_name);
        txtMeBonus=(TextView) findViewById(R.id.txt_me_bonus);
        txtMeIndex=(TextView) findViewById(R.id.txt_me_index);
        imgMeHeader=(RemoteSelectableRoundedImageView) findViewById(R.id.img_meheader);
    }

    private void sendGetTopList() {
        if (getRankPointRequest == null) {
            getRankPointRequest = new GetRankPointRequest(this);
            getRankPointRequest.setUiDataListener(new UIDataListener<ArrayList<TopBonusBean>>() {

                @Override
                public void onDataChanged(ArrayList<TopBonusBean> beanList) {
                    progressDialogCancel();
                    if(beanList!=null&&beanList.size()>0){
                        adapter=new MyBonusTopAdapter(MyJxBonusTopActivity.this,beanList);
                        listView.setAdapter(adapter);

                        for(int i=0;i<beanList.size();i++){
                            TopBonusBean bean=beanList.get(i);
                            // Userids are compared as strings, so the login id is converted by
                            // concatenation with an empty string. The first match wins and the
                            // loop stops.
                            if(bean.getUserid().equals(Storage.getLoginUserid()+"")){
                                // Positions 0 to 2 are the top three and get the highlight color.
                                if(i<3){
                                    showMeBonus(bean,true,i);
                                }else{
                                    showMeBonus(bean,false,i);
                                }
                                break;
                            }
                        }

                        listView.setVisibility(View.VISIBLE);
                        layoutNodata.setVisibility(View.GONE);
                        // The own-rank row is shown whenever the list is non-empty, whether or not
                        // the user was found in it.
                        layoutMe.setVisibility(View.VISIBLE);
                    }else{
                        layoutNodata.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        layoutMe.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancel();
                    ToastUtils.showMessage(MyJxBonusTopActivity.this, errorMessage);
                }
            });
        }

        // 拼装请求参数
        List<BasicNameValuePair> valuePairs = new LinkedList<BasicNameValuePair>();
        valuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
        valuePairs.add(new BasicNameValuePair("fromappid", "student"));
        valuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        valuePairs.add(new BasicNameValuePair("pagename", "pointrank"));
        getRankPointRequest.sendGETRequest(SystemParams.GET_RANK_PONIT, valuePairs);
    }

    /**
     * Fills the own-rank row. index is the 0-based list position shown 1-based: index 0 shows "1"
     * in the orange color and index 5 shows "6" in green.
     */
    private void showMeBonus(TopBonusBean bean,boolean top,int index){
        if(top){
            txtMeBonus.setTextColor(getResources().getColor(R.color.orange_light));
        }else{
            txtMeBonus.setTextColor(getResources().getColor(R.color.hatgreen));
        }
        txtMeIndex.setText((index+1)+"");
        txtMeBonus.setText(bean.getBonus());
        imgMeHeader.setDefaultImage(R.drawable.default_pic);
        imgMeHeader.setImageUrl(bean.getHeaderimgurl());

        // The display name falls back from nickname to real name, and to a fixed anonymous label
        // when both are empty.
        if(!TextUtils.isEmpty(bean.getNickname())){
            txtMeName.setText(bean.getNickname());
        }else if(!TextUtils.isEmpty(bean.getName())){
            txtMeName.setText(bean.getName());
        }else{
            txtMeName.setText("匿名");
        }
    }

}
