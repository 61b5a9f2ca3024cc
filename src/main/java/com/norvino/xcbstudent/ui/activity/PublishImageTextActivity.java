/*
 * Lets the user compose a post of up to 150 characters of text plus images picked from the album,
 * then saves it as a draft and queues it for upload. The selected images live in the shared static
 * list Bimp.tempSelectBitmap, which this screen clears on create, reads to build the thumbnail
 * grid, and copies when publishing. GridAdapter.loading walks Bimp.max toward that list's size on
 * a worker thread and posts refresh messages to a handler, so the grid redraws on the UI thread.
 * On publish, PublishThread turns the text and each image into PublishEntity items and hands them
 * to RoughDraftDb and UploadJobManager, while the activity finishes at once.
 */
package com.norvino.xcbstudent.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UploadJobManager;
import com.norvino.xcbstudent.common.view.HEPhotoUpDrawer;
import com.norvino.xcbstudent.ui.adapter.PhotoOptionAdapter;
import com.norvino.xcbstudent.ui.bean.FileUploader;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.util.Bimp;
import com.norvino.xcbstudent.util.ImageItem;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.PublicWay;
import com.norvino.xcbstudent.util.Res;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class PublishImageTextActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = "PublishImageTextActivity";

    private TextView mCancel;

    private TextView txtCount;

    private TextView mSave;

    private EditText mContent;

    private GridAdapter adapter;

    private HEPhotoUpDrawer mPhotoUpDrawer;

    private GridView noScrollgridview;

    /**
     * Static bitmap of the add-picture icon, decoded again on every onCreate.
     */
    public static Bitmap bimap;

    private PhotoOptionAdapter mPhotoOptionAdapter;

    private LinkedList<String> mOptionList;

    private View parentView;

    /**
     * Empty until getDraftId first runs; from then on one id serves this activity instance.
     */
    private String draftID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Res must be initialised before the Res.getWidgetID lookups below.
        Res.init(this);
        bimap =
            BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        // Adds this activity to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        parentView = getLayoutInflater().inflate(R.layout.publish_image_txt, null);
        setContentView(R.layout.publish_image_txt);

        mCancel = (TextView) findViewById(Res.getWidgetID("publish_image_txt_cancel"));
        txtCount = (TextView) findViewById(Res.getWidgetID("txt_count"));
        mSave = (TextView) findViewById(Res.getWidgetID("publish_image_txt_save"));
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);

        mContent =
            (EditText) findViewById(Res.getWidgetID("publish_image_txt_content"));

        mPhotoUpDrawer =
            (HEPhotoUpDrawer) findViewById(Res.getWidgetID("photo_option_drawer"));
        Init();
        // Clears the shared selection left over from a previous compose session, so the post
        // starts with no images.
        Bimp.tempSelectBitmap.clear();
        mContent.addTextChangedListener(new TextWatcher()
            {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                    int count)
                {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Counts UTF-16 chars of the whole text to keep it at 150 or fewer.
                    int count = s.toString().length();
                    if (count <= 150)
                    {
                        txtCount.setText(count + "/" + 150);
                    }
                    else
                    {
                        // Deleting the excess fires afterTextChanged again, and that pass shows
                        // the counter. Example: pasting up to 160 chars deletes 150..160, then the
                        // second call sets "150/150".
                        s.delete(150, s.length());
                    }

                }
            });
    }

    /**
     * Lazily stamps the draft with the current time in milliseconds, both when the field is null
     * and when it is empty. Later calls return the same value, so it stays stable while
     * PublishThread runs.
     */
    private String getDraftId()
    {
        if (draftID == null)
        {
            draftID = System.currentTimeMillis() + "";
        }
        else if (draftID.equals(""))
        {
            draftID = System.currentTimeMillis() + "";
        }
        return draftID;
    }

    /**
     * 初始化drawer的条目
     */
    private void initDrawer()
    {
        // The drawer holds a single option, choosing from the album.
        mOptionList = new LinkedList<String>();

        mOptionList.add("从相册选择");
        mPhotoOptionAdapter = new PhotoOptionAdapter(this);
        mPhotoOptionAdapter.setList(mOptionList);
        mPhotoUpDrawer.setListAdapter(mPhotoOptionAdapter);
        mPhotoUpDrawer.setListOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id)
                {
                    // Opens AlbumActivity whatever row is tapped, since the list has only one
                    // entry. The drawer is then closed and hidden as openDrawer made it visible.
                    Intent intent = new Intent(PublishImageTextActivity.this, AlbumActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                    mPhotoUpDrawer.closeDrawer();
                    mPhotoUpDrawer.setVisibility(View.GONE);
                }
            });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.publish_image_txt_cancel:
                UMengConstants.addUMengCount(" ", "个人主页_下拉菜单_发图片_取消");
                showAlertDialog();
                break;

            case R.id.publish_image_txt_save:
                UMengConstants.addUMengCount(" ", "个人主页_下拉菜单_发图片_完成");
                publish();
                break;
        }

    }

    /**
     * 发布
     */
    private void publish()
    {
        // Save is greyed and disabled first so a second tap cannot start a second publish. It is
        // re-enabled only when validation fails.
        mSave.setEnabled(false);
        mSave.setTextColor(getResources().getColor(R.color.textcolor05));
        String content = mContent.getText().toString();
        if (TextUtils.isEmpty(content))
        {
            content = "";
        }

        if (checkTxtAndImage(content))
        {
            // The upload runs on its own thread so the activity can finish right away.
            // PublishThread has already copied the image list in its constructor, on this thread.
            new Thread(new PublishThread(content)).start();
            finish();
        }
        else
        {
            mSave.setEnabled(true);
            mSave.setTextColor(getResources().getColor(R.color.textcolor09));
        }
    }

    /**
     * 判断发布的文字和图片是否合法
     */
    private boolean checkTxtAndImage(String txtContent)
    {
        // 检测文字或图片是否为空
        if (TextUtils.isEmpty(txtContent)
            && Bimp.tempSelectBitmap.size() == 0)
        {
            // A post needs either non-empty text or at least one selected image; otherwise the
            // user is told and publishing stops.
            ToastUtils.showMessage(this, "请添加图片或输入文字");
            return false;
        }
        return true;
    }

    /**
     * 打开drawer
     */
    private void openDrawer()
    {
        // The drawer is made visible before opening, as it is set to GONE after an option is
        // picked.
        mPhotoUpDrawer.setVisibility(View.VISIBLE);
        mPhotoUpDrawer.openDrawer();
    }

    @SuppressWarnings("deprecation")
    public void Init()
    {
        initDrawer();

        noScrollgridview =
            (GridView) findViewById(R.id.publis_image_noScrollgridview);
        // A transparent selector removes the grid's default press highlight.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
                {
                    // The cell at index equal to the image count is the trailing add tile, so
                    // tapping it opens the picker drawer.
                    if (position == Bimp.tempSelectBitmap.size())
                    {
                        LogUtil.d("ddddddd", "----------");
                        UMengConstants.addUMengCount(" ", "个人主页_下拉菜单_发图片_添加图片");
                        openDrawer();
                    }
                    else
                    {
                        // Other cells open GalleryActivity on the tapped image, passing "position"
                        // as the string "1" and "ID" as the grid index.
                        Intent intent = new Intent(PublishImageTextActivity.this, GalleryActivity.class);
                        intent.putExtra("position", "1");
                        intent.putExtra("ID", position);
                        startActivity(intent);
                    }
                }
            });
    }

    public String getString(String s)
    {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--)
        {
            s.charAt(i);
        }
        return path;
    }

    /**
     * Grid of selected thumbnails followed by an add tile, backed directly by
     * Bimp.tempSelectBitmap, so it must be refreshed whenever that list changes.
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter
    {
        private LayoutInflater inflater;

        private int selectedPosition = -1;

        private boolean shape;

        public GridAdapter(Context context)
        {
            this.inflater = LayoutInflater.from(context);
        }

        public boolean isShape()
        {
            return shape;
        }

        public void setShape(boolean shape)
        {
            this.shape = shape;
        }

        public void update()
        {
            loading();
        }

        @Override
        public int getCount()
        {
            // With exactly one image selected the add tile is left out, so the grid shows only
            // that image. Otherwise the count is size + 1, e.g. 0 images gives just the add tile
            // and 2 images give three cells.
            if (Bimp.tempSelectBitmap.size() == 1)
            {
                return 1;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        public void setSelectedPosition(int position)
        {
            selectedPosition = position;
        }

        public int getSelectedPosition()
        {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            if (convertView == null)
            {

                convertView =
                    inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image =
                    (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == Bimp.tempSelectBitmap.size())
            {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(PublishImageTextActivity.this
                    .getResources(), R.drawable.icon_addpic_unfocused));
                if (position == 1)
                {
                    holder.image.setVisibility(View.GONE);
                }
            }
            else
            {
                // Shows the stored small bitmap rather than the full-size one.
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getSmallBitmap());
            }

            return convertView;
        }

        public class ViewHolder
        {
            public ImageView image;
        }

        /**
         * Created while the adapter is built on the UI thread, so it runs there. Message 1
         * triggers notifyDataSetChanged from the worker in loading.
         */
        Handler handler = new Handler()
        {
            public void handleMessage(android.os.Message msg)
            {
                switch (msg.what)
                {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Moves Bimp.max to the current image count one step at a time, posting a refresh per
         * step. Example: max 0 and 3 images posts after max becomes 1, 2 and 3, then a last post
         * once max >= 3 sets it to 3 and ends the loop. If max is above the count, it drops to the
         * count in one step.
         */
        public void loading()
        {
            new Thread(new Runnable()
                {
                    public void run()
                    {
                        while (true)
                        {
                            LogUtil.d(TAG, "true");
                            if (Bimp.max >= Bimp.tempSelectBitmap.size())
                            {
                                Bimp.max = Bimp.tempSelectBitmap.size();
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                                break;
                            }
                            else
                            {
                                Bimp.max += 1;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }
                    }
                }).start();
        }
    }

    @Override
    protected void onRestart()
    {
        LogUtil.d(TAG, "OnRestart");
        // Returning from AlbumActivity or GalleryActivity may have changed the shared selection,
        // so the grid reloads.
        adapter.update();
        super.onRestart();
    }

    /**
     * 弹出退出时的提示
     */
    public void showAlertDialog()
    {
        // "No" only dismisses the dialog; "Yes" closes the screen without saving anything.
        new AlertDialog.Builder(this)
            .setMessage("确认要推出编辑吗？")
            .setNegativeButton("否", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                })
            .setPositiveButton("是", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        PublishImageTextActivity.this.finish();
                    }
                })
            .show();

    }

    /**
     * Builds the post payload off the UI thread. It owns its own text and image snapshot, so it
     * does not depend on the finished activity's views.
     */
    private class PublishThread implements Runnable
    {
        private String mContent;

        /**
         * This initialiser runs in the constructor, on the calling thread, before
         * Bimp.tempSelectBitmap can be changed elsewhere.
         */
        private ArrayList<ImageItem> mImages = new ArrayList<ImageItem>(Bimp.tempSelectBitmap);

        public PublishThread(String content)
        {
            this.mContent = content;
        }

        @Override
        public void run()
        {
            ArrayList<PublishEntity> list = new ArrayList<PublishEntity>();
            PublishEntity entities = new PublishEntity();
            // Type 0 marks the text entry, which is always first in the list, even when the text
            // is empty.
            entities.setType(0);
            entities.setContent(mContent);
            list.add(entities);

            ArrayList<ImageItem> list2 = mImages;
            int size = list2.size();
            for (int i = 0; i < size; i++)
            {
                ImageItem item = list2.get(i);
                PublishEntity entity = new PublishEntity();
                PicBean bean = new PicBean();
                bean.setUrl(item.getImagePath());
                // Width and height are read from the full bitmap of each item. The same PicBean
                // serves as both the image and the small image.
                bean.setPicwidth(item.getBitmap().getWidth());
                bean.setPicheight(item.getBitmap().getHeight());
                entity.setImage(bean);
                entity.setSmallImg(bean);
                entity.setType(1);
                list.add(entity);

            }
            if (list.size() > 0)
            {
                FileUploader fileUploader = new FileUploader();
                fileUploader.setType(1);
                fileUploader.setDraftId(getDraftId());
                fileUploader.setImageAndTextList(list);
                // The draft is stored in RoughDraftDb before the same FileUploader is queued for
                // upload.
                RoughDraftDb.getInstance().adduploader(fileUploader);
                UploadJobManager.getInstance().AddJob(fileUploader);
            }
        }

    }

}
