/*
 * Holds the user ID, password and MAC string as private fields behind plain getters and setters.
 */
package com.video.aodian.request;

// 用户登录
public class TLogin
{
    // 用户ID
    private int UserID;
    // 用户口令
    private String UserPass;
    // 物理地址
    private String Mac;

    /**
     * This takes an int, so the long that LoginManager.getUserID returns has to be narrowed to fit
     * here.
     */
    public void setUserID(int uid){
        this.UserID = uid;
    }
    public int getUserID(){
        return this.UserID;
    }

    public void setUserPass(String pass){
        this.UserPass = pass;
    }
    public String getUserPass(){
        return this.UserPass;
    }

    public void setMac(String mac){
        this.Mac = mac;
    }
    public String getMac(){
        return this.Mac;
    }
}
