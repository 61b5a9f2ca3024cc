package com.norvino.xcbstudent.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

/**
 * Base fragment: reports visibility changes (onVisible/onInvisible, for lazy loading in pagers),
 * keeps one progress dialog, and cancels the Volley requests of its activity when the user cancels
 * that dialog. Requests are tagged with the context they were built with (here getActivity()).
 */
public class BaseFragment extends Fragment {

    /** Whether the fragment is currently the one the user sees, as the pager reports it. */
    protected boolean isVisible;

    private String objToString = null;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objToString = getActivity().toString();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 对用户可见时调用
     */
    protected void onVisible() {
    }

    /**
     * 对用户不可见时调用
     */
    protected void onInvisible() {
    }

    /**
     * One dialog is reused; each call shows it with this message.
     */
    protected void progressDialogShowMessage(String content) {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogCanced();
                }
            });
        }
        progressDialog.setMessage(content);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void progressDialogCancelMsg() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * When the user cancels the dialog, the Volley requests tagged with the activity are dropped.
     */
    protected void onDialogCanced() {
        VolleyUtil.cancelAllRequest(objToString);
    }

    @Override
    public void onDestroy() {
        progressDialogCancelMsg();
        super.onDestroy();
    }
}
