/*
 * Extends BaseRequest with a head index and a password, each with a plain getter and setter.
 */
package com.video.aodian.request;

public class HeadIndexRequest extends BaseRequest {

    private int headIndex;
    private String pass;


    public int getHeadIndex() {
        return headIndex;
    }

    public void setHeadIndex(int headIndex) {
        this.headIndex = headIndex;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
