/*
 * Response of bookcarMainInfo. It holds teacher and booking-condition objects, the dates open for
 * booking and an embedded slot list for the requested date, on top of the ResultCodeBean fields.
 * The constants name the result codes this response is compared against.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 预约界面底部显示数据的Bean类
 *
 */
public class BookCarBaseInfoBean extends ResultCodeBean {
    private TeacherInfoForBook teacherInfoForBook;
    private ConditionForBook conditionForBook;
    /**
     * Dates are kept as plain strings in whatever form the server sends; the field is null until
     * set.
     */
    private ArrayList<String> canbookdate;
    /**
     * Same type that bookIntervalTimeList returns on its own, so a date's slots can arrive by
     * either call.
     */
    private BookIntervalListForDateBean intervalListForDateBean; // 时间段列表数据

    /**
     * The codes are not contiguous (0 to 6, then 161, 162 and 199), so a success test compares
     * with SUCCESS exactly rather than checking a range.
     */
    public final static int SUCCESS = 0; // 成功
    public final static int SYSTEM_ERROR = 1; // 系统错误
    public final static int FORMAT_ERROR = 2; // 格式错误
    public final static int UNSELECT_ERROR = 3;  // 尚未选择教练|补录教练
    public final static int AUDIT_TEACHER_STATUS_ERROR = 4; // 教练审核未通过
    public final static int PASS_GRADE_ONE_ERROR = 5; // 科目一成绩未合格
    public final static int INIT_NO_COACH_ERROR = 6; // 学员未选择教练
    public final static int STUDENT_CONFIRMING_ERROR = 161;

    public final static int STUDENT_INFO_CHANGED = 162;  // 学员还没通过公司审核，上次修改的内容需要再一次审核
    public final static int NOT_STUDENT_ERROR = 199; // 用户不是学员身份

    public TeacherInfoForBook getTeacherInfoForBook() {
        return teacherInfoForBook;
    }

    public void setTeacherInfoForBook(TeacherInfoForBook teacherInfoForBook) {
        this.teacherInfoForBook = teacherInfoForBook;
    }

    public ConditionForBook getConditionForBook() {
        return conditionForBook;
    }

    public void setConditionForBook(ConditionForBook conditionForBook) {
        this.conditionForBook = conditionForBook;
    }

    public ArrayList<String> getCanbookdate() {
        return canbookdate;
    }

    public void setCanbookdate(ArrayList<String> canbookdate) {
        this.canbookdate = canbookdate;
    }

    public BookIntervalListForDateBean getIntervalListForDateBean() {
        return intervalListForDateBean;
    }

    public void setIntervalListForDateBean(BookIntervalListForDateBean intervalListForDateBean) {
        this.intervalListForDateBean = intervalListForDateBean;
    }
}
