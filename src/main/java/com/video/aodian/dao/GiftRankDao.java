/*
 * Read-only holder of one gift rank row: a gift id and name, a nickname, a count, a lever value
 * and a head_index. No setter or constructor sets them, so each keeps its Java default (0 or null)
 * unless filled reflectively.
 */
package com.video.aodian.dao;

/**
 * One entry of a gift rank list in GiftRankListDao.
 */
public class GiftRankDao {
    private int giftid;
    private String giftname;
    private String nickname;
    private int count;
    private int lever;
    private int head_index;

    public int getGiftid() {
        return giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCount() {
        return count;
    }

    public int getLever() {
        return lever;
    }

    public int getHead_index() {
        return head_index;
    }
}
