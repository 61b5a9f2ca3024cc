/*
 * A bottom drawer that shares a prepared title, text, link and image to WeChat chat or WeChat
 * Moments through ThirdShareController, then reports the outcome. Callers first fill the share
 * fields with one of the setter pairs, which also record the share source. Tapping a share icon
 * picks the target and the image by that source. The drawer itself is passed as the UMengListener,
 * so the share callbacks drive the shared ProgressDialog, the result toasts and, for some sources,
 * a share log request whose reply can show point and medal toasts.
 */
package com.norvino.xcbstudent.common.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.third.ThirdShareController;
import com.norvino.xcbstudent.common.third.UMengListener;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.ui.dataRequest.SaveShareLogRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Acts both as the click listener for its own icons and as the share callback, so the fields set
 * by the setters are read later, when the callbacks arrive.
 */
public class AHOptionUpdrawer extends AHUpDrawer implements View.OnClickListener, UMengListener {
    private Context                                           ctx;
    private TextView                                          mCancelView;
    private ImageView                                         mCancelLine;
    private ImageView                                         mwechat;
    private TextView                                          mTxtWechat;
    private ImageView                                         mwechatFriends;
    private TextView                                          mTxtWechatfriends;
    private LinearLayout                                      mOptionContainer;
    /**
     * One progress dialog per drawer, shown in onStart and closed by the result, error, cancel and
     * resume handlers.
     */
    private ProgressDialog                                    dialog;
    private View                                              optionLayout;
    private boolean                                           isShowfs        = true;
    static final String                                       TAG             = "AHOptionUpdrawer";
    // 分享数据来源
    private int                                               mShareSource;
    // 分享的标题
    private String                                            mContentTitle;
    /**
     * The Moments fields mirror the chat fields, so the two targets can carry different titles,
     * texts, links and images.
     */
    private String                                            mCircleContentTitle;
    // 分享的内容
    private String                                            mContent;
    private String                                            mCircleContent;
    // 图片链接
    private String                                            mImageUrlLogo;
    // 分享的链接
    private String                                            mFriendContentUrl;
    private String                                            mCircleFriendContentUrl;
    // 分享的ID
    private String                                            mShareFriendId;
    /**
     * Friend and circle ids are set only by the non-tabloid setters and are read only for red
     * packet shares in onResult.
     */
    private String                                            mShareCircleId;

    // 分享的图片链接
    private String                                            mFriendImageUrl;
    /**
     * Image URLs are set only by the tabloid setters and are used by every source except red
     * packet and happy stream.
     */
    private String                                            mCircleFriendImageUrl;

    /**
     * Values of mShareSource that choose the image and the logging; any other value makes both
     * share buttons do nothing.
     */
    public static final int                                   SHARE_SOURCE_RED_PACKET     = 1; // 红包
    public static final int                                   SHARE_SOURCE_HAPPY_STREAM   = 2; // 喜流水
    public static final int                                   SHARE_DRIVING_TABLOID       = 3; // 驾考小报
    public static final int                                   SHARE_DISCVERY_TRYDRIVE     = 5; // 试驾
    public static final int                                   SHARE_DISCVERY_BUYCAR       = 6; // 买车
    public static final int                                   SHARE_DISCVERY_LOCALMARKET  = 7; // 本地集市
    public static final int                                   SHARE_AD_URL                = 8; // H5广告页面

    /**
     * Created lazily on the first share log and then reused, so its listener is registered once.
     */
    private SaveShareLogRequest saveShareLogRequest = null;

    /**
     * The option views are inflated before the dialog is built; both constructors do the same
     * work.
     */
    public AHOptionUpdrawer(Context context) {
        super(context);
        this.ctx = context;
        addOptionsView();
        dialog = new ProgressDialog(ctx);
    }

