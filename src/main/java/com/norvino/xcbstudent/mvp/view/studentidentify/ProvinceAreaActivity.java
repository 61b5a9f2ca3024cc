/*
 * Lets the user pick a city and hands it back to the calling screen through setResult with
 * RESULT_CODE and a "city" extra. initData loads area entities from AreaDB, sorts them by first
 * letter with "#" entries last, and groups each run of equal letters into a section for the
 * pinned-header list and its letter sidebar. A header row of fixed city buttons and a search panel
 * give two other ways to choose. Search filters mAreaList by pinyin or by Chinese substring. Picks
 * from the sectioned list or from the search results also look up the province and add it as a
 * "province" extra before the screen finishes.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.SidebarView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.adapter.AreaCityAdapter;
import com.norvino.xcbstudent.ui.adapter.AreaCitySearchAdapter;
import com.norvino.xcbstudent.ui.adapter.SectionAreaEntity;
import com.norvino.xcbstudent.ui.bean.AreaEntity;
import com.norvino.xcbstudent.util.ChineseToPinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 选择城市页面
 */
public class ProvinceAreaActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Full area list from AreaDB, sorted in initData; refreshList also filters this list to build
     * search results.
     */
    private ArrayList<AreaEntity> mAreaList;
    /**
     * Sections built from mAreaList, one per run of equal first letters; list clicks index into it
     * by section position and then item position.
     */
    private ArrayList<SectionAreaEntity> sectionAreaList;
    private AreaCityAdapter adapter;
    private AreaCitySearchAdapter adapterSearch;
    private PinnedSectionListView mListView;
    private ListView mListViewSearch;
    private SidebarView sideBarView;
    private EditText editText;
    private TextView txtCancel, txtBJ, txtSH, txtGZ, txtSZ, txtHZ, txtCQ, txtWH, txtNJ,txtTJ;
    private RelativeLayout layoutSearchList;
    /**
     * Search results that back adapterSearch; refreshList and the cancel button clear it in place,
     * so the adapter keeps working on the same list object.
     */
    private ArrayList<AreaEntity> mListSearch;
    private LinearLayout layoutEdit;
    private View viewsearch;
    /**
     * Result code set on every selection path: the sectioned list, the search list and the
     * quick-city buttons.
     */
    public static final int RESULT_CODE = 300;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.area_province_layout);
    }

    @Override
    protected void initView() {
        mListView = (PinnedSectionListView) findViewById(R.id.lv_city);
        sideBarView = (SidebarView) findViewById(R.id.siderview_city);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_lv_header_city, null);
        txtBJ = (TextView) headerView.findViewById(R.id.city_beijing);
        txtSH = (TextView) headerView.findViewById(R.id.city_shanghai);
        txtGZ = (TextView) headerView.findViewById(R.id.city_guangzhou);
        txtSZ = (TextView) headerView.findViewById(R.id.city_shenzhen);
        txtTJ = (TextView) headerView.findViewById(R.id.city_tianjin);
        txtWH = (TextView) headerView.findViewById(R.id.city_wuhan);
        txtNJ = (TextView) headerView.findViewById(R.id.city_nanjing);
        txtHZ = (TextView) headerView.findViewById(R.id.city_hangzhou);
        txtCQ = (TextView) headerView.findViewById(R.id.city_chongqing);
        // The header takes list position 0, so item clicks subtract one and sidebar jumps add the
        // header count to adapter positions.
        mListView.addHeaderView(headerView);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.txt_title)).setText("选择城市");
        //列表点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, and exactly one header was added, so list
                // position p maps to adapter item p - 1.
                if(position > 0) {
                    AreaCityAdapter.Item item = (AreaCityAdapter.Item) adapter.getItem(position - 1);
                    // Only items of type 0 are treated as a city; any other type is ignored and
                    // the screen stays open.
                    if(item.getType() == 0){
                        // 选择的是城市
                        AreaEntity areaSelected = sectionAreaList.get(item.getSectionPosition()).getList().get(item.getItemPosition());
                        // The item holds indexes rather than the entity, so the name comes from
                        // sectionAreaList by section index, then item index.
                        String city = areaSelected.getName();
                        setIntentForCityAndProvince(city);
                        finish();
                    }
                }
            }
        });
        //列表侧边栏事件
        sideBarView.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                // 获取指定字母所在位置
                int position = adapter.getPositionForSection(letter.charAt(0));
                // getPositionForSection gives an adapter position, so the header count is added to
                // reach the list position; a negative result is passed through as is.
                mListView.setSelection(position < 0 ? position : position + mListView.getHeaderViewsCount());
            }
        });

        // All quick-city buttons share onClick, which maps the view id to a fixed city name.
        txtBJ.setOnClickListener(this);
        txtSH.setOnClickListener(this);
        txtGZ.setOnClickListener(this);
        txtSZ.setOnClickListener(this);
        txtTJ.setOnClickListener(this);
        txtWH.setOnClickListener(this);
        txtNJ.setOnClickListener(this);
        txtHZ.setOnClickListener(this);
        txtCQ.setOnClickListener(this);
        // initData adds sections to this sectionAreaList and replaces mAreaList with the database
        // result.
        mAreaList = new ArrayList<>();
        sectionAreaList = new ArrayList<>();

        txtCancel = (TextView) findViewById(R.id.txt_cancel);
        editText = (EditText) findViewById(R.id.edit_search);
        layoutEdit = (LinearLayout) findViewById(R.id.layout_edit);
        viewsearch = findViewById(R.id.view);
        layoutSearchList = (RelativeLayout) findViewById(R.id.layout_search_list);
        mListViewSearch = (ListView) findViewById(R.id.lv_search);
        mListSearch = new ArrayList<>();
        adapterSearch = new AreaCitySearchAdapter(this, mListSearch);
        mListViewSearch.setAdapter(adapterSearch);
        txtCancel.setOnClickListener(this);
        viewsearch.setOnClickListener(this);
        // Gaining focus toggles the soft keyboard; losing focus hides the keyboard for the edit
        // box's window.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }else{
                    InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the current results as they are; any other text is trimmed and
                // used to filter the list.
                if(!TextUtils.isEmpty(s)){
                    String content = s.toString().trim();
                    refreshList(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Search results have no header, so position indexes mListSearch directly; the panel is
        // reset with the same steps as the cancel button before the name is returned.
        mListViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                layoutSearchList.setVisibility(View.GONE);
                layoutEdit.setGravity(Gravity.CENTER);
                txtCancel.setVisibility(View.GONE);
                editText.setEnabled(false);
                editText.setText("");
                editText.clearFocus();
                viewsearch.setVisibility(View.VISIBLE);
                AreaEntity areaSelected = mListSearch.get(position);
                String city = areaSelected.getName();
                setIntentForCityAndProvince(city);
                finish();
            }
        });

        // The edit box starts disabled and is enabled only when the search placeholder view is
        // clicked in onClick.
        editText.setEnabled(false);
    }

    @Override
    protected void initData() {
        // The database result replaces the empty list created in initView.
        mAreaList = AreaDB.getInstance().getProvinceData("2");
        // Sorts by first letter ascending and puts "#" after all other letters; for example
        // letters B, #, A become A, B, #. The grouping below relies on this order so that each
        // letter forms a single run.
        Collections.sort(mAreaList, new Comparator<AreaEntity>() {
            @Override
            public int compare(AreaEntity sa1, AreaEntity sa2) {
                if (sa1.getFirstLetter().equals("#")) {
                    return sa2.getFirstLetter().equals("#") ? 0 : 1;
                }
                if (sa2.getFirstLetter().equals("#")) {
                    return -1;
                }
                return sa1.getFirstLetter().compareTo(sa2.getFirstLetter());
            }
        });
        // Grouping and adapter setup run only when the database returned at least one entry.
        int size = mAreaList.size();
        if (size > 0) {
            ArrayList<AreaEntity> tempList = new ArrayList<>();
            // tempSecName is the letter of the current run and tempList collects that run's
            // entries.
            String tempSecName = mAreaList.get(0).getFirstLetter();
            SectionAreaEntity sectionAreaEntity = new SectionAreaEntity();
            for (int i = 0; i < size; i++) {
                AreaEntity sa = mAreaList.get(i);
                if (sa.getFirstLetter().equals(tempSecName)) {
                    tempList.add(sa);
                } else {
                    // A letter change stores the finished run as a section and starts a new
                    // section that holds the current entry.
                    sectionAreaEntity.setFirstLetter(tempSecName);
                    sectionAreaEntity.setList(tempList);
                    sectionAreaList.add(sectionAreaEntity);
                    tempSecName = sa.getFirstLetter();
                    sectionAreaEntity = new SectionAreaEntity();
                    tempList = new ArrayList<>();
                    tempList.add(sa);
                }
                // The last entry closes the final run, which the letter-change branch never
                // stores. For example, letters A, A, B store section A with two entries at i = 2,
                // then section B with one entry here.
                if (i + 1 == size) {
                    sectionAreaEntity.setFirstLetter(tempSecName);
                    sectionAreaEntity.setList(tempList);
                    sectionAreaList.add(sectionAreaEntity);
                }
            }
            adapter = new AreaCityAdapter(this, sectionAreaList);
            mListView.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View v) {
        // provinceSchool stays empty for the cancel button and the search placeholder, so only
        // quick-city clicks reach the result block at the end.
        String provinceSchool = "";
        switch (v.getId()){
            case R.id.city_beijing:
                provinceSchool = "北京";
                // Each quick city also stores a fixed code in Storage before the result is sent.
                Storage.setPostCode("110000");
                break;
            case R.id.city_shanghai:
                provinceSchool = "上海";
                Storage.setPostCode("310000");
                break;
            case R.id.city_guangzhou:
                provinceSchool = "广州";
                Storage.setPostCode("440100");
                break;
            case R.id.city_shenzhen:
                provinceSchool = "深圳";
                Storage.setPostCode("440300");
                break;
            case R.id.city_tianjin:
                provinceSchool = "天津";
                Storage.setPostCode("120000");
                break;
            case R.id.city_wuhan:
                provinceSchool = "武汉";
                Storage.setPostCode("420100");
                break;
            case R.id.city_nanjing:
                provinceSchool = "南京";
                Storage.setPostCode("320100");
                break;
            case R.id.city_hangzhou:
                provinceSchool = "杭州";
                Storage.setPostCode("330100");
                break;
            case R.id.city_chongqing:
                provinceSchool = "重庆";
                Storage.setPostCode("500000");
                break;
            // Cancel collapses the search panel, disables and clears the edit box, empties the
            // results and shows the placeholder again.
            case R.id.txt_cancel:
                layoutSearchList.setVisibility(View.GONE);
                layoutEdit.setGravity(Gravity.CENTER);
                txtCancel.setVisibility(View.GONE);
                editText.setEnabled(false);
                editText.setText("");
                editText.clearFocus();
                viewsearch.setVisibility(View.VISIBLE);
                mListSearch.clear();
                adapterSearch.notifyDataSetChanged();
                break;
            // The placeholder opens search: the edit row is left-aligned, cancel is shown, and the
            // edit box is enabled and focused, which runs the focus listener and brings up the
            // keyboard.
            case R.id.view:
                layoutEdit.setGravity(Gravity.LEFT);
                txtCancel.setVisibility(View.VISIBLE);
                editText.setEnabled(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                layoutSearchList.setVisibility(View.VISIBLE);
                viewsearch.setVisibility(View.GONE);
                break;
        }

        // The quick-city result carries only "city", not the "province" extra that list and search
        // picks add.
        if(!TextUtils.isEmpty(provinceSchool)){
            Intent intent = new Intent();
            intent.putExtra("city", provinceSchool);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * 刷新搜索列表
     */
    private void refreshList(String key) {
        // Results are rebuilt from scratch on each call.
        mListSearch.clear();
        int size = mAreaList.size();
        // A key made only of ASCII letters is matched against each name's pinyin from
        // ChineseToPinyinHelper; any other key is matched against the name itself. Both checks are
        // case-sensitive substring tests.
        if (key.matches("^[a-zA-Z]+$")) { // 判断是英文还是中文
            for (int i = 0; i < size; i++) {
                String pinyin = ChineseToPinyinHelper.getPinYin(mAreaList.get(i).getName());
                if (pinyin.contains(key))
                    mListSearch.add(mAreaList.get(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                String name = mAreaList.get(i).getName();
                if (name.contains(key))
                    mListSearch.add(mAreaList.get(i));
            }
        }
        adapterSearch.notifyDataSetChanged();
    }

    /**
     * 传递城市和省份信息的intent
     */
    private void setIntentForCityAndProvince(String area){
        // The province is looked up in AreaDB by city name and sent along with it; this method
        // only records the result, and its callers call finish.
        String province = AreaDB.getInstance().getProvincebyCity(area);
        Intent intent = new Intent();
        intent.putExtra("city", area);
        intent.putExtra("province", province);
        setResult(RESULT_CODE, intent);
    }
}
