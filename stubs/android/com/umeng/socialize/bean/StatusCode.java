/*
 * Stand-in for com.umeng.socialize.bean.StatusCode of the UMeng social SDK 4.x (not served by any
 * registry). Result codes passed to SnsPostListener.onComplete.
 */
package com.umeng.socialize.bean;

public class StatusCode {

    public static final int ST_CODE_SUCCESSED = 200;
    /** Share failed (here: no handler was added for the platform). */
    public static final int ST_CODE_ERROR = 40002;
}