    public AHOptionUpdrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        addOptionsView();
        dialog = new ProgressDialog(ctx);

    }

    /**
     * Only changes the source; the title, text and link fields keep whatever an earlier setter
     * left in them.
     */
    public void setDataSource(int shareSource){
        this.mShareSource = shareSource;
    }

    /**
     * 好友分享
     * @param title
     * @param content
     * @param contentUrl
     * @param source
     * @param shareFriendId
     */
    public void setFriendShareInfo(String title, String content, String contentUrl, int source, String shareFriendId) {
        // Every setter overwrites mShareSource, so the last setter called sets the source for both
        // the chat and the Moments button.
        this.mContentTitle = title;
        this.mFriendContentUrl = contentUrl;
        this.mShareSource = source;
        this.mContent = content;
        this.mShareFriendId = shareFriendId;

        LogUtil.d(TAG, "mContentTitle:" + mContentTitle + "mContent:" + mContent +" mContentUrl:" + mFriendContentUrl + " mShareSource:" + mShareSource);
    }

    /**
     * 好友圈分享
     * @param circleTitle
     * @param circleContent
     * @param circleFriendContentUrl
     * @param source
     * @param shareCircleId
     */
    public void setCircleFriendShareInfo(String circleTitle, String circleContent, String circleFriendContentUrl, int source, String shareCircleId) {
        // Fills only the Moments fields; the chat fields still need setFriendShareInfo or
        // setFriendShareInfoTabloid.
        this.mCircleContentTitle = circleTitle;
        this.mCircleFriendContentUrl = circleFriendContentUrl;
        this.mCircleContent = circleContent;
        this.mShareSource = source;
        this.mShareCircleId = shareCircleId;

        LogUtil.d(TAG, "mContentTitle:" + mContentTitle + " mContentUrl:" + mCircleFriendContentUrl + " mShareSource:" + mShareSource);
    }
    
    /**
     * Stores an image URL in place of a friend id, for sources that share a remote picture rather
     * than the bundled one.
     */
    public void setFriendShareInfoTabloid(String title, String content, String contentUrl, int source, String friendImageUrl) {
        this.mContentTitle = title;
        this.mFriendContentUrl = contentUrl;
        this.mShareSource = source;
        this.mContent = content;
        this.mFriendImageUrl = friendImageUrl;
        
        LogUtil.d(TAG, "mContentTitle:" + mContentTitle + "mContent:" + mContent +" mContentUrl:" + mFriendContentUrl + " mShareSource:" + mShareSource);
    }
    
    /**
     * 好友圈分享
     * @param circleTitle
     * @param circleContent
     * @param circleFriendContentUrl
     * @param source
     * @param circleFriendImageUrl
     */
    public void setCircleFriendShareInfoTabloid(String circleTitle, String circleContent, String circleFriendContentUrl, int source, String circleFriendImageUrl) {
        // The Moments counterpart of setFriendShareInfoTabloid: it sets the Moments image URL and
        // leaves mShareCircleId as it was.
        this.mCircleContentTitle = circleTitle;
        this.mCircleFriendContentUrl = circleFriendContentUrl;
        this.mCircleContent = circleContent;
        this.mShareSource = source;
        this.mCircleFriendImageUrl = circleFriendImageUrl;

        LogUtil.d(TAG, "mContentTitle:" + mContentTitle + " mContentUrl:" + mCircleFriendContentUrl + " mShareSource:" + mShareSource);
    }

    private void addOptionsView() {
        // The drawer's own cancel button is turned off because the inflated layout supplies a
        // cancel text that this class handles.
        setCancelButtonEnable(false);
        // The inflated view is added to the drawer before its children are looked up, so every
        // lookup searches the same inflated tree.
        View optionView = View.inflate(context, R.layout.ah_options_up_drawer, null);
        addDrawerChildView(optionView);
        optionLayout = optionView.findViewById(R.id.optionLayout);
        mOptionContainer = (LinearLayout) optionView.findViewById(R.id.option_container);
        mCancelLine = (ImageView) optionView.findViewById(R.id.cancel_line);
        mTxtWechatfriends = (TextView) optionView.findViewById(R.id.txtWechatfriends);
        mTxtWechat = (TextView) optionView.findViewById(R.id.txtWechat);

        mwechat = (ImageView) optionView.findViewById(R.id.share_wechat);
        mwechat.setOnClickListener(this);
        mwechatFriends = (ImageView) optionView.findViewById(R.id.share_wechatfriends);
        mwechatFriends.setOnClickListener(this);
        mCancelView = (TextView) optionView.findViewById(R.id.canceloption);
        mCancelView.setOnClickListener(this);

        // 拦截点击,避免点击选项区域时触发外层处理
        optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The cancel text matches no case and falls to default, so it only closes the drawer
        // below.
        switch (v.getId()) {
            case R.id.share_wechat:
                shareToWechat();
                break;
            case R.id.share_wechatfriends:
                shareToWechatfriends();
                break;

            default:
                break;
        }
        // Closing happens after the share call has started, and only if the drawer is still open,
        // then the click is passed on to the parent class.
        if (isOpenDrawer()) {
            closeDrawer();
        }
        super.onClick(v);
    }

    public void shareToWechat() {
        // Each share casts the context to Activity, so the drawer must be built with an Activity
        // context or the cast throws.
        switch (mShareSource) {
            case SHARE_SOURCE_RED_PACKET:
                // Red packet shares use the bundled share image instead of a URL.
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, R.drawable.share_img), mFriendContentUrl,
                        this);
                break;
            case SHARE_SOURCE_HAPPY_STREAM:
            	UMengConstants.addUMengCount(" ", "个人主页_下拉菜单_分享_微信好友");
                // Happy stream shares use the stored header image URL and also record a UMeng
                // counter event.
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, Storage.getHeaderImageUrl()), mFriendContentUrl,
                        this);
                break;
            case SHARE_DRIVING_TABLOID:
                // Tabloid, discovery and ad sources all share mFriendImageUrl, so it must be set
                // through setFriendShareInfoTabloid first.
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, mFriendImageUrl), mFriendContentUrl,
                        this);
            	break;
            case SHARE_DISCVERY_TRYDRIVE:
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, mFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            case SHARE_DISCVERY_BUYCAR:
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, mFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            case SHARE_DISCVERY_LOCALMARKET:
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, mFriendImageUrl), mFriendContentUrl,
                        this);
            	break;
            case SHARE_AD_URL:
                ThirdShareController.getInstance().directShareToWX((Activity) context, mContentTitle, mContent, new UMImage(context, mFriendImageUrl), mFriendContentUrl,
                        this);
            	break;
            default:
                break;
        }
        
    }

    /**
     * Same choice by source as shareToWechat, but it calls directShareToWXCircle with the circle
     * title, content and image fields.
     */
    public void shareToWechatfriends() {
        switch (mShareSource) {
            case SHARE_SOURCE_RED_PACKET:
                // Only the red packet case takes its link from mCircleFriendContentUrl.
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, R.drawable.share_img),
                        mCircleFriendContentUrl, this);
                break;
            case SHARE_SOURCE_HAPPY_STREAM:
            	UMengConstants.addUMengCount(" ", "个人主页_下拉菜单_分享_微信朋友圈");
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, Storage.getHeaderImageUrl()),
                        mFriendContentUrl, this);
                break;
            case SHARE_DRIVING_TABLOID:
            	ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, mCircleFriendImageUrl), mFriendContentUrl,
                        this);
            	break;
            case SHARE_DISCVERY_TRYDRIVE:
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, mCircleFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            case SHARE_DISCVERY_BUYCAR:
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, mCircleFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            case SHARE_DISCVERY_LOCALMARKET:
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, mCircleFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            case SHARE_AD_URL:
                ThirdShareController.getInstance().directShareToWXCircle((Activity) context, mCircleContentTitle, mCircleContent, new UMImage(context, mCircleFriendImageUrl), mFriendContentUrl,
                        this);
                break;
            default:
                break;
        }
    }

    /**
     * 发送分享日志
     * @param shareType 分享的类型
     * @param shareKeyId 分享的id
     * 保存用户分享的日志
     */
    private void sendShareLog(int shareType, String shareKeyId) {

        LogUtil.d(TAG, "media++++++++++++++++++++++");
        // The listener reads the point and medal list back from the request object itself once
        // data arrives; errors are ignored silently.
        if(saveShareLogRequest == null) {
            saveShareLogRequest = new SaveShareLogRequest(context);
            saveShareLogRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

                @Override
                public void onDataChanged(ResultCodeBean data) {
                    double point = saveShareLogRequest.getPoint();
                    ArrayList<MedalBean> medalList = saveShareLogRequest.getMedalList();
                    showToast(point, medalList);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {

                }
            });
        }

        // The query sends the app id, the encrypted login user id, the numeric share type as text
        // and the key id, which may be an empty string.
        List<BasicNameValuePair> nameValuePairs = new LinkedList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        nameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        nameValuePairs.add(new BasicNameValuePair("sharetype", "" + shareType));
        nameValuePairs.add(new BasicNameValuePair("sharekeyid", shareKeyId));
        saveShareLogRequest.sendGETRequest(SystemParams.SAVE_SHARE_LOG, nameValuePairs);
    }

    /**
     * Picks the feedback from the point value and the medal count; when the point is zero or less
     * and there are no medals, nothing is shown.
     */
    private void showToast(double point, ArrayList<MedalBean> medalList) {
        ArrayList<ToastBean> toastList = new ArrayList<ToastBean>();
        // The point is truncated for display: 5.7 points with two medals gives a popup of three
        // entries, "积分 + 5" and the two medal names.
        if (point > 0) {
            ToastBean pointToast = new ToastBean();
            pointToast.setText("积分 + " + (int) point);
            pointToast.setImgRes(R.drawable.bonus);
            toastList.add(pointToast);

            // With a positive point and no medals, the single bonus toast is used instead of the
            // popup list, for example showBonus with 5.7.
            if (medalList != null && medalList.size() > 0) {
                for (int i = 0; i < medalList.size(); i++) {
                    MedalBean medalBean = medalList.get(i);
                    ToastBean medalToast = new ToastBean();
                    medalToast.setText(medalBean.getMedalname());
                    medalToast.setImgRes(R.drawable.obtain_medal);
                    toastList.add(medalToast);
                }
                ToastPopup.showToast(context, toastList);
            } else {
                ToastStyle.showBonus(context, point);
            }
        } else if (medalList != null && medalList.size() > 0) {
            // With no points, one medal gets the single medal toast while two or more medals are
            // built into the popup list.
            if (medalList.size() == 1) {
                MedalBean medal = medalList.get(0);
                ToastStyle.showMedal(context, medal.getMedalname());
            } else {
                for (int i = 0; i < medalList.size(); i++) {
                    MedalBean medalBean = medalList.get(i);
                    ToastBean medalToast = new ToastBean();
                    medalToast.setText(medalBean.getMedalname());
                    medalToast.setImgRes(R.drawable.obtain_medal);
                    toastList.add(medalToast);
                }
                ToastPopup.showToast(context, toastList);
            }
        }
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // Only WeChat and Moments results count as success here; a result from any other platform
        // just closes the dialog.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            LogUtil.d(TAG, media + " : onComplete ");
            // 提示信息
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            // 根据不同的分享类型发送不同的分享数据
            switch (mShareSource) {
                case SHARE_SOURCE_RED_PACKET:// 红包
                    // For red packets the friend id is preferred and the circle id is used only
                    // when the friend id is null or empty, both logged as share type 2.
                    if (!TextUtils.isEmpty(mShareFriendId)) {
                        sendShareLog(2, mShareFriendId);
                    } else {
                        sendShareLog(2, mShareCircleId);
                    }
                    break;
                case SHARE_SOURCE_HAPPY_STREAM:// 喜流水
                    // Happy stream logs share type 1 with an empty key id; other sources show the
                    // success toast but send no log.
                    sendShareLog(1, "");
                    break;
            }
        }
        // The dialog is closed whatever the platform, so a result never leaves the progress dialog
        // open.
        SocializeUtils.safeCloseDialog(dialog);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable t) {

        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        SocializeUtils.safeCloseDialog(dialog);

    }

    @Override
    public void onStart(SHARE_MEDIA media) {

        // Shown when a share begins and closed by onResult, onError, onCancel or
        // onResumeForUMshareAPI.
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(dialog);
        // The dialog is closed before the toast is shown.
        Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
    }
    
    public void setPicDrawer() {
        // Hides the option area with both share icons; the rest of the inflated layout keeps its
        // visibility.
        optionLayout.setVisibility(View.GONE);
    }
    
    public void onResumeForUMshareAPI(){
        // The host activity calls this from its resume step so a progress dialog shown by onStart
        // does not stay open when no share callback arrives.
        SocializeUtils.safeCloseDialog(dialog);
    }

    public void onActivityForResultForUMShareAPI(int requestCode, int resultCode, Intent data){
        // The host activity must forward its activity results here so UMShareAPI can finish the
        // share and fire this drawer's callbacks.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroyForUMShareAPI(){
        // Meant for the host's destroy step; it releases UMShareAPI for this context, so no share
        // should run after it.
        UMShareAPI.get(context).release();
    }
}
