/*
 * Holds a command code, car ID, user ID and password with plain getters and setters. It does not
 * extend BaseRequest, so it declares its own cmd field, and any field left unset stays 0 or null.
 */
package com.video.aodian.request;

public class BuyCarRequest {


    private int cmd;

    private int carid;
    /**
     * A long, unlike the int UserID that TLogin carries.
     */
    private long uid;
    private String pass;

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public int getCarid() {
        return carid;
    }

    public long getUid() {
        return uid;
    }

    public String getPass() {
        return pass;
    }

    public void setCarid(int carid) {
        this.carid = carid;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
