/*
 * Provides a bottom-anchored panel that hosts a SlidingDrawer inflated from a layout, lets callers
 * add views to its content area, and hides itself once the drawer has finished closing. openDrawer
 * makes the panel visible and animates the drawer open. The back button, a tap on the panel
 * outside the drawer, or closeDrawer animate it shut, and the close listener then sets the panel
 * GONE. The close button runs the onClickFinish hook and then the registered onClickCloseListener,
 * but it does not close the drawer itself.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

/**
 * 二级抽屉
 *
 */
public class AHChildDrawer extends LinearLayout implements View.OnClickListener{
	private SlidingDrawer drawer;
	private LinearLayout subContainer;
	private Context context;
	private View topContainer;
	private TextView btnCancel;
	private TextView btnClose;
	private TextView tvTitle;
	/**
	 * Values accepted by setFinishMode: 1 labels the close button "关闭" and 2 labels it "完成".
	 */
	private final int SINGLE_MODE = 1;
	private final int MULTI_MODE = 2;
	
	public AHChildDrawer(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public AHChildDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private void init(){
		View view = View.inflate(context, R.layout.ah_child_drawer, null);
		// The panel stays unfocusable until the drawer reports it has opened; the open listener
		// then turns focus and enablement on.
		setFocusable(false);
		drawer = (SlidingDrawer)view.findViewById(R.id.ah_drawer);
		topContainer = view.findViewById(R.id.drawer_operation_layout_child);
		drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			
			public void onDrawerClosed() {
				// Hiding the panel only after the close animation ends lets the animation play out
				// before the panel disappears.
				setVisibility(View.GONE);
			}
		});
		subContainer = (LinearLayout)view.findViewById(R.id.subdrawer_content);
		btnCancel = (TextView)view.findViewById(R.id.tv_back);
		btnCancel.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				closeDrawer();
			}
		});
		btnClose = (TextView)view.findViewById(R.id.tv_close);
		btnClose.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				onClickFinish();
				if(listener != null){
					listener.onCloseDrawer();
				}
			}
		});
		tvTitle = (TextView)view.findViewById(R.id.tv_title);
		// Consumes taps on the drawer so they do not fall through to this panel's own click
		// listener, which would close the drawer.
		drawer.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// 拦截抽屉上的点击，不做处理
			}
		});
		drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			
			@Override
			public void onDrawerOpened() {
				setFocusable(true);
				setEnabled(true);
			}
		});
		this.addView(view);
		this.setGravity(Gravity.BOTTOM);
		// Taps on the panel area outside the drawer reach onClick below and close the drawer.
		setOnClickListener(this);
	}
	
	public void openDrawer(){
		// Snapping to closed first means animateOpen always starts from the closed position, even
		// if the drawer was left open.
		drawer.close();
		this.setVisibility(View.VISIBLE);
		drawer.animateOpen();
	}
	
	public SlidingDrawer getDrawer(){
		return drawer;
	}
	
	public void setCancelButtonEnable(boolean enable){
		if(!enable){
			btnCancel.setVisibility(View.GONE);
		}else{
			btnCancel.setVisibility(View.VISIBLE);
		}
	}
	
	

	public void closeDrawer() {
		drawer.animateClose();
	}
	
	 /**
     * 向抽屉内容区添加子视图
     * @param view
     */
    public void addDrawerChildView(View view){
    	subContainer.addView(view);
    }

	/**
	 * Any click routed here closes the drawer, whatever its view id.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		}
		closeDrawer();
	}
	
	 /**
     * 按键触发事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	System.out.println("subkeydown");
    	return super.onKeyDown(keyCode, event);
    }
    
    
    
    public interface onClickCloseListener{
    	public void onCloseDrawer();
    }
    
    private onClickCloseListener listener;
	
	public void setOnClickCloseListener(onClickCloseListener listener){
		this.listener = listener;
	}
	
	public void setTitleText(String titleText){
		tvTitle.setText(titleText);
	}

	/**
	 * Any other mode value leaves the button text unchanged.
	 */
	public void setFinishMode(int mode){
		switch(mode){
		case SINGLE_MODE:
			btnClose.setText("关闭");
			break;
		case MULTI_MODE:
			btnClose.setText("完成");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Hook for subclasses that the close button runs before notifying the onClickCloseListener; it
	 * is empty here.
	 */
	protected void onClickFinish(){
		
	}
}
