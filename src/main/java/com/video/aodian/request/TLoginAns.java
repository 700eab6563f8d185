/*
 * Holds an error code, message, nickname, money balance, a b0 value and a list of TGiftItemA
 * items, each behind a plain getter and setter. Nothing is computed, so the fields keep whatever
 * was last written to them, and GiftA stays null until it is set.
 */
package com.video.aodian.request;

import java.util.ArrayList;

public class TLoginAns {

    private int ErrorCode;
    private String Msg;
    private String NickName;
    private double b0;
    private double Money;

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<TGiftItemA> getGiftA() {
        return GiftA;
    }

    public void setGiftA(ArrayList<TGiftItemA> giftA) {
        GiftA = giftA;
    }

    private ArrayList<TGiftItemA> GiftA;




    public double getB0() {
        return b0;
    }

    public void setB0(double b0) {
        this.b0 = b0;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

}
