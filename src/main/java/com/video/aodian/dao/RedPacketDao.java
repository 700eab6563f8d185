/*
 * Plain mutable holder with one setter and getter per field; money is an int here, unlike the
 * double balances of the reply classes, so a fractional total cannot be stored.
 */
package com.video.aodian.dao;

/**
 * Red packet filled in by RedPacketDialog: type, total money, count and the greeting.
 */
public class RedPacketDao {
    private int type;
    private int money;
    private int count;
    /**
     * Greeting text; null until setSendStr is called.
     */
    private String sendStr;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setSendStr(String sendStr) {
        this.sendStr = sendStr;
    }

    public String getSendStr() {
        return sendStr;
    }
}
