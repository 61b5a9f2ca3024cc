/*
 * Finds MyErrorTestActivity's switch, its two layouts, the count text and the back image by
 * resource id and stores them in its @BindView fields, searching the decor view when only the
 * activity is given. Each lookup throws, naming the field, when the id is missing or the view type
 * differs. unbind nulls the fields and throws IllegalStateException if it is called a second time.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.SwitchButton;

public class MyErrorTestActivity_ViewBinding implements Unbinder {
  private MyErrorTestActivity target;

  public MyErrorTestActivity_ViewBinding(MyErrorTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyErrorTestActivity_ViewBinding(MyErrorTestActivity target, View source) {
    this.target = target;

    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    target.layoutNoError = Utils.findRequiredViewAsType(source, R.id.layout_no_error, "field 'layoutNoError'", RelativeLayout.class);
    target.layoutErrorTest = Utils.findRequiredViewAsType(source, R.id.layout_error_test, "field 'layoutErrorTest'", RelativeLayout.class);
    target.errorNum = Utils.findRequiredViewAsType(source, R.id.txt_error_num, "field 'errorNum'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyErrorTestActivity target = this.target;
    // The target is cleared first, so this check catches every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.layoutNoError = null;
    target.layoutErrorTest = null;
    target.errorNum = null;
    target.imgBack = null;
  }
}
