/*
 * Holds a password, phone number, SMS code and command code as plain fields with getters and
 * setters. It stands alone rather than extending BaseRequest.
 */
package com.video.aodian.request;

public class PasswordForgetRequest {


    private String userPass;
    private String phone_no;
    private String sms_code;
    private int cmd;


    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getSms_code() {
        return sms_code;
    }

    /**
     * The parameter is named code, but it fills sms_code, the field that getSms_code returns.
     */
    public void setSms_code(String code) {
        this.sms_code = code;
    }


    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

}
