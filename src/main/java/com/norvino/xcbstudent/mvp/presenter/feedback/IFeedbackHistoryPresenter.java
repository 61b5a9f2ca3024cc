/*
 * Declares replying to a feedback item by id, refreshing, and loading history.
 */
package com.norvino.xcbstudent.mvp.presenter.feedback;

public interface IFeedbackHistoryPresenter {
    void reply(int id, String content);

    void refresh();

    void loaddata();
    }
