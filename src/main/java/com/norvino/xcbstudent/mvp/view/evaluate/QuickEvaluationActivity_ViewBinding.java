/*
 * Holds the view binding that ButterKnife.bind(this) applies to QuickEvaluationActivity. The
 * constructor assigns each view field by resource id, and unbind clears them again. Each lookup
 * checks both that the view exists and that it has the expected class. The quoted field
 * description appears in the error raised when either check fails.
 */
package com.norvino.xcbstudent.mvp.view.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;

public class QuickEvaluationActivity_ViewBinding implements Unbinder {
  private QuickEvaluationActivity target;

  public QuickEvaluationActivity_ViewBinding(QuickEvaluationActivity target) {
    // The decor view is the root of the whole window, so the lookups search everything placed by
    // setContentView. This constructor must therefore run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuickEvaluationActivity_ViewBinding(QuickEvaluationActivity target, View source) {
    this.target = target;

    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_for_page, "field 'mCloseBtn'", ImageView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_tea_name, "field 'mTeacherName'", TextView.class);
    target.mTeacherImage = Utils.findRequiredViewAsType(source, R.id.img_tea_header, "field 'mTeacherImage'", RemoteSelectableRoundedImageView.class);
    target.mBookDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mBookDate'", TextView.class);
    target.mTxtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'mTxtWeek'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'mOrderTime'", TextView.class);
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'mRatingBar1'", RatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'mRatingBar2'", RatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'mRatingBar3'", RatingBar.class);
    target.mEditEva = Utils.findRequiredViewAsType(source, R.id.edit_eva, "field 'mEditEva'", EditText.class);
    target.mEvaCount = Utils.findRequiredViewAsType(source, R.id.txt_eva_count, "field 'mEvaCount'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    QuickEvaluationActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views, so any use of these fields after unbind sees null.
    target.mCloseBtn = null;
    target.mTeacherName = null;
    target.mTeacherImage = null;
    target.mBookDate = null;
    target.mTxtWeek = null;
    target.mOrderTime = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mEditEva = null;
    target.mEvaCount = null;
    target.mBtnSubmit = null;
  }
}
