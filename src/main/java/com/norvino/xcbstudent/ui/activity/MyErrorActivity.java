/*
 * Shows a set of wrong-answer questions as swipeable pages, one ErrorQuestionDetailFragment per
 * question id. The ids come either from MyErrorQuestionDb, looked up by the "kemu" extra, or from
 * the "errorquestionid" list extra. Each id is resolved through QuestionDetailDbManager into
 * detailBeans, and a bean's position matches its fragment's "indexQuestion" argument. Fragments
 * read that list back through getDetailList, ask to advance through turnPage and report deletions
 * through deleteErrQuestion. The database is touched only when the "isdelete" extra was 1.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.ui.adapter.MyPagerAdapter;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.fragment.ErrorQuestionDetailFragment;
import com.norvino.xcbstudent.ui.fragment.ErrorQuestionDetailFragment.DataListener;
import com.norvino.xcbstudent.ui.fragment.ErrorQuestionDetailFragment.OnDeleteErrQuestion;
import com.norvino.xcbstudent.ui.fragment.ErrorQuestionDetailFragment.OnTurnPage;

import java.util.ArrayList;
import java.util.List;

public class MyErrorActivity extends BaseFragmentActivity implements OnDeleteErrQuestion, DataListener,
		OnTurnPage {

	ViewPager viewPager;
	private ImageView backButton;
	TextView pageCounter;

	private List<Fragment> fragments;
	private MyPagerAdapter pagerAdapter;

	private ArrayList<QuestionDetailBean> detailBeans;
	/**
	 * Starts empty, so when neither extra is present no pages are built.
	 */
	private ArrayList<String> errorQuestionIds = new ArrayList<String>();

	private MyErrorQuestionDb errorDb;
	private QuestionDetailDbManager detailDbManager;

	/**
	 * Copied from the "isdelete" extra; only the value 1 lets deleteErrQuestion remove rows from
	 * the database.
	 */
	private int deleteMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		initViews();
	}

	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.btn_back);
		pageCounter = ((TextView) findViewById(R.id.page_counter));
		viewPager = ((ViewPager) findViewById(R.id.viewpager));
		errorDb = MyErrorQuestionDb.getInstance();
		detailDbManager = QuestionDetailDbManager.getInstance();
		detailBeans = new ArrayList<QuestionDetailBean>();
		fragments = new ArrayList<Fragment>();
		// The "kemu" extra takes priority; the id list extra is read only when it is absent.
		String kemu = (String) getIntent().getStringExtra("kemu");
		if (kemu != null)
		{
			errorQuestionIds = errorDb.selectIdErrorByKemu(kemu);
		}
		else
		{
			ArrayList<String> list = getIntent().getStringArrayListExtra("errorquestionid");
			if (list != null)
			{
				// Replaces the contents of the existing list rather than swapping in the extra's
				// list object.
				errorQuestionIds.clear();
				errorQuestionIds.addAll(list);
			}
		}
		deleteMode = getIntent().getIntExtra("isdelete", 0);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});

		// Captured once as a final local so the page-change listener can use it; later changes to
		// the id list do not reach the counter.
		final int size = errorQuestionIds.size();
		pageCounter.setText("1/" + size);
		if (errorQuestionIds != null)
		{
			for (int i = 0; i < size; i++)
			{
				// detailBeans and fragments are filled in the same loop, so detailBeans index i is
				// the bean for the fragment whose "indexQuestion" is i.
				QuestionDetailBean bean = detailDbManager.serchbyquestionid(errorQuestionIds.get(i));
				detailBeans.add(bean);
				ErrorQuestionDetailFragment fragment = ErrorQuestionDetailFragment.newInstance(i);
				Bundle bundle = new Bundle();
				bundle.putInt("indexQuestion", i);
				fragment.setArguments(bundle);
				fragments.add(fragment);
			}
			pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
			pagerAdapter.notifyDataSetChanged();
			viewPager.setAdapter(pagerAdapter);
		}
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index)
			{
				// ViewPager positions are zero-based, so position 0 of 5 shows "1/5".
				pageCounter.setText((index + 1) + "/" + size);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{

			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}
		});

	}

	@Override
	public void deleteErrQuestion(String id)
	{
		if (deleteMode == 1)
		{
			errorDb.deleteErrorQuestionByid(id);
		}
	}

	@Override
	public ArrayList<QuestionDetailBean> getDetailList()
	{
		// Returns the live list, not a copy; fragments index into it with their "indexQuestion"
		// argument.
		return detailBeans;
	}

	@Override
	public void turnPage(int currentItem)
	{
		// Moves to the page after currentItem: for example, 2 selects position 3 and the listener
		// shows "4/size".
		viewPager.setCurrentItem(currentItem + 1);
	}

}
