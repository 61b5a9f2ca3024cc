/*
 * Shows one previously missed exam question, lets the user answer it again and reports the outcome
 * to the host activity. newInstance packs the question bean and a 1-based page number into the
 * arguments. initView unpacks them, adds the image or video from a local cache directory, fills
 * the option list through a type-specific adapter and prints the correct answer as letters.
 * Single-choice and true/false questions are graded on the first tap, multi-choice ones only when
 * the submit text is pressed. A correct answer asks the host to delete the question and turn the
 * page, a wrong one reveals the explanation, and the enabled state of the list serves as the
 * answered flag.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class ErrorQuestionDetailFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static final String QUESTIOND_BEAN = "questionBean";
    public static final String QUESTIOND_INDEX = "questionIndex";

    private TextView txtquestionname, txtquestiontype;
    private TextView txtAnswer, txtExplain, txtSubmit;
    private MyListView lvQuestionDetail;
    private LinearLayout layoutExplain;
    private RelativeLayout mediaLayout;
    /**
     * Correct answer as stored in the bean: a single option number for single-choice and
     * true/false questions, or a comma-separated list of option numbers for multi-choice.
     */
    private String realanswer = "";
    /**
     * Accumulates the options ticked at submit time, each number followed by a comma, for example
     * "1,3,".
     */
    private String youranswer = "";
    private QuestionDetailBean questionDetailBean;
    private QuestionSingleAdapter adapterSingle;
    private QuestionSingleAdapter adapterJudge;
    private QuestionMultiAdapter adapterMulti;
    /**
     * 1-based page number of this question, passed to turnPage after a correct answer.
     */
    private int index;
    private OnTurnPage onTurnPage;
    private OnDeleteErrQuestion onDeleteErrQuestion;
    /**
     * Callback to the host activity, called with this fragment's 1-based index after a correct
     * answer.
     */
    public interface OnTurnPage {
        void turnPage(int index);
    }
    /**
     * Callback to the host activity, called with the question id once the question has been
     * answered correctly.
     */
    public interface OnDeleteErrQuestion{
        void deleteErrQuestion(String questionid);
    }
    private File pathFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cache directory holding the question media. initView looks files up here by name.
        pathFile = DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement both callback interfaces, otherwise these casts throw
        // ClassCastException when the fragment attaches.
        onTurnPage = (OnTurnPage) activity;
        onDeleteErrQuestion=(OnDeleteErrQuestion) activity;
    }

    public static ErrorQuestionDetailFragment newInstance(QuestionDetailBean bean, int i) {
        ErrorQuestionDetailFragment fragmentErrorQuestionDetail = new ErrorQuestionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTIOND_BEAN, bean);
        // Stores i + 1, so a zero-based position 0 becomes page index 1.
        bundle.putInt(QUESTIOND_INDEX, i + 1);
        fragmentErrorQuestionDetail.setArguments(bundle);
        return fragmentErrorQuestionDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        txtquestionname = (TextView) view.findViewById(R.id.txt_question_name);
        txtquestiontype = (TextView) view.findViewById(R.id.txt_question_type);
        lvQuestionDetail = (MyListView) view.findViewById(R.id.lv_question);
        mediaLayout = (RelativeLayout) view.findViewById(R.id.layout_question_detail_media);
        layoutExplain = (LinearLayout) view.findViewById(R.id.layout_explain);
        txtAnswer = (TextView) view.findViewById(R.id.txt_answer);
        txtExplain = (TextView) view.findViewById(R.id.txt_explain);
        txtSubmit = (TextView) view.findViewById(R.id.txt_submit);
        // The arguments must contain the bean put there by newInstance. A missing bean makes the
        // following calls throw NullPointerException.
        questionDetailBean = (QuestionDetailBean) getArguments().get(QUESTIOND_BEAN);
        index = getArguments().getInt(QUESTIOND_INDEX, 1);
        realanswer=questionDetailBean.getAnswer();
        txtquestionname.setText(questionDetailBean.getQuestionname());
        txtExplain.setText(questionDetailBean.getExplain());
        // Media type 0 hides the media area, 1 adds an image and 2 adds a video, while other
        // values leave the layout as inflated. Both media kinds are read from the local cache, not
        // the network. Only the last path segment of mediaurl is kept, so a URL whose path ends in
        // q12.jpg is loaded from pathFile/q12.jpg.
        switch (questionDetailBean.getMediatype()) {
            case 0:
                mediaLayout.setVisibility(View.GONE);
                break;
            case 1:
                mediaLayout.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(getActivity());
                String imageurl = questionDetailBean.getMediaurl();
                URL url = null;
                try {
                    url = new URL(imageurl);
                    String name = new File(url.getFile()).getName();
                    imageView.setImageBitmap(imageUtil.getLoacalBitmap(pathFile+File.separator+name));
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the image spans the width
                    // and keeps its own height.
                    mediaLayout.addView(imageView,-1,-2);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                mediaLayout.setVisibility(View.VISIBLE);
                String url1 = questionDetailBean.getMediaurl();
                URL url2= null;
                try {
                    url2 = new URL(url1);
                    String name = new File(url2.getFile()).getName();
                    VideoView videoView = new VideoView(getActivity());
                    videoView.setVideoURI(Uri.parse(pathFile+File.separator+name));
                    MediaController mc = new MediaController(getActivity());
                    videoView.setMediaController(mc);
                    // Tapping the video starts playback. The attached MediaController supplies
                    // further controls.
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((VideoView)v).start();
                        }
                    });
                    mediaLayout.addView(videoView,-1,-2);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Each question type gets its own adapter and a one-character type label. The answer line
        // turns option numbers into letters by adding 0x40, so 1 becomes 'A' and 2 becomes 'B'.
        switch (questionDetailBean.getQuestiontype()) {
            case 0:
                txtquestiontype.setText("判");
                adapterJudge = new QuestionSingleAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterJudge);
                // True/false questions store a single option number, so an answer of "2" prints as
                // B.
                int judgeAnswer = Integer.parseInt(questionDetailBean.getAnswer());
                char judgeAnswerChar = (char) ((judgeAnswer) + 0x40);
                txtAnswer.setText("正确答案:" + judgeAnswerChar);
                break;
            case 1:
                txtquestiontype.setText("单");
                adapterSingle = new QuestionSingleAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterSingle);
                int singleAnswer = Integer.parseInt(questionDetailBean.getAnswer());
                char singleAnswerChar = (char) ((singleAnswer) + 0x40);
                txtAnswer.setText("正确答案:" + singleAnswerChar);
                break;
            case 2:
                txtquestiontype.setText("多");
                adapterMulti = new QuestionMultiAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterMulti);
                txtSubmit.setVisibility(View.VISIBLE);
                String correctAnswer = questionDetailBean.getAnswer();
                // A multi-choice answer "1,3" splits into two parts and prints as "A C ". Empty
                // parts, such as those from a trailing comma, are skipped and leave their char
                // slot unset.
                String[] multiCorrectAnswers = correctAnswer.split(",");
                char[] answerchars = new char[multiCorrectAnswers.length];
                String realAnswerString = "";
                for (int i = 0; i < multiCorrectAnswers.length; i++) {
                    if(!TextUtils.isEmpty(multiCorrectAnswers[i])) {
                        answerchars[i] = (char) (Integer.parseInt(multiCorrectAnswers[i]) + 0x40);
                        realAnswerString = realAnswerString.concat(answerchars[i] + " ");
                    }
                }
                txtAnswer.setText("正确答案:" + realAnswerString);
                break;
        }
        // Inside this listener the local index is the tapped option number (position + 1). The
        // fragment's page number is reached through ErrorQuestionDetailFragment.this.index.
        lvQuestionDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position + 1;
                // Multi-choice taps only toggle the check box and its selected or gray style.
                // Grading waits for submit.
                if (questionDetailBean.getQuestiontype() == 2) {
                    CheckBox checkBox = (CheckBox) parent.getChildAt(position).findViewById(R.id.checkbox);
                    TextView txtItem = (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
                    if (!checkBox.isChecked()) {
                        txtItem.setTextColor(getActivity().getResources().getColor(R.color.white));
                        txtItem.setBackgroundResource(R.drawable.backgroud_circle_selected);
                        checkBox.setChecked(true);

                    } else {
                        checkBox.setChecked(false);
                        txtItem.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
                        txtItem.setBackgroundResource(R.drawable.backgroud_circle_textgray);
                    }
                } else {
                    TextView txtItem = (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
                    TextView txtItemAnswer = (TextView) parent.getChildAt(position).findViewById(R.id.txt_answer);
                    // Single-choice and true/false questions are graded on the first tap by
                    // searching realanswer for the tapped option number.
                    if (realanswer.contains(index +"")) {
                        questionDetailBean.setScore(1);
                        // A correct tap stores realanswer as the given answer with score 1, which
                        // the restore check at the end of initView reads.
                        questionDetailBean.setYouranswer(realanswer);
                        txtItem.setText("√");
                        txtItem.setTextColor(getActivity().getResources().getColor(R.color.white));
                        txtItem.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
                        txtItemAnswer.setTextColor(getActivity().getResources().getColor(R.color.right_answer));
                        onTurnPage.turnPage(ErrorQuestionDetailFragment.this.index);
                        onDeleteErrQuestion.deleteErrQuestion(questionDetailBean.getQuestionid());
                    } else {
                        questionDetailBean.setScore(0);
                        questionDetailBean.setYouranswer(index + "");
                        // A wrong pick records the tapped number with score 0, reveals the
                        // explanation and marks the tapped row with a cross.
                        layoutExplain.setVisibility(View.VISIBLE);
                        txtItem.setText("×");
                        txtItem.setTextColor(getActivity().getResources().getColor(R.color.white));
                        txtItem.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
                        txtItemAnswer.setTextColor(getActivity().getResources().getColor(R.color.error_answer));
                        // The correct row is found as child answer - 1, so an answer of "3" puts
                        // the tick on the third visible row.
                        int i = Integer.parseInt(questionDetailBean.getAnswer());
                        TextView txtRightAnswer = (TextView) parent.getChildAt(i - 1).findViewById(R.id.txt_option);
                        txtRightAnswer.setText("√");
                        ((TextView) parent.getChildAt(i - 1).findViewById(R.id.txt_option)).setTextColor(getActivity().getResources().getColor(R.color.white));
                        ((TextView) parent.getChildAt(i - 1).findViewById(R.id.txt_option)).setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
                        ((TextView) parent.getChildAt(i - 1).findViewById(R.id.txt_answer)).setTextColor(getActivity().getResources().getColor(R.color.right_answer));
                    }
                    // Both branches end by locking the list, which marks the question as answered.
                    lvQuestionDetail.setEnabled(false);
                }
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled list means the question was already graded, so repeated submits do
                // nothing.
                if (!lvQuestionDetail.isEnabled()) {
                    return;
                }
                boolean isAllRight = true;

                // Each visible row i stands for option i + 1. A ticked option outside the answer
                // makes the result wrong and gets a cross. An option inside the answer always gets
                // a tick, and leaving it unticked also makes the result wrong. Ticked options are
                // appended to youranswer in row order. For example, answer "1,3" with rows 1 and 2
                // ticked gives youranswer "1,2," and isAllRight false.
                for (int i = 0; i < lvQuestionDetail.getChildCount(); i++) {
                    CheckBox checkBox = (CheckBox) lvQuestionDetail.getChildAt(i).findViewById(R.id.checkbox);
                    TextView txt = (TextView) lvQuestionDetail.getChildAt(i).findViewById(R.id.txt_option);
                    if (!questionDetailBean.getAnswer().contains((i + 1) + "")) {
                        if (checkBox.isChecked()) {
                            isAllRight = false;
                            youranswer = youranswer.concat((i + 1) + ",");
                            txt.setText("×");
                            txt.setTextColor(getActivity().getResources().getColor(R.color.white));
                            txt.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
                            checkBox.setTextColor(getActivity().getResources().getColor(R.color.error_answer));
                        }
                    } else {
                        txt.setText("√");
                        txt.setTextColor(getActivity().getResources().getColor(R.color.white));
                        txt.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
                        checkBox.setTextColor(getActivity().getResources().getColor(R.color.right_answer));
                        if (checkBox.isChecked()) {
                            youranswer = youranswer.concat((i + 1) + ",");
                        } else {
                            // a missed correct option also makes the answer wrong
                            isAllRight = false;
                        }

                    }

                }
                questionDetailBean.setYouranswer(youranswer);
                // Scoring follows the single-choice path: success reports the deletion and turns
                // the page, and failure reveals the explanation.
                if (isAllRight) {
                    onDeleteErrQuestion.deleteErrQuestion(questionDetailBean.getQuestionid());
                    questionDetailBean.setScore(1);
                    onTurnPage.turnPage(index);
                } else {
                    questionDetailBean.setScore(0);
                    layoutExplain.setVisibility(View.VISIBLE);
                }
                lvQuestionDetail.setEnabled(false);
            }
        });
        // An empty stored answer leaves the list open for a first attempt. A stored answer keeps
        // it locked, and a stored score of 0 also shows the explanation again.
        if (TextUtils.isEmpty(questionDetailBean.getYouranswer())) {
            lvQuestionDetail.setEnabled(true);
        } else {
            if (questionDetailBean.getScore() == 0) {
                layoutExplain.setVisibility(View.VISIBLE);
            }
            lvQuestionDetail.setEnabled(false);
        }
    }
}
