package com.video.aodian.dao;

import java.io.Serializable;

/**
 * One entry of the treasure log in TGetLogAns.
 */
public class TLogItem implements Serializable {
    private int ID;//  记录ID
    private double Win;//  盈利
    private String Time;//  时间

    public int getID() {
        return ID;
    }

    public double getWin() {
        return Win;
    }

    public String getTime() {
        return Time;
    }
}
