/*
 * Describes one shared red packet with an id, a name, a count, a share time, a use window given as
 * start and end strings, a channel, a remark and three amounts. The fields are declared among the
 * accessors rather than grouped at the top. Each accessor only stores or returns its field, so no
 * value is derived or checked.
 */
package com.norvino.xcbstudent.ui.bean;

public class ShareRedPacket {
    public int getRedpacketsid() {
        return redpacketsid;
    }

    public void setRedpacketsid(int redpacketsid) {
        this.redpacketsid = redpacketsid;
    }

    public String getSharedatetime() {
        return sharedatetime;
    }

    public void setSharedatetime(String sharedatetime) {
        this.sharedatetime = sharedatetime;
    }

    public int getTeacheramount() {
        return teacheramount;
    }

    public void setTeacheramount(int teacheramount) {
        this.teacheramount = teacheramount;
    }

    /**
     * The id field is spelled redpacketsid here, while RedPacketProcessBean uses redpacketid, so
     * mapping code must use each name exactly as it stands.
     */
    private int  redpacketsid;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsedstarttime() {
        return usedstarttime;
    }

    public void setUsedstarttime(String usedstarttime) {
        this.usedstarttime = usedstarttime;
    }

    public String getRedpacketsname() {
        return redpacketsname;
    }

    public void setRedpacketsname(String redpacketsname) {
        this.redpacketsname = redpacketsname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUsedendtime() {
        return usedendtime;
    }

    public void setUsedendtime(String usedendtime) {
        this.usedendtime = usedendtime;
    }




    private String sharedatetime;
    /**
     * The teacher amount is an int, but originatoramount and receiveramount below are Strings.
     * Adding them together needs parsing first; for example, 5 plus "3" gives 8 only after
     * Integer.parseInt("3").
     */
    private int teacheramount;
    private String channel;
    private String remark;
    /**
     * usedstarttime and usedendtime are unparsed strings, and nothing here checks that the start
     * comes before the end.
     */
    private String usedstarttime;

    private String redpacketsname;
    /**
     * A plain int defaulting to 0, with no link to any list size.
     */
    private int count;
    private String usedendtime;

    public String getOriginatoramount() {
        return originatoramount;
    }

    public void setOriginatoramount(String originatoramount) {
        this.originatoramount = originatoramount;
    }

    public String getReceiveramount() {
        return receiveramount;
    }

    public void setReceiveramount(String receiveramount) {
        this.receiveramount = receiveramount;
    }


    /**
     * Held as text, so an empty or non-numeric value is stored without error.
     */
    private String originatoramount;
    private String receiveramount;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
