/*
 * Shows one of two screens for a student registration: a QR code built from a value the presenter
 * returns, or a success panel with a coach name and lesson. initContentLayout reads the intent
 * extras, picks the screen by whether timeDetailId is present and registers a broadcast receiver.
 * initView then shows that screen, and initData asks the presenter for the code only on the QR
 * screen; the presenter answers through loadQRcodeData or onQrCodeFailure. A matching broadcast
 * switches a running QR screen to the success panel, and onDestroy unregisters the receiver and
 * frees the QR bitmap.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.ShangshabanChangeTextSpaceView;
import com.norvino.xcbstudent.mvp.presenter.recordcar.GenerateQRcodePresenterImpl;
import com.norvino.xcbstudent.mvp.presenter.recordcar.IGenerateQRcodePresenter;
import com.norvino.xcbstudent.ui.bean.NoticePageBean;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.ZXingUtils;

/**
 * Description : 生成学员登记二维码
 */

public class GenerateQRcodeActivity extends BaseActivity implements IGenerateQRcodeView {

    /**
     * Intent extra keys: the time detail id selects the QR screen, while the name and lesson fill
     * the success panel when the activity opens on it.
     */
    public final static String TIME_DETAIL_ID = "timeDetailId";
    public final static String SCAN_RESULT_NAME = "name";
    public final static String SCAN_RESULT_LESSION = "lession";
    private String timeDetailId;

    private ImageView mLoadingBar;

    private TextView mCoachName;
    private TextView mCoachLession;
    private String mName;
    private String mLession;

    private Button mFinish;

    /**
     * 扫码状态界面
     */
    RelativeLayout mScanQrCodeLayout;
    private ShangshabanChangeTextSpaceView mQrCodeNumberView;
    private ImageView mBackBtn;
    private ImageView mQrCodeView;
    /**
     * 扫码成功状态
     */
    RelativeLayout mScanSuccessLayout;

    IGenerateQRcodePresenter mPresenter;

    private Bitmap mQRcodeBitmap;

    /**
     * True while the QR screen is shown; set from the intent and cleared when a matching broadcast
     * switches to the success panel.
     */
    private boolean isScanCodePage = true;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_qr_code_scan_main);


        mPresenter = new GenerateQRcodePresenterImpl(this);

        Intent intent = getIntent();
        timeDetailId = intent.getStringExtra(TIME_DETAIL_ID);
        // An empty or missing id opens the activity directly on the success panel; the flag must
        // be set here because initView reads it to choose the layout.
        if (TextUtils.isEmpty(timeDetailId)) {
            isScanCodePage = false;
        } else {
            isScanCodePage = true;
        }

        mName = intent.getStringExtra(SCAN_RESULT_NAME);
        mLession = intent.getStringExtra(SCAN_RESULT_LESSION);
        // Registered before any view is looked up, and unregistered again in onDestroy.
        registReceiver();
    }

    @Override
    protected void initView() {
        super.initView();
        mScanQrCodeLayout = (RelativeLayout) findViewById(R.id.scan_qr_code);
        mScanSuccessLayout = (RelativeLayout) findViewById(R.id.scan_success_qr_code);
        if (!isScanCodePage) {
            initScanSuccessView();
        } else {
            initScanQrCodeView();
        }
    }

    /**
     * Only this path looks up mQrCodeView and mQrCodeNumberView, so loadQRcodeData depends on the
     * activity having started on the QR screen.
     */
    private void initScanQrCodeView() {
        mScanQrCodeLayout.setVisibility(View.VISIBLE);
        mScanSuccessLayout.setVisibility(View.GONE);
        mBackBtn = (ImageView) findViewById(R.id.layout_img_back);
        mQrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        mQrCodeNumberView = (ShangshabanChangeTextSpaceView) findViewById(R.id.qrcode_number);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mQrCodeNumberView.setSpacing(1.5f);
    }

    /**
     * Runs at start-up and again from the receiver; it hides the QR layout and fills in the name
     * and lesson.
     */
    private void initScanSuccessView() {
        mScanSuccessLayout.setVisibility(View.VISIBLE);
        mScanQrCodeLayout.setVisibility(View.GONE);
        mLoadingBar = (ImageView) findViewById(R.id.lb_scaning_result);
        mCoachName = (TextView) findViewById(R.id.coach_name);
        mCoachLession = (TextView) findViewById(R.id.coach_lession);
        mFinish = (Button) findViewById(R.id.scan_success_page_finish);
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both values must be present; if either is empty, both texts are left as they were.
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mLession)) {
            return;
        }
        mCoachName.setText(mName);
        mCoachLession.setText(mLession);
    }

    @Override
    protected void initData() {
        super.initData();
        // The id is non-empty exactly when the QR screen was chosen, so the views that
        // loadQRcodeData needs have already been found.
        if (!TextUtils.isEmpty(timeDetailId)) {
            mPresenter.getQRCode(this, timeDetailId);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only page type 34 with a non-null data key switches the screen; other messages with
            // this action are ignored.
            if ("com.norvino.xcbstudent.msg.plyload.action".equals(action)) {
                int pageType = intent.getIntExtra("pageType", 0);
                NoticePageBean noticeBean = (NoticePageBean) intent.getSerializableExtra("notiBean");
                if (pageType == 34 && noticeBean != null && noticeBean.getDatakey() != null) {
                    isScanCodePage = false;
                    parseDataKeys(noticeBean.getDatakey());
                    initScanSuccessView();
                }
            }
        }
    };

    private void registReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norvino.xcbstudent.msg.plyload.action");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        // The bitmap's pixel memory is freed with the activity, and the reference is cleared so
        // the recycled bitmap is not used again.
        if (mQRcodeBitmap != null && !mQRcodeBitmap.isRecycled()) {
            mQRcodeBitmap.recycle();
            mQRcodeBitmap = null;
        }
    }

    /**
     * 解析传递过来的数据
     */
    private void parseDataKeys(String data) {
        // Expects "name,lesson": for example "coach,lesson 3" gives mName "coach" and mLession
        // "lesson 3". A value without a comma leaves both fields unchanged, and any parts after
        // the second are ignored.
        String[] splitData = data.split(",");
        if (splitData.length > 1) {
            mName = splitData[0];
            mLession = splitData[1];
        }
    }

    @Override
    public void loadQRcodeData(final String value) {
        // 回复早于首次布局时视图还没有尺寸，等布局后再生成
        if (mQrCodeView.getWidth() == 0 || mQrCodeView.getHeight() == 0) {
            // The retry runs after the pending layout pass and posts itself again until the view
            // has a non-zero size, so the bitmap is built at the view's own dimensions.
            mQrCodeView.post(new Runnable() {
                @Override
                public void run() {
                    loadQRcodeData(value);
                }
            });
            return;
        }
        // The same value is encoded in the image and shown as spaced text beneath it.
        mQRcodeBitmap = ZXingUtils.createQRImage(value, mQrCodeView.getWidth(), mQrCodeView.getHeight());
        mQrCodeView.setImageBitmap(mQRcodeBitmap);

        mQrCodeNumberView.setText(value);
    }

    @Override
    public void onQrCodeFailure(String errorMsg) {
        // A failure only shows a toast; the QR screen stays as it is.
        ToastUtils.showMessage(this, errorMsg);
    }
}
