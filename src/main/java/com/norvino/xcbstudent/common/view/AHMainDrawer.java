/*
 * An abstract full-screen panel that adds itself to the window manager as an attached dialog
 * window. It hosts a main sliding drawer and two child drawers, and subclasses supply the content
 * views for all of them. openDrawer attaches the panel and starts the open animation, which opens
 * the drawer and fades in a translucent backdrop. closeDrawer runs the close animation; when it
 * ends, the drawer closes and the drawer-closed callback removes the panel from the window.
 * drawerRunningFlag is shared by these paths so that a close request is ignored while a transition
 * is running.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

/**
 * 主抽屉和副抽屉的控制界面
 */
public abstract class AHMainDrawer extends LinearLayout implements View.OnClickListener{

	protected Context context;
	private WindowManager wManager;
	private WindowManager.LayoutParams wmParams;
	private View view;
	private MySlidingDrawer mainDrawer;
	private AHChildDrawer subDrawer;            // 副抽屉
	private AHChildDrawer thirdDrawer;          // 第三个抽屉
	protected LinearLayout mainContainer;
	private View viewhandle, viewcontent;
	protected TextView btnCancel;
	protected TextView btnFinish;
	private View titleContainer;
	private TextView titleTv;
	private View mainView;                      // 主界面
	private View subView;                       // 副界面
	private View thirdView;                     // 第三抽屉界面
	private View topOperationLayout;            // 保存取消布局
	private View transHalf;
	private Animation openAnimation;
	private Animation closeAnimation;
	private IMainDrawerListener mListener;
	/**
	 * Set to true when an open or close starts, and set back to false in the drawer-opened and
	 * drawer-closed callbacks; while it is true, closeDrawer and the back key do nothing.
	 */
	private boolean drawerRunningFlag = false;
	protected boolean isAutoCloseSubDrawer = true;  // 主抽屉关闭时,是否随之关闭副抽屉
	/**
	 * openDrawer resets this to false; while it is true, the opened and closed callbacks skip
	 * notifying mListener.
	 */
	protected boolean isJump = false;
	
	public AHMainDrawer(Context context) {
		super(context);
		this.context = context;
		// init must run before skinchange, because skinchange colours views that init looks up,
		// including the main view that init adds.
		init();
		skinchange();
	}

