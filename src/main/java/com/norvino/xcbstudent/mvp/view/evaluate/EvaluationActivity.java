/*
 * Shows one lesson time slot for the student to rate with three star bars and an optional comment,
 * then submits the rating through an IEvaluatePresener. initParam reads the launch Intent and, by
 * the FROM_PAGE source, fills either a RecordCarBean and TimeDetailBean pair or the two
 * pending-list beans, plus the slot id sent on submit. initData copies whichever pair is present
 * into the header views, asks the presenter for the ad carousel, and for a slot already commented
 * also asks for the earlier evaluation. The presenter answers through the IEvaluateView callbacks,
 * which refill or lock the form, show points and medals, and finish the activity with the record
 * indexes in the result Intent.
 */
package com.norvino.xcbstudent.mvp.view.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailItemBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateTimeBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.TimeDetailBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteLessionInfo;
import com.norvino.xcbstudent.mvp.presenter.evaluate.EvaluateImpl;
import com.norvino.xcbstudent.mvp.presenter.evaluate.IEvaluatePresener;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.SuperToastUtils;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 评价
 */

public class EvaluationActivity extends BaseActivity implements IEvaluateView, View.OnClickListener {


    private ImageView mBtnBack;
    private RemoteSelectableRoundedImageView imgheader;
    private TextView  txtteachername;
    private TextView  txtlessiondate;
    private TextView  txtWeek;
    private TextView  txtordertime;
    private EditText  editEva;
    private Button    btnsubmit;
    private RatingBar ratingbar1;
    private RatingBar ratingbar2;
    private RatingBar ratingbar3;
    private TextView  txtEvaCount;
    private ScrollView mScrollView;
    private AdsCommView carouselImagePager;
    private TextView  txtevacomment;


    /**
     * FROM_PAGE selects which extras initParam reads; when the extra is missing it falls back to
     * FROM_TYPE_RECORD_LIST, and any value outside these three constants reads no beans at all.
     */
    public static final String FROM_PAGE = "frompage"; //数据来源
    public static final int FROM_TYPE_RECORD_LIST = 1;// 约课记录列表
    public static final int FROM_TYPE_RECORD_EVALUATE = 2; // 约课记录待评价列表
    public static final int FROM_TYPE_RECORD_FINISH = 3;//约课记录完成列表

    /**
     * Both indexes are echoed back to the caller: the values received at launch after a successful
     * evaluation, and -1 after the back button.
     */
    public static final String ARG_RECORD_INDEX = "recordIndex";     //记录外层选中下标
    public static final String ARG_RECORD_ITEM_INDEX = "recordItemIndex";    //记录内层选中下标
    /**
     * FROM_TYPE_RECORD_FINISH reuses this key and ARG_TIME_DETAIL_FROM_RECORD_LIST, but with
     * WaitEvaluteInfoBean and WaitEvaluteLessionInfo values instead of the record-list bean types,
     * so the cast in initParam depends on the source.
     */
    public static final String ARG_RECORD_INFO_FROM_RECORD_LIST = "recordinfo";  //约课记录列表信息
    public static final String ARG_TIME_DETAIL_FROM_RECORD_LIST = "timedetail";  //约课 时段记录信息
    public static final String ARG_RECORD_EVALUATE_FROM_RECORD_SHOULD_EVALUATE = "recordevaluate";  //约课记录待评价列表
    public static final String ARG_RECORD_EVALUATE_ITEM_FROM_RECORD_SHOULD_EVALUATE = "recordevaluteItem";  //约课 时段记录信息
    /**
     * These two result extras are written only by setResultAfterEvaluate, never by the back path.
     */
    public static final String ARG_POINT = "evapoint"; //评价后学员获得的积分
    public static final String ARG_MEDAL_LIST = "evamedallist"; //评价后学员获得的勋章

