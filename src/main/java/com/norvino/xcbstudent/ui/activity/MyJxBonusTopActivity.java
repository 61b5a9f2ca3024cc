/*
 * Shows the points ranking for the student's driving school. A loading dialog is shown and
 * GetRankPointRequest is sent; the response's list feeds MyBonusTopAdapter. Before the adapter is
 * set, the list is scanned for the logged-in student's id. A match fills the highlighted own-rank
 * row through bindItem. With no match, that row is hidden and rankHeader is removed from the list.
 */
package com.norvino.xcbstudent.ui.activity;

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
import com.norvino.xcbstudent.ui.bean.RankListBean;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;
import com.norvino.xcbstudent.ui.dataRequest.IUiListener;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetRankPointRequest;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MyJxBonusTopActivity extends BaseActivity {

	MyListView listView;
	private TextView nameText;
	private TextView bonusText;
	private TextView rankText;
	private RemoteSelectableRoundedImageView headImage;
	MyBonusTopAdapter adapter;
	LinearLayout rankHeader;
	RelativeLayout myRankLayout;

	/**
	 * Created on the first request and reused, together with its listener.
	 */
	private GetRankPointRequest rankRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myjxbonustop);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		initViews();
		// Shown before the request; each of the three callbacks dismisses it.
		progressDialogShow("数据加载中。。。");
		requestRankList();
	}

	private void initViews() {
		listView = (MyListView) findViewById(R.id.list_bonus_top);
		rankHeader = (LinearLayout) findViewById(R.id.ll_rank);
		myRankLayout = (RelativeLayout) findViewById(R.id.rl_my_rank);
		nameText = (TextView) findViewById(R.id.name);
		bonusText = (TextView) findViewById(R.id.bonus);
		rankText = (TextView) findViewById(R.id.rank);
		headImage = (RemoteSelectableRoundedImageView) findViewById(R.id.img_headimage);
	}

	private void requestRankList() {
		if (rankRequest == null) {
			rankRequest = new GetRankPointRequest(MyJxBonusTopActivity.this);
			rankRequest.setUiDataListener(new IUiListener<RankListBean>() {

				@Override
				public void onDataChanged(RankListBean data) {
					progressDialogDismiss();
					List<TopBonusBean> list = data.list;
					// A null or empty list leaves the list view without an adapter and the
					// own-rank row as laid out.
					if (list != null && !list.isEmpty()) {
						int studentId = Storage.getLoginUserid();
						Boolean myInfoExist = false;
						// The scan does not stop at a match. If the id appears more than once, the
						// last match's data and position stay bound.
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).getStudentid() == studentId) {
								myInfoExist = true;
								TopBonusBean bean = list.get(i);
								// i is the zero-based position in the server's order; bindItem
								// turns it into the shown rank.
								bindItem(bean, true, i);
							}
						}
						if (!myInfoExist) {
							myRankLayout.setVisibility(View.GONE);
							listView.removeHeaderView(rankHeader);
						}
						adapter = new MyBonusTopAdapter(
								MyJxBonusTopActivity.this, list);
						listView.setAdapter(adapter);
					}
				}

				@Override
				public void onErrorHappened(String errorCode, String errorMessage) {
					progressDialogDismiss();
				}

				@Override
				public void onFailure(String error) {
					progressDialogDismiss();
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		// The corp code and the user id are both sent in their encrypted forms from Storage.
		params.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("pagename", "pointrank"));
		rankRequest.sendGETRequest(SystemParams.GET_RANK_PONIT, params);
	}

	/**
	 * Fills the own-rank row from one ranking entry. isSelf picks the highlight or the normal
	 * bonus color, and position + 1 becomes the shown rank, so position 0 shows "1".
	 */
	final void bindItem(TopBonusBean bean, boolean isSelf, int position) {
		if (isSelf) {
			bonusText.setTextColor(getResources().getColor(
					R.color.jx_text_color_hight_light));
		} else {
			bonusText.setTextColor(getResources().getColor(
					R.color.black_333333));
		}
		rankText.setText((position + 1) + "");
		bonusText.setText(bean.getBonus());
		headImage.setDefaultImage(R.drawable.defaultheadimage);
		headImage.setImageUrl(bean.getHeaderimgurl());
		// Name fallback: the nickname first, then the real name, then the anonymous label when
		// both are null or empty.
		if (!TextUtils.isEmpty(bean.getNickname())) {
			nameText.setText(bean.getNickname());
		} else if (!TextUtils.isEmpty(bean.getName())) {
			nameText.setText(bean.getName());
		} else {
			nameText.setText("匿名");
		}
	}
}
