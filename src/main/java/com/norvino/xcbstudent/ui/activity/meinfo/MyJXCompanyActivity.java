/*
 * Shows the logged-in student's driving school. onCreate fetches the school details only for the
 * student role and otherwise shows a no-data text; pull-to-refresh repeats the same fetch. The
 * response listener fills the brief, phone and address views and stores the name, menu and
 * coordinates in fields that the click handler later passes to other screens or dialogs. When the
 * response carries picture URLs, showPicture builds a ViewPager with an indicator and starts a
 * background thread. That thread posts a message every three seconds to mHandler, which advances
 * the page on the main thread, and onDestroy stops the thread and drops queued messages.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.CircleFlowIndicator;
import com.norvino.xcbstudent.common.view.CustomDialog;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;
import com.norvino.xcbstudent.mvp.model.memain.datasource.SchoolDetailInfoRequest;
import com.norvino.xcbstudent.mvp.view.memain.JxBriefActivity;
import com.norvino.xcbstudent.ui.activity.BusInfoActivity;
import com.norvino.xcbstudent.ui.activity.DrivingMsgBoardActivity;
import com.norvino.xcbstudent.ui.activity.JXPlaceDetailActivity;
import com.norvino.xcbstudent.ui.activity.RestaurantMenuActivity;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的驾校
 */
