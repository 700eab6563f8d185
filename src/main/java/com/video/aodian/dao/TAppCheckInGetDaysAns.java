package com.video.aodian.dao;

/**
 * The key is Days, written like CheckInMoney in TAppCheckInAns.
 */
public class TAppCheckInGetDaysAns {
    private int Days;//  已连续签到天数

    public int getDays() {
        return Days;
    }
}
