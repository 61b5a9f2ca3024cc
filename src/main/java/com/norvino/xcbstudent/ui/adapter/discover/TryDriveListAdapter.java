/*
 * Flattens a list of TryDriveProjectBean projects and their TryDriveEntity children into one row
 * sequence for a PinnedSectionListView. Each project becomes a pinned header row followed by one
 * row per entity. generateDataset builds the Item index once, from the constructor. getView then
 * uses each Item's sectionPosition and itemPosition to look up the data to bind in the list field.
 * Header rows show the project's logo, digest, date range and choice count. Child rows show the
 * entity's banner, car type, propaganda text, the project's remaining days and a recommendation
 * label, and tapping the banner opens a detail page.
 */
package com.norvino.xcbstudent.ui.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveEntity;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveProjectBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

import java.util.ArrayList;

public class TryDriveListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
    /**
     * View type codes, also stored in Item.type; getViewTypeCount returns 2 to cover both, and
     * SECTION is the type reported as pinned.
     */
    private static final int ITEM = 0;
    private static final int SECTION = 1;
    private Context context;
    /**
     * Flattened row index built by generateDataset; its size is the adapter's row count.
     */
    private ArrayList<Item> listItem;
    private ArrayList<TryDriveProjectBean> list;
    public TryDriveListAdapter(Context context, ArrayList<TryDriveProjectBean> list) {
        this.context = context;
        this.list = list;
        generateDataset(list);
    }
    /**
     * Row descriptor: sectionPosition indexes list, itemPosition indexes that project's entities
     * (-1 for a header row), and listPosition equals the row's index in listItem.
     */
    static class Item {
        int type;
        int sectionPosition;
        int listPosition;
        int itemPosition;
        public Item(int type) {
            this.type = type;
        }
    }
    static class ViewHolderSection {
        RemoteImageView logo;
        TextView projectDigest;
        TextView dateduration;
        TextView txtchoice;
    }
    static class ViewHolderItem {
        RemoteImageView tryDriveItemImg;
        TextView txtCarTypeName;
        TextView txtPropaganda;
        TextView txtDays;
        TextView textIsRecomment;
    }
    /**
     * Rebuilds listItem from scratch but does not replace the list field that getView reads, so it
     * must be given that same list for positions to match. Example: projects with 2 and 1 entities
     * give five rows: header 0, items (0,0) and (0,1), header 1, item (1,0), with listPosition 0
     * to 4.
     */
    public void generateDataset(ArrayList<TryDriveProjectBean> list) {
        listItem = new ArrayList<Item>();
        int sectionCounter = 0;
        int itemCounter = 0;
        //Add sections and items to the Adapter's list managed by listItem property;
        TryDriveProjectBean tryDriveSection;
        // sectionCounter advances once per pass, in step with i, so each pass reads project i.
        for (int i = 0; i < list.size(); i++) {
            //Add a new section to the list
            tryDriveSection = list.get(sectionCounter);
            Item tryDriveItem = new Item(SECTION);
            tryDriveItem.sectionPosition = sectionCounter;
            tryDriveItem.listPosition = itemCounter++;
            tryDriveItem.itemPosition = -1;
            listItem.add(tryDriveItem);

            //Add items to the list if exist
            ArrayList<TryDriveEntity> entities = tryDriveSection.getEntities();
            int s = entities.size();
            for (int j = 0; j < s; j++) {
                Item item = new Item(ITEM);
                item.sectionPosition = sectionCounter;
                item.listPosition = itemCounter++;
                item.itemPosition = j;
                listItem.add(item);
            }
            sectionCounter++;
        }
    }
    @Override
    public int getCount() {
        return listItem.size();
    }
    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        // Reporting the type per row lets ListView hand getView only recycled views of the same
        // type, which is what lets getView cast the tag to the matching holder.
        return ((Item) getItem(position)).type;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Item item = (Item) getItem(position);
        int type = item.type;
        ViewHolderSection holderSection = null;
        ViewHolderItem holderItem = null;
        if (convertView == null) {
            //init
            if (type == ITEM) {
                holderItem = new ViewHolderItem();
                convertView= LayoutInflater.from(context).inflate(R.layout.trydrive_list_child, parent, false);
                holderItem.tryDriveItemImg  =(RemoteImageView) convertView.findViewById(R.id.discover_trydrive_img);
                holderItem.txtCarTypeName= (TextView) convertView.findViewById(R.id.discover_trydrive_car_type_name);
                holderItem.txtPropaganda = (TextView) convertView.findViewById(R.id.dircover_trydrive_propaganda);
                holderItem.txtDays = (TextView) convertView.findViewById(R.id.discover_days);
                holderItem.textIsRecomment = (TextView) convertView.findViewById(R.id.is_recommend_from_teacher);
                convertView.setTag(holderItem);
            }else if (type == SECTION) {
                holderSection = new ViewHolderSection();
                convertView = LayoutInflater.from(context).inflate(R.layout.trydrive_list_group, parent, false);
                holderSection.logo = (RemoteImageView) convertView.findViewById(R.id.trydrive_project_logo);
                holderSection.projectDigest = (TextView) convertView.findViewById(R.id.txt_project_digest);
                holderSection.dateduration  =  (TextView) convertView.findViewById(R.id.txt_project_timeduration);
                holderSection.txtchoice = (TextView) convertView.findViewById(R.id.project_choice_txt);
                convertView.setTag(holderSection);
            }
        } else {
            if (type == ITEM) {
                holderItem = (ViewHolderItem) convertView.getTag();
            }else if (type == SECTION) {
                holderSection = (ViewHolderSection) convertView.getTag();
            }
        }
        //assign values
        final TryDriveProjectBean section = list.get(item.sectionPosition);
        int remainTime;
        // Remaining days come from the project, so every child row of one project shows the same
        // count.
        remainTime = section.getRemainDays();
        ArrayList<TryDriveEntity> entities = section.getEntities();
        if (type == SECTION) {
            holderSection.dateduration.setText(section.getDateDuration());
            holderSection.logo.setImageUrl(section.getLogoUrl());
            holderSection.projectDigest.setText(section.getProjectDigest());
            // Only a project count of exactly 1 hides the choice label; any other value, including
            // 0, shows it with the count formatted in.
            if(section.getProjectNum()==1){
                holderSection.txtchoice.setVisibility(View.GONE);
            }else{
                holderSection.txtchoice.setVisibility(View.VISIBLE);
                holderSection.txtchoice.setText(context.getResources().getString(R.string.project_choice_txt,section.getProjectNum()));
            }
        }else if (type == ITEM) {
            final TryDriveEntity tryDriveEntity = entities.get(item.itemPosition);
            // The placeholder drawable is set on every bind, before the URL, for new and recycled
            // views alike.
            holderItem.tryDriveItemImg.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
            holderItem.tryDriveItemImg.setImageUrl(tryDriveEntity.getBannerImgUrl());
            // A new listener replaces the previous one on each bind, so a recycled view opens the
            // entity it now shows.
            holderItem.tryDriveItemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ControlJumpPage.discoveryTryDriveDetailPage(context, tryDriveEntity.getId() + "");
                }
            });
            holderItem.txtCarTypeName.setText(tryDriveEntity.getCarType());
            holderItem.txtPropaganda.setText(tryDriveEntity.getPropaganda());
            holderItem.txtDays.setText(context.getResources().getString(R.string.discover_days, remainTime+ ""));
            // Only the exact string "Y" shows the label; null or any other value hides it.
            if ("Y".equals(tryDriveEntity.getIsRecommend())) {
                holderItem.textIsRecomment.setVisibility(View.VISIBLE);
            } else {
                holderItem.textIsRecomment.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == SECTION;
    }
}
