/*
 * Collects a student's feedback text and sends it as a GET request to the feedback URL, together
 * with the logged-in user id and corp code. onAttach keeps the host MainActivity, and initView
 * uses it when onCreateView builds the view. initView also wires the send button and the response
 * listener. A click cleans the text, hides the keyboard, shows the host's loading bar, disables
 * sending and fires the request. Either callback then hides the loading bar and re-enables
 * sending.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.SendFeedBackRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 反馈界面
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener
{
	private EditText mEditContent;
	private Button btnSend;
	private View fragmentRootView;
	private SendFeedBackRequest sendFeedBackRequest;
	private MainActivity mainActivity;
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or this cast throws; initView and both callbacks call
        // into this reference.
        mainActivity = (MainActivity) activity;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentRootView = inflater.inflate(R.layout.feedback_main, container, false);
		initView();
		return fragmentRootView;
	}
	
	private void initView()
	{
		mEditContent = (EditText)fragmentRootView.findViewById(R.id.feedback_content);
		btnSend = (Button)fragmentRootView.findViewById(R.id.feedback_send);
		btnSend.setOnClickListener(this);
		mainActivity.setEnableForSendBtn(true);
		
		sendFeedBackRequest = new SendFeedBackRequest(getActivity());
    	// Both callbacks undo the loading bar and disabled send button set in sendContent, so the
    	// UI is never left locked after a reply.
    	sendFeedBackRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

			@Override
			public void onDataChanged(ResultCodeBean data) {
				mainActivity.setLoadingBar(false);
				mainActivity.setEnableForSendBtn(true);
				// The input is cleared only on success, so after an error the text stays for
				// another try.
				mEditContent.setText("");
				ToastUtils.showMessage(mainActivity, data.getMsg(), true);
				
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mainActivity.setLoadingBar(false);
				mainActivity.setEnableForSendBtn(true);
				ToastUtils.showMessage(mainActivity, errorMessage, false);
				
			}
		});
	}
	
	public void sendContent(View v)
	{
	    // Trims first, then strips every newline and swaps backslashes and double quotes for
	    // full-width lookalikes. For example, "  a\"b\nc " becomes a“bc.
	    String content = mEditContent.getText().toString().trim().replace("\n", "").replace("\\", "＼").replace("\"", "“");
		// Input made only of whitespace or newlines ends up empty here and only shows the toast.
		if (!TextUtils.isEmpty(content))
		{
		    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);  
            if (imm.isActive()){  
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);  
            }  
	        mainActivity.setLoadingBar(true);
            sendRequest(content);
            // Sending stays disabled until one of the listener callbacks turns it back on.
            mainActivity.setEnableForSendBtn(false);
		}
		else
		{
		    ToastUtils.showMessage(getActivity(), getString(R.string.feedback_content_empty), true);
		}
	}
	
	/**
	 * 发布反馈意见
	 */
	private void sendRequest(String content)
	{
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// Concatenating with "" turns the stored id into its string form, whatever its type.
		params.add(new BasicNameValuePair("studentid", Storage.getLoginUserid() + ""));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("content", content));
		// The three pairs go out as query parameters of a GET request.
		sendFeedBackRequest.sendGETRequest(SystemParams.FEEDBACK_URL, params);
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		    case R.id.feedback_send:
			    sendContent(view);
				break;
			default:
				break;
		}
	}
}
