/*
 * ButterKnife binding for PracticeRemindActivity: the constructor fills the activity's close
 * button and two action buttons from the given view, using the window's decor view when none is
 * given, and unbind clears them again.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;

public class PracticeRemindActivity_ViewBinding implements Unbinder {
  private PracticeRemindActivity target;

  public PracticeRemindActivity_ViewBinding(PracticeRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeRemindActivity_ViewBinding(PracticeRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mcloseBtn = Utils.findRequiredViewAsType(source, R.id.close_for_page, "field 'mcloseBtn'", ImageView.class);
    target.mShowWaitingData = Utils.findRequiredViewAsType(source, R.id.show_waiting_for_pratice, "field 'mShowWaitingData'", Button.class);
    target.mShowSettingPage = Utils.findRequiredViewAsType(source, R.id.show_setting, "field 'mShowSettingPage'", Button.class);
  }

  @Override
  public void unbind() {
    PracticeRemindActivity target = this.target;
    // unbind works only once; a second call throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcloseBtn = null;
    target.mShowWaitingData = null;
    target.mShowSettingPage = null;
  }
}
