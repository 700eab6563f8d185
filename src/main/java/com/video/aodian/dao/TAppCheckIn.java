/*
 * Mutable request holder pairing a user id with its password string; both stay 0 and null until
 * their setters run.
 */
package com.video.aodian.dao;

/**
 * Daily check-in of a user.
 */
public class TAppCheckIn {
    private int uid;
    private String pass;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPass() {
        return pass;
    }
}
