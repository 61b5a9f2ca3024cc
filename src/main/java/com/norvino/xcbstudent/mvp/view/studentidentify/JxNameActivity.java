/*
 * Lets the user pick a driving school and then one of its learning sites, and hands the choice
 * back to the calling screen as a result intent. initData creates the presenter and starts
 * location. locationSuccess or locationFailure then asks the presenter for the school list, which
 * comes back through handleData into the sectioned, letter-indexed list. Tapping a school asks for
 * its sites, which appear through jxNetHandleView in a sliding panel. Tapping a site returns
 * corpCode, schoolName, netName and netId. The search box and a city picker (request 200) are
 * other ways to reach a school.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.view.SidebarView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.IJxNameActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.JxNameActivityPresenter;
import com.norvino.xcbstudent.ui.adapter.JXNameAdapter;
import com.norvino.xcbstudent.ui.adapter.JxNameSearchAdapter;
import com.norvino.xcbstudent.ui.adapter.MyJxNetNameAdapter;
import com.norvino.xcbstudent.ui.bean.AreaEntity;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JxNameActivity extends BaseActivity implements View.OnClickListener, IJxNameActivityView {

    /**
     * Passed to setResult when a site is chosen; the calling screen compares against this value.
     */
    public static final int RESULT_CODE = 101;

    private TextView txtCity;
    private LinearLayout layoutChangeCity;
    private PinnedSectionListView mListView;
    private JXNameAdapter adapter;
    private SidebarView sidebarView;
    private IJxNameActivityPresenter mJxNameActivityPresenter;
    private ListView mListViewNet;
    private MyJxNetNameAdapter adapterNet;
    private RelativeLayout layoutNet;
    /**
     * Set only in locationSuccess, and only when AreaDB finds the located district with a
     * non-empty post code; otherwise it keeps its previous value, starting at null.
     */
    private String postCode = null;
    private Animation animation;
    /**
     * True while the site panel is shown, so the slide-in animation plays only on its first
     * appearance; a city change resets it.
     */
    private boolean isShowNet = false;
    private TextView txtCancel;
    private EditText editText;
    private LinearLayout layoutEdit;
    private JxNameSearchAdapter adapterSearch;
    private ListView mListViewSearch;
    private RelativeLayout layoutSearchList;
    /**
     * Tap target over the search bar: tapping it enters search mode, and it stays hidden until
     * search is cancelled or a result is picked.
     */
    private View view;
    private String mCity;
    /**
     * companyname and corpcode hold the school tapped last, and are copied into the result when a
     * site is then tapped; corpcode starts at 0.
     */
    private String companyname;
    private int corpcode;

    /*************************************************************************
     *********************************** 初始化 ******************************
     ************************************************************************/
    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_jx_name);
    }

    @Override
    protected void initView() {
        txtCity = findViewById(R.id.txt_city);
        layoutChangeCity = findViewById(R.id.change_city);
        mListView = findViewById(R.id.lv_jx_name);
        sidebarView = findViewById(R.id.siderview_jxname);
        mListViewNet = findViewById(R.id.lv_net_name);
        layoutNet = findViewById(R.id.layout_net_name);
        animation = AnimationUtils.loadAnimation(this, R.anim.animation_right_in);

        layoutChangeCity.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        // 侧边栏点击监听
        sidebarView.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                // Only the first character of the letter is used; the adapter maps it to the list
                // position of that letter's section, e.g. "B" scrolls to the B header.
                int position = adapter.getPositionForSection((char) letter.charAt(0));
                mListView.setSelection(position);
            }
        });
        // 列表项 单击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JXNameAdapter.Item item = (JXNameAdapter.Item) adapter.getItem(position);
                // Only rows of type 0 are schools; any other type (such as a section header) is
                // ignored.
                if (item.getType() != 0) {
                    return;
                }

                // Each row carries its section index and its index within that section, which
                // together locate the JXInfo in the adapter's section list.
                JxInfoSection section = adapter.getList().get(item.getSectionPosition());
                JXInfo jxInfo = section.getJxInfoList().get(item.getItemPosition());
                corpcode = jxInfo.getCode();
                companyname = jxInfo.getName();

                // The sites for this school come back through jxNetHandleView.
                mJxNameActivityPresenter.getJxNetListByCorpCode(JxNameActivity.this,
                        corpcode);
            }
        });

        //学车网点单击监听
        mListViewNet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list adapterNet displays, so it is the site the
                // user tapped.
                List<JXNetBean> list = adapterNet.getList();
                JXNetBean jxNetBean = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("corpCode",corpcode);
                intent.putExtra("schoolName",companyname);
                intent.putExtra("netName",jxNetBean.getNetName());
                intent.putExtra("netId",jxNetBean.getNetId());
                setResult(RESULT_CODE,intent);
                JxNameActivity.this.finish();
            }
        });

        txtCancel = findViewById(R.id.txt_cancel);
        editText = findViewById(R.id.edit_search);
        layoutEdit = findViewById(R.id.layout_edit);
        layoutSearchList = findViewById(R.id.layout_search_list);
        mListViewSearch = findViewById(R.id.lv_search);
        mListViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the search UI to its idle state, as cancel does, but keeps the search
                // results and passes only the tapped position, which the presenter resolves
                // against its own search list.
                layoutSearchList.setVisibility(View.GONE);
                layoutEdit.setGravity(Gravity.CENTER);
                txtCancel.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with an empty value, which the empty check
                // ignores, so no new search runs.
                editText.setText("");
                editText.clearFocus();
                editText.setEnabled(false);
                JxNameActivity.this.view.setVisibility(View.VISIBLE);
                adapterSearch.notifyDataSetChanged();
                mJxNameActivityPresenter.searchListForItem(JxNameActivity.this, position);
            }
        });

        view = findViewById(R.id.view);

        txtCancel.setOnClickListener(this);
        view.setOnClickListener(this);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // toggleSoftInput flips the keyboard rather than forcing it open, so it shows
                    // only if the keyboard was hidden when focus arrived; losing focus (as
                    // clearFocus does on cancel) hides it.
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text never triggers a search; other text is trimmed first, e.g. " ab "
                // searches for "ab".
                if (!TextUtils.isEmpty(s)) {
                    mJxNameActivityPresenter.refreshListBySearch(s.toString().trim());
                    adapterSearch.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // initData uses list views found in initView, so it must run after initView.
        mJxNameActivityPresenter = new JxNameActivityPresenter(this);
        // The listener is registered before location starts, and location is stopped in onDestroy.
        mJxNameActivityPresenter.registerLocationListener();
        mJxNameActivityPresenter.startLocation();

        // The site and search lists are refreshed only with notifyDataSetChanged, never with a new
        // list, so they rely on the lists given here being updated in place.
        adapterNet = new MyJxNetNameAdapter(this, mJxNameActivityPresenter.getJxNetList());
        mListViewNet.setAdapter(adapterNet);

        adapterSearch = new JxNameSearchAdapter(this, mJxNameActivityPresenter.getJxSearchJx());
        mListViewSearch.setAdapter(adapterSearch);

        adapter = new JXNameAdapter(this, mJxNameActivityPresenter.getJxSectionList());
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the city picker launched from onClick.
        if (requestCode == 200 && resultCode == ProvinceAreaActivity.RESULT_CODE) {
            // The open site panel belongs to the old city, so it is hidden and isShowNet cleared
            // so the next school's sites animate in again.
            layoutNet.setVisibility(View.GONE);
            isShowNet = false;
            String area = data.getStringExtra("city");
            mCity = area;
            txtCity.setText(area);
            progressDialogShow("正在刷新数据,请稍后");
            mJxNameActivityPresenter.setLocationCity(area);
            mJxNameActivityPresenter.handleDataCity(this,area);
            progressDialogCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // change_city opens the city picker; txt_cancel leaves search mode; view enters it.
        switch (v.getId()) {
            case R.id.change_city:
                Intent intent = new Intent(JxNameActivity.this, ProvinceAreaActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_cancel:
                layoutSearchList.setVisibility(View.GONE);
                layoutEdit.setGravity(Gravity.CENTER);
                txtCancel.setVisibility(View.GONE);
                editText.setEnabled(false);
                editText.setText("");
                editText.clearFocus();
                view.setVisibility(View.VISIBLE);
                // Unlike picking a result, cancel also clears the presenter's search results
                // before refreshing the search list.
                mJxNameActivityPresenter.clearSearchResult();
                adapterSearch.notifyDataSetChanged();
                break;
            case R.id.view:
                // Entering search mode left-aligns the bar, shows cancel and the result list, and
                // makes the field editable and focused, which brings up the keyboard.
                layoutEdit.setGravity(Gravity.LEFT);
                txtCancel.setVisibility(View.VISIBLE);
                editText.setEnabled(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                layoutSearchList.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in initData.
        mJxNameActivityPresenter.stopLocation();
    }

    @Override
    public void locationSuccess(AHLocation location) {
        String city = location.getCity();
        String district = location.getDistrict();

        // The district, not the city, is looked up to find the post code.
        AreaEntity areaEntity = AreaDB.getInstance().getDataByname(district);
        if (areaEntity != null && !TextUtils.isEmpty(areaEntity.getPostCode())) {
            this.postCode = areaEntity.getPostCode();
        }

        txtCity.setText(city);
        mJxNameActivityPresenter.setLocationCity(city);

        // The dialog is dismissed later through dailogCancel.
        progressDialogShow("数据加载中");
        mJxNameActivityPresenter.getJxNameList(this);
    }

    @Override
    public void locationFailure(AHLocation location) {
        // Even on failure the school list is still requested; the city label shows the failure
        // text, and no location city is passed to the presenter.
        ToastUtils.showMessage(this, "定位失败", false);
        txtCity.setText("定位失败");
        progressDialogShow("数据加载中");
        mJxNameActivityPresenter.getJxNameList(this);
    }

    @Override
    public void handleData(Context context, ArrayList<JxInfoSection> list) {
        // Replaces the whole section list, which also resets the letter-to-position lookup the
        // sidebar uses.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jxNetHandleView() {
        adapterNet.notifyDataSetChanged();
        // The adapter always refreshes, but the panel is shown and animated only once until
        // isShowNet is reset.
        if (!isShowNet) {
            layoutNet.setVisibility(View.VISIBLE);
            layoutNet.startAnimation(animation);
            isShowNet = true;
        }
    }

    @Override
    public void dailogCancel() {
        progressDialogCancel();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showSuccessMsg(String successMsg) {
        ToastUtils.showMessage(this, successMsg, true);
    }
}