    private int currentindex; //当前下标
    private int currenttimeindex;//当前时间段下标
    private FinishTimeDetailForDateBean finishRecordCarInfo;
    private FinishTimeDetailItemBean mfinshDetailItemInfo;
    /**
     * Set only for FROM_TYPE_RECORD_EVALUATE; when both are non-null, initData shows them instead
     * of recordcarinfo and timeDetailBean.
     */
    private RecordShouldEvaluateBean mRecordshouldEvaluateBean;//待评价列表
    private RecordShouldEvaluateTimeBean recordShouldEvaluateTimeBean;//待评价列表

    /**
     * Filled for FROM_TYPE_RECORD_LIST and FROM_TYPE_RECORD_FINISH; timeDetailBean also decides in
     * showEvaluatedInfo whether an earlier evaluation may still be edited.
     */
    private RecordCarBean        recordcarinfo;
    private TimeDetailBean       timeDetailBean;
    private WaitEvaluteInfoBean  waitEvaluteInfoBean;
    private WaitEvaluteLessionInfo waitEvaluteLessionInfo;

    private IEvaluatePresener mEvalatePrensenter; //p层获取数据的接口
    private String            adsType;//广告具体类型
    private String paramLessionAppointmentId;                  //约课记录ID
    /**
     * paramTimeDetailId is the id passed to both evaluateCoach and showEvaluatedInfo; it stays
     * empty when the expected extras are absent.
     */
    private String paramTimeDetailId                   = "";   //约课时段ID
    private String paramContent                        = "";   //评价内容
    /**
     * The three levels hold the whole-star ratings as strings, e.g. "4", filled only when a
     * submission passes the star check.
     */
    private String paramLevel0                         = "";   //教练技能评价
    private String paramLevel1                         = "";   //服务态度评价
    private String paramLevel2                         = "";   //热情负责评价
    private int    fromPage                            = 1;    //从约课记录进入
    /**
     * Shared by every instance of the activity and used only to post the delayed scroll.
     */
    private static Handler mHandler                    = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        // The layout is set before initParam so views exist for initView; initParam fills the
        // fields initData reads, so it has to run before initData.
        setContentView(R.layout.activity_evaluation_to);
        initParam();
    }

    /**
     * 初始化参数
     */
    private void initParam() {
        Intent intent = getIntent();
        fromPage = intent.getIntExtra(FROM_PAGE, FROM_TYPE_RECORD_LIST);
        currentindex = intent.getIntExtra(ARG_RECORD_INDEX, 0);
        currenttimeindex = intent.getIntExtra(ARG_RECORD_ITEM_INDEX, 0);

        // Each case reads a different pair of Serializable extras; an unknown source leaves every
        // bean null and both ids at their defaults.
        switch (fromPage) {
            case FROM_TYPE_RECORD_LIST:
                // This path needs both extras present; a null finishRecordCarInfo or
                // mfinshDetailItemInfo throws a NullPointerException in the lines below.
                finishRecordCarInfo = (FinishTimeDetailForDateBean) intent.getSerializableExtra(ARG_RECORD_INFO_FROM_RECORD_LIST);
                mfinshDetailItemInfo = (FinishTimeDetailItemBean) intent.getSerializableExtra(ARG_TIME_DETAIL_FROM_RECORD_LIST);
                this.recordcarinfo = new RecordCarBean();
                this.recordcarinfo.setHeadimageurl(finishRecordCarInfo.getHeadImageUrl());
                this.recordcarinfo.setIsEvaluate(finishRecordCarInfo.getIsValuate());
                ArrayList<TimeDetailBean> finishTimeDetailList = new ArrayList<TimeDetailBean>();
                //获取订单可评价时段列表
                ArrayList<FinishTimeDetailItemBean> mFinishTimeList = finishRecordCarInfo.getArrayList();
                int finishTimeListLenth = mFinishTimeList.size();
                //记录当前点击的时段ID
                this.recordcarinfo.setLessionappointmentid(finishRecordCarInfo.getArrayList().get(currenttimeindex).getTimeDetailid());
                this.recordcarinfo.setLessiondate(finishRecordCarInfo.getLessionDate());
                this.recordcarinfo.setTeacherid(finishRecordCarInfo.getTeacherId());
                this.recordcarinfo.setTeachername(finishRecordCarInfo.getTeacherName());
                // Converts every slot of the day into a TimeDetailBean; a slot counts as commented
                // only when its status is 3, e.g. status 3 gives hascomment 1 and status 2 gives
                // 0.
                for (int i = 0; i < finishTimeListLenth; i++) {
                    TimeDetailBean data = new TimeDetailBean();
                    FinishTimeDetailItemBean bean = mFinishTimeList.get(i);
                    boolean HasCommented = bean.getStatus() == 3;
                    data.setHascomment(HasCommented ? 1 : 0);
                    data.setTimedetailid(bean.getTimeDetailid());
                    data.setTotime(bean.getToTime());
                    data.setFmtime(bean.getFmTime());
                    data.setHasevaluatescore(bean.getHasEvaluateScore());//默认的评价分数
                    data.setStatus(bean.getStatus());
                    data.setHasmodifyevaluate(bean.getHasModified());
                    data.setTeachercomment(bean.getTeacherComment());
                    finishTimeDetailList.add(data);
                }
                this.recordcarinfo.setTimedetaillist(finishTimeDetailList);
                //当前选中时段
                this.timeDetailBean = new TimeDetailBean();
                // The selected slot is converted the same way on its own, because initData reads
                // its comment flag and showEvaluatedInfo reads its modify flag.
                boolean HasCommented = mfinshDetailItemInfo.getStatus() == 3;
                this.timeDetailBean.setHascomment(HasCommented ? 1 : 0);
                this.timeDetailBean.setTimedetailid(mfinshDetailItemInfo.getTimeDetailid());
                this.timeDetailBean.setTotime(mfinshDetailItemInfo.getToTime());
                this.timeDetailBean.setFmtime(mfinshDetailItemInfo.getFmTime());
                this.timeDetailBean.setHasevaluatescore(mfinshDetailItemInfo.getHasEvaluateScore());//默认的评价分数
                this.timeDetailBean.setStatus(mfinshDetailItemInfo.getStatus());
                this.timeDetailBean.setHasmodifyevaluate(mfinshDetailItemInfo.getHasModified());
                this.timeDetailBean.setTeachercomment(mfinshDetailItemInfo.getTeacherComment());
                if (null != this.recordcarinfo) {
                    paramLessionAppointmentId = recordcarinfo.getLessionappointmentid();
                }
                if (null != this.timeDetailBean) {
                    paramTimeDetailId = timeDetailBean.getTimedetailid();
                }
                break;
            case FROM_TYPE_RECORD_EVALUATE:
                mRecordshouldEvaluateBean = (RecordShouldEvaluateBean) intent.getSerializableExtra(ARG_RECORD_EVALUATE_FROM_RECORD_SHOULD_EVALUATE);
                recordShouldEvaluateTimeBean = (RecordShouldEvaluateTimeBean) intent.getSerializableExtra(ARG_RECORD_EVALUATE_ITEM_FROM_RECORD_SHOULD_EVALUATE);
                // Ids are turned into strings with String.valueOf; a missing bean leaves the
                // matching id unchanged, so paramTimeDetailId then stays empty.
                if (null != mRecordshouldEvaluateBean) {
                    paramLessionAppointmentId = String.valueOf(mRecordshouldEvaluateBean.getLessionAppointmentId());
                }
                if (null != recordShouldEvaluateTimeBean) {
                    paramTimeDetailId = String.valueOf(recordShouldEvaluateTimeBean.getTimeDetailId());
                }

                break;
            case FROM_TYPE_RECORD_FINISH:
                waitEvaluteInfoBean = (WaitEvaluteInfoBean) intent.getSerializableExtra(ARG_RECORD_INFO_FROM_RECORD_LIST);
                waitEvaluteLessionInfo = (WaitEvaluteLessionInfo) intent.getSerializableExtra(ARG_TIME_DETAIL_FROM_RECORD_LIST);
                this.recordcarinfo = new RecordCarBean();
                // Unlike the record-list path, no slot list is built and hascomment is never set,
                // so whether initData loads an earlier evaluation rests on TimeDetailBean's own
                // default.
                this.recordcarinfo.setHeadimageurl(waitEvaluteInfoBean.getHeaderImageUrl());
                this.recordcarinfo.setIsEvaluate(waitEvaluteInfoBean.getIsMustEvalute());
                //记录当前点击的时段ID
                this.recordcarinfo.setLessionappointmentid(((WaitEvaluteLessionInfo) waitEvaluteInfoBean.getList().get(currenttimeindex)).getTimeDetailId());
                this.recordcarinfo.setLessiondate(waitEvaluteInfoBean.getLessionDate());
                this.recordcarinfo.setTeacherid(waitEvaluteInfoBean.getTeacherId());
                this.recordcarinfo.setTeachername(waitEvaluteInfoBean.getTeacherName());
                this.timeDetailBean = new TimeDetailBean();
                this.timeDetailBean.setTimedetailid(waitEvaluteLessionInfo.getTimeDetailId());
                this.timeDetailBean.setTotime(waitEvaluteLessionInfo.getToTime());
                this.timeDetailBean.setFmtime(waitEvaluteLessionInfo.getFmTime());
                this.timeDetailBean.setHasevaluation(waitEvaluteLessionInfo.getHasEvaluted());
                if (null != this.recordcarinfo) {
                    paramLessionAppointmentId = recordcarinfo.getLessionappointmentid();
                }
                if (null != this.timeDetailBean) {
                    paramTimeDetailId = timeDetailBean.getTimedetailid();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在onResume中调用广告栏图片回收之后的重新播放方法,实质上是重新调用start方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (carouselImagePager != null) {
            carouselImagePager.startTurning();
        }
    }

    /**
     * 在onPause中调用广告栏的图片轮循线程發送消息停止方法,实质上是重新调用stop方法
     */
    @Override
    public void onPause() {
        super.onPause();
        if (carouselImagePager != null) {
            carouselImagePager.stopTurning();
        }
    }


    @Override
    protected void initView() {

        // The same type string goes to showAdinfo and later to setAdsData, whatever type the ad
        // callback receives.
        adsType = "evaluate";

        mBtnBack = (ImageView) findViewById(R.id.back);
        imgheader = (RemoteSelectableRoundedImageView) findViewById(R.id.img_tea_header);
        txtteachername = (TextView) findViewById(R.id.txt_tea_name);
        txtlessiondate = (TextView) findViewById(R.id.txt_date);
        txtWeek = (TextView) findViewById(R.id.txt_week);
        txtordertime = (TextView) findViewById(R.id.txt_order_time);
        editEva = (EditText) findViewById(R.id.edit_eva);
        btnsubmit = (Button) findViewById(R.id.btn_submit);
        ratingbar1 = (RatingBar) findViewById(R.id.ratingbar1);
        ratingbar2 = (RatingBar) findViewById(R.id.ratingbar2);
        ratingbar3 = (RatingBar) findViewById(R.id.ratingbar3);
        mScrollView = (ScrollView) findViewById(R.id.scrollView_evaluation);
        txtEvaCount = (TextView) findViewById(R.id.txt_eva_count);
        carouselImagePager = (AdsCommView) findViewById(R.id.ads_carouse_layout);

        mBtnBack.setOnClickListener(this);
        btnsubmit.setOnClickListener(this);
        // A tap on the text box is routed to onClick, which scrolls the form to its bottom.
        editEva.setOnClickListener(this);
        editEva.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the comment at 150 characters: a paste that reaches 160 deletes characters
                // 150 to 160, that delete fires afterTextChanged again with length 150, and only
                // that second pass updates the counter to "150/150".
                int length = s.toString().length();
                if (length <= 150) {
                    txtEvaCount.setText(length + "/150");
                } else {
                    s.delete(150, s.length());
                }
            }
        });

        // The presenter receives this activity as its view and reports back through the
        // IEvaluateView methods below.
        mEvalatePrensenter = new EvaluateImpl(this);

    }

    @Override
    protected void initData() {
        String headerUrl = null;
        String lessionDate = null;
        String teacherName = null;
        String timeFrom = null;
        String timeTo = null;
        int hasComment = 0;

        // The record-list and finish paths fill recordcarinfo and timeDetailBean, the pending-list
        // path fills the other pair, and the second block wins if both are present.
        if (null != recordcarinfo && null != timeDetailBean) {
            headerUrl = recordcarinfo.getHeadimageurl();
            lessionDate = recordcarinfo.getLessiondate();
            teacherName = recordcarinfo.getTeachername();
            timeFrom = timeDetailBean.getFmtime();
            timeTo = timeDetailBean.getTotime();
            hasComment = timeDetailBean.getHascomment();//是否评价过
        }
        //待评价数据
        if (null != mRecordshouldEvaluateBean && null != recordShouldEvaluateTimeBean) {
            headerUrl = mRecordshouldEvaluateBean.getTeacherHeaderImageUrl();
            lessionDate = mRecordshouldEvaluateBean.getLessionDate();
            teacherName = mRecordshouldEvaluateBean.getTeacherName();
            timeFrom = recordShouldEvaluateTimeBean.getFmTime();
            timeTo = recordShouldEvaluateTimeBean.getToTime();
            hasComment = recordShouldEvaluateTimeBean.getIsCommented();//待评价类表的默认评价状态
        }

        // With neither pair present, every view receives null and the time line reads "null -
        // null".
        imgheader.setImageUrl(headerUrl);
        txtteachername.setText(teacherName);
        txtlessiondate.setText(lessionDate);
        txtWeek.setText(DateUtil.getWeekofDateStr(lessionDate));
        txtordertime.setText(timeFrom + " - " + timeTo);
        // Only a slot flagged 1 fetches the earlier evaluation, which arrives later in
        // showEvaluatedInfo; the ad request is sent in every case.
        if (hasComment == 1) {
            mEvalatePrensenter.showEvaluatedInfo(this, paramTimeDetailId);
        }
        mEvalatePrensenter.showAdinfo(this, adsType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                backAction();
                break;
            case R.id.btn_submit://提交
                submitEvaluate();
                break;
            case R.id.edit_eva:
                setScrollViewBottom();
                break;
            default:
                break;
        }
    }

    private void setScrollViewBottom() {
        // The scroll is posted 200 ms later on the shared Handler rather than run inside the
        // click, and the Runnable keeps a reference to this activity until it runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 200);
    }


    @Override
    public void setAdData(AdsVersionBean bean, String type) {
        // The type argument is ignored; the activity's own adsType is passed to the carousel
        // instead.
        carouselImagePager.setAdsData(bean, adsType);
    }

    @Override
    public void getAdsCacheData(String bean) {
        // Checks for a missing carousel before handing over the cached ad string, which setAdData
        // does not.
        if (null != carouselImagePager) {
            carouselImagePager.getCacheDataForAds(bean);
        }
    }

    /**
     * 提交评价内容
     */
    private void submitEvaluate() {
        // getRating returns a float and the cast drops any fraction, e.g. 3.5 stars becomes level
        // 3; a 0 on any of the three bars rejects the submission.
        int level0 = (int) ratingbar1.getRating();
        int level1 = (int) ratingbar2.getRating();
        int level2 = (int) ratingbar3.getRating();
        // The count is recorded before the star check, so rejected submissions are counted too.
        UMengConstants.addUMengCount("v440_bookCar_bookRecord", "快速约车_约车记录_评价_完成");
        if (0 == level0 || 0 == level1 || 0 == level2) {
            ToastUtils.showMessage(this, "请给出星级评价");
        } else {
            paramLevel0 = String.valueOf(level0);
            paramLevel1 = String.valueOf(level1);
            paramLevel2 = String.valueOf(level2);
            paramContent = editEva.getText().toString();
            // The button is disabled before the request so a second tap cannot send it twice;
            // enableEvaluateButton is the view callback that can turn it back on.
            enableEvaluateButton(false);
            mEvalatePrensenter.evaluateCoach(this, paramContent, paramLevel0, paramLevel1, paramLevel2, paramTimeDetailId);
        }
    }

    /**
     * 通过返回按钮返回到上一个页面
     */
    private void backAction() {
        UMengConstants.addUMengCount("v440_bookCar_bookRecord", "快速约车_约车记录_评价_返回");
        // Back reports RESULT_OK with both indexes set to -1, while setResultAfterEvaluate reports
        // RESULT_CANCELED with the launch indexes, so callers tell the two outcomes apart by these
        // values.
        Intent intent = new Intent();
        intent.putExtra(ARG_RECORD_INDEX, -1);
        intent.putExtra(ARG_RECORD_ITEM_INDEX, -1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void enableEvaluateButton(boolean flag) {
        btnsubmit.setEnabled(flag);
    }

    @Override
    public void showBones(double userGetPoint) {
        // Shows the points the student earned from the evaluation.
        SuperToastUtils.showBonus(this, userGetPoint);
    }

    @Override
    public void showMedal(String isReceiveMedal) {
        SuperToastUtils.showMedal(this, isReceiveMedal);
    }

    @Override
    public void setResultAfterEvaluate(double userGetPoint, ArrayList<MedalBean> gainMedalListItem) {
        Intent intent = new Intent();
        // Sends back the indexes read in initParam, together with the points earned and the medal
        // list, before closing the screen.
        intent.putExtra(ARG_RECORD_INDEX, currentindex);
        intent.putExtra(ARG_RECORD_ITEM_INDEX, currenttimeindex);
        intent.putExtra(ARG_POINT, userGetPoint);
        intent.putExtra(ARG_MEDAL_LIST, gainMedalListItem);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showSuccessMsg(String mesg) {
        ToastUtils.showMessage(this, mesg, true);
    }

    @Override
    public void showErrorMsg(String e) {
        ToastUtils.showMessage(this, e);
    }


    @Override
    public void showEvaluatedInfo(ArrayList<EvaluatedBean> data) {
        // Only the first record is shown; an empty list leaves the form untouched.
        if (data.size() > 0) {
            EvaluatedBean record = data.get(0);
            editEva.setText(record.getContent());
            ratingbar1.setRating(record.getLevel0());
            ratingbar2.setRating(record.getLevel1());
            ratingbar3.setRating(record.getLevel2());
            // The form stays editable only when timeDetailBean exists and has hasmodifyevaluate 0;
            // otherwise, including the pending-list path where timeDetailBean is null, the stars
            // become read-only indicators, editing and submitting are turned off and the counter
            // is hidden.
            if (null != timeDetailBean && timeDetailBean.getHasmodifyevaluate() == 0) {
                ratingbar1.setIsIndicator(false);
                ratingbar2.setIsIndicator(false);
                ratingbar3.setIsIndicator(false);
                editEva.setEnabled(true);
                btnsubmit.setEnabled(true);
                txtEvaCount.setVisibility(View.VISIBLE);
            } else {
                ratingbar1.setIsIndicator(true);
                ratingbar2.setIsIndicator(true);
                ratingbar3.setIsIndicator(true);
                editEva.setEnabled(false);
                btnsubmit.setEnabled(false);
                txtEvaCount.setVisibility(View.GONE);
            }
        }
    }
}
