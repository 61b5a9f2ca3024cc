/*
 * Binds the views of the wrong-question viewing screen onto WatchWrongTestActivity fields and
 * releases them again, through Butter Knife's Unbinder contract. The constructor looks up each
 * required view by id in a source view and assigns it to the matching activity field. unbind()
 * nulls those same fields so the views can be released. A binding can be unbound once: it keeps
 * the target until then.
 */
package com.norvino.xcbstudent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.effectview.SuperViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class WatchWrongTestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the binding as cleared.
   */
  private WatchWrongTestActivity target;

  public WatchWrongTestActivity_ViewBinding(WatchWrongTestActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public WatchWrongTestActivity_ViewBinding(WatchWrongTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class;
    // the quoted field name is used in its error message if the view is missing.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'imgBack'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'shadowView'", ImageView.class);
    target.readerViewPager = Utils.findRequiredViewAsType(source, R.id.readerViewPager, "field 'readerViewPager'", SuperViewPager.class);
    target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.progress_index_count, "field 'mProgressCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchWrongTestActivity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mLayout = null;
    target.dragView = null;
    target.recyclerView = null;
    target.shadowView = null;
    target.readerViewPager = null;
    target.mProgressCount = null;
  }
}
