/*
 * Bundles an SMS code, phone number, password, MAC string and command code with plain accessors,
 * and does not extend BaseRequest. It uses the same phone_no, sms_code and userPass field names as
 * PasswordForgetRequest.
 */
package com.video.aodian.request;

public class RegisterRequest {
    private String sms_code;
    private String phone_no;
    private String userPass;
    /**
     * Like the other strings, this stays null until its setter runs.
     */
    private String mac;
    private int cmd;



    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;

    }
    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }


}
