/*
 * Bean for one row of a consumption ranking: user id, nickname, head index, money total, rank
 * position, sex, group mode and level. The sample above the fields shows a row with capitalized
 * keys that match the field names.
 */
package com.video.aodian.dao;

public class ConsumeRankDao {
    /*"HeadIndex":25,
            "UserID":21,
            "NickName":"...",
            "Sex":1,
            "Money":3465,
            "UserGroupMode":1,
            "RankID":1,
            "Lever":4*/

    private int HeadIndex;
    private int UserID;
    private String NickName;
    /**
     * A double, so fractional totals are kept even though the sample value is whole.
     */
    private double Money;
    /**
     * Sex, UserGroupMode and Lever are public and also have getters and setters, so callers can
     * change them either way.
     */
    public int Sex;
    public int UserGroupMode;
    public int Lever;
    private int RankID;

    public int getHeadIndex() {
        return HeadIndex;
    }

    public void setHeadIndex(int headIndex) {
        HeadIndex = headIndex;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getRankID() {
        return RankID;
    }

    public void setRankID(int rankID) {
        RankID = rankID;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getUserGroupMode() {
        return UserGroupMode;
    }

    public void setUserGroupMode(int userGroupMode) {
        UserGroupMode = userGroupMode;
    }

    public int getLever() {
        return Lever;
    }

    public void setLever(int lever) {
        Lever = lever;
    }
}
