/*
 * Connects OrderListActivity's four view fields to the views with matching IDs and clears them
 * again in unbind. The constructor that takes only the activity searches from its window's decor
 * view.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type, and the
    // error names the field.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_back_btn, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_common_title, "field 'mTitle'", TextView.class);
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'mOrderList'", HEListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mOrderList = null;
    target.mRefreshLayout = null;
  }
}
