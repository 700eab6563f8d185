package com.video.aodian.dao;

/**
 * Reply of a number purchase; money is the balance afterwards. uid is set to the bought number
 * before the success dialog shows it.
 */
public class BuyNumberDao {
    private int error_code;
    private String error_msg;
    private double money;
    private int uid;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public double getMoney() {
        return money;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
