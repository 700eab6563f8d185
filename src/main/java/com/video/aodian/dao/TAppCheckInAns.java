/*
 * Reply bean for a check-in request, holding a money amount, the amount credited by the check-in,
 * an error code and an error message.
 */
package com.video.aodian.dao;

public class TAppCheckInAns {
    /**
     * Money : 1000
     * error_code : 0
     * error_msg : 签到成功
     * CheckInMoney : 1000
     */

    private double money;
    /**
     * The sample pairs 0 with a success message; the field also stays 0 when never set.
     */
    private int error_code;
    private String error_msg;
    /**
     * Kept separate from money, so the credited amount and the other money figure can be read
     * independently.
     */
    private double CheckInMoney;

    public double getMoney() {
        return money;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getCheckInMoney() {
        return CheckInMoney;
    }

    public void setCheckInMoney(double checkInMoney) {
        CheckInMoney = checkInMoney;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
