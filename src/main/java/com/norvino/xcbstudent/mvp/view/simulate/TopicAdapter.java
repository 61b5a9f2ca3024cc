/*
 * Shows one numbered circle per question, with the current question highlighted and answered
 * questions coloured by result. The item count comes from setDataNum, not from the list size, so
 * positions past the list are drawn as unanswered. When the current question changes, callers pass
 * the new index to notifyCurPosition and the old one to notifyPrePosition so both cells are
 * rebound. Clicks go to the OnTopicClickListener.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

import java.util.ArrayList;

/**
 * 题号网格：每格显示题目序号，当前题高亮，已答的题按对错着色，点击跳到该题
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    public interface OnTopicClickListener {
        void onClick(TopicViewHolder holder, int position);
    }

    private Context context;
    private ArrayList<QuestionDetailBean> list;
    /**
     * Number of cells; it is 0 until setDataNum is called, so nothing shows before then.
     */
    private int num;
    /**
     * Index of the highlighted cell; defaults to 0.
     */
    private int curPosition;
    private OnTopicClickListener listener;

    public TopicAdapter(Context context, ArrayList<QuestionDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    /** 题目数量 */
    public void setDataNum(int num) {
        this.num = num;
        notifyDataSetChanged();
    }

    /** 当前题 */
    public void notifyCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // Only the new cell is rebound here. The previous cell keeps its highlight until
        // notifyPrePosition rebinds it, which works because curPosition no longer matches it.
        notifyItemChanged(curPosition);
    }

    /** 上一题，恢复原样 */
    public void notifyPrePosition(int prePosition) {
        notifyItemChanged(prePosition);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, int position) {
        holder.tvId.setText(String.valueOf(position + 1));
        // A null list, or a position beyond its end, yields no bean, and the cell falls through to
        // the plain gray style.
        QuestionDetailBean bean = list != null && position < list.size() ? list.get(position) : null;
        int background = R.drawable.backgroud_circle_textgray;
        // Priority order: the current question first, then answered questions (score 1 gives the
        // right-answer circle, any other score the wrong-answer one), else gray. Example: position
        // 2 answered with score 0, while curPosition is 5, gets the wrong-answer circle.
        if (position == curPosition) {
            background = R.drawable.backgroud_circle_selected;
        } else if (bean != null && !TextUtils.isEmpty(bean.getYouranswer())) {
            background = bean.getScore() == 1 ? R.drawable.backgroud_circle_rightanswer_textgray
                    : R.drawable.backgroud_circle_erroranswer_textgray;
        }
        holder.tvId.setBackgroundResource(background);
        // Gray text goes only with the plain gray circle; every coloured circle gets white text.
        holder.tvId.setTextColor(context.getResources().getColor(
                background == R.drawable.backgroud_circle_textgray ? R.color.text_gray : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the position at click time, since the position captured during binding
                    // may be stale after later changes.
                    listener.onClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return num;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView tvId;

        public TopicViewHolder(View itemView) {
            super(itemView);
            tvId = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }
}
