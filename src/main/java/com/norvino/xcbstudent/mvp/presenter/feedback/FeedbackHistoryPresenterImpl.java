/*
 * Loads the feedback history, flattens it into one list of UI rows that drives the history view,
 * and sends replies to existing feedback items. Context and a send view are read from the view
 * once, at construction. A successful reply calls loaddata again, so the list is rebuilt with the
 * new reply; refresh simply reloads. Load results go through asseblingData, which maps each
 * question to a question row, its reply rows and a trailing send row.
 */
package com.norvino.xcbstudent.mvp.presenter.feedback;

import android.content.Context;
import android.view.View;

import com.norvino.xcbstudent.mvp.model.feedback.SettingRequestManager;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHIstoryUIBean;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHistoryDataBean;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackQuestionBean;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackReplyBean;
import com.norvino.xcbstudent.mvp.view.feedback.IFeedbackHistoryView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class FeedbackHistoryPresenterImpl implements IFeedbackHistoryPresenter {
    private IFeedbackHistoryView mFeedbackHistoryView;
    private Context mContext;
    private View sendBtnview;

    public FeedbackHistoryPresenterImpl(IFeedbackHistoryView mFeedbackHistoryView){
        this.mFeedbackHistoryView = mFeedbackHistoryView;
        mContext = mFeedbackHistoryView.getFeedbackContext();
        sendBtnview = mFeedbackHistoryView.getListItemSentView();
    }

    /**
     * 回复
     */
    @Override public void reply(int id, String content) {
        // The integer id is sent as its decimal string. The shared result listener reloads the
        // history on success.
        SettingRequestManager.getInstance().sendReplyFeedBack(mContext, String.valueOf(id), content,getFeedbackResultListener());
    }

    /**
     * Toggles the captured send view if the constructor got one, and does nothing when it is null.
     */
    private void enableSendBtn(boolean enable){
        if(sendBtnview!=null) {
            sendBtnview.setEnabled(enable);
        }
    }
    private UIDataListener<ResultCodeBean> getFeedbackResultListener() {
        return new UIDataListener<ResultCodeBean>() {
            @Override public void onDataChanged(ResultCodeBean resultCodeBean) {
                // The reload starts before the toast, so the history is re-fetched and shows the
                // reply just sent.
                loaddata();

                ToastUtils.showMessage(mContext, resultCodeBean.getMsg(),true);
            }

            @Override public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure only a toast is shown, and the list is not reloaded.
                ToastUtils.showMessage(mContext, errorMessage);
            }
        };
    }

    @Override public void refresh() {
        loaddata();
    }

    @Override public void loaddata() {
        SettingRequestManager.getInstance().getFeedbackHistoryList(mContext, getFeedbackHistoryDataListener());
    }

    private UIDataListener<FeedbackHistoryDataBean> getFeedbackHistoryDataListener() {
        return new UIDataListener<FeedbackHistoryDataBean>() {
            @Override public void onDataChanged(FeedbackHistoryDataBean bean) {
                // The refresh indicator is stopped on every response. A null bean otherwise
                // changes nothing on screen.
                mFeedbackHistoryView. refreshUI(false);
                if (bean != null) {
                    ArrayList<FeedbackHIstoryUIBean> list = asseblingData(bean);
                    // asseblingData returns null both when the question list is missing and when
                    // it is empty, so both cases show the no-data state.
                    if(list == null){
                        mFeedbackHistoryView.showNoData();
                    }else {
                        mFeedbackHistoryView.assemblingHistoryData(list);
                        mFeedbackHistoryView.hideLoading();
                    }
                }
            }

            @Override public void onErrorHappened(int i, String s) {
                mFeedbackHistoryView.refreshUI(false);
                // Errors stop the refresh indicator and switch to the error layout; the code and
                // message are not used.
                mFeedbackHistoryView.showErrorLayout();
            }
        };

    }

    /**
     * Builds rows in display order: for each question, one TYPE_QUESTION row, then one row per
     * reply, then one TYPE_SEND row. Example: two questions, the first with two replies and the
     * second with a null reply list, give question, reply, reply, send, then question, send, which
     * is six rows.
     */
    private ArrayList<FeedbackHIstoryUIBean> asseblingData(FeedbackHistoryDataBean bean) {
        ArrayList<FeedbackQuestionBean> questionBeen = bean.getQuestionBeen();
        if (questionBeen == null) return null;
        int size = questionBeen.size();
        ArrayList<FeedbackHIstoryUIBean> uiList = null;
        if (size > 0) {
            uiList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                FeedbackQuestionBean question = questionBeen.get(i);
                FeedbackHIstoryUIBean item = new FeedbackHIstoryUIBean();
                item.setId(question.getId());
                item.setQuestionType(question.getQuestionType());
                item.setQuestionContent(question.getQuestionContent());
                item.setQuestionTime(question.getQuestionTime());
                item.setTypeUI(FeedbackHIstoryUIBean.TYPE_QUESTION);
                uiList.add(item);
                ArrayList<FeedbackReplyBean> replyBeen = question.getReplyBeen();
                if (replyBeen != null) {
                    int size1 = replyBeen.size();
                    for (int j = 0; j < size1; j++) {
                        FeedbackReplyBean replyBean = replyBeen.get(j);
                        FeedbackHIstoryUIBean replyItem = new FeedbackHIstoryUIBean();
                        String typeName = replyBean.getTypeName();
                        // Only a reply whose typeName equals this exact label is shown as the
                        // user's own. Any other value, including null, becomes a system reply.
                        if ("我的回复".equals(typeName)) {
                            replyItem.setTypeUI(FeedbackHIstoryUIBean.TYPE_USER_REPLY);
                        } else {
                            replyItem.setTypeUI(FeedbackHIstoryUIBean.TYPE_SYS_REPLY);
                        }
                        replyItem.setTypeName(typeName);
                        replyItem.setContent(replyBean.getContent());
                        replyItem.setTime(replyBean.getTime());
                        uiList.add(replyItem);
                    }
                }
                FeedbackHIstoryUIBean sentItem = new FeedbackHIstoryUIBean();
                sentItem.setTypeUI(FeedbackHIstoryUIBean.TYPE_SEND);
                // The send row gets only the question id and the send type, with no content or
                // time.
                sentItem.setId(question.getId());
                uiList.add(sentItem);
            }
        }
        return uiList;
    }
}
