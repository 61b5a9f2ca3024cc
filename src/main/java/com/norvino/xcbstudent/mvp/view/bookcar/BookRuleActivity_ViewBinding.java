/*
 * Binds two required views of a BookRuleActivity to its fields and clears them on unbind. The
 * one-argument constructor searches the activity's whole decor view, so the layout must already be
 * set. A required view that is missing makes the lookup throw. unbind may run only once.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;

public class BookRuleActivity_ViewBinding implements Unbinder {
  private BookRuleActivity target;

  public BookRuleActivity_ViewBinding(BookRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookRuleActivity_ViewBinding(BookRuleActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.img_back_btn, "field 'mBackBtn'", ImageView.class);
    target.mBookRuleContainer = Utils.findRequiredViewAsType(source, R.id.book_rule_content_container, "field 'mBookRuleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookRuleActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mBookRuleContainer = null;
  }
}
