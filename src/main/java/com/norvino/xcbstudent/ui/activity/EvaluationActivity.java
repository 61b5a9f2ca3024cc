/*
 * Shows one booked lesson slot from the launching Intent (teacher, date, weekday, time range,
 * teacher comment) and lets the student submit three star ratings plus free text. onCreate creates
 * the submit request with this activity as its listener, then initViews binds the views, then
 * loadIntentData fills them, fetches an existing evaluation through a second request with its own
 * listener when the slot has one, and requests ads for the carousel. The submit button stays
 * disabled from sending until either callback runs. A successful submit finishes with the indices,
 * points and medals; the back button finishes with both indices set to -1.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TimeDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.StudentEvaluateByIdRequest;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.StudentToEvaluateRequest;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as its own click listener and as the listener for submit replies only; evaluation lookups
 * and ad replies go to separate listener objects.
 */
public class EvaluationActivity extends BaseActivity implements View.OnClickListener, UIDataListener<ResultCodeBean> {
    private ImageView backButton;

    private RemoteSelectableRoundedImageView headImageView;

    private TextView teacherNameView;
    private TextView lessonDateView;
    private TextView weekdayView;
    private TextView timeRangeView;

    private TextView teacherCommentView;

    EditText contentEditText;
    Button submitButton;
    RatingBar level0RatingBar;
    RatingBar level1RatingBar;
    RatingBar level2RatingBar;
    ScrollView scrollView;
    TextView hintView;

    // 服务器交互
    private Handler handler = new Handler();
    /**
     * Created once in onCreate; after a reply with code 0, its getPoint and getMedalList supply
     * the reward shown and returned to the caller.
     */
    private StudentToEvaluateRequest toEvaluateRequest;
    /**
     * Stays null unless the slot's hasevaluation flag is 1, because only then is it created.
     */
    private StudentEvaluateByIdRequest evaluatedInfoRequest;
    private RecordCarBean recordCar;
    TimeDetailBean timeDetail;
    /**
     * Copied from the Intent (default 0) and sent back unchanged after a successful submit.
     */
    private int currentIndex; // 当前订单的索引
    private int currentTimeIndex;

    CarouselImagePager carouselPager;
    ImageView closeAdButton;
    /**
     * Set to "evaluate" in initViews; it is the page key for the ad request and is passed to every
     * setResourceList call.
     */
    private String pageName;
    /**
     * Full request URL built from the same pairs that requestAds sends.
     */
    String resourceListUrl;
    /**
     * Created on the first requestAds call and reused on later calls, so one listener stays
     * attached.
     */
    AdsLogsRequest adsLogsRequest = null;

    // --------------------------------------------------Life cycle------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initViews, whose findViewById calls need this layout.
        setContentView(R.layout.evaluation);

        // Built before initViews and loadIntentData so it exists before the submit button can be
        // clicked.
        toEvaluateRequest = new StudentToEvaluateRequest(this);
        toEvaluateRequest.setUiDataListener(this);

