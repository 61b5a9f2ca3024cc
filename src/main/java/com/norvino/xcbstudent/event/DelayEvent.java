/*
 * Immutable event that holds one wait time in milliseconds, fixed when it is constructed.
 */
package com.norvino.xcbstudent.event;

/**
 * 延时事件，time 为等待的毫秒数
 */
public class DelayEvent {

    private long time;

    public DelayEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
