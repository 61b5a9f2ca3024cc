/*
 * Shows one practice exam question and grades the student's answer on the spot. The hosting
 * activity must implement OnTurnPage, OnAddErrQuestion and DataListener, because onAttach casts it
 * to all three. initView takes the question bean from the shared list, adds an optional image or
 * video from the local cache, fills the option list and wires the grading handlers. Judge and
 * single-choice questions are graded on the first tap. Multi-choice questions collect checkbox
 * ticks and are graded by the submit button. A right answer asks the host to turn the page; a
 * wrong one reports the bean to the host and shows the explanation. Either way the list is then
 * disabled.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.MyListView;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.adapter.QuestionMultiAdapter;
import com.norvino.xcbstudent.ui.adapter.QuestionSingleAdapter;
import com.norvino.xcbstudent.util.DiskUtil;
import com.norvino.xcbstudent.util.imageUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class QuestionDetailFragment extends BaseFragment{
	private TextView txtquestiontype;
	private MyListView lvQuestionDetail;
	private RelativeLayout mediaLayout;
	private OnTurnPage onTurnPage;
	private OnAddErrQuestion onAddErrQuestion;
	/**
	 * Position of the shown question in the host's list, read from the "indexQuestion" argument
	 * and passed back through turnPage.
	 */
	private int index;
	private QuestionSingleAdapter adapterJudge;
	private QuestionSingleAdapter adapterSingle;
	private QuestionMultiAdapter adapterMulti;
	private LinearLayout layoutExplain;
	private TextView txtAnswer;
	private TextView txtExplain;
	private TextView txtquestionname;
	private TextView txtSubmit;
	QuestionDetailBean questionDetailBean;
	private DataListener mDataListener;
	/**
	 * Correct answer string from the bean, holding 1-based option numbers, e.g. "2" for the second
	 * option.
	 */
	private String realanswer;
	/**
	 * Multi-choice selections built up on submit as "n," pieces; the submit guard lets it grow
	 * only once per view.
	 */
	private String youranswer = "";
	/**
	 * Cache directory where media files are looked up by file name; it is set in onCreate, which
	 * runs before initView needs it.
	 */
	private File pathFile;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pathFile = DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The same activity is cast three times, so an activity missing any of these interfaces
		// fails here with ClassCastException.
		onTurnPage = (OnTurnPage)activity;
		onAddErrQuestion = (OnAddErrQuestion)activity;
		mDataListener = (DataListener)activity;
	}
	//定义一个静态成员方法，实例化Fragment对象
	public static QuestionDetailFragment newInstance(int args) {
		QuestionDetailFragment f = new QuestionDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("tabindex", args);
		f.setArguments(bundle);
		return f;
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.question_detail, container,
				false);
		initView(view);
		return view;
	}


	private void initView(View fragmentRootView) {
		txtquestionname = (TextView) fragmentRootView.findViewById(R.id.txt_question_name);
		txtquestiontype = (TextView) fragmentRootView.findViewById(R.id.txt_question_type);
		lvQuestionDetail = (MyListView)fragmentRootView.findViewById(R.id.lv_question);
		mediaLayout = (RelativeLayout)fragmentRootView.findViewById(R.id.layout_question_detail_media);
		layoutExplain = (LinearLayout)fragmentRootView.findViewById(R.id.layout_explain);
		txtAnswer = (TextView)fragmentRootView.findViewById(R.id.txt_answer);
		txtExplain = (TextView)fragmentRootView.findViewById(R.id.txt_explain);
		txtSubmit = (TextView)fragmentRootView.findViewById(R.id.txt_submit);
		// Reads the "indexQuestion" argument; newInstance writes a "tabindex" key.
		index = getArguments().getInt("indexQuestion");
			// An index past the end is clamped to the last question. The list must hold at least
			// one bean, otherwise get(size-1) becomes get(-1) and throws.
			int size = mDataListener.getDetailList().size();
			if(index >= size){
				questionDetailBean = mDataListener.getDetailList().get(size-1);
			}else{
				questionDetailBean = mDataListener.getDetailList().get(index);
			}
		realanswer = questionDetailBean.getAnswer();
		txtquestionname.setText(questionDetailBean.getQuestionname());
		txtExplain.setText(questionDetailBean.getExplain());

		int mediatype = questionDetailBean.getMediatype();
		//媒体类型：0无，1图片，2视频
		switch (mediatype) {
		case 0:
			mediaLayout.setVisibility(View.GONE);
			break;
		case 1:
			//图片
			mediaLayout.setVisibility(View.VISIBLE);
			// The image is decoded from the cache file named after the last path segment of the
			// media URL, e.g. ".../img/q12.jpg" loads "q12.jpg" from pathFile.
			ImageView imageView = new ImageView(getActivity());
			String imgUrl = questionDetailBean.getMediaurl();
			URL aryURL;

			try {
				aryURL = new URL(imgUrl);
				String fullname = new File(aryURL.getFile()).getName(); 

			    Bitmap bm =  imageUtil.getLoacalBitmap(pathFile + File.separator +fullname);
				imageView.setImageBitmap(bm);
				mediaLayout.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}


			
			break;
		case 2:
			//视频
			mediaLayout.setVisibility(View.VISIBLE);

			String videoUrl = questionDetailBean.getMediaurl();
			try {
				aryURL = new URL(videoUrl);
				String fullname = new File(aryURL.getFile()).getName(); 
				final VideoView videoView = new VideoView(getActivity());
				// Plays the cached copy rather than streaming the URL, using the same file-name
				// rule as images.
				videoView.setVideoURI(Uri.parse(pathFile + File.separator + fullname));
				videoView.setMediaController(new MediaController(getActivity()));
				// Playback starts only when the view is tapped; the MediaController gives the
				// usual controls.
				videoView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						videoView.start();
						
					}
				});
				mediaLayout.addView(videoView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			
			break;
		default:
			break;
		}
		//答题类型：0是判断，1是单选，2是多选
		int questiontype = questionDetailBean.getQuestiontype();
		switch (questiontype) {
		case 0:
			txtquestiontype.setText("判");
			adapterJudge = new QuestionSingleAdapter(getActivity(), questionDetailBean);
			lvQuestionDetail.setAdapter(adapterJudge);
			// Converts the 1-based option number to a letter by adding 64, e.g. "1" becomes 'A'
			// and "2" becomes 'B'. parseInt throws on a non-numeric answer.
			char a = (char) (Integer.parseInt(questionDetailBean.getAnswer()) + 64);
			txtAnswer.setText("正确答案:"+a);
			break;
		case 1:
			txtquestiontype.setText("单");
			adapterSingle = new QuestionSingleAdapter(getActivity(), questionDetailBean);
			lvQuestionDetail.setAdapter(adapterSingle);
			char answer = (char) (Integer.parseInt(questionDetailBean.getAnswer()) + 64);
			txtAnswer.setText("正确答案:"+answer);
			break;
		case 2:
			txtquestiontype.setText("多");
			adapterMulti = new QuestionMultiAdapter(getActivity(), questionDetailBean);
			lvQuestionDetail.setAdapter(adapterMulti);
			// Only multi-choice questions show the submit button, because the other types are
			// graded on tap.
			txtSubmit.setVisibility(View.VISIBLE);
			// Example: answer "1,3" gives result {"1","3"} and the text "A C ". Empty segments
			// such as the tail of "1,3," are skipped.
			String[] result = questionDetailBean.getAnswer().split(",");
			char[] charResult = new char[result.length];

			String answerresult = "";
			for (int i = 0; i < result.length; i++) {
				if(!TextUtils.isEmpty(result[i])){
					charResult[i] = (char) (Integer.parseInt(result[i]) + 64);
					answerresult = answerresult.concat(charResult[i]+" ");
				}
			}
			txtAnswer.setText("正确答案:"+answerresult);
			break;
		default:
			break;
		}

		lvQuestionDetail.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are 0-based while answers are 1-based, so tapping the first row
				// gives a = 1.
				int a = position+1;
				// For multi-choice a tap only toggles the checkbox and its circle colour; nothing
				// is scored until submit.
				if(questionDetailBean.getQuestiontype() == 2){
					CheckBox checkBox = (CheckBox) parent.getChildAt(position).findViewById(R.id.checkbox);
					TextView txt_checkbox = (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
			
					if(!checkBox.isChecked()){
						txt_checkbox.setTextColor(getActivity().getResources().getColor(R.color.white));
						txt_checkbox.setBackgroundResource(R.drawable.backgroud_circle_selected);
						checkBox.setChecked(true);
					}else{
						checkBox.setChecked(false);
						txt_checkbox.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
						txt_checkbox.setBackgroundResource(R.drawable.backgroud_circle_textgray);
					}
				}else{
					// Rows are fetched with getChildAt(position), so the visible child index is
					// taken to match the adapter position.
					TextView txt_option = (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
					TextView txt_answer = (TextView) parent.getChildAt(position).findViewById(R.id.txt_answer);
					// A tap counts as right when the answer string contains the tapped number's
					// digits, e.g. answer "2" and a tap on the second row (a = 2).
					if (realanswer.contains(a+"")) {
						questionDetailBean.setScore(1);
						questionDetailBean.setYouranswer(realanswer);
						txt_option.setText("√");
						txt_option.setTextColor(getActivity().getResources().getColor(R.color.white));
						txt_option.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
						txt_answer.setTextColor(getActivity().getResources().getColor(R.color.right_answer));
						//按题切换
						onTurnPage.turnPage(index);
					} else {
						questionDetailBean.setScore(0);
						//把当前选择的答案的下标存进去
						questionDetailBean.setYouranswer(a+"");
						layoutExplain.setVisibility(View.VISIBLE);
			
						//错题解析
						onAddErrQuestion.addErrQuestion(questionDetailBean);
						txt_option.setText("×");
						txt_option.setTextColor(getActivity().getResources().getColor(R.color.white));
						txt_option.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
						txt_answer.setTextColor(getActivity().getResources().getColor(R.color.error_answer));
						
						//把正确答案标绿
						int result = Integer.parseInt(questionDetailBean.getAnswer())-1;
						((TextView) parent.getChildAt(result).findViewById(R.id.txt_option)).setText("√");
						((TextView) parent.getChildAt(result).findViewById(R.id.txt_option)).setTextColor(getActivity().getResources().getColor(R.color.white));
						parent.getChildAt(result).findViewById(R.id.txt_option).setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
						((TextView) parent.getChildAt(result).findViewById(R.id.txt_answer)).setTextColor(getActivity().getResources().getColor(R.color.right_answer));
					}
					//设置当前任务不可被选，用户选完之后再点击没反应
					lvQuestionDetail.setEnabled(false);
				}
				}
		});
		
		txtSubmit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A disabled list means the question was already graded, either by an earlier
				// submit or on restore.
				if (!lvQuestionDetail.isEnabled()) {
					return;
				}
				boolean isRight = true;
				// Example: the answer is "1,3" and the student ticks 1 and 2. Row 1 is correct and
				// ticked, row 2 is ticked but wrong so it is marked ×, and row 3 is correct but
				// unticked so it counts as missed. The result is youranswer = "1,2," and isRight =
				// false.
				for(int i = 0; i < lvQuestionDetail.getChildCount();i++){
					CheckBox checkBox = (CheckBox) lvQuestionDetail.getChildAt(i).findViewById(R.id.checkbox);
					TextView txt_checkbox = (TextView) lvQuestionDetail.getChildAt(i).findViewById(R.id.txt_option);
					// Every correct row is marked √ whether or not it was ticked, so a missed
					// answer still shows as right.
					if(questionDetailBean.getAnswer().contains((i+1)+"")){
						txt_checkbox.setText("√");
						txt_checkbox.setTextColor(getActivity().getResources().getColor(R.color.white));
						txt_checkbox.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
						checkBox.setTextColor(getActivity().getResources().getColor(R.color.right_answer));
						if(checkBox.isChecked()){
							youranswer = youranswer.concat((i+1)+",");
						}else{
							//漏选也算错
							isRight = false;
						}
						//正确
					}else{
						if(checkBox.isChecked()){
							//选了以后就把自己的答案存起来
							youranswer = youranswer.concat((i+1)+",");
							isRight = false;
							//错误
							txt_checkbox.setText("×");
							txt_checkbox.setTextColor(getActivity().getResources().getColor(R.color.white));
							txt_checkbox.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
							checkBox.setTextColor(getActivity().getResources().getColor(R.color.error_answer));
						}
						
						
					}
				}
				//把自己的答案给bean
				questionDetailBean.setYouranswer(youranswer);
				//按题切换
				if(isRight){
					questionDetailBean.setScore(1);
					onTurnPage.turnPage(index);
				}else{
					//错题解析
					onAddErrQuestion.addErrQuestion(questionDetailBean);
					questionDetailBean.setScore(0);
					layoutExplain.setVisibility(View.VISIBLE);
				}
				//设置当前任务不可被选，用户选完之后再点击没反应
				lvQuestionDetail.setEnabled(false);
			}
		});
		
		// A fresh question (empty stored answer) stays selectable. An already answered one is
		// locked, and the explanation is shown again if it scored 0.
		if(TextUtils.isEmpty(questionDetailBean.getYouranswer())){
			lvQuestionDetail.setEnabled(true);
		}else{
			if(questionDetailBean.getScore()==0){
				layoutExplain.setVisibility(View.VISIBLE);
			}
			lvQuestionDetail.setEnabled(false);
		}
		
	}
	//按题切换
	public interface OnTurnPage{
		/**
		 * Called with this question's index after a right answer so the host can move on.
		 */
		public void turnPage(int index);
	}
	
	/**
	 * Lets the host collect wrongly answered questions; the bean is passed after its own answer
	 * has been stored.
	 */
	public interface OnAddErrQuestion{
		public void addErrQuestion(QuestionDetailBean questionDetailBean);
	}
	
	/**
	 * Supplies the shared question list; initView picks the bean at the argument index.
	 */
	public interface DataListener{
		public ArrayList<QuestionDetailBean> getDetailList();
	}
}
