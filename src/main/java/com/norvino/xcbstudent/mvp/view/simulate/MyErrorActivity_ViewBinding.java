/*
 * Looks up each view that MyErrorActivity marks with @BindView by its resource id and assigns it
 * to the matching field; ButterKnife.bind(activity) builds it with the window's decor view as the
 * search root. Each lookup throws an exception naming the field if the id is absent from the
 * layout or the view has another type, so layout and field types must stay in step. unbind clears
 * the target and every bound field, and a second call throws IllegalStateException.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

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

public class MyErrorActivity_ViewBinding implements Unbinder {
  private MyErrorActivity target;

  public MyErrorActivity_ViewBinding(MyErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyErrorActivity_ViewBinding(MyErrorActivity target, View source) {
    this.target = target;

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
    MyErrorActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before the fields, so the
    // check trips on any later call.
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
