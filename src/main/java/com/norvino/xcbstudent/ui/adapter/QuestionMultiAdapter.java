/*
 * Lists the options of a multiple-choice question and, once an answer is recorded, marks each
 * option right or wrong. The constructor turns the question's A to F texts into QuestionOption
 * items and skips empty ones. getView then checks each row's 1-based position against the digits
 * in the correct answer string and in the given answer string. Every call inflates a fresh row
 * instead of reusing convertView, so no state carries over from an earlier row.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.bean.QuestionOption;

import java.util.ArrayList;

public class QuestionMultiAdapter extends BaseAdapter {

	private Context context;

	private QuestionDetailBean questionDetailBean;

	/**
	 * Built once in the constructor from the question passed in. Later changes to that question's
	 * option texts do not alter this list.
	 */
	private ArrayList<QuestionOption> list;

	public QuestionMultiAdapter(Context context,
			QuestionDetailBean questionDetailBean) {
		this.context = context;
		this.questionDetailBean = questionDetailBean;
		list = getOption(questionDetailBean);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = null;
		// A new row and holder are created on every call, and convertView is ignored.
		viewHolder = new ViewHolder();
		view = LayoutInflater.from(context).inflate(
				R.layout.item_question_multi, parent, false);
		viewHolder.txtExplain = (CheckBox) view
				.findViewById(R.id.checkbox);
		viewHolder.txtOption = (TextView) view
				.findViewById(R.id.txt_option);
		viewHolder.view = view
				.findViewById(R.id.line);
		view.setTag(viewHolder);

		QuestionOption questionOption = list.get(position);
		// Only the first row's divider is forced visible. Other rows keep whatever visibility
		// item_question_multi defines for the line view.
		if (position == 0) {
			viewHolder.view.setVisibility(View.VISIBLE);
		}
		viewHolder.txtExplain.setText(questionOption.getExplain());
		// An empty or null given answer means the question is not answered yet, so every row shows
		// its letter in gray.
		if (TextUtils.isEmpty(questionDetailBean.getYouranswer())) {
			viewHolder.txtOption.setText(questionOption.getOption());
			viewHolder.txtOption.setTextColor(context.getResources().getColor(
					R.color.text_gray));
			viewHolder.txtExplain.setTextColor(context.getResources().getColor(
					R.color.textcolor04));
		} else {
			String rightanswer = questionDetailBean.getAnswer();
			String youranswer = questionDetailBean.getYouranswer();
			// Option numbers are position + 1 and count only the non-empty options. Answers are
			// digit strings checked with contains. For example, with answer 13 and given answer
			// 23, row 0 (1) gets √, row 1 (2) gets ×, row 2 (3) gets √ and row 3 shows its letter.
			// The correct check runs first, so a chosen correct option shows √.
			if (rightanswer.contains("" + (position + 1))) {
				viewHolder.txtOption.setText("√");
				viewHolder.txtOption.setTextColor(context.getResources().getColor(
						R.color.white));
				viewHolder.txtOption.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
				viewHolder.txtExplain.setTextColor(context.getResources().getColor(
						R.color.right_answer));
			} else if (youranswer.contains("" + (position + 1))) {
				viewHolder.txtOption.setText("×");
				viewHolder.txtOption.setTextColor(context.getResources().getColor(
						R.color.white));
				viewHolder.txtOption.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
				viewHolder.txtExplain.setTextColor(context.getResources().getColor(
						R.color.error_answer));
			} else {
				viewHolder.txtOption.setText(questionOption.getOption());
				viewHolder.txtOption.setTextColor(context.getResources().getColor(
						R.color.text_gray));
				viewHolder.txtExplain.setTextColor(context.getResources().getColor(
						R.color.textcolor04));
			}
		}
		return view;
	}

	/**
	 * 
	 * Summary: 取得选项
	 * 
	 * parameter: return:
	 */
	private ArrayList<QuestionOption> getOption(QuestionDetailBean bean) {
		// Adds the options in fixed A to F order and skips any whose text is empty. The list
		// therefore holds 0 to 6 items, and a row's position follows this order.
		ArrayList<QuestionOption> list = new ArrayList<QuestionOption>();
		if (!bean.getOptionA().equals("")) {
			QuestionOption optionA = new QuestionOption();
			optionA.setOption("A");
			optionA.setExplain(bean.getOptionA());
			list.add(optionA);
		}
		if (!bean.getOptionB().equals("")) {
			QuestionOption optionB = new QuestionOption();
			optionB.setOption("B");
			optionB.setExplain(bean.getOptionB());
			list.add(optionB);
		}
		if (!bean.getOptionC().equals("")) {
			QuestionOption optionC = new QuestionOption();
			optionC.setOption("C");
			optionC.setExplain(bean.getOptionC());
			list.add(optionC);
		}
		if (!bean.getOptionD().equals("")) {
			QuestionOption optionD = new QuestionOption();
			optionD.setOption("D");
			optionD.setExplain(bean.getOptionD());
			list.add(optionD);
		}
		if (!bean.getOptionE().equals("")) {
			QuestionOption optionE = new QuestionOption();
			optionE.setOption("E");
			optionE.setExplain(bean.getOptionE());
			list.add(optionE);
		}
		if (!bean.getOptionF().equals("")) {
			QuestionOption optionF = new QuestionOption();
			optionF.setOption("F");
			optionF.setExplain(bean.getOptionF());
			list.add(optionF);
		}
		return list;
	}

	/**
	 * txtExplain is a CheckBox whose label carries the option text. txtOption shows the letter or
	 * the right or wrong mark.
	 */
	class ViewHolder {
		CheckBox txtExplain;
		TextView txtOption;
		View view;
	}
}
