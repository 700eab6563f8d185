package com.video.aodian.request;

public class PasswordRequest extends BaseRequest {

    private String pass;
    private String newpass;
    /**
     * The new password in plain text; it is handed back on success to be stored locally.
     */
    private String originalpass;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getNewpass() {
        return newpass;
    }

    public void setNewpass(String newpass) {
        this.newpass = newpass;
    }

    public String getOriginalpass() {
        return originalpass;
    }

    public void setOriginalpass(String originalpass) {
        this.originalpass = originalpass;
    }
}
