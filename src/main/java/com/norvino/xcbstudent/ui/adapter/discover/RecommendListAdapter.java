/*
 * Shows the discover recommendation list with two row layouts, section titles and recommendation
 * content. The layout for each row is picked by getUIItemType on the RecommendListItemBean.
 * Because getViewTypeCount and getItemViewType report these types, the ListView only hands getView
 * a recycled view of the same type, and the tag cast matches the holder class. Content rows are
 * bound from the wrapped RecommendItemBean by its type string ("0", "1", "2"), and title rows pick
 * a subtitle string from the same type.
 */
package com.norvino.xcbstudent.ui.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendListItemBean;

import java.util.ArrayList;

public class RecommendListAdapter extends BaseAdapter {
    
    /**
     * 列表类型为标题
     */
    public static final int TYPE_UI_TITLE = 0;

    /**
     * 列表类型为推荐信息内容
     */
    public static final int TYPE_RECOMMEND_CONTENT = 1;

    /**
     * ListView requires each value from getItemViewType to lie in 0 to TYPE_COUNT - 1, which holds
     * here because the two types are 0 and 1.
     */
    private static final int TYPE_COUNT = 2;

    private Context context;

    private int mCurrentType;

    private ArrayList<RecommendListItemBean> list;

    /**
     * Caches the child views of a content row.
     */
    class RecommendHolder {
        RemoteImageView recommendImg; // 图片
        TextView txtCarTypeName; // 名称
        TextView txtPropaganda; // 宣传语
        TextView txtDisCount; // 优惠内容
        TextView txtDays; // 天数
        TextView isRecommend;
    }

    /**
     * Caches the single text view of a title row.
     */
    class SubTitleHolder {
        TextView txtSubTitle;
    }

    public RecommendListAdapter(Context context, ArrayList<RecommendListItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Any UI type other than 0 or 1 falls through to the title layout; for example, a value of
        // 5 is drawn as a title row.
        if (list.get(position).getUIItemType() == TYPE_UI_TITLE) {
            return TYPE_UI_TITLE;
        } else if (TYPE_RECOMMEND_CONTENT == list.get(position).getUIItemType()) {
            return TYPE_RECOMMEND_CONTENT;
        }
        return TYPE_UI_TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendListItemBean listBean = list.get(position);
        // The type decides the branch, and a recycled convertView always comes from the same type,
        // so the holder cast below cannot mix the two layouts.
        int type = getItemViewType(position);
        mCurrentType = type;
        if (type == TYPE_RECOMMEND_CONTENT) {
            RecommendHolder holder = null;
            if (convertView == null) {
                holder = new RecommendHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_recommend_discover, null);
                holder.recommendImg = (RemoteImageView) convertView.findViewById(R.id.discover_recommend_img);
                holder.txtCarTypeName = (TextView) convertView.findViewById(R.id.discover_recommend_car_type_name);
                holder.txtDisCount = (TextView) convertView.findViewById(R.id.discover_buy_car_discount);
                holder.txtPropaganda = (TextView) convertView.findViewById(R.id.dircover_recommend_propaganda);
                holder.txtDays = (TextView) convertView.findViewById(R.id.discover_days);
                holder.isRecommend = (TextView) convertView.findViewById(R.id.is_recommend_from_teacher);
                convertView.setTag(holder);
            } else {
                holder = (RecommendHolder) convertView.getTag();
            }
            
            // When the list entry is null, the row is returned with whatever it showed before.
            if(listBean != null){
                RecommendItemBean bean = listBean.getBean();
                String type2 = bean.getType();
                String isRecommend = bean.getIs_recommend();
                ViewGroup.LayoutParams layoutParams = holder.recommendImg.getLayoutParams();
                // The image height is half the screen width and is reset on every bind; for
                // example, 720 pixels gives 360.
                layoutParams.height = Storage.getScreenWidth()/2;
                holder.recommendImg.setLayoutParams(layoutParams);
                if ("0".equals(type2)) { //购车优惠
                    holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
                    holder.recommendImg.setImageUrl(bean.getBanner_img_url());
                    holder.txtCarTypeName.setVisibility(View.GONE);
                    holder.txtDisCount.setVisibility(View.VISIBLE);
                    holder.txtPropaganda.setText(bean.getPropaganda());
                    String credits = bean.getCredits();
                    String money = bean.getMoney();
                    holder.txtDisCount.setText(context.getResources().getString(R.string.discover_discount_content, credits, money));
                    String days = bean.getDays();
                    holder.txtDays.setText(context.getResources().getString(R.string.discover_days, days));
                } else if ("1".equals(type2)) {//本地车贸
                    holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
                    holder.recommendImg.setImageUrl(bean.getBanner_img_url());
                    holder.txtCarTypeName.setVisibility(View.VISIBLE);
                    holder.txtCarTypeName.setText(bean.getCar_type());
                    holder.txtDisCount.setVisibility(View.GONE);
                    holder.txtPropaganda.setText(bean.getPropaganda());
                    String days = bean.getDays();
                    holder.txtDays.setText(context.getResources().getString(R.string.discover_days, days));
                } else if ("2".equals(type2)) {//试驾特色
                    holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
                    holder.recommendImg.setImageUrl(bean.getBanner_img_url());
                    holder.txtCarTypeName.setVisibility(View.VISIBLE);
                    holder.txtCarTypeName.setText(bean.getCar_type());
                    holder.txtPropaganda.setText(bean.getPropaganda());
                    holder.txtDisCount.setVisibility(View.GONE);
                    String days = bean.getDays();
                    holder.txtDays.setText(context.getResources().getString(R.string.discover_days, days));
                }
                // Only "Y" shows the recommend badge, and any other value, including null, hides
                // it.
                if ("Y".equals(isRecommend)) {
                    holder.isRecommend.setVisibility(View.VISIBLE);
                } else {
                    holder.isRecommend.setVisibility(View.GONE);
                }
            }
        } else if (type == TYPE_UI_TITLE) {
            SubTitleHolder holder = null;
            if (convertView == null) {
                holder = new SubTitleHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_subtitle_discover, null);
                holder.txtSubTitle = (TextView) convertView.findViewById(R.id.discover_sub_title_name);
                convertView.setTag(holder);
            } else {
                holder = (SubTitleHolder) convertView.getTag();
            }

            if(listBean != null){
                // The subtitle text is chosen by the type of the wrapped bean, so a title entry
                // still needs a bean whose type is "0", "1" or "2".
                RecommendItemBean bean = listBean.getBean();
                String type2 = bean.getType();
                // 购车优惠标题
                if ("0".equals(type2)) {
                    holder.txtSubTitle.setText(context.getResources().getString(R.string.discover_buycar_subtitle));
                } else if ("1".equals(type2)) {
                    // 本地车贸标题
                    holder.txtSubTitle.setText(context.getResources().getString(R.string.discover_localdealer_subtitle));
                } else if ("2".equals(type2)) {
                    // 试驾特色标题
                    holder.txtSubTitle.setText(context.getResources().getString(R.string.discover_trycar_subtitle));
                }
            }
        }
        // Both branches return the same convertView variable, which is either newly inflated or
        // the recycled view of the matching type.
        return convertView;
    }

}
