/*
 * Lets a student pick a driving-school branch and then a teacher at it, and confirm a change of
 * teacher. On create it fetches every branch for the login corp code, then asks for a low-accuracy
 * location fix. The fix callback ranks the branches by distance, selects the nearest and loads its
 * selectable teachers into the list. The branch popup and pull-to-refresh both reload the teacher
 * list for selectedNetId. Confirming a teacher sends the change, copies the returned student and
 * teacher data into Storage and closes with result 300.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.base.BaseRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.InitLocationCallback;
import com.norvino.xcbstudent.common.view.PopupWindowSelectNetNear;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter.Callback;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.ChangeTeacherResponseInfo;
import com.norvino.xcbstudent.ui.bean.GetAllNetByCorpCodeResponseInfo;
import com.norvino.xcbstudent.ui.bean.GetCanSelectTeacherListResponseInfo;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.ChangeTeacherRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetAllNetByCorpCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetCanSelectTeacherListRequest;
import com.norvino.xcbstudent.util.EncryptUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SelectTeacherActivity  extends BaseActivity implements Callback {

	/**
	 * Id of the branch whose teachers are listed, sent as corpcode by requestTeacherList. It
	 * starts empty until the distance sort or a popup pick sets it.
	 */
	String selectedNetId = "";

	ListView listView;
	ImageView backButton;
	ImageView mapButton;
	ProgressBar progressBar;
	TextView titleView;
	RefreshLayout refreshLayout;

	/**
	 * Starts with an empty list; requestTeacherList swaps in the server's list on success.
	 */
	SelectTeacherAdapter teacherAdapter;

	TextView netNameView;
	TextView companyNameView;
	RelativeLayout netSelectLayout;
	/**
	 * showNetPopup rebuilds this on every open, so it starts from the current netList and
	 * selectedNetId.
	 */
	PopupWindowSelectNetNear netPopup;

	/**
	 * Each request object is created on first use, with its response listener attached once; later
	 * calls reuse it and only send new parameters.
	 */
	private GetCanSelectTeacherListRequest teacherListRequest = null;
	private ChangeTeacherRequest changeTeacherRequest = null;
	private GetAllNetByCorpCodeRequest allNetRequest = null;

	private AdapterView.OnItemClickListener netItemClickListener;

	/**
	 * Starts empty and is replaced by the server's list when the branch request succeeds;
	 * sortNetsByDistance reorders it in place.
	 */
	ArrayList<NetDetailBean> netList;

    /**
     * Last location fix, built from the BD-09 latitude and longitude of the callback;
     * sortNetsByDistance measures from it.
     */
    LatLng myLocation;

	private void initViews() {
		refreshLayout = (RefreshLayout) findViewById(R.id.list_parent);
		titleView = (TextView) findViewById(2131624303);
		listView = (ListView) findViewById(R.id.list_view);
		netSelectLayout = (RelativeLayout) findViewById(R.id.net_select_layout);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		backButton = (ImageView) findViewById(2131624296);
		mapButton = (ImageView) findViewById(R.id.map_button);
		netNameView = (TextView) findViewById(R.id.nearest_net_name);
		companyNameView = (TextView) findViewById(R.id.company_name);

		netList = new ArrayList<NetDetailBean>();
		// The activity is passed as the adapter's Callback, so taps on a row or its select button
		// come back through callback().
		teacherAdapter = new SelectTeacherAdapter(this, new ArrayList<CanSelectTeacherBean>(), this);
		listView.setAdapter(teacherAdapter);

		mapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectTeacherActivity.this, SchoolMapActivity.class);
				startActivityForResult(intent, 100);
			}
		});

		// Tapping this view dims the window to 40% and opens the branch popup centred on the
		// layout; the popup's dismiss listener restores full opacity.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setWindowAlpha(0.4f);
				showNetPopup();
				// showNetPopup must run first, because it creates the popup that is shown here.
				netPopup.showAtLocation(findViewById(R.id.select_teacher_layout), Gravity.CENTER, 0, 0);
			}
		});

		// Closing the screen is bound to the title's back view.
		findViewById(R.id.title_back_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// A pull restarts location, whose callback re-sorts and reloads, and also requests the
		// teacher list for the current branch directly, so one pull can send two teacher-list
		// requests.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				startLocation();
				requestTeacherList();
			}
		});
		refreshLayout.setColorSchemeResources(R.color.bg_head, R.color.bg_head, R.color.bg_head, R.color.blue);
	}

	/**
	 * Alpha 0.4 dims the whole activity window behind the popup; 1.0 restores it.
	 */
	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = alpha;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * For select_btn it shows the pressed style and then the confirm dialog, whose cancel button
	 * restores the normal style. A tap elsewhere on the row opens TeacherActivity with position
	 * under the teacherid extra, using request code 400.
	 */
	@Override
	public void callback(View viewItem, int position) {
		switch (viewItem.getId()) {
			case R.id.select_btn:
				viewItem.setBackgroundResource(R.drawable.normal_btn_bg);
				((TextView)viewItem).setTextColor(getResources().getColor(R.color.blue_2));
				showChangeConfirm(viewItem, position);
				break;
			case R.id.teacher_item_layout:
				Intent intent = new Intent(this, TeacherActivity.class);
				intent.putExtra("teacherid", position);
				startActivityForResult(intent, 400);
				break;
		}
	}

	/**
	 * Sends the change-teacher request with the stored corp code, student id and user id, plus the
	 * given id encrypted. On success it copies the returned student and teacher fields into
	 * Storage, stores the clerk code only when clerk is 1, and finishes with result 300. On any
	 * other code it toasts the server message and stays open.
	 */
	private void changeTeacher(int teacherId) {
		if(null == changeTeacherRequest) {
			changeTeacherRequest = new ChangeTeacherRequest(this);
			changeTeacherRequest.setUiDataListener(new UIDataListener<BaseRequest>() {
				@Override
				public void responseCallback(BaseRequest obj) {
					ChangeTeacherResponseInfo changeTeacherResponseInfo = ((ChangeTeacherRequest) obj).getResponseInfo();
					switch (changeTeacherResponseInfo.getErrorcode()) {
						case SystemParams.STATUS_CODE_SUCCEED:
							Toast.makeText(SelectTeacherActivity.this ,"修改教练成功",Toast.LENGTH_SHORT).show();
							Storage.setKeyHasChangeTeacher(true);
							Storage.setPhone(changeTeacherResponseInfo.getData().getStudentinfo().getPhone());
							Storage.setEmail(changeTeacherResponseInfo.getData().getStudentinfo().getEmail());
							Storage.setEmailisauth(changeTeacherResponseInfo.getData().getStudentinfo().getEmailisauth());
							Storage.setLoginCorpcode(changeTeacherResponseInfo.getData().getStudentinfo().getCorpcode());

							Storage.setLoginIdcard(changeTeacherResponseInfo.getData().getStudentinfo().getIdcard());
							Storage.setAge(changeTeacherResponseInfo.getData().getStudentinfo().getAge());
							Storage.setAddress(changeTeacherResponseInfo.getData().getStudentinfo().getAddress());

							Storage.setLoginStudentIdEncrypt(changeTeacherResponseInfo.getData().getStudentinfo().getStudentid());
							Storage.setLoginStudentId(changeTeacherResponseInfo.getData().getStudentinfo().getId());

							Storage.setKeyStudystatusId(changeTeacherResponseInfo.getData().getStudentinfo().getStudystatus());

							Storage.setTeacherid(changeTeacherResponseInfo.getData().getTeacherinfo().getId());
							Storage.setTeacherhead(changeTeacherResponseInfo.getData().getTeacherinfo().getHead());
							Storage.setTeachername(changeTeacherResponseInfo.getData().getTeacherinfo().getNickname());
							Storage.setTeacherjsd(changeTeacherResponseInfo.getData().getTeacherinfo().getJsd());
							Storage.setDetailAddress(changeTeacherResponseInfo.getData().getStudentinfo().getDetailaddress());

							Storage.setTeacherMobile(changeTeacherResponseInfo.getData().getTeacherinfo().getMobile());
							Storage.setTeacherid(changeTeacherResponseInfo.getData().getTeacherinfo().getId());
							Storage.setTeacherstarlevel(changeTeacherResponseInfo.getData().getTeacherinfo().getStarlevel());
							teacherAdapter.notifyDataSetChanged();
							refreshLayout.setRefreshing(false);
							progressDialogDismiss();
							if (changeTeacherResponseInfo.getData().getClerk() == 1) {
								Storage.setKeyClerkCode(changeTeacherResponseInfo.getData().getClerkcode());
							}
							// Result 300 tells the caller a change was made. onActivityResult here
							// reacts to 300 from a child screen in the same way, by closing.
							setResult(300);
							finish();
							break;
						default:
							Toast.makeText(SelectTeacherActivity.this ,changeTeacherResponseInfo.getMsg(),Toast.LENGTH_SHORT).show();
							break;
					}
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<>();
		params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
		params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
		// The id is turned into text before it is encrypted; for example, 7 becomes "7".
		String encryptedTeacherId = EncryptUtils.encrpty("" + teacherId);
		params.add(new BasicNameValuePair("teacherid", encryptedTeacherId));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changeteacher"));
		params.add(new BasicNameValuePair("fromappid", "student"));

		changeTeacherRequest.sendGETRequest(SystemParams.CHANGETEACHER, params);
	}


	/**
	 * The dialog cannot be cancelled, so it closes only through confirm, which sends the change,
	 * or 再看看, which undoes the pressed style set in callback.
	 */
	private void showChangeConfirm(final View view, final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.change_teacher_title));
		builder.setMessage(getResources().getString(R.string.change_teacher_info));
		builder.setCancelable(false);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				changeTeacher(position);
			}
		});
		builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				view.setBackgroundResource(R.drawable.get_sms_code_btn_bg_selector);
				((TextView)view).setTextColor(getResources().getColor(R.color.white));
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * On success, a non-null teacher array replaces the adapter's list. The refresh spinner stops,
	 * the list is shown if it was hidden, and the progress dialog closes. A null payload leaves
	 * the old rows in place. On failure it closes the dialog and toasts the message.
	 */
	final void requestTeacherList() {
		if(null == teacherListRequest) {
			teacherListRequest = new GetCanSelectTeacherListRequest(this);
			teacherListRequest.setUiDataListener(new UIDataListener<BaseRequest>() {
				@Override
				public void responseCallback(BaseRequest obj) {
					GetCanSelectTeacherListResponseInfo teacherListResponseInfo = ((GetCanSelectTeacherListRequest) obj).getResponseInfo();
					switch (teacherListResponseInfo.getErrorcode()) {
						case SystemParams.STATUS_CODE_SUCCEED:
							if (teacherListResponseInfo.getData() != null && teacherListResponseInfo.getData().getCanteacher() != null) {
								teacherAdapter.setTeacherList(teacherListResponseInfo.getData().getCanteacher());
								teacherAdapter.notifyDataSetChanged();
							}
							refreshLayout.setRefreshing(false);
							if (refreshLayout.getVisibility() == View.GONE) {
								refreshLayout.setVisibility(View.VISIBLE);
							}
							progressDialogDismiss();
							break;
						default:
							progressDialogDismiss();
							Toast.makeText(SelectTeacherActivity.this ,teacherListResponseInfo.getMsg(),Toast.LENGTH_SHORT).show();
							break;
					}
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<>();
		params.add(new BasicNameValuePair("corpcode", selectedNetId));
		params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changeteacher"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		teacherListRequest.sendGETRequest(SystemParams.GETCANSELECTTEACHERLIST, params);
	}

	/**
	 * Asks for a fix in low-accuracy mode; the result arrives in the callback registered by
	 * initLocation3.
	 */
	final void startLocation() {
		AHMapLocationFactory.getLocationInstance().setHightAccuracyMode(false);
		AHMapLocationFactory.getLocationInstance().locationRequest();
	}


    /**
     * Every fix replaces myLocation and re-sorts the branches, if there are any. The sort then
     * selects the first branch and reloads its teachers.
     */
    private void initLocation3() {
        AHMapLocationFactory.getLocationInstance().initLocation(new InitLocationCallback() {
            @Override
            public void locationCallBack(AHLocation location) {
                myLocation = new LatLng(location.getBd09Latitude(), location.getBd09Longtitude());
                // With no branches (none sent, or not loaded yet) there is nothing to rank.
                if (netList == null || netList.isEmpty()) {
                    progressDialogDismiss();
                    Toast.makeText(SelectTeacherActivity.this, "没有可供选择的驾培网点", Toast.LENGTH_SHORT).show();
                    return;
                }
                sortNetsByDistance();
            }
        });
    }

	/**
	 * The location callback calls this only with a non-empty netList, whose first entry is read
	 * after sorting.
	 * Branches at (0,0), or with latitude outside 0–60 or longitude outside 70–140, get distance
	 * -1.
	 */
	final void sortNetsByDistance() {
		// Gives each branch a distance in metres from myLocation, or -1 when its coordinates fail
		// the checks.
		for (int i = 0; i < netList.size(); i++) {
			NetDetailBean bean = netList.get(i);
			if (0 == bean.getBaidulat() && 0 == bean.getBaidulng()) {
				bean.setDistance(-1);
				continue;
			}
			if (bean.getBaidulat() > 60.0 || bean.getBaidulat() < 0.0) {
				bean.setDistance(-1);
				continue;
			}
			if (bean.getBaidulng() > 140.0 || bean.getBaidulng() < 70.0) {
				bean.setDistance(-1);
				continue;
			}
			LatLng netLoc = new LatLng(bean.getBaidulat(), bean.getBaidulng());
			double distance = DistanceUtil.getDistance(myLocation, netLoc);
			bean.setDistance(distance);
		}
		// Sorts by ascending distance. Branches marked -1 have no measured distance and come last.
		Collections.sort(netList, new Comparator<NetDetailBean>() {
			@Override
			public int compare(NetDetailBean lhs, NetDetailBean rhs) {
				// An unmeasured distance (-1) becomes Double.MAX_VALUE, so it sorts last; for
				// example, distances 1200, -1, 300 sort to 300, 1200, -1. Collections.sort is
				// stable, so several -1 branches keep their server order.
				double left = lhs.getDistance() < 0 ? Double.MAX_VALUE : lhs.getDistance();
				double right = rhs.getDistance() < 0 ? Double.MAX_VALUE : rhs.getDistance();
				if (left > right) {
					return 1;
				} else if (left == right) {
					return 0;
				} else {
					return -1;
				}
			}
		});
		// The nearest branch becomes the selection and its teachers are requested. When every
		// branch is at -1, the first one in server order is chosen.
		selectedNetId = netList.get(0).getId();
		companyNameView.setText(netList.get(0).getCompanyname());
		requestTeacherList();
	}

	/**
	 * Each call builds a fresh popup from the current netList and selectedNetId and attaches new
	 * item and dismiss listeners.
	 */
	final void showNetPopup() {
		netPopup = new PopupWindowSelectNetNear(this);
		netPopup.setList(netList);
		netPopup.setNetId(selectedNetId);
		netPopup.initViews();
		netItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A pick reads the branch from netList by the clicked position and closes the
				// popup, which restores alpha through the dismiss listener. It then reloads the
				// teachers under a progress dialog.
				selectedNetId = netList.get(position).getId();
				companyNameView.setText(netList.get(position).getCompanyname());
				netPopup.dismiss();
				progressDialogShow("数据加载中。。。");
				requestTeacherList();
			}
		};
		netPopup.getListView().setOnItemClickListener(netItemClickListener);
		netPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1.0f);
			}
		});
	}

	/**
	 * Shows the progress dialog, then fetches every branch for the encrypted corp code. On success
	 * the returned list replaces netList and a location request starts, so sorting happens in the
	 * fix callback; a null list is caught there by the empty check. The dialog stays up until the
	 * teacher list arrives or the callback finds no branches. On failure it toasts and closes the
	 * dialog.
	 */
	private void requestAllNets() {
		progressDialogShow("数据加载中。。。");
		if(null == allNetRequest) {
			allNetRequest = new GetAllNetByCorpCodeRequest(this);
			allNetRequest.setUiDataListener(new UIDataListener<BaseRequest>() {
				@Override
				public void responseCallback(BaseRequest obj) {
					GetAllNetByCorpCodeResponseInfo responseInfo = ((GetAllNetByCorpCodeRequest) obj).getResponseInfo();
					switch (responseInfo.getErrorcode()) {
						case SystemParams.STATUS_CODE_SUCCEED:
							netList = responseInfo.getData();
							startLocation();
							break;
						default:
							Toast.makeText(SelectTeacherActivity.this, responseInfo.getMsg(), Toast.LENGTH_SHORT).show();
							progressDialogDismiss();
							break;
					}
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<>();
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		allNetRequest.sendGETRequest(SystemParams.GET_ALL_NET_BY_CORPCODE, params);
	}


	/**
	 * The map SDK is initialized before the layout is inflated. initLocation3 registers the fix
	 * callback, while requestAllNets starts the fix only once the branch list has arrived.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_select_teacher);
		initViews();
		requestAllNets();
		initLocation3();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child screen that returns 300 closes this one too, whatever the request code.
		if (resultCode == 300) {
			finish();
		}
	}
}
