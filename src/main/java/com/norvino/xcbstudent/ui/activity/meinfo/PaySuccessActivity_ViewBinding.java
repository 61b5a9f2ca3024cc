/*
 * Connects PaySuccessActivity's mBtnClose field to the button_close view and clears it in unbind.
 * The single-argument constructor searches from the window's decor view.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Throws if button_close is missing or is not a TextView.
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mBtnClose'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
  }
}
