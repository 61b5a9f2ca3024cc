package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UploadJobManager;
import com.norvino.xcbstudent.common.view.AHFocusPager;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.adapter.MenuAdapter;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.ui.bean.FileUploader;
import com.norvino.xcbstudent.ui.bean.ISNOReadMsgBean;
import com.norvino.xcbstudent.ui.bean.MenuItemBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.AddCollectDrivingTabloidRequest;
import com.norvino.xcbstudent.ui.dataRequest.happystream.DeleteInfoTrendsRequest;
import com.norvino.xcbstudent.ui.dataRequest.messagelist.IsNoReadMsgRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.imageUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * desc：主页左滑界面
 */
public class LeftFragment extends BaseFragment implements View.OnClickListener, AHFocusPager.OnDisplayImage,UserInfoFragment.OnChangeMsgCountListener {
	private final static String TAG = "LeftFragment";
	private RemoteSelectableRoundedImageView mHeader;
	private TextView mStudentName;
	private ImageView messageImage;
	private MainActivity mMainActivity;
	private ListView lv ;
	private IsNoReadMsgRequest isNoReadMsgRequest;
	private int isread;
	private Set<String> setStr=new HashSet<>();
	private SharedPreferences sharedPreferences = null;
	private SharedPreferences.Editor editor = null;
	@Override
	public void changeMsgCount(int count) {
		setMsgUi(count);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.norvino.xcbstudent.msg.count.action");
		mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(mBroadcastReceiver, mIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if("com.norvino.xcbstudent.msg.count.action".equals(action)) {
				int count = intent.getIntExtra("msgCount", 0);
				if(count > 0) {
					setMsgUi(1);
				} else {
					setMsgUi(0);
				}
			} else if("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
				if (NetUtil.CheckNetState()) {
					if (Storage.getUploadFlag() == 0) {
						String urllocal = AppContext.getInstance()
								.getHeaderLocalurl();
						if (!TextUtils.isEmpty(urllocal)) {
							mMainActivity.uploadUserHeader(urllocal);
						}
					}
					// 添加图片上传
					RoughDraftDb rdd = RoughDraftDb
							.getInstance();
					ArrayList<FileUploader> array = rdd.getFileUploaderFromDb();
					for (int i = 0; i < array.size(); i++) {
						UploadJobManager.getInstance()
								.AddJob(array.get(i));
					}
					//添加删除信息
					sharedPreferences = getActivity().getSharedPreferences("localdelete", Activity.MODE_PRIVATE);
					setStr = sharedPreferences.getStringSet("localdelete", new HashSet<String>());
					if(setStr.size()!=0){
						Iterator iterator = setStr.iterator();
						while (iterator.hasNext()){
							String deleteinfo = (String) iterator.next();
							sendDeleteTrendsInfoRequest(deleteinfo);
						}
					}
					//添加收藏操作
					CollectTabloidDb collectTabloidDb = CollectTabloidDb.getInstance();
					ArrayList<DrivingTabloidBean> drivingTabloidBeans = collectTabloidDb.selectCollectTabloidByFavorityId(-2);
					for (int i = 0; i < drivingTabloidBeans.size(); i++) {
						DrivingTabloidBean drivingTabloidBean = drivingTabloidBeans.get(i);
						sendLibraryAddFavorities(drivingTabloidBean);
					}
				}
			}
		}
	};
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mMainActivity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.main_layout_menu, null);
		findViews(mView);
		return mView;
	}
	private AddCollectDrivingTabloidRequest addCollectDrivingTabloidRequest=null;
	private void sendLibraryAddFavorities(final DrivingTabloidBean drivingTabloidBean) {
		if (addCollectDrivingTabloidRequest == null) {
			addCollectDrivingTabloidRequest = new AddCollectDrivingTabloidRequest(getActivity());
			addCollectDrivingTabloidRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(final ResultCodeBean resultCodeBean) {
					CollectTabloidDb.getInstance().updateCollectTabloidFavorityId(drivingTabloidBean.getLibraryid(),addCollectDrivingTabloidRequest.getFavorityid());
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
				}
			});
		}
		List<NameValuePair> param = new LinkedList<NameValuePair>();
		param.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
		param.add(new BasicNameValuePair("fromappid", "student"));
		param.add(new BasicNameValuePair("libraryid", "" + drivingTabloidBean.getLibraryid()));
		addCollectDrivingTabloidRequest.sendGETRequest(SystemParams.LIBRARY_ADD_FAVORITE, param);
	}
	DeleteInfoTrendsRequest deleteInfoTrendsRequest=null;
	private void sendDeleteTrendsInfoRequest(final String id) {
		// a new request object per id keeps each reply tied to the listener of its own id
		deleteInfoTrendsRequest = new DeleteInfoTrendsRequest(getActivity());
		deleteInfoTrendsRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
			@Override
			public void onDataChanged(final ResultCodeBean resultCodeBean) {
				removeDeleteIDFromLocal(id);
			}
			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				ToastUtils.showMessage(getActivity(), errorMessage, false);
			}
		});
		List<NameValuePair> param = new LinkedList<NameValuePair>();
		param.add(new BasicNameValuePair("individualtrendid",id));
		deleteInfoTrendsRequest.sendGETRequest(SystemParams.DELETETRENDSINFO, param);
	}
	private void removeDeleteIDFromLocal(String id) {
		sharedPreferences = getActivity().getSharedPreferences("localdelete",Activity.MODE_PRIVATE);
		// copy the stored set, SharedPreferences does not persist changes made to the returned instance
		setStr = new HashSet<String>(sharedPreferences.getStringSet("localdelete", new HashSet<String>()));
		setStr.remove(id);
		editor = sharedPreferences.edit();
		editor.putStringSet("localdelete", setStr);
		editor.commit();
	}

	public void findViews(View mView) {
		
		mHeader = (RemoteSelectableRoundedImageView) mView.findViewById(R.id.iv_header_icon);
		mHeader.setImageUrl(Storage.getHeaderImageUrl());

		String urllocal = AppContext.getInstance().getHeaderLocalurl();
		if (Storage.getUploadFlag() == 0 && !TextUtils.isEmpty(urllocal)) {
			mHeader.setImageBitmap(imageUtil.getHeaderImageView(urllocal));
		}

		mHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMainActivity.switchToUserInfoByTag();
				UMengConstants.addUMengCount("v440_overView", "个人中心");
			}
		});
		mStudentName = (TextView) mView.findViewById(R.id.txtLoginUsername);
		mStudentName.setText(Storage.getLoginRealname());

		messageImage = (ImageView) mView.findViewById(R.id.owner_header_msg);

		isNoReadMsgRequest = new IsNoReadMsgRequest(getActivity());
		isNoReadMsgRequest.setUiDataListener(new UIDataListener<ISNOReadMsgBean>() {

			@Override
			public void onDataChanged(ISNOReadMsgBean data) {
				if (data != null) {
					isread = data.getIsRead();
					setMsgUi(isread);
				}
			}

			@Override
			public void onErrorHappened(int error_code, String error_message) {
			}
		});
		sendIsNoReadRequest();
		
		lv =  (ListView)mView.findViewById(R.id.lv_list);
		ArrayList<MenuItemBean> menuArray = new ArrayList<>();
		int[] resImags = {
				R.drawable.menu_simulation_test,R.drawable.menu_bookcar,R.drawable.myjxcompany,R.drawable.personal_homepage,R.drawable.driving_tabloid
		} ;
		String[] names = {"模拟考试","快速约车","我的驾校","个人主页","练车小报"};
		for(int i=0,len = resImags.length;i<len;i++){
			MenuItemBean menuItemBean = new MenuItemBean(resImags[i], names[i]);
			menuArray.add(menuItemBean);
		}

		MenuAdapter menuAdapter = new MenuAdapter(getActivity());
		menuAdapter.setList(menuArray);
		lv.setAdapter(menuAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.d(TAG, "onItemClick start time:"+System.currentTimeMillis());
				Fragment currentFragment = (Fragment)mMainActivity.mFragmentPagerAdapter.instantiateItem(mMainActivity.mContainer, position);
				mMainActivity.mFragmentPagerAdapter.setPrimaryItem(mMainActivity.mContainer, 0, currentFragment);
				mMainActivity.mFragmentPagerAdapter.finishUpdate(mMainActivity.mContainer);

				switch(position){
					case 0:
						UMengConstants.addUMengCount("v440_overView", "模拟考试");
						mMainActivity.mTitleInfo.setText("模拟考试");
						mMainActivity.mSendBtn.setVisibility(View.VISIBLE);
						mMainActivity.mMenuBtn.setVisibility(View.GONE);
						mMainActivity.imgRecordCar.setVisibility(View.GONE);
						break;
					case 1:
						if (Storage.getTeacherid() == 0) {
							mMainActivity.mSendBtn.setVisibility(View.GONE);
							mMainActivity.mMenuBtn.setVisibility(View.GONE);
							mMainActivity.imgRecordCar.setVisibility(View.GONE);
						} else {
							try {
								SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
								mMainActivity.mTitleInfo.setText(df.format(new Date()));
							} catch (Exception e) {
								e.printStackTrace();
							}
							UMengConstants.addUMengCount("v440_overView", "快速约车");
							mMainActivity.mSendBtn.setVisibility(View.GONE);
							mMainActivity.mMenuBtn.setVisibility(View.GONE);
							mMainActivity.imgRecordCar.setVisibility(View.VISIBLE);
						}
						break;
					case 2:
						UMengConstants.addUMengCount("v440_overView", "我的驾校");
						mMainActivity.mTitleInfo.setText("我的驾校");
						mMainActivity.mSendBtn.setVisibility(View.GONE);
						mMainActivity.mMenuBtn.setVisibility(View.GONE);
						mMainActivity.imgRecordCar.setVisibility(View.GONE);
						break;
					case 3:
						UMengConstants.addUMengCount("v440_overView", "个人主页");
						mMainActivity.mTitleInfo.setText("个人主页");
						mMainActivity.mSendBtn.setVisibility(View.GONE);
						mMainActivity.mMenuBtn.setVisibility(View.VISIBLE);
						mMainActivity.imgRecordCar.setVisibility(View.GONE);
						break;
					case 4:
						UMengConstants.addUMengCount("v440_overView", "练车小报");
						mMainActivity.mTitleInfo.setText("练车小报");
						mMainActivity.mSendBtn.setVisibility(View.GONE);
						mMainActivity.mMenuBtn.setVisibility(View.GONE);
						mMainActivity.imgRecordCar.setVisibility(View.GONE);
						break;
				}
				mMainActivity.switchContent();
				LogUtil.d(TAG, "onItemClick end time:"+System.currentTimeMillis());
			}
		});
	}

	private void setMsgUi(int type) {
		if (type == 1) {
			messageImage.setVisibility(View.VISIBLE);
		} else {
			messageImage.setVisibility(View.GONE);
		}
	}
	
	private void sendIsNoReadRequest() {
		List<NameValuePair> param = new LinkedList<NameValuePair>();
		param.add(new BasicNameValuePair("appid", "student"));
		param.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
		isNoReadMsgRequest.sendGETRequest(SystemParams.IS_NO_READMSG_URL, param);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onDisplayPosition(int sourceId) {

	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		mStudentName.setText(Storage.getLoginRealname());
		mHeader.setImageUrl(Storage.getHeaderImageUrl());
	}
	
	@Override
	public void onPause() {
		super.onPause();

	}
}
