/*
 * Binds the fifteen views of the buy-time confirm screen to fields of BuyTimeConfirmActivity, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and hands off to the two-argument constructor, which looks up each id and casts it
 * to the field's type. unbind may run only once: it nulls every bound field and marks the binding
 * as cleared, so a second call throws.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;

public class BuyTimeConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared.
   */
  private BuyTimeConfirmActivity target;

  /**
   * Searching from the decor view covers the whole window, so the content layout must already be
   * set when this runs.
   */
  public BuyTimeConfirmActivity_ViewBinding(BuyTimeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another view type, and
   * its error message uses the quoted field description.
   */
  public BuyTimeConfirmActivity_ViewBinding(BuyTimeConfirmActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_back_btn, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_common_title, "field 'mTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.txt_common_save_btn, "field 'mSaveBtn'", TextView.class);
    target.mTxtStudentName = Utils.findRequiredViewAsType(source, R.id.confirm_student_name, "field 'mTxtStudentName'", TextView.class);
    target.mGradeName = Utils.findRequiredViewAsType(source, R.id.confirm_grade_name, "field 'mGradeName'", TextView.class);
    target.mStatusContent = Utils.findRequiredViewAsType(source, R.id.confirm_status_content, "field 'mStatusContent'", TextView.class);
    target.mStudyTime = Utils.findRequiredViewAsType(source, R.id.confirm_study_time, "field 'mStudyTime'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.confirm_school_name, "field 'mSchoolName'", TextView.class);
    target.mGradeType = Utils.findRequiredViewAsType(source, R.id.confirm_study_grade_type, "field 'mGradeType'", TextView.class);
    target.mGradeTypeContent = Utils.findRequiredViewAsType(source, R.id.confirm_study_grade_type_content, "field 'mGradeTypeContent'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price_label, "field 'mOrderPrice'", TextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_total, "field 'mOrderTotal'", TextView.class);
    target.mMoneyTotal = Utils.findRequiredViewAsType(source, R.id.confirm_money_total, "field 'mMoneyTotal'", TextView.class);
    target.mBuybtn = Utils.findRequiredViewAsType(source, R.id.confrim_buy_action, "field 'mBuybtn'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_status, "field 'mErrorLayout'", AHErrorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared below.
    BuyTimeConfirmActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the activity from holding views after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mSaveBtn = null;
    target.mTxtStudentName = null;
    target.mGradeName = null;
    target.mStatusContent = null;
    target.mStudyTime = null;
    target.mSchoolName = null;
    target.mGradeType = null;
    target.mGradeTypeContent = null;
    target.mOrderPrice = null;
    target.mOrderTotal = null;
    target.mMoneyTotal = null;
    target.mBuybtn = null;
    target.mErrorLayout = null;
  }
}
