/*
 * Carries no data; the event's type alone is the signal it sends.
 */
package com.norvino.xcbstudent.event;

/**
 * 重新刷新题目列表
 */
public class LoadQuestionEvent {

    public LoadQuestionEvent() {
    }
}
