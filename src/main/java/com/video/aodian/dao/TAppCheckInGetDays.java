package com.video.aodian.dao;

/**
 * Asks for the number of check-in days of a user.
 */
public class TAppCheckInGetDays {
    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
