/*
 * Immutable event that carries a single count, fixed by the constructor and read back unchanged.
 */
package com.norvino.xcbstudent.event;

/**
 * 错题数量变化后通知错题练习页面刷新数量
 */
public class MyErrorTestEvent {

    private long count;

    public MyErrorTestEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
