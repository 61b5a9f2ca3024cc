/*
 * Shows one exam question and grades the learner's answer to it. newInstance packs the question
 * bean and a 1-based number into arguments, and onCreate reads them back. onCreateView finds the
 * views, and onActivityCreated fills them through initData, which picks the media and list layout
 * from the bean's media and question types. Single-choice and true/false questions are graded on
 * the first tap of an option, multiple-choice ones only when submit is pressed; either path writes
 * score and chosen answer into the bean, disables the list and reports to the host activity, which
 * must implement all three callback interfaces.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import com.norvino.xcbstudent.util.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ExamDetailFragment extends BaseFragment {
    /**
     * Keys for the arguments bundle built by newInstance.
     */
    public static final String QUESTIOND_BEAN = "questionBean";
    public static final String QUESTIOND_INDEX = "questionIndex";
    public static final String QUESTION_ONLY_READ = "questionOnlyread";
    private MyListView lvQuestionDetail;
    private QuestionDetailBean mQuestionBean;
    private TextView txtquestionname;
    private TextView txtquestiontype;
    private QuestionSingleAdapter adapterSingle;
    private QuestionMultiAdapter adapterMulti;
    private QuestionSingleAdapter adapterJudge;
    /**
     * Correct answer text copied from the bean in initData and matched against tapped option
     * numbers.
     */
    private String realanswer;
    /**
     * Multiple-choice answer built up in commitAction as option numbers each followed by a comma,
     * for example "1,3,".
     */
    private String youranswer = "";
    private TextView txtSubmit;
    private RelativeLayout mediaLayout;
    /**
     * Local cache directory where the question's image or video file is looked up by name.
     */
    private File pathFile;
    private LinearLayout layoutExplain;
    private TextView txtExplain;
    private TextView txtAnswer;
    /**
     * 1-based question number, shown before the question text and passed to the host on grading.
     */
    private int mQuestionIndex;
    public static ExamDetailFragment newInstance(QuestionDetailBean questionDetailBean,
            int index) {
        ExamDetailFragment fragment = new ExamDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTIOND_BEAN, questionDetailBean);
        // Stored 1-based: the question at index 2 is shown and reported as number 3.
        bundle.putInt(QUESTIOND_INDEX, index + 1);
        fragment.setArguments(bundle);
        return fragment;
    }
    private OnResultQuestion resultQuestionListener;
    private OnTurnPage onTurnPage;
    private OnShowCommitTest showCommitTestLister;
    /**
     * Host callback for a question answered wrongly; it receives the bean with its score already
     * set to 0.
     */
    public interface OnResultQuestion {
        void addErrQuestion(QuestionDetailBean bean, int index);
    }
    /**
     * Host callback after a correct answer, given this question's 1-based number.
     */
    public interface OnTurnPage {
        void turnPage(int index);
    }
    /**
     * Host callback asking for the commit-test button to be shown.
     */
    public interface OnShowCommitTest {
        void onShowCommitTestBtn();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // All three casts use the same context, so the host activity must implement every
        // interface or attach fails with a ClassCastException.
        resultQuestionListener = (OnResultQuestion) context;
        onTurnPage = (OnTurnPage) context;
        showCommitTestLister = (OnShowCommitTest) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once here so the image and video lookups in later steps use the same directory.
        pathFile = DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
        mQuestionBean = (QuestionDetailBean) getArguments().get(QUESTIOND_BEAN);
        // Falls back to 1 when the argument is missing.
        mQuestionIndex = getArguments().getInt(QUESTIOND_INDEX, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_detail, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs each time this page's activity is created, before the question is filled in.
        if (showCommitTestLister != null) {
            showCommitTestLister.onShowCommitTestBtn();
        }
        // Without a bean the views stay empty and no listeners are set.
        if (null != mQuestionBean) {
            initData();
        }
    }

    private void initView(View v) {
        txtquestionname = (TextView) v.findViewById(R.id.txt_question_name);
        txtquestiontype = (TextView) v.findViewById(R.id.txt_question_type);
        lvQuestionDetail = (MyListView) v.findViewById(R.id.lv_question);
        mediaLayout = (RelativeLayout) v.findViewById(R.id.layout_question_detail_media);
        layoutExplain = (LinearLayout) v.findViewById(R.id.layout_explain);
        txtAnswer = (TextView) v.findViewById(R.id.txt_answer);
        txtExplain = (TextView) v.findViewById(R.id.txt_explain);
        txtSubmit = (TextView) v.findViewById(R.id.txt_submit);
    }

    private void initData() {
        // Read before any listener is attached, since single-choice grading compares taps against
        // it.
        realanswer = mQuestionBean.getAnswer();
        showQuestionName(mQuestionBean);
        // The explanation is HTML, rendered to styled text; it stays hidden until a wrong answer
        // reveals its layout.
        Spanned span = Html.fromHtml(mQuestionBean.getExplain());
        txtExplain.setText(span);
        showMedialResource(mQuestionBean);
        showQuestionByType(mQuestionBean);
        lvQuestionDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based row into the 1-based option number used in answer strings:
                // the first row is option 1.
                int currentPosition = position + 1;
                // Type 2 is multiple choice, which only toggles selection here; every other type
                // goes to immediate grading.
                if (mQuestionBean.getQuestiontype() == 2) {
                    onItemClickForMultiple(parent, position);
                } else {
                    onItemClickforSingle(parent, mQuestionBean, position, currentPosition);
                }
            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAction(mQuestionBean);
            }
        });
        // A bean that already holds an answer, such as a revisited page, is shown locked; its
        // explanation opens only when the stored score is 0.
        if (TextUtils.isEmpty(mQuestionBean.getYouranswer())) {
            lvQuestionDetail.setEnabled(true);
        } else {
            if (mQuestionBean.getScore() == 0) {
                layoutExplain.setVisibility(View.VISIBLE);
            }
            lvQuestionDetail.setEnabled(false);
        }
    }

    /**
     * Changes only the row's checkbox and marker look; nothing is graded until commitAction reads
     * the checkbox states.
     */
    private void onItemClickForMultiple(AdapterView<?> parent, int position) {
        CheckBox checkBox =
                (CheckBox) parent.getChildAt(position).findViewById(R.id.checkbox);
        TextView txtOption =
                (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
        if (!checkBox.isChecked()) {
            txtOption.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOption.setBackgroundResource(R.drawable.backgroud_circle_selected);
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
            txtOption.setTextColor(
                    getActivity().getResources().getColor(R.color.text_gray));
            txtOption.setBackgroundResource(R.drawable.backgroud_circle_textgray);
        }
    }

    private void onItemClickforSingle(AdapterView<?> parent, QuestionDetailBean questionBean,
            int position, int currentPosition) {
        TextView txtOption =
                (TextView) parent.getChildAt(position).findViewById(R.id.txt_option);
        TextView txtAnswer =
                (TextView) parent.getChildAt(position).findViewById(R.id.txt_answer);
        // Matches the option number as a substring of the answer: with answer "2", tapping the
        // second row gives currentPosition 2 and counts as right.
        if (realanswer.contains(currentPosition + "")) {
            questionBean.setScore(1);
            // A right tap stores the full answer text rather than the tapped number.
            questionBean.setYouranswer(realanswer);
            txtOption.setText("√");
            txtOption.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOption.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
            txtAnswer.setTextColor(
                    getActivity().getResources().getColor(R.color.right_answer));
            onTurnPage.turnPage(mQuestionIndex);
        } else {
            questionBean.setScore(0);
            questionBean.setYouranswer(currentPosition + "");
            layoutExplain.setVisibility(View.VISIBLE);
            // The host is told only after the bean holds score 0 and the chosen number.
            resultQuestionListener.addErrQuestion(questionBean, mQuestionIndex);
            txtOption.setText("×");
            txtOption.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtOption.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
            txtAnswer.setTextColor(
                    getActivity().getResources().getColor(R.color.error_answer));
            // Also marks the right option; the answer must be a single integer or parseInt throws.
            // Answer "3" marks row index 2.
            int rightAnswerPosition = Integer.parseInt(questionBean.getAnswer()) - 1;
            ((TextView) parent.getChildAt(rightAnswerPosition)
                    .findViewById(R.id.txt_option)).setText("√");
            ((TextView) parent.getChildAt(rightAnswerPosition)
                    .findViewById(R.id.txt_option)).setTextColor(
                    getActivity().getResources().getColor(R.color.white));
            parent.getChildAt(rightAnswerPosition).findViewById(R.id.txt_option)
                    .setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
            ((TextView) parent.getChildAt(rightAnswerPosition)
                    .findViewById(R.id.txt_answer)).setTextColor(
                    getActivity().getResources().getColor(R.color.right_answer));
        }
        // Locks the question after one tap, so a second tap cannot change the score.
        lvQuestionDetail.setEnabled(false);
    }

    private void showQuestionName(QuestionDetailBean questionBean) {
        int index = mQuestionIndex;
        String questionname = questionBean.getQuestionname();
        // With number 4 the header reads "4 : " followed by the question text.
        txtquestionname.setText(index + " : " + questionname);
    }

    private void commitAction(QuestionDetailBean q) {
        // The list is disabled once the question is answered, so a later submit does nothing.
        if (!lvQuestionDetail.isEnabled()) {
            return;
        }
        // Starts true and is cleared by any right option left unchecked or any wrong option
        // checked.
        boolean isOptionAllRight = true;
        // Walks the list's child rows, where child i stands for option i + 1.
        for (int i = 0; i < lvQuestionDetail.getChildCount(); i++) {
            CheckBox checkBox =
                    (CheckBox) lvQuestionDetail.getChildAt(i).findViewById(R.id.checkbox);
            TextView txtOption =
                    (TextView) lvQuestionDetail.getChildAt(i).findViewById(R.id.txt_option);
            // Every right option gets the tick mark whether or not it was chosen, so the learner
            // sees the full answer.
            if ((q.getAnswer()).contains((i + 1) + "")) {
                txtOption.setText("√");
                txtOption.setTextColor(getActivity().getResources().getColor(R.color.white));
                txtOption.setBackgroundResource(R.drawable.backgroud_circle_rightanswer_textgray);
                checkBox.setTextColor(
                        getActivity().getResources().getColor(R.color.right_answer));
                if (checkBox.isChecked()) {
                    youranswer = youranswer.concat((i + 1) + ",");
                } else {
                    // a right option left unchecked also fails the question
                    isOptionAllRight = false;
                }
            } else {
                // Wrong options are marked only when checked; unchecked ones keep their look.
                if (checkBox.isChecked()) {
                    isOptionAllRight = false;
                    youranswer = youranswer.concat((i + 1) + ",");
                    txtOption.setText("×");
                    txtOption.setTextColor(getActivity().getResources().getColor(R.color.white));
                    txtOption.setBackgroundResource(R.drawable.backgroud_circle_erroranswer_textgray);
                    checkBox.setTextColor(
                            getActivity().getResources().getColor(R.color.error_answer));
                }
            }
        }
        q.setYouranswer(youranswer);
        // Example: answer "1,3" with rows 1 and 2 checked stores "1,2," and scores 0, because row
        // 2 is checked wrongly and row 3 is left unchecked.
        if (isOptionAllRight) {
            q.setScore(1);
            onTurnPage.turnPage(mQuestionIndex);
        } else {
            q.setScore(0);
            resultQuestionListener.addErrQuestion(q, mQuestionIndex);
            layoutExplain.setVisibility(View.VISIBLE);
        }
        // Disabling the list also makes any later submit return early.
        lvQuestionDetail.setEnabled(false);
    }

    private void showMedialResource(QuestionDetailBean questionBean) {
        int type = questionBean.getMediatype();
        // Media type 0 hides the media area, 1 shows an image and 2 a video; any other value
        // leaves the layout as inflated.
        switch (type) {
            case 1:
                String picUrl = questionBean.getMediaurl();
                setImageResource(picUrl);
                break;
            case 0:
                mediaLayout.setVisibility(View.GONE);
                break;
            case 2:
                String videoUrl = questionBean.getMediaurl();
                setVideoResource(videoUrl);
                break;
        }
    }

    private void setImageResource(String picUrl) {
        mediaLayout.setVisibility(View.VISIBLE);
        ImageView imageView = new ImageView(getActivity());
        int imageWidth = (int) ScreenUtils.dpToPx(getActivity(), 150f);
        int imageHeight = (int) ScreenUtils.dpToPx(getActivity(), 150f);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        try {
            URL url = new URL(picUrl);
            // Only the last path segment of the URL is kept: a URL path ending in /media/q12.jpg
            // looks up q12.jpg in the cache directory.
            String avatarName = new File(url.getFile()).getName();
            // Loads the cached local file, not the remote URL.
            Picasso.with(getActivity()).load(new File(pathFile+ File.separator+avatarName))
                    .into(imageView);
            mediaLayout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void setVideoResource(String videoUrl) {
        mediaLayout.setVisibility(View.VISIBLE);
        try {
            URL url = new URL(videoUrl);
            String videoName = new File(url.getFile()).getName();
            final VideoView videoView = new VideoView(getActivity());
            // The video also plays from the cached copy named after the URL's last path segment.
            videoView.setVideoURI(Uri.parse(pathFile + File.separator + videoName));
            videoView.setMediaController(new MediaController(getActivity()));
            // Playback starts only when the learner taps the video.
            videoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    videoView.start();
                }
            });
            mediaLayout.addView(videoView, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void showQuestionByType(QuestionDetailBean questionBean) {
        int type = questionBean.getQuestiontype();
        // Type 0 is true/false, 1 single choice and 2 multiple choice; any other type gets no
        // adapter and no answer text.
        switch (type) {
            case 0:
                showDetermineQuestion(questionBean);
                break;
            case 1:
                showSingleQuestion(questionBean);
                break;
            case 2:
                showMultiQuestion(questionBean);
                break;
        }
    }

    private void showDetermineQuestion(QuestionDetailBean questionBean) {
        txtquestiontype.setText("判");
        // True/false reuses the single-choice adapter, so both grade on the first tap.
        adapterJudge = new QuestionSingleAdapter(getActivity(), questionBean);
        lvQuestionDetail.setAdapter(adapterJudge);
        int answerNum = Integer.parseInt(questionBean.getAnswer());
        // Turns the option number into a letter by offset from 64 in the character set: answer "1"
        // gives 65, 'A', and answer "2" gives 'B'.
        char answerChar = (char) (64 + answerNum);
        txtAnswer.setText("正确答案:" + answerChar);
    }

    private void showSingleQuestion(QuestionDetailBean questionBean) {
        txtquestiontype.setText("单");
        adapterSingle = new QuestionSingleAdapter(getActivity(), questionBean);
        lvQuestionDetail.setAdapter(adapterSingle);
        int answerNum = Integer.parseInt(questionBean.getAnswer());
        char answerChar = (char) (64 + answerNum);
        txtAnswer.setText("正确答案:" + answerChar);
    }

    private void showMultiQuestion(QuestionDetailBean questionBean) {
        txtquestiontype.setText("多");
        adapterMulti = new QuestionMultiAdapter(getActivity(), questionBean);
        lvQuestionDetail.setAdapter(adapterMulti);
        // Only multiple-choice questions show the submit button, since their grading waits for it.
        txtSubmit.setVisibility(View.VISIBLE);
        String answer = questionBean.getAnswer();
        // Example: answer "1,3" splits into "1" and "3" and shows "A C "; empty parts are skipped,
        // and split drops trailing empty strings.
        String[] answerArray = answer.split(",");
        char[] answerCharArray = new char[answerArray.length];
        String answerString = "";
        for (int i = 0; i < answerArray.length; i++) {
            if (!TextUtils.isEmpty(answerArray[i])) {
                answerCharArray[i] = (char) (64 + Integer.parseInt(answerArray[i]));
                answerString = answerString.concat(answerCharArray[i] + " ");
            }
        }
        txtAnswer.setText("正确答案:" + answerString);
    }


}
