/*
 * Carries login credentials: the password, the device mac and the client version.
 */
package com.video.aodian.request;

public class LoginRequest extends BaseRequest {

    private String pass;
    private String mac;
    /**
     * ver can be set but not read through this class.
     */
    private int ver;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
