/*
 * Shows one teacher's profile and star rating together with that teacher's past evaluations, all
 * fetched in one GET request keyed by the teacherid argument. initView binds the views, sends the
 * request when the id is nonzero and then attaches the adapter to mList. The response callback
 * runs showData, which fills in the profile, loads mList and sorts the evaluations into total,
 * good, normal and bad lists by level. Tapping one of the four count labels copies that bucket
 * into mList and highlights the label. Tapping the phone label offers to call the number that
 * showData stored in tel.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.adapter.EvaluatedAdapter;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.TeacherEvaluatedsRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pub.devrel.easypermissions.EasyPermissions;

public class HistoryCommentFragment extends BaseFragment implements View.OnClickListener {


    private RemoteSelectableRoundedImageView imgTeacherHeader;
    private TextView txtTeacherName, txtTeacherAge, txtTeacherCanSub;
    private TextView txtTeacherCarNum, txtTeacherTel, txtTeacherTeaYear;
    private RatingBar mRatingBar;
    private ListView listView;
    private LinearLayout layoutStar;
    private EvaluatedAdapter adapter;
    private TextView txtCommentBad ,txtCommentGood ,txtCommentNormal,txtCommentTotal;
    /**
     * Filter buckets filled by showData: each evaluation goes into listTotal and into exactly one
     * of listBad, listNormal or listGood.
     */
    private ArrayList<EvaluatedBean> listBad;
    private ArrayList<EvaluatedBean> listTotal ;
    private ArrayList<EvaluatedBean> listGood;
    private ArrayList<EvaluatedBean> listNormal;
    /**
     * Rows currently shown. This list is handed to the adapter in initView, and showData and
     * showList overwrite its contents in place rather than assigning a new list.
     */
    private ArrayList<EvaluatedBean> mList;

    private int teacherid;

    /**
     * Phone number set by showData. It stays empty until data arrives, so until then the phone
     * label does nothing.
     */
    private String tel = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_base_evaluations, container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initView(View view) {
        imgTeacherHeader = (RemoteSelectableRoundedImageView) view.findViewById(R.id.img_teacher_header);
        txtTeacherName = (TextView) view.findViewById(R.id.txt_teacher_name);
        txtTeacherAge = (TextView) view.findViewById(R.id.txt_teacher_age);
        txtTeacherCanSub = (TextView) view.findViewById(R.id.txt_can_tea_sub);
        txtTeacherCarNum = (TextView) view.findViewById(R.id.txt_car_card);
        txtTeacherTeaYear = (TextView) view.findViewById(R.id.txt_teayear);
        txtTeacherTel = (TextView) view.findViewById(R.id.txt_teacher_tel);
        mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        listView = (ListView) view.findViewById(R.id.lv_history_comment);
        txtCommentBad = (TextView) view.findViewById(R.id.txt_comment_bad);
        txtCommentGood = (TextView) view.findViewById(R.id.txt_comment_good);
        txtCommentNormal = (TextView) view.findViewById(R.id.txt_comment_normal);
        txtCommentTotal = (TextView) view.findViewById(R.id.txt_comment_total);
        listBad = new ArrayList<>();
        listGood = new ArrayList<>();
        listNormal = new ArrayList<>() ;
        listTotal = new ArrayList<>();
        mList = new ArrayList<>();

        txtCommentTotal.setOnClickListener(this);
        txtCommentGood.setOnClickListener(this);
        txtCommentBad.setOnClickListener(this);
        txtCommentNormal.setOnClickListener(this);
        txtTeacherTel.setOnClickListener(this);
        // getArguments() must be non-null here. A missing key yields 0, which skips the request
        // and leaves every view with its layout defaults.
        teacherid = getArguments().getInt("teacherid");
        if (teacherid != 0)
            sendteacherbaseandevaluates();

        // The adapter is built after the request is sent. showData calls notifyDataSetChanged on
        // it, so the response callback must not arrive before this line has run.
        adapter = new EvaluatedAdapter(getActivity(), mList);
        listView.setAdapter(adapter);
    }

    /**
     * 请求网络
     */
    TeacherEvaluatedsRequest teacherEvaluatedsRequest = null;
    private void sendteacherbaseandevaluates() {

        // The request object and its listener are built once and reused on later calls; only the
        // parameters are rebuilt each time.
        if (teacherEvaluatedsRequest == null) {
            teacherEvaluatedsRequest = new TeacherEvaluatedsRequest(getActivity());
            teacherEvaluatedsRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

                @Override
                public void onDataChanged(ResultCodeBean resultcodebean) {
                    // The callback's argument is unused; showData reads the teacher and the
                    // evaluation list back from the request object.
                    showData();
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(getActivity(), errorMessage);
                }
            });
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();

        // The id is turned into a decimal string before encryption, e.g. 57 becomes "57". The user
        // id is taken from Storage as is, without passing through EncryptUtils here.
        String value = EncryptUtils.encrpty("" + teacherid);
        params.add(new BasicNameValuePair("teacherid", value));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // corpcode is appended to an empty string, so whatever Storage returns is sent as its text
        // form.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
        params.add(new BasicNameValuePair("pagename", "evaluatelog"));
        params.add(new BasicNameValuePair("fromappid", "student"));

        teacherEvaluatedsRequest.sendGETRequest(SystemParams.TEACHER_BASE_EVALUATED_LIST, params);
    }

    /**
     * 展示数据并且刷新
     */
    private void showData() {
        TeacherBean teacher = teacherEvaluatedsRequest.getTeacherinfo();
        // With no teacher in the response nothing on screen changes, including the evaluation list
        // and the counts.
        if (teacher != null) {
            if (!TextUtils.isEmpty(teacher.getHeadimageurl())) {
                imgTeacherHeader.setImageUrl(teacher.getHeadimageurl());
            } else {
                imgTeacherHeader.setImageResource(R.drawable.default_header);
            }
            txtTeacherAge.setText("年龄:"+teacher.getAge());
            txtTeacherTel.setText("电话:"+teacher.getPhone());
            tel = teacher.getPhone();
            txtTeacherName.setText("姓名:"+teacher.getTeachername());
            txtTeacherTeaYear.setText("教龄:"+teacher.getTeacheryear()+"年");
            // The literal text "null" is treated like an empty plate number. In both cases the
            // plate view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(teacher.getPlatenumber()) && !teacher.getPlatenumber().equals("null") ) {
                txtTeacherCarNum.setText("车牌:"+teacher.getPlatenumber());
            }
            txtTeacherCanSub.setText("(" + teacher.getExamcourse() + ")");
            mRatingBar.setStar(teacher.getLevel());

            // Clearing before adding makes a repeat response replace the shown rows rather than
            // extend them.
            mList.clear();
            mList.addAll(teacherEvaluatedsRequest.getEvaluatedlist());
            adapter.notifyDataSetChanged();
            EvaluatedBean evaluatedBean;
            // Levels below 3 count as bad, below 4 as normal, and the rest as good. For example,
            // levels 2, 3 and 5 land in bad, normal and good, and listTotal gets all three.
            for(int i = 0 ;i<mList.size() ;i++){
                evaluatedBean = mList.get(i);
                listTotal.add(evaluatedBean);
                if(evaluatedBean.getLevle() < 3){
                    listBad.add(evaluatedBean);
                }else if(evaluatedBean.getLevle() < 4) {
                    listNormal.add(evaluatedBean);
                }else{
                    listGood.add(evaluatedBean);
                }
            }

            // Each label shows its bucket's size; e.g. 5 evaluations split into 3 good, 1 normal
            // and 1 bad show 全部(5), 好评(3), 中评(1) and 差评(1).
            txtCommentTotal.setText("全部(" + listTotal.size() + ")");
            txtCommentGood.setText("好评(" + listGood.size() + ")");
            txtCommentNormal.setText("中评(" + listNormal.size() + ")");
            txtCommentBad.setText("差评(" + listBad.size() + ")");
        }
    }


    @Override
    public void onClick(View v) {
        // The four count labels act as tabs: the tapped one turns hatgreen, the other three turn
        // text_gray, and its bucket replaces the shown rows.
        switch (v.getId()) {
            case R.id.txt_comment_total:

                showList(listTotal);
                txtCommentTotal.setTextColor(getResources().getColor(R.color.hatgreen));
                txtCommentGood.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentNormal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentBad.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case R.id.txt_comment_good:
                txtCommentTotal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentGood.setTextColor(getResources().getColor(R.color.hatgreen));
                txtCommentNormal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentBad.setTextColor(getResources().getColor(R.color.text_gray));
                showList(listGood);
                break;
            case R.id.txt_comment_bad:
                txtCommentTotal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentGood.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentNormal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentBad.setTextColor(getResources().getColor(R.color.hatgreen));
                showList(listBad);
                break;
            case R.id.txt_comment_normal:
                txtCommentTotal.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentGood.setTextColor(getResources().getColor(R.color.text_gray));
                txtCommentNormal.setTextColor(getResources().getColor(R.color.hatgreen));
                txtCommentBad.setTextColor(getResources().getColor(R.color.text_gray));
                showList(listNormal);
                break;
            case R.id.txt_teacher_tel:
                // tel is empty until showData runs, so a tap before that, or a teacher with an
                // empty phone, opens no dialog.
                if(!TextUtils.isEmpty(tel)){
                    createDialogTel();
                }
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick call or
     * cancel. ACTION_CALL dials at once and needs the CALL_PHONE permission; without it the
     * dialer opens with the number.
     */
    private void createDialogTel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(tel);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //打电话
                        Intent intent = new Intent(EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        startActivity(intent);
                    }
                });

        // The empty handler means cancel does nothing beyond the dialog's own dismissal on button
        // press.
        builder.setNegativeButton(
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void showList(ArrayList<EvaluatedBean> list){
        // A null list is ignored, and an empty bucket empties the list view. Rows are copied into
        // mList, so clearing mList later never empties the bucket that was passed in.
        if(list != null && mList != null){
            mList.clear();
            mList.addAll(list);
            adapter.notifyDataSetChanged();

        }
    }

}
