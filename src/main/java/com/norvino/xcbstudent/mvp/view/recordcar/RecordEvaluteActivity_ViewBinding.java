/*
 * ButterKnife binding for RecordEvaluteActivity: the constructor looks up the back button, title,
 * refresh layout, pinned-section list and error layout in the given view, or in the window's decor
 * view when none is given. unbind clears those fields again.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;

public class RecordEvaluteActivity_ViewBinding implements Unbinder {
  private RecordEvaluteActivity target;

  public RecordEvaluteActivity_ViewBinding(RecordEvaluteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordEvaluteActivity_ViewBinding(RecordEvaluteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views before the activity binds.
    target.mImgBackBtn = Utils.findRequiredViewAsType(source, R.id.common_layout_img_back, "field 'mImgBackBtn'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.common_layout_title, "field 'mTitleView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.record_should_evaluate_list_container, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.should_evaluate_listview, "field 'mListView'", PinnedSectionListView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.record_evaluate_error_status, "field 'mErrorLayout'", AHErrorLayout.class);
  }

  @Override
  public void unbind() {
    RecordEvaluteActivity target = this.target;
    // A second unbind throws because the first clears the target reference; the fields are then
    // nulled so the activity no longer holds the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackBtn = null;
    target.mTitleView = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mErrorLayout = null;
  }
}
