/*
 * Stand-in for com.umeng.socialize.bean.RequestType of the UMeng social SDK 4.x (not served by
 * any registry). The kind of service UMServiceFactory hands out.
 */
package com.umeng.socialize.bean;

public enum RequestType {
    SOCIAL
}
