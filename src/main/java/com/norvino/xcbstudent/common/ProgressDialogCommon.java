package com.norvino.xcbstudent.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Wraps one ProgressDialog so that callers can show and hide it repeatedly. Hide dismisses the
 * dialog and drops it, and the next Show builds a new, non-cancelable dialog with a fixed message.
 */
public class ProgressDialogCommon {
	
	private ProgressDialog progressDialog = null;
	private Context context;
	
	
	public ProgressDialogCommon(Context context){
		this.progressDialog = new ProgressDialog(context);
		this.context = context;
	}
	
	public void Show(){
		// Only dialogs rebuilt here get the message and setCancelable(false); the one from the
		// constructor keeps ProgressDialog's defaults.
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setMessage("登录中");
			this.progressDialog.setCancelable(false);
		}
		if (!this.progressDialog.isShowing()) {
			this.progressDialog.show();
		}
	}
	public void Hide(){
		// The reference is cleared only when the dialog was showing, so hiding an unshown dialog
		// keeps it for reuse.
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}
}
