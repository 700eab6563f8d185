/*
 * Carries a request to buy a number, given as a string, with the password and the inherited
 * command and uid.
 */
package com.video.aodian.request;

public class BuyNumberRequest extends BaseRequest {

    private String pass;
    private String number;


    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
