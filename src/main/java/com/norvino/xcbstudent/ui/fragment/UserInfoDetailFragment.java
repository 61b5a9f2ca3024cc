/*
 * Shows and edits the signed-in user's profile. initView and onStart fill the name, nickname,
 * signature, sex and job rows from Storage. Each row's click opens an edit screen, except the
 * avatar row, which opens a drawer offering the album or the camera. A picked or captured image
 * comes back through onActivityResult; setImageView compresses it into a cache file, uploads it
 * when the network check passes and shows it in the header view. fillUidata copies the first entry
 * of an owner list into both the views and Storage, so later onStart calls show the same values.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.HEPhotoUpDrawer;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.activity.ProfessionActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NickNameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SexActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SignatureActivity;
import com.norvino.xcbstudent.ui.adapter.PhotoOptionAdapter;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SearchUserByUserIDRequest;
import com.norvino.xcbstudent.util.FileUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.imageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class UserInfoDetailFragment extends BaseFragment implements View.OnClickListener {
    private static final String tag = "UerInfoFragment";
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result; they
     * only need to differ from each other.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    /**
     * Drawer positions; they match the order in which initDrawer adds the two option labels, which
     * is the order the item click handler checks.
     */
    public static final int OPTION_PHOTO = 0;
    public static final int OPTION_CAMERA = 1;
    /**
     * Written by takePicture before the camera starts and read back in onActivityResult, so it
     * must be set before the capture result arrives.
     */
    private static String picFileFullName = null;// 拍照后图片的临时保存路径

    private HEPhotoUpDrawer mPhotoUpDrawer;// 下拉列表
    private LinkedList<String> mOptionList;// 数据源
    private PhotoOptionAdapter mPhotoOptionAdapter;// 下拉列表的Adapter

    private RemoteSelectableRoundedImageView mHeader;
    private TextView mSex;
    private TextView mProfession;
    private TextView mName;
    private TextView mNickName;
    private TextView mSignature;
    private LinearLayout mLayoutUserInfoDetail;
    private SearchUserByUserIDRequest searchUserByUserIDRequest;
    private SwipeRefreshLayout swipeRefreshLayout;// 刷新空间
    private RelativeLayout mHeaderLayout;
    private RelativeLayout mNameLayout;
    private RelativeLayout mNickNameLayout;
    private RelativeLayout mSignatureLayout;
    private RelativeLayout mSexLayout;
    private RelativeLayout mProfessionLayout;
    private View view;

    @Override
    public void onStart() {
        // Re-reads the profile each time the fragment starts, so values written to Storage while
        // an edit screen was on top show on return; a sex value other than 0 or 1 keeps the
        // previous text.
        super.onStart();
        mName.setText(Storage.getLoginRealname());
        mNickName.setText(Storage.getNickname());
        mSignature.setText(Storage.getSignature());
        if (Storage.getSex() == 0) {
            mSex.setText("女");
        } else if (Storage.getSex() == 1) {
            mSex.setText("男");
        }
        mProfession.setText(Storage.getJob());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because openDrawer passes it to SysUtil.hideInput.
        view = inflater.inflate(R.layout.user_info_detail, container, false);
        // initView finds every view that onStart later writes to; the lifecycle calls onCreateView
        // before onStart, so those fields are set in time.
        initView(view);
        return view;
    }

    private void initView(View view) {
        mHeader = view.findViewById(R.id.owner_header);
        mName = view.findViewById(R.id.owner_name);
        mNickName = (TextView) view.findViewById(R.id.owner_nickname);
        mSignature = (TextView) view.findViewById(R.id.owner_signature);
        mSex = (TextView) view.findViewById(R.id.owner_sex);
        mProfession = (TextView) view.findViewById(R.id.owner_profession);
        mLayoutUserInfoDetail = (LinearLayout) view.findViewById(R.id.layout_userinfo_detail);
        mHeaderLayout = (RelativeLayout) view.findViewById(R.id.owner_header_layout);
        mNameLayout = (RelativeLayout) view.findViewById(R.id.owner_name_layout);
        mNickNameLayout = (RelativeLayout) view.findViewById(R.id.owner_nickname_layout);
        mSignatureLayout = (RelativeLayout) view.findViewById(R.id.owner_signature_layout);
        mSexLayout = (RelativeLayout) view.findViewById(R.id.owner_sex_layout);
        mProfessionLayout = (RelativeLayout) view.findViewById(R.id.owner_profession_layout);
        mPhotoUpDrawer = (HEPhotoUpDrawer) view.findViewById(R.id.photo_option_drawer);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.user_info_refresh_layout);

        // All six rows share this fragment's onClick, which switches on the clicked view's id.
        mHeaderLayout.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mNickNameLayout.setOnClickListener(this);
        mSignatureLayout.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        mProfessionLayout.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The header starts from the stored image URL; setImageView later replaces it with a local
        // bitmap once a new image is chosen.
        mHeader.setImageUrl(Storage.getHeaderImageUrl());

        mName.setText(Storage.getLoginRealname());
        mNickName.setText(Storage.getNickname());
        mSignature.setText(Storage.getSignature());
        if (Storage.getSex() == 1) {
            mSex.setText("男");
        } else if (Storage.getSex() == 0) {
            mSex.setText("女");
        }
        mProfession.setText(Storage.getJob());
        // Needs mPhotoUpDrawer, which is found above, so it must stay after the findViewById
        // calls.
        initDrawer();
    }

    private void initDrawer() {
        // Album first, then camera: this order gives the positions 0 and 1 that the click handler
        // below tests.
        mOptionList = new LinkedList<>();
        mOptionList.add("从相册选择");
        mOptionList.add("拍照");

        mPhotoOptionAdapter = new PhotoOptionAdapter(getActivity());
        mPhotoOptionAdapter.setList(mOptionList);
        mPhotoUpDrawer.setListAdapter(mPhotoOptionAdapter);

        mPhotoUpDrawer.setListOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the album and 1 the camera; either way the drawer is closed and
                // set GONE, and openDrawer makes it VISIBLE again before the next use.
                if (position == 0) {
                    openAlbum();
                }
                if (position == 1) {
                    takePicture();
                }
                mPhotoUpDrawer.closeDrawer();
                mPhotoUpDrawer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开相册选择图片
     */
    public void openAlbum() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * 启动相机获取图片
     */
    public void takePicture() {
        String state = android.os.Environment.getExternalStorageState();
        // Goes on only when external storage is mounted; otherwise it just logs and no camera
        // opens.
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File folder = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The file name is the current time in milliseconds plus .jpg, so each capture gets a
            // new file in the public Pictures folder.
            File imageFile = new File(folder, System.currentTimeMillis() + ".jpg");
            picFileFullName = imageFile.getAbsolutePath();
            // Inserts a MediaStore row pointing at that path and hands its Uri to the camera as
            // EXTRA_OUTPUT, so the camera writes the full image to that file; the flag grants
            // write access to the Uri.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, picFileFullName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri imageFileUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            LogUtil.e(tag, "请确认已经插入SD卡");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {// 调用系统照相机回调，
            // -1 is RESULT_OK and 0 is RESULT_CANCELED; the image is read from picFileFullName,
            // not from data.
            if (resultCode == -1) {
                LogUtil.e(tag, "获取图片成功，path=" + picFileFullName);
                setImageView(picFileFullName);
            } else if (resultCode == 0) {
                // 用户取消了图像捕获
            } else {
                LogUtil.e(tag, "拍照失败");
            }
        } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {// 从相册选择图片
            if (resultCode == -1) {
                // The picker returns a content Uri, which getRealPathFromURI turns into a file
                // path before setImageView reads it.
                Uri uri = data.getData();
                if (uri != null) {
                    setImageView(getRealPathFromURI(uri));
                } else {
                    LogUtil.e(tag, "从相册获取图片失败");
                }
            }
        }
    }

    /**
     * 为头像设置图片
     *
     * @param filePath
     */
    private void setImageView(String filePath) {
        // Everything after this works on the compressed cache copy, so the same small file is both
        // uploaded and shown.
        String savedSmallPath = imageUtil.saveCacheForSmall(filePath);// 保存压缩图片到缓存
        // Without network the upload is skipped, but the header still shows the new image locally.
        if (NetUtil.CheckNetState()) {
            CommRequestManager.getInstance().uploadUserHeader(savedSmallPath, getActivity());
        }
        Bitmap bitmap = imageUtil.getHeaderImageView(savedSmallPath);
        mHeader.setImageBitmap(bitmap);// 设置压缩图片
    }

    public String getRealPathFromURI(Uri contentUri) {
        return FileUtil.getPath(getActivity(), contentUri);
    }

    /**
     * 打开弹出列表
     */
    private void openDrawer() {
        // Hides the soft keyboard first, then makes the drawer visible before opening it, since
        // the item handler left it GONE.
        SysUtil.hideInput(view);
        mPhotoUpDrawer.setVisibility(View.VISIBLE);
        mPhotoUpDrawer.openDrawer();
    }

    /**
     * Uses only the first entry; a null or empty list changes nothing. Each value goes to both its
     * view and Storage so onStart shows it later. Sex 1 shows 男, any other value 女. Company name
     * and the email flag are stored but not displayed.
     */
    private void fillUidata(ArrayList<OwnerEntity> owner) {
        if (null != owner && owner.size() > 0) {
            OwnerEntity ownerInfo = owner.get(0);

            mName.setText(ownerInfo.getName());
            Storage.setLoginRealname(ownerInfo.getName());
            mNickName.setText(ownerInfo.getNickname());
            Storage.setNickname(ownerInfo.getNickname());
            mSignature.setText(ownerInfo.getSignature());
            Storage.setSignature(ownerInfo.getSignature());
            mSex.setText(ownerInfo.getSex() == 1 ? "男" : "女");
            Storage.setSex(ownerInfo.getSex());

            Storage.setKeyLoginCompanyname(ownerInfo.getCompanyname());

            // 获取职业
            String job = "";
            // Prefers the standard job and falls back to the custom job, else an empty string; for
            // example an empty job with customjob "designer" shows "designer".
            if (!TextUtils.isEmpty(ownerInfo.getJob())) {
                job = ownerInfo.getJob();
            } else if (!TextUtils.isEmpty(ownerInfo.getCustomjob())) {
                job = ownerInfo.getCustomjob();
            }

            Storage.setEmailisauth(ownerInfo.getEmailisauth());
            mProfession.setText(job);
            Storage.setJob(job);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case first reports a click event through UMengConstants with a fixed key and a row
        // label, then acts.
        switch (v.getId()) {
            case R.id.owner_header_layout:
                //个人中心_我_头像
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_头像");
                openDrawer();
                break;
            case R.id.owner_name_layout:
                //个人中心_我_姓名
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_姓名");
                // Name is editable only when the role equals ROLE_NOT_STUDENT; any other role gets
                // the toast and no screen opens. Sex follows the same rule, while nickname,
                // profession and signature open for any role.
                if (Storage.getRole() == SystemParams.ROLE_NOT_STUDENT) {
                    Intent it = new Intent(getActivity(), NameActivity.class);
                    // Every edit screen receives type "modify"; all but the profession screen also
                    // get the value currently shown.
                    it.putExtra("type", "modify");
                    it.putExtra("name", mName.getText().toString());
                    startActivity(it);
                } else {
                    ToastUtils.showMessage(getActivity(), "已认证用户，无法修改", true);
                }
                break;
            case R.id.owner_nickname_layout:
                //个人中心_我_昵称
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_昵称");
                Intent it = new Intent(getActivity(), NickNameActivity.class);
                it.putExtra("type", "modify");
                it.putExtra("nickname", mNickName.getText().toString());
                startActivity(it);
                break;
            case R.id.owner_profession_layout:
                //个人中心_我_职业
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_职业");
                Intent it4 = new Intent(getActivity(), ProfessionActivity.class);
                it4.putExtra("type", "modify");
                startActivity(it4);
                break;
            case R.id.owner_sex_layout:
                //个人中心_我_性别
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_性别");
                if (Storage.getRole() == SystemParams.ROLE_NOT_STUDENT) {
                    Intent it2 = new Intent(getActivity(), SexActivity.class);
                    it2.putExtra("sex", mSex.getText().toString());
                    it2.putExtra("type", "modify");
                    startActivity(it2);
                } else {
                    ToastUtils.showMessage(getActivity(), "已认证用户，无法修改", true);
                }
                break;
            case R.id.owner_signature_layout:
                //个人中心_我_个性签名
                UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_个性签名");
                Intent it3 = new Intent(getActivity(), SignatureActivity.class);
                it3.putExtra("signature", mSignature.getText().toString());
                it3.putExtra("type", "modify");
                startActivity(it3);
                break;
            default:
                break;
        }
    }
}
