package com.video.aodian.dao;

/**
 * Reply of a car purchase; money is the balance afterwards.
 */
public class BuyCarDao {
    private int error_code;
    private String error_msg;
    private double money;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public double getMoney() {
        return money;
    }
}
