/*
 * Declares one callback that receives the message of a failed score save.
 */
package com.norvino.xcbstudent.mvp.view.main;

public interface IMainActivityView {

    public void saveScoreFailure(String msg);

}
