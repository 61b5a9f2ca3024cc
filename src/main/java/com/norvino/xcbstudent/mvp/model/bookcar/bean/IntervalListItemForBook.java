/*
 * One time slot of the booking screen: four int state flags plus start and end times. An item's
 * identity is its start time alone. equals and hashCode both use only fmTime, and toString returns
 * it, so collections and text output treat two items with the same start as one slot.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 * 每一个预约时段数据
 *
 */
public class IntervalListItemForBook {
    /**
     * The four flags are independent ints, and nothing in this class ranks them when more than one
     * is set.
     */
    private int isClose; // 是否关闭，显示黑色
    private int isOver;  // 是否过期，显示灰色，不能预约
    private int isFull;  // 是否满员，显示红色，不能预约
    private int isBook; // 是否可预约，显示绿色可预约
    private String fmTime; // 开始时间
    private String toTime; //结束时间

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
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

    /**
     * Two items are equal when their fmTime strings are equal, whatever their flags or toTime; for
     * example, 08:00–09:00 full and 08:00–10:00 bookable compare equal. This object's fmTime must
     * be non-null because it is dereferenced, while a null fmTime on the other item simply gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before fmTime is touched.
        if (!(o instanceof IntervalListItemForBook)) {
            return false;
        }
        IntervalListItemForBook temp = (IntervalListItemForBook) o;
        return this.fmTime.equals(temp.getFmTime());
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal items land in the same bucket and a
        // HashSet keeps only one item per start time.
        return this.fmTime.hashCode();
    }

    @Override
    public String toString() {
        // Returns only the start time, so an item prints as, for example, 08:00, and it returns
        // null when fmTime is unset.
        return this.getFmTime();
    }
}
