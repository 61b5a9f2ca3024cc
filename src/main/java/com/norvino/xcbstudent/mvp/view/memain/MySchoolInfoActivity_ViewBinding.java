/*
 * ButterKnife binder that copies each @BindView target of MySchoolInfoActivity from a root view
 * into the activity's fields and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is absent or the view has another type,
 * naming the field in its message. unbind nulls every bound field; a second call throws, because
 * target is cleared on the first.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;

public class MySchoolInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it both to reach the fields and as the already-unbound
     * flag.
     */
    private MySchoolInfoActivity target;

    public MySchoolInfoActivity_ViewBinding(MySchoolInfoActivity target) {
        // Searching from the decor view covers the whole window, so this constructor needs the
        // content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public MySchoolInfoActivity_ViewBinding(MySchoolInfoActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in error messages; ids and types must match those
        // declared with @BindView in the activity.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mBackBtn'", ImageView.class);
        target.mFocusListView = Utils.findRequiredViewAsType(source, R.id.school_pic_list, "field 'mFocusListView'", FocusPicListView.class);
        target.mIntroductionView = Utils.findRequiredViewAsType(source, R.id.school_introduction, "field 'mIntroductionView'", TextView.class);
        target.mIntroductionContainer = Utils.findRequiredViewAsType(source, R.id.school_introduction_container, "field 'mIntroductionContainer'", RelativeLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", AHErrorLayout.class);
        target.callContainer = Utils.findRequiredViewAsType(source, R.id.school_call_container, "field 'callContainer'", RelativeLayout.class);
        target.locationContainer = Utils.findRequiredViewAsType(source, R.id.school_location_container, "field 'locationContainer'", RelativeLayout.class);
        target.carContainer = Utils.findRequiredViewAsType(source, R.id.school_car_container, "field 'carContainer'", RelativeLayout.class);
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.school_message_container, "field 'messageContainer'", RelativeLayout.class);
        target.foodContainer = Utils.findRequiredViewAsType(source, R.id.school_food_container, "field 'foodContainer'", RelativeLayout.class);
        target.tousuContainer = Utils.findRequiredViewAsType(source, R.id.school_tousu_container, "field 'tousuContainer'", RelativeLayout.class);
        target.yuekaoContainer = Utils.findRequiredViewAsType(source, R.id.school_yuekao_container, "field 'yuekaoContainer'", RelativeLayout.class);
        target.redbagContainer = Utils.findRequiredViewAsType(source, R.id.school_redbag_container, "field 'redbagContainer'", RelativeLayout.class);
        target.chengjicontainer = Utils.findRequiredViewAsType(source, R.id.school_chengji_container, "field 'chengjicontainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MySchoolInfoActivity target = this.target;
        // Fails fast on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder no longer holds the activity.
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mBackBtn = null;
        target.mFocusListView = null;
        target.mIntroductionView = null;
        target.mIntroductionContainer = null;
        target.mErrorLayout = null;
        target.callContainer = null;
        target.locationContainer = null;
        target.carContainer = null;
        target.messageContainer = null;
        target.foodContainer = null;
        target.tousuContainer = null;
        target.yuekaoContainer = null;
        target.redbagContainer = null;
        target.chengjicontainer = null;
    }
}