        initViews();
        // Runs after initViews because it writes into the views that initViews looks up.
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the carousel with the same call the close button uses.
        carouselPager.setResourceList(null, pageName, false);
    }

    // --------------------------------------------------Host logic------------------------------------------------------
    private void initViews() {
        pageName = "evaluate";
        backButton = (ImageView) findViewById(R.id.back_btn);
        headImageView = (RemoteSelectableRoundedImageView) this.findViewById(R.id.iv_head_image);
        teacherNameView = (TextView) findViewById(R.id.tv_teachername);
        lessonDateView = (TextView) findViewById(R.id.tv_lessiondate);
        weekdayView = (TextView) findViewById(R.id.tv_weekday);
        timeRangeView = (TextView) findViewById(R.id.tv_start_to_end);

        teacherCommentView = (TextView) findViewById(R.id.tv_teacher_comment);

        contentEditText = (EditText) findViewById(R.id.et_evaluation_content);
        submitButton = (Button) findViewById(R.id.btn_submit);
        level0RatingBar = (RatingBar) findViewById(R.id.rb_level_0);
        level1RatingBar = (RatingBar) findViewById(R.id.rb_level_1);
        level2RatingBar = (RatingBar) findViewById(R.id.rb_level_2);
        scrollView = (ScrollView) findViewById(R.id.sl_container);
        hintView = (TextView) findViewById(R.id.tv_hint);
        carouselPager = (CarouselImagePager) findViewById(R.id.vp_carousel);
        closeAdButton = (ImageView) findViewById(R.id.iv_close);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentEditText.setOnClickListener(this);
        closeAdButton.setOnClickListener(this);
        contentEditText.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * Shows the carousel and close button only when the bean has a non-null, non-empty resource
     * list, for example two resources, and then hands the bean to the carousel; a null or empty
     * list hides both views.
     */
    final void showAds(AdsBean adsBean) {
        if (adsBean.getAdsBeanResources() != null) {
            if (adsBean.getAdsBeanResources().size() == 0) {
                closeAdButton.setVisibility(View.GONE);
                carouselPager.setVisibility(View.GONE);
            } else {
                closeAdButton.setVisibility(View.VISIBLE);
                carouselPager.setVisibility(View.VISIBLE);
                carouselPager.setResourceList(adsBean, pageName, true);
            }
        } else {
            closeAdButton.setVisibility(View.GONE);
            carouselPager.setVisibility(View.GONE);
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // Both extras are used straight away, so the Intent must carry "recordinfo" and
        // "timedetail"; without them the lines below throw NullPointerException.
        recordCar = (RecordCarBean) intent.getSerializableExtra("recordinfo");
        timeDetail = (TimeDetailBean) intent.getSerializableExtra("timedetail");
        currentIndex = intent.getIntExtra("currentindex", 0);
        currentTimeIndex = intent.getIntExtra("currenttimeindex", 0);

        headImageView.setImageUrl(recordCar.getHeadimageurl());
        lessonDateView.setText(recordCar.getLessiondate());
        // Weekday text comes from the lesson date string through DateUtil, not from a separate
        // field.
        weekdayView.setText(DateUtil.getWeekofDateStr(recordCar.getLessiondate()));
        teacherNameView.setText(recordCar.getTeachername());
        timeRangeView.setText(timeDetail.getFmtime() + " - " + timeDetail.getTotime());

        // Only a flag of exactly 1 triggers the lookup; any other value leaves the form empty.
        if (timeDetail.getHasevaluation() == 1) {
            requestEvaluatedInfo();
        }

        // Same rule as above: only 1 shows the teacher's comment; any other value shows a fixed
        // placeholder.
        if(timeDetail.getHascomment() == 1) {
            teacherCommentView.setText(timeDetail.getTeachercomment());
        } else {
            teacherCommentView.setText("无");
        }
        requestAds();
    }

    /**
     * Ratings are cast to int, so 3.5 stars is sent as 3. The IDs come from the plain Storage
     * getters, while sendEvaluatedInfoRequest uses the Encrypt getters.
     */
    private void submitEvaluation() {

        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("lessionappointmentid", recordCar.getLessionappointmentid() + ""));
        nameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        nameValuePairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        nameValuePairs.add(new BasicNameValuePair("content", contentEditText.getText().toString()));
        nameValuePairs.add(new BasicNameValuePair("level0", ((int) level0RatingBar.getRating()) + ""));
        nameValuePairs.add(new BasicNameValuePair("level1", ((int) level1RatingBar.getRating()) + ""));
        nameValuePairs.add(new BasicNameValuePair("level2", ((int) level2RatingBar.getRating()) + ""));
        nameValuePairs.add(new BasicNameValuePair("timedetailid", this.timeDetail.getTimedetailid()));
        nameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        nameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        nameValuePairs.add(new BasicNameValuePair("pagename", "evaluate"));
        toEvaluateRequest.sendGETRequest(SystemParams.STUDENT_TO_EVALUATION, nameValuePairs);
    }

    /**
     * Uses its own listener so lookup replies never reach onDataChanged, which handles only submit
     * replies.
     */
    private void requestEvaluatedInfo() {
        evaluatedInfoRequest = new StudentEvaluateByIdRequest(this);
        evaluatedInfoRequest.setUiDataListener(new EvaluatedInfoListener(this));
        sendEvaluatedInfoRequest();
    }

    private void sendEvaluatedInfoRequest() {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("timedetailid", this.timeDetail.getTimedetailid()));
        nameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        nameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        nameValuePairs.add(new BasicNameValuePair("pagename", "evaluate"));
        nameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        evaluatedInfoRequest.sendGETRequest(SystemParams.STUDENT_EVALUATED_INFO, nameValuePairs);
    }

    /**
     * Screen height and width are fixed at 500 and 720 rather than measured from the device.
     */
    private void requestAds(){
        if (adsLogsRequest == null) {
            adsLogsRequest = new AdsLogsRequest(this);
            adsLogsRequest.setUiDataListener(new AdsLogsListener2(this));
        }
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("page", pageName));
        nameValuePairs.add(new BasicNameValuePair("appid", "student"));
        nameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        nameValuePairs.add(new BasicNameValuePair("screenheight", 500+""));
        nameValuePairs.add(new BasicNameValuePair("screenwidth", 720+""));
        resourceListUrl = StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, nameValuePairs);
        adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, nameValuePairs);
    }
    // ---------------------------------------------------Event---------------------------------------------------------
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                UMengConstants.addUMengCount("v440_bookCar_bookRecord", "快速约车_约车记录_评价_返回");
                Intent intent = new Intent();
                // Back returns -1 for both indices with RESULT_OK; a successful submit returns the
                // real indices with RESULT_CANCELED, so callers must tell the two apart by these
                // values.
                intent.putExtra("currentindexback", -1);
                intent.putExtra("currenttimeindex", -1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.et_evaluation_content:
                // Runs ScrollToInputRunnable 200 ms after the tap rather than at once, on the
                // handler created with the activity.
                handler.postDelayed(new ScrollToInputRunnable(this), 200);
                break;
            case R.id.btn_submit:
                UMengConstants.addUMengCount("v440_bookCar_bookRecord", "快速约车_约车记录_评价_完成");
                // Each rating is truncated before the check, so a half-star rating becomes 0 and
                // is rejected along with any unrated bar; all three need at least one full star.
                if ((int) level0RatingBar.getRating() == 0 || (int) level1RatingBar.getRating() == 0 || (int) level2RatingBar.getRating() == 0) {
                    ToastUtils.showMessage(this, "请给出星级评价");
                    break;
                }

                // Disabled so repeat taps cannot send duplicate submits while one is pending; both
                // callbacks turn it back on.
                submitButton.setEnabled(false);
                submitEvaluation();
                break;
            case R.id.iv_close:
                UMengConstants.addUMengCount("v440_others_ads", "广告_关闭广告");
                // Hides and empties the carousel only for this screen instance; a newly opened
                // screen requests ads again.
                carouselPager.setVisibility(View.GONE);
                carouselPager.setResourceList(null, pageName, false);
                closeAdButton.setVisibility(View.GONE);
                break;
        }
    }

    // --------------------------------------------------Call back-------------------------------------------------------
    @Override
    public void onDataChanged(ResultCodeBean object) {
        // Turned back on first so the button works again when the reply code is non-zero; on
        // success the activity finishes anyway.
        submitButton.setEnabled(true);
        if (object.getCode() == 0) {
            double point = toEvaluateRequest.getPoint();
            ArrayList<MedalBean> medalList = toEvaluateRequest.getMedalList();

            // A toast appears for only two cases: points above 0 with a non-null empty medal list
            // (for example 5 points and no medals) shows the bonus, and 0 or fewer points with
            // exactly one medal shows that medal's name. A null list, points together with medals,
            // or several medals show nothing.
            if (point > 0) {
                if (medalList != null && medalList.size() == 0) {
                    ToastStyle.showBonus(this, point);
                }
            } else {
                if (medalList != null && medalList.size() == 1) {
                    ToastStyle.showMedal(this, medalList.get(0).getMedalname());
                }
            }

            // Medal list and point go back with the indices so the caller can update the matching
            // record.
            Intent intent = new Intent();
            intent.putExtra("currentindexback", currentIndex);
            intent.putExtra("currenttimeindex", currentTimeIndex);
            intent.putExtra("evapoint", point);
            intent.putExtra("evamedallist", medalList);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            // A non-zero code keeps the screen open with the ratings and text kept, so the student
            // can submit again.
            ToastUtils.showMessage(this, "亲,评价失败.");
        }
    }

    @Override
    public void onErrorHappened(int errorCode, String errorMessageStr) {
        // Request failures re-enable submit and show the message text passed in with the error.
        submitButton.setEnabled(true);
        ToastUtils.showMessage(this, errorMessageStr, false);
    }
}