public class MyJXCompanyActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mImgTippic;
    private TextView mTxtJXBrief;
    private TextView mTxtJXTel;
    private TextView mTxtJXPlace;

    private RelativeLayout mLayoutBus;
    private RelativeLayout mLayoutFeedback;
    private RelativeLayout mLayoutMess;
    private LinearLayout mLayoutJxTel;
    private RelativeLayout mLayoutPlace;
    private RelativeLayout mLayoutJxBrief;
    private RelativeLayout mLayoutOrderSelf;

    private TextView txtNodata;

    /**
     * The name and coordinates are replaced by each successful response. If either coordinate is
     * empty, tapping the place opens the address dialog instead of the map screen.
     */
    private String mJxname = "";
    private String messmenu;
    private String baidulat = "";
    private String baidulng = "";
    private String telString;

    /**
     * Created on the first fetch and reused by later refreshes; each fetch installs a new listener
     * on it.
     */
    private SchoolDetailInfoRequest getCompanyRequest = null;

    private ScrollSwipeRefreshLayout refreshLayout;

    private ViewPager viewpager;
    private CircleFlowIndicator indicator;
    /**
     * Index of the next page the auto-scroll handler will show; it wraps back to 0 one tick after
     * passing the last page.
     */
    private int currentPage = 0;

    /**
     * Number of pictures in the current carousel, read by both the timer thread and the handler.
     */
    private int count;

    /**
     * The running auto-scroll thread, kept so it can be interrupted before a new one starts or
     * when the activity is destroyed.
     */
    private Thread mTimerThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only students fetch school data. txtNodata must already be bound at this point, so the
        // view lookups have to happen during super.onCreate.
        if(Storage.getRole()==SystemParams.ROLE_STUDENT){
            sendGetCompanyRequest();
            txtNodata.setVisibility(View.GONE);
        }else{
            txtNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.my_jxcompany);
    }

    @Override
    protected void initView() {
        mTxtJXBrief = (TextView) findViewById(R.id.txt_jx_brief);
        mTxtJXPlace = (TextView) findViewById(R.id.txt_jx_place);
        mTxtJXTel = (TextView) findViewById(R.id.txt_jx_tel);
        mImgTippic = (ImageView) findViewById(R.id.img_tip_pic);
        mLayoutBus = (RelativeLayout) findViewById(R.id.layout_bus);
        mLayoutFeedback = (RelativeLayout) findViewById(R.id.layout_feedback);
        mLayoutMess = (RelativeLayout) findViewById(R.id.layout_mess);
        mLayoutJxTel = (LinearLayout) findViewById(R.id.layout_jxtel);
        mLayoutPlace = (RelativeLayout) findViewById(R.id.layout_jxplace);
        mLayoutJxBrief = (RelativeLayout) findViewById(R.id.layout_brief);
        mLayoutOrderSelf = (RelativeLayout) findViewById(R.id.layout_orderself);
        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.layout_refresh);
        txtNodata = (TextView) findViewById(R.id.txt_nodata);

        refreshLayout.setColorSchemeResources(R.color.dark_blue,
                R.color.dark_blue, R.color.dark_blue, R.color.dark_blue);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refreshing state marks this fetch as a user refresh, so the listener shows a
                // success or failure toast and then clears the spinner.
                refreshLayout.setRefreshing(true);
                sendGetCompanyRequest();
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager_jx);
        indicator = (CircleFlowIndicator) findViewById(R.id.indicator);

        mTxtJXTel.setOnClickListener(this);
        mLayoutMess.setOnClickListener(this);
        mLayoutFeedback.setOnClickListener(this);
        mLayoutBus.setOnClickListener(this);
        mLayoutPlace.setOnClickListener(this);
        mLayoutJxTel.setOnClickListener(this);
        mLayoutJxBrief.setOnClickListener(this);
        mLayoutOrderSelf.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_brief:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校详情");
                Intent introIntent=new Intent(this,JxBriefActivity.class);
                // Passes whatever text the brief view holds now, so before the first response
                // arrives the next screen receives the layout's initial text.
                introIntent.putExtra("jxbrief", mTxtJXBrief.getText().toString());
                startActivity(introIntent);
                break;
            case R.id.layout_bus:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_班车信息");
                startActivity(new Intent(this, BusInfoActivity.class));
                break;
            case R.id.layout_feedback:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校留言板");
                startActivity(new Intent(this, DrivingMsgBoardActivity.class));
                break;
            case R.id.layout_jxplace:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校坐标");
                // Both coordinates must be non-empty; if either is missing, the address text is
                // shown in a dialog instead.
                if (!TextUtils.isEmpty(baidulng) && !TextUtils.isEmpty(baidulat)) {
                    Intent intent = new Intent(this, JXPlaceDetailActivity.class);
                    intent.putExtra("baidulat", baidulat);
                    intent.putExtra("baidulng", baidulng);
                    intent.putExtra("jxName", mJxname);
                    startActivity(intent);
                } else {
                    createDialogPlace();
                }
                break;
            case R.id.txt_jx_tel:
            case R.id.layout_jxtel:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_电话");
                createDialogTel();
                break;
            case R.id.layout_mess:
                UMengConstants.addUMengCount("v440_myDriving","我的驾校_食堂菜单");
                Intent messIntent = new Intent(this, RestaurantMenuActivity.class);
                // messmenu stays null until a response has been received.
                messIntent.putExtra("menu", messmenu);
                startActivity(messIntent);
                break;
            case R.id.layout_orderself:
                // Opens a fixed web page through the VIEW action, so the system picks the app that
                // handles it.
                Intent orderselfIntent = new Intent("android.intent.action.VIEW");
                orderselfIntent.setData(Uri.parse("https://122.gov.cn/m/login"));
                startActivity(orderselfIntent);
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void createDialogTel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyJXCompanyActivity.this);
        // The number is read from the phone view when the dialog is built and kept in telString
        // for the call button.
        telString = mTxtJXTel.getText().toString();
        builder.setMessage(telString);
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once without the dialer's confirmation step, and it needs
                // the CALL_PHONE permission; without it the dialer opens with the number.
                Intent intent = new Intent(EasyPermissions.hasPermissions(MyJXCompanyActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + telString));
                startActivity(intent);
            }
        });
        // Empty listener: the button only closes the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void createDialogPlace() {
        final CustomDialog dialog = new CustomDialog(MyJXCompanyActivity.this);

        // The message is the address line built from location plus street address, used when no
        // map coordinates are available.
        String message = mTxtJXPlace.getText().toString();

        dialog.setMessage(message);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 发送获取我的驾校信息请求
     */
    private void sendGetCompanyRequest() {
        if (getCompanyRequest == null) {
            getCompanyRequest = new SchoolDetailInfoRequest(this);
        }
        // The listener is replaced on every call, so the newest one handles the response.
        getCompanyRequest.setUiDataListener(new UIDataListener<SchoolDetailInfoBean>() {

            @Override
            public void onDataChanged(SchoolDetailInfoBean response) {
                // A refresh in progress gets a success toast and its spinner stopped; the first
                // load shows no toast.
                if(refreshLayout.isRefreshing()){
                    ToastUtils.showMessage(MyJXCompanyActivity.this,"刷新成功",true);
                    refreshLayout.setRefreshing(false);
                }
                mTxtJXBrief.setText(response.getDescription()); //驾校简介
                mTxtJXTel.setText(response.getPhone()); //电话
                // Location and address are joined with no separator into one line.
                mTxtJXPlace.setText(response.getLocation() + response.getAddress()); //地址
                messmenu = response.getRestaurantmenu();
                mJxname = response.getCompanyname();
                baidulat = response.getBaidulat();
                baidulng = response.getBaidulng();

                ArrayList<String> list=response.getResourcelist();
                // A non-empty picture list swaps the placeholder image for the pager and its
                // indicator; an empty list hides them and shows the placeholder again.
                if(list.size()>0){
                    mImgTippic.setVisibility(View.GONE);
                    viewpager.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    showPicture(list);
                }else{
                    mImgTippic.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // During a refresh a fixed failure toast is shown; otherwise the server's error
                // message is shown.
                if(refreshLayout.isRefreshing()){
                    ToastUtils.showMessage(MyJXCompanyActivity.this,"刷新失败",false);
                    refreshLayout.setRefreshing(false);
                }else  {
                    ToastUtils.showMessage(MyJXCompanyActivity.this, errorMessage, false);
                }
            }
        });

        // 拼装请求参数
        List<BasicNameValuePair> valuePairs = new LinkedList<BasicNameValuePair>();
        // The corpcode becomes a string by concatenation with an empty string; the userid is sent
        // in its encrypted form.
        valuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        valuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        valuePairs.add(new BasicNameValuePair("pagename", "companyinfo"));
        valuePairs.add(new BasicNameValuePair("fromappid", "student"));
        getCompanyRequest.sendGETRequest(SystemParams.GETCOMPANYDETAILINFO, valuePairs);

    }

    private void showPicture(ArrayList<String> imgurls){
        // Each call rebuilds every page view from the URLs and resets the indicator to the new
        // count; for example, 4 URLs give 4 pages and 4 dots.
        count=imgurls.size();
        indicator.setCount(count);
        final ArrayList<RemoteSelectableRoundedImageView> imgs=new ArrayList();

        for(int i=0;i<count;i++){
            RemoteSelectableRoundedImageView view=new RemoteSelectableRoundedImageView(this);
            view.setImageUrl(imgurls.get(i));
            view.setDefaultImage(R.drawable.default_pic);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            imgs.add(view);
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view==obj;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are the prebuilt views: each is added to the container when instantiated
                // and removed when destroyed, never recreated.
                container.addView(imgs.get(position));
                return imgs.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imgs.get(position));
            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator dot in step with both swipes and automatic page changes.
                indicator.setCurrentIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //开启线程，定时转换图片
        if (mTimerThread != null) {
            // Interrupting the previous thread makes its sleep throw, so that thread returns and
            // only one timer posts messages after a refresh.
            mTimerThread.interrupt();
        }
        mTimerThread = new Thread(){
            @Override
            public void run() {
                // The inner loop runs count ticks per pass and the outer loop repeats forever, so
                // the thread ends only when interrupted.
                for (; ; ) {
                    for (int i=0;i<count;i++) {
                        try {
                            // Each tick waits 3000 ms and then posts message 1. An interrupt
                            // ends the thread.
                            sleep(3000);
                            mHandler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        };
        mTimerThread.start();
    }

    //转换视图处理handler
    private Handler mHandler = new Handler() {
        // The handler was created as a field while the activity was constructed on the main
        // thread, so the timer's messages are handled on the main thread, where the pager may be
        // changed.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace with count 3: the first three ticks show pages 0, 1 and 2, leaving
                    // currentPage at 3. The fourth tick only resets it to 0 without moving, so the
                    // fifth shows page 0 again. A full cycle therefore takes count+1 ticks, 12
                    // seconds for 3 pictures.
                    if (currentPage < count) {
                        viewpager.setCurrentItem(currentPage);
                        currentPage++;
                    } else {
                        currentPage = 0;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Interrupting ends the timer loop, and removing pending message 1 stops ticks already
        // queued from reaching the pager after destruction.
        if (mTimerThread != null) {
            mTimerThread.interrupt();
        }
        mHandler.removeMessages(1);
        super.onDestroy();
    }
}
