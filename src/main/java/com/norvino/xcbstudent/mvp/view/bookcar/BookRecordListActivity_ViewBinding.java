/*
 * Links BookRecordListActivity's banner field to the view with id record_car_ads_layout. It fails
 * at once if that view is missing or has the wrong type. The one-argument constructor searches the
 * activity's whole window. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;

public class BookRecordListActivity_ViewBinding implements Unbinder {
  private BookRecordListActivity target;

  public BookRecordListActivity_ViewBinding(BookRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookRecordListActivity_ViewBinding(BookRecordListActivity target, View source) {
    this.target = target;

    target.mAdsCommView = Utils.findRequiredViewAsType(source, R.id.record_car_ads_layout, "field 'mAdsCommView'", AdsCommView.class);
  }

  @Override
  public void unbind() {
    BookRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsCommView = null;
  }
}
