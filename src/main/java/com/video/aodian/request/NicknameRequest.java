/*
 * Carries a nickname change, authenticated with the password and the inherited uid.
 */
package com.video.aodian.request;

public class NicknameRequest extends BaseRequest {

    private String pass;
    private String nickname;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
