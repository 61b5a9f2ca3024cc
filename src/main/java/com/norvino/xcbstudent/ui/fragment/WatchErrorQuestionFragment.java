/*
 * Shows one wrongly answered question, either locked or open for another try. newInstance packs
 * the question bean into the arguments, onCreate picks the local cache folder, and initView reads
 * the bean back and builds the screen. The media type decides whether an image or a video from
 * that folder is added. The question type picks the adapter and how the correct answer is written
 * as letters. The saved answer decides whether the option list can still be clicked.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WatchErrorQuestionFragment extends BaseFragment {

    /**
     * Arguments key for the Serializable bean; newInstance writes it and initView reads it.
     */
    public static final String QUESTIOND_BEAN = "questionBean";
    private QuestionSingleAdapter adapterJudge;
    private QuestionSingleAdapter adapterSingle;
    private QuestionMultiAdapter adapterMulti;
    private MyListView lvQuestionDetail;
    private TextView txtquestionname;
    /**
     * Cache folder holding question media; set in onCreate, which runs before onCreateView, so
     * initView can rely on it.
     */
    private File pathFile;
    private TextView txtquestiontype;
    private RelativeLayout mediaLayout;
    private TextView txtAnswer;
    private TextView txtSubmit;
    private LinearLayout layoutExplain;
    private TextView txtExplain;
    QuestionDetailBean questionDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pathFile = DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
    }

    /**
     * Builds the fragment with the bean in its arguments; position is stored under "tabindex".
     */
    public static WatchErrorQuestionFragment newInstance(QuestionDetailBean questionDetailBean, int position) {
        WatchErrorQuestionFragment watchErrorQuestionFragment = new WatchErrorQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTIOND_BEAN, questionDetailBean);
        bundle.putInt("tabindex", position);
        watchErrorQuestionFragment.setArguments(bundle);
        return watchErrorQuestionFragment;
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
        // Read from the arguments, so the fragment must be created through newInstance or be given
        // the same key.
        questionDetailBean = (QuestionDetailBean) getArguments().get(QUESTIOND_BEAN);
        txtquestionname.setText(questionDetailBean.getQuestionname());
        txtExplain.setText(questionDetailBean.getExplain());
        // 0 shows no media, 1 an image, 2 a video; any other value leaves the layout as inflated.
        int mediatype = questionDetailBean.getMediatype();
        switch (mediatype) {
            case 0:
                mediaLayout.setVisibility(View.GONE);
                break;
            case 1:
                mediaLayout.setVisibility(View.VISIBLE);
                ImageView imageView = new ImageView(getActivity());
                String mediaurl = questionDetailBean.getMediaurl();
                try {
                    URL url = new URL(mediaurl);
                    // 获取文件名
                    String fileName = new File(url.getFile()).getName();
                    // Only the last path segment of the URL is used, and the file must already be
                    // in pathFile; for example a URL ending in /img/q12.jpg is read from
                    // pathFile/q12.jpg. A malformed URL just prints the trace, and the layout
                    // stays visible but empty.
                    Bitmap loacalBitmap = imageUtil.getLoacalBitmap(pathFile + File.separator + fileName);
                    imageView.setImageBitmap(loacalBitmap);
                    mediaLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                mediaLayout.setVisibility(View.VISIBLE);
                String mediaurl2 = questionDetailBean.getMediaurl();
                try {
                    URL url = new URL(mediaurl2);
                    String fileName = new File(url.getFile()).getName();
                    VideoView videoView = new VideoView(getActivity());
                    // Plays the cached copy found by the same file-name rule as images; tapping
                    // the view starts playback and the MediaController adds controls.
                    videoView.setVideoURI(Uri.parse(pathFile + File.separator + fileName));
                    videoView.setMediaController(new MediaController(getActivity()));
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((VideoView) v).start();
                        }
                    });
                    mediaLayout.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        int questiontype = questionDetailBean.getQuestiontype();
        switch (questiontype) {
            case 0:
                txtquestiontype.setText("判");
                // Judge questions use the single-choice adapter as well.
                adapterJudge = new QuestionSingleAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterJudge);
                String answer = questionDetailBean.getAnswer();
                // The answer is a 1-based option number turned into a letter by adding 64: "1"
                // gives 'A', "2" gives 'B'. A non-numeric answer throws NumberFormatException.
                char answerChar = (char) (Integer.parseInt(answer) + 64);
                txtAnswer.setText("正确答案:" + answerChar);
                break;
            case 1:
                txtquestiontype.setText("单");
                adapterSingle = new QuestionSingleAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterSingle);
                String answerSingle = questionDetailBean.getAnswer();
                char answerSingleChar = (char) (Integer.parseInt(answerSingle) + 64);
                txtAnswer.setText("正确答案:" + answerSingleChar);
                break;
            case 2:
                txtquestiontype.setText("多");
                adapterMulti = new QuestionMultiAdapter(getActivity(), questionDetailBean);
                lvQuestionDetail.setAdapter(adapterMulti);
                // Only multi-choice shows the submit button; it is hidden again below if an answer
                // already exists.
                txtSubmit.setVisibility(View.VISIBLE);
                String answerMulti = questionDetailBean.getAnswer();
                // A comma list of option numbers; empty pieces are skipped, so "1,,3" gives "A C "
                // with a trailing space.
                String[] splitMulti = answerMulti.split(",");
                char[] answerMultiChars = new char[splitMulti.length];
                String answersMulti = "";
                for (int i = 0; i < splitMulti.length; i++) {
                    if (!TextUtils.isEmpty(splitMulti[i])) {
                        answerMultiChars[i] = (char) (Integer.parseInt(splitMulti[i]) + 64);
                        answersMulti = answersMulti.concat(answerMultiChars[i] + " ");
                    }
                }
                txtAnswer.setText("正确答案:" + answersMulti);
                break;
            default:
                break;
        }
        // With no saved answer the options stay clickable. With one, the list is locked and submit
        // is hidden, and the explanation shows only when the score is 0.
        if (TextUtils.isEmpty(questionDetailBean.getYouranswer())) {
            lvQuestionDetail.setEnabled(true);
        } else {
            if (questionDetailBean.getScore() == 0) {
                layoutExplain.setVisibility(View.VISIBLE);
            }
            lvQuestionDetail.setEnabled(false);
            txtSubmit.setVisibility(View.GONE);
        }
    }
}
