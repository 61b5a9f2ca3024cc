/*
 * Shows the JXInfo entries for one city in a pinned-header list grouped by first letter, with a
 * sidebar that jumps to a letter and a search box that filters that city's entries. onCreate
 * builds the views, registers a location callback and then starts a location request. Both the
 * success and the failure callbacks call requestNameList, whose response fills allInfos, runs
 * filterByCity and then chains requestNetList. filterByCity rebuilds sections and cityInfos, and
 * filterByName searches only cityInfos. Choosing a city in ProvinceAreaActivity refilters the
 * existing allInfos without a new request; tapping a list row opens JxNameActivity's confirm
 * screen, while tapping a search result stores it in AppCache and finishes.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.AppCache;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.LocatedCallback;
import com.norvino.xcbstudent.common.view.SidebarView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.adapter.JXNameAdapter;
import com.norvino.xcbstudent.ui.adapter.JxNameSearchAdapter;
import com.norvino.xcbstudent.ui.adapter.MyJxNetNameAdapter;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetNetListByCorpCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.JXNameRequest;
import com.norvino.xcbstudent.util.ChineseToPinyinHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.GeneralResponse;
import com.norvino.xcbstudent.volley_framwork.ResponseErrorMessage;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class JxNameActivity extends BaseActivity implements OnClickListener {
	TextView cityView;
	private LinearLayout cityLayout;
	PinnedSectionListView pinnedListView;
	private SidebarView sidebar;
	private ListView netListView;
	RelativeLayout searchLayout,cityPickerLayout;
	private ListView searchListView;
	TextView cancelButton;
	EditText searchEdit;
	LinearLayout searchContainer;
	private View searchButton;
	
	/**
	 * allInfos holds every entry from the last non-empty name response. searchResults backs
	 * searchAdapter, so it is cleared and refilled in place rather than replaced.
	 */
	ArrayList<JXInfo> allInfos,searchResults;
	/**
	 * Entries whose city matched in the last filterByCity call; this is the whole pool
	 * filterByName searches.
	 */
	private ArrayList<JXInfo> cityInfos;
	/**
	 * Letter groups rebuilt by filterByCity and handed to a new JXNameAdapter on each call.
	 */
	ArrayList<JxInfoSection> sections;
	ArrayList<JXNetBean> netBeans;
	/**
	 * Set only by the first successful location fix. While it is null, the name response filters
	 * with "", which every city string contains, so all entries are shown.
	 */
	String cityName = null;
	boolean isLoading = false,cityPickerShown = false;
	int corpCode;
	String lastCity;
	JXNameAdapter nameAdapter;
	MyJxNetNameAdapter netAdapter;
	JxNameSearchAdapter searchAdapter;
	Animation animation;

	// network request
	private JXNameRequest nameRequest = null;
	private GetNetListByCorpCodeRequest netListRequest = null;

	/**
	 * The result arrives through the callback registered in initLocation2, which is why onCreate
	 * registers it before calling this.
	 */
	private void requestLocation() {
		AHMapLocationFactory.getLocationInstance().setHightAccuracyMode(false);
		AHMapLocationFactory.getLocationInstance().locationRequest();
	}

	/**
	 * Groups the matching entries into sections by starting a new section whenever the first
	 * letter changes, so allInfos must keep entries with the same letter adjacent. A letter that
	 * reappears later produces a second section with that letter. Example: matching letters A, A,
	 * B give [A: 2 entries] and [B: 1 entry]. With an empty allInfos only the two lists are
	 * cleared, and the adapter and progress dialog are left as they are.
	 */
	final void filterByCity(String cityString){
		int len = allInfos.size();
		sections.clear();
		cityInfos.clear();
		
		//get first letter of current city
		String firstLetter = "";
		if (len>0) {
			// Seeds the first section with the letter of the first matching entry.
			for (int i = 0; i < len; i++) {
				if (allInfos.get(i).getCity().contains(cityString)) {
					firstLetter = allInfos.get(i).getFirstLetter();
					break;
				}
			}
			if (!TextUtils.isEmpty(firstLetter)) {
				JxInfoSection section = new JxInfoSection();
				ArrayList<JXInfo> infos = new ArrayList<JXInfo>();
				for (int i = 0; i < len; i++) {
					JXInfo info = allInfos.get(i);
					if (info.getCity().contains(cityString)) {
						cityInfos.add(info);
						// The same letter extends the current run. A different letter closes the
						// current section and starts a new one holding this entry.
						if (info.getFirstLetter().equals(firstLetter)) {
							infos.add(info);
						}else {
							section.setFirstletter(firstLetter);
							section.setJxInfoList(infos);
							sections.add(section);
							
							firstLetter = info.getFirstLetter();
							section = new JxInfoSection();
							infos = new ArrayList<JXInfo>();
							infos.add(info);
						}
						// The final section is added only when the loop reaches the last index,
						// either here or in the else-if below when the last entry does not match.
						if (i+1 == len) {
							section.setFirstletter(firstLetter);
							section.setJxInfoList(infos);
							sections.add(section);
						}
					}else if(i+1 == len){
						section.setFirstletter(firstLetter);
						section.setJxInfoList(infos);
						sections.add(section);
					}

				}
			}

			// The sidebar listener reads nameAdapter, so after this it jumps within the new
			// sections.
			nameAdapter = new JXNameAdapter(this, sections);
			pinnedListView.setAdapter(nameAdapter);
			progressDialogCancel();
		}
	}

	private void initViews() {
		// Dismissed later by filterByCity or by one of the name request callbacks.
		progressDialogShow("数据加载中");
		
		cityView = (TextView) findViewById(R.id.jxname_city);
		cityLayout = (LinearLayout) findViewById(R.id.jxname_luokuan_tv);
		pinnedListView = (PinnedSectionListView) findViewById(R.id.list_view);
		sidebar = (SidebarView) findViewById(R.id.sidrbar);
		netListView = (ListView) findViewById(R.id.jxnet_name_list);
		cityPickerLayout = (RelativeLayout) findViewById(R.id.city_picker_layout);

		allInfos = new ArrayList<JXInfo>();
		
		sections = new ArrayList<JxInfoSection>();
		netBeans = new ArrayList<JXNetBean>();
		netAdapter = new MyJxNetNameAdapter(this, netBeans);
		netListView.setAdapter(netAdapter);
	
		animation = AnimationUtils.loadAnimation(this, R.anim.jxname_animation);
		cityLayout.setOnClickListener(this);
		findViewById(R.id.actionbar_back_iv).setOnClickListener(this);
		sidebar.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
			
			@Override
			public void onLetterClicked(String letter) {
				// -1 means there is no section for the letter, and also applies before any adapter
				// exists. Header views are added because ListView positions count them.
				int position = nameAdapter == null ? -1 : nameAdapter.getLetterPosition(letter);

				if (position != -1) {
					position = position+pinnedListView.getHeaderViewsCount();
					pinnedListView.setSelection(position);
				}
			}
		});
		
		pinnedListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object tag = view.getTag();
				// Rows whose tag is not a JXInfo do nothing when tapped.
				if (tag instanceof JXInfo) {
					Intent intent = new Intent(JxNameActivity.this,JxNameConfirmActivity.class);
					intent.putExtra("infoBean", (JXInfo)tag);
					startActivity(intent);
				}
			}
		});
		
		netListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		cancelButton = (TextView) findViewById(R.id.search_cancel_button);
		searchEdit = (EditText)findViewById(R.id.search_edittext);
		searchContainer = (LinearLayout)findViewById(R.id.search_container);
		searchLayout = (RelativeLayout) findViewById(R.id.jxname_search_layout);
		searchListView = (ListView) findViewById(R.id.search_list);
		searchButton = findViewById(R.id.search_btn);
		// Created here so the search listeners and filterByCity always find non-null lists.
		cityInfos = new ArrayList<JXInfo>();
		searchResults = new ArrayList<JXInfo>();
		searchAdapter = new JxNameSearchAdapter(this, searchResults);
		searchListView.setAdapter(searchAdapter);
		
		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean isFocused) {
				if (isFocused) {
					searchContainer.setGravity(Gravity.LEFT);
					InputMethodManager imm =(InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				// Clearing the text does not refilter, so the old results stay until cancel clears
				// them.
				if (!TextUtils.isEmpty(content)) {
					filterByName(content);
				}
			}
		});
	}

	/**
	 * A pattern made only of ASCII letters is matched against the pinyin of each name; anything
	 * else is matched against the name itself. Example: "ab" takes the pinyin path, while "a1" or
	 * Chinese text takes the plain substring path. Only the current city's entries are searched.
	 */
	final void filterByName(String pattern){
		searchResults.clear();
		if (pattern.matches("^[a-zA-Z]+$")) {
			for (int i = 0; i < cityInfos.size(); i++) {
				if (ChineseToPinyinHelper.getPinYin(cityInfos.get(i).getName()).contains(pattern)) {
					searchResults.add(cityInfos.get(i));
				}
			}
		}else {
			for (int i = 0; i < cityInfos.size(); i++) {

				if (cityInfos.get(i).getName().contains(pattern)) {
					searchResults.add(cityInfos.get(i));
				}
			}
		}
		searchAdapter.notifyDataSetChanged();
		// Replaced on every call. A tapped result is stored in AppCache and closes the screen
		// instead of opening the confirm screen.
		searchListView.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object object = view.getTag();
				if (object instanceof JXInfo) {
					AppCache.setSelectedJXNameBean((JXInfo) object);
					JxNameActivity.this.finish();
				}
			}
		});

	}
	private void initLocation2(){
		AHMapLocationFactory.getLocationInstance().initLocation(new LocatedCallback() {

			@Override
			public void locationSucceess(String city, double lat, double lon) {
				// Strips the "市" suffix so the name matches the city strings in the entries.
				city = city.replace("市", "");
				// Only the first fix sets cityName and starts the name request; later fixes update
				// only the label.
				if (TextUtils.isEmpty(cityName)) {
					cityName = city;
					requestNameList();
					lastCity = cityName;
				}
				cityView.setText(city);
			}

			@Override
			public void locationFailed() {
				ToastUtils.showMessage(JxNameActivity.this, "定位失败，请手动选择城市");
				// Loads the list without a city, so the response filter falls back to "" and every
				// entry is shown.
				requestNameList();
			}
		});
	}

	final void requestNameList() {
		if (nameRequest == null) {
			nameRequest = new JXNameRequest(this);
			nameRequest.setUiDataListener(new UIDataListener() {

				@Override
				public void onDataChanged(GeneralResponse response, boolean hasError) {
					// The data is read from the request object, not from the response argument.
					List<JXInfo> infoList = nameRequest.getBeanList();
					// A null or empty list changes nothing else; the progress dialog is dismissed either way.
					progressDialogCancel();
					// A null or empty list leaves allInfos and the list view unchanged and does
					// not fetch the net list.
					if (infoList != null && infoList.size() > 0) {
						allInfos.clear();
						allInfos.addAll(infoList);
						filterByCity(cityName == null ? "" : cityName);

						progressDialogCancel();
						// The net list is requested only after a non-empty name response.
						requestNetList();
					}

				}

				@Override
				public void onErrorHappened(int statusCode, String errorMsg) {
					progressDialogCancel();
					ToastUtils.showMessage(JxNameActivity.this, errorMsg);
				}

				@Override
				public void onErrorHappened(ResponseErrorMessage errorMessage) {
					progressDialogCancel();
					
					ToastUtils.showMessage(JxNameActivity.this, errorMessage.getErrorDesc());
				}
			});
		}
		List<NameValuePair> requestValues = new LinkedList<NameValuePair>();
		requestValues.add(new BasicNameValuePair("userid",Storage.getLoginUseridEncrypt()));
		requestValues.add(new BasicNameValuePair("fromappid", "student"));
		requestValues.add(new BasicNameValuePair("pagename", SystemParams.REGISTERUSER));
		nameRequest.sendGETRequest(SystemParams.JXNAME,requestValues);
	}

	/**
	 * Errors are ignored here with no message. corpcode is sent as the decimal text of corpCode.
	 */
	final void requestNetList() {

		if (netListRequest == null) {
			netListRequest = new GetNetListByCorpCodeRequest(this);
			netListRequest.setUiDataListener(new UIDataListener() {

				@Override
				public void onDataChanged(GeneralResponse response, boolean hasError) {
					List<JXNetBean> beans = netListRequest.getBeanList();
					// A null or empty result keeps the previous netBeans.
					if (beans != null && beans.size() > 0) {
						netBeans.clear();
						netBeans.addAll(beans);
						netAdapter.notifyDataSetChanged();

					}
				}

				@Override
				public void onErrorHappened(int statusCode, String errorMsg) {
				}

				@Override
				public void onErrorHappened(ResponseErrorMessage errorMessage) {
				}
			});
		}

		List<NameValuePair> requestValues = new LinkedList<NameValuePair>();
		requestValues.add(new BasicNameValuePair("corpcode",corpCode + ""));
		requestValues.add(new BasicNameValuePair("userid",Storage.getLoginUseridEncrypt()));
		requestValues.add(new BasicNameValuePair("fromappid", "student"));
		requestValues.add(new BasicNameValuePair("pagename","register"));
		netListRequest.sendGETRequest(SystemParams.GET_JXNET_NAME, requestValues);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 200 matches the request code used when the city row is clicked, and only result code 300
		// is handled.
		if (200 == requestCode && 300 == resultCode) {
			cityPickerLayout.setVisibility(View.GONE);
			cityPickerShown = false;
			cityView.setText(data.getStringExtra("city"));
			// The dialog is shown only when there is data, because filterByCity dismisses it only
			// when allInfos is non-empty.
			if (allInfos.size() > 0) {
				progressDialogShow("正在刷新数据,请稍后");
			}
			filterByCity(data.getStringExtra("city"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jxname_luokuan_tv:
				startActivityForResult(new Intent(JxNameActivity.this,ProvinceAreaActivity.class), 200);
				break;
			case R.id.actionbar_back_iv:
				finish();
				break;
			// Opens the search overlay and makes the text field editable and focused.
			case R.id.search_btn:
				searchContainer.setGravity(Gravity.LEFT);
				cancelButton.setVisibility(View.VISIBLE);
				searchEdit.setEnabled(true);
				searchEdit.setFocusable(true);
				searchEdit.setFocusableInTouchMode(true);
				searchEdit.requestFocus();
				searchLayout.setVisibility(View.VISIBLE);
				searchButton.setVisibility(View.GONE);
				break;
			case R.id.search_cancel_button:
				searchLayout.setVisibility(View.GONE);
				searchContainer.setGravity(Gravity.CENTER);
				cancelButton.setVisibility(View.GONE);
				searchEdit.setEnabled(false);
				// Clearing the text fires afterTextChanged, which skips empty text, so the results
				// are cleared explicitly below.
				searchEdit.setText("");
				searchEdit.clearFocus();
				searchButton.setVisibility(View.VISIBLE);
				searchResults.clear();
				searchAdapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_jxname);
		// initViews must run first because the location callbacks touch views and lists it
		// creates.
		initViews();
		initLocation2();
		requestLocation();

	}
	

}
