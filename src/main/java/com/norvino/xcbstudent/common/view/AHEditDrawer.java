/*
 * Builds a comment-entry panel on AHUpDrawer by adding an inflated editor layout (an EditText,
 * send and cancel buttons, and tip texts) to the inherited content area. openDrawer and
 * openDrawerNoAnim clear the editor, reset the "0/300" counter and focus the field after 300ms. A
 * text watcher enables the send button only while the field holds text. closeDrawer hides the
 * keyboard, passes the current text to the EditDrawerCallBack and, 100ms later through the
 * handler, calls the OnEditDrawerCloseListener. onSizeChanged also closes the drawer when the view
 * grows taller once the opening delay has passed.
 */
package com.norvino.xcbstudent.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

/**
 * 编辑评论的Drawer
 * 
 * 
 */
public class AHEditDrawer extends AHUpDrawer {
	private EditText edit;
	private TextView tvFinish, tvCancel, tvTip, tvTitleTip;
	private Context ctx;
	private View faceLayout;
	private GridView faceGrid;
	/**
	 * Holds the height recorded at the first size change.
	 */
	private int hMin = 0;
	private int fromtype = 0;
	
	private boolean flag = false;
	/**
	 * This flag is true from an open call until its delayed focus request runs, which stops
	 * onSizeChanged from closing the drawer during those 300ms.
	 */
	private boolean flagOpen = false;
	private OnEditDrawerCloseListener onEditDrawerCloseListener; 
	
	/**
	 * Handles message 1 by calling onEditDrawerCloseListener; closeDrawer sends that message only
	 * when the listener is set.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				onEditDrawerCloseListener.onClose();
			}
		};
	};

	public AHEditDrawer(Context context) {
		super(context);
		this.ctx = context;
		initdrawer();
	}

	public AHEditDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.ctx = context;
		initdrawer();
	}
	
	/**
	 * 不同的编辑抽屉，除了重用之外，可能需要新增一些功能
	 * @param fromtype
	 */
	public void setFromtype(int fromtype) {
		this.fromtype = fromtype;
		// A value of 0 hides the face layout, and 1 shows it and relabels the send button "完成".
		// Any other value is stored without changing the views.
		switch (fromtype) {
		case 0:
			if (faceLayout != null) {
				faceLayout.setVisibility(View.GONE);
			}
			break;
		case 1:
			//带表情
			if (faceLayout != null) {
				faceLayout.setVisibility(View.VISIBLE);
			}
			tvFinish.setText("完成");
			break;
		}
	}

	public EditText getEdit() {
		return edit;
	}

	public TextView getTip() {
		return tvTip;
	}

	public TextView getTitleTip() {
		return tvTitleTip;
	}
	/**
	 * 设置默认标题评论
	 */
	public void setCommentTitleTip() {
		tvTitleTip.setVisibility(View.VISIBLE);
		tvTitleTip.setText("评论");
		tvTitleTip.setTextColor(getResources().getColor(R.color.textcolor03));
	}
	/**
	 * 设置标题
	 */
	public void setCommentTitleTip(String string) {
		tvTitleTip.setVisibility(View.VISIBLE);
		tvTitleTip.setText(string);
		tvTitleTip.setTextColor(getResources().getColor(R.color.textcolor03));
	}
	/**
	 * 设置编辑器内容提示
	 * @param string
	 */
	public void setEditorHint(String string) {
		this.edit.setHint(string);
		this.edit.setTextColor(getResources().getColor(R.color.textcolor05));
	}

	public TextView getFinish() {
		return tvFinish;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.i("oylog", "h:" + h + " oldh:" + oldh);
		// A shrink only logs. Growth closes the drawer unless oldh is 0 (the first layout) or an
		// open call is still inside its 300ms window.
		if (h < oldh) {// 大变小
			Log.i("oylog", "大变小");
		} else {// 小变大
			if (h > oldh&&oldh!=0) {
				Log.i("oylog", "小变大");
				if(!flag && !flagOpen)
					this.closeDrawer();
			}
		}

		if (hMin == 0) {// 初始化
			hMin = h;
		}
	}

