/*
 * Binds ScoreActivity's @BindView fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root, and each lookup fails if the id is missing or the view has another
 * type, naming the field in the message. unbind works once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;

public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private ScoreActivity target;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout change to a view's class fails
    // here rather than later in the activity.
    target.imgScoreBack = Utils.findRequiredViewAsType(source, R.id.img_score_back, "field 'imgScoreBack'", ImageView.class);
    target.imgScoreHeader = Utils.findRequiredViewAsType(source, R.id.img_score_header, "field 'imgScoreHeader'", ImageView.class);
    target.txtScoreResult = Utils.findRequiredViewAsType(source, R.id.txt_score_result, "field 'txtScoreResult'", TextView.class);
    target.txtScoreUsername = Utils.findRequiredViewAsType(source, R.id.txt_score_username, "field 'txtScoreUsername'", TextView.class);
    target.txtRealScore = Utils.findRequiredViewAsType(source, R.id.txt_real_score, "field 'txtRealScore'", TextView.class);
    target.txtScoreTimeLong = Utils.findRequiredViewAsType(source, R.id.txt_score_time_long, "field 'txtScoreTimeLong'", TextView.class);
    target.txtScoreExamtype = Utils.findRequiredViewAsType(source, R.id.txt_score_examtype, "field 'txtScoreExamtype'", TextView.class);
    target.txtScoreSchool = Utils.findRequiredViewAsType(source, R.id.txt_score_school, "field 'txtScoreSchool'", TextView.class);
    target.carouselImagePager = Utils.findRequiredViewAsType(source, R.id.ads_carouse_layout, "field 'carouselImagePager'", AdsCommView.class);
    target.layoutWatchWrong = Utils.findRequiredViewAsType(source, R.id.layout_watch_wrong, "field 'layoutWatchWrong'", LinearLayout.class);
    target.layoutRefreshTest = Utils.findRequiredViewAsType(source, R.id.layout_refresh_test, "field 'layoutRefreshTest'", LinearLayout.class);
    target.txtScoreTip = Utils.findRequiredViewAsType(source, R.id.txt_score_tip, "field 'txtScoreTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references; each field must be listed
    // here as well as in the constructor.
    target.imgScoreBack = null;
    target.imgScoreHeader = null;
    target.txtScoreResult = null;
    target.txtScoreUsername = null;
    target.txtRealScore = null;
    target.txtScoreTimeLong = null;
    target.txtScoreExamtype = null;
    target.txtScoreSchool = null;
    target.carouselImagePager = null;
    target.layoutWatchWrong = null;
    target.layoutRefreshTest = null;
    target.txtScoreTip = null;
  }
}
