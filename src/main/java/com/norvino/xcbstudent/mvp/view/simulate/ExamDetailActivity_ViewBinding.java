/*
 * Binds the exam detail screen's views into fields of an ExamDetailActivity and clears them again.
 * The constructor looks up each view by id in the source view and assigns it to the target. unbind
 * nulls the same fields. It can run only once per binding, because the target reference is dropped
 * on the first call.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.download.FreshDownloadView;
import com.norvino.xcbstudent.common.view.effectview.SuperViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ExamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared.
   */
  private ExamDetailActivity target;

  public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExamDetailActivity_ViewBinding(ExamDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null, with the quoted field name in the message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.readerViewPager, "field 'readerViewPager'", SuperViewPager.class);
    target.mProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'mProgressBarLayout'", RelativeLayout.class);
    target.freshDownloadView = Utils.findRequiredViewAsType(source, R.id.pitt, "field 'freshDownloadView'", FreshDownloadView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'mBackBtn'", ImageView.class);
    target.mCommitTest = Utils.findRequiredViewAsType(source, R.id.commit_test, "field 'mCommitTest'", FloatingActionButton.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.test_time, "field 'mTxtTime'", TextView.class);
    target.mPassCountView = Utils.findRequiredViewAsType(source, R.id.txt_ok_num, "field 'mPassCountView'", TextView.class);
    target.mErrorCountView = Utils.findRequiredViewAsType(source, R.id.txt_error_num, "field 'mErrorCountView'", TextView.class);
    target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.progress_index_count, "field 'mProgressCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamDetailActivity target = this.target;
    // A second unbind call fails here rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mLayout = null;
    target.dragView = null;
    target.recyclerView = null;
    target.shadowView = null;
    target.readerViewPager = null;
    target.mProgressBarLayout = null;
    target.freshDownloadView = null;
    target.mBackBtn = null;
    target.mCommitTest = null;
    target.mTxtTime = null;
    target.mPassCountView = null;
    target.mErrorCountView = null;
    target.mProgressCount = null;
  }
}
