/*
 * Lists the user's expired card tickets with the same list-and-refresh pattern as CardsActivity.
 * It reuses the activity_cards layout, hides its expired-ticket button and changes the title. Its
 * adapter gets true as the flag and its requests go to the expired-ticket endpoint. The first load
 * runs at the end of initView, and taps on rows are not handled.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.CardsAdapter;
import com.norvino.xcbstudent.ui.bean.CardsBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetOverCardTicketListRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CardsTimedActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CardsAdapter adapter;
    private ListView mListView;
    private ArrayList<CardsBean> mList;
    /**
     * Created on the first getCardList call with its listener attached once; later refreshes reuse
     * it.
     */
    private GetOverCardTicketListRequest getOverCardTicketListRequest = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        this.setContentView(R.layout.activity_cards);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout = findViewById(R.id.layout_refresh);
        mListView = findViewById(R.id.lv_cards);
        mList = new ArrayList<>();
        // true here, where the active-ticket screen passes false, is the only adapter difference
        // between the two lists.
        adapter = new CardsAdapter(this, mList, true);
        mListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCardList();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared layout's button that opens this screen is hidden, since this is already the
        // expired list.
        findViewById(R.id.img_has_timed).setVisibility(View.GONE);
        TextView textViewTitle = findViewById(R.id.txt_title);
        textViewTitle.setText("已过期");
        // The load runs last because its listener uses mList, adapter and swipeRefreshLayout,
        // which are all assigned above by now.
        getCardList();
    }

    //获取卡券列表
    private void getCardList() {
        if (null == getOverCardTicketListRequest) {
            getOverCardTicketListRequest = new GetOverCardTicketListRequest(this);
            getOverCardTicketListRequest.setUiDataListener(new UIDataListener<ArrayList<CardsBean>>() {
                @Override
                public void onDataChanged(ArrayList<CardsBean> ticketList) {
                    // Refilled in place rather than replaced, so the list passed to the adapter
                    // stays the one it was built with.
                    mList.clear();
                    mList.addAll(ticketList);
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);//停止下拉刷新
                }

                @Override
                public void onErrorHappened(int errorNo, String errorMsg) {
                    ToastUtils.showMessage(CardsTimedActivity.this, errorMsg);
                    // On error the earlier rows remain and only the spinner is stopped.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }

        List<NameValuePair> params = new LinkedList<>();
        BasicNameValuePair nameValuePairA = new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt());
        params.add(nameValuePairA);
        BasicNameValuePair nameValuePairB = new BasicNameValuePair("fromappid", "student");
        params.add(nameValuePairB);

        // Same query pairs as the active list (encrypted user id and "student"); only the endpoint
        // differs.
        getOverCardTicketListRequest.sendGETRequest(SystemParams.GET_OVER_DATE_TICKET_LIST, params);
    }

}
