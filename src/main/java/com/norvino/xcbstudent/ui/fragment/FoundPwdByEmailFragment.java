/*
 * Lets the user request a password-recovery email. The save button is enabled only while the email
 * field is non-empty. Tapping it sends a GET request carrying the typed email, the stored login
 * user id and corp code, and fixed page and app identifiers. The request object and its listener
 * are created on the first send and reused. The reply shows a dialog that cannot be dismissed by
 * tapping outside it; only after a success does confirming it open login and finish the hosting
 * activity.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.FindPwdByEmailRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoundPwdByEmailFragment extends BaseFragment {
	private Button btnSave;
	private ImageView imgClearEmail;
	private EditText editEmail;
	/**
	 * Stays null until the first tap on save, then is kept, so the listener is attached only once
	 * however many times the user resends.
	 */
	FindPwdByEmailRequest findPwdByEmailRequest = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_found_pwd_email, container, false);
		initView(view);
		return view;
	}

	private void initView(View v) {
		editEmail = (EditText) v.findViewById(R.id.edit_email);
		imgClearEmail = (ImageView) v.findViewById(R.id.img_clear_email);
		btnSave = (Button) v.findViewById(R.id.btn_save);
		// Starts disabled because the field is empty at creation; the text watcher below enables
		// it once text appears.
		changeBtnStatus(false);

		editEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// TextUtils.isEmpty treats null and zero length alike; whitespace-only input
				// counts as non-empty and enables the button.
				if (!TextUtils.isEmpty(editable)) {
					imgClearEmail.setVisibility(View.VISIBLE);
					changeBtnStatus(true);
				} else {
					imgClearEmail.setVisibility(View.GONE);
					changeBtnStatus(false);
				}
			}
		});
		imgClearEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting empty text fires afterTextChanged, which hides this icon and disables
				// the button.
				editEmail.setText("");
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// No format check is made here; any non-empty text is sent as the email.
				String email = editEmail.getText().toString();
				sendEmailFindPwd(email);
			}
		});
	}

	private void sendEmailFindPwd(String email) {
		// First call builds the request; success and error both go through showDialog, and an
		// error also toasts the server message.
		if (findPwdByEmailRequest == null) {
			findPwdByEmailRequest = new FindPwdByEmailRequest(getActivity());

			findPwdByEmailRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(final ResultCodeBean resultObj) {
					showDialog(true);
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					showDialog(false);
					ToastUtils.showMessage(getActivity(), errorMessage);
				}
			});
		}

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		// The corp code is concatenated with an empty string to turn it into its string form for
		// the parameter.
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("pagename", "resetpassword"));
		params.add(new BasicNameValuePair("fromappid", "student"));

		findPwdByEmailRequest.sendGETRequest(SystemParams.FINGPWDBYEMAIL, params);
	}

	/**
	 * The dialog message depends on success; the positive button navigates only when success is
	 * true, so on failure it just closes the dialog and the user stays on this screen.
	 */
	private void showDialog(final boolean success) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (success) {
			builder.setMessage("发送成功");
		} else {
			builder.setMessage("发送失败");
		}
		// Not cancelable, so after a success the button is the only way out, and that button leads
		// to login.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (success) {
					ControlJumpPage.startLogin(getActivity());
					getActivity().finish();
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Enabled shows full opacity; disabled dims the button to 0.6 alpha as well as blocking taps.
	 */
	private void changeBtnStatus(boolean flag) {
		btnSave.setEnabled(flag);
		if (flag) {
			btnSave.setAlpha(1.0f);
		} else {
			btnSave.setAlpha(0.6f);
		}
	}

}
