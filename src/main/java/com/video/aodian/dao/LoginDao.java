/*
 * Read-only login reply fields; with no setters or constructor, any key left unset keeps uid,
 * money and head_index at 0 and nickname null.
 */
package com.video.aodian.dao;

/**
 * Reply of the hall login.
 */
public class LoginDao {
    private int uid;
    private String nickname;
    private double money;
    private int head_index;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public double getMoney() {
        return money;
    }

    public int getHead_index() {
        return head_index;
    }
}
