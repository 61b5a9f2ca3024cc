/*
 * Bottom pop-up sheet built from R.layout.ah_up_drawer: a SlidingDrawer with a content area, a
 * cancel button and a half-transparent backdrop. openDrawer makes this view visible and plays the
 * slide-up animation; when that animation starts, it opens the drawer and fades the backdrop in.
 * closeDrawer plays the close animation; its start fades the backdrop out and its end closes the
 * drawer. The drawer's close listener then notifies IUpDrawerListener and the outside close
 * listener and hides this whole view, so this view's visibility follows whether the sheet is
 * showing.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;

import com.norvino.xcbstudent.R;

/**
 * 上拉抽屉层
 * 
 */
public class AHUpDrawer extends LinearLayout implements View.OnClickListener {

	/**
	 * 点击整个布局时回调
	 */
	public interface LayoutClickListener {
		void onLayoutClick();
	}

	/**
	 * Called after a tap on the layout has already started closing; when null, the tap only
	 * closes.
	 */
	private LayoutClickListener mLayoutClick;
	protected Context context;
	protected SlidingDrawer drawer;
	protected View rootView;
	protected LinearLayout content;
	/**
	 * Backdrop found by half_tran_back; it fades with alphaOpen and alphaClose and is set GONE
	 * once the close animation ends.
	 */
	private View transHalf;
	private Button btnCancel;
	private OnDrawerCloseListener drawerCloseListener;
	private Animation upAnimation;
	private Animation closeAnimation;
	private Animation alphaOpen;
	private Animation alphaClose;
	private IUpDrawerListener mListener;

	public void setLayoutClick(LayoutClickListener mLayoutClick) {
		this.mLayoutClick = mLayoutClick;
	}

	public AHUpDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public AHUpDrawer(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * The views must be found before the listeners below use them; rootView is inflated without a
	 * parent and only then added as this layout's child.
	 */
	private void init() {
		rootView = View.inflate(this.context, R.layout.ah_up_drawer, null);
		transHalf = rootView.findViewById(R.id.half_tran_back);
		setBackgroundColor(Color.TRANSPARENT);
		drawer = (SlidingDrawer) rootView.findViewById(R.id.ah_drawer);
		content = (LinearLayout) rootView.findViewById(R.id.drawer_content);
		btnCancel = (Button) rootView.findViewById(R.id.drawer_cancel);
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AHUpDrawer.this.closeDrawer();

			}
		});

		addView(rootView);
		setGravity(Gravity.BOTTOM);
		// A tap on the layout itself starts the close animation first and then notifies
		// mLayoutClick.
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				closeDrawer();
				if (null != mLayoutClick)
					mLayoutClick.onLayoutClick();
			}

		});

		// 300 ms fades; setFillAfter(true) keeps the final alpha, 1 after opening and 0 after
		// closing, instead of snapping back.
		alphaOpen = new AlphaAnimation(0, 1);
		alphaOpen.setFillAfter(true);
		alphaOpen.setDuration(300);
		alphaClose = new AlphaAnimation(1, 0);
		alphaClose.setFillAfter(true);
		alphaClose.setDuration(300);

		upAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_updrawer);
		closeAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_updrawer_close);
		closeAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				transHalf.startAnimation(alphaClose);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// When the drawer is expanded, close() fires the close listener below, which hides
				// this view; that is why hiding waits until the animation ends.
				drawer.close();
				transHalf.setVisibility(View.GONE);
			}
		});

		upAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// The drawer is opened without its own animation as soon as the slide starts, so
				// the content is already expanded while upAnimation moves it, and the open
				// listener fires right away.
				drawer.open();
				transHalf.startAnimation(alphaOpen);
				transHalf.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		// Order on close: beginPvInDrawer, then the outside close listener, then this view becomes
		// GONE.
		drawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				if (null != mListener) {
					mListener.beginPvInDrawer();
				}

				if (null != drawerCloseListener) {
					drawerCloseListener.onDrawerClosed();
				}
				setVisibility(View.GONE);
			}
		});

		drawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				if (null != mListener) {
					mListener.endPvInDrawer();
				}

			}
		});
	}

	public void openDrawer() {
		setVisibility(View.VISIBLE);
		drawer.startAnimation(upAnimation);

	}

	/**
	 * Skips the slide and the backdrop fade, so half_tran_back keeps whatever visibility it last
	 * had.
	 */
	public void openDrawerNoAnim() {
		setVisibility(View.VISIBLE);
		drawer.open();
	}

	/**
	 * Goes by this view's visibility, not the drawer's state, so it stays true during the whole
	 * close animation.
	 */
	public boolean isOpenDrawer() {
		return getVisibility() == View.VISIBLE;
	}

	public SlidingDrawer getDrawer() {
		return drawer;
	}

	public void setCancelButtonEnable(boolean b) {
		if (!b) {
			btnCancel.setVisibility(View.GONE);
		} else {
			btnCancel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns at once; the drawer closes and the view hides only when closeAnimation ends.
	 */
	public void closeDrawer() {
		drawer.startAnimation(closeAnimation);
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener l) {
		drawerCloseListener = l;
	}

	public void addDrawerChildView(View view) {
		content.addView(view);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.drawer_cancel) {
			closeDrawer();
		}
	}

	public interface IUpDrawerListener {

		void endPvInDrawer();

		void beginPvInDrawer();
	}

	public void setOnDrawerListener(IUpDrawerListener pListener) {
		mListener = pListener;
	}

	/**
	 * Final, so a subclass cannot change the call that init makes; a caller that sets its own
	 * listener replaces the tap-to-close behaviour.
	 */
	@Override
	public final void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}

}
