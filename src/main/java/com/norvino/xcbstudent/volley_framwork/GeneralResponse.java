package com.norvino.xcbstudent.volley_framwork;

/**
 * Reply handed to the older two-argument onDataChanged(response, hasError) callbacks; those
 * callers read their data from the request itself, not from this object.
 */
public class GeneralResponse {
}
