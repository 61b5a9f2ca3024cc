/*
 * Wraps the record list delivered to the getRecordList listener together with the fields inherited
 * from ResultCodeBean.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class RecordCarListBean extends ResultCodeBean {
    private ArrayList<RecordCarBean> recordCarlist;

    /**
     * Starts with an empty list so callers can iterate without a prior set; passing null to the
     * setter undoes this.
     */
    public RecordCarListBean() {
        recordCarlist = new ArrayList<>();
    }

    public ArrayList<RecordCarBean> getRecordCarlist() {
        return recordCarlist;
    }

    public void setRecordCarlist(ArrayList<RecordCarBean> recordCarlist) {
        this.recordCarlist = recordCarlist;
    }
}
