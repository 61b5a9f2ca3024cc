/*
 * Lets a logged-in student choose a training branch and then change their assigned teacher within
 * it. onCreateView sends the branch-list request, and its success handler starts a location fix. A
 * successful fix ranks the branches by distance, picks the nearest, and loads that branch's
 * teachers. A failed fix falls back to the first branch in server order. Adapter rows report taps
 * through callback(), which leads to a confirm dialog and the change-teacher request. After a
 * change, the host activity is told through OnChangeOrderCarFragment. The handlers share netList,
 * netId and myLatLng, so the branch list must arrive before any distance work runs.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.AHMapLocationListener;
import com.norvino.xcbstudent.common.view.PopupWindowSelectNetNear;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.activity.TeacherActivity;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter.Callback;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.ui.bean.SelectTeacherBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.ChangeTeacherRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetAllNetByCorpCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetCanSelectTeacherListRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements the adapter's Callback, so every teacher row routes its select and detail button taps
 * to callback().
 */
public class SelectTeacherFragment extends BaseFragment implements Callback {

	RefreshLayout refreshLayout;
	ListView teacherListView;
	SelectTeacherAdapter teacherAdapter;
	TextView noInfoText;
	RelativeLayout topLayout;
	ImageView optionNetImage, refreshNetImage;
	TextView refreshText;
	ProgressBar refreshProgress;
	/**
	 * Starts empty in initViews and is replaced wholesale by the branch-list response; an empty
	 * list is how the location handlers and setMenuVisibility detect "no branches yet".
	 */
	ArrayList<NetDetailBean> netList;
	OnChangeOrderCarFragment changeOrderCallback;
	/**
	 * Branch id sent as "corpcode" in the teacher-list request; it stays empty until a branch is
	 * chosen by sorting, by the location-failure fallback, or by the popup.
	 */
	String netId = "";
	TextView netTitleName;
	PopupWindowSelectNetNear netPopupWindow;
	private AdapterView.OnItemClickListener netItemClickListener;
	/**
	 * Set only by a successful location fix; calculateDistances reads it, so it must never run
	 * before a fix has arrived.
	 */
	LatLng myLatLng;
	/**
	 * The three request objects are created lazily on first use and then reused, so each one's
	 * listener is attached exactly once.
	 */
	private GetCanSelectTeacherListRequest getCanSelectTeacherListRequest = null;
	private ChangeTeacherRequest changeTeacherRequest = null;
	/**
	 * Kept in a field because the change-teacher listener is built only on the first call;
	 * capturing the parameter there would freeze it at the first teacher ever chosen.
	 */
	private int selectedTeacherId;
	private GetAllNetByCorpCodeRequest getAllNetByCorpCodeRequest = null;

	/**
	 * The host activity must implement this; changeOrder() runs after a successful teacher change
	 * or when TeacherActivity returns result 300.
	 */
	public interface OnChangeOrderCarFragment {
		void changeOrder();
	}

	/**
	 * Stores the position under the "position" argument key so it survives fragment recreation.
	 */
	public static SelectTeacherFragment instantiation(int position) {
		SelectTeacherFragment fragment = new SelectTeacherFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu map SDK is initialised before LatLng and DistanceUtil are used later in the
		// location flow.
		SDKInitializer.initialize(getActivity().getApplicationContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.select_teacher_fragment,
				container, false);
		// Views must exist before the requests start, because every response handler writes to
		// them; the location listener is registered while the branch request is still in flight.
		initViews(view);
		requestNetList();
		initLocation4();
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
		if (menuVisible && refreshNetImage != null && optionNetImage != null && (netList == null||netList.size()<=0)) {
			refreshNetImage.setClickable(true);
			optionNetImage.setClickable(true);
		}

	}

	private void initViews(View view) {
		topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
		refreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_container);
		noInfoText = (TextView) view.findViewById(R.id.select_teacher_fragment_no_info);
		teacherListView = (ListView) view.findViewById(R.id.select_teacher_recycler_view);
		optionNetImage = (ImageView) view.findViewById(R.id.select_teacher_option_net);
		refreshNetImage = (ImageView) view.findViewById(R.id.select_teacher_refresh_net);
		refreshProgress = (ProgressBar) view
				.findViewById(R.id.select_teacher_refresh_progress);
		refreshText = (TextView) view.findViewById(R.id.select_teacher_refresh_text);
		netTitleName = (TextView) view
				.findViewById(R.id.select_train_teacher_net_title_name);
		netList = new ArrayList<NetDetailBean>();
		refreshProgress.setIndeterminate(false);

