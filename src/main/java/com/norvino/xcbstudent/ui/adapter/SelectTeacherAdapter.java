/*
 * Fills each row of a teacher-choice list from a CanSelectTeacherBean and sends the row's two
 * clickable texts to one Callback. getView inflates a row only when no recycled view is given and
 * otherwise reuses the ViewHolder stored in the view's tag. The select text takes one of three
 * states on each bind. A row is full when studycount reaches maxstucount, marked selected when
 * isselectteacher is 1, and selectable otherwise. Both click handlers record an analytics count
 * through UMengConstants and then pass the clicked view and the teacher id to the callback.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;

import java.util.ArrayList;

public class SelectTeacherAdapter extends BaseAdapter {
    private Context                    context;
    private ArrayList<CanSelectTeacherBean> list;
    /**
     * Receives clicks from both the select text and the history-comment text, so the implementer
     * must tell them apart by the view it is given.
     */
    public Callback                     callback;         // 回调接口
    /**
     * Holds the row's child views after the first findViewById pass, so a recycled row is rebound
     * without searching its views again.
     */
    class ViewHolder {
        TextView                    txtName;
        TextView                    txtHistoryComment;
        TextView                    txtCount;
        TextView                    txtSelect;
        TextView                    txtTeaYear;
        TextView                    txtGood;
        TextView                    txtCanTeaSub;
        TextView                    txtTeacherLevel;
        RatingBar layoutStar;
        RemoteSelectableRoundedImageView imgHeader;
        ImageView                   imgTip;
    }
    public SelectTeacherAdapter(Context context, ArrayList<CanSelectTeacherBean> list,
                                Callback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position in that case.
        return (list != null) ? list.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return (list != null) ? list.get(position) : null;
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed.
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // The parent is passed so the row's root layout params are resolved against the list,
            // and attachToRoot is false because the ListView adds the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_select_teacher,
                    parent, false);
            holder.txtTeaYear = (TextView) view.findViewById(R.id.txt_teacher_teayear);
            holder.txtCount = (TextView) view.findViewById(R.id.txt_teacher_count);
            holder.txtGood = (TextView) view.findViewById(R.id.txt_teacher_good);
            holder.txtHistoryComment = (TextView) view.findViewById(R.id.txt_teacher_history_comment);
            holder.txtName = (TextView) view.findViewById(R.id.txt_teacher_name);
            holder.txtSelect = (TextView) view.findViewById(R.id.txt_teacher_select);
            holder.imgHeader = (RemoteSelectableRoundedImageView) view.findViewById(R.id.img_teacher_header);
            holder.imgTip = (ImageView) view.findViewById(R.id.img_teacher_tip);
            holder.layoutStar = (RatingBar) view.findViewById(R.id.layout_star);
            holder.txtCanTeaSub = (TextView) view.findViewById(R.id.txt_can_tea_sub);
            holder.txtTeacherLevel = (TextView) view.findViewById(R.id.teacher_level);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CanSelectTeacherBean bean = list.get(position);
        holder.txtName.setText(bean.getTeachername());
        holder.txtTeaYear.setText(context.getResources().getString(R.string.coach_year_for_teacher,bean.getTeacheryear()));
        holder.txtGood.setText(context.getResources().getString(R.string.good_for_teacher,bean.getEvaluaterate()));
        // Concatenating with "" turns the level into a string, so setText shows it as text instead
        // of treating a number as a resource id.
        holder.txtTeacherLevel.setText(bean.getTeacherlevel()+"");

        holder.txtCanTeaSub.setText(bean.getExamcourse());

        String headerImgUrl = bean.getHeadimageurl();

        // When the URL is empty, the default drawable is also set directly, so a recycled row does
        // not keep the previous teacher's photo.
        holder.imgHeader.setDefaultImage(context.getResources().getDrawable(R.drawable.default_header));
        if(!TextUtils.isEmpty(headerImgUrl)) {
            holder.imgHeader.setImageUrl(bean.getHeadimageurl());
        }else{
            holder.imgHeader.setImageResource(R.drawable.default_header);
        }
        // The id is copied into a final local for the anonymous listeners, and the listeners are
        // replaced on every bind so a recycled row reports its current teacher.
        final int teacherid = bean.getTeacherid();
        holder.txtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_bookCar", "快速约车_更换教练_选择教练");
                callback.callback(v, teacherid);
            }
        });
        // The count label reads "(studycount/maxstucount)"; for example, 29 of 30 gives "(29/30)"
        // and stays selectable, while 30 of 30 takes the full branch.
        int maxcount = bean.getMaxstucount();
        int count = bean.getStudycount();
        holder.txtCount.setText("(" + count + "/" + maxcount + ")");
        // The full check comes first, so a full teacher is shown grey and unclickable even when
        // isselectteacher is 1.
        if (count >= maxcount) {
            holder.txtSelect.setBackgroundResource(R.drawable.background_rect_gray);
            holder.txtSelect.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.txtSelect.setText("已满员");
            // This has to run after setOnClickListener above, because setting a listener makes the
            // view clickable again.
            holder.txtSelect.setClickable(false);
            holder.txtCount.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.imgTip.setImageResource(R.drawable.select_not_select);
        } else {
            // An isselectteacher value of 1 marks the teacher already chosen, which shows a
            // non-clickable "已选择" label in green.
            if (bean.getIsselectteacher() ==1) {
                holder.txtSelect.setBackgroundResource(R.drawable.background_rect_hatgreen);
                holder.txtSelect.setText("已选择");
                holder.txtSelect.setClickable(false);
                holder.txtSelect.setTextColor(context.getResources().getColor(R.color.hatgreen));
                holder.txtCount.setTextColor(context.getResources().getColor(R.color.textcolor04));
                holder.imgTip.setImageResource(R.drawable.select_can_select);
            } else {
                holder.txtSelect.setBackgroundResource(R.drawable.background_rect_hatgreen);
                holder.txtSelect.setText("选择");
                holder.txtSelect.setTextColor(context.getResources().getColor(R.color.hatgreen));
                // Clickability is set explicitly here because a recycled row may have been bound
                // last as full or selected.
                holder.txtSelect.setClickable(true);
                holder.txtCount.setTextColor(context.getResources().getColor(R.color.textcolor04));
                holder.imgTip.setImageResource(R.drawable.select_can_select);
            }
        }
        holder.txtHistoryComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_bookCar", "快速约车_更换教练_查看历史评价");
                callback.callback(v, teacherid);
            }
        });
        // The star bar uses the same teacher level that is shown as text above.
        holder.layoutStar.setStar(bean.getTeacherlevel());
        return view;
    }
    // 回调接口
    public interface Callback {
        /**
         * v is the clicked text view, and id is the teacher id of that row.
         */
        void callback(View v, int id);
    }
}
