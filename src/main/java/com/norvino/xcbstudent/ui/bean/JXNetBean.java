/*
 * Holds a network point's integer ID and name as plain mutable fields, with a getter and setter
 * for each and no checks.
 */
package com.norvino.xcbstudent.ui.bean;

public class JXNetBean {
    /**
     * 　网点ID
     */
    private int netId;
    /**
     * 网点名称
     */
    private String netName;
    public int getNetId() {
        return netId;
    }
    public String getNetName() {
        return netName;
    }
    public void setNetId( int netId) {
        this.netId = netId;
    }
    public void setNetName( String netName) {
        this.netName = netName;
    }
}