		// A manual refresh locks both buttons and shows the spinner; only a location success or
		// failure handler unlocks them again.
		refreshNetImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshNetImage.setClickable(false);
				optionNetImage.setClickable(false);
				refreshProgress.setIndeterminate(true);
				refreshNetImage.setVisibility(View.GONE);
				startLocation();
			}
		});
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				startLocation();
			}
		});
		refreshLayout.setColorSchemeResources(R.color.main_color, R.color.main_color,
				R.color.main_color, R.color.traffic_sign_yellow);
		optionNetImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With zero or one branch there is nothing to choose, so the popup only opens for
				// two or more.
				if (netList != null && netList.size() > 1) {
					showNetPopup();
				}
			}
		});
	}

	/**
	 * Builds a new popup on each open, marking the current netId. Picking a row updates the title
	 * and netId, shows a progress dialog, and reloads the teachers for that branch. Dismissing the
	 * popup restores the window alpha to 1.0.
	 */
	void showNetPopup() {
		netPopupWindow = new PopupWindowSelectNetNear(getActivity());
		netPopupWindow.setNetId(netId);
		netPopupWindow.setList(netList);
		netPopupWindow.initViews();
		netItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NetDetailBean bean = (NetDetailBean) netPopupWindow.getListView().getAdapter()
						.getItem(position);
				netPopupWindow.dismiss();
				netTitleName.setText(bean.getCompanyname());
				netId = bean.getId();
				progressDialogShowMessage("正在获取教练列表");
				requestTeacherList();
			}
		};
		netPopupWindow.getListView().setOnItemClickListener(netItemClickListener);
		netPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1.0f);
			}
		});
		netPopupWindow.showAsDropDown(topLayout);
	}

	/**
	 * Changes the alpha of the whole activity window, not just this fragment's view.
	 */
	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = getActivity().getWindow()
				.getAttributes();
		params.alpha = alpha;
		getActivity().getWindow().setAttributes(params);
	}

	/**
	 * The dialog cannot be dismissed except through its buttons. Confirm sends the change; "再看看"
	 * reverts the blue and white styling that callback() applied to the tapped button.
	 */
	private void showConfirmDialog(final View view, final int teacherid) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(getResources().getString(
				R.string.select_teacher_fragment_dialog_title));
		dialog.setMessage(getResources().getString(
				R.string.select_teacher_fragment_dialog_content));
		dialog.setCancelable(false);
		dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				changeTeacher(teacherid);
			}
		});
		dialog.setNegativeButton("再看看",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						view.setBackgroundResource(R.drawable.btn_bg_corner_bule_right);
						((TextView) view).setTextColor(getResources().getColor(
								R.color.main_color));

					}
				});
		dialog.create().show();
	}

	/**
	 * On success the listener clears every row's selection and then marks the rows whose id equals
	 * selectedTeacherId, so stale selections never remain. It then notifies the host. Both failure
	 * paths show the same "system busy" toast.
	 */
	private void changeTeacher(final int teacherid) {
		selectedTeacherId = teacherid;
		if (changeTeacherRequest == null) {
			changeTeacherRequest = new ChangeTeacherRequest(getActivity());
			changeTeacherRequest.setUiDataListener(new UIDataListener() {
				@Override
				public void setDataToUi(Object dataObject) {
					for (SelectTeacherBean item : teacherAdapter.getList()) {
						item.setSelected(false);
					}
					for (SelectTeacherBean item : teacherAdapter.getList()) {
						if (item.getTeacherId() == selectedTeacherId) {
							item.setSelected(true);
						}
					}
					changeOrderCallback.changeOrder();
				}

				@Override
				public void setDataToUiWhenFailed(int stateCode) {
					ToastUtils.showShort(getResources().getString(
							R.string.system_is_busy));
				}

				@Override
				public void setDataToUiWhenRequestFailed() {
					ToastUtils.showShort(getResources().getString(
							R.string.system_is_busy));
				}

			});
		}
		// Here corpcode is the login company code, unlike requestTeacherList, which sends the
		// chosen branch id under the same key. The teacher id is encrypted before sending.
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("studentid", Storage
				.getLoginStudentIdEncrypt()));
		params.add(new BasicNameValuePair("teacherid", EncryptUtils.encrpty(teacherid + "")));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changeteacher"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		changeTeacherRequest.sendGETRequest(SystemParams.CHANGETEACHER, params);
	}

	/**
	 * Registers a single listener on the shared location instance; each later startLocation() call
	 * reports back here. Both outcomes end the pull-to-refresh and unlock the buttons.
	 */
	private void initLocation4() {
		AHMapLocationFactory.getLocationInstance().initLocation(
				new AHMapLocationListener() {
					@Override
					public void onReceiveLocationSucceed(double latitude,
							double longitude) {
						refreshLayout.setRefreshing(false);
						refreshProgress.setIndeterminate(false);
						refreshNetImage.setVisibility(View.VISIBLE);
						refreshNetImage.setClickable(true);
						optionNetImage.setClickable(true);
						myLatLng = new LatLng(latitude, longitude);
						// After the first successful fix the shared locator switches to
						// high-accuracy mode.
						AHMapLocationFactory.getLocationInstance()
								.setLocationModeToHeightAccuracy();

						// The branch list is checked before calculateDistances, which indexes
						// element 0 and would throw on an empty list.
						if (netList == null || netList.size() <= 0) {
							progressDialogDismiss();
							ToastUtils.showShort("没有可供选择的驾培网点");
							return;
						}
						calculateDistances();

					}

					@Override
					public void onReceiveLocationFailed(String msg) {
						refreshLayout.setRefreshing(false);
						refreshProgress.setIndeterminate(false);
						refreshNetImage.setVisibility(View.VISIBLE);
						refreshNetImage.setClickable(true);
						optionNetImage.setClickable(true);
						// Without a location, no ranking is possible, so the first branch in
						// server order becomes the default.
						if(netList!=null&&netList.size()>0){
							netId = netList.get(0).getId();
							netTitleName.setText(netList.get(0).getCompanyname());
							requestTeacherList();
						}else{
							progressDialogDismiss();
							ToastUtils.showShort(msg);
						}
					}
				});
	}

	/**
	 * Turns high-accuracy mode off and then asks for a fix; the result arrives through the
	 * listener from initLocation4.
	 */
	void startLocation() {
		AHMapLocationFactory.getLocationInstance().setHightAccuracyMode(false);
		AHMapLocationFactory.getLocationInstance().locationRequest();
	}

	/**
	 * Requests the teachers of branch netId. On success, the list view gets a new adapter built
	 * from the response, with this fragment as the row callback.
	 */
	void requestTeacherList() {
		if (getCanSelectTeacherListRequest == null) {
			getCanSelectTeacherListRequest = new GetCanSelectTeacherListRequest(getActivity());
			getCanSelectTeacherListRequest.setUiDataListener(new UIDataListener() {
				@Override
				public void setDataToUi(Object dataObject) {
					progressDialogDismiss();
					teacherAdapter = new SelectTeacherAdapter(getActivity(),
							(ArrayList<SelectTeacherBean>) dataObject,
							SelectTeacherFragment.this);
					teacherListView.setAdapter(teacherAdapter);
					teacherListView.setVisibility(View.VISIBLE);
				}

				@Override
				public void setDataToUiWhenFailed(int stateCode) {
					progressDialogDismiss();
					ToastUtils.showShort(getString(R.string.system_is_busy));

				}

				@Override
				public void setDataToUiWhenRequestFailed() {
					// A transport failure is handled exactly like a server error code, reusing the
					// handler with state 0.
					setDataToUiWhenFailed(0);

				}
			});
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", netId));
		params.add(new BasicNameValuePair("studentid", Storage
				.getLoginStudentIdEncrypt()));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changeteacher"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		getCanSelectTeacherListRequest.sendGETRequest(SystemParams.GETCANSELECTTEACHERLIST, params);
	}

	/**
	 * The progress dialog shown here stays open after a successful response. It is closed later by
	 * the location handlers or by the teacher-list response.
	 */
	private void requestNetList() {
		progressDialogShowMessage("数据加载中。。。");
		if (getAllNetByCorpCodeRequest == null) {
			getAllNetByCorpCodeRequest = new GetAllNetByCorpCodeRequest(getActivity());
			getAllNetByCorpCodeRequest.setUiDataListener(new UIDataListener() {
				@Override
				public void setDataToUi(Object dataObject) {
					// The response replaces the list, so an earlier selection made from the old
					// list is not carried over.
					netList = (ArrayList<NetDetailBean>) dataObject;
					startLocation();
				}

				@Override
				public void setDataToUiWhenFailed(int stateCode) {
					progressDialogDismiss();
					// Shares the full UI reset with the transport-failure path, so both failures
					// leave the buttons unlocked and the spinner stopped.
					setDataToUiWhenRequestFailed();
				}

				@Override
				public void setDataToUiWhenRequestFailed() {
					progressDialogDismiss();
					refreshLayout.setRefreshing(false);
					refreshNetImage.setClickable(true);
					optionNetImage.setClickable(true);
					refreshProgress.setIndeterminate(false);
					refreshNetImage.setVisibility(View.VISIBLE);
					refreshText.setVisibility(View.GONE);
				}
			});
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcodeEncrypt()));
		getAllNetByCorpCodeRequest.sendGETRequest(SystemParams.GET_ALL_NET_BY_CORPCODE, params);
	}

	/**
	 * Precondition: netList is non-empty and myLatLng is set. A branch gets distance -1 when its
	 * coordinates are both 0, its latitude is outside 0..60, or its longitude is outside 70..140.
	 * For example, (31.2, 121.5) is measured, while (65, 121.5) becomes -1.
	 */
	void calculateDistances() {

		for (int index = 0; index < netList.size(); index++) {
			NetDetailBean temp = netList.get(index);

			if ((temp.getBaidulat() == 0 && temp.getBaidulng() == 0)) {
				temp.setDistance(-1);// 经纬度有错
			} else if (temp.getBaidulat() > 60 || temp.getBaidulat() < 0) {
				temp.setDistance(-1);// 纬度有错
			} else if (temp.getBaidulng() > 140 || temp.getBaidulng() < 70) {
				temp.setDistance(-1);// 经纬度有错
			} else {
				LatLng netPoint = new LatLng(temp.getBaidulat(),
						temp.getBaidulng());
				temp.setDistance(DistanceUtil.getDistance(myLatLng, netPoint));
			}

		}

		// Sorts the branches nearest-first. A -1 is treated as Double.MAX_VALUE, so distances [-1,
		// 3000, 1200] sort to [1200, 3000, -1] and unmeasured branches go last.
		Collections.sort(netList, new Comparator<NetDetailBean>() {

			@Override
			public int compare(NetDetailBean lhs, NetDetailBean rhs) {
				double left = lhs.getDistance() < 0 ? Double.MAX_VALUE : lhs.getDistance();
				double right = rhs.getDistance() < 0 ? Double.MAX_VALUE : rhs.getDistance();
				int returnStatus = -1;
				if (left < right) {
					returnStatus = -1;
				} else if (left > right) {
					returnStatus = 1;
				} else {
					returnStatus = 0;
				}
				return returnStatus;
			}
		});
		// The nearest branch becomes the selection, and its teachers are loaded at once.
		netId = netList.get(0).getId();
		netTitleName.setText(netList.get(0).getCompanyname());
		requestTeacherList();

	}

	@Override
	public void callback(View v, int teacherid) {
		switch (v.getId()) {
		case R.id.adapter_select_teacher_id_select_btn:
			v.setBackgroundResource(R.drawable.btn_bg_corner_bule);
			((TextView) v).setTextColor(getResources()
					.getColor(R.color.white));
			showConfirmDialog(v, teacherid);
			break;
		case R.id.adapter_select_teacher_id_detail_btn:
			Intent toTeacher = new Intent(getActivity(), TeacherActivity.class);
			toTeacher.putExtra("teacherid", teacherid);
			startActivityForResult(toTeacher, 400);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 400: request to TeacherActivity, 300: TeacherActivity's result
		if (requestCode == 400 && 
				resultCode == 300) {
			// Result 300 from TeacherActivity is handled like a successful change made in this
			// fragment: the host is notified.
			changeOrderCallback.changeOrder();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement
		// OnChangeOrderCarFragment; every changeOrder() call relies on this field.
		changeOrderCallback = (OnChangeOrderCarFragment) activity;
	}

}