	public AHMainDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
		skinchange();
	}
	
	/**
	 * Runs from the superclass constructor and calls the subclass hooks (titles, getMainView,
	 * getSubView, getThirdView), so subclass fields set in their own constructors or field
	 * initializers are not yet assigned when these hooks run.
	 */
	public void init(){
		wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wmParams = new WindowManager.LayoutParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		wmParams.format = 1;
		wmParams.x = 0;
		wmParams.y = 0;
		wmParams.width = LayoutParams.MATCH_PARENT;
		wmParams.height = LayoutParams.MATCH_PARENT;
		view = View.inflate(context, R.layout.ah_drawer, null);
		mainDrawer = (MySlidingDrawer) view.findViewById(R.id.ah_drawer);
		subDrawer = (AHChildDrawer) view.findViewById(R.id.sub_drawer);
		
		topOperationLayout = view.findViewById(R.id.drawer_operation_layout);
		transHalf = view.findViewById(R.id.half_tran_back);
		openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_main_drawer_out);
		closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_main_drawer_dismiss);
		// The close button of either child drawer closes the whole main drawer, not only that
		// child.
		subDrawer.setOnClickCloseListener(new AHChildDrawer.onClickCloseListener() {

			@Override
			public void onCloseDrawer() {
				closeDrawer();
			}
		});

		thirdDrawer = (AHChildDrawer) view.findViewById(R.id.third_drawer);
		thirdDrawer.setOnClickCloseListener(new AHChildDrawer.onClickCloseListener() {
			@Override
			public void onCloseDrawer() {
				closeDrawer();
			}
		});

		// A null title leaves the child drawer's default title from the layout.
		if (getSubTitleName() != null) {
			subDrawer.setTitleText(getSubTitleName());
		}
		
		if (getThirdTitleName() != null) {
			thirdDrawer.setTitleText(getThirdTitleName());
		}
		
		mainContainer = (LinearLayout) view.findViewById(R.id.drawer_content);
		viewhandle = view.findViewById(R.id.handle);
		viewcontent = view.findViewById(R.id.content);
		mainDrawer.setView(viewhandle, viewcontent);
		titleContainer = view.findViewById(R.id.drawer_title_container);
		btnCancel = (TextView) view.findViewById(R.id.tv_back);
		btnFinish = (TextView) view.findViewById(R.id.tv_close);
		titleTv = (TextView) view.findViewById(R.id.tv_title);
		if(getTitleName() != null){
			titleTv.setText(getTitleName());
		}
		
		// The subclass's finish hook runs before the close animation starts.
		btnFinish.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickFinish();
				closeDrawer();
			}
			
		});
		
		// This empty listener makes the drawer consume its own taps, so they are not passed on as
		// background taps to this view's onClick, which would close the panel.
		mainDrawer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		// The sliding drawer opens as soon as the open animation starts, and the backdrop fades
		// from 0 to 1 over 300 ms and stays visible (fillAfter); onOpenFinishedCall runs only when
		// the animation ends.
		openAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mainDrawer.open();
				AlphaAnimation alpha = new AlphaAnimation(0, 1);
				alpha.setFillAfter(true);
				alpha.setDuration(300);
				transHalf.startAnimation(alpha);
				transHalf.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				onOpenFinishedCall();
			}
		});
		
		// Closing is the reverse: the backdrop fades from 1 to 0 at the start, and the drawer
		// itself closes only when the animation ends, which fires the closed listener below.
		closeAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				AlphaAnimation alpha = new AlphaAnimation(1, 0);
				alpha.setDuration(300);
				alpha.setFillAfter(true);
				transHalf.startAnimation(alpha);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mainDrawer.close();
				transHalf.setVisibility(View.GONE);
			}
		});
		
		// Clears the running flag so the panel can be opened and closed again, closes the child
		// drawers when isAutoCloseSubDrawer is set, and detaches from the window only while still
		// attached.
		mainDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			
			@Override
			public void onDrawerClosed() {
				if (mListener != null && !isJump) {
					mListener.beginPvInDrawer();
				}
				drawerRunningFlag = false;
				System.out.println("drawer close");
				if (isAutoCloseSubDrawer) {
					closeSubDrawer();
					closeThirdDrawer();
				}
				if(getParent() != null){
					wManager.removeView(AHMainDrawer.this);
				}
				transHalf.setVisibility(View.GONE);
			}
		});
		
		
		
		// Clearing the flag here is what lets closeDrawer and the back key work again after an
		// open.
		mainDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			
			@Override
			public void onDrawerOpened() {
				if (mListener != null && !isJump) {
					mListener.endPvInDrawer();
				}
				System.out.println("open");
				drawerRunningFlag = false;
			}
		});
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onClickCancel();
			}
		});
		
		addView(view);
		// Caches the subclass views; the findXViewById helpers fall back to the getters while
		// these are still null.
		mainView = getMainView();
		subView = getSubView();
		thirdView = getThirdView();
		// getMainView must return a non-null view, because it is added here and skinchange sets
		// its background.
		mainContainer.addView(mainView);
		if (subView != null) {
			subDrawer.addDrawerChildView(subView);
		}
		if (thirdView != null) {
			thirdDrawer.addDrawerChildView(thirdView);
		}

		// View lookups and the focus request are delayed 200 ms so they run after construction;
		// focus lets onKeyDown receive the back key. new Handler() uses the constructing thread's
		// Looper, so the panel must be built on a thread that has one, such as the UI thread.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				findMainViews();
				findSubViews();
				setFocusable(true);
				setFocusableInTouchMode(true);
				requestFocus();
			}
		}, 200);
		
		setListeners();
		// Taps on this view outside the drawer go to onClick below.
		setOnClickListener(this);
	}
	
	protected void setListeners(){
		
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	/**
	 * 定义监听
	 */
	public interface IMainDrawerListener{
		public void beginPvInDrawer();
		public void endPvInDrawer();
	}
	
	public SlidingDrawer getDrawer(){
		return mainDrawer;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the drawer is open, the back key is always consumed, but it only starts a close
		// when no transition is running.
		if (keyCode == KeyEvent.KEYCODE_BACK && mainDrawer.isOpened()) {
			if(!drawerRunningFlag){
				closeDrawer();
			}
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 返回标题
	 */
	public abstract String getTitleName();

	// 返回主界面布局
	public abstract View getMainView();

	// 返回第二界面布局
	public abstract View getSubView();

	// 返回第三界面布局
	protected View getThirdView() {
		return null;
	}

	// 找到主界面布局中的数据
	public abstract void findMainViews();

	// 实现取消
	public abstract void onClickCancel();

	// 实现完成
	public abstract void onClickFinish();

	// 实现点击背景的操作
	protected void onClickDrawerBackGround() {
	}

	// 副抽屉的标题
	protected String getSubTitleName() {
		return null;
	}
	
	// 第三个抽屉的标题
	protected String getThirdTitleName() {
		return null;
	}
	
	// 主界面打开结束时的操作
	protected void onOpenFinishedCall(){}
	
	public abstract void findSubViews();
	
	public void setCloseDrawListener(){}
	
	/**
	 * The drawer is closed first so that mainDrawer.open() in openAnimation's start callback
	 * always begins from the closed state; cancelling closeAnimation stops a pending close from
	 * ending and closing it again.
	 */
	public void openDrawer(){
		isJump = false;
		drawerRunningFlag = true;
		if (getParent() == null) {
			wManager.addView(this, wmParams);
		}
		closeAnimation.cancel();
		mainDrawer.close();
		mainDrawer.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);
		mainDrawer.startAnimation(openAnimation);
	}
	
	public void closeDrawer(){
		// A close requested while an open is still running is dropped, not queued.
		if(drawerRunningFlag){
			return;
		}
		drawerRunningFlag = true;
		openAnimation.cancel();
		if(mainDrawer != null){
			mainDrawer.startAnimation(closeAnimation);
		}
	}
	
	/**
	 * Skips the close animation and the backdrop fade, and leaves drawerRunningFlag unchanged.
	 */
	public void closeDrawerNoAnim() {
		mainDrawer.close();
	}

	public void openSubDrawer() {
		subDrawer.openDrawer();
	}

	public void closeSubDrawer() {
		subDrawer.closeDrawer();
	}

	public void openThirdDrawer() {
		thirdDrawer.openDrawer();
	}
	
	public void closeThirdDrawer() {
		thirdDrawer.closeDrawer();
	}

	@Override
	public void onClick(View v) {
		// Both branches close the panel; only clicks that do not come from the back button run
		// onClickDrawerBackGround first.
		if (v.getId() != R.id.tv_back) {
			onClickDrawerBackGround();
			closeDrawer();
		} else {
			closeDrawer();
		}
	}
	
	/**
	 * 根据id寻找主界面中的view，便于子类找数据，否则由于延时加载，在子类中主界面还没加载出来
	 * @param id
	 */
	protected View findMainViewById(int id) {
		// Falls back to getMainView when called before init has cached mainView, for example from
		// a subclass hook during construction.
		return (mainView == null ? getMainView() : mainView).findViewById(id);
	}
	
	/**
	 * Same fallback as findMainViewById, but for the sub view.
	 */
	protected View findSubViewById(int id) {
		View view = subView;
		if (view == null) {
			view = getSubView() == null ? null : getSubView();
		}
		return view.findViewById(id);
	}
	
	public void setTitleText(String title){
		titleTv.setText(title);
	}
	
	public void setBtnLeftText(String btnLeftText){
		btnCancel.setText(btnLeftText);
	}

	public void setBtnRightText(String btnRightText){
		btnFinish.setText(btnRightText);
	}

	public void setCancelBtnVisable(int visable){
		btnCancel.setVisibility(visable);
	}
	
	/**
	 * Only modes 1 and 2 change the label; any other value leaves the current text.
	 */
	public void setFinishMode(int mode) {
		switch (mode) {
		case 1:// 关闭按钮
			btnFinish.setText("关闭");
			break;
		case 2:// 完成按钮
			btnFinish.setText("完成");
			break;
		}
	}

	public void setSubDrawerFinishMode(int mode) {
		subDrawer.setFinishMode(mode);
	}
	
	public void setThirdDrawerFinishMode(int mode) {
		thirdDrawer.setFinishMode(mode);
	}

	/**
	 * 换肤
	 */
	private void skinchange(){
		// Runs once per constructor, right after init, and reads each colour from the resources.
		mainContainer.setBackgroundColor(context.getResources().getColor(R.color.bgcolor04));
		mainView.setBackgroundColor(context.getResources().getColor(R.color.bgcolor01));
		titleContainer.setBackgroundColor(context.getResources().getColor(R.color.bgcolor02));
		titleTv.setTextColor(context.getResources().getColor(R.color.textcolor03));
		topOperationLayout.setBackgroundColor(context.getResources().getColor(R.color.bgcolor05));
		viewcontent.setBackgroundColor(context.getResources().getColor(R.color.bgcolor01));
	}
	
	/**
	 * May be set after construction; the drawer callbacks check for null before calling it.
	 */
	public void setOnDrawerListener(IMainDrawerListener listener){
		mListener = listener;
	}
	
}
