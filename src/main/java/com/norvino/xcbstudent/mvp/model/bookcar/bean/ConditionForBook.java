/*
 * Plain data holder for the conditions on booking practice time, exposed only through getters and
 * setters, with no checks between fields.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 * 约车条件：可约时长、班型、是否有待评价课程、每次预约的最少/最多时段数
 */
public class ConditionForBook {
    /**
     * Kept as text, not a number, so any parsing is left to whoever reads it.
     */
    private String canBookHours;
    private int classId;
    private int hasEvaluate;
    /**
     * Upper bound on slots per booking, paired with minInterval below. The bean stores both
     * exactly as given and does not compare them.
     */
    private int maxInterval;
    private int minInterval;

    public String getCanBookHours() {
        return canBookHours;
    }

    public void setCanBookHours(String canBookHours) {
        this.canBookHours = canBookHours;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(int hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }
}
