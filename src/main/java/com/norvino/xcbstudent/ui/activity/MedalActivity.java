/*
 * Shows the user's medals in a grid sorted by MedalUtil priority, and opens MedalBigActivity for a
 * tapped medal. onCreate shows a progress dialog and sends a GET through a lazily created
 * GetAllMedalRequest. Its callback sorts the returned list, wraps it in a new MyMedalAdapter and
 * sets that on the grid, or shows a message when the list is null or empty.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.MyMedalAdapter;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetAllMedalRequest;
import com.norvino.xcbstudent.util.MedalUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.GeneralResponse;
import com.norvino.xcbstudent.volley_framwork.ResponseErrorMessage;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MedalActivity extends BaseActivity {
    GridView medalGrid;
    MyMedalAdapter medalAdapter;
    /**
     * Assigned in onCreate and read by the response callback to order the list before display.
     */
    Comparator<MedalBean> medalComparator;

    // network request
    private GetAllMedalRequest medalRequest = null;

    /**
     * Every callback dismisses the dialog. The ResponseErrorMessage variant shows no message, and
     * the other error callback shows the server's text.
     */
    private void requestMedals(){
        if (medalRequest == null) {
            medalRequest = new GetAllMedalRequest(this);
            medalRequest.setUiDataListener(new UIDataListener<ArrayList<MedalBean>>() {

                @Override
                public void onDataChanged(ArrayList<MedalBean> medalList) {
                    progressDialogCancel();
                    if (medalList != null && medalList.size() > 0) {
                        // Sorts the returned list in place, and the adapter then wraps that same
                        // sorted list.
                        Collections.sort(medalList, medalComparator);
                        medalAdapter = new MyMedalAdapter(MedalActivity.this, medalList);
                        medalGrid.setAdapter(medalAdapter);
                    } else {
                        ToastUtils.showMessage(MedalActivity.this, "没有勋章");
                    }
                }

                @Override
                public void onErrorHappened(int statusCode, String errorMsg) {
                    progressDialogCancel();
                    ToastUtils.showMessage(MedalActivity.this, errorMsg);
                }

                public void onErrorHappened(ResponseErrorMessage errorMessage) {
                    progressDialogCancel();
                }
            });
        }
        List<NameValuePair> requestValues = new LinkedList<NameValuePair>();
        requestValues.add(new BasicNameValuePair("userid",Storage.getLoginUseridEncrypt()));
        requestValues.add(new BasicNameValuePair("fromappid","student"));
        // Sends the stored corpcode and userid in their encrypted forms, as Storage returns them.
        requestValues.add(new BasicNameValuePair("corpcode",Storage.getLoginCorpcodeEncrypt()));
        requestValues.add(new BasicNameValuePair("pagename","medal"));
        medalRequest.sendGETRequest(SystemParams.GET_ALL_MEDAL_BY_USERID, requestValues);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_medals);
        findViewById(R.id.actionbar_back_iv).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        medalGrid = (GridView) findViewById(R.id.medal_grid);
        progressDialogShow("数据加载中");
        requestMedals();

        medalComparator = new Comparator<MedalBean>() {

            @Override
            public int compare(MedalBean lhs, MedalBean rhs) {
                // Ascending by priority value. Example: priorities 3 and 1 give 3 − 1 = 2, which
                // is positive, so the medal with priority 1 comes first.
                return MedalUtil.getMedalPriority(lhs.getMedalkey()) - MedalUtil.getMedalPriority(rhs.getMedalkey());
            }
        };
        medalGrid.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the item from the adapter rather than the view tag. It is passed as the
                // serializable extra "medalbean", the key MedalBigActivity reads.
                Object tag = parent.getItemAtPosition(position);
                if (null != tag && tag instanceof MedalBean) {
                    MedalBean medal = (MedalBean) tag;
                    Intent intent = new Intent(MedalActivity.this,MedalBigActivity.class);
                    intent.putExtra("medalbean", medal);
                    startActivity(intent);
                }
            }
        });
    }
}
