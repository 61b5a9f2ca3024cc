package com.norvino.xcbstudent.base;

/**
 * A request as the old listener API hands it back in its response callback; the receiver casts it
 * to the concrete request to read the parsed response.
 */
public interface BaseRequest {
}
