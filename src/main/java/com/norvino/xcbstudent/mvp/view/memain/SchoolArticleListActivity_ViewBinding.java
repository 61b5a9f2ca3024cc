/*
 * Connects the four view fields of SchoolArticleListActivity to views looked up by id, then clears
 * them again on unbind. Each lookup is required, so a missing or wrongly typed view fails at bind
 * time.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;

public class SchoolArticleListActivity_ViewBinding implements Unbinder {
  private SchoolArticleListActivity target;

  public SchoolArticleListActivity_ViewBinding(SchoolArticleListActivity target) {
    // With no view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolArticleListActivity_ViewBinding(SchoolArticleListActivity target, View source) {
    this.target = target;

    // Throws, naming the field in the message, when the id is absent or the view is of another
    // type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mErrorLayout'", AHErrorLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolArticleListActivity target = this.target;
    // Unbinding works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mErrorLayout = null;
    target.mBackBtn = null;
  }
}
