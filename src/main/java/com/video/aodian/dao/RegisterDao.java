package com.video.aodian.dao;

/**
 * Reply of the registration; uid is the new user id.
 */
public class RegisterDao {
    private int uid;

    public int getUid() {
        return uid;
    }
}
