/*
 * Renders a feedback thread in a ListView as four kinds of row, chosen by each bean's getTypeUI
 * value: the user's question, a user reply, a system reply, and a row with a text box and a send
 * button. Rows reuse their views through holders stored as view tags. In the send row, the
 * TextSwitcher watcher reads the row position from the EditText tag and enables the button when
 * text is present. It also rewires the button's click to pass the text, position and bean id to
 * the ISendClick callback.
 */
package com.norvino.xcbstudent.mvp.view.feedback;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHIstoryUIBean;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 反馈历史adapter
 *
 */
public class FeedbackHistoryAdapter extends BaseAdapter {
    /**
     * These constants are the values getTypeUI must return. They also serve as ListView view
     * types, so each must stay below getViewTypeCount.
     */
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_USER_REPLY = 1;
    private static final int TYPE_SYSTEM_REPLY = 2;
    private static final int TYPE_SEND = 3;


    /**
     * The caller's list object itself is kept, and it is read on every getCount, getView and
     * watcher call.
     */
    private ArrayList<FeedbackHIstoryUIBean> list;
    private Context context;
    private ISendClick sendClickHelp;

    public FeedbackHistoryAdapter(Context context, ArrayList<FeedbackHIstoryUIBean> list, ISendClick sendClickHelp) {
        super();
        this.context = context;
        this.list = list;
        this.sendClickHelp = sendClickHelp;
    }



    @Override
    public int getViewTypeCount() {
        // Must match the number of TYPE_ constants. ListView keeps one recycle pool per type, so
        // getTypeUI values must fall between 0 and 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type comes from the bean, a recycled convertView handed to getView was built
        // by the same case. That is what lets each branch cast getTag to its own holder class.
        return list.get(position).getTypeUI();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so ListView has no position for which to call getView or
        // getItem.
        return list != null ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeedbackHIstoryUIBean mBean = list.get(position);

        int type = mBean.getTypeUI();

        switch (type){
            case TYPE_QUESTION:
                QuestionViewHolder questionHolder;

                if (convertView == null) {
                    questionHolder = new QuestionViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.feedback_history_question_item,null);

                    questionHolder.questionTime = (TextView) convertView.findViewById(R.id.question_time);
                    questionHolder.questionContent = (TextView) convertView.findViewById(R.id.question_content);
                    questionHolder.typeName = (TextView) convertView.findViewById(R.id.question_label);

                    convertView.setTag(questionHolder);
                } else {
                    questionHolder = (QuestionViewHolder) convertView.getTag();
                }

                questionHolder.typeName.setText("反馈");
                questionHolder.questionTime.setText(mBean.getQuestionTime());
                questionHolder.questionContent.setText(mBean.getQuestionContent());

                break;
            case TYPE_USER_REPLY:
                ReplyViewHolder replyViewHolder;
                if (convertView == null) {
                    replyViewHolder = new ReplyViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.feedback_history_reply_item,null);

                    replyViewHolder.replayTime= (TextView) convertView.findViewById(R.id.replay_time);
                    replyViewHolder.replyContent = (TextView) convertView.findViewById(R.id.replay_content);
                    replyViewHolder.typeName = (TextView) convertView.findViewById(R.id.replay_label);

                    convertView.setTag(replyViewHolder);
                } else {
                    replyViewHolder = (ReplyViewHolder) convertView.getTag();
                }

                // User replies and system replies share one layout and one holder; only the label
                // string differs.
                replyViewHolder.typeName.setText(context.getResources().getString(R.string.feedback_user_reply_title));
                replyViewHolder.replayTime.setText(mBean.getTime());
                replyViewHolder.replyContent.setText(mBean.getContent());

                break;
            case TYPE_SYSTEM_REPLY:
                ReplyViewHolder sysHolder;
                if (convertView == null) {
                    sysHolder = new ReplyViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.feedback_history_reply_item,null);

