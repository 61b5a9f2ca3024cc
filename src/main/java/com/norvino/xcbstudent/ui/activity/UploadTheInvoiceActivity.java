/*
 * Lets the user attach an invoice image to the card record passed in the intent, upload it for
 * review, or delete it. initView reads the CardsBean extra and sets the layout by its use_state: 0
 * means no invoice, 1 means under review, 2 means rejected. An image is chosen through the drawer,
 * either from the gallery or the camera. onActivityResult passes the file path to setImageView,
 * which compresses it and stores the compressed path in invoiceRealPath. The submit button sends
 * that file with uploadUserHeader. Delete either discards the local choice or, for a rejected
 * invoice, calls the server.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.HEPhotoUpDrawer;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.adapter.PhotoOptionAdapter;
import com.norvino.xcbstudent.ui.bean.CardsBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.DeleteInvoiceRequest;
import com.norvino.xcbstudent.util.FileUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.imageUtil;
import com.norvino.xcbstudent.volley_framwork.MultipartEntity;
import com.norvino.xcbstudent.volley_framwork.MultipartRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTheInvoiceActivity extends BaseActivity implements View.OnClickListener {
    private static final String tag = "UerInfoFragment";

    /**
     * Drawer row positions; they must match the order in which initDrawer adds the two option
     * labels.
     */
    public static final int OPTION_PHOTO = 0;
    public static final int OPTION_CAMERA = 1;

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    // 拍照存储路径
    private static String picFileFullName;


    /**
     * Path of the compressed copy made by setImageView, not of the original picture; it is cleared
     * to "" on delete, and submit uploads only when it is non-empty.
     */
    private String invoiceRealPath; // 发票图片文件的全路径（包含路径）

    // 图片选择弹层
    private LinkedList<String> mOptionList;
    private PhotoOptionAdapter mPhotoOptionAdapter;
    private HEPhotoUpDrawer mPhotoUpDrawer;


    private RelativeLayout layoutView;   // 主视图
    private LinearLayout layoutSketch;  // 发票简图  -- 空
    private RemoteImageView imgInvoice;
    private TextView txtSubmit;        // 提交
    private TextView txtUploadInvoice;  // 上传发票
    private ImageView imgDelete;   // 删除发票
    private RelativeLayout layoutApproving; //审核中
    private LinearLayout layoutUnapprove; //审核未通过

    private CardsBean cardsBean;

    /**
     * Created on the first delete and reused afterwards, so its listener is attached only once.
     */
    private DeleteInvoiceRequest deleteInvoiceRequest = null; // 删除发票

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_upload_invoice);
    }

    @Override
    protected void initView() {
        layoutApproving=findViewById(R.id.layout_approving);
        layoutUnapprove=findViewById(R.id.layout_un_approve);
        layoutView=findViewById(R.id.layout_view);
        layoutSketch=findViewById(R.id.layout_sketch);
        txtUploadInvoice=findViewById(R.id.txt_upload_invoice);
        txtSubmit=findViewById(R.id.txt_submit);
        imgDelete=findViewById(R.id.img_delete_invoice);
        imgInvoice=findViewById(R.id.img_invoice);
        mPhotoUpDrawer=findViewById(R.id.photo_option_drawer);


        // The card must be supplied under "cardsBean"; the lines below dereference it with no null
        // check.
        cardsBean= (CardsBean) getIntent().getSerializableExtra("cardsBean");

        findViewById(R.id.img_back).setOnClickListener(this);
        txtSubmit.setOnClickListener(this);
        txtUploadInvoice.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        initDrawer();

        // An invoice already stored on the server is shown from its URL; with an empty URL the
        // image view keeps its default.
        String url=cardsBean.getReceipt_url();
        if(!TextUtils.isEmpty(url)){
            imgInvoice.setImageUrl(url);
        }

        // State 1 shows the image without a delete icon and locks submit with the under-review
        // label. State 2 shows both the image and the delete icon. Any value other than 0, 1 or 2
        // leaves the layout as inflated.
        switch (cardsBean.getUse_state()){
            case 0: //未上传发票
                 changeUploadDelete(false,false);
                 layoutApproving.setVisibility(View.GONE);
                 layoutUnapprove.setVisibility(View.GONE);
                 break;
            case 1:   //审核中
                 changeUploadDelete(true,false);
                 layoutApproving.setVisibility(View.VISIBLE);
                 layoutUnapprove.setVisibility(View.GONE);
                 changeStausSubmit(false);
                 break;
            case 2:  //审核未通过
                 changeUploadDelete(true,true);
                 layoutUnapprove.setVisibility(View.VISIBLE);
                 layoutApproving.setVisibility(View.GONE);

                 break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_submit:
                // Upload needs a chosen image; otherwise a toast asks the user to pick one first.
                if(!TextUtils.isEmpty(invoiceRealPath)){
                    uploadUserHeader(invoiceRealPath);
                }else{
                    ToastUtils.showMessage(UploadTheInvoiceActivity.this,"请先选择发票图片~");
                }
                break;
            case R.id.txt_upload_invoice: // 上传发票
                openDrawer();
                break;
            case R.id.img_delete_invoice://删除发票
                // Outside state 2 the invoice exists only locally, so deleting just restores the
                // empty layout and clears the path. A rejected invoice (state 2) is removed on the
                // server instead.
                int stutas=cardsBean.getUse_state();
                if(stutas!=2){
                    changeUploadDelete(false,false);
                    layoutSketch.setVisibility(View.VISIBLE);
                    invoiceRealPath="";
                }else{
                    deleteInvoice();
                }

                break;
            case R.id.img_back:
                finish();
                break;
        }

    }

    /**
     * Switches submit between clickable with the submit label and unclickable with the
     * under-review label.
     */
    private void changeStausSubmit(boolean submit){
        if(submit){
            txtSubmit.setClickable(true);
            txtSubmit.setText("提交");
        }else{
            txtSubmit.setClickable(false);
            txtSubmit.setText("审核中");
        }
    }

    /**
     * "upload" true shows the image and makes the upload text unclickable, so no new pick can
     * start while an image is shown. "delete" separately shows or hides the delete icon.
     */
    private void changeUploadDelete(boolean upload, boolean delete){
        if(upload){
            imgInvoice.setVisibility(View.VISIBLE);
            txtUploadInvoice.setClickable(false);
        }else{
            imgInvoice.setVisibility(View.GONE);
            txtUploadInvoice.setClickable(true);
        }

        if(delete){
            imgDelete.setVisibility(View.VISIBLE);
        }else{
            imgDelete.setVisibility(View.GONE);


        }
    }

    /**
     * Fills the drawer with two options, gallery at position 0 and camera at position 1. After
     * either choice the drawer is closed and hidden, reversing what openDrawer does.
     */
    private void initDrawer() {
        mOptionList=new LinkedList<>();
        mOptionList.add("从相册选择");
        mOptionList.add("拍照");
        mPhotoOptionAdapter=new PhotoOptionAdapter(this);
        mPhotoOptionAdapter.setList(mOptionList);
        mPhotoUpDrawer.setListAdapter(mPhotoOptionAdapter);
        mPhotoUpDrawer.setListOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开相册
                if(position == OPTION_PHOTO){
                    openAlbum();
                }
                //打开相机
                if(position == OPTION_CAMERA){
                    takePicture();
                }

                mPhotoUpDrawer.closeDrawer();
                mPhotoUpDrawer.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 打开图库
     */
    public void openAlbum(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * 启动摄像头拍照
     */
    public void takePicture() {
        // Without mounted external storage nothing opens and only an error is logged.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraDirFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!cameraDirFileDir.exists()) {
                cameraDirFileDir.mkdirs();
            }
            // The file name is the current time in milliseconds plus ".jpg", which keeps
            // successive photos from overwriting each other.
            File file = new File(cameraDirFileDir, System.currentTimeMillis() + ".jpg");
            picFileFullName = file.getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, picFileFullName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Inserts a MediaStore row for that path and hands the returned content Uri to the
            // camera as EXTRA_OUTPUT, with write permission granted, so the photo is written into
            // that entry.
            Uri u = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, u);
            intent2.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent2, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            LogUtil.e(tag, "请确认已经插入SD卡");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture uses the stored path, a cancel does nothing, and any other result
        // code is only logged. Each branch returns, so the gallery check below is skipped.
        if(requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                LogUtil.e(tag, "获取图片成功，path=" + picFileFullName);
                setImageView(picFileFullName);
            } else if(resultCode == RESULT_CANCELED){

            } else{
                LogUtil.e(tag, "拍照失败");
            }
            return;
        }
        if(requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE){
            if(resultCode == RESULT_OK) {
                // The gallery returns a content Uri, which FileUtil.getPath turns into a file path
                // before compression.
                Uri uri = data.getData();
                if (uri != null) {
                    String picFileRealName = getRealPathFromURI(uri);

                    setImageView(picFileRealName);
                } else {
                    LogUtil.e(tag, "从相册获取图片失败");
                }
            }

            return;
        }

    }


    /**
     * 显示所选发票图片并记录其压缩后的路径
     * @param upaLoadImageView
     */
    private void setImageView(String upaLoadImageView) {

        // Compresses the picture into a cache file, then decodes that file for display. The
        // compressed path, not the original, is saved, so submit uploads the smaller file.
        String smallUpLoadImageView = imageUtil.saveCacheForSmall(upaLoadImageView); //压缩图片

        final Bitmap imgheader = imageUtil.getHeaderImageView(smallUpLoadImageView);

        imgInvoice.setImageBitmap(imgheader);
        changeUploadDelete(true,true);
        layoutSketch.setVisibility(View.GONE);
        invoiceRealPath=smallUpLoadImageView;


    }

    public String getRealPathFromURI(Uri contentUri) {
         return FileUtil.getPath(this, contentUri);
    }

    private void openDrawer(){
        // Hides the soft keyboard before the drawer slides in.
        SysUtil.hideInput(layoutView);
        mPhotoUpDrawer.setVisibility(View.VISIBLE);
        mPhotoUpDrawer.openDrawer();
    }


    // 删除发票
    private void deleteInvoice() {
        // On success the screen returns to the no-invoice layout: submit is re-enabled, the image
        // and delete icon are hidden, the sketch is shown, the path is cleared and both status
        // banners are hidden. On failure the server's message is shown.
        if (null == deleteInvoiceRequest) {
            deleteInvoiceRequest = new DeleteInvoiceRequest(UploadTheInvoiceActivity.this);
            // 设置监听
            deleteInvoiceRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean data) {
                    changeStausSubmit(true);
                    changeUploadDelete(false,false);
                    layoutSketch.setVisibility(View.VISIBLE);
                    invoiceRealPath="";
                    layoutApproving.setVisibility(View.GONE);
                    layoutUnapprove.setVisibility(View.GONE);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(UploadTheInvoiceActivity.this, errorMessage);
                }
            });
        }
        List<BasicNameValuePair> valuePairs = new LinkedList<BasicNameValuePair>();
        // Sent as GET parameters: ticketid is the card id, and fromappid is "student".
        BasicNameValuePair couponidValuePair=new BasicNameValuePair("ticketid",""+cardsBean.getId());
        valuePairs.add(couponidValuePair);
        BasicNameValuePair fromappidValuePair=new BasicNameValuePair("fromappid", "student");
        valuePairs.add(fromappidValuePair);
        deleteInvoiceRequest.sendGETRequest(SystemParams.DELETE_RECEIPT, valuePairs);
    }

    /**
     * 上传文件到服务器（学员发票信息）：
     */
    public void uploadUserHeader(String path) {
        // Sends the file as a multipart POST and reads the reply as JSON with "code" and "msg".
        // Code 0 means accepted: submit locks with the under-review label, the image stays without
        // a delete icon, and the under-review banner appears. Any other code shows msg. A reply
        // that is not valid JSON is only printed.
        MultipartRequest request = new MultipartRequest(SystemParams.UPLOAD_RECEIPT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String message =obj.getString("msg");
                            if (code != 0) {
                                ToastUtils.showMessage(UploadTheInvoiceActivity.this,""+message);
                            }
                            if (code == 0) {
                                changeStausSubmit(false);
                                changeUploadDelete(true,false);
                                layoutApproving.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("devuser", volleyError.toString());
                ToastUtils.showMessage(UploadTheInvoiceActivity.this, "上传失败，请稍后重试");
                // When the server answered, its raw response body is logged alongside the error.
                if (volleyError.networkResponse != null) {
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    Log.e("devuser", new String(htmlBodyBytes), volleyError);
                }
            }
        }
        );

        request.addHeader("header-name", "value");
        MultipartEntity entity = request.getMultiPartEntity();
        // Parts sent: the stored encrypted user id, the card id as ticketid, the fixed app id, and
        // the image under "receiptimage".
        entity.addStringPart("userid", Storage.getLoginUseridEncrypt());
        entity.addStringPart("ticketid", cardsBean.getId()+"");
        entity.addStringPart("fromappid",  "student");
        entity.addFilePart("receiptimage", new File(path));

        VolleyUtil.getQueue(UploadTheInvoiceActivity.this).add(request);

    }

}
