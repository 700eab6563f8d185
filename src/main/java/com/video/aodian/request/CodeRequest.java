/*
 * Holds a phone number and a command code with plain accessors. phone_no is not private, so other
 * classes in this package can read it directly.
 */
package com.video.aodian.request;

public class CodeRequest {


    String  phone_no;
    private int cmd;



    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }
    public String getPhone_no() {
        return phone_no;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }



}
