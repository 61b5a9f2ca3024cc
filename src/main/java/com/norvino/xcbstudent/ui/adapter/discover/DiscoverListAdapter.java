/*
 * Binds RecommendItemBean entries to discover list rows, recycling each row's child views through
 * a holder kept in the view's tag. On every bind the image is resized to half the screen width.
 * The bean's type string then decides which text views are shown. Type "0" shows credits and money
 * in a discount line and hides the car type name, while types "1" and "2" show the car type and
 * hide the discount line. A badge is shown only when is_recommend is "Y".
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

import java.util.ArrayList;

public class DiscoverListAdapter extends BaseAdapter{
    
    private Context context;
    
    private ArrayList<RecommendItemBean> list;

    /**
     * Holds the row's child views so recycled rows skip findViewById.
     */
    class RecommendHolder{
        RemoteImageView recommendImg; //图片
        TextView txtCarTypeName; //名称
        TextView txtPropaganda; //宣传语
        TextView textIsRecomment;
        TextView txtDisCount; //优惠内容
        TextView txtDays; //天数
    }
    
    public DiscoverListAdapter(Context context, ArrayList<RecommendItemBean> list){
        this.context = context;
        this.list = list;
    }
    
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list!=null?list.size(): 0;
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
        RecommendHolder holder = null;
        RecommendItemBean bean = list.get(position);
        if(convertView == null){
            holder = new RecommendHolder();
            // A row is inflated only when the ListView has no recycled view to give, and its
            // holder is stored as the tag for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_recommend_discover, null);
            holder.recommendImg = (RemoteImageView) convertView.findViewById(R.id.discover_recommend_img);
            holder.txtCarTypeName = (TextView) convertView.findViewById(R.id.discover_recommend_car_type_name);
            holder.txtPropaganda = (TextView) convertView.findViewById(R.id.dircover_recommend_propaganda);
            holder.txtDisCount = (TextView) convertView.findViewById(R.id.discover_buy_car_discount);
            holder.txtDays = (TextView) convertView.findViewById(R.id.discover_days);
            holder.textIsRecomment=(TextView) convertView.findViewById(R.id.is_recommend_from_teacher);
            convertView.setTag(holder);
        }else{
            holder = (RecommendHolder)convertView.getTag();
        }
        String type=bean.getType();
        String is_recommend = bean.getIs_recommend();
        // The height is set on every bind, including for recycled rows, using integer division;
        // for example, a 1080-pixel-wide screen gives 540, and 1081 also gives 540.
        ViewGroup.LayoutParams imgLayoutParams=holder.recommendImg.getLayoutParams();
        int width= Storage.getScreenWidth();
        int height=width/2;
        imgLayoutParams.height=height;
        holder.recommendImg.setLayoutParams(imgLayoutParams);
        // Type "0" is the only type that fills the discount line, formatting credits and money
        // into discover_discount_content.
        if("0".equals(type)){
            holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
            holder.recommendImg.setImageUrl(bean.getBanner_img_url());
            holder.txtCarTypeName.setVisibility(View.GONE);
            holder.txtDisCount.setVisibility(View.VISIBLE);
            String credits= bean.getCredits();
            String money= bean.getMoney();
            holder.txtDisCount.setText(context.getResources().getString(R.string.discover_discount_content,credits,money));
            holder.txtPropaganda.setText(bean.getPropaganda());
            holder.txtDays.setText(context.getResources().getString(R.string.discover_days,bean.getDays()));
        }else if("1".equals(type)){
            holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
            holder.recommendImg.setImageUrl(bean.getBanner_img_url());
            holder.txtCarTypeName.setVisibility(View.VISIBLE);
            holder.txtCarTypeName.setText(bean.getCar_type());
            holder.txtDisCount.setVisibility(View.GONE);
            holder.txtPropaganda.setText(bean.getPropaganda());
            holder.txtDays.setText(context.getResources().getString(R.string.discover_days,bean.getDays()));
        }else if("2".equals(type)){
            holder.recommendImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
            holder.recommendImg.setImageUrl(bean.getBanner_img_url());
            holder.txtCarTypeName.setVisibility(View.VISIBLE);
            holder.txtCarTypeName.setText(bean.getCar_type());
            holder.txtPropaganda.setText(bean.getPropaganda());
            holder.txtDisCount.setVisibility(View.GONE);
            String days=bean.getDays();
            holder.txtDays.setText(context.getResources().getString(R.string.discover_days,days));
        }
        // Only the exact string "Y" shows the badge, so null or any other value hides it.
        if("Y".equals(is_recommend)){
            holder.textIsRecomment.setVisibility(View.VISIBLE);
        }else{
            holder.textIsRecomment.setVisibility(View.GONE);
        }
        return convertView;
    }

}
