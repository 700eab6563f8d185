/*
 * Bean for one mic queue entry, each field private with a getter and setter: the mic and user ids,
 * a management flag, the queue time as a long, the remaining mic time and two tags.
 */
package com.video.aodian.dao;

public class TBMic {
    private int MicID;//麦克风的ID
    private int UserID;//用户ID
    private boolean IsMng;//管理命令操作
    private long MicTime;//排麦队列时间
    private int TimeLeft;//上麦剩余时间
    /**
     * Tag1 and Tag2 carry no meaning in this class; they are only stored and returned.
     */
    private int Tag1;
    private int Tag2;


    public int getMicID() {
        return MicID;
    }

    public void setMicID(int micID) {
        MicID = micID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * The boolean accessors drop the Is prefix, so isMng and setMng map to the IsMng field.
     */
    public boolean isMng() {
        return IsMng;
    }

    public void setMng(boolean mng) {
        IsMng = mng;
    }

    public long getMicTime() {
        return MicTime;
    }

    public void setMicTime(long micTime) {
        MicTime = micTime;
    }

    public int getTimeLeft() {
        return TimeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        TimeLeft = timeLeft;
    }

    public int getTag1() {
        return Tag1;
    }

    public void setTag1(int tag1) {
        Tag1 = tag1;
    }

    public int getTag2() {
        return Tag2;
    }

    public void setTag2(int tag2) {
        Tag2 = tag2;
    }
}
