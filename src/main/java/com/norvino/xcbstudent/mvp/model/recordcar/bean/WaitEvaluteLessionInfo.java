/*
 * One lesson slot waiting for evaluation, with its start and end as text, its slot id and an
 * evaluated flag.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;

public class WaitEvaluteLessionInfo implements Serializable {
    private String fmTime;
    private String toTime;
    /**
     * Kept as a String, matching TimeDetailBean but not the int id in
     * RecordShouldEvaluateTimeBean.
     */
    private String timeDetailId;
    /**
     * An int flag, not a boolean; it reads 0 until set.
     */
    private int hasEvaluted;

    public int getHasEvaluted() {
        return hasEvaluted;
    }

    public void setHasEvaluted(int hasEvaluted) {
        this.hasEvaluted = hasEvaluted;
    }

    public String getFmTime() {
        return fmTime;
    }

    public void setFmTime(String fmTime) {
        this.fmTime = fmTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getTimeDetailId() {
        return timeDetailId;
    }

    public void setTimeDetailId(String timeDetailId) {
        this.timeDetailId = timeDetailId;
    }
}