	/**
	 * 无动画打开抽屉，延迟后输入框获取焦点
	 */
	@Override
	public void openDrawerNoAnim() {
		super.openDrawerNoAnim();
		Log.i("oylog", "opennoanim");
		flag = false;
		flagOpen = true;
		// Clearing the text fires the watcher, which disables the send button until the user
		// types.
		edit.setText("");
		tvTip.setText("0/300");
		// Focus is requested after 300ms, and flagOpen is cleared at the same moment, so size
		// changes before then do not close the drawer.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				edit.setFocusable(true);
				edit.setFocusableInTouchMode(true);
				edit.requestFocus();
				flagOpen = false;
			}
		}, 300);
	}

	/**
	 * 打开抽屉，延迟后输入框获取焦点
	 */
	public void openDrawer() {
		super.openDrawer();
		Log.i("oylog", "open");
		flag = false;
		flagOpen = true;
		edit.setText("");
		tvTip.setText("0/300");
		// This uses the same 300ms delayed focus and flagOpen reset as openDrawerNoAnim.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				edit.setFocusable(true);
				edit.setFocusableInTouchMode(true);
				edit.requestFocus();
				flagOpen = false;
			}
		}, 300);
	}

	/**
	 * Inflates R.layout.ah_comment into the inherited content area and wires its listeners. The
	 * constructors call this right after super, so it relies on the context and content set up by
	 * AHUpDrawer.
	 */
	private void initdrawer() {

		// 设置评论界面的取消按钮
		this.setCancelButtonEnable(false);

		// 0. 得到布局
		final View view = LayoutInflater.from(context).inflate(
				R.layout.ah_comment, null);
		view.setBackgroundColor(getResources().getColor(R.color.bgcolor01));
		ImageView iv_comment_line = (ImageView)view.findViewById(R.id.ah_comment_line);
		ImageView iv_comment_line1 = (ImageView)view.findViewById(R.id.ah_comment_before_line);
		
		iv_comment_line.setBackgroundColor(getResources().getColor(R.color.bgcolor02));
		iv_comment_line1.setBackgroundColor(getResources().getColor(R.color.bgcolor02));
		
		View operationlayout = view.findViewById(R.id.operationlayout);
		operationlayout.setBackgroundColor(getResources().getColor(R.color.bgcolor05));
		operationlayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Do Nothing 避免点击操作栏上的空白处时，关闭评论抽屉
			}
		});

		// 1. 界面填入内容区
		content.addView(view);

		// 2. 得到各个组件
		tvFinish = (TextView) view.findViewById(R.id.unifiedcomment_submit);
		tvCancel = (TextView) view.findViewById(R.id.unifiedcomment_cancel);
		tvTip = (TextView) view.findViewById(R.id.unifiedcomment_tip);
		tvTitleTip = (TextView) view.findViewById(R.id.title_tip);
		
		edit = (EditText) view.findViewById(R.id.unifiedcomment_edit);
		edit.setBackgroundColor(getResources().getColor(R.color.bgcolor01));
		edit.setTextColor(getResources().getColor(R.color.textcolor04));

		/**
		 * 绑定Edittext变化
		 */
		edit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String content = s.toString();
				// Empty text greys out the field and disables send. Otherwise the cursor moves to
				// the end and send is enabled in its active colour.
				if(TextUtils.isEmpty(content) || content.length() <= 0){
					edit.setTextColor(getResources().getColor(R.color.textcolor05));
					tvFinish.setEnabled(false);
					tvFinish.setTextColor(getResources().getColor(R.color.textcolor05));
				}
				else{
					edit.setTextColor(getResources().getColor(R.color.textcolor04));
					edit.setSelection(content.length());
					tvFinish.setEnabled(true);
					tvFinish.setTextColor(getResources().getColor(R.color.textcolor02));
				}
			}
		});

		// The cast throws ClassCastException unless the inherited context is an Activity.
		Activity activity = (Activity) context;

		// 3. 改变对应的显示内容
		tvFinish.setText("发送");

		// 4. 下面做一些关联动作
		tvFinish.setOnClickListener(new OnClickListener() {
			// The default send action only closes the drawer. setOnFinishClickListener replaces
			// this listener, so a replacement must close the drawer itself if that is wanted.
			public void onClick(View v) {
				closeDrawer();
			}
		});
		
		tvCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cancel listener receives the inflated editor root, not the cancel button,
				// and the drawer closes afterwards either way.
				if(mCancelOnClickListener != null){
					mCancelOnClickListener.onClick(view);
				}
				closeDrawer();
			}
		});
	}
	
	/**
	 * 预留给设置编辑的EditText显示到指定文本
	 * @param text
	 */
	public void setEditText(String text){
		edit.setText(text);
	}
	
	public void setEditSelection(int length){
		edit.setSelection(length);
	}
	
	/**
     * 根据输入取评论内容.
     * @return 如果为空，则返回“”
     */
    public String getEditContent() {
        return getContent();
    }
    
	/**
     * 根据输入取得输入框的字符串，不作特殊处理
     * @return 输入的字符串
     */
    public String getEditString() {
        return edit.getText().toString();
    }
    
    /**
     * 根据输入取得内容，替换英文双引号和结尾的反斜杠
     * @return 输入的字符串
     */
    private String getContent() {
		// For example, input a"b\ becomes a“b＼: ASCII double quotes become full-width quotes, and
		// only a backslash in the last position is swapped for a full-width one.
		String content = edit.getText().toString().replace("\"", "“");
		// For empty input, lastIndexOf returns -1, so an empty string comes back unchanged.
		if (content.lastIndexOf("\\") != -1 && content.lastIndexOf("\\") == content.length() -1) {
			content = content.substring(0, content.length() - 1);
			content = content + "＼";
		}
		return content;
    }
	
	private OnClickListener mCancelOnClickListener;
	
	public void setOnFinishClickListener(OnClickListener l){
		// Replaces the default close-only listener set in initdrawer.
		this.tvFinish.setOnClickListener(l);
	}
	
	public void setOnCancelClickListener(OnClickListener l){
		this.mCancelOnClickListener = l;
	}
	
	public void closeDrawer(){
		super.closeDrawer();
		Log.i("oylog", "close");
		//强制隐藏键盘
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the editor's window token.
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		if (faceGrid != null) {
			faceGrid.setVisibility(View.GONE);
		}
		
		if(mCallBack != null){
			// The callback gets the text exactly as typed, before getContent's replacements.
			mCallBack.getEditText(edit.getText().toString());
		}
		
		if(onEditDrawerCloseListener != null ){
			// Removing any pending message 1 first means several closes within 100ms produce a
			// single onClose call.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 100);
		}
	}
	
	/************************关闭前提示保存草稿*************************/
	
	public void showDraftDialog(){
		// The save-draft prompt is shown only when the editor holds text and a callback is set.
		if(!TextUtils.isEmpty(edit.getText())){
			if(mCallBack != null){
				mCallBack.showAlertDialog();
			}
		}
	}
    
    public interface EditDrawerCallBack{
		public void getEditText(String editText);
		public void showAlertDialog();
	}
    
    private EditDrawerCallBack mCallBack = null;
    
    public void setCallBack(EditDrawerCallBack callback){
    	this.mCallBack = callback;
    }
    
    public void setOnEditDrawerCloseListener(OnEditDrawerCloseListener l){
    	onEditDrawerCloseListener = l;
    }
    
    public interface OnEditDrawerCloseListener{
    	public void onClose();
    }
    
    /**
     * 按键触发事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	System.out.println("keydown");
    	return super.onKeyDown(keyCode, event);
    }
}
