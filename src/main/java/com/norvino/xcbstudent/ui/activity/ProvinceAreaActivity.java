/*
 * Shows a city picker whose main list holds the cities loaded from AreaDB, grouped into sections
 * by first letter, with a header row of hot-city shortcuts and a search mode. onCreate must run
 * initViews before loadCities, because loadCities fills views and lists that initViews creates. A
 * tap on a hot city stores its post code through Storage and finishes with result code 300 and the
 * city name in the "city" extra. The search bar switches between a closed state and an open state,
 * and filterAreas refills the shared search result list from areaList.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 类说明：  选择城市页
 */
public class ProvinceAreaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Item positions that ListView reports to its click listener include the header row at
     * position 0, so the first city is at position 1.
     */
    PinnedSectionListView cityListView;//区域列表
    private SidebarView sidebarView;

    private TextView beijingText;//北京
    private TextView shanghaiText;//上海
    private TextView guangzhouText;//广州
    private TextView shenzhenText;//深圳
    private TextView tianjinText;//天津
    private TextView wuhanText;//武汉
    private TextView nanjingText;//南京
    private TextView hangzhouText;//杭州
    private TextView chongqingText;//重庆


    /**
     * Holds every city, sorted. It starts empty and is replaced by the database list in
     * loadCities. filterAreas searches this list.
     */
    private ArrayList<AreaEntity> areaList;
    /**
     * One entry per run of cities that share a first letter, in sorted order. The adapter of the
     * main list is built from it.
     */
    ArrayList<SectionAreaEntity> sections;
    AreaCityAdapter cityAdapter;//区域列表按首字母分组显示的适配器

    TextView clearSearchButton;
    View openSearchButton;
    LinearLayout searchBarLayout;
    EditText searchEdit;
    RelativeLayout searchResultLayout;
    private ListView searchResultList;
    /**
     * filterAreas and the clear button change this list in place and then notify searchAdapter,
     * which was given this list when it was built.
     */
    ArrayList<AreaEntity> searchResults;
    private AreaCitySearchAdapter searchAdapter;

    private void initViews() {
        cityListView = (PinnedSectionListView) findViewById(R.id.activity_area_list);
        sidebarView = (SidebarView) findViewById(R.id.activity_area_sidebar);

        // The header is inflated with no parent and then attached to the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_area_list, null);

        beijingText = (TextView) headView.findViewById(R.id.head_area_tv_beijing);
        shanghaiText = (TextView) headView.findViewById(R.id.head_area_tv_shanghai);
        guangzhouText = (TextView) headView.findViewById(R.id.head_area_tv_guangzhou);
        shenzhenText = (TextView) headView.findViewById(R.id.head_area_tv_shenzhen);
        tianjinText = (TextView) headView.findViewById(R.id.head_area_tv_tianjin);
        wuhanText = (TextView) headView.findViewById(R.id.head_area_tv_wuhan);
        nanjingText = (TextView) headView.findViewById(R.id.head_area_tv_nanjing);
        hangzhouText = (TextView) headView.findViewById(R.id.head_area_tv_hangzhou);
        chongqingText = (TextView) headView.findViewById(R.id.head_area_tv_chongqing);


        // The header is added here, before loadCities sets the adapter, because older ListView
        // versions require headers to be added before the adapter is set.
        cityListView.addHeaderView(headView);

        findViewById(R.id.title_provincelist_back).setOnClickListener(new ProvinceBackClickListener(this));
        ((TextView) findViewById(R.id.title_provincelist_name)).setText("选择城市");

        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        sidebarView.setOnLetterClickedListener(new SidebarLetterClickListener(this));

        beijingText.setOnClickListener(this);
        shanghaiText.setOnClickListener(this);
        guangzhouText.setOnClickListener(this);
        shenzhenText.setOnClickListener(this);
        tianjinText.setOnClickListener(this);
        wuhanText.setOnClickListener(this);
        nanjingText.setOnClickListener(this);
        hangzhouText.setOnClickListener(this);
        chongqingText.setOnClickListener(this);


        // areaList starts empty so that filterAreas has a list to read before loadCities replaces
        // it.
        areaList = new ArrayList<AreaEntity>();
        sections = new ArrayList<SectionAreaEntity>();

        clearSearchButton = (TextView) findViewById(R.id.province_area_search_clear);
        searchEdit = (EditText) findViewById(R.id.province_area_search_edit);
        searchBarLayout = (LinearLayout) findViewById(R.id.province_area_search_layout);
        openSearchButton = findViewById(R.id.province_area_search_btn);
        searchResultLayout = (RelativeLayout) findViewById(R.id.province_area_search_result_layout);
        searchResultList = (ListView) findViewById(R.id.province_area_search_result_list);

        searchResults = new ArrayList<AreaEntity>();
        searchAdapter = new AreaCitySearchAdapter(this, searchResults);
        searchResultList.setAdapter(searchAdapter);

        clearSearchButton.setOnClickListener(this);
        openSearchButton.setOnClickListener(this);
        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchResultList.setOnItemClickListener(new SearchResultClickListener(this));

        // The field stays disabled until the search button opens the search bar. The clear button
        // disables it again.
        searchEdit.setEnabled(false);
    }


    /**
     * If the keyword is one or more ASCII letters, it is matched as a substring of each name's
     * pinyin. For example, "jing" matches any city whose pinyin contains "jing", but "bj" does not
     * match a name whose pinyin is "beijing". Any other keyword is matched as a substring of the
     * Chinese name. An empty keyword fails the letters pattern, and every name contains "", so all
     * cities are listed. A null keyword throws at matches.
     */
    final void filterAreas(String keyword) {
        searchResults.clear();
        int size = areaList.size();
        if (keyword.matches("^[a-zA-Z]+$")) {
            for (int i = 0; i < size; i++) {
                if (ChineseToPinyinHelper.getPinYin(areaList.get(i).getName()).contains(keyword))
                    searchResults.add(areaList.get(i));
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (areaList.get(i).getName().contains(keyword))
                    searchResults.add(areaList.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
    }


    /**
     * The grouping keeps a section open while the first letter repeats and closes it when the
     * letter changes. For letters A, A, B: at i=2 the section A holding two cities is added and a
     * new section B starts, and the i+1==size check then adds B. This works only if the comparator
     * places cities with equal first letters next to each other. Otherwise one letter would
     * produce several sections.
     */
    private void loadCities() {
        areaList = AreaDB.getInstance().getProvinceData("2");
        Collections.sort(areaList, new AreaFirstLetterComparator(this));

        int size = areaList.size();
        // With no cities, no sections are built and no adapter is set on the list.
        if (size > 0) {
            String lastFirstLetter = areaList.get(0).getFirstLetter();
            SectionAreaEntity section = new SectionAreaEntity();
            ArrayList<AreaEntity> areas = new ArrayList<AreaEntity>();

            for (int i = 0; i < size; i++) {
                AreaEntity area = areaList.get(i);
                String firstLetter = area.getFirstLetter();
                if (firstLetter.equals(lastFirstLetter)) {
                    areas.add(area);
                } else {
                    section.setFirstLetter(lastFirstLetter);
                    section.setList(areas);
                    sections.add(section);

                    lastFirstLetter = area.getFirstLetter();
                    section = new SectionAreaEntity();
                    areas = new ArrayList<AreaEntity>();
                    areas.add(area);
                }
                // The last run never meets a letter change, so it is closed here. This check also
                // covers a single city, which is added and closed at i=0.
                if (i + 1 == size) {
                    section.setFirstLetter(lastFirstLetter);
                    section.setList(areas);
                    sections.add(section);
                }
            }

            cityAdapter = new AreaCityAdapter(this, sections);
            cityListView.setAdapter(cityAdapter);

        }

    }

    @Override
    public void onClick(View view) {
        // Only the hot-city cases set area. The search cases leave it empty, so they never reach
        // the result-and-finish step.
        String area = "";
        switch (view.getId()) {
            case R.id.head_area_tv_beijing:
                Storage.setPostCode("110000");
                area = "北京";
                break;
            case R.id.head_area_tv_shanghai:
                Storage.setPostCode("310000");
                area = "上海";
                break;
            case R.id.head_area_tv_guangzhou:
                Storage.setPostCode("440100");
                area = "广州";
                break;
            case R.id.head_area_tv_shenzhen:
                Storage.setPostCode("440300");
                area = "深圳";
                break;
            case R.id.head_area_tv_tianjin:
                Storage.setPostCode("120000");
                area = "天津";
                break;
            case R.id.head_area_tv_wuhan:
                Storage.setPostCode("420100");
                area = "武汉";
                break;
            case R.id.head_area_tv_nanjing:
                Storage.setPostCode("320100");
                area = "南京";
                break;
            case R.id.head_area_tv_hangzhou:
                Storage.setPostCode("330100");
                area = "杭州";
                break;
            case R.id.head_area_tv_chongqing:
                Storage.setPostCode("500000");
                area = "重庆";
                break;
            // Closes search mode: hides the results, centres the bar, disables and empties the
            // field, and clears the shared results so that the next search starts from nothing.
            case R.id.province_area_search_clear:
                searchResultLayout.setVisibility(View.GONE);
                searchBarLayout.setGravity(Gravity.CENTER);
                clearSearchButton.setVisibility(View.GONE);
                searchEdit.setEnabled(false);
                searchEdit.setText("");
                searchEdit.clearFocus();
                openSearchButton.setVisibility(View.VISIBLE);
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                break;
            // Opens search mode: enables the field, makes it focusable and focuses it, shows the
            // result panel and hides the open button.
            case R.id.province_area_search_btn:
                searchBarLayout.setGravity(Gravity.LEFT);
                clearSearchButton.setVisibility(View.VISIBLE);
                searchEdit.setEnabled(true);
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                searchResultLayout.setVisibility(View.VISIBLE);
                openSearchButton.setVisibility(View.GONE);
                break;
        }

        // Runs only after a hot-city tap. The post code is already stored by then, and the caller
        // receives code 300 with the chosen name.
        if (!TextUtils.isEmpty(area)) {
            Intent data = new Intent(this, JxNameActivity.class);
            data.putExtra("city", area);
            setResult(300, data);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_province_area);

        initViews();
        loadCities();
    }


}
