/*
 * Looks up the four views WaitEvaluteActivity needs and assigns them to its fields. unbind clears
 * them again.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListViewWithFooter;

/**
 * 待评价列表页面的视图绑定类
 */
public class WaitEvaluteActivity_ViewBinding implements Unbinder {
	
  /**
   * Held only until unbind; null means the bindings are already cleared.
   */
  private WaitEvaluteActivity target;

  public WaitEvaluteActivity_ViewBinding(WaitEvaluteActivity target) {
    // Searches the whole window via the decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitEvaluteActivity_ViewBinding(WaitEvaluteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // type, rather than leaving the field null.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackBtn'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wait_evalute_list_container, "field 'mRefreshLayout'", RefreshLayout.class);
    target.pinnedListView = Utils.findRequiredViewAsType(source, R.id.wait_evalute_pinned_list, "field 'pinnedListView'", PinnedSectionListViewWithFooter.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.wait_evalute_error_status, "field 'mErrorLayout'", AHErrorLayout.class);
  }

  @Override
  public void unbind() {
    WaitEvaluteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null; 
    target.mRefreshLayout = null;
    target.pinnedListView = null;
    target.mErrorLayout = null;
  }
}
