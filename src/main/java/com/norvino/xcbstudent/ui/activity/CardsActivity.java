/*
 * Shows the user's card tickets in a pull-to-refresh list and opens the invoice upload screen when
 * a ticket with a use_state other than 3 is tapped. initView builds the views and an empty mList
 * bound to the adapter. initData starts the first load, and each pull-down repeats it through
 * getCardList. getCardList creates a single request object the first time it runs. That request's
 * listener refills mList and stops the refresh spinner on either outcome, so the views must exist
 * before the first call. The header button opens the expired-ticket screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.CardsAdapter;
import com.norvino.xcbstudent.ui.bean.CardsBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetCardTicketListRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CardsActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CardsAdapter adapter;
    private ListView mListView;
    /**
     * Backing list given to the adapter; it is never reassigned after initView, only cleared and
     * refilled in place, so the adapter keeps working on the same instance.
     */
    private ArrayList<CardsBean> mList;
    /**
     * Stays null until the first getCardList call, which creates it and attaches its listener
     * once; every later load reuses both.
     */
    private GetCardTicketListRequest getCardTicketListRequest = null;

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
        swipeRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads the whole list through the same request object, and the
                // listener clears the spinner afterwards.
                getCardList();
            }
        });
        TextView title = findViewById(R.id.txt_title);
        title.setText("卡券");
        mListView = findViewById(R.id.lv_cards);
        mList = new ArrayList<>();
        // The last argument is false here, while the expired-ticket screen builds the same adapter
        // with true.
        adapter = new CardsAdapter(this, mList, false);
        mListView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_has_timed).setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the clicked row's position, used directly as the index into mList.
                CardsBean ticket = mList.get(position);
                // Tapping a ticket with use_state 3 does nothing; any other state opens the upload
                // screen with the ticket attached, which putExtra accepts only because CardsBean
                // is Serializable or Parcelable.
                if (ticket.getUse_state() != 3) {
                    Intent intent = new Intent(CardsActivity.this, UploadTheInvoiceActivity.class);
                    intent.putExtra("cardsBean", ticket);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getCardList();
        // mList holds only what initView left at this point (empty on first start); onDataChanged
        // notifies the adapter again once it has filled the list.
        adapter.notifyDataSetChanged();
    }

    //获取卡券列表
    private void getCardList() {
        if (null == getCardTicketListRequest) {
            getCardTicketListRequest = new GetCardTicketListRequest(this);
            getCardTicketListRequest.setUiDataListener(new UIDataListener<ArrayList<CardsBean>>() {
                @Override
                public void onDataChanged(ArrayList<CardsBean> ticketList) {
                    // Clearing before addAll replaces the rows instead of appending, so repeated
                    // refreshes do not duplicate tickets.
                    mList.clear();
                    mList.addAll(ticketList);
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);//停止下拉刷新
                }

                @Override
                public void onErrorHappened(int errorNo, String errorMsg) {
                    ToastUtils.showMessage(CardsActivity.this, errorMsg);
                    // On failure the previously loaded rows stay on screen and only the toast
                    // reports the error.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }

        List<NameValuePair> params = new LinkedList<>();
        // The query carries the encrypted login user id and the fixed app id "student".
        BasicNameValuePair nameValuePairA = new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt());
        params.add(nameValuePairA);
        BasicNameValuePair nameValuePairB = new BasicNameValuePair("fromappid", "student");
        params.add(nameValuePairB);

        getCardTicketListRequest.sendGETRequest(SystemParams.GET_TICKET_LIST, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_has_timed:
                // Opens the expired-ticket list; this screen stays underneath and is not refreshed
                // on return.
                Intent intent = new Intent(CardsActivity.this, CardsTimedActivity.class);
                startActivity(intent);
                break;
        }
    }

}