                    sysHolder.replayTime= (TextView) convertView.findViewById(R.id.replay_time);
                    sysHolder.replyContent = (TextView) convertView.findViewById(R.id.replay_content);
                    sysHolder.typeName = (TextView) convertView.findViewById(R.id.replay_label);

                    convertView.setTag(sysHolder);
                } else {
                    sysHolder = (ReplyViewHolder) convertView.getTag();
                }

                sysHolder.typeName.setText(context.getResources().getString(R.string.feedback_system_reply_title));
                sysHolder.replyContent.setText(mBean.getContent());
                sysHolder.replayTime.setText(mBean.getTime());
                break;
            case TYPE_SEND:
                ReplayActionHolder mHolder;

                if (convertView == null) {
                    mHolder = new ReplayActionHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.feedback_history_send_item,null);

                    mHolder.mContentEditText = (EditText) convertView.findViewById(R.id.replay_edit_text);
                    mHolder.txtSend = (TextView) convertView.findViewById(R.id.replay_send_btn);
                    // The watcher is attached once, when the row is inflated. It keeps using this
                    // holder for every later position the row is bound to.
                    mHolder.mContentEditText.addTextChangedListener(new TextSwitcher(mHolder));



                    convertView.setTag(mHolder);

                } else {
                    mHolder = (ReplayActionHolder) convertView.getTag();
                }

                // Updating the tag on every bind lets the shared watcher look up the bean for the
                // row's current position rather than the one the row was created for.
                mHolder.mContentEditText.setTag(position);

                // The send button starts disabled on every bind, then is set from any text the
                // EditText already holds. The watcher enables it once text is typed.
                enableSendBtn(mHolder, false);
                // Running the watcher by hand also installs a click listener for this position,
                // since the user may tap send without any text change first.
                new TextSwitcher(mHolder).afterTextChanged(mHolder.mContentEditText.getText());
                break;
        }


        return convertView;
    }

    /**
     * Sets both the enabled flag and the colour: textcolor02 when the text can be sent,
     * textcolor01 when it cannot.
     */
    private void enableSendBtn(ReplayActionHolder mHolder, boolean isValidate) {
        mHolder.txtSend.setEnabled(isValidate);
        if (isValidate) {

            mHolder.txtSend.setTextColor(context.getResources().getColor(R.color.textcolor02));

        } else {
            mHolder.txtSend.setTextColor(context.getResources().getColor(R.color.textcolor01));
        }
    }

    class TextSwitcher implements TextWatcher {
        private ReplayActionHolder mHolder;
        public TextSwitcher(ReplayActionHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag holds the position from the latest bind; for example, it is 5 if a recycled
            // row now shows item 5.
            final int position = (Integer)mHolder.mContentEditText.getTag();
            FeedbackHIstoryUIBean b = list.get(position);
            final String content = s.toString();
            if (content.length() > 0) {
                enableSendBtn(mHolder, true);
            } else {
                enableSendBtn(mHolder, false);
            }

            final int questionId = b.getId();

            // Each text change replaces the old listener with a new one that captures the content,
            // position and id at that moment. A tap therefore sends exactly the text last seen
            // here.
            mHolder.txtSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (content.length() > 0) {
                        // 发送
                        sendClickHelp.onClick(v, position, content, questionId);

                    } else {
                        // Empty content shows a toast asking for a description instead of calling
                        // the callback.
                        ToastUtils.showMessage(context, "请输入描述内容", true);
                    }
                }
            });

        }
    }


    /**
     * 问题列表项-viewholder
     *
     */
    static class QuestionViewHolder {
        TextView questionTime;
        TextView questionContent;
        TextView typeName;
    }


    /**
     * 回复列表项-viewholder
     *
     */
    static class ReplyViewHolder {
        TextView replayTime;
        TextView replyContent;
        TextView typeName;
    }

    /**
     * 回复操作ViewHolder
     *
     */
    static class ReplayActionHolder {
        /**
         * Filled once at inflation; the EditText's tag carries the position the row is currently
         * bound to.
         */
        EditText mContentEditText;
        TextView txtSend;
    }



}
