/*
 * Holds the command code and user id that every request class extends.
 */
package com.video.aodian.request;

public class BaseRequest {

    /**
     * cmd defaults to 0 and uid to null until they are set.
     */
    private int cmd;
    private String uid;


    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
