/*
 * Binds the eight views of the online-pay screen to fields of BuyTimeOnlinePayActivity, and clears
 * them on unbind. The one-argument constructor searches from the window's decor view and hands off
 * to the two-argument constructor. unbind may run only once, and a second call throws.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;

public class BuyTimeOnlinePayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared.
   */
  private BuyTimeOnlinePayActivity target;

  public BuyTimeOnlinePayActivity_ViewBinding(BuyTimeOnlinePayActivity target) {
    // The decor view covers the whole window, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has another view type, and its message names the
   * quoted field.
   */
  public BuyTimeOnlinePayActivity_ViewBinding(BuyTimeOnlinePayActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_back_btn, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_common_title, "field 'mTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.txt_common_save_btn, "field 'mSaveBtn'", TextView.class);
    target.mOnlinePayOrderName = Utils.findRequiredViewAsType(source, R.id.online_pay_order_name, "field 'mOnlinePayOrderName'", TextView.class);
    target.mBuyAction = Utils.findRequiredViewAsType(source, R.id.online_buy_action, "field 'mBuyAction'", TextView.class);
    target.mOnlinePayDetailContent = Utils.findRequiredViewAsType(source, R.id.online_pay_detail_content, "field 'mOnlinePayDetailContent'", TextView.class);
    target.mOnlinePayMoney = Utils.findRequiredViewAsType(source, R.id.online_pay_money, "field 'mOnlinePayMoney'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_status, "field 'mErrorLayout'", AHErrorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the field is nulled, so its views can still be cleared.
    BuyTimeOnlinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the activity from holding views after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mSaveBtn = null;
    target.mOnlinePayOrderName = null;
    target.mBuyAction = null;
    target.mOnlinePayDetailContent = null;
    target.mOnlinePayMoney = null;
    target.mErrorLayout = null;
  }
}
