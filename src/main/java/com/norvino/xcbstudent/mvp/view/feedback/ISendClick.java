/*
 * Row send callback with the view, position, reply text and question id.
 */
package com.norvino.xcbstudent.mvp.view.feedback;

import android.view.View;

public interface ISendClick {
    void onClick(View v, int position, String content, int question);
}
