/*
 * Read-only rank row with a nickname, a double sum, lever and head_index; nothing in the class
 * sets them, so missing values stay 0 or null.
 */
package com.video.aodian.dao;

/**
 * One entry of a rank list in RankListDao.
 */
public class ProfileRankDao {
    private String nickname;
    private double sum;
    private int lever;
    private int head_index;

    public String getNickname() {
        return nickname;
    }

    public double getSum() {
        return sum;
    }

    public int getLever() {
        return lever;
    }

    public int getHead_index() {
        return head_index;
    }
}
